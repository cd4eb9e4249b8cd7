package com.dornerel.coreui.customviews

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** ClipButton: a tap plays the clip animation and is passed on once it ends; a clipped button passes taps at once. */
@RunWith(RobolectricTestRunner::class)
class ClipButtonTest {
    private fun settle() {
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5) }
    }

    @Test
    fun eachTapIsPassedOnOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clip = ClipButton(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(clip, 96, 96) })
        var clicks = 0
        clip.setOnClickListener { clicks++ }
        settle()
        clip.performClick()
        settle()
        assertTrue(clip.isClipped())
        assertEquals(1, clicks)
        clip.performClick()
        clip.performClick()
        assertEquals(3, clicks)
        // unclipped again, the next tap plays the animation once more and is passed on once
        clip.setClipped(false)
        clip.performClick()
        settle()
        assertEquals(4, clicks)
    }
}
