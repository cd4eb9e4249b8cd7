/*
 * Supplies carousel pages from a list of OktaMfaSignUpCarouselData. Each page is inflated from the
 * carousel item layout with data binding and handed to OktaSignUpCarouselViewHolder for binding.
 * handleViewAccessibility sets one accessibility flag on every item and rebinds all pages, so the
 * bound views pick up the new value.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBinding
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData

class OktaMfaViewPagerAdapter(var carouselDataList: List<OktaMfaSignUpCarouselData>) : RecyclerView.Adapter<OktaSignUpCarouselViewHolder>() {

    override fun getItemCount(): Int {
        return carouselDataList.size
    }

    /**
     * Changes the data objects themselves, so the flag stays in place for later binds; an empty
     * list only triggers the refresh.
     */
    fun handleViewAccessibility(boolean: Boolean) {
        carouselDataList.forEach {
            it.isImportantForAccessibility = boolean
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OktaSignUpCarouselViewHolder, position: Int) {
        holder.onBindData(carouselDataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OktaSignUpCarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate returns null when the layout is not a data binding layout; the
        // thrown error then names the view type.
        val binding =
            DataBindingUtil.inflate<OktaSignupCarouselItemBinding>(
                inflater,
                R.layout.okta_signup_carousel_item,
                parent,
                false
            )
                ?: throw IllegalAccessError("DataBinding Error for $viewType")
        return OktaSignUpCarouselViewHolder(binding)
    }
}
