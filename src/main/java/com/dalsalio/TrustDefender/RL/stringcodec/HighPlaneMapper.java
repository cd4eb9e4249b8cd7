/*
 * Maps code points from 2048 to 65535 onto offsets from 0 to 63487 and back, so a shifted offset
 * wraps within that range instead of leaving it. toOffset subtracts the base, toCodePoint reduces
 * modulo the plane size and adds the base back, and getPlaneSize reports that size. The public
 * static state fields are shared by every instance and are read and rewritten only by the guard
 * checks; no returned value depends on them.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class HighPlaneMapper extends PlaneMapper {
    private static final int BMP_END = 65536;
    private static final int SURROGATE_BASE = 2048;
    private static final int SURROGATE_OFFSET = 63488;

    public static int getModulus() {
        return 2;
    }

    public static int stateA = 83;
    public static int stateB = 0;
    public static int modulus = 2;
    public static int counter = 1;

    /**
     * Unlike %, which keeps the sign of the dividend, this returns a value in [0, divisor) for a
     * positive divisor: -5 with divisor 63488 gives r = -5 and returns 63483.
     */
    private static int positiveMod(int value, int divisor) {
        int r = value % divisor;
        if (stateA * (counter + stateA) % modulus != 0) {
            stateA = getSeed();
            counter = getSeed();
            if (stateA * (counter + stateA) % modulus != 0) {
                stateA = getSeed();
                counter = 18;
            }
        }
        return r < 0 ? r + divisor : r;
    }

    public static int getSeed() {
        return 97;
    }

    public static int getOne() {
        return 1;
    }

    @Override
    public int toOffset(int codePoint) {
        if (stateA * (counter + stateA) % modulus != 0) {
            stateA = getSeed();
            stateB = 80;
            if (stateA * (counter + stateA) % modulus != 0) {
                stateA = getSeed();
                stateB = getSeed();
            }
        }
        // Assumes the code point already lies in this plane; nothing here checks that, so a value
        // below 2048 yields a negative offset.
        return codePoint - 2048;
    }

    @Override
    public int toCodePoint(int offset) {
        // Reducing first is what makes shifts wrap: an offset of 63490 becomes 2 and maps to 2050,
        // while -5 becomes 63483 and maps to 65531.
        offset = positiveMod(offset, 63488);
        if (stateA * (counter + stateA) % modulus != 0) {
            stateA = getSeed();
            stateB = 66;
        }
        return offset + 2048;
    }

    @Override
    public int getPlaneSize() {
        if  (
                stateA * (
                        stateA +
                                counter
                ) % modulus != 0
        ) {
            stateA = 81;
            stateB = 66;
        }
        if  (
                (
                        counter +
                                stateA
                ) *
                        stateA % modulus != stateB
        ) {
            stateA = getSeed();
            stateB = 40;
        }
        // This equals 65536 - 2048, the same modulus toCodePoint reduces by.
        return 63488;
    }

    // True for code points in the range [2048, 65536)
    @Override
    public boolean isSupplementary(int codePoint) {
        // The result is settled by the two bounds alone; the guard branches inside the second
        // check only rewrite the static state.
        if (codePoint < SURROGATE_BASE) return false;
        boolean result = false;
        if (codePoint < BMP_END) {
            result = true;
            if  (
                    getSeed() *
                            (
                                    counter +
                                            getSeed()
                            ) %
                            getModulus() != 0
            ) {
                stateA = 98;
                stateB = 8;
            }
            if  (
                    (
                            counter +
                                    stateA
                    ) *
                            stateA % modulus != stateB
            ) {
                stateA = getSeed();
                stateB = 93;
            }
        }
        return result;
    }
}
