/*
 * Decodes by lowering each character's plane offset by twice the key plus its position, the
 * opposite of the forward shift in DoubleCharForwardDecoder.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public class ReverseOffsetDecoder extends SimpleDecoder {

    public static int unitStep = 1;
    public static int scratchValue = 0;
    public static int altDivisor = 2;
    public static int getOffsetBase() {
        return 20;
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
            // Example: key 5 at position 3 subtracts 13; with ChunkedCharMapper, 2048 (offset 0)
            // wraps to 65523.
            codePoints[idx] = p.encode(p.decode(cp) - (key + key + idx));
            idx++;
        }
        return new String(codePoints, 0, idx);
    }

}
