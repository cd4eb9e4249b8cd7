/*
 * Mutable var counterpart of Error's fields plus isUpayFailedPayment and upayMsg, so holders can
 * change it after construction. The nullable Boolean lets null differ from false.
 */
package com.android.safeway.andwallet.model

data class ErrorMessage(
    var message: String?,
    var code: String?,
    var type: String?,
    var category: String?,
    var vendor: String?,
    var isUpayFailedPayment: Boolean?,
    var upayMsg: String?
)
