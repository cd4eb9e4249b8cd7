/*
 * Computes HMAC-SHA256 and SHA-256 digests; string variants encode as UTF-8 and delegate to the
 * byte-array versions, which return raw digest bytes or null on failure.
 */
package com.obrelia.util.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

fun String.hmacSha256String(secret: String): ByteArray? = toByteArray(Charsets.UTF_8).hmacSha256(secret)

/**
 * Any exception during key setup or hashing yields null, whereas sha256 below catches only
 * NoSuchAlgorithmException.
 */
fun ByteArray.hmacSha256(secret: String): ByteArray? = try {
	val hmac = Mac.getInstance("HmacSHA256")
	hmac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
	hmac.doFinal(this)
} catch (e: Exception) {
	null
}

fun String.sha256String(): ByteArray? = toByteArray(Charsets.UTF_8).sha256()

fun ByteArray.sha256(): ByteArray? = try {
	val messageDigest = MessageDigest.getInstance("SHA-256")
	messageDigest.update(this)
	messageDigest.digest()
} catch (e: NoSuchAlgorithmException) {
	null
}
