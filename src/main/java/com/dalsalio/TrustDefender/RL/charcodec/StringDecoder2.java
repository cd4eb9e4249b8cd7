/*
 * Shifts each value from a StringCursor forward by both keys plus its index, wrapping within its
 * CodePointPlane, and collects one output code point per value. Before and after each step it
 * tests the public static state fields, which all instances share.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class StringDecoder2 extends StringDecoder
{
    public static int MODULUS = 2;
    public static int stateC;
    public static int stateB = 1;
    public static int stateA = 38;

    public static int getSeedB()
    {
        return 44;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String decode(final String encoded, final char codeUnitA, final char codeUnitB)
    {
        final int[] codePoints = new int[encoded.length()];
        final StringCursor cursor = new StringCursor(encoded);
        int i = 0;

        while (cursor.hasNext())
        {
            // State checks that never change the decoded result.
            int current = stateA;
            // At the starting values the product is 39 * 38 = 1482, which is even, so the
            // remainder 0 equals stateC's default of 0 and no field is reassigned.
            if ((stateB + current) * current % MODULUS != stateC)
            {
                stateA = 76;
                stateC = getSeedB();
            }

            final int codePoint = cursor.next();
            final CodePointPlane plane = CodePointPlane.forCodePoint(codePoint);
            codePoints[i] = plane.encode(plane.decode(codePoint) + (codeUnitA + i) + codeUnitB);
            i++;

            current = stateA;
            if ((stateB + current) * current % MODULUS != stateC)
            {
                stateA = getSeedB();
                stateC = 61;
            }
        }
        return new String(codePoints, 0, i);
    }
}
