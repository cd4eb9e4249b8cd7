/*
 * Wraps the Android Keystore to keep an RSA key pair under an alias, encrypt strings to Base64
 * with its public key and decrypt them with its private key. The two-argument constructor loads
 * the keystore and creates the key pair when the alias is missing, while the one-argument
 * constructor only loads it. Encryption and decryption both choose OAEP padding on API 23 and
 * later and PKCS#1 padding below that. A companion helper formats a message digest as
 * colon-separated hex.
 */
package com.dornerel.authenticator.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.util.ArrayList
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

class KeyStoreUtility {

    private val TAG = KeyStoreUtility::class.java.name
    private val context: Context
    /**
     * Stays null if loading fails; the crypto methods dereference it with !!, and that failure is
     * caught and turned into null or an empty string.
     */
    private var ks: KeyStore? = null
    private var mKeyGenerator: KeyGenerator? = null

    /**
     * This constructor loads ks but creates no key, so the encrypt and decrypt calls work only
     * for an alias that already exists.
     */
    constructor(context: Context) {
        this.context = context
        try {
            ks = KeyStore.getInstance("AndroidKeyStore")
            ks!!.load(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads the keystore and makes sure a key pair exists for alias before any encrypt or decrypt
     * call.
     */
    constructor(context: Context, alias: String) {
        this.context = context
        initialize(alias)
    }

    /**
     * Generates an RSA key pair inside AndroidKeyStore under mykey. On API 23 and later the key
     * allows encrypt and decrypt with OAEP padding and SHA-256 or SHA-512 digests; below that,
     * KeyPairGeneratorSpec builds a self-signed certificate valid for ten years from now. Every
     * exception, including one from a null alias, is swallowed, so callers cannot tell whether a
     * key was made.
     */
    private fun genkey(mykey: String?) {
        try {

            var pke: KeyPairGeneratorSpec
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            val startDate = start.time
            end.add(
                Calendar.YEAR,
                10
            ) // Make the key valid for 10 years from when it was
            // created
            val endDate = end.time
            val kpg =
                KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val oeapSpec = KeyGenParameterSpec.Builder(mykey!!, KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT).setDigests(KeyProperties
                    .DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP).build()
                kpg.initialize(oeapSpec)
            } else {
                val cert = X500Principal("CN=Sample Name, O=Android Authority")
                pke = KeyPairGeneratorSpec.Builder(context).setAlias(mykey!!)
                    .setSubject(cert)
                    .setSerialNumber(BigInteger.ONE).setStartDate(startDate)
                    .setEndDate(endDate).build()
                kpg.initialize(pke)
            }

            // The pair is stored in the keystore under the alias, so the returned object is not
            // kept.
            kpg.generateKeyPair()

        } catch (ee: Exception) {
        }

    }

    /**
     * Alias matching is case-insensitive, so an existing alias that differs only in case counts as
     * present and no key is generated.
     */
    private fun initialize(mKeyStoreAlias: String) {
        try {
            ks = KeyStore.getInstance("AndroidKeyStore") // Returns an instance of the Keystore
            ks!!.load(null)
            var alreadyexist = false
            val aliases = ks!!.aliases()
            while (aliases.hasMoreElements()) {
                if (aliases.nextElement()
                        .equals(mKeyStoreAlias, ignoreCase = true)
                ) {
                    alreadyexist = true
                    break
                }
            }
            if (!alreadyexist) {
                genkey(mKeyStoreAlias)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the RSA ciphertext as Base64 with DEFAULT flags, which wrap lines and add a newline,
     * or null on any failure such as a missing alias or an unloaded keystore.
     */
    fun doEncryption(userInput: String, mKeyStoreAlias: String): String? {
        try {
            val publicKey = ks!!.getCertificate(mKeyStoreAlias).publicKey
            val input: Cipher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                input = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                // SHA-256 is the main digest and SHA-1 is used for MGF1; doDecryption builds the
                // same spec, and the two must stay identical or decryption fails.
                val spec = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
                input.init(Cipher.ENCRYPT_MODE, publicKey, spec)
            } else {
                input = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                input.init(Cipher.ENCRYPT_MODE, publicKey)
            }
            // toByteArray encodes as UTF-8, matching the String built in doDecryption. RSA limits
            // input length by key size and padding, and input that is too long throws, so the
            // method returns null.
            val vals = userInput.toByteArray()
            return Base64.encodeToString(input.doFinal(vals), Base64.DEFAULT)
        } catch (ee: Exception) {
            return null
        }

    }

    /**
     * Reverses doEncryption with the private key under the alias. Any failure returns an empty
     * string, so an empty result cannot be told apart from an encrypted empty string.
     */
    fun doDecryption(cipherText: String, mKeyStoreAlias: String): String {
        try {
            val privateKey =
                ks!!.getKey(mKeyStoreAlias, null) as PrivateKey
            val output: Cipher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val spec = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
                output = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                output.init(Cipher.DECRYPT_MODE, privateKey, spec)
            } else {
                output = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                output.init(Cipher.DECRYPT_MODE, privateKey)
            }
            // The decoded ciphertext passes through the cipher one byte at a time until read
            // returns -1; the bytes are collected in a list and then copied into an array.
            val cipherInput = CipherInputStream(
                ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output
            )
            val values = ArrayList<Byte>()
            var nextByte: Int
            nextByte = cipherInput.read()
            while (nextByte != -1) {
                values.add(nextByte.toByte())
                nextByte = cipherInput.read()
            }

            val bytes = ByteArray(values.size)
            for (i in bytes.indices) {
                bytes[i] = values[i]
            }

            return String(bytes, 0, bytes.size)
        } catch (e: Exception) {
            return ""
        }

    }

    companion object {
        /**
         * Hashes the input with the named MessageDigest algorithm and returns lowercase hex bytes
         * joined by colons; for example, bytes 0x0A and 0xFF give 0a:ff. An unknown algorithm
         * yields an empty string.
         */
        @JvmStatic
        @SuppressLint("GetInstance")
        fun getFingerprint(`in`: ByteArray?, algorithm: String): String {
            val buffer = StringBuffer()
            try {
                val sig = MessageDigest.getInstance(algorithm)
                sig.reset()
                sig.update(`in`)
                val hash = sig.digest()
                // NB: digest() automatically resets the instance.

                for (element in hash) {
                    // Values below 0x10 get a leading zero so that each byte always shows as two
                    // characters.
                    if (Integer.toHexString(0xFF and element.toInt()).length == 1) {
                        buffer.append("0")
                        buffer.append(Integer.toHexString(0xFF and element.toInt()))
                    } else {
                        buffer.append(Integer.toHexString(0xFF and element.toInt()))
                    }
                    buffer.append(":")
                }
                // Removes the colon added after the last byte.
                buffer.deleteCharAt(buffer.length - 1)
            } catch (ignored: NoSuchAlgorithmException) {
            }

            return buffer.toString()
        }

        // Keystore Aliases
        private val ALIAS_FINGER_PRINT = "fingerprint"
        /**
         * Aliases passed to the constructor and to the encrypt and decrypt calls.
         */
        val ALIAS_CREDENTIALS = "swy_authenticator"
        val ALIAS_SSO = "swy_sso"
        val ALIAS_OKTA = "okta"

    }
}
