/*
 * Encrypts and decrypts strings with AES-CBC, using a key derived by PBKDF2 from a fixed
 * passphrase. encrypt makes a fresh random salt and IV on every call, so the same text gives
 * different output each time, and it returns the three Base64 parts joined together. decrypt takes
 * those parts separately, derives the key again from the salt and reverses the cipher. Both
 * methods catch exceptions, log them and return an empty string.
 */
package com.dornerel.authenticator.util

import android.util.Base64
import com.obdaria.core.analytics.audit.debug
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class CloudKeyStore {
    fun encrypt(dataToEncrypt: String): String {
        try {
            // Generate salt
            val random = SecureRandom()
            val salt = ByteArray(256)
            random.nextBytes(salt)

            val pwdBytes = cloud_secret.toCharArray()
            // Uses 1324 iterations and a 256-bit key; decrypt must use the same two values, or it
            // derives a different key.
            val pwdSpec = PBEKeySpec(pwdBytes, salt, 1324, 256)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pwdSpec).encoded
            val aesKey = SecretKeySpec(key, "AES")

            // encrypt the message
            val secureRandom = SecureRandom()
            // 16 bytes matches the AES block size, which CBC requires for the IV.
            val iv = ByteArray(16)
            secureRandom.nextBytes(iv)
            val iVector = IvParameterSpec(iv)

            val aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, iVector)
            val byteCipherText: ByteArray = aesCipher.doFinal(dataToEncrypt.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline. The ciphertext,
            // salt and IV go out in decrypt's argument order, joined by ":" (not a Base64 character).
            return listOf(byteCipherText, salt, iv).joinToString(":") { Base64.encodeToString(it, Base64.DEFAULT) }
        } catch (e: Exception) {
            debug("CloudKeyStore", e.message ?: "Encryption failed")
        }

        // Reached only after an exception. A successful result is never empty, since even empty
        // input pads to one 16-byte block.
        return ""
    }

    fun decrypt(encrypted: String, salt: String, iv: String): String {
        try {
            val pwdBytes = cloud_secret.toCharArray()
            val saltBase64 = Base64.decode(salt, Base64.DEFAULT)
            val pwSpec = PBEKeySpec(pwdBytes, saltBase64, 1324, 256)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pwSpec).encoded
            // Setup AES cipher for Android
            val aesKey = SecretKeySpec(key, "AES")
            val aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

            val ivBase64 = Base64.decode(iv, Base64.DEFAULT)
            aesCipher.init(Cipher.DECRYPT_MODE, aesKey, IvParameterSpec(ivBase64))
            val byteCipherText = aesCipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            // An empty plaintext and a failed decryption both come back as "".
            return byteCipherText?.let { String(it, 0, it.size, Charsets.UTF_8) }.orEmpty()
        } catch (e: Exception) {
            debug("CloudKeyStore", e.message ?: "Decryption failed", true)
        }
        return ""
    }
}

private const val cloud_secret = "<cloud-secret>"
