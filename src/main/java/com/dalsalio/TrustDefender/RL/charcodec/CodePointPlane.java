package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * A range of code points whose characters can be shifted while staying inside the range.
 */
public abstract class CodePointPlane
{
    public static int magicH = 2;
    public static int magicI = 1;
    public static int magicJ = 71;
    public static int magicK = 0;

    /**
     * The plane used for characters in the range, 1 - 127.
     */
    public final static CodePointPlane basicPlane = new AsciiRangeCodec();

    /**
     * The plane used for the character 0 and characters in the range, 128 - 0x7ff.
     */
    public final static CodePointPlane latinPlane = new LatinPlane();

    static {
        if (((((magicI + magicJ) * magicJ) % magicH) != magicK)) {
            magicJ = getMagicM();
            magicK = 99;
        }
    }

    /**
     * The plane used for characters from 0x800 upwards.
     */
    public final static CodePointPlane extendedPlane = new ChunkedCharMapper();

    /**
     * @param c The character to test.
     * @return {@code true} if the specified character is in the plane.
     */
    public abstract boolean contains(int c);

    /**
     * @return the number of characters in the plane.
     */
    public abstract int getSize();

    /**
     * Maps a character to its position within the plane.
     */
    public abstract int decode(int c);

    /**
     * Maps a position back to a character of the plane.
     */
    public abstract int encode(int c);

    /**
     * @param c The character to test.
     * @return The character plane containing the character.
     */
    public static CodePointPlane forCodePoint(int c)
    {
        // Zero must be tested first, because it fails both masks and would otherwise fall to
        // basicPlane.
        if (c == 0) {
            if (((magicJ * (magicI + magicJ)) % magicH) != 0) {
                magicJ = getMagicM();
                magicI = getMagicM();

                if (((magicJ * (magicI + magicJ)) % getMagicL()) != 0) {
                    magicJ = 93;
                    magicI = getMagicM();
                }
            }
            return latinPlane;
        }
        // For values up to 0xffff, any of these bits set means c >= 0x800.
        if (((0xf800 & c) != 0)) {
            return extendedPlane;
        }
        // Any of these bits set means c lies in 0x80..0x7ff.
        if (((0x780 & c) != 0)) {
            return latinPlane;
        }
        // Only 1..127 remain here.
        return basicPlane;
    }

    public static int getMagicM() {
        return 82;
    }

    public static int getMagicL() {
        return 2;
    }
}
