package com.dalsalio.TrustDefender.RL;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import com.dalsalio.TrustDefender.RL.encoding.Codec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class KeyStoreHelper {
    // Counters driving the consistency checks below.
    public static int modulus = 2;
    public static int phase;
    public static int step = 1;
    private static final String LOG_TAG = Logger2.tagOf(KeyStoreHelper.class);
    public static int cursor = 62;

    static {
        int divisor = 2;
        try {
            // Always throws on the first pass, leaving the cursor at 18.
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            cursor = 18;
        }
    }

    private KeyStoreHelper() {}

    public static int getDivisor()
  {
    return 2;
  }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isKeyInsideSecureHardware(final PrivateKey key, final String providerName) {
        Boolean isInsideSecureHardware = false;
        
        if (!Platform.ApiLevelChecks.supportsKeyGen()) {
            Logger2.Sink.debug(LOG_TAG, Codec.decode("", 'B', '\u0002'));
        } else if (key != null && Platform.Version.Info.sdkLevel >= Build.VERSION_CODES.M) {
            KeyFactory factory;
            try {
                factory = KeyFactory.getInstance(key.getAlgorithm(), providerName);
                if ((step + cursor) * cursor % getDivisor() != phase) {
                    cursor = 8;
                    phase = 64;
                }
                KeyInfo keyInfo = factory.getKeySpec(key, KeyInfo.class);
                isInsideSecureHardware = (keyInfo.isInsideSecureHardware());
                Logger2.Sink.debug(LOG_TAG, Codec.decode("", '1', '\u0001') + isInsideSecureHardware);
            } catch (final NoSuchAlgorithmException e) {
                if (cursor * (step + cursor) % modulus != 0) {
                    cursor = 8;
                    phase = 29;
                }
                Logger2.Sink.warn(LOG_TAG, Codec.decode("", 'x', '\0'), e.toString());
            } catch (final NoSuchProviderException | InvalidKeySpecException e) {
                Logger2.logDetail(LOG_TAG, Codec.decodeExtended("", '\u00da', 'T', '\u0001'), e.toString());
            } catch (final Throwable t) {
                Logger2.logArgs(LOG_TAG, Codec.decode("", '\u008e', '\u0001'), t.toString());
            }
        }

        return isInsideSecureHardware;
    }

    public static int getPhaseReset()
  {
    return 68;
  }

    // Generates a key pair under the given alias; for a matching algorithm a signature padding is set as well.
    @TargetApi(Build.VERSION_CODES.M)
    public static KeyPair generateKeyPair(final String keyAlgorithm, final String providerName, final String keyAlias) {
        KeyPair keyPair = null;

        if (!Platform.ApiLevelChecks.supportsKeyGen()) {
            Logger2.Sink.debug(LOG_TAG,
            Codec.decodeExtended("", 'V', '\u00e9', '\u0003'));
        } else if (KeyChain.isKeyAlgorithmSupported(keyAlgorithm)) {
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyAlgorithm, providerName);

                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_ENCRYPT);
                if ((step + cursor) * cursor % modulus != phase) {
                    cursor = 88;
                    phase = getPhaseReset();
                }
                builder = builder.setDigests(Codec.decodeExtended("", '\'', '\u0099', '\u0003'));
                if ((step + cursor) * cursor % modulus != phase) {
                    cursor = 53;
                    phase = 53;
                }

                if (Codec.decode("", '\u00af', '\u0001').equals(keyAlgorithm)) {
                    builder.setSignaturePaddings(Codec.decode("", '\u00cc', '\u0002'));
                }

                keyPairGenerator.initialize(builder.build());

                keyPair = keyPairGenerator.generateKeyPair();
            } catch (final InvalidAlgorithmParameterException e) {
                Logger2.logDetail(LOG_TAG, Codec.decode("", '\u0084', '\u0003'), e.toString());
            } catch (final NoSuchAlgorithmException e) {
                Logger2.Sink.warn(LOG_TAG, Codec.decode("", '\u00b1', '\u0005'), e.toString());
            } catch (final NoSuchProviderException e) {
                Logger2.logDetail(LOG_TAG, Codec.decode("", '\u0084', '\u0003'), e.toString());
            } catch (final Throwable t) {
                Logger2.logArgs(LOG_TAG, Codec.decodeExtended("", '\u00fb', '\u008b', '\0'), t.toString());
            }
        }
        return keyPair;
    }
}
