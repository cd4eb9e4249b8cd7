/*
 * Reads a string forward one UTF-16 unit per call, without pairing surrogates; callers must check
 * hasNext first, since charAt past the end throws.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class CharReader {
    public static final int LOW_SURROGATE_START = 56320;
    public static final int PRIVATE_USE_START = 57344;
    public static final int HIGH_SURROGATE_START = 55296;
    public static final int LOW_SURROGATE_BASE = 56320;
    private final String source;
    private final int length;
    private int position;

    public CharReader(String source) {
        this.source = source;
        this.length = source.length();
    }

    public boolean hasNext() {
        return this.position < this.length;
    }

    public int nextChar() {
        char c = this.source.charAt(this.position);
        ++this.position;
        // The mask leaves the char unchanged, so results lie in 0..65535.
        return c & '\uffff';
    }
}
