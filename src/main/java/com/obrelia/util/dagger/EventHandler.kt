package com.obrelia.util.dagger

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Receiver of named UI events (for example a tap on a view).
 */
interface EventHandler {
    /** Returns true when the event was handled, so no default handling runs. */
    fun handleEvent(activity: AppCompatActivity, eventName: String, data: Bundle?): Boolean
}
