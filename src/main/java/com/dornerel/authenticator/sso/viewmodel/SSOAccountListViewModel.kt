/*
 * Backs an SSO account picker that holds the account list, tracks whether one is selected and
 * fetches an access token for it through TokenRepository. doFetchAccessToken loads the account's
 * refresh token and MFA flag into the repository, then starts the fetch. accessTokenLiveData maps
 * each result, storing the selected account as the local SSO account on success and clearing it
 * otherwise. Selection lives in each item's isSelected flag, so it must be set before a success
 * result is mapped.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.adapter.BindableAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class SSOAccountListViewModel(var context: Context,
                              var configuration: SSOAccountListSettings) : BaseObservableViewModel() {
    @get:Bindable
    var bannerImage: Int = R.drawable.coreui_safeway_color_banner_logo
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bannerImage)
            }
        }

    @get:Bindable
    var guestUserText: String? = null
        /**
         * Falls back to the continue_as_guest string whenever no text has been set.
         */
        get () = field ?: context.getString(R.string.continue_as_guest)
        set(value) {
            if (field != value) {
                field = value
            }
        }

    @get:Bindable
    var buttonColor =  R.color.coreui_light_gray_rect_color
    get() = if (isAcctSelected)  configuration.banner.primaryButtonColor  else field

    @get:Bindable
    var isAcctSelected = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.acctSelected)
                // buttonColor's getter reads this flag, so its binding is notified here as well.
                notifyPropertyChanged(BR.buttonColor)
            }
        }

    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            // Unlike the other setters, this one notifies on every assignment, even when the value
            // is unchanged.
            field = value
            notifyPropertyChanged(BR.progressBarShown)
        }

    private val tokenRepository = TokenRepository(context)
    private val ssoAccountRepository = SSOAccountRepository(context)

    var accounts = ObservableArrayList<AppsAccount>()
    /**
     * The mapping runs only while this LiveData has an active observer, and it passes each wrapper
     * through unchanged after its side effects.
     */
    var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>> = Transformations.map(tokenRepository.liveData) {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            // The selection is read when the result arrives; with none selected, the email is null
            // and the phone-type flag is false.
            val acct = getSelectedAccount()
            ssoAccountRepository.setLocalSSOAccount(SSOAccount(context.getString(configuration.banner.bannerName),
                    acct?.email, tokenRepository.refreshToken, tokenRepository.isMfaUser, acct?.isPhoneType ?: false))
        } else {
            // Any non-success status clears both the repository's refresh token and the stored
            // local SSO account.
            tokenRepository.refreshToken = null
            ssoAccountRepository.setLocalSSOAccount(null)
        }
        it
    }

    fun doFetchAccessToken(acct: AppsAccount) {
        // An account without a refresh token leaves whatever token the repository already holds.
        if (acct.refreshToken != null)
            tokenRepository.refreshToken = acct.refreshToken
        tokenRepository.isMfaUser = acct.isMfaUser

        // MFA accounts use mfaClientMap and the others use clientMap.
        var clientMap =
        if (acct.isMfaUser)
            configuration.mfaClientMap
        else
            configuration.clientMap

        isProgressBarShown = true
        // The base URL is null when OktaMfaDataHelper has no cmsConfig.
        tokenRepository.fetchAccessToken(true, clientMap, OktaMfaDataHelper.cmsConfig?.baseUrl)
    }

    /**
     * Returns the first selected account in list order, so with items 1 and 3 selected it returns
     * item 1, and null when none are selected.
     */
    fun getSelectedAccount(): AppsAccount? {
        val selectedArray = ArrayList<AppsAccount>()
        for (acct in accounts) {
            if (acct.isSelected) selectedArray.add(acct)
        }
        return if (selectedArray.size > 0) selectedArray.first() else null
    }

    fun makePreselection() {
        // Auto-selects only when exactly one account exists; with zero or several, nothing
        // changes.
        if (accounts.size == 1) {
            accounts[0].isSelected = true
            isAcctSelected = true
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("data")
        fun <AppsAccount> setRecyclerViewProperties(recyclerView: RecyclerView, data: AppsAccount?) {
            data?.let {
                val adapter = recyclerView.adapter
                if (adapter is BindableAdapter<*>) {
                    (adapter as BindableAdapter<AppsAccount>).setData(data)
                } else {
                    return@setRecyclerViewProperties
                }
            }
        }
    }

    /**
     * Ignores modelClass and always builds this view model through an unchecked cast.
     */
    class Factory(val context: Context, val settings: SSOAccountListSettings) : ViewModelProvider.NewInstanceFactory(){
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SSOAccountListViewModel(context, settings) as T
    }
}
