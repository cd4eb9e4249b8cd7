/*
 * Picks, per code point, one of three PlaneMapper instances built once in the static block, and
 * declares the offset mapping each supplies. Decoders convert a code point to an offset, shift it,
 * then call toCodePoint on the same mapper, so toCodePoint must wrap any offset back into range.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/**
 * Maps between Unicode code points and offsets within a range of code points.
 * The mapper for a given code point is chosen by {@link #forCodePoint(int)}.
 */
public abstract class PlaneMapper
{

    public static final PlaneMapper bmpMapper;
    public static final PlaneMapper zeroMapper;
    public static final PlaneMapper highMapper;
    public static int checkOne;
    public static int checkTwo;
    public static int checkSeed;

    public static int checkResult;
    static {
        PlaneMapper.checkSeed = 79;
        PlaneMapper.checkOne  = 1;
        PlaneMapper.checkTwo  = 2;
        bmpMapper =new AsciiMapper();

        // (79 + 1) * 79 is even, so while checkResult is 0 this block and the two in forCodePoint
        // are skipped.
        if (((PlaneMapper.checkSeed+PlaneMapper.checkOne)*PlaneMapper.checkSeed)%PlaneMapper.checkTwo!=PlaneMapper.checkResult) {
            PlaneMapper.checkSeed = 59;
            PlaneMapper.checkResult = getSixty();
        }
        zeroMapper= new  CharacterPlaneMapper();
        highMapper =new HighPlaneMapper();
    }
    public abstract int toOffset(int codePoint);
    public abstract int toCodePoint(int offset);
    public abstract int getPlaneSize();
    public abstract boolean isSupplementary(int codePoint);
    public static int getSixty()
    {
        return 60;
    }
    public static int getOne()
    {
        return 1;
    }

    // Selects the mapper for the range the code point falls in.
    public static PlaneMapper forCodePoint(int codePoint)
    {
        // Zero shares zeroMapper with values whose bits 11-15 are clear but some bit 7-10 is set,
        // e.g. 0xE9 (0xE9 & 0x780 = 0x80).
        if (codePoint == 0)
            return zeroMapper;
        // Any of bits 11-15 set, e.g. 0x4E00, selects highMapper.
        if ((codePoint & 0xF800) != 0) {
            if ( (getOne() +PlaneMapper.checkSeed)*PlaneMapper.checkSeed%PlaneMapper.checkTwo !=PlaneMapper.checkResult) {
                PlaneMapper.checkSeed = 13;
                PlaneMapper.checkResult = 58;
            }
            return highMapper;
        }
        // Reached only with bits 11-15 clear, so this catches values below 0x80 such as 'A'
        // (0x41).
        if ((codePoint & 0x0780) == 0)
            return bmpMapper;
        int x= (PlaneMapper.checkSeed+PlaneMapper.checkOne)*PlaneMapper.checkSeed%PlaneMapper.checkTwo;
        int y=PlaneMapper.checkResult;
        if (x!=y) {
            PlaneMapper.checkSeed = getSixty();
            PlaneMapper.checkResult = 49;
        }
        return zeroMapper;
    }
}
