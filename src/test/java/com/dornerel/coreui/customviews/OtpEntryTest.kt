/*
 * Tests UMAOtpEditText built with four digit fields inside a plain activity. fields re-reads the
 * EditText children of edit_text_layout on every access and next finds btn_next, so checks always
 * see the current views. The tests cover typing digit by digit, code autofill and clipboard paste,
 * and the error state with clearing.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.dornerel.coreui.R
import com.dornerel.coreui.adapter.setOtpErrorMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** UMAOtpEditText: one digit per field, focus moves on, a pasted code fills every field, errors show. */
@RunWith(RobolectricTestRunner::class)
class OtpEntryTest {
    private lateinit var activity: Activity
    private lateinit var otp: UMAOtpEditText
    /**
     * Casts every child to EditText, so a child of another type would throw ClassCastException.
     */
    private val fields get() = otp.findViewById<ViewGroup>(R.id.edit_text_layout).children.map { it as EditText }.toList()
    private val next get() = otp.findViewById<View>(R.id.btn_next)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // otpLength "4" yields fields 0 to 3, which every test indexes.
        otp = UMAOtpEditText(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.otpLength, "4").build())
        // Attached to the activity's content so the fields can take focus.
        activity.setContentView(FrameLayout(activity).apply { addView(otp) })
    }

    @Test
    fun typedDigitsAdvanceFocusAndEnableNext() {
        fields[0].requestFocus()
        fields[0].setText("1")
        // One digit moves focus to the next field, and next stays disabled until all four hold a
        // digit.
        assertTrue(fields[1].isFocused)
        assertFalse(next.isEnabled)
        fields[1].setText("2"); fields[2].setText("3"); fields[3].setText("4")
        assertEquals("1234", otp.getText())
        assertTrue(otp.isAllFilled())
        assertTrue(next.isEnabled)
    }

    @Test
    fun pastedCodeFillsFieldsOnlyWhenNumericAndOfFieldCount() {
        otp.setTextAutoFill("12a4")
        otp.setTextAutoFill("123")
        // "12a4" has a non-digit and "123" is one digit short, so both are refused and the fields
        // stay empty.
        assertEquals("", otp.getText())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "5678"))
        // The clip reaches the fields only after the main looper runs, so the looper is idled
        // before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("5", "6", "7", "8"), fields.map { it.text.toString() })
        assertTrue(next.isEnabled)
    }

    @Test
    fun errorShowsMessageAndClearEmptiesFields() {
        otp.setTextAutoFill("1234")
        otp.setShowError(true)
        setOtpErrorMessage(otp, "Wrong code")
        val error = otp.findViewById<TextView>(R.id.text_view)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Wrong code", error.text.toString())
        // An error disables next even though all four fields are filled.
        assertFalse(next.isEnabled)

        otp.clearText()
        assertEquals("", otp.getText())
        assertEquals(View.GONE, error.visibility)
        // clearText also hides the error and puts focus back on the first field.
        assertTrue(fields[0].isFocused)
    }
}
