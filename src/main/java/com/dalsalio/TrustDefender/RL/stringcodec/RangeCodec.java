/*
 * Splits code points into three ranges by bit masks and gives each range one shared codec that
 * converts between code points and offsets within it.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

abstract public class RangeCodec {
    public static final RangeCodec LOW = new ByteRadixMapper();
    public static final RangeCodec MID = new WideRadixMapper();
    public static final RangeCodec HIGH = new WideRangeCodec();

    public abstract boolean inRange(int codePoint);

    public abstract int toOffset(int codePoint);

    public abstract int getSpan();

    public abstract int fromOffset(int encoded);

    /**
     * Masks are checked in order: 0x41 has no bits in 0xF800 or 0x780 and goes to LOW, 0x3B1 hits
     * 0x780 and goes to MID, and 0x4E2D hits 0xF800 and goes to HIGH. Zero goes to MID before any
     * mask is checked.
     */
    public static RangeCodec select(int codePoint) {
        if (codePoint == 0) return MID;
        if ((codePoint & 0xF800) != 0) return HIGH;
        if ((codePoint & 0x780) != 0) return MID;
        return LOW;
    }
}
