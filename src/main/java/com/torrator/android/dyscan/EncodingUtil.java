/*
 * Names the charset for API bodies in one place, so encoding and decoding use the same one.
 */
package com.torrator.android.dyscan;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class EncodingUtil {
    private EncodingUtil() {
    }

    /** charset of the fraud API's JSON */
    static Charset charset() {
        return StandardCharsets.UTF_8;
    }
}
