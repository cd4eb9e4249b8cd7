/*
 * Binds a boolean to UMAProgressDialog visibility; false uses GONE, so the hidden dialog takes no
 * layout space.
 */
package com.dornerel.coreui.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.UMAProgressDialog

@BindingAdapter("android:visibility")
fun setProgressDialogVisibility(view: UMAProgressDialog, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}
