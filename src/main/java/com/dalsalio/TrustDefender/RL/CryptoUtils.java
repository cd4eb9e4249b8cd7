/*
 * Static helpers: isEmpty and digest hand their string to iooioi, encode gives single-line Base64,
 * and randomToken draws from one shared SecureRandom.
 */
package com.dalsalio.TrustDefender.RL;

import android.util.Base64;

import java.security.SecureRandom;

/** Helpers of KeyManager: empty check, random token, Base64, hex hash. */
public final class CryptoUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] TOKEN_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

    private CryptoUtils() {
    }

    public static boolean isEmpty(String value) {
        return iooioi.bk006B006Bk006Bk(value);
    }

    public static String randomToken(int length) {
        char[] token = new char[length];
        for (int i = 0; i < length; i++) {
            // Each of the 36 digits and lowercase letters is equally likely, so a length of 8
            // gives 36^8 possible tokens. A length of 0 gives an empty string, and a negative
            // length throws NegativeArraySizeException.
            token[i] = TOKEN_CHARS[RANDOM.nextInt(TOKEN_CHARS.length)];
        }
        return new String(token);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, and a null array gives null instead of throwing.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String digest(String value) {
        return iooioi.b006Bkk006B006Bk(value);
    }
}
