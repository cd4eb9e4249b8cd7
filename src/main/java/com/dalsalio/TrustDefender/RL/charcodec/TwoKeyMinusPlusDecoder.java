/*
 * Shifts each UTF-16 code unit back by the first key plus its index and forward by the second key,
 * wrapping within the unit's plane, one code point per unit.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class TwoKeyMinusPlusDecoder extends StringDecoder
{

    /**
     * {@inheritDoc}
     */
    @Override
    public String decode(final String encoded, final char codeUnitA, final char codeUnitB)
    {
        final int[] codePoints = new int[encoded.length()];
        final CharSequenceReader reader = new CharSequenceReader(encoded);
        int i = 0;

        while (reader.hasNext())
        {
            final int codePoint = reader.nextCodeUnit();

            // Select Appropriate Code Point Handler.
            // Determine Code Page Index to produce.
            final CharPlane plane = CharPlane.forCodePoint(codePoint);
            // With AsciiPlane, key A 2, key B 5, index 0 and 'a' (97): decode gives 96, and 96 - 2
            // + 5 = 99, which encodes as 100, 'd'.
            codePoints[i] = plane.encode(plane.decode(codePoint) - (codeUnitA + i) + codeUnitB);
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
