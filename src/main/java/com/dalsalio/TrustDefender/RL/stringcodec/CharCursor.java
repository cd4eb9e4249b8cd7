/*
 * Hands out the string's characters in order through hasNext and nextChar, each as an int from 0
 * to 65535, with no pairing of surrogates. Callers such as the shift transforms create one cursor
 * per input and call hasNext before every nextChar. The static counters are shared by every
 * instance and play no part in what is returned.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

// Walks the UTF-16 code units of a string one at a time.
public final class CharCursor {

    public static final int HIGH_SURROGATE_MIN = 0xD800;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    public static final int PRIVATE_USE_START = 0xE000;
    public static final int LOW_SURROGATE_BASE = 0x0000DC00;

    private final String source;
    private final int length;
    /**
     * Position of the next unit to return; it starts at 0 and only grows, so a cursor cannot be
     * rewound and serves one pass.
     */
    private int index;

    // Opaque counters; they are updated as a side effect and never change a result.
    public static int expected;
    public static int counter = 41 + 12;
    public static int offset = 0x0000000000000001;
    public static int modulus = 0x0000000000000002;

    /**
     * The source must be non-null, because its length is read right away and kept for hasNext.
     */
    public CharCursor(String source) {
        this.source = source;
        this.length = source.length();
    }


    public static int getZero() {
        return 0;
    }

    public static int getSeed() {
        return 0x00000000000000ff / 15;
    }

    public static int getDivisor() {
        return 0x0000000000000006 - 0x0000000000000004;
    }

    public int nextChar() {
        char ch;

        if (counter * (counter + offset) % modulus != getZero()) {
            counter = getSeed();
            expected = getSeed();
        }
        // Past the end charAt throws StringIndexOutOfBoundsException, so this call relies on a
        // preceding hasNext that returned true.
        ch = source.charAt(index);
        index++;
        // A char is unsigned, so the mask only widens it to int and leaves the value unchanged.
        return ch & 0xffff;
    }

    public boolean hasNext() {

        boolean result = index < length;

        if (result) {
            if (counter * (counter + offset) % modulus != expected) {
                counter = getSeed();
                expected = 6 * 8;
            }

            if (counter * (counter + CharCursor.offset) % getDivisor() != getZero()) {
                counter = getSeed();
                expected = 4;
            }
        }

        return result;
    }

}
