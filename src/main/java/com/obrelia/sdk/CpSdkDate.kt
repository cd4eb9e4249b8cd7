/*
 * Holds the default date pattern: four-digit year, then month and day.
 */
package com.obrelia.sdk

object CpSdkDate {
    const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
}
