// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric doesn't have: an
// in-memory key store whose RSA key pairs are made by the JDK (KeyPairGenerator "RSA" with a
// KeyGenParameterSpec naming the alias). install() registers it for the running JVM; the app's
// preference stores encrypt their tokens with it (KeyStoreUtility).
package com.dornerel.authenticator.testing;

import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreStandIn {
    private static final String NAME = "AndroidKeyStore";
    /**
     * Static and shared by every Store and Generator, so keys survive install() and every KeyStore
     * instance sees them; generating again under an alias replaces its pair.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {}

    /** Registers (or re-registers) the provider; keys made earlier in this JVM stay. */
    public static void install() {
        // addProvider ignores a provider whose name is already installed, so the old one is
        // removed first; the new one goes to the end of the preference list, so RSA lookups that
        // name no provider still reach the JDK's providers first.
        Security.removeProvider(NAME);
        Security.addProvider(new StandInProvider());
    }

    private static final class StandInProvider extends Provider {
        StandInProvider() {
            super(NAME, "1.0", "in-memory stand-in for the Android key store");
            // newInstance is overridden so the JCA gets a Store or Generator directly instead of
            // instantiating the class by its name.
            putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new Store(); }
            });
            // RSA is the only key pair algorithm this provider offers.
            putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
                @Override public Object newInstance(Object param) { return new Generator(); }
            });
        }
    }

    static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        /**
         * The size-only form keeps no alias, and the pair is always 2048 bits regardless of
         * keysize.
         */
        @Override public void initialize(int keysize, SecureRandom random) {}

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            try {
                // The alias is read reflectively through getKeystoreAlias, so any spec with that
                // method works, such as KeyGenParameterSpec. A spec without it fails with
                // InvalidAlgorithmParameterException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                // SunRsaSign is named so the request is not routed back to this provider's own RSA
                // generator.
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                g.initialize(2048);
                KeyPair pair = g.generateKeyPair();
                // Needs the spec-taking initialize first, because ConcurrentHashMap rejects a null
                // alias with NullPointerException.
                KEYS.put(alias, pair);
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored; only the private key is returned here, and the public key is
         * reached through the certificate.
         */
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : pair.getPrivate();
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[] {c};
        }

        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEYS.get(alias);
            // A new wrapper is made on each call; an unknown alias gives null, which
            // engineGetCertificateChain turns into a null chain.
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        /**
         * No creation time is kept, so a known alias reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }

        /**
         * Entries come only from Generator, so importing keys or certificates is unsupported.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        /**
         * Removes the entry from the shared map, so the key is gone for every Store instance.
         */
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }

        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }

        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }

        @Override public int engineSize() { return KEYS.size(); }

        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }

        @Override public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }

        /**
         * Loading and storing do nothing: entries live only in this JVM's memory, so load(null)
         * simply exposes the shared map.
         */
        @Override public void engineStore(java.io.OutputStream stream, char[] password) {}

        @Override public void engineLoad(java.io.InputStream stream, char[] password) {}
    }

    /** Carries the public key of an entry, as the key store's self-signed certificate would. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            // Reports type "X.509", but getEncoded returns the public key's own encoding, not a
            // certificate.
            super("X.509");
            this.key = key;
        }

        @Override public byte[] getEncoded() { return key.getEncoded(); }

        /**
         * Verification accepts any key without checking anything.
         */
        @Override public void verify(PublicKey key) {}

        @Override public void verify(PublicKey key, String sigProvider) {}

        @Override public String toString() { return "KeyCertificate[" + key.getAlgorithm() + "]"; }

        @Override public PublicKey getPublicKey() { return key; }
    }
}
