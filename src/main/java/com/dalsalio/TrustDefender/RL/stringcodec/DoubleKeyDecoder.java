/*
 * Reverses a keyed shift by converting each code point to an offset with the RangeCodec for its
 * range. It subtracts twice the key plus the character's zero-based position, then maps the result
 * back within that same codec's range.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class DoubleKeyDecoder extends KeyedDecoder2 {
    @Override
    public String decodeKeyed(String encoded, char key) {
        int len = 0;
        int[] vals = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            RangeCodec codec = RangeCodec.select(codePoint);
            int diffCodePoint = key + key;
            diffCodePoint = diffCodePoint + len;
            diffCodePoint = codec.toOffset(codePoint) - diffCodePoint;
            vals[len++] = codec.fromOffset(diffCodePoint);
        }
        return new String(vals, 0, len);
    }
}
