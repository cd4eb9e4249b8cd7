/*
 * Offers decode calls taking two or three key characters. The private constructor blocks
 * instances, the keys are ignored, and callers get back the same reference they passed, null
 * included.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Decoder of the package's hidden strings. The strings are blank in this tree and the decoding
 * tables are not part of it: each call hands back the text it is given, unchanged.
 */
public final class CharDecoder {
    private CharDecoder() {
    }

    public static String decodeChars(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decodeText(String encoded, char key1, char key2, char key3) {
        return encoded;
    }
}
