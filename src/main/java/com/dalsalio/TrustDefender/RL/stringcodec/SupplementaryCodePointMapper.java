/*
 * Maps supplementary code points (65536 up to 1114111) to offsets from 0, and back with
 * wrap-around.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/**
 * Range codec for Unicode supplementary code points
 *
 */
public final class SupplementaryCodePointMapper extends RangeCodec
{
    private static final int MIN_SUPPLEMENTARY = Character.MIN_CODE_POINT + Character.MIN_SUPPLEMENTARY_CODE_POINT;
    /**
     * Exclusive upper bound; PLANE_SIZE is 1114112 - 65536 = 1048576.
     */
    private static final int MAX_CODE_POINT = Character.MAX_CODE_POINT + 1;
    private static final int PLANE_SIZE = Character.MAX_CODE_POINT + 1 - MIN_SUPPLEMENTARY;

    @Override
    public final boolean inRange(final int codePoint)
    {
        return codePoint >= MIN_SUPPLEMENTARY && codePoint < MAX_CODE_POINT;
    }
    @Override
    public final int toOffset(final int codePoint)
    {
        return codePoint - MIN_SUPPLEMENTARY;
    }
    @Override
    public final int fromOffset(final int offset)
    {
        // Java's % keeps the dividend's sign, so a negative remainder is lifted: offset -1 becomes
        // 1048575, giving 1114111.
        int i = offset % PLANE_SIZE;
        if (i < 0)
            i += PLANE_SIZE;
        return MIN_SUPPLEMENTARY + i;
    }
    @Override
    public final int getSpan()
    {
        return PLANE_SIZE;
    }
}
