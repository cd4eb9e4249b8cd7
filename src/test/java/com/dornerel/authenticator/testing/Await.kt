/*
 * Waiting helpers for Robolectric's paused main looper: awaitMain advances its clock and re-checks
 * a condition until a wall-clock deadline, and LiveData.await uses it to wait for the next emitted
 * value.
 */
package com.dornerel.authenticator.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, moving its clock on in small steps (bindings run on frames), until [done]
 * holds (work finishing on other threads posts back to it).
 */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs tasks due within the next 20 ms of looper time, so both posted and delayed work
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // The real pause lets background threads finish and post back before the next round.
        Thread.sleep(10)
    }
}

/** The next value the LiveData gets (observed forever until then). */
fun <T> LiveData<T>.await(): T {
    var value: T? = null
    val observer = androidx.lifecycle.Observer<T> { value = it }
    observeForever(observer)
    try {
        awaitMain { value != null }
    } finally {
        removeObserver(observer)
    }
    // A null value never ends the wait, so the value is non-null here.
    return value!!
}
