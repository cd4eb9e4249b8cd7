/*
 * Static two-key and three-key decode calls behind a private constructor; the keys are ignored and
 * the input reference comes back, null included.
 */
package com.dalsalio.TrustDefender.RL.hsfdsvlucqgijvh;

/**
 * Decoder of the package's hidden strings. The strings are blank in this tree and the decoding
 * tables are not part of it: each call hands back the text it is given, unchanged.
 */
public final class ooioio {
    private ooioio() {
    }

    public static String bggg0067g0067(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String b006700670067gg0067(String encoded, char key1, char key2, char key3) {
        return encoded;
    }
}
