/*
 * Shifts each UTF-16 code unit forward by twice the key plus its index, wrapping within the unit's
 * plane, and gives one output code point per input unit.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class DoubleKeyPlusDecoder extends SingleKeyDecoder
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

            // Select Appropriate Code Point Handler.
            // Determine Code Page Index to produce.
            final CharPlane plane = CharPlane.forCodePoint(codePoint);
            // With AsciiPlane, 'a' (97), key 1, index 0: decode gives 96, plus 2 is 98, and encode
            // gives 99, 'c'.
            codePoints[i] = plane.encode(plane.decode(codePoint) + (codeUnit + codeUnit + i));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
