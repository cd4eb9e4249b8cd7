/*
 * Decodes each unit through its chosen codec, moving its offset down by key, index and extraKey
 * together before mapping back.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class SubtractTwoKeyDecoder extends TripleArgDecoder {
    @Override
    public String decodeTriple(String encoded, char key, char extraKey) {
        int[] codePoints = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int count = 0;

        int decoded;
        for(int codePoint = 0; reader.hasNext(); count++) {
            codePoint = reader.nextChar();
            RangeCodec codec = RangeCodec.select(codePoint);
            int offset = codec.toOffset(codePoint);
            int shifted = key + count;
            shifted = offset - shifted;
            // With ByteRadixMapper, unit 1 (offset 0), key 1, extraKey 1 and index 0 give -2,
            // which wraps to 125 and decodes to 126.
            shifted -= extraKey;

            try {
                decoded = codec.fromOffset(shifted);
                codePoints[count] = decoded;
            } catch (Exception e) {
                throw e;
            }
        }

        return new String(codePoints, 0, count);
    }
}
