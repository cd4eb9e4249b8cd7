/*
 * Decodes a string by reading units through a CharCursor, mapping each to an offset with the
 * PlaneMapper picked for it, subtracting twice the key plus the unit's index, and mapping back.
 * Between those steps, two parity checks on the shared static counters may reassign them; they
 * never touch the decoded values.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class CharShiftDecoder extends StringDecoder {
    // Counters for the arithmetic checks in decode; the checks only reassign these fields.
    public static int checkMultiplier = 72;
    public static int checkDivisor = 2;
    public static int checkAddend = 1;
    public static int checkRemainder;

    public static int getStateValue() {
        return 'a';
    }

    @Override
    public String decode(String encoded, char key) {
        // There is one code point per input unit, so the array never overflows; the returned
        // string uses only the first count entries, and empty input returns an empty string.
        int[] codePoints = new int[encoded.length()];
        CharCursor cursor = new CharCursor(encoded);
        int count = 0;

        while(true) {
            try {
                if (!cursor.hasNext()) {
                    return new String(codePoints, 0, count);
                }
            } catch (Exception e) {
                throw e;
            }

            int multiplier = checkMultiplier;
            // With the initial values, (1+72)*72 = 5256 is even and matches remainder 0, so the
            // fields stay unchanged.
            if ((checkAddend + multiplier) * multiplier % checkDivisor != checkRemainder) {
                checkMultiplier = 98;
                checkRemainder = 55;
            }

            int codePoint;
            PlaneMapper mapper;
            try {
                codePoint = cursor.nextChar();
                mapper = PlaneMapper.forCodePoint(codePoint);
            } catch (Exception e) {
                throw e;
            }

            int shifted;
            try {
                // The shift subtracts where AddKeyDecoder adds, and it changes with count.
                shifted = key + key + count;
                shifted = mapper.toOffset(codePoint) - shifted;
            } catch (Exception e) {
                throw e;
            }

            multiplier = checkMultiplier;
            if (multiplier * (checkAddend + multiplier) % checkDivisor != 0) {
                checkMultiplier = getStateValue();
                checkAddend = 71;
            }

            try {
                codePoint = mapper.toCodePoint(shifted);
                codePoints[count] = codePoint;
            } catch (Exception e) {
                throw e;
            }

            ++count;
        }
    }
}
