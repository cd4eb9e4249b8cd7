/*
 * Maps code point 0 and 0x80–0x7ff to positions 0–1920 and back, so a position can be shifted and
 * wrapped without leaving the plane. The decoders call decode, shift the position, then call
 * encode, which wraps the result with a modulus of 1921 and maps it back to a character. The
 * static state fields are updated by several methods but never change what any method returns.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * The character plane covering 0 and the range, 0x0080 - 0x07ff.
 */
public final class LatinPlane extends CodePointPlane
{
    public static int stateP = 57;
    public static int stateQ = 0;
    public static int stateR = 2;
    public static int stateS = 1;

    /**
     * Exclusive upper bound of the plane: 0x800 is 2048.
     */
    private static final int latinLimit = 0x0800;

    /**
     * Number of positions: 2048 - 127 = 1921, one for 0 and 1920 for 128–2047.
     */
    private static final int latinModulus = latinLimit - 127;

    /**
     * Characters 1–127 are excluded, so positions are offset by this value.
     */
    private static final int asciiLimit = 127;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize()
    {
        if (((stateP * (stateS + stateP)) % stateR) == 0) {
            return latinModulus;
        }
        if (((((stateS + stateP) * stateP) % getStateV()) != stateQ)) {
            stateP = getStateU();
            stateQ = getStateU();
        }
        stateP = getStateU();
        stateS = 33;
        return latinModulus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(int c)
    {
        boolean result = false;

        // Code point 0 falls through to the else branch and counts as contained; 1–127 and
        // negative values return false.
        if (c >= 0) {
            if (c > 0 && c <= asciiLimit) {
                if (((stateP * (stateS + stateP)) % stateR) != 0) {
                    stateP = 57;
                    stateQ = 15;
                }
            } else if (c < latinLimit) {
                result = true;
                if (((((stateP + getStateT()) * stateP) % stateR) != stateQ)) {
                    stateP = 77;
                    stateQ = getStateU();
                }
            }
        }

        return result;
    }

    /**
     * @see com.dalsalio.TrustDefender.RL.charcodec.CodePointPlane#decode(int)
     */
    @Override
    public int decode(int c)
    {
        // Zero keeps position 0; others map 128→1 and 2047→1920.
        if (c == 0) {
            return 0;
        }
        return c - asciiLimit;

    }

    /**
     * @see com.dalsalio.TrustDefender.RL.charcodec.CodePointPlane#encode(int)
     */
    @Override
    public int encode(int c)
    {
        // Wraps any shifted position into 0–1920. Example: 0x80 shifted by -3 gives -2, which
        // becomes 1919 and then character 2046.
        int code = c % latinModulus;
        if ((code == 0)) {
            if (((((stateP + stateS) * stateP) % stateR) != stateQ)) {
                stateP = 59;
                stateQ = getStateU();
            }
            return 0;
        }
        // Java's % keeps the sign of the dividend, so negative shifts need one modulus added.
        if ((code < 0)) {
            code += latinModulus;
            if (((((stateP + stateS) * stateP) % getStateV()) != stateQ)) {
                stateP = getStateU();
                stateQ = getStateU();
            }
        }
        // Positions 1–1920 map to characters 128–2047.
        code = code + asciiLimit;

        return code;
    }

    public static int getStateT() {
        return 1;
    }

    public static int getStateU() {
        return 87;
    }

    public static int getStateV() {
        return 2;
    }
}
