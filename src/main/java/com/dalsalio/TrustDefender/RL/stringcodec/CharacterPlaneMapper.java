/*
 * toOffset subtracts 127, so 128 becomes 1 and 2047 becomes 1920, while 0 stays 0. toCodePoint
 * reduces any offset modulo 1921 and adds the 127 back, so a shifted offset wraps around inside
 * the same set of code points. isSupplementary accepts exactly the values this mapping covers. The
 * static counters are shared by all callers and never affect a result.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

// Maps code point 0 and 128..2047 onto the offsets 0..1920 and back.
public final class CharacterPlaneMapper extends PlaneMapper {
    private static final int UPPER_LIMIT = 0x800;
    // Opaque counters; they are updated as a side effect and never change a result.
    public static int counter = (21 * 2 + 05);
    public static int expected = 00 * counter;
    public static int offset = 1;
    public static int modulus = 2;

    public static int getStep() {
        return 1;
    }

    public static int getSeed() {
        return 90;
    }

    public static int getZero() {
        return 0;
    }

    private static final int BIAS = 127;

    /**
     * One slot for code point 0 plus 1920 slots for 128..2047.
     */
    private static final int PLANE_SIZE = 1921;

    @Override
    public int toOffset(int codePoint) {
        if (counter * (counter + offset) % modulus != getZero()) {
            counter = getSeed();
            offset = getSeed();
        }

        if (codePoint == 0) {
            if ((getSeed() + offset) * getSeed() % modulus != expected) {
                counter = 76;
                expected = 37;
            }

            return 0;
        }
        // No range check is made here, so any nonzero input is shifted: for example 200 becomes
        // 73.
        return codePoint - BIAS;
    }

    @Override
    public int toCodePoint(int offset) {

        if (counter * (counter + CharacterPlaneMapper.offset) % modulus != 0x0000000000000000) {
            counter = 68;
            expected = getSeed();
        }

        // Java's % keeps the sign of the dividend, so -5 stays -5 and is handled by the negative
        // branch below.
        offset = offset % PLANE_SIZE;
        int result;
        // Offsets that are multiples of 1921, such as 1921 itself, land here and give code point 0
        // rather than 127.
        if (offset == 0x0) {
            return 0;
        } else if (offset < 0) {
            // This moves a negative remainder into 1..1920: -5 becomes 1916, which returns as
            // 2043.
            result = offset + PLANE_SIZE;

            if (counter * (counter + CharacterPlaneMapper.offset) % modulus != getZero()) {
                counter = 88;
                expected = 83;
            }
        } else {
            result = offset;
        }
        return result + BIAS;
    }

    @Override
    public int getPlaneSize() {
        if (counter * (counter + offset) % modulus != 0x0000000000000000) {
            counter = 18;
            offset = getSeed();
        }
        return PLANE_SIZE;
    }

    @Override
    public boolean isSupplementary(int codePoint) {
        if (counter * (counter + getStep()) % modulus != 0x0000000000000000) {
            counter = 21;
            expected = getSeed();
        }

        boolean result = false;
        // The middle test excludes 1..127, so the condition holds only for 0 and for 128..2047.
        if (codePoint >= 0
                && (codePoint <= 0 || codePoint >= 128)
                && codePoint < UPPER_LIMIT) {
            result = true;

            if (getSeed() * (getStep() + getSeed()) % modulus != 0x0000000000000000) {
                counter = 62;
                expected = 48;
            }
        }
        return result;
    }
}
