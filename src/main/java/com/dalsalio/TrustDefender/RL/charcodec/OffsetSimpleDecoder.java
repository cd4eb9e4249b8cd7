/*
 * Decodes a string with one key character by shifting each UTF-16 unit, within its own plane, down
 * by the key plus the unit's index. Each unit gets its plane from CodePointPlane.forCodePoint,
 * then goes through that plane's decode, shift and encode.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * A decoder which shifts each character within its plane by {@code -(base + index)}.
 */
public class OffsetSimpleDecoder extends SimpleDecoder
{
    public static int stateF = 80;
    public static int stateG = 1;
    public static int stateH = 2;
    public static int stateI = 0;

    /**
     * @see SimpleDecoder#decode(String, char)
     */
    @Override
    public String decode(String in, char base)
    {
        // One slot per UTF-16 unit, since the cursor returns exactly one value per char.
        int chars[] = new int[in.length()];
        StringCursor cursor = new StringCursor(in);
        int index = 0;

        while (cursor.hasNext())
        {
            int c = cursor.next();
            CodePointPlane codec = CodePointPlane.forCodePoint(c);

            if (((((stateF + stateG) * stateF) % stateH) != stateI)) {
                stateF = 84;
                stateI = 59;
            }

            int code = codec.decode(c);
            // Example: 0x100 with base 1 at index 0 decodes to 129, shifts to 128 and encodes to
            // 255.
            code = code - base - index;
            code = codec.encode(code);
            chars[index++] = code;
        }

        return new String(chars, 0, index);
    }

    public static int getStateJ() {
        return 1;
    }

    public static int getStateK() {
        return 32;
    }

}
