/*
 * Each constant bundles one environment's hosts, keys and SDK settings, all fixed at construction
 * and read through getters. The URL getters build host-plus-path strings and pass them through
 * withStandInServer. That method reads a system property on every call, so setting the property
 * redirects every URL built afterwards but never changes keys or client ids. The nested UPayEnv,
 * FdConfigID and FdConfiguration classes are immutable holders whose constructor argument order
 * matches their getters.
 */
package com.android.safeway.andwallet.util.configurations;

import java.net.URI;
import java.net.URISyntaxException;

import com.obrelia.cpsdk.external.Environment;

/**
 * The wallet's server environments: the hosts its URLs are built on, the API keys sent with its
 * requests, the payment-enrollment SDK settings (uPayEnv) and the card-vault settings
 * (fdConfiguration). Every URL is one host plus a fixed path; the banner is part of the path.
 */
public enum WalletEnvironment {
    /**
     * PROD gives the enrollment SDK Environment.PROD. The ten arguments follow the constructor
     * order: API host, web host, two request keys, UPayEnv, FdConfiguration, authorisation host,
     * two client ids, and scanner key.
     */
    PROD("https://wallet.prod.example", "https://www.prod.example", "prod-subscription-key", "prod-functions-key",
            new UPayEnv("prod-connectpay-key", "prod-connectpay-secret", "prod-ach-subscriber", Environment.PROD,
                    new FdConfigID("prod-validation-config", "prod-enrollment-config", "prod-update-config", "prod-close-config")),
            new FdConfiguration("https://cards.prod.example/wallet/fd/payments/v1/nonce", "prod-fd-api-key"),
            "https://auth.prod.example", "prod-okta-client", "prod-okta-mfa-client", "prod-card-scanner-key"),
    /**
     * QA gives the enrollment SDK Environment.CAT.
     */
    QA("https://wallet.qa.example", "https://www.qa.example", "qa-subscription-key", "qa-functions-key",
            new UPayEnv("qa-connectpay-key", "qa-connectpay-secret", "qa-ach-subscriber", Environment.CAT,
                    new FdConfigID("qa-validation-config", "qa-enrollment-config", "qa-update-config", "qa-close-config")),
            new FdConfiguration("https://cards.qa.example/wallet/fd/payments/v1/nonce", "qa-fd-api-key"),
            "https://auth.qa.example", "qa-okta-client", "qa-okta-mfa-client", "qa-card-scanner-key"),
    /**
     * DEV gives the enrollment SDK Environment.DEV.
     */
    DEV("https://wallet.dev.example", "https://www.dev.example", "dev-subscription-key", "dev-functions-key",
            new UPayEnv("dev-connectpay-key", "dev-connectpay-secret", "dev-ach-subscriber", Environment.DEV,
                    new FdConfigID("dev-validation-config", "dev-enrollment-config", "dev-update-config", "dev-close-config")),
            new FdConfiguration("https://cards.dev.example/wallet/fd/payments/v1/nonce", "dev-fd-api-key"),
            "https://auth.dev.example", "dev-okta-client", "dev-okta-mfa-client", "dev-card-scanner-key");

    /** Java system property naming the stand-in server, e.g. "http://127.0.0.1:8080". */
    public static final String STAND_IN_SERVER_PROPERTY = "mobilefuel.server";

    /**
     * Base of every REST URL that api() builds; getTermsUrl and getFaqUrl use webHost instead.
     */
    private final String apiHost;
    private final String webHost;
    private final String ocpSubscriptionKey;
    private final String functionsKey;
    private final UPayEnv uPayEnv;
    private final FdConfiguration fdConfiguration;
    /**
     * Returned through withStandInServer, so it is redirected like the API hosts. The two client
     * ids are never rewritten.
     */
    private final String oktaHost;
    private final String oktaClientId;
    private final String oktaMfaClientId;
    private final String cardScannerKey;

    WalletEnvironment(String apiHost, String webHost, String ocpSubscriptionKey, String functionsKey, UPayEnv uPayEnv,
                      FdConfiguration fdConfiguration, String oktaHost, String oktaClientId, String oktaMfaClientId,
                      String cardScannerKey) {
        this.apiHost = apiHost;
        this.webHost = webHost;
        this.ocpSubscriptionKey = ocpSubscriptionKey;
        this.functionsKey = functionsKey;
        this.uPayEnv = uPayEnv;
        this.fdConfiguration = fdConfiguration;
        this.oktaHost = oktaHost;
        this.oktaClientId = oktaClientId;
        this.oktaMfaClientId = oktaMfaClientId;
        this.cardScannerKey = cardScannerKey;
    }

    /**
     * Where the system property {@link #STAND_IN_SERVER_PROPERTY} is set, the scheme, host and port
     * of url are swapped for the stand-in server's and the path is kept; otherwise url is returned.
     */
    static String withStandInServer(String url) {
        // The property is read on every call rather than cached, so it can be set or cleared while
        // the app runs. A null or blank value returns url unchanged.
        String server = System.getProperty(STAND_IN_SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) return url;
        try {
            // Example: a property with scheme http, host h and port 8080, and a url ending in
            // /wallet/x/accounts/all, give http on h:8080 with that same path. The url's query is
            // kept, its user info and fragment are dropped, and a property without a port produces
            // no port.
            URI target = new URI(server.trim());
            URI source = new URI(url);
            return new URI(target.getScheme(), null, target.getHost(), target.getPort(), source.getPath(),
                    source.getQuery(), null).toString();
        } catch (URISyntaxException e) {
            // A malformed property or url throws. The message holds the property's value, and the
            // parse error is the cause.
            throw new IllegalArgumentException(STAND_IN_SERVER_PROPERTY + ": " + server, e);
        }
    }

    private String api(String banner, String path) {
        // The banner is inserted as given between /wallet/ and the path: banner x and
        // /accounts/all give apiHost + /wallet/x/accounts/all.
        return withStandInServer(apiHost + "/wallet/" + banner + path);
    }

    /**
     * Each getter from here to getPrePaidPurchaseUrl differs only in the fixed path it appends.
     */
    public String getAllAccountsUrl(String banner) { return api(banner, "/accounts/all"); }

    public String getFdTokenUrl(String banner) { return api(banner, "/fd/token"); }

    public String getFdKeyAndTokenUrl(String banner) { return api(banner, "/fd/keytoken"); }

    public String getNonceEnrollmentUrl(String banner) { return api(banner, "/fd/nonce/enroll"); }

    public String getDeleteAccountUrl(String banner) { return api(banner, "/accounts/delete"); }

    public String getUpdatePaymentProfileUrl(String banner) { return api(banner, "/profile/payment"); }

    public String getCreateCpCardUrl(String banner) { return api(banner, "/connectpay/card"); }

    public String getCpNonceValidationUrl(String banner) { return api(banner, "/connectpay/nonce"); }

    public String getOtpUrl(String banner) { return api(banner, "/otp/send"); }

    public String getVerifyOtpUrl(String banner) { return api(banner, "/otp/verify"); }

    public String getZtpProfileUrl(String banner) { return api(banner, "/ztp/profile"); }

    public String getPrePaidReloadUrl(String banner) { return api(banner, "/prepaid/reload"); }

    public String getPrePaidPurchaseUrl(String banner) { return api(banner, "/prepaid/purchase"); }

    /**
     * Web pages put the banner first: banner x gives webHost + /x/wallet/terms, the reverse of the
     * API order. getFaqUrl does the same with /faq.
     */
    public String getTermsUrl(String banner) { return withStandInServer(webHost + "/" + banner + "/wallet/terms"); }

    public String getFaqUrl(String banner) { return withStandInServer(webHost + "/" + banner + "/wallet/faq"); }

    /**
     * Keys are returned as stored; withStandInServer never touches them.
     */
    public String getOcpSubscriptionKey() { return ocpSubscriptionKey; }

    public String getFunctionsKey() { return functionsKey; }

    public UPayEnv getUPayEnv() { return uPayEnv; }

    public FdConfiguration getFdConfiguration() { return fdConfiguration; }

    /** The Okta authorisation server of this environment. */
    public String getOktaHostName() { return withStandInServer(oktaHost); }

    /**
     * true selects the multi-factor client id and false the regular one; Utils.getClientMap passes
     * its isMfaUser flag here.
     */
    public String getOktaClientId(boolean mfaUser) { return mfaUser ? oktaMfaClientId : oktaClientId; }

    /** The card scanner's API key. */
    public String getCardScannerKey() { return cardScannerKey; }

    /** Settings of the payment-enrollment SDK (CPSDK) for one environment. */
    public static final class UPayEnv {
        /**
         * All fields are final and set only by the package-private constructor, so only code in
         * this package can create instances.
         */
        private final String connectPayApiKey;
        private final String connectPaySecret;
        private final String achSubscriberId;
        private final Environment connectPayEnv;
        private final FdConfigID fdConfigID;

        UPayEnv(String connectPayApiKey, String connectPaySecret, String achSubscriberId, Environment connectPayEnv,
                FdConfigID fdConfigID) {
            this.connectPayApiKey = connectPayApiKey;
            this.connectPaySecret = connectPaySecret;
            this.achSubscriberId = achSubscriberId;
            this.connectPayEnv = connectPayEnv;
            this.fdConfigID = fdConfigID;
        }

        public String getConnectPayApiKey() { return connectPayApiKey; }

        public String getConnectPaySecret() { return connectPaySecret; }

        public String getAchSubscriberId() { return achSubscriberId; }

        /**
         * The enrollment SDK environment for this wallet environment; its name can differ from the
         * constant's, as when QA maps to CAT.
         */
        public Environment getConnectPayEnv() { return connectPayEnv; }

        public FdConfigID getFdConfigID() { return fdConfigID; }
    }

    /** The SDK configuration ids of each workflow. */
    public static final class FdConfigID {
        /**
         * Constructor order is validation, enrollment, update, close, matching the getters.
         * Swapping arguments would hand the SDK the wrong workflow's id.
         */
        private final String value;
        private final String configId;
        private final String updateEnrollmentConfigId;
        private final String closeAccountConfigId;

        FdConfigID(String value, String configId, String updateEnrollmentConfigId, String closeAccountConfigId) {
            this.value = value;
            this.configId = configId;
            this.updateEnrollmentConfigId = updateEnrollmentConfigId;
            this.closeAccountConfigId = closeAccountConfigId;
        }

        /** Account validation (Fast-Forward). */
        public String getValue() { return value; }

        /** Bank enrollment. */
        public String getConfigId() { return configId; }

        public String getUpdateEnrollmentConfigId() { return updateEnrollmentConfigId; }

        public String getCloseAccountConfigId() { return closeAccountConfigId; }
    }

    /** The card vault's nonce endpoint and its key. */
    public static final class FdConfiguration {
        /**
         * Only nonceUrl is rewritten by withStandInServer; apiKey is returned as stored.
         */
        private final String nonceUrl;
        private final String apiKey;

        FdConfiguration(String nonceUrl, String apiKey) {
            this.nonceUrl = nonceUrl;
            this.apiKey = apiKey;
        }

        /**
         * Rewritten on each call, so the property's value at the time of the call decides the
         * host.
         */
        public String getNonceUrl() { return withStandInServer(nonceUrl); }

        public String getApiKey() { return apiKey; }
    }
}
