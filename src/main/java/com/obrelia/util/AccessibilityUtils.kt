package com.obrelia.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Helper function to send voice over accessibility events to the view move focus
 */
fun sendAccessibilityEvent(view: View) {
    // Nothing is sent when accessibility services are off, so calls are cheap for most users.
    val AccessibilityManager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as
            AccessibilityManager
    if (!AccessibilityManager.isEnabled) {
        return
    }
    // A focus event makes the screen reader move to and announce this view.
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    event.setSource(view)
    event.packageName = view.context.packageName
    event.className = view::class.java.name
    event.isEnabled = view.isEnabled
    AccessibilityManager.sendAccessibilityEvent(event)
}

// Follows every character with a space and returns them joined as one string
fun String?.spaceOutCharacters(): String =
    if (isNullOrEmpty())
        ""
    else
        map { "$it " }.joinToString("")
