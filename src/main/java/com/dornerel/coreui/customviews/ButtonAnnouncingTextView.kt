/*
 * Keeps normal text view drawing and behavior but reports Button as its accessibility class name,
 * so screen readers describe it as a button.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that accessibility services announce as a button (the steppers' add, + and - keys).
 */
class ButtonAnnouncingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}
