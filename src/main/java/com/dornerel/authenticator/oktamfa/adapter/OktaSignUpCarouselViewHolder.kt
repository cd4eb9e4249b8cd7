/*
 * Binds one carousel page. Setting carouselData lets the layout's binding expressions read the
 * page data, and executePendingBindings applies them right away, so a recycled page does not show
 * the previous item.
 */
package com.dornerel.authenticator.oktamfa.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBinding
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData

class OktaSignUpCarouselViewHolder(
    private val viewBinding: OktaSignupCarouselItemBinding
) :
    RecyclerView.ViewHolder(viewBinding.root) {


    fun onBindData(data: OktaMfaSignUpCarouselData) {
        viewBinding.apply {
            carouselData = data
            executePendingBindings()
        }
    }
}
