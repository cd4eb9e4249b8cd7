/*
 * Declares the Base64 encode and decode pair that buildBase64Provider implements.
 */
package com.obrelia.cpsdk.singleton

interface Base64Provider {
    fun decode(string: String): ByteArray
    fun encodeToString(byteArray: ByteArray): String
}
