/*
 * Shifts each UTF-16 code unit back by three times the key plus its index, wrapping within the
 * unit's plane, and gives one output code point per input unit.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class TripleKeyMinusDecoder extends SingleKeyDecoder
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
            // The sum uses int arithmetic, so three times a large char key does not wrap at 16
            // bits; the remainder in encode does all the wrapping.
            codePoints[i] = plane.encode(plane.decode(codePoint) - (codeUnit + codeUnit + codeUnit + i));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
