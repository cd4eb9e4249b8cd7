/*
 * Supplies a Base64Provider backed by android.util.Base64, with NO_WRAP so that encoded output
 * contains no line breaks.
 */
package com.obrelia.cpsdk.singleton

import android.util.Base64

/**
 * Provides Base64 functions for Android.
 *
 */
fun buildBase64Provider(): Base64Provider {
    return object : Base64Provider {
        override fun decode(string: String): ByteArray {
            return Base64.decode(string, Base64.NO_WRAP)
        }

        override fun encodeToString(byteArray: ByteArray): String {
            return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        }
    }
}
