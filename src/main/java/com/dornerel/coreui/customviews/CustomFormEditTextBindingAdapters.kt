/*
 * Data binding adapters for FormEditText: one-way adapters push label, error text, content
 * description and listeners into its inner views, while value is bound two-way. For that two-way
 * path, binding writes text through setValue, setValueAttrChanged attaches a TextWatcher, and on
 * each edit binding calls getValue to read the text back into the model. The showError, loading
 * and showStatus adapters pass their flag to a setter and then call refreshState.
 */
package com.dornerel.coreui.customviews

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("contentDescription")
fun FormEditText.setContentDescription2(contentDescription: String) {
    // The description goes on the inner edit text rather than on the wrapper FormEditText.
    this.editTextView.contentDescription = contentDescription
}

@BindingAdapter("labelName")
fun FormEditText.setLabelName(labelName: String) {
    labelView.text = labelName
}

@BindingAdapter("value")
fun FormEditText.setValue(value: String?) {
    // Skipping setText when the text already matches stops a loop: setText would fire the watcher
    // from setValueAttrChanged, which pushes the value back into the model, and it would also move
    // the cursor while the user types.
    if (this.editTextView.text.toString() != value) {
        this.editTextView.setText(value)
    }
}

@BindingAdapter("errorMessage")
fun FormEditText.setErrorMessage(errorMessage: CharSequence?) {
    errorMessageView.text = errorMessage
    // The error text doubles as its content description, so a null message clears both.
    errorMessageView.contentDescription = errorMessage
}

@BindingAdapter ("onFocusChange")
fun FormEditText.setOnFocusChange(listener: View.OnFocusChangeListener?) {
    // The listener goes on the FormEditText wrapper itself, not on editTextView; null keeps the
    // current one.
    listener?.let {
        this.onFocusChangeListener = it
    }
}

@BindingAdapter(value = ["onEditorAction"])
fun FormEditText.setOnEditorAction(listener: TextView.OnEditorActionListener?) {
    listener?.let {
        this.setOnEditorActionListener(it)
    }
}

@InverseBindingAdapter(attribute = "value", event = "valueAttrChanged")
fun getValue(formEditText: FormEditText): String {
    return formEditText.editTextView.text.toString()
}

@BindingAdapter("valueAttrChanged")
fun setValueAttrChanged(formEditText: FormEditText, listener: InverseBindingListener?) {
    listener?.let {
        // A null listener adds no watcher, so the value then stays one-way.
        formEditText.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only afterTextChanged notifies, once per edit, when the Editable already holds
                // the new text that getValue reads.
                listener.onChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

}

@BindingAdapter("showError")
fun FormEditText.setShowError(showError: Boolean) {
    setShowError(showError)
    // refreshState is called after the setter, so it sees the new flag.
    this.refreshState()
}

@BindingAdapter("loading")
fun FormEditText.setLoading(loading: Boolean) {
    setLoading(loading)
    this.refreshState()
}

@BindingAdapter("showStatus")
fun FormEditText.setShowStatus(showStatus: Boolean) {
    this.setShowStatus(showStatus)
    this.refreshState()
}
