/*
 * Shifts each UTF-16 code unit back by the first key plus its index, then back by the second key,
 * wrapping within the unit's plane, one code point per unit.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class TwoKeyMinusDecoder extends StringDecoder
{
    /**
     * {@inheritDoc}
     */
    @Override
    public String decode(final String encoded, final char codeUnitA, final char codeUnitB)
    {
        // Sized to the input length because exactly one code point is written per code unit; the
        // result uses the first i entries.
        final int[] codePoints = new int[encoded.length()];
        final CharSequenceReader reader = new CharSequenceReader(encoded);
        int i = 0;

        while (reader.hasNext())
        {
            final int codePoint = reader.nextCodeUnit();

            // Select Appropriate Code Point Handler. Determine Code Page Index to produce.
            final CharPlane plane = CharPlane.forCodePoint(codePoint);
            codePoints[i] = plane.encode(plane.decode(codePoint) - (codeUnitA + i) - codeUnitB);
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
