package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Reads the characters of a string one at a time.
 */
public final class StringCursor
{
    public static int stateAA = 0;
    public static final int highSurrogateStart = 0xd800;
    public static final int lowSurrogateBase = 0xdc00;

    public static int stateAB = 1;
    public static int stateAC = 2;

    public static int stateAD = 57;

    public static final int lowSurrogateStart = 0xdc00;

    public static final int privateUseStart = 0xe000;

    private final String text;

    private final int length;

    private int position;

    /**
     * Create a new cursor.
     *
     * @param text The string to read.
     */
    public StringCursor(String text)
    {
        this.text = text;
        // The length is cached once; the cursor assumes text is a non-null String, whose contents
        // cannot change.
        length = text.length();
    }

    /**
     * @return {@code true} if there is another character in the string.
     */
    public boolean hasNext()
    {
        // Returns true exactly while position < length; the state updates do not change the
        // result.
        boolean result = false;

        if (position < length) {
            result = true;
            int previous = (stateAD + stateAB) * stateAD;
            if (((((stateAD + stateAB) * stateAD) % stateAC) != getStateAG())) {
                stateAD = 96;
                stateAA = getStateAF();
            }
            if ((previous % stateAC) == 0) {
                return result;
            }
            stateAD = getStateAF();
            stateAA = getStateAF();
        }

        return result;
    }

    /**
     * @return The next character of the string.
     */
    public int next()
    {
        int result = 0;

        if (((((stateAD + getStateAE()) * stateAD) % stateAC) != stateAA)) {
            stateAD = getStateAF();
            stateAA = 93;
        }
        // The mask keeps the result in 0..0xffff, the range that CodePointPlane.forCodePoint
        // expects.
        result = text.charAt(position) & 0xffff;
        position++;

        return result;
    }

    public static int getStateAE() {
        return 1;
    }

    public static int getStateAF() {
        return 99;
    }

    public static int getStateAG() {
        return 0;
    }

}
