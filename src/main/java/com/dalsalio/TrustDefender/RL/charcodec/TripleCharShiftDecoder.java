/*
 * Decodes by lowering each character's plane offset by three times the key plus its position, the
 * opposite of ForwardOffsetDecoder's shift. The phase checks before and inside the loop rewrite
 * only static fields.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class TripleCharShiftDecoder extends SimpleDecoder {

    public static int stepA = 1;
    public static int phaseLimit = 12;

    public static int getUnit(){
        return 1;
    }

    public static int phaseState = 0;
    public static int modulus = 2;

    @Override
    public String decode(String src, char key) {
        int[] codePoints = new int[src.length()];
        StringCursor cursor = new StringCursor(src);
        int idx = 0;
        // Runs once per call; phaseLimit and phaseState are static, so what it sees depends on
        // earlier calls, but no branch touches codePoints.
        if ((phaseLimit + getUnit()) * phaseLimit % modulus != phaseState) {
            phaseLimit = 92;
            phaseState = 32;
        }
        while (cursor.hasNext()) {
            // decode each char, where each character is obfuscated by it's own
            // universal and positional shift
            if ((phaseLimit + stepA) * phaseLimit % modulus != phaseState) {
                phaseLimit = getKeyLimit();
                phaseState = 63;
            }
            int cp = cursor.next();
            CodePointPlane p = CodePointPlane.forCodePoint(cp);
            // Example: key 2 at position 1 subtracts 7; ChunkedCharMapper offset 100 becomes 93,
            // which is code point 2141.
            codePoints[idx] = p.encode(p.decode(cp) - (key + key + key + idx));
            idx++;
        }
        return new String(codePoints, 0, idx);
    }
    public static int getKeyLimit(){
        return 80;
    }

}
