/*
 * Decodes by raising each character's plane offset by three times the key plus its position, the
 * opposite direction of TripleCharShiftDecoder; the static state checks in the loop do not affect
 * the output.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class ForwardOffsetDecoder extends SimpleDecoder {

    public static int getUnit(){
        return 1;
    }
    public static int offsetState = 40;
    public static int unitStep = 1;
    public static int checkValue = 0;

    public static int modulus = 2;
    public static int getOffsetLimit() {
        return 38;
    }

    @Override
    public String decode(String src, char key) {
        int[] codePoints = new int[src.length()];
        StringCursor cursor = new StringCursor(src);
        int idx = 0;
        while (cursor.hasNext()) {
            // decode each char
            int cp = cursor.next();
            CodePointPlane p = CodePointPlane.forCodePoint(cp);
            // Example: key 10 at position 4 adds 34; with ChunkedCharMapper, code point 65530
            // (offset 63482) becomes offset 63516, which wraps to 28 and gives 2076.
            codePoints[idx] = p.encode(p.decode(cp) + (key + key + key + idx));
            // taken before offsetState may change below
            int shiftedState = offsetState + getUnit();
            if ((offsetState + unitStep) * offsetState % modulus != checkValue) {
                offsetState = getOffsetLimit();
                checkValue = 24;
            }
            if (shiftedState * offsetState % modulus != checkValue) {
                offsetState = getOffsetLimit();
                checkValue = getOffsetLimit();
            }
            idx++;
        }
        // Only the first idx entries of the array are used.
        return new String(codePoints, 0, idx);
    }

}
