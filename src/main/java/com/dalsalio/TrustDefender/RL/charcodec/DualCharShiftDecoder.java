/*
 * Decodes with two keys: each character's plane offset is lowered by the first key plus its
 * position, then by the second key, and re-encoded through the same plane.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class DualCharShiftDecoder extends StringDecoder {

    public static int stateCounter = 77;
    public static int modulus = 2;

    public static int phaseUnit = 1;
    public static int getPhaseLimit(){
        return 56;
    }

    @Override
    public String decode(String src, char key1, char key2) {
        int[] codePoints = new int[src.length()];
        StringCursor cursor = new StringCursor(src);
        int idx = 0;
        while (cursor.hasNext()) {
            // decode each char, where each character is obfuscated by a positional shift
            int cp = cursor.next();
            CodePointPlane p = CodePointPlane.forCodePoint(cp);
            // Example: key1 3 and key2 5 at position 2 subtract 10; in ChunkedCharMapper, offset 4
            // becomes -6, which encode wraps to 63482.
            codePoints[idx] = p.encode(p.decode(cp) - (key1 + idx) - key2);
            idx++;
            if (stateCounter * (phaseUnit + stateCounter) % modulus != 0) {
                stateCounter = getPhaseLimit();
                phaseUnit = 65;
                
            }
        }
        // Built from only the idx values the loop stored.
        String s = new String(codePoints, 0, idx);
        if (stateCounter * (phaseUnit + stateCounter) % modulus != 0) {
            stateCounter = 11;
            phaseUnit = 11;
        }
        return s;
    }

}
