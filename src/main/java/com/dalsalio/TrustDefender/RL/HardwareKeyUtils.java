package com.dalsalio.TrustDefender.RL;

import android.annotation.TargetApi;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import com.dalsalio.TrustDefender.RL.strings.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class HardwareKeyUtils {

    // State values only read and written by the arithmetic checks in this class.
    public static int modulus = 2;
    public static int expectedRemainder = 0;
    public static int stateB = 17;
    public static int stateA = 1;
    private static final String logTag = Logger2.tagOf(HardwareKeyUtils.class);

    static {
        try {
            throw new java.security.InvalidAlgorithmParameterException();
        } catch (Exception e) {
            stateB = 3;
            try {
                throw new java.security.InvalidAlgorithmParameterException();
            } catch (Exception e2) {
                stateB = constant64();
            }
        }
    }

    private HardwareKeyUtils() {
    }

    @TargetApi(23)
    public static boolean isKeyInsideSecureHardware(PrivateKey privateKey, String provider) {

        if (!ApiLevelChecks.Platform.isSupported()) {
            Logger2.Debug.log(logTag,
                    StringDecoder.decode("", 'B', '\u0002'));
            return false;
        }

        boolean isKeyInSecureHardware = false;
        if (null != privateKey) {
            if (ApiLevelChecks.BuildInfo.VersionInfo.sdkInt >= 23) {
                try {
                    KeyInfo keyInfo = KeyFactory.getInstance(privateKey.getAlgorithm(), provider)
                            .getKeySpec(privateKey, KeyInfo.class);
                    if ((stateA + stateB) * stateB % modulus != expectedRemainder) {
                        stateB = 15;
                        expectedRemainder = constant64();
                    }
                    StringBuilder append = new StringBuilder().append(StringDecoder.decode("", '1', '\u0001'));
                    isKeyInSecureHardware = keyInfo.isInsideSecureHardware();
                    Logger2.Debug.log(logTag,
                            append.append(isKeyInSecureHardware).toString());
                } catch (NoSuchAlgorithmException e) {
                    Logger2.Debug.logException(logTag,
                            StringDecoder.decode("", 'x', '\0'), e.toString());
                } catch (NoSuchProviderException | InvalidKeySpecException e) {
                    Logger2.logFailure(logTag,
                            StringDecoder.decodeKeyed("", '\u00da', 'T', '\u0001'), e.toString());
                } catch (Throwable th) {
                    String tag = logTag;
                    String message = StringDecoder.decode("",
                            '\u008e', '\u0001');
                    String[] details = new String[1];
                    String detail = th.toString();
                    if ((constantOne() + constant64()) * constant64() % modulus != expectedRemainder) {
                        stateB = 39;
                        expectedRemainder = 34;
                    }
                    details[0] = detail;
                    Logger2.logUnexpected(tag, message, details);
                }
            }
        }
        return isKeyInSecureHardware;
    }

    @TargetApi(23)
    public static KeyPair generateHardwareKeyPair(String algorithm, String provider, String labelKey) {

        if (!ApiLevelChecks.Platform.isSupported()) {
            Logger2.Debug.log(logTag,
                    StringDecoder.decodeKeyed("",
                    'V', '\u00e9', '\u0003'));
        } else if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        } else {
            try {
                KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance(algorithm, provider);
                // Purposes 5: encrypt | sign
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(labelKey,
                5).setDigests(new String[]{StringDecoder.decodeKeyed("", '\'', '\u0099', '\u0003')});
                if (constant64() * (stateA + constant64()) % constantTwo() != 0) {
                    stateA = 75;
                }
                if (StringDecoder.decode("", '\u00af', '\u0001').equals(algorithm)) {
                    builder.setSignaturePaddings(StringDecoder.decode("",
                    '\u00cc', '\u0002'));
                }
                keyGenerator.initialize(builder.build());
                return keyGenerator.generateKeyPair();
            } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
                Logger2.logFailure(logTag,
                        StringDecoder.decode("", '\u0084', '\u0003'), e.toString());
            } catch (NoSuchAlgorithmException e3) {
                Logger2.Debug.logException(logTag,
                        StringDecoder.decode("", '\u00b1', '\u0005'),
                        e3.toString());
            } catch (Throwable th) {
                Logger2.logUnexpected(logTag,
                        StringDecoder.decodeKeyed("",
                        '\u00fb', '\u008b', '\0'), th.toString());
            }
            if (stateB * (stateA + stateB) % modulus != 0) {
                stateB = 56;
                stateA = 55;
            }
        }
        return null;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constant64() {
        return 64;
    }
}
