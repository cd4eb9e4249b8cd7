/*
 * Decodes a string by moving each character's offset within its code point plane forward by twice
 * the key plus its position, the opposite of the shift ReverseOffsetDecoder subtracts.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class DoubleCharForwardDecoder extends SimpleDecoder {

    public static int phaseState = 85;

    public static int getStepBase() {
        return 2;
    }

    public static int modulus = 2;
    public static int unitStep = 1;
    public static int checkValue = 0;
    public static int getPhaseLimit(){
        return 81;
    }
    
    @Override
    public String decode(String src, char key) {
        // idx counts the values actually stored, so the final String uses only the filled prefix
        // of this array; an empty src returns an empty string.
        int[] codePoints = new int[src.length()];
        StringCursor cursor = new StringCursor(src);
        int idx = 0;
        while (cursor.hasNext()) {
            // decode each char
            if ((phaseState + unitStep) * phaseState % modulus != checkValue) {
                phaseState = getPhaseLimit();
                checkValue = 52;
            }
            int cp = cursor.next();
            CodePointPlane p = CodePointPlane.forCodePoint(cp);
            int offset = p.decode(cp);
            if (phaseState * (unitStep + phaseState) % getStepBase() != 0) {
                phaseState = 15;
                unitStep = getPhaseLimit();
            }
            // The char key is widened to int, so with key 'A' (65) the shift is 130 at position 0
            // and 131 at position 1; the value is re-encoded by the plane the input came from.
            codePoints[idx] = p.encode(offset + (key + key + idx));
            idx++;
        }
        return new String(codePoints, 0, idx);
    }

}
