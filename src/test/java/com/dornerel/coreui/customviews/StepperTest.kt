/*
 * Robolectric tests that build a StepperViewV2 from attributes giving maxQuantity 3 and quantity
 * 0, with a listener that records each quantity passed to onWeightChanged. One test taps the views
 * with ids B and A past both limits and checks the quantity held. The other drives the main looper
 * by hand to check when reports arrive, that A is disabled after a report, and that A is enabled
 * again once animateSuccess has played for a second.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.view.View
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * StepperViewV2: + and - stay within 0..maxQuantity; a burst of taps reaches the listener once, 1 s after
 * the last tap, and a drop to zero at once.
 */
@RunWith(RobolectricTestRunner::class)
class StepperTest {
    private lateinit var stepper: StepperViewV2
    /**
     * Quantities in the order onWeightChanged reported them; the listener answers true to every
     * canChangeQuantity call and ignores onQuantityChanged.
     */
    private val reported = mutableListOf<Int>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        stepper = StepperViewV2(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.maxQuantity, "3").addAttribute(R.attr.quantity, "0").build())
        stepper.listener = object : BaseStepperView.StepperListener {
            override fun onWeightChanged(view: BaseStepperView?, quantity: Int, weight: Float) { reported += quantity }
            override fun onQuantityChanged(allowed: Boolean) {}
            override fun canChangeQuantity() = true
        }
    }

    private fun tap(id: Int) = stepper.findViewById<View>(id).performClick()

    @Test
    fun quantityStaysWithinBounds() {
        // Five taps against a maximum of 3: the test expects the quantity to stop at 3 and B to be
        // disabled there.
        repeat(5) { tap(R.id.B) }
        assertEquals(3, stepper.quantity)
        assertFalse(stepper.findViewById<View>(R.id.B).isEnabled)
        repeat(5) { tap(R.id.A) }
        assertEquals(0, stepper.quantity)
    }

    @Test
    fun burstOfTapsIsReportedOnceAfterTheDelay() {
        repeat(2) { tap(R.id.B) }
        // Timeline: two taps at 0 ms, then 500 ms pass and a third tap lands at 500 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        tap(R.id.B)
        // The clock reaches 1499 ms, 999 ms after the last tap, and nothing has been reported yet.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Int>(), reported)
        // At 1500 ms, exactly 1000 ms after the last tap, the single report carries the final
        // quantity 3.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf(3), reported)
        assertFalse(stepper.findViewById<View>(R.id.A).isEnabled)

        stepper.animateSuccess()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(stepper.findViewById<View>(R.id.A).isEnabled)
        repeat(3) { tap(R.id.A) }
        // idleMainLooper() with no duration runs only tasks already due, so the report of 0 is
        // expected without any wait.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3, 0), reported)
    }
}
