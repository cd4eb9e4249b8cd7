/*
 * Carries the host's wallet settings across a Parcel and exposes them through getters. After
 * construction, only the access token and the environment can change. The constructor derives
 * walletEnvironment from walletEnvironmentConst. The Parcel path rebuilds through that same
 * constructor and then overwrites the environment with the name written last, so a changed
 * environment survives a round trip. writeToParcel and the Parcel constructor must keep exactly
 * the same field order.
 */
package com.android.safeway.andwallet.util.configurations;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the host app hands the wallet when it opens it (a Parcelable under "WALLET_SETTINGS"): the
 * user, the tokens, the banner and the server environment. The access token is replaced when it is
 * refreshed; the environment can be corrected from walletEnvironmentConst (0 prod, 1 QA, 2 dev).
 */
public class WalletSettings implements Parcelable {

    private final String bannerName;
    private final String guid;
    private final String customerId;
    private final boolean developing;
    /**
     * Not final because setAccessToken swaps it after a refresh, and every holder of this object
     * then sees the new token.
     */
    private String accessToken;
    private final String refreshToken;
    private final int walletEnvironmentConst;
    private final String title;
    private final String storeId;
    /** Passed by the host; no reader in the wallet. */
    private final String extraId;
    /** Passed by the host; no reader in the wallet. */
    private final boolean extraFlag;
    private final String appName;
    private final String appVersion;
    /**
     * Starts out derived from walletEnvironmentConst but can later differ from it through
     * setWalletEnvironment, while getWalletEnvironmentConst keeps the original number.
     */
    private WalletEnvironment walletEnvironment;

    public WalletSettings(String bannerName, String guid, String customerId, boolean developing, String accessToken,
                          String refreshToken, int walletEnvironmentConst, String title, String storeId,
                          String extraId, boolean extraFlag, String appName, String appVersion) {
        this.bannerName = bannerName;
        this.guid = guid;
        this.customerId = customerId;
        this.developing = developing;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.walletEnvironmentConst = walletEnvironmentConst;
        this.title = title;
        this.storeId = storeId;
        this.extraId = extraId;
        this.extraFlag = extraFlag;
        this.appName = appName;
        this.appVersion = appVersion;
        // Any value other than 0 or 2 maps to QA, so 1, 5 and -1 all give QA.
        this.walletEnvironment = walletEnvironmentConst == 0 ? WalletEnvironment.PROD
                : walletEnvironmentConst == 2 ? WalletEnvironment.DEV : WalletEnvironment.QA;
    }

    protected WalletSettings(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow writeToParcel: three
        // strings, the developing int, two strings, the environment int, three strings, the
        // extraFlag int and two strings. A boolean comes back true only when its int is 1.
        this(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString(), in.readString(),
                in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readString(),
                in.readString());
        // Runs after the constructor has derived an environment, so the written name wins. valueOf
        // throws IllegalArgumentException for a name that is not a WalletEnvironment constant.
        walletEnvironment = WalletEnvironment.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerName);
        dest.writeString(guid);
        dest.writeString(customerId);
        dest.writeInt(developing ? 1 : 0);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeInt(walletEnvironmentConst);
        dest.writeString(title);
        dest.writeString(storeId);
        dest.writeString(extraId);
        dest.writeInt(extraFlag ? 1 : 0);
        dest.writeString(appName);
        dest.writeString(appVersion);
        // Written last to pair with the read that follows the constructor call. A null
        // walletEnvironment throws NullPointerException here.
        dest.writeString(walletEnvironment.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletSettings> CREATOR = new Creator<WalletSettings>() {
        @Override
        public WalletSettings createFromParcel(Parcel in) {
            return new WalletSettings(in);
        }

        @Override
        public WalletSettings[] newArray(int size) {
            return new WalletSettings[size];
        }
    };

    public String getBannerName() { return bannerName; }

    public String getGuid() { return guid; }

    public String getCustomerId() { return customerId; }

    public boolean isDeveloping() { return developing; }

    /**
     * Returns the same field as isDeveloping.
     */
    public boolean getDeveloping() { return developing; }

    public String getAccessToken() { return accessToken; }

    /**
     * A Parcel copy made before this call keeps the old token.
     */
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getRefreshToken() { return refreshToken; }

    public int getWalletEnvironmentConst() { return walletEnvironmentConst; }

    public String getTitle() { return title; }

    public String getStoreId() { return storeId; }

    public String getAppName() { return appName; }

    public String getAppVersion() { return appVersion; }

    public WalletEnvironment getWalletEnvironment() { return walletEnvironment; }

    /**
     * Changes only the enum; walletEnvironmentConst keeps its constructor value, and writeToParcel
     * writes both.
     */
    public void setWalletEnvironment(WalletEnvironment walletEnvironment) { this.walletEnvironment = walletEnvironment; }

    /** The environment whose URLs and keys the wallet uses. */
    public WalletEnvironment getEnvironment() { return walletEnvironment; }
}
