/*
 * Data binding adapters tie a UMAEditText's inner edit field, label and right button to layout
 * attributes, including two-way android:text. The setter writes text into the field, a TextWatcher
 * reports each edit through the InverseBindingListener, and the getter reads the field back. The
 * setter skips equal text, so the write and the watcher do not trigger each other endlessly.
 */
package com.dornerel.coreui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.dornerel.coreui.customviews.UMAEditText

@InverseBindingAdapter(attribute = "android:text", event = "valueAttrChanged")
fun getUmaEditTextValue(umaEditText: UMAEditText): String {
    return umaEditText.editTextView.text.toString()
}


@BindingAdapter("umaMaxLength")
fun setUmaMaxLength(umaEditText: UMAEditText, phoneNumber: String) {
    var maxLength = 14
    // Numbers starting with "1" get 16 characters instead of 14; for example, "1555" allows 16.
    // Assigning a new array replaces any filters the field had before.
    if (phoneNumber.startsWith("1")) maxLength = 16
    umaEditText.editTextView.filters = arrayOf(
        InputFilter.LengthFilter(maxLength)
    )
}


@BindingAdapter("onClick")
fun setUmaOnClickListener(umaEditText: UMAEditText, clickListener: View.OnClickListener?) {
    clickListener?.let { umaEditText.setOnUmaBtnClickListener(it) }
}

@BindingAdapter("umaButtonEnable")
fun setUmaButtonEnable(umaEditText: UMAEditText, enabled: Boolean) {
    // The error state is refreshed only on a real change, so binding the same value again does no
    // work.
    if (umaEditText.rightButtonEnabled != enabled) {
        umaEditText.rightButtonEnabled = enabled
        umaEditText.refreshErrorState()
    }
}

@BindingAdapter("umaErrorMessage")
fun setUmaErrorMessage(umaEditText: UMAEditText, message: CharSequence?) {
    // A null message clears both the text and the description, keeping what screen readers
    // announce equal to what is shown.
    umaEditText.labelView.text = message
    umaEditText.labelView.contentDescription = message
}

@BindingAdapter("umaShowError")
fun setUmaShowError(umaEditText: UMAEditText, error: Boolean) {
    if (umaEditText.showError != error) {
        umaEditText.showError = error
        umaEditText.refreshErrorState()
    }
}

@BindingAdapter("android:text")
fun setUmaText(umaEditText: UMAEditText, newText: String?) {
    val oldText: String = umaEditText.editTextView.text.toString()

    if (oldText != newText) {
        umaEditText.editTextView.setText(newText)
    }
}

@BindingAdapter("valueAttrChanged")
fun setUmaValueAttrChangedListener(umaEditText: UMAEditText, listener: InverseBindingListener?) {
    // A null listener means no two-way binding for this attribute, so no watcher is added.
    if (listener != null) {
        umaEditText.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                listener.onChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}

@BindingAdapter("enableUmaAccessibility")
fun setUmaAccessibilityEnabled(
    umaEditText: UMAEditText,
    enableNewFindViewByIdAccessibility: Boolean
) {
    umaEditText.setAccessibilityImportant(enableNewFindViewByIdAccessibility)
}
