package com.dornerel.authenticator.util

import com.dornerel.android.network.model.BaseNetworkError

/**
 * A network error that adds a string error code and a server-error flag, false by default, to the
 * message and numeric code passed to BaseNetworkError; it is open so it can be subclassed.
 */
open class NetworkErrorWrapper(
    message: String?,
    var errorCode: String?,
    code: Int,
    var isServerError: Boolean? = false
) :
    BaseNetworkError(message, code)
