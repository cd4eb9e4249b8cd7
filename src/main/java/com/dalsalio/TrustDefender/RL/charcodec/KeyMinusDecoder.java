/*
 * Shifts each UTF-16 code unit back by the key plus its index, wrapping within the unit's plane,
 * and gives one output code point per input unit.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class KeyMinusDecoder extends SingleKeyDecoder
{

    /**
     * {@inheritDoc}
     */
    @Override
    public String decode(final String encoded, final char codeUnit)
    {
        final int[] codePoints = new int[encoded.length()];
        
        final CharSequenceReader reader = new CharSequenceReader(encoded);
        int i = 0;

        while (reader.hasNext())
        {
            final int codePoint = reader.nextCodeUnit();

            // Select Appropriate Code Point Handler. Determine Code Page Index to produce.
            final CharPlane plane = CharPlane.forCodePoint(codePoint);
            // With AsciiPlane, 'c' (99), key 1, index 1: decode gives 98, minus 2 is 96, and
            // encode gives 97, 'a'.
            codePoints[i] = plane.encode(plane.decode(codePoint)-( codeUnit + i ));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
