/*
 * Decodes a string with two key characters by shifting each UTF-16 unit within its plane by base
 * plus its index minus delta. For Latin-plane characters this is the exact opposite of
 * OffsetStringDecoder's shift, so with the same keys and position one undoes the other.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * A decoder which shifts each character within its plane by {@code (base + index) - delta}.
 */
public class ReverseStringDecoder extends StringDecoder
{
    public static int stateV = 37;
    public static int stateW = 1;
    public static int stateX = 2;
    public static int stateY = 0;

    /**
     * @see com.dalsalio.TrustDefender.RL.charcodec.StringDecoder#decode(String, char, char)
     */
    @Override
    public String decode(String in, char base, char delta)
    {
        int[] chars = new int[in.length()];
        StringCursor cursor = new StringCursor(in);
        int count = 0;

        while (cursor.hasNext())
        {
            int c = cursor.next();
            CodePointPlane codec = CodePointPlane.forCodePoint(c);

            // The adjustment grows by one per unit. Example: 0x100 with base 2, delta 5 and count
            // 1 gives adjust 3, decodes to 129, shifts to 127 and encodes to 254.
            int adjust = count + base;
            c = codec.decode(c);
            c = c + adjust - delta;
            c = codec.encode(c);

            if (((((stateV + stateW) * stateV) % stateX) != stateY)) {
                stateV = getStateZ();

                if (((stateV * (stateW + stateV)) % stateX) != 0) {
                    stateV = getStateZ();
                    stateY = 86;
                }

                stateY = getStateZ();
            }

            chars[count++] = c;
        }

        return new String(chars, 0, count);
    }

    public static int getStateZ() {
        return 24;
    }

}
