/*
 * Decodes a string by moving each code point forward within the range of the PlaneMapper chosen
 * for it. The amount is rotation plus forwardBackward plus the character's zero-based position.
 * The static fields are rewritten inside the loop but never enter the computed code point.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class SixCodeDecoder extends Decoder {
    public static int first = 1; public static int cursor;
    public static int divisor = 2; public static int offset = 24;

    public static int getSixtyNine() {
        return 69;
    }

    @Override
    public String decode(String toDecode, char rotation, char forwardBackward){
        int[] codestoDecodeArray = null;
        try {
            codestoDecodeArray = new int[toDecode.length()];
            int len = 0;
            CharReader codePointReader = new CharReader(toDecode);
            while (codePointReader.hasNext()){
                int cp = codePointReader.nextChar();
                PlaneMapper planeMapper = PlaneMapper.forCodePoint(cp);
                // This local offset hides the static field of the same name, which is why the
                // block below qualifies that field with the class name.
                int offset = planeMapper.toOffset(cp);

                if (getSixtyNine() * (getSixtyNine() + first) % divisor != 0) {
                    if ((first + SixCodeDecoder.offset) * SixCodeDecoder.offset % divisor != cursor) {
                        SixCodeDecoder.offset = 29; cursor = getSixtyNine();
                    }
                    first = 52;
                }

                // If the mapper is AsciiMapper, then 'A' (offset 64) with rotation 2, position 0
                // and forwardBackward 1 gives 67, which toCodePoint turns into 68 ('D').
                int newCp = offset + (rotation + len) + forwardBackward;
                codestoDecodeArray[len++] = planeMapper.toCodePoint(newCp);
            }
            return new String(codestoDecodeArray, 0, len);
        } catch (Exception localException) {
            throw localException;
        }
    }
}
