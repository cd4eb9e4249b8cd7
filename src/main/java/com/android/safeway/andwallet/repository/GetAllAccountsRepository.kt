/*
 * Fetches every wallet account and, on success, rewrites the wallet flags in WalletPreferences
 * before handing the response to observers. fetchAllAccounts first adjusts the environment in the
 * shared WalletSettings and then starts the request. The success callback runs updatePreferences
 * and only afterwards posts SUCCESS, so an observer reading the preferences sees the refreshed
 * values. A failure posts FAILED and leaves stored preferences as they were.
 */
package com.android.safeway.andwallet.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.Account
import com.android.safeway.andwallet.model.AllAccountsResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetAllAccounts
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetAllAccountsRepository(private val walletSettings: WalletSettings) {


    /**
     * Acts only when the environment is PROD and walletEnvironmentConst is non-zero: 2 switches to
     * DEV, any other non-zero value such as 1 switches to QA, and 0 keeps PROD. The change is
     * written into walletSettings, so it persists for later calls on that object.
     */
    private fun correctEnvironment() {
        if (walletSettings.walletEnvironment == WalletEnvironment.PROD
            && walletSettings.walletEnvironmentConst != 0
        ) {
            walletSettings.walletEnvironment =
                if (walletSettings.walletEnvironmentConst == 2)
                    WalletEnvironment.DEV
                else
                    WalletEnvironment.QA
        }
    }

    private fun updatePreferences(response: AllAccountsResponse?, context: Context) {
        val walletPreferences = WalletPreferences(context)
        // All three flags and the default are reset first, so an account removed since the last
        // fetch does not leave a stale true flag; a null response or an empty list ends with just
        // these resets.
        walletPreferences.setWalletCard(false)
        walletPreferences.setWalletSvc(false)
        walletPreferences.setWalletAch(false)
        walletPreferences.setDefaultPayment("Empty Wallet")
        if (response != null) {
            val accounts: List<Account>? = response.accounts
            if (accounts != null && accounts.isNotEmpty()) {
                var financialData = false
                for (account in accounts) {
                    // Only ACTIVE accounts count, and any ACTIVE account sets financialData even
                    // if its type is none of the three handled here. With several ACTIVE ACH
                    // accounts, the last one's number is kept.
                    if (account.status == "ACTIVE") {
                        if (account.type == "PREPAID") {
                            walletPreferences.setWalletSvc(true)
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.setDefaultPayment("Store Value Card")
                            }
                        } else if (account.type == "CREDIT") {
                            walletPreferences.setWalletCard(true)
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.setDefaultPayment("credit or debit Card")
                            }
                        } else if (account.type == "ACH") {
                            walletPreferences.setWalletAch(true)
                            walletPreferences.setAchAccountNumber(account.ach?.accountNumber)
                            if (response.defaultCard == account.fdAccountId) {
                                walletPreferences.setDefaultPayment("ACH")
                            }
                        }
                        financialData = true
                    }
                }
                walletPreferences.setWalletPayment(financialData)
                // getDefaultPayment reads back the value just applied, since apply updates memory
                // at once. Example: ACTIVE CREDIT "A" and ACTIVE ACH "B" with defaultCard "B" set
                // the card and ACH flags to true and the default to "ACH", and clear the card
                // fields. If defaultCard matches no account, the default stays "Empty Wallet" and
                // the card fields are cleared too.
                if (walletPreferences.getDefaultPayment() == "Empty Wallet" ||
                    walletPreferences.getDefaultPayment() == "ACH" ||
                    walletPreferences.getDefaultPayment() == "Store Value Card"
                ) {
                    walletPreferences.setCardPayment(false)
                    walletPreferences.setCardName("")
                    walletPreferences.setMaskedCardNum("")
                }
            }
        }
    }

    fun fetchAllAccounts(context: Context): MutableLiveData<DataWrapper<AllAccountsResponse>> {
        correctEnvironment()
        val data = MutableLiveData<DataWrapper<AllAccountsResponse>>()
        HandleGetAllAccounts(
            object : BaseNetworkDelegate<AllAccountsResponse> {
                override fun onSuccess(response: AllAccountsResponse?) {
                    // context is used only here to open WalletPreferences, so the delegate holds
                    // it until the callback runs.
                    updatePreferences(response, context)
                    val dataWrapper = DataWrapper<AllAccountsResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<AllAccountsResponse>()
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }
            }, walletSettings
        ).startNwConnection(walletSettings.isDeveloping)
        return data
    }
}
