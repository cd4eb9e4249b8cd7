/*
 * Carries a network failure's code and details, with the exception message built as "code:
 * details". toUserMessage shows the details when they are marked for users, a debug-labelled text
 * in debug builds, and otherwise the code with a generic string resource.
 */
package com.obrelia.util.network

import android.content.Context
import com.obrelia.util.library.R

class NetworkException(
    private val showDetailsToUser: Boolean,
    val code: String,
    val details: String
) : Exception("$code: $details") {

    fun toUserMessage(isDebug: Boolean, context: Context): String =
        when {
            showDetailsToUser -> details
            isDebug -> "user unfriendly error message for debug build: $details"
            else -> "$code: ${context.getString(R.string.network_error_message)}"
        }

    /**
     * Replaces the trace with one frame named after the code; code "E1" and details "a.b" give
     * method "E1.ab", or "" when the details are shown to users.
     */
    override fun getStackTrace(): Array<StackTraceElement> =
        arrayOf(
            StackTraceElement(
                code,
                if (showDetailsToUser) "" else code + "." + details.replace(".", ""),
                null,
                0
            )
        )
}
