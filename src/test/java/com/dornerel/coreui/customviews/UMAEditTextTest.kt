package com.dornerel.coreui.customviews

import android.app.Activity
import android.view.View
import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.setUmaButtonEnable
import com.dornerel.coreui.adapter.setUmaShowError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * UMAEditText: an error bound through the adapters shows once with its text, and disables the right button;
 * one made in code, without attributes, takes text as one from a layout does.
 */
@RunWith(RobolectricTestRunner::class)
class UMAEditTextTest {
    @Test
    fun boundErrorShowsTextAndDisablesButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = UMAEditText(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.errorText, "Invalid number").addAttribute(R.attr.rightIconType, "1").build())
        setUmaButtonEnable(field, true)
        assertTrue(field.btnRightView.isEnabled)
        assertEquals(View.GONE, field.labelView.visibility)

        setUmaShowError(field, true)
        assertEquals(View.VISIBLE, field.labelView.visibility)
        assertEquals("Invalid number", field.labelView.text.toString())
        assertEquals(activity.getString(R.string.uma_error_label) + " Invalid number", field.labelView.contentDescription)
        assertFalse(field.btnRightView.isEnabled)
        // one-shot: the next refresh hides the error again
        field.refreshErrorState()
        assertEquals(View.GONE, field.labelView.visibility)
    }

    @Test
    fun fieldMadeInCodeTakesText() {
        val field = UMAEditText(Robolectric.buildActivity(Activity::class.java).setup().get())
        field.setEditTextData("98004")
        assertEquals("98004", field.value)
        assertEquals(View.GONE, field.labelView.visibility)
    }
}
