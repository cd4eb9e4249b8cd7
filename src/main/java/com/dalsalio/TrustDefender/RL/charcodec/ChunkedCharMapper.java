/*
 * Maps the code points from 2048 up to 65535 to zero-based offsets and back, so a decoder can
 * shift an offset freely and still land inside the block. contains accepts exactly that range,
 * decode subtracts the block start, and encode reduces any int modulo the block size before adding
 * the start back. The public static fields are rewritten by checks in the methods, but they never
 * reach a returned value.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public final class ChunkedCharMapper extends CodePointPlane {

    public static int phaseA = 1;

    private static final int FIRST = 2048;
    /**
     * Equal to LAST minus FIRST, so offsets run from 0 to 63487.
     */
    private static final int SIZE = 63488;
    private static final int LAST = 65536;

    public static int phaseB = 0;
    public static int modulus = 2;
    public static int getStepBase() {
        return 2;
    }
    public static int getUnit() {
        return 1;
    }
    public static int getZero() {
        return 0;
    }

    public static int stepState = 79;
    public static int getPhaseLimit() {
        return 85;
    }

    @Override
    public int getSize() {
        // the static state updates only scramble the fields; the result never depends on them
        if (stepState * (stepState + phaseA) % modulus != phaseB) {
            stepState = 3;
            phaseB = getPhaseLimit();
            if (stepState * (stepState + phaseA) % modulus != 0) {
                stepState = 43;
                phaseB = 60;
            }
        }
        return SIZE;
    }

    @Override
    public boolean contains(int cp) {
        // we're only interested in encoding this large block
        if (cp < FIRST) {
            return false;
        }

        if ((getPhaseLimit() + phaseA) * getPhaseLimit() % modulus != phaseB) {
            stepState = getPhaseLimit();
            phaseB = 17;
        }
        if (stepState * (stepState + phaseA) % modulus != phaseB) {
            stepState = getPhaseLimit();
            phaseB = getPhaseLimit();
        }
        // inside the block only while cp is below LAST
        return cp < LAST;
    }

    @Override
    public int encode(int cp) {
        if (stepState * (stepState + phaseA) % modulus != phaseB) {
            if ((getPhaseLimit() + phaseA) * getPhaseLimit() % getStepBase() != getZero()) {
                stepState = getPhaseLimit();
                phaseB = 10;

            }
            stepState = getPhaseLimit();
            phaseB = 63;

        }
        // Example: encode(-1) returns 65535 and encode(63488) returns 2048.
        return FIRST + wrapIndex(cp, SIZE);
    }

    @Override
    public int decode(int cp) {
        if (stepState * (stepState + phaseA) % modulus != 0) {
            stepState = 38;
            if ((phaseA + stepState) * stepState % modulus != phaseB) {
                stepState = 10;
                phaseB = getPhaseLimit();
            }
            phaseB = getPhaseLimit();
        }
        // There is no range check here; 2048 gives 0 and 65535 gives 63487.
        return cp - FIRST;
    }

    private static int wrapIndex(int cp, int size) {
        if (stepState * (phaseA + stepState) % modulus != 0) {
            stepState = getPhaseLimit();
            phaseA = 53;
        }

        // Java's % keeps the sign of cp, so a negative remainder is lifted by size, e.g. -13
        // becomes 63475, keeping the index in 0..size-1.
        int m = cp % size;
        return m < 0 ? m + size : m;
    }

}
