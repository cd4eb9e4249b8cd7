/*
 * Small string utilities: null-or-empty tests, a hex SHA-256 digest, joining with a separator, and
 * splitting a line at its first delimiter.
 */
package com.dalsalio.TrustDefender.RL;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** String helpers of the collector: empty checks, hashing, join and key/value split. */
public class iooioi {
    public static boolean bk006B006Bk006Bk(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean b006Bk006Bk006Bk(String value) {
        return value != null && !value.isEmpty();
    }

    /** Hex SHA-256 of the text, null when there is none. */
    public static String b006Bkk006B006Bk(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same digest regardless of the
            // platform default charset.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, so -1 prints as "ff" and not with a
                // minus sign; 32 digest bytes give 64 hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String b006B006B006Bk006Bk(List<String> values, String separator) {
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            // The separator goes only between items: ["a","b","c"] with "," gives "a,b,c", and an
            // empty list gives "". A null item is appended as "null".
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(value);
        }
        return out.toString();
    }

    /** Splits a line at the first delimiter into key and value (just the line without one). */
    public static List<String> b006Bkkkk006B(String line, String delimiter) {
        List<String> parts = new ArrayList<>(2);
        if (line == null) {
            return parts;
        }
        // A null or empty delimiter counts as not found. For example, "k=v=x" split at "=" gives
        // ["k","v=x"], "novalue" gives ["novalue"], and a null line gives an empty list.
        int at = delimiter == null || delimiter.isEmpty() ? -1 : line.indexOf(delimiter);
        if (at < 0) {
            parts.add(line);
        } else {
            parts.add(line.substring(0, at));
            parts.add(line.substring(at + delimiter.length()));
        }
        return parts;
    }
}
