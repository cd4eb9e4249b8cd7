/*
 * A spinner overlay that needs no setup: its constructor alone adds a centred indeterminate
 * ProgressBar and makes the view consume touches.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Progress overlay placed in a layout: a spinner centred on a view that takes the taps meant for
 * the screen beneath while it shows. It is shown and hidden through its visibility (binding
 * adapter android:visibility in CustomUmaProgressDialogBindingAdapters).
 */
class UMAProgressDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // A clickable view consumes every touch it receives even with no listener attached, so
        // nothing under the overlay reacts while it is visible.
        isClickable = true
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}
