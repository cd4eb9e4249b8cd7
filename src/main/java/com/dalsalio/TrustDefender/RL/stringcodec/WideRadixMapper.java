/*
 * Maps code point 0 to offset 0 and 128..2047 to offsets 1..1920, and back modulo 1921, so shifted
 * offsets wrap within that set and skip 1..127.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class WideRadixMapper extends RangeCodec {
    private static final int RANGE_END_WIDE = 2048;
    private static final int PIVOT = 127;
    private static final int MODULUS_WIDE = 1921;

    @Override
    public int getSpan() {
        return 1921;
    }

    // Accepts 0 and 128..2047.
    @Override
    public boolean inRange(int value) {
        boolean result;
        decided: {
            if (value >= 0) {
                excluded: {
                    // Positive values below 128 leave this block and fall through to false; 0
                    // skips the test and is accepted.
                    if (value > 0) {
                        try {
                            if (value < 128) {
                                break excluded;
                            }
                        } catch (Exception e) {
                            throw e;
                        }
                    }

                    if (value < 2048) {
                        result = true;
                        break decided;
                    }
                }
            }

            result = false;
        }

        boolean matches = result;
        return matches;
    }

    @Override
    public int toOffset(int value) {
        // 0 is special-cased; 128 maps to 1 and 2047 to 1920.
        return value == 0 ? 0 : value - 127;
    }

    @Override
    public int fromOffset(int offset) {
        // An offset that wraps to 0, such as 1921, returns code point 0; -5 becomes 1916 and
        // returns 2043.
        offset %= 1921;
        if (offset == 0) {
            offset = 0;
        } else {
            if (offset < 0) {
                offset += 1921;
            }

            offset += 127;
        }

        return offset;
    }
}
