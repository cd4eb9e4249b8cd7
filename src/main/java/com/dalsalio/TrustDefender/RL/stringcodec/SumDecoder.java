/*
 * Moves each code point forward within its RangeCodec range by key, seed and its zero-based
 * position combined. With the HIGH codec, 0x4E2D at position 1 with key 3 and seed 2 has offset
 * 17965, becomes 17971, and maps to 0x4E33.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class SumDecoder extends TripleArgDecoder {
    @Override
    public String decodeTriple(String encoded, char key, char seed) {
        int len = 0;
        int[] vals = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            RangeCodec codec = RangeCodec.select(codePoint);
            int diffCodePoint = key + len;
            diffCodePoint = diffCodePoint + seed;
            diffCodePoint = codec.toOffset(codePoint) + diffCodePoint;
            vals[len++] = codec.fromOffset(diffCodePoint);
        }
        return new String(vals, 0, len);
    }
}
