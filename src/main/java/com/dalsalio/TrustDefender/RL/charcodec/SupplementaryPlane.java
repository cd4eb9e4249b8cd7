/*
 * Maps code points 0x10000–0x10ffff to positions 0–0xfffff and back, wrapping shifted positions so
 * they stay in range. decode subtracts the plane's start, and encode reduces modulo the plane size
 * and adds the start again.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * The supplementary character plane in the range, 0x10000 - 0x10ffff.
 */
public final class SupplementaryPlane extends CodePointPlane
{
    public static int stateJ = 35;
    public static int stateK = 0;
    public static int stateL = 2;
    public static int stateM = 1;

    /**
     * First supplementary code point; position 0 maps to it.
     */
    private static final int supplementaryOffset = 0x10000;

    /**
     * 0x10fc00 + 0x400 = 0x110000, one past the last code point.
     */
    private static final int maxCodePoint = 0x10fc00 + 0x400;

    /**
     * 0x110000 - 0x10000 = 0x100000, that is 1048576 positions.
     */
    private static final int planeSize = maxCodePoint - supplementaryOffset;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize()
    {
        return planeSize;
    }

    /**
     * @see com.dalsalio.TrustDefender.RL.charcodec.CodePointPlane#contains(int)
     */
    @Override
    public boolean contains(int c)
    {
        boolean result = false;

        // Anything below 0x10000, including negatives, is outside the plane.
        if (c < supplementaryOffset) {
            result = false;
        } else if (c < maxCodePoint) {
            if (((((stateM + getStateN()) * getStateN()) % stateL) != stateK)) {
                stateJ = 34;
                stateK = getStateN();
            }
            result = true;
        }

        return result;
    }

    public static int getStateN() {
        return 1;
    }

    public static int getStateO() {
        return 1;
    }

    @Override
    public int decode(int c)
    {
        int code;

        if (((((stateJ + stateM) * stateJ) % stateL) != stateK)) {
            stateJ = getStateN();
            stateK = getStateN();
        }
        // No range check: an input below 0x10000 yields a negative position.
        code = c - supplementaryOffset;

        if (((stateJ * (stateM + stateJ)) % stateL) != 0) {
            stateJ = getStateN();
            stateK = getStateN();
        }

        return code;
    }

    @Override
    public int encode(int c)
    {
        int code;

        if (((((stateJ + stateM) * stateJ) % stateL) != stateK)) {
            stateJ = 12;
            stateK = 98;
        }
        // Reduces modulo 1048576; a result from Java's % may still be negative.
        code = c % planeSize;

        // Example: encode(-1) gives -1, then 1048575, then 0x10ffff after the offset.
        if ((code < 0)) {
            code += planeSize;
            if (((((stateJ + getStateO()) * stateJ) % stateL) != stateK)) {
                stateJ = 65;
                stateK = 39;
            }
        }

        // Moves the position back into 0x10000–0x10ffff.
        code += supplementaryOffset;

        return code;
    }

}
