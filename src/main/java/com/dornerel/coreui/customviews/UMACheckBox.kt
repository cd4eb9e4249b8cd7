/*
 * Checkbox that uses its own button drawable and drops the minimum width and height, so it sizes
 * to that drawable and its content.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.dornerel.coreui.R

class UMACheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {
    init {
        setButtonDrawable(R.drawable.Z)
        minWidth = 0
        minHeight = 0
    }
}
