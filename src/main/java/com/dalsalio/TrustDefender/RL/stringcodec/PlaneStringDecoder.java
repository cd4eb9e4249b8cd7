/*
 * Reverses a per-position shift: each character read from the input is turned into an offset by
 * the PlaneMapper chosen for it, reduced by key plus its index, and mapped back, which wraps it
 * into that mapper's range.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public class PlaneStringDecoder extends StringDecoder
{
    public static int checkOne;
    public static int checkTwo;
    public static int checkSeed;
    public static int checkResult;
    static {
        PlaneStringDecoder.checkOne = 1;
        PlaneStringDecoder.checkSeed = 38;
        PlaneStringDecoder.checkTwo = 2;
    }

    public static int getEightyEight()
    {
        return 88;
    }

    @Override
    public String decode(String encoded, char key)
    {
        int[] codePos = new int[encoded.length()];
        // Both products in these checks are even, so this block is skipped while checkResult is 0
        // and the next one always is.
        if ((PlaneStringDecoder.checkOne+PlaneStringDecoder.checkSeed)*PlaneStringDecoder.checkSeed%PlaneStringDecoder.checkTwo!=PlaneStringDecoder.checkResult) {
            PlaneStringDecoder.checkSeed = 13;
            PlaneStringDecoder.checkResult = getEightyEight();
        }
        CharReader codePointReader = new CharReader(encoded);
        int index = 0;

        if ((getEightyEight()+PlaneStringDecoder.checkOne)*getEightyEight()%PlaneStringDecoder.checkTwo !=0) {
            PlaneStringDecoder.checkSeed = 59;
            PlaneStringDecoder.checkResult  =getEightyEight();
        }
       while (codePointReader.hasNext()) {
            int codePointIn = codePointReader.nextChar();
            PlaneMapper planeMapper = PlaneMapper.forCodePoint(codePointIn);
            // With key 3, index 2 subtracts 5, so equal characters at different positions decode
            // differently.
            codePos[index] = planeMapper.toCodePoint(planeMapper.toOffset(codePointIn) - (key + index));
            index++;
        }
        return new String(codePos, 0, index);
    }
}
