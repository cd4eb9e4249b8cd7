/*
 * Collects the dialog's settings in mutable fields through chainable setters, each of which
 * returns the builder through apply. build() checks the settings and passes them to
 * DatePickerDialog's internal constructor. Dates given to the setters are made by calendar(),
 * which clears every field first, so they carry no time of day.
 */
package com.obrelia.util.widget.datepicker

import android.content.Context
import androidx.annotation.StyleRes
import java.util.Calendar

/**
 * Builds a [DatePickerDialog] (spinner-style date dialog). Months are zero-based. Without bounds
 * the range is 1900-01-01 to 2100-12-31; without a default date, today.
 */
class SpinnerDatePickerDialogBuilder {

    private var context: Context? = null
    private var callback: DatePickerDialog.OnDateSetListener? = null
    private var showTitle = true
    private var showDaySpinner = true
    @StyleRes
    private var themeResId = 0
    /**
     * Captured when the builder is created, so unlike the setters' cleared calendars it keeps that
     * moment's time of day.
     */
    private var defaultDate: Calendar = Calendar.getInstance()
    private var minDate: Calendar = calendar(1900, 0, 1)
    private var maxDate: Calendar = calendar(2100, 11, 31)

    fun context(context: Context) = apply { this.context = context }

    fun callback(callback: DatePickerDialog.OnDateSetListener) = apply { this.callback = callback }

    fun showTitle(showTitle: Boolean) = apply { this.showTitle = showTitle }

    fun showDaySpinner(showDaySpinner: Boolean) = apply { this.showDaySpinner = showDaySpinner }

    fun spinnerTheme(@StyleRes themeResId: Int) = apply { this.themeResId = themeResId }

    fun defaultDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { defaultDate = calendar(year, monthOfYear, dayOfMonth) }

    fun minDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { minDate = calendar(year, monthOfYear, dayOfMonth) }

    fun maxDate(year: Int, monthOfYear: Int, dayOfMonth: Int) = apply { maxDate = calendar(year, monthOfYear, dayOfMonth) }

    fun build(): DatePickerDialog {
        // Throws IllegalArgumentException when context() was never called.
        val context = requireNotNull(context) { "Context must not be null" }
        // Equal min and max pass this check and leave a single selectable date.
        require(!maxDate.before(minDate)) { "Max date is not after Min date" }
        return DatePickerDialog(context, themeResId, callback, defaultDate, minDate, maxDate, showTitle, showDaySpinner)
    }

    private fun calendar(year: Int, monthOfYear: Int, dayOfMonth: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, monthOfYear, dayOfMonth) }
}
