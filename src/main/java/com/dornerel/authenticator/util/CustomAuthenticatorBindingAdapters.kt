/*
 * Data-binding adapters that turn a boolean layout attribute into accessibility settings, one for
 * any View and one that forwards the flag to a pager's adapter.
 */
package com.dornerel.authenticator.util

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dornerel.authenticator.oktamfa.adapter.OktaMfaViewPagerAdapter

@BindingAdapter("enableAdapterAccessibility")
fun updateUmaAccessibility(it: ViewPager2, isVisible: Boolean) {
    // Only an OktaMfaViewPagerAdapter receives the flag; any other adapter, or none, is ignored.
    when (it.adapter) {
        is OktaMfaViewPagerAdapter -> (it.adapter as OktaMfaViewPagerAdapter).handleViewAccessibility(isVisible)
    }
}

@BindingAdapter("enableAccessibility")
fun updateViewAccessibility(it: View, isVisible: Boolean) {
    it.importantForAccessibility = if (isVisible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}
