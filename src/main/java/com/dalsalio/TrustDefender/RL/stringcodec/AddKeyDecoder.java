/*
 * Decodes text unit by unit: each UTF-16 unit becomes an offset in the codec chosen for it, is
 * shifted up, and is mapped back through that codec.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class AddKeyDecoder extends KeyedDecoder2 {
    @Override
    public String decodeKeyed(String encoded, char key) {
        int[] codePoints = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int count = 0;

        int decoded;
        for(int codePoint = 0; reader.hasNext(); count++) {
            codePoint = reader.nextChar();
            RangeCodec codec = RangeCodec.select(codePoint);
            int offset = codec.toOffset(codePoint);
            // The shift is twice the key plus the index; with ByteRadixMapper, key 1 and unit 65
            // at index 0 give offset 64 + 2, which decodes to 67.
            int shift = key + key;
            shift += count;
            offset += shift;

            try {
                decoded = codec.fromOffset(offset);
                codePoints[count] = decoded;
            } catch (Exception e) {
                throw e;
            }
        }

        return new String(codePoints, 0, count);
    }
}
