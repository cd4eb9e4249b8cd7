/*
 * Codec for code points 2048 through 65535, where offsets are measured from 2048. fromOffset wraps
 * any int back into that range using the span of 63488.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class WideRangeCodec extends RangeCodec {

    private static final int MIN_WIDE = 2048;
    private static final int MAX_WIDE = 65536;
    private static final int SPAN = MAX_WIDE - MIN_WIDE;

    private static int floorMod(int x, int y) {
        int r = x % y;
        // a negative remainder is moved up by one divisor
        return r < 0 ? r + y : r;
    }

    @Override
    public boolean inRange(int codePoint) {
        if (codePoint < MIN_WIDE) {
            return false;
        } else if (codePoint < MAX_WIDE) {
            return true;
        }
        return false;
    }

    @Override
    public int toOffset(int codePoint) {
        // No range check is made, so a code point below 2048 gives a negative offset.
        int offset = codePoint - MIN_WIDE;
        return offset;
    }

    @Override
    public int getSpan() {
        return SPAN;
    }

    @Override
    public int fromOffset(int offset) {
        // Offset -1 wraps to 63487 and gives 65535; offset 63488 wraps to 0 and gives 2048.
        int codePoint = floorMod(offset, SPAN) + MIN_WIDE;
        return codePoint;
    }
}
