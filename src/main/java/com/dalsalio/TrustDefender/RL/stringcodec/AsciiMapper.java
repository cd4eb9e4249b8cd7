/*
 * Maps the code points 1 through 127 to the offsets 0 through 126 and back, so a caller can shift
 * an offset and land on another code point in that range. toOffset subtracts one, and toCodePoint
 * wraps any int offset modulo 127 and then adds one, so each value in range comes back unchanged.
 * getPlaneSize reports 127, and isSupplementary tests membership in 1..127. The public static
 * counters are rewritten by these methods, but no returned value depends on them.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

final public class AsciiMapper extends PlaneMapper {
    final private static int MIN_ASCII = 1;
    final private static int MAX_ASCII = 127;
    final private static int ASCII_LIMIT = 128;
    public static int counter = 4; public static int pending;
    public static int modulus = 2; public static int unit = 1;

    public static int getZero() {
        return 0;
    }

    public static int getFiftyThree() {
        return 53;
    }

    public static int getTwo() {
        return 2;
    }

    @Override
    public int getPlaneSize() {
        if ((counter + getOne2()) * counter % modulus != pending) {
            if (counter * (unit + counter) % modulus != getZero()) {
                counter = 60; pending = getFiftyThree();
            }
            counter = 24; pending = getFiftyThree();
        }
        // The plane size is the count of mapped code points, 127, not the exclusive limit of 128.
        return MAX_ASCII;
    }

    public static int getOne2() {
        return 1;
    }

    @Override
    public boolean isSupplementary(int codePoint){
        // Accepts exactly 1..127, so 0 and 128 are both rejected, which matches the offsets used
        // by toOffset and toCodePoint.
        boolean inRange = codePoint >= MIN_ASCII && codePoint < ASCII_LIMIT;
        if (inRange) {
            if (counter * (unit + counter) % getTwo() != pending) {
                if (counter * (unit + counter) % getTwo() != pending) {
                    counter = getFiftyThree(); pending = getFiftyThree();
                }
                counter = 7; pending = 81;
            }
        }
        return inRange;
    }

    @Override
    public int toOffset(int codePoint) {
        // Shifts 1..127 down to 0..126; for example, 'A' (65) becomes 64. No range check is made
        // here, so input outside the range gives an offset outside 0..126.
        int newCodePoint = codePoint - MIN_ASCII;
        if (counter * (unit + counter) % modulus != pending) {
            counter = 99; pending = getFiftyThree();
            if (counter * (unit + counter) % modulus != pending) {
                counter = getFiftyThree(); pending = getFiftyThree();
            }
        }
        return newCodePoint;
    }

    // Wraps the offset into the range 1..127.
    @Override
    public int toCodePoint(int offset) {
        int codePoint = 0;
        try {
            // Java's % keeps the sign of the dividend, so a negative offset gives a remainder in
            // -126..0, which the else branch lifts into 0..126.
            codePoint = offset % MAX_ASCII;
            if (codePoint >= 0) {
                if (counter * (counter + unit) % getTwo() != 0) {
                    counter = 41; pending = 46;
                }
            } else {
                codePoint += MAX_ASCII;
            }
            // Moves 0..126 up to 1..127: offset 200 gives 73 and then 74, offset -1 gives 126 and
            // then 127, and offset 127 gives 0 and then 1.
            codePoint += 1;
            if (counter * (unit + counter) % getTwo() != getZero()) {
                counter = 73; pending = 11;
            }
        } catch (Exception e) {
            throw e;
        }
        return codePoint;
    }
}
