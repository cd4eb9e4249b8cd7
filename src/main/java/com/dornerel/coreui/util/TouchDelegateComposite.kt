package com.dornerel.coreui.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * The empty Rect given to the base class is not used, since onTouchEvent is overridden to forward
 * to the added delegates.
 */
class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {
    private val delegates: MutableList<TouchDelegate> = mutableListOf()
    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = false
        val x = event.x
        val y = event.y
        // Every delegate sees the event; the result is true if any of them handled it
        for (delegate in delegates) {
            // Restores the original location before each delegate sees the event.
            event.setLocation(x, y)
            // Calls every delegate even after one has handled the event, so none of them miss it.
            if (delegate.onTouchEvent(event) || handled) {
                handled = true
            }
        }
        return handled
    }
}
