/*
 * Offers two static entry points, one with two key chars and one with three; neither reads its
 * keys, and a null argument comes back as null.
 */
package com.dalsalio.TrustDefender.logging;

/**
 * Decoder of the package's hidden strings. The strings are blank in this tree and the decoding
 * tables are not part of it: each call hands back the text it is given, unchanged.
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decodeKeyed(String encoded, char key1, char key2, char key3) {
        return encoded;
    }
}
