/*
 * Decodes a string by shifting each code point forward within its plane by the seed argument plus
 * its position. The plane mapper chosen for each code point gives its offset, the shift is added,
 * and the mapper turns the sum back into a code point. stateA, stateB, counter and modulus are
 * static, shared across calls, and touched only by the guard checks, which do not affect the
 * decoded code points.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.RL.charcodec.StringCursor;

public class ThirdStep extends StringDecoder {

    @Override
    public String decode(String encoded, char seed) {
        int length = encoded.length();
        int[] cps = new int[length];
        StringCursor it = new StringCursor(encoded);
        int i = 0;
        while (it.hasNext()) {
            int cp = it.next();

            // With the starting values, 82 * (1 + 82) % 2 is 0, so this reset is skipped; if it
            // did run, counter would also become 58.
            if  (
                    stateA * (counter + stateA) % modulus != 0
            ) {
                stateA = getSeed();
                counter = getSeed();
            }
            PlaneMapper pm = PlaneMapper.forCodePoint(cp);
            int offset = pm.toOffset(cp);
            // The shift grows by one per code point: seed 5 gives shifts of 5, 6 and 7 for the
            // first three.
            int shift = seed + i;
            if  (
                    (
                            counter +
                                    stateA
                    ) *
                            stateA % modulus != stateB
            ) {
                stateA = getSeed();
                stateB = 54;
            }
            cps[i] = pm.toCodePoint(offset + shift);
            i++;
        }
        // Builds the string from the filled prefix only; new String throws
        // IllegalArgumentException if a mapper returned an invalid code point.
        return new String(cps, 0, i);
    }

    public static int stateA = 82;
    public static int stateB = 0;

    public static int modulus = 2;

    public static int getSeed() {
        return 58;
    }

    public static int counter = 1;
}
