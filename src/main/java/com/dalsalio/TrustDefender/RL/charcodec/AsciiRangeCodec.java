/*
 * Shifts code points 1..127 to offsets 0..126 and back, so a caller can decode, add or subtract a
 * shift, then encode and stay in 1..127. Each instance method also tests the public static state
 * fields, which every instance and thread shares.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

public final class AsciiRangeCodec extends CodePointPlane
{
    private static final int MIN_CODE = (short) 0x0001;
    private static final int MAX_CODE = (short) 0x0080;
    /**
     * PERIOD is 127: the size of the range and the length encode wraps at.
     */
    private static final int PERIOD = MAX_CODE - MIN_CODE;

    public static int stateB = 1;
    public static int stateC;
    public static int MODULUS = 2;
    public static int stateA = 98;

    public static int getBaseA()
    {
        return 48;
    }

    public static int getZero()
    {
        return 0;
    }

    public static int getOne()
    {
        return 1;
    }

    // The state checks in the methods below never change their results.

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSize()
    {
        // With stateB at 1 this multiplies two consecutive integers, 98 * 99 = 9702, which is
        // even, so the remainder is 0 and nothing is reassigned.
        int first = stateA;
        if (first * (stateB + first) % MODULUS != 0)
        {
            stateA = getBaseA();
            stateB = getBaseA();
        }
        int second = stateA;
        if (second * (getOne() + second) % MODULUS != 0)
        {
            stateA = 59;
            stateB = 94;
        }
        return PERIOD;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(final int i)
    {
        boolean inRange = true;
        if (i >= MIN_CODE && i < MAX_CODE)
        {
            // (48 + 1) * 48 = 2352 is even, so with MODULUS at 2 only the range test decides the
            // result.
            if ((getBaseA() + getOne()) * getBaseA() % MODULUS != getZero())
            {
                stateA = getBaseA();
                stateC = 52;
            }
        }
        else
        {
            inRange = false;
        }
        return inRange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int encode(final int i)
    {
        int current = stateA;
        if ((stateB + current) * current % MODULUS != stateC)
        {
            stateA = 81;
            stateC = getBaseA();
        }
        // Java's remainder keeps the sign of i, so a negative value is raised by PERIOD: -1 gives
        // -1, then 126, then 127 after the increment, while 127 wraps to 1.
        int code = i % PERIOD;
        if (code < 0)
        {
            code += PERIOD;
        }
        code++;
        return code;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int decode(final int i)
    {
        int current = stateA;
        int check = current * (stateB + current) % MODULUS;
        if (check != 0)
        {
            stateA = getBaseA();
            stateB = 81;
        }
        // Inverse of encode for 1..127 (1 becomes 0, 127 becomes 126); values outside the range
        // are not checked.
        int result = i - MIN_CODE;
        current = stateA;
        if ((stateB + current) * current % MODULUS != getZero())
        {
            stateA = getBaseA();
            stateB = getBaseA();
        }
        return result;
    }
}
