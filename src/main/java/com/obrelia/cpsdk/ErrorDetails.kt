package com.obrelia.cpsdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so error details can be passed in an Intent or Bundle.
 */
@Parcelize
data class ErrorDetails(val errorCode: Int?, val errorField: String?, val errorReason: String?): Parcelable
