/*
 * Decodes a string one code point at a time. Each code point gets a plane mapper, which turns it
 * into an offset within its plane. The offset grows by twice the seed argument plus the code
 * point's position, and the mapper turns the sum back into a code point. The static fields are
 * used only by the guard checks, which may rewrite them but never feed the decoded value.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.RL.charcodec.StringCursor;

public class FourthStep extends StringDecoder {

    @Override
    public String decode(String encoded, char seed) {
        int[] cps = new int[encoded.length()];
        StringCursor it = new StringCursor(encoded);
        // FourthStep.seed here is the static field, while the bare seed used later is the char
        // parameter. With the starting values, (1 + 72) * 72 % 2 is 0, which equals expected, so
        // this branch is skipped.
        if  (
                (
                        counter +
                                FourthStep.seed
                ) *
                        FourthStep.seed % modulus !=
                        expected
        ) {
            FourthStep.seed = 58;
            expected = 70;
        }
        int i = 0;
        while (it.hasNext()) {
            int cp = it.next();

            PlaneMapper pm = PlaneMapper.forCodePoint(cp);

            if  (
                    (
                            counter +
                                    FourthStep.seed
                    ) *
                            FourthStep.seed % getDivisor() !=
                            expected
            ) {
                FourthStep.seed = 83;
                expected = 89;
            }
            // With seed 10 at index 3, the offset grows by 10 + 10 + 3 = 23; bringing a sum past
            // the plane's end back into range is left to the mapper's toCodePoint.
            cps[i] = pm.toCodePoint(pm.toOffset(cp) + (seed + seed + i));
            i++;
        }
        // The array is sized by UTF-16 length, so only the first i entries hold decoded code
        // points.
        return new String(cps, 0, i);
    }

    public static int getDivisor() {
        return 2;
    }

    public static int expected = 0;
    public static int modulus = 2;
    public static int seed = 72;
    public static int counter = 1;
}
