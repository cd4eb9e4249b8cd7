/*
 * Decodes a string by moving each code point backward within its plane. The plane mapper chosen
 * for each code point gives its offset, which is reduced by three times the seed argument plus the
 * position and then mapped back. The static fields and getters serve only the guard checks in the
 * loop, which may rewrite stateA and stateB but never touch the output.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.RL.charcodec.StringCursor;

public class SecondStep extends StringDecoder {

    @Override
    public String decode(String encoded, char seed) {
        int[] cps = new int[encoded.length()];
        StringCursor it = new StringCursor(encoded);
        int i = 0;
        while (it.hasNext()) {
            if  (
                    stateA * (getStepValue() + stateA) %
                            modulus != 0
            ) {
                stateA = 31;
                stateB = 78;
            }
            int cp = it.next();
            PlaneMapper pm = PlaneMapper.forCodePoint(cp);
            // With seed 2 at index 1, the offset drops by 2 + 2 + 2 + 1 = 7. A negative result
            // relies on the mapper's toCodePoint to bring it back into range, as HighPlaneMapper
            // does with its positive modulo.
            cps[i] = pm.toCodePoint(pm.toOffset(cp) - (seed + seed + seed + i));

            if  (
                    stateA * (offsetA + stateA) % modulus !=
                            stateB
            ) {
                stateA = getStateValue();
                stateB = getStateValue();
            }
            i++;
        }
        // Only the first i entries are filled, since the array is sized by UTF-16 length.
        return new String(cps, 0, i);
    }

    public static int getStateValue() {
        return 80;
    }

    public static int stateA = 89;
    public static int stateB = 0;
    public static int modulus = 2;

    public static int getStepValue() {
        return 1;
    }

    public static int offsetA = 1;
}
