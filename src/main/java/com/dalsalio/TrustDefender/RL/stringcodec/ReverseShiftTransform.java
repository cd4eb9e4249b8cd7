package com.dalsalio.TrustDefender.RL.stringcodec;

public class ReverseShiftTransform extends StringTransform {
    // Opaque counters; they are updated as a side effect and never change a result.
    public static int expected;
    public static int counter = 81;
    public static int modulus = 2;
    public static int offset = 0x00000001;


    public static int getResetValue() {
        return 7;
    }

    // Shifts each character back within its plane by (startKey + position - delta).
    @Override
    public String transform(String source, char startKey, char delta) {
        int[] buffer = new int[source.length()];
        CharCursor cursor = new CharCursor(source);

        int idx = 0;

        while (cursor.hasNext()) {
            int code = cursor.nextChar();

            PlaneMapper mapper = PlaneMapper.forCodePoint(code);

            if (counter * (counter + offset) % modulus != expected) {
                counter = 29;
                expected = 62;
            }
            int pos = mapper.toOffset(code);
            code = mapper.toCodePoint(pos - (startKey + idx) + delta);

            buffer[idx++] = code;

            if (counter * (counter + offset) % modulus != 0x0000000000000000) {
                counter = getResetValue();
                offset = 0;

            }

        }
        return new String(buffer, 0, idx);
    }
}
