/*
 * Holds the request code that parseOnActivityResultInternal matches before reading any activity
 * result.
 */
package com.obrelia.sdk

object Constant {
    const val SDK_REQUEST_CODE = 1080
    const val ALT_STRING_USER_DELETED = "2147483647"
}
