package com.dornerel.coreui.adapter

import android.view.View

/**
 * A click listener with debounce interval of one second.
 *
 * @param debounceInterval debounce interval in millis
 * @param listenerBlock    the actual click listener
 */
class DebounceOnClickListener(
    private val debounceInterval: Long = 1000,
    private val listenerBlock: (View) -> Unit
) : View.OnClickListener {

    /**
     * Starts at zero so the first click always passes.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        // Wall-clock time; a backward clock change can block clicks until it catches up again.
        val timeCurrent = System.currentTimeMillis()
        if (timeCurrent - lastClickTime < debounceInterval) {
            return
        }
        // Updated only on accepted clicks, so rapid tapping cannot keep extending the block.
        lastClickTime = timeCurrent
        listenerBlock.invoke(v)
    }
}
