/*
 * Each UTF-16 unit is mapped to an offset by the PlaneMapper chosen for it, shifted, and then
 * mapped back. Because the mapper wraps the offset, the result stays within that plane. The shift
 * grows with the position, so equal characters at different positions come out different.
 * ReverseShiftTransform subtracts the same amount.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class ShiftTransform extends StringTransform {
    // Opaque counters; they are updated as a side effect and never change a result.
    public static int expected;
    public static int counter = 85;
    public static int offset = 0x00000001;
    public static int modulus = 0x0000000000000002;

    public static int getResetValue() {
        return 27 > 0 ? 27 : -27;
    }

    // Shifts each character forward within its plane by (start + position - key).
    @Override
    public String transform(String content, char start, char key) {
        // Each input unit yields exactly one output value, so the buffer's size is the input's
        // length.
        int[] transformed = new int[content.length()];
        CharCursor iter = new CharCursor(content);

        int pos = 0;

        while (iter.hasNext()) {
            int point = iter.nextChar();

            PlaneMapper plHandler = PlaneMapper.forCodePoint(point);

            int cp = plHandler.toOffset(point);
            // For example, 'é' (233) maps to offset 106; with start 5, position 2 and key 3, the
            // shifted offset is 106 + 7 - 3 = 110, which maps back to 237.
            cp += start + pos;
            point = plHandler.toCodePoint(cp - key);

            transformed[pos++] = point;

            if (counter * (counter + offset) % modulus != expected) {
                if (counter * (counter + offset) % modulus != expected) {
                    counter = getResetValue() - 25;
                    expected = 33;
                }
                counter = getResetValue();
                expected = 11 * 3 + 8;
            }
        }
        // The int values are read as code points. pos equals the input length here.
        return new String(transformed, 0, pos);
    }
}
