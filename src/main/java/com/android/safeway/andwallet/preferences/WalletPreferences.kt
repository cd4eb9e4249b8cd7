/*
 * Persists wallet state as keyed strings and booleans in the preferences file inherited from
 * BasePreferences. Each setter stores the value in a private field and then writes the same value
 * under a fixed key through putString or putBoolean. Those helpers apply the change in memory at
 * once and write it to disk later. Getters read the key straight from SharedPreferences with a
 * default, so a value set through one instance is seen by any other instance opened on the same
 * file. The account refresh resets and sets several of these keys in a row and reads them back
 * straight away.
 */
package com.android.safeway.andwallet.preferences

import android.content.Context

class WalletPreferences(context: Context) : BasePreferences(context, "com.android.safeway.andwallet.preferences") {

    private var otpAuthState = false
    private var walletPayment = false
    private var walletSvc = false
    private var walletAch = false
    private var walletCard = false
    private var coremaClubCard: String? = ""
    private var cardPayment = false
    private var fdSdkInitialized = false
    private var serviceType: String? = ""
    private var hhid: String? = ""
    private var guid: String? = ""
    private var storeId: String? = ""
    private var zipCode: String? = ""
    private var updateFdAccountId: String? = ""
    private var achAccountNumber = ""
    private var achSource: String? = ""
    private var ztpCpNumberForTracking: String? = ""
    private var upayPhone: String? = ""

    /**
     * Starts at the same "Empty Wallet" marker that getDefaultPayment returns when no value is
     * stored.
     */
    private var defaultPayment: String? = "Empty Wallet"
    private var defaultCardId: String? = ""
    private var maskedCardNum: String? = ""
    private var cardName: String? = ""
    private var cardNumber = ""

    private var phone: String? = ""
    private var email: String? = ""

    /**
     * Returns "Empty Wallet" when the key is absent, which includes after setDefaultPayment(null)
     * or clear(); the account refresh compares against this exact text.
     */
    fun getDefaultPayment(): String? {
        return preferences.getString("WALLET_DEFAULT_PAYMENT", "Empty Wallet")
    }

    /**
     * Sets the default payment method
     * @param defaultPayment String specifying the default payment method
     */
    fun setDefaultPayment(defaultPayment: String?) {
        this.defaultPayment = defaultPayment
        // Passing null removes the key, since SharedPreferences treats a null string as a removal,
        // so the getter then falls back to "Empty Wallet".
        putString("WALLET_DEFAULT_PAYMENT", defaultPayment)
    }

    fun getHhid(): String? {
        return preferences.getString("HHID", "")
    }

    fun setHhid(hhid: String?) {
        this.hhid = hhid
        putString("HHID", hhid)
    }

    fun getGuid(): String? {
        return preferences.getString("GUID", "")
    }

    fun setGuid(guid: String?) {
        this.guid = guid
        putString("GUID", this.guid)
    }

    fun getZtpCpNumberForTracking(): String? {
        return preferences.getString("ZTP_CP_NUMBER_FOR_TRACKING", "")
    }

    fun setZtpCpNumberForTracking(ztpCpNumberForTracking: String?) {
        this.ztpCpNumberForTracking = ztpCpNumberForTracking
        putString("ZTP_CP_NUMBER_FOR_TRACKING", ztpCpNumberForTracking)
    }

    fun getCoremaClubCard(): String? {
        return preferences.getString("COREMA_CLUB_CARD", "")
    }

    fun setCoremaClubCard(coremaClubCard: String?) {
        this.coremaClubCard = coremaClubCard
        putString("COREMA_CLUB_CARD", coremaClubCard)
    }

    fun getEmail(): String? {
        return preferences.getString("EMAIL", "")
    }

    /**
     * Sets the user's email
     * @param email String with the user's email
     */
    fun setEmail(email: String?) {
        this.email = email
        putString("EMAIL", email)
    }

    fun getUpayPhone(): String? {
        return preferences.getString("UPAY_PHONE", "")
    }

    fun setUpayPhone(upayPhone: String?) {
        this.upayPhone = upayPhone
        putString("UPAY_PHONE", upayPhone)
    }

    fun getPhone(): String? {
        return preferences.getString("PHONE", "")
    }

    /**
     * Sets the user's phone number
     * @param phone String with the user's phone number
     */
    fun setPhone(phone: String?) {
        this.phone = phone
        putString("PHONE", phone)
    }

    /**
     * The linked bank account's number, written from the account list.
     */
    fun getAchAccountNumber(): String? {
        // Yields "" both when the key was never written and after setAchAccountNumber(null).
        return preferences.getString("ACH_ACCOUNT_NUMBER", "")
    }

    fun setAchAccountNumber(achAccountNumber: String?) {
        // The field turns null into "", while the stored key is removed for null; both paths end
        // with the getter returning "".
        this.achAccountNumber = achAccountNumber ?: ""
        putString("ACH_ACCOUNT_NUMBER", achAccountNumber)
    }

    /**
     * The account id of the default payment; "" when none is stored.
     */
    fun getDefaultCardId(): String? {
        return preferences.getString("DEFAULT_CARD_ID", "")
    }

    fun setDefaultCardId(defaultCardId: String?) {
        this.defaultCardId = defaultCardId
        putString("DEFAULT_CARD_ID", defaultCardId)
    }

    fun getAchSource(): String? {
        return preferences.getString("ACH_SOURCE", "")
    }

    fun getServiceType(): String? {
        return preferences.getString("SERVICE_TYPE", "")
    }

    /**
     * False until setFdSdkInitialized(true) has been applied, and false again after clear().
     */
    fun getFdSdkInitialized(): Boolean {
        return preferences.getBoolean("IS_FD_SDK_INITIALIZED", false)
    }

    fun setFdSdkInitialized(isFdSdkInitialized: Boolean) {
        this.fdSdkInitialized = isFdSdkInitialized
        putBoolean("IS_FD_SDK_INITIALIZED", isFdSdkInitialized)
    }

    fun getWalletCard(): Boolean {
        return preferences.getBoolean("WALLET_CARD", false)
    }

    fun setWalletCard(walletCard: Boolean) {
        this.walletCard = walletCard
        putBoolean("WALLET_CARD", walletCard)
    }

    fun getWalletAch(): Boolean {
        return preferences.getBoolean("WALLET_ACH", false)
    }

    fun setWalletAch(walletAch: Boolean) {
        this.walletAch = walletAch
        putBoolean("WALLET_ACH", walletAch)
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
        putString("STORE_ID", storeId)
    }

    fun setZipCode(zipCode: String?) {
        this.zipCode = zipCode
        putString("ZIP_CODE", zipCode)
    }

    fun getWalletSvc(): Boolean {
        return preferences.getBoolean("WALLET_SVC", false)
    }

    fun setWalletSvc(walletSvc: Boolean) {
        this.walletSvc = walletSvc
        putBoolean("WALLET_SVC", walletSvc)
    }

    fun setServiceType(serviceType: String?) {
        this.serviceType = serviceType
        putString("SERVICE_TYPE", serviceType)
    }

    fun setUpdateFdAccountId(updateFdAccountId: String?) {
        this.updateFdAccountId = updateFdAccountId
        putString("UPDATE_FD_ACCOUNT_ID", updateFdAccountId)
    }

    /**
     * The parameter name differs from the key, but the value lands under "ACH_SOURCE", which
     * getAchSource reads.
     */
    fun setAchSource(achSourceAcctName: String?) {
        achSource = achSourceAcctName
        putString("ACH_SOURCE", achSourceAcctName)
    }

    fun getOtpAuthState(): Boolean {
        return preferences.getBoolean("OTP_AUTH_STATE", false)
    }

    fun setOtpAuthState(otpAuthState: Boolean) {
        this.otpAuthState = otpAuthState
        putBoolean("OTP_AUTH_STATE", otpAuthState)
    }

    /**
     * Opens a fresh editor per call, so every setter is its own apply(). The new value is readable
     * from memory immediately, while the disk write happens in the background and a failed write
     * is not reported back.
     */
    private fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Same single-key apply as putString, for booleans; the boolean getters here use false as
     * their default.
     */
    private fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Written after an account refresh to record whether any ACTIVE account was found.
     */
    fun setWalletPayment(walletPayment: Boolean) {
        this.walletPayment = walletPayment
        putBoolean("WALLET_PAYMENT", walletPayment)
    }

    fun setCardName(cardName: String?) {
        this.cardName = cardName
        putString("CARD_NAME", cardName)
    }

    /**
     * Reset to "" together with the card name when a refresh leaves a non-card default payment.
     */
    fun setMaskedCardNum(maskedCardNum: String?) {
        this.maskedCardNum = maskedCardNum
        putString("MASKED_CARD_NUM", this.maskedCardNum)
    }

    fun setCardPayment(payment: Boolean) {
        cardPayment = payment
        putBoolean("IS_CARD_PAYMENT", cardPayment)
    }
}
