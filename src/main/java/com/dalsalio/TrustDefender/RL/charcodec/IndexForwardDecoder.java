/*
 * Decodes by raising each character's plane offset by the key plus its position, re-encoding it
 * through the plane it came from.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class IndexForwardDecoder extends SimpleDecoder {

    public static int unitStep = 1;
    public static int modulus = 2;
    public static int stateValue = 0;

    public static int getPhaseLimit() {
        return 89;
    }

    @Override
    public String decode(String src, char key) {
        int[] codePoints = new int[src.length()];
        StringCursor cursor = new StringCursor(src);
        int idx = 0;
        // Runs once before the loop; it only rewrites stateValue and leaves the decoding
        // unchanged.
        if ((getPhaseLimit() + unitStep) * getPhaseLimit() % modulus != stateValue) {
            stateValue = 35;
        }
        while (cursor.hasNext()) {
            // decode each char
            int cp = cursor.next();
            CodePointPlane p = CodePointPlane.forCodePoint(cp);
            // Example: key 7 shifts position 0 by 7 and position 3 by 10.
            codePoints[idx] = p.encode(p.decode(cp) + (key + idx));
            idx++;
        }
        return new String(codePoints, 0, idx);
    }

}
