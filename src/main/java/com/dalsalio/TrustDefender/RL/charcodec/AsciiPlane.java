package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * This class represents a plane of 7-bit Unicode characters, otherwise known as the ASCII
 * Range {@code (U+0001..U+007F)}.
 */
public final class AsciiPlane extends CharPlane
{
    private static final int UPPER_BOUND = 0x80;
    private static final int PERIOD = 0x7f;
    private static final int FIRST = 0x1;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getModulus()
    {
        return PERIOD;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int encode(final int i)
    {
        // Java's % keeps the sign of the dividend, so negative inputs need PERIOD added. For
        // example, -1 becomes 126, then 127.
        int code = i % PERIOD;
        if (code < 0x0)
        {
            code += PERIOD;
        }
        // Shifts 0..126 up to 1..127, so this encode never yields 0.
        code++;
        return code;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int decode(final int i)
    {
        // decode(1) is 0, and encode(0) is 1 again.
        return i - FIRST;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final int i)
    {
        // Zero is excluded. Only 1..127 belong here.
        return i >= 0x1 && i < AsciiPlane.UPPER_BOUND;
    }
}
