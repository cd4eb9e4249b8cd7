/*
 * Supplies a data-bound header with the banner's image resource and an accessibility description
 * built by inserting the banner's display-name string into banner_desc, both read once at
 * construction.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.dornerel.authenticator.R
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

class SSOAccountListHeaderViewModel(banner: Banners, context: Context) : BaseObservableViewModel() {
    @get:Bindable
    var bannerImage: Int = banner.image
    @get:Bindable
    var contentDesc: String = context.getString(R.string.banner_desc, context.getString(banner.displayName));
}
