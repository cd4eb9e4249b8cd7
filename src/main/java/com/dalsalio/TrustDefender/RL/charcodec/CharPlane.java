/*
 * Abstract mapping over a modulus with encode, decode and a validity test. forCodePoint ignores
 * its argument and always returns the single shared IDENTITY instance, so every caller gets the
 * same plane.
 */
package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * A range of code points the charcodec decoders shift within. Hidden strings are blank in this
 * tree and nothing is decoded: forCodePoint hands out a plane that maps every value to itself.
 */
public abstract class CharPlane {
    private static final CharPlane IDENTITY = new CharPlane() {
        @Override
        public int getModulus() {
            // MAX_CODE_POINT + 1 is 1,114,112, the count of every Unicode code point.
            return Character.MAX_CODE_POINT + 1;
        }

        @Override
        public int encode(int i) {
            return i;
        }

        @Override
        public int decode(int i) {
            return i;
        }

        @Override
        public boolean isValid(int i) {
            // Accepts 0 through MAX_CODE_POINT inclusive; -1 and 1,114,112 are rejected.
            return i >= 0 && i <= Character.MAX_CODE_POINT;
        }
    };

    public abstract int getModulus();

    public abstract int encode(int i);

    public abstract int decode(int i);

    public abstract boolean isValid(int i);

    public static CharPlane forCodePoint(int codePoint) {
        return IDENTITY;
    }
}
