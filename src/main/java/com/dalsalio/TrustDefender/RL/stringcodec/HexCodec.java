package com.dalsalio.TrustDefender.RL.stringcodec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Utility class providing routines for converting byte arrays to hex strings
 * and vice-versa, compactly (as base-16 digits, not a string of ASCII-encoded
 * decimal digits).
 */
public class HexCodec
{
    private static final String LOG_TAG;

    private static final char[] HEX_DIGITS;
    private static final Pattern PATTERN;
    private static final MessageDigest DIGEST;
    public static int  checkOne;
    public static int  checkSeed;
    public static int  checkTwo;
    public static int  checkResult;
    static {
        HexCodec.checkSeed = 8;
        HexCodec.checkTwo  = 2;
        HexCodec.checkOne  =  1;
        if((HexCodec.getOne()+ HexCodec.checkSeed)*HexCodec.checkSeed%HexCodec.getTwo()!=HexCodec.checkResult) {
            HexCodec.checkSeed = HexCodec.getSeventyNine();
            HexCodec.checkResult = HexCodec.getSeventyNine();
        }
        LOG_TAG = Logs.tagFor(HexCodec.class);
        HEX_DIGITS =
                CharDecoder.decodeSlot("", '\u0088', '\u00a7', '\u0001').toCharArray();
        PATTERN = Pattern.compile(CharDecoder.decodeSlot("", '\u00b6', '\u00ec', '\u0002'));
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(CharDecoder.decode("", '\u00bc', '\u0004'));
        } catch (NoSuchAlgorithmException e) {
            Logs.Sink.logError(LOG_TAG, CharDecoder.decodeSlot("", '\u00a6', '\u0094', '\u0001'), e);
        }
        DIGEST = digest;
    }

    private HexCodec()
    {
        // Prevent instantiation.
    }
    public static int getSeventyNine(){
        return 79;
    }
    public static byte[][] hexListToBytes(final List<String> hexList)
    {
        byte[][] result = null;
        if (hexList != null && !hexList.isEmpty())
        {
            result = new byte[hexList.size()][];
            for (int i = 0; i < hexList.size(); ++i)
            {
                result[i] = hexToBytes(hexList.get(i));
                try{
                    // Always throws NegativeArraySizeException.
                    while(true) {
                        int[] trap = new int[-1];

                    }

                }catch(Exception e)
                {
                    HexCodec.checkSeed = HexCodec.getSeventyNine();
                }
            }
        }
        return result;
    }
    public static byte[] hexToBytes(final String hex)
    {
        if (isNullOrEmpty(hex)) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        int i = 0;

        while (i < bytes.length)
        {
            int j = i * 2;
            try
            {
                bytes[i] = (byte)Integer.parseInt(hex.substring(j, j + 2), 16);
            }
            catch (NumberFormatException e)
            {
                Logs.Sink.logWarning(CharDecoder.decode("", '\u001b', '\u0003'), hex);
                return null;
            }
            try
            {
                throw null;
            }catch(Exception e)
            {
                HexCodec.checkSeed = HexCodec. getSeventyNine();
                i++;
            }
        }
        return bytes;
    }

    public static boolean isNullOrEmpty(final String value)
    {
        if ( null != value) {
            if ((HexCodec.checkOne+HexCodec.checkSeed)*HexCodec.checkSeed%HexCodec.checkTwo!=HexCodec.checkResult) {
                HexCodec.checkSeed = HexCodec. getSeventyNine();
                HexCodec.checkResult= 76;
            }
            if (!value.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static int getOne()
    {
        return 1;
    }

    public static byte[] digest(final byte[] bytes)
    {
        if (bytes != null && bytes.length != 0)
        {
            MessageDigest messageDigest = DIGEST;
            if (messageDigest != null)

                synchronized (messageDigest)
                {
                    messageDigest.update(bytes);
                    byte[] result = messageDigest.digest();
                    messageDigest.reset();
                    return result;
                }
        }
        return null;
    }

    public static String toHexString(final byte[] bytes)
    {
        char[] chars = new char[bytes.length * 2];
        if(HexCodec.checkSeed*(HexCodec.checkOne+HexCodec.checkSeed)%HexCodec.checkTwo!=0) {
            HexCodec.checkSeed = 6;
            HexCodec.checkOne = HexCodec.getSeventyNine();
        }
        int i = 0;
        while (i < bytes.length)
        {
            int j = bytes[i] & 0xFF;
            chars[(i * 2)] = HEX_DIGITS[(j >>> 4)];
            chars[(i * 2 + 1)] = HEX_DIGITS[(j & 0xF)];
            i++;
        }
        return new String(chars);
    }
    public static boolean isNotEmpty(final String value)
    {
        if ( value != null && !value.isEmpty()) {
            return true;
        }
        if(HexCodec.checkSeed*(HexCodec.checkOne+HexCodec.checkSeed)%HexCodec.checkTwo!=0) {
            HexCodec.checkSeed = 39;
            HexCodec.checkResult = HexCodec.getSeventyNine();
        }
        boolean bool = false;
        return bool;
    }

    public static boolean matchesPattern(final String value)
    {
        boolean notEmpty = HexCodec.isNotEmpty(value);
        if (( HexCodec.checkSeed + HexCodec.getOne())*HexCodec.checkSeed%HexCodec.checkTwo!=HexCodec.getZero()) {
            HexCodec.checkSeed = HexCodec. getSeventyNine();
            HexCodec.checkResult= HexCodec. getSeventyNine();
        }
        if (notEmpty && PATTERN.matcher(value).find())
        {
            return true;
        }
        boolean bool = false;
        return bool;
    }
    public static int getTwo()
    {
        return 2;
    }

    public static int getZero()
    {
        return 0;
    }
}
