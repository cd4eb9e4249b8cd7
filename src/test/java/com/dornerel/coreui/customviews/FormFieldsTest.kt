/*
 * Builds FormEditText and DateEditText from attribute sets inside a plain activity and checks what
 * their subviews show. It covers the error and loading attributes, when clearInput empties the
 * field, separators added to date entry, spoken labels, and the password toggle.
 */
package com.dornerel.coreui.customviews

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dornerel.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** FormEditText and DateEditText: error and loading states, clearing rules, entry formatting, password toggle. */
@RunWith(RobolectricTestRunner::class)
class FormFieldsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Builds an AttributeSet from resource attribute ids and string values, as if the view were
     * inflated from XML.
     */
    private fun attrs(vararg pairs: Pair<Int, String>): AttributeSet =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Puts the view into the activity's content so it sits in a window; only the password toggle
     * test needs it.
     */
    private fun <T : View> attach(view: T): T = view.also { v -> activity.setContentView(FrameLayout(activity).apply { addView(v) }) }

    @Test
    fun errorAttributeShowsErrorButNoSpinner() {
        val form = FormEditText(activity, attrs(R.attr.showError to "true", R.attr.errorMessage to "Bad value", R.attr.label to "Name"))
        assertEquals(View.VISIBLE, form.errorMessageView.visibility)
        assertEquals(View.GONE, form.progressBarView.visibility)
        // The status icon's description is the label followed directly by the status_error string.
        assertEquals("Name" + activity.getString(R.string.status_error), form.imageStatusView.contentDescription)
        val date = DateEditText(activity, attrs(R.attr.showError to "true", R.attr.loading to "false"))
        assertEquals(View.VISIBLE, date.errorMessageView.visibility)
        assertEquals(View.GONE, date.progressBarView.visibility)
        // Loading alone shows the spinner.
        assertEquals(View.VISIBLE, FormEditText(activity, attrs(R.attr.loading to "true")).progressBarView.visibility)
    }

    @Test
    fun onErrorClearModeClearsOnlyWhileAnErrorShows() {
        val form = FormEditText(activity, attrs(R.attr.clear to "on_error", R.attr.actionable to "true"))
        form.editTextView.setText("abc")
        // In on_error mode, clearing does nothing while no error is showing.
        form.clearInput()
        assertEquals("abc", form.editTextView.text.toString())
        // The error is set and then applied with refreshState, so clearInput sees it showing.
        form.setShowError(true); form.refreshState()
        form.clearInput()
        assertEquals("", form.editTextView.text.toString())
        // Clearing also hides the error, and with actionable set the next button shows.
        assertEquals(View.GONE, form.errorMessageView.visibility)
        assertEquals(View.VISIBLE, form.btnNextView.visibility)
    }

    @Test
    fun dateEntryGetsSeparatorsAndRequiredLabelIsSpoken() {
        val form = FormEditText(activity, attrs(android.R.attr.inputType to "datetime", R.attr.label to "Birth date*",
            R.attr.fieldRequired to "true"))
        form.editTextView.setText("12")
        // After two digits of a datetime field a separator is added at once; the third digit then
        // follows it as 12/3, with no further separator yet.
        assertEquals("12/", form.editTextView.text.toString())
        form.editTextView.append("3")
        assertEquals("12/3", form.editTextView.text.toString())
        // The trailing asterisk is dropped from the spoken label and the field_required string is
        // appended.
        assertEquals("Birth date" + activity.getString(R.string.field_required), form.labelView.contentDescription)
    }

    @Test
    fun passwordToggleRevealsAndMasks() {
        val form = attach(FormEditText(activity, attrs(R.attr.showPasswordToggle to "true")))
        assertTrue(form.editTextView.transformationMethod is PasswordTransformationMethod)
        // The toggle stays hidden while the field is empty and appears once text is entered.
        assertEquals(View.GONE, form.passwordToggleView.visibility)
        form.editTextView.setText("secret")
        assertEquals(View.VISIBLE, form.passwordToggleView.visibility)
        form.passwordToggleView.performClick()
        // Revealing removes the transformation method, and a second click masks the text again.
        assertEquals(null, form.editTextView.transformationMethod)
        form.passwordToggleView.performClick()
        assertTrue(form.editTextView.transformationMethod is PasswordTransformationMethod)

        val ssn = DateEditText(activity, attrs(R.attr.showPasswordToggle to "true", R.attr.isSSN to "true"))
        ssn.editTextView.setText("123")
        // With isSSN set, the toggle's description while masked is ssn_hidden_description.
        assertEquals(activity.getString(R.string.ssn_hidden_description), ssn.passwordToggleView.contentDescription)
    }
}
