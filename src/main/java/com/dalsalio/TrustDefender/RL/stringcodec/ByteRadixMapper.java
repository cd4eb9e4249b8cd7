/*
 * Maps code points 1..127 to offsets 0..126 and back, wrapping offsets modulo 127 so that any
 * shift stays in range.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class ByteRadixMapper extends RangeCodec {
    private static final int RANGE_END = 128;
    private static final int MODULUS = 127;
    private static final int MIN_INDEX = 1;

    @Override
    public int getSpan() {
        return 127;
    }

    @Override
    public boolean inRange(int value) {
        return value >= 1 && value < 128;
    }

    @Override
    public int toOffset(int value) {
        return value - 1;
    }

    @Override
    public int fromOffset(int offset) {
        // Java's % keeps the dividend's sign, so -3 stays -3, becomes 124 and returns 125.
        offset %= 127;
        if (offset < 0) {
            offset += 127;
        }

        offset = offset + 1;
        return offset;
    }
}
