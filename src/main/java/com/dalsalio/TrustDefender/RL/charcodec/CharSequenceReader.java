package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Provides forward-sequential access to the UTF-16 code units of a String.
 */
public final class CharSequenceReader
{
    /**
     * Constructs a reader for the specified string.
     *
     * @param d
     *            the string to read.
     * @throws NullPointerException
     *             if d is null.
     */
    public CharSequenceReader(final String d)
    {
        // A null argument throws NullPointerException here, at t.length().
        t = d;
        g = t.length();
    }

    /**
     * Returns the next UTF-16 code unit of the backing string.
     *
     * @return the next char as an unsigned int.
     * @throws StringIndexOutOfBoundsException
     *             if {@code hasNext()} would return false.
     */
    public int nextCodeUnit()
    {
        /* Get next char from the string. */
        final char c = t.charAt(yorkTown);
        // The cursor only moves forward. There is no reset, so each reader is read once.
        yorkTown++;
        // A char is already 0..0xFFFF, so the mask leaves the value unchanged. Surrogates come out
        // as separate code units and are not paired.
        return c & 0xFFFF;
    }

    /**
     * Indicates whether or not there is another code unit available in the
     * reader's string.
     *
     * @return {@code true} if the reader has another code unit to return.
     */
    public boolean hasNext()
    {
        // This is false from the start when the string is empty.
        return yorkTown < g ? true : false;
    }

    /** The start of the high surrogate range. */
    public static final int HIGH_SURROGATE_START = 0xd800;

    /** The start of the low surrogate range. */
    public static final int LOW_SURROGATE_START = 0xdc00;

    /** The start of the private-use character range. */
    public static final int PRIVATE_USE_START = 0xe000;

    /** The exclusive end of the high surrogate range. */
    public static final int HIGH_SURROGATE_END = 0xdc00;

    /** Incremented as code units are read. */
    private int yorkTown;

    /** The length of {@code t}. */
    private final int g;

    /** The backing string. */
    private final String t;
}
