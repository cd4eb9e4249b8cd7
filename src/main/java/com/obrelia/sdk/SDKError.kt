package com.obrelia.sdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Entity class that holds the type of error occurred.
 *
 * @property code [SDKErrorCode]
 * @property message error message
 */
@Parcelize
data class SDKError(val code: SDKErrorCode, val message: String) : Parcelable
