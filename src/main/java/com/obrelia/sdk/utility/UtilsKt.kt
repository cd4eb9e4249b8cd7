/*
 * Helpers for colour hex strings and Joda date strings. Each date helper first runs
 * isValidDateAndFormat, a strict SimpleDateFormat check, and only then parses with Joda's
 * DateTimeFormat. Failures are logged and come back as null or "" rather than thrown.
 */
package com.obrelia.sdk.utility

import android.text.TextUtils
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import java.text.SimpleDateFormat
import kotlin.math.roundToLong
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

fun colorAlphaModifier(originalColor: String, alpha: Double): String {
    // Alpha is scaled to 0–255 and rounded, e.g. 0.5 → 127.5 → 128 → "80"; values outside 0..1 are
    // not clamped.
    val hexAlpha: String = java.lang.Long.toHexString((255.0 * alpha).roundToLong())
    // Pads single hex digits, e.g. 0.02 → 5.1 → 5 → "05", so the alpha stays two characters wide.
    val hexAlphaCorrected = if (hexAlpha.length == 1) {
        "0$hexAlpha"
    } else hexAlpha
    // The alpha goes after every "#", so "#FF0000" at 0.5 becomes "#80FF0000"; a colour without
    // "#" is returned unchanged.
    return originalColor
        .replace("#", "#" + hexAlphaCorrected, false)
}

fun convertDate(inputFormat: String?, outputFormat: String?, aDate: String): String =
    try {
        var date: LocalDate? = getValidDisplayDate(inputFormat, aDate)
        // A null or empty output format drops the date, so the result is "" instead of formatting
        // with no pattern.
        date =
            if (outputFormat.isNotNullOrEmpty()) date else null
        date?.toString(outputFormat) ?: ""
    } catch (ex: Exception) {
        FDLogger.logInfo("Test", "Failed to format [$inputFormat ==> $outputFormat -----  $aDate]")
        ""
    }

fun getValidDisplayDate(inputFormat: String?, aDate: String): LocalDate? {
    return try {
        // Empty arguments or a failed strict check return null before Joda is asked to parse.
        if (TextUtils.isEmpty(inputFormat) || TextUtils.isEmpty(aDate) || !isValidDateAndFormat(
                inputFormat,
                aDate
            )
        ) {
            return null
        }
        DateTimeFormat.forPattern(inputFormat).parseLocalDate(aDate)
    } catch (ex: Exception) {
        FDLogger.logInfo("Test", "Failed to format [$inputFormat -----  $aDate]")
        null
    }
}

fun getValidDisplayDateStr(inputFormat: String?, aDate: String): String {
    return try {
        if (TextUtils.isEmpty(inputFormat) || TextUtils.isEmpty(aDate) || !isValidDateAndFormat(
                inputFormat,
                aDate
            )
        ) {
            return ""
        }
        val date = DateTimeFormat.forPattern(inputFormat).parseLocalDate(aDate)
        // Formats the parsed date with the same pattern it was read with.
        date.toString(inputFormat)
    } catch (ex: Exception) {
        FDLogger.logInfo("Test", "Failed to format [$inputFormat -----  $aDate]")
        ""
    }
}

fun isValidDateAndFormat(inputFormat: String?, aDate: String): Boolean {
    return if (TextUtils.isEmpty(inputFormat) || TextUtils.isEmpty(aDate)) false else try {
        val sdf = SimpleDateFormat(inputFormat)
        sdf.isLenient = false
        // DateFormat.parse(String) needs only a leading match, so text after a valid date still
        // passes this check.
        sdf.parse(aDate)
        true
    } catch (ex: Exception) {
        false
    }
}

fun getValidDisplayDateStr(inputFormat: String?, year: Int, month: Int, day: Int): String {
    val inputFormatLength = inputFormat?.length
    val defaultFormat = "yyyy-MM-dd"
    LocalDate(year, month, day).toString(defaultFormat)
    return try {
        // Month is 1-based, as Joda's LocalDate expects; if formatting with the given pattern
        // throws, the date is formatted as yyyy-MM-dd instead.
        LocalDate(year, month, day).toString(inputFormat)
    } catch (ex: Exception) {
        FDLogger.logInfo("Test", "Failed to format [$inputFormat -----  $year, $month, $day]")
        LocalDate(year, month, day).toString(defaultFormat)
    }
}
