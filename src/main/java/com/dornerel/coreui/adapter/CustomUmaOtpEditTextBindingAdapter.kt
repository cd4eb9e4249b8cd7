package com.dornerel.coreui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.UMAOtpEditText

@BindingAdapter("onClick")
fun setOtpOnClickListener(view: UMAOtpEditText, clickListener: View.OnClickListener?) {
    clickListener?.let { view.setOnBtnClickListener(it) }
}

@BindingAdapter("umaShowError")
fun setOtpShowError(view: UMAOtpEditText, error: Boolean) {
    view.setShowError(error)
}

@BindingAdapter("umaErrorMessage")
fun setOtpErrorMessage(view: UMAOtpEditText, message: CharSequence?) {
    // The error text goes to text_view, the view UMAOtpEditText shows its error in.
    view.findViewById<TextView>(R.id.text_view).text = message
    view.findViewById<TextView>(R.id.text_view).contentDescription = message
}

@BindingAdapter("android:visibility")
fun setOtpVisibility(view: UMAOtpEditText, show: Boolean) {
    // INVISIBLE rather than GONE keeps the view's space in the layout while hidden.
    view.visibility = if (show) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("android:enabled")
fun setOtpEnabled(view: UMAOtpEditText, enabled: Boolean) {
    // The digit fields live in edit_text_layout, so they take the state with the view itself.
    view.isEnabled = enabled
    view.findViewById<ViewGroup>(R.id.edit_text_layout).children.forEach { it.isEnabled = enabled }
}
