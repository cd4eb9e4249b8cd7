/*
 * Each constant holds four base URLs: fuel, account, login and web. Every URL getter appends a
 * fixed path to one base and passes the result through point, so one system property can redirect
 * all traffic. The key getters build their values from the constant's lowercase name instead.
 * GlobalSettings holds the constant in use.
 */
package com.dornerel.mobilefuel2.activities.util;

import java.net.URI;

/**
 * The backends of one environment: the fuel service, the account service, sign-in and the web
 * pages, with the keys sent to them. Where the system property "mobilefuel.server" is set
 * (for example http://127.0.0.1:8080), every URL keeps its path and goes to that server instead.
 */
public enum Environment {
    PROD("https://api.fuel.example", "https://account.fuel.example", "https://login.fuel.example", "https://www.fuel.example"),
    QA("https://qa-api.fuel.example", "https://qa-account.fuel.example", "https://qa-login.fuel.example", "https://qa-www.fuel.example"),
    DEV("https://dev-api.fuel.example", "https://dev-account.fuel.example", "https://dev-login.fuel.example", "https://dev-www.fuel.example");

    /**
     * Read by point. Its value should give the scheme and host, with an optional port; any
     * trailing slashes are dropped.
     */
    public static final String SERVER_SETTING = "mobilefuel.server";

    private final String fuel;
    private final String account;
    private final String login;
    private final String web;

    Environment(String fuel, String account, String login, String web) {
        this.fuel = fuel;
        this.account = account;
        this.login = login;
        this.web = web;
    }

    /** The URL as given, or with the scheme, host and port of the server the setting names. */
    public static String point(String url) {
        // The property is read on every call, so setting or clearing it takes effect for the next
        // URL built.
        String server = System.getProperty(SERVER_SETTING);
        // A null or empty setting returns the URL unchanged, and a null URL returns null.
        if (server == null || server.isEmpty() || url == null) return url;
        URI u = URI.create(url);
        String rest = url.substring((u.getScheme() + "://" + u.getRawAuthority()).length());
        return server.replaceAll("/+$", "") + rest;
    }

    public String getAccountServiceUrl() { return point(account + "/abs/acct"); }

    public String getStationsUrl() { return point(fuel + "/fuel/v1/stations"); }

    public String getAppSettingsUrl() { return point(fuel + "/fuel/v1/appsettings"); }

    public String getFaqsUrl() { return point(fuel + "/fuel/v1/faqs"); }

    public String getFuelRewardsUrl() { return point(fuel + "/fuel/v1/rewards"); }

    public String getProfileUrl() { return point(fuel + "/fuel/v1/profile"); }

    public String getReceiptsUrl() { return point(fuel + "/fuel/v1/receipts"); }

    /**
     * The trailing slash survives point, which replaces only what comes before the path.
     */
    public String getReceiptByIdUrl() { return point(fuel + "/fuel/v1/receipt/"); }

    public String getEmailReceiptsUrl() { return point(fuel + "/fuel/v1/receipt/email"); }

    public String getTransactionsUrl() { return point(fuel + "/fuel/v1/transactions"); }

    public String getTransactionStatusUrl() { return point(fuel + "/fuel/v1/transactions/"); }

    public String getCancelUrl() { return point(fuel + "/fuel/v1/transactions/cancel"); }

    public String getSendPushNotificationUrl() { return point(fuel + "/fuel/v1/push/geofence"); }

    public String getUpdateProfileUrl() { return point(fuel + "/fuel/v1/profile/preferences"); }

    public String getSecurityQaUrl() { return point(account + "/abs/acct/securityquestion"); }

    public String getSecurityAnswerUrl() { return point(account + "/abs/acct/securityanswer"); }

    public String getRegisterUrl() { return point(account + "/abs/acct/register"); }

    public String getUpdateIdUrl() { return point(account + "/abs/acct/updateid"); }

    public String getUpdateUrl() { return point(account + "/abs/acct/updatephone"); }

    public String getEmailValidatorUrl() { return point(account + "/abs/acct/validator/email/"); }

    public String getCcPhoneValidatorUrl() { return point(account + "/abs/acct/validator/ccphone/"); }

    /**
     * The two sign-in URLs hang off the login base and are redirected like the rest.
     */
    public String getSafewayOktaSigninUrl() { return point(login + "/api/v1/authn"); }

    public String getSafewayOktaTokenUrl() { return point(login + "/oauth2/default/v1/token"); }

    public String getVonsAkamaiUrl() { return point(account); }

    /**
     * Not passed through point, so the setting never changes it.
     */
    public String getOktaEndpoint() { return "okta"; }

    public String getUcaUrl() { return point(account + "/abs/uca"); }

    /** Host of the web pages, and of the settings files the sign-in library reads from them. */
    public String getWebUrl() { return point(web); }

    /**
     * The three policy pages hang off the web base.
     */
    public String getPrivacyPolicyUrl() { return point(web + "/privacy-policy.html"); }

    public String getPrivacyPortalUrl() { return point(web + "/privacy-portal.html"); }

    public String getThirdPartyPolicyUrl() { return point(web + "/third-party-policy.html"); }

    /**
     * Built from the constant's name: QA gives "qa-subscription-key". The other name-based getters
     * follow the same pattern.
     */
    public String getAzureApiKey() { return name().toLowerCase() + "-subscription-key"; }

    public String getAzureXFunctionKey() { return name().toLowerCase() + "-functions-key"; }

    public String getUcaSubscriptionKey() { return name().toLowerCase() + "-uca-key"; }

    /**
     * The same value for every environment.
     */
    public String getCorrelationId() { return "mobilefuel-android"; }

    public String getIbmClientId() { return name().toLowerCase() + "-client"; }

    public String getIbmClientSecret() { return name().toLowerCase() + "-client-secret"; }
}
