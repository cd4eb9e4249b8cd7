package com.obrelia.cpsdk

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Customer code hold customer level informations
 * @param fdCustomerID identifies Connect Pay user.
 */
@Parcelize
data class Customer(
        var fdCustomerID: String?
): Parcelable
