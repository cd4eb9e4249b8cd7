/*
 * Shows a date as three NumberPicker spinners in an AlertDialog, with one Calendar, current, as
 * the only state that counts. Every spinner change goes through updateDate, which rebuilds
 * current, clamps it into the range and then rewrites all three spinners from it. As a result the
 * spinners only ever show a date that exists and lies within the range. The positive button reads
 * current at click time, and the negative button only cancels.
 */
package com.obrelia.util.widget.datepicker

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Date dialog made of spinners (day, month, year) instead of a calendar. Months are zero-based,
 * as in [java.util.Calendar]; the chosen date is kept between minDate and maxDate and handed to
 * the listener when the positive button is pressed.
 */
class DatePickerDialog internal constructor(
    context: Context,
    themeResId: Int,
    private val callback: OnDateSetListener?,
    defaultDate: Calendar,
    private val minDate: Calendar,
    private val maxDate: Calendar,
    showTitle: Boolean,
    showDaySpinner: Boolean
) : AlertDialog(context, themeResId) {

    fun interface OnDateSetListener {
        fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    val yearSpinner = NumberPicker(context)
    val monthSpinner = NumberPicker(context)
    val daySpinner = NumberPicker(context)
    /**
     * A copy, so moving the dialog's date never changes the Calendar the caller passed in.
     */
    private val current = defaultDate.clone() as Calendar

    init {
        // Clamped before the spinners are filled, so a default outside the range starts at the
        // nearest bound.
        clamp()
        // copyOf(12) trims the month names to twelve labels, one for each value of the 0..11 range
        // that updateSpinners sets on this spinner.
        monthSpinner.displayedValues = DateFormatSymbols.getInstance().shortMonths.copyOf(12)
        listOf(yearSpinner, monthSpinner, daySpinner).forEach { spinner ->
            spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            spinner.setOnValueChangedListener { _, _, _ -> onSpinnerChanged() }
        }
        // A hidden day spinner still holds a value: onSpinnerChanged keeps reading
        // daySpinner.value, so current keeps its day.
        daySpinner.visibility = if (showDaySpinner) android.view.View.VISIBLE else android.view.View.GONE
        setView(LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(daySpinner)
            addView(monthSpinner)
            addView(yearSpinner)
        })
        if (showTitle) setTitle(title())
        // The listener gets current's fields as they are at click time. With a null callback, OK
        // only closes the dialog.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            callback?.onDateSet(this, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH))
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { dialog, _ -> dialog.cancel() }
        updateSpinners()
    }

    /** Sets the date shown (month zero-based), kept within the allowed range. */
    fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The day is set to 1 first so that getActualMaximum is measured for the chosen month.
        // Example: day 31 with month 1 (February) and year 2023 gives a maximum of 28, so the day
        // becomes 28 instead of rolling into March.
        current.set(year, monthOfYear, 1)
        current.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, current.getActualMaximum(Calendar.DAY_OF_MONTH)))
        // Clamped after the day is fixed, so a date past either bound is replaced by that bound as
        // a whole.
        clamp()
        updateSpinners()
    }

    val year: Int get() = current.get(Calendar.YEAR)
    val month: Int get() = current.get(Calendar.MONTH)
    val dayOfMonth: Int get() = current.get(Calendar.DAY_OF_MONTH)

    private fun onSpinnerChanged() {
        // Reads all three spinners, so changing one can move another once updateSpinners writes
        // back, e.g. day 31 shrinking when the month changes.
        updateDate(yearSpinner.value, monthSpinner.value, daySpinner.value)
    }

    private fun clamp() {
        // Copies the bound's whole instant, so the time of day becomes the bound's as well.
        if (current.before(minDate)) current.timeInMillis = minDate.timeInMillis
        if (current.after(maxDate)) current.timeInMillis = maxDate.timeInMillis
    }

    private fun updateSpinners() {
        // Only the year range follows the bounds. Month and day ranges stay full at the bound
        // years, so clamp is what keeps a month before minDate's month out.
        yearSpinner.minValue = minDate.get(Calendar.YEAR)
        yearSpinner.maxValue = maxDate.get(Calendar.YEAR)
        yearSpinner.value = year
        monthSpinner.minValue = 0
        monthSpinner.maxValue = 11
        monthSpinner.value = month
        daySpinner.minValue = 1
        // The maximum follows current's month and year, e.g. 29 for February 2024 and 28 for
        // February 2023. It is set before the value so the value fits the new range.
        daySpinner.maxValue = current.getActualMaximum(Calendar.DAY_OF_MONTH)
        daySpinner.value = dayOfMonth
        // Rewrites the title to the new date when the dialog is showing or was built with a title.
        if (isShowing || titleShown) setTitle(title())
    }

    private val titleShown = showTitle

    /**
     * Medium-length date in the default locale's format.
     */
    private fun title(): String =
        java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(current.time)
}
