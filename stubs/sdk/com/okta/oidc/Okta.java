// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.Okta (the SDK is not served here):
// AuthBuilder makes the AuthClient that signs in with a session token. Only the members the app calls.
package com.okta.oidc;

import android.content.Context;

import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.storage.SharedPreferenceStorage;

public class Okta {
    public static class AuthBuilder {
        private OIDCConfig config;
        private Context context;
        private SharedPreferenceStorage storage;

        public AuthBuilder withConfig(OIDCConfig config) { this.config = config; return this; }

        public AuthBuilder withContext(Context context) { this.context = context; return this; }

        public AuthBuilder withStorage(SharedPreferenceStorage storage) { this.storage = storage; return this; }

        /**
         * Ignored here; the SDK uses it to require a hardware-backed keystore for the keys that
         * encrypt stored tokens.
         */
        public AuthBuilder setRequireHardwareBackedKeyStore(boolean required) { return this; }

        public AuthClient create() { return new AuthClient(config, storage); }
    }
}
