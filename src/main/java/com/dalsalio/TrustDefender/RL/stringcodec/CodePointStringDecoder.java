/*
 * Decodes a string per character: each value is shifted forward within the RangeCodec range it
 * falls in by three times key plus its position, e.g. key 1 gives 3, then 4.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class CodePointStringDecoder extends KeyedDecoder2 {
    @Override
    public String decodeKeyed(String encoded, char key) {
        int[] codePoints = new int[encoded.length()];
        CharReader reader = new CharReader(encoded);
        int i = 0;
        while (reader.hasNext()) {
            int j = reader.nextChar();
            RangeCodec codec = RangeCodec.select(j);
            codePoints[i] = codec.fromOffset(codec.toOffset(j) + (key + key + key + i));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
