/*
 * Decodes a string with two key characters by shifting each UTF-16 unit within its plane by delta
 * minus base minus its index. The plane comes from CodePointPlane.forCodePoint, and the shifted
 * position is wrapped back into that plane by encode.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * A decoder which shifts each character within its plane by {@code delta - (base + index)}.
 */
public class OffsetStringDecoder extends StringDecoder
{
    public static int stateA = 68;
    public static int stateB = 1;
    public static int stateC = 2;
    public static int stateD = 0;

    /**
     * @see com.dalsalio.TrustDefender.RL.charcodec.StringDecoder#decode(String, char, char)
     */
    @Override
    public String decode(String in, char base, char delta)
    {
        // Sized to the char count; count advances once per unit.
        int[] chars = new int[in.length()];
        StringCursor cursor = new StringCursor(in);
        int count = 0;

        while (cursor.hasNext())
        {
            int c = cursor.next();
            CodePointPlane codec = CodePointPlane.forCodePoint(c);

            c = codec.decode(c);

            if (((((stateA + stateB) * stateA) % stateC) != stateD)) {
                stateA = 86;
                stateD = 13;

                if (((((getStateE() + stateB) * getStateE()) % stateC) != stateD)) {
                    stateA = 41;
                    stateD = 42;
                }
            }

            // Example: 0x100 with base 2, delta 5 and count 0 decodes to 129, shifts to 132 and
            // encodes to 259.
            int adjust = count + base;
            c = c - adjust + delta;
            c = codec.encode(c);
            chars[count++] = c;
        }

        return new String(chars, 0, count);
    }

    public static int getStateE() {
        return 78;
    }

}
