/*
 * Material chip that accessibility services see as a clickable, non-checkable button, with the
 * chip's checked state reported as selected instead. The three constructors pass their arguments
 * straight to Chip.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import com.google.android.material.chip.Chip

class UMAChip : Chip {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = Button::class.java.name
        info.isCheckable = false
        info.isClickable = true
        info.isSelected = isChecked
    }
}
