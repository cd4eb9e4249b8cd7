/*
 * Same supplementary-range mapping as SupplementaryCodePointMapper, as a PlaneMapper: toOffset
 * subtracts 65536, toCodePoint wraps any offset into 0 to 1048575 and adds 65536 back, and
 * isSupplementary tests that half-open range. The check fields are shared static state touched by
 * the mapping methods, but no returned value depends on them.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public final class SupplementaryPlaneMapper extends PlaneMapper
{
    private static final int MIN_SUPPLEMENTARY;
    private static final int MAX_CODE_POINT;
    private static final int PLANE_SIZE;
    /**
     * Scratch state for the checks below; checkResult2 starts at 0 because the static block does
     * not set it.
     */
    public static int checkOne2;
    public static int checkTwo2;
    public static int checkSeed2;
    public static int checkResult2;
    static {
        SupplementaryPlaneMapper.checkOne2  = 1;
        SupplementaryPlaneMapper.checkTwo2  = 2;
        SupplementaryPlaneMapper.checkSeed2 = 20;
        // 65536 is the first supplementary code point and 1114112 one past the last, so PLANE_SIZE
        // is 1048576.
        MIN_SUPPLEMENTARY =Character.MIN_CODE_POINT + 65536;
        MAX_CODE_POINT = 1114112;
        PLANE_SIZE = MAX_CODE_POINT - MIN_SUPPLEMENTARY;
    }
    @Override
    public int toOffset(int codePoint)
    {
        // (20 + 1) * 20 is even, so while checkResult2 is 0 this block is skipped.
        if ((SupplementaryPlaneMapper.checkSeed2+getUnit())*SupplementaryPlaneMapper.checkSeed2%SupplementaryPlaneMapper.checkTwo2 !=SupplementaryPlaneMapper.checkResult2) {
            SupplementaryPlaneMapper.checkSeed2 = getEleven();
            SupplementaryPlaneMapper.checkResult2 = 75;
        }
        return codePoint - MIN_SUPPLEMENTARY;
    }
    @Override
    public final int toCodePoint(final int offset)
    {
        // A code point under 65536 gives a negative offset, and shifting can leave the range; e.g.
        // offset -5 becomes 1048571 and returns 1114107 (0x10FFFB).
        int codepointValue= offset % PLANE_SIZE;
        if (codepointValue < 0) {
            codepointValue += PLANE_SIZE;
            if((SupplementaryPlaneMapper.checkSeed2+getUnit())*SupplementaryPlaneMapper.checkSeed2%SupplementaryPlaneMapper.checkTwo2!=SupplementaryPlaneMapper.checkResult2) {
                // A number times itself plus one is even for any int, so this inner block and the
                // ones like it in getPlaneSize and isSupplementary never run.
                if(SupplementaryPlaneMapper.checkSeed2 *(SupplementaryPlaneMapper.checkOne2
                        + SupplementaryPlaneMapper.checkSeed2)%SupplementaryPlaneMapper.checkTwo2 !=0){
                    SupplementaryPlaneMapper.checkSeed2 = getEleven();
                    SupplementaryPlaneMapper.checkResult2 = 80;
                }
                SupplementaryPlaneMapper.checkSeed2 = 64;
                SupplementaryPlaneMapper.checkResult2 = 97;
            }
        }
        return codepointValue+MIN_SUPPLEMENTARY;
    }
    @Override
    public final int getPlaneSize()
    {
        if ((SupplementaryPlaneMapper.checkSeed2+SupplementaryPlaneMapper.checkOne2)*SupplementaryPlaneMapper.checkSeed2%SupplementaryPlaneMapper.checkTwo2 !=SupplementaryPlaneMapper.checkResult2) {
            if(SupplementaryPlaneMapper.checkSeed2 *(SupplementaryPlaneMapper.checkOne2
                    + SupplementaryPlaneMapper.checkSeed2)%SupplementaryPlaneMapper.checkTwo2 !=0) {
                SupplementaryPlaneMapper.checkSeed2 = getEleven();
                SupplementaryPlaneMapper.checkResult2 = 74;
            }

            SupplementaryPlaneMapper.checkSeed2 = 92;
            SupplementaryPlaneMapper.checkResult2 = 34;
        }
        return PLANE_SIZE;
    }
    @Override
    public final boolean isSupplementary(final int codePoint)
    {
        boolean isCondition=false;
        // Values below 65536 return before any check; the result is true only for 65536 up to
        // 1114111.
        if(codePoint<65536){
            return false;
        }
        if(SupplementaryPlaneMapper.checkSeed2 *(SupplementaryPlaneMapper.checkSeed2
                + SupplementaryPlaneMapper.checkOne2)%SupplementaryPlaneMapper.checkTwo2 !=0){
            SupplementaryPlaneMapper.checkSeed2 = 4;
            SupplementaryPlaneMapper.checkResult2 = 66;
        }
        if (codePoint < MAX_CODE_POINT){
            isCondition=true;
            if(SupplementaryPlaneMapper.checkSeed2 *(SupplementaryPlaneMapper.checkOne2
                    + SupplementaryPlaneMapper.checkSeed2)%SupplementaryPlaneMapper.checkTwo2 !=0) {
                SupplementaryPlaneMapper.checkSeed2 = 63;
                SupplementaryPlaneMapper.checkResult2 = getEleven();
            }
        }
        return isCondition;
    }
    public static int getUnit() {
        return 1;
    }
    public static int getEleven() {
        return 11;
    }
}
