/*
 * Encrypts and decrypts strings with AES-CBC under a key and IV generated randomly for each
 * instance. Both are held as hex strings and decoded when used, and ciphertext travels as Base64
 * text.
 */
package com.obrelia.cpsdk.singleton

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex

class AesBuilder {

    /**
     * 32 random bytes become 64 hex characters, which getKey decodes back into a 256-bit AES key.
     */
    var password: String = random(32)
    /**
     * 16 bytes matches the AES block size that a CBC IV must have.
     */
    var iv: String = random(16)
    var aesKey: SecretKey
    private fun random(i: Int): String {
        return ByteArray(i).apply { SecureRandom().nextBytes(this) }
            .let { hex(it) }
    }

    constructor() {
        // The key is derived only here, so reassigning password later leaves aesKey unchanged.
        aesKey =getKey(password)

    }
    private fun getKey(password: String) = SecretKeySpec(hex(password), "AES")

    // Converts bytes to a hex string
    private fun hex(bytes: ByteArray): String = String(Hex.encodeHex(bytes))
    /**
     * Odd-length or non-hex input surfaces as IllegalStateException.
     */
    private fun hex(string: String): ByteArray {
        return try {
            Hex.decodeHex(string.toCharArray())
        } catch (e: DecoderException) {
            throw IllegalStateException(e)
        }
    }
    private fun base64(payLoad: String): ByteArray = Base64.decodeBase64(payLoad.toByteArray())

    // Encodes bytes to a Base64 string
    private fun base64(bytes: ByteArray) = String(Base64.encodeBase64(bytes))
    fun aesEncrypt(payLoad: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            init(Cipher.ENCRYPT_MODE, aesKey, IvParameterSpec(hex(this@AesBuilder.iv)))
        }
        return cipher.doFinal(payLoad.toByteArray()).let { base64(it) }
    }
    fun aesDecrypt(payLoad: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(hex(this@AesBuilder.iv)))
        }
        return cipher.doFinal(base64(payLoad)).let { String(it) }
    }
}
