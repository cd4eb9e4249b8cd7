/*
 * Maps 0 and 0x80..0x7FF to offsets and back, so a shifted value stays in that set; 0 maps to 0 in
 * both directions.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public final class TwoBytePlane extends CharPlane
{
    private static final int LIMIT = 0x800;
    private static final int OFFSET = 0x7f;
    private static final int PERIOD = 0x781;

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
        int code = i % PERIOD;

        // A remainder of zero, as from 0, 1921 or -1921, returns 0 instead of a value in
        // 0x80..0x7FF. An input of 1 gives 0x80, and 1920 gives 0x7FF.
        if (code == 0x0)
        {
            return 0x0;
        }

        if (code < 0x0)
        {
            code += PERIOD;
        }

        code += OFFSET;
        return code;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int decode(final int i)
    {
        return i == 0x0 ? 0x0 : i - OFFSET;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final int i)
    {
        return i >= 0x0
            && (i <= 0x0 || i >= 0x80)
            && i < TwoBytePlane.LIMIT;
    }
}
