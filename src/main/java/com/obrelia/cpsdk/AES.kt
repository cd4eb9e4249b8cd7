package com.obrelia.cpsdk

/**
 * Class to hold the constants used for Advanced Encryption Standard (AES).
 */
object AES {
    /**
     * Despite the prefix, this names a PBKDF2 key-derivation algorithm, not a cipher.
     */
    const val AES_ALGORITHM = "PBKDF2WithHmacSHA1"
    const val AES_TRANSFORMATION = "AES/CBC/PKCS7Padding"
    /**
     * 16 bytes matches the AES block size required by CBC.
     */
    const val IV_LENGTH: Int = 16
    const val ITERATION_COUNT: Int = 1000
    /**
     * In bits: 256 bits gives a 32-byte key.
     */
    const val KEY_LENGTH: Int = 256
    const val PASSWORD_LENGTH: Int = 32
    const val SALT_LENGTH: Int = 32
}
