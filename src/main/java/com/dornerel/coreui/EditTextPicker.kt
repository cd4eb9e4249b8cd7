/*
 * Blocks clipboard actions by catching text menu item ids before the base class handles them; a
 * refused id returns false and nothing happens. The two flags are independent, so
 * setDisablePaste(false) after disableCopyPaste() restores paste while copy and cut stay blocked.
 */
package com.dornerel.coreui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of DateEditText. It can refuse the clipboard: after disableCopyPaste() the copy,
 * cut and paste items of the text menu do nothing, and setDisablePaste(true) refuses paste alone.
 */
class EditTextPicker : AppCompatEditText {
    private var copyDisabled = false
    private var pasteDisabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun disableCopyPaste() {
        copyDisabled = true
        pasteDisabled = true
    }

    fun setDisablePaste(disable: Boolean) {
        pasteDisabled = disable
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Both paste ids are checked, so paste as plain text cannot get around the block; any id
        // that is not refused falls through to normal handling.
        if (pasteDisabled && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) return false
        if (copyDisabled && (id == android.R.id.copy || id == android.R.id.cut)) return false
        return super.onTextContextMenuItem(id)
    }
}
