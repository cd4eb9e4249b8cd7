/*
 * Holds bindable text for a screen that reports where a one-time code was sent and lets the user
 * request the code by email. Each mutable property's setter notifies data binding with its own BR
 * id. userOtpSentInfo is rebuilt from userContactInfo and profileEmailValue on every read.
 * sendCodeViaEmail forwards a factor id, an email and fixed SignIn and Email labels to the
 * repository, passes it the shared oktaResendLiveData, and returns the repository's LiveData.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import android.os.Parcelable
import android.text.Spanned
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.fromHtml2

class OktaMfaRecycledPhoneSingInViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel() {
    @get:Bindable
    var isProgressBarShown = false
        set(value) {
            field = value
            // The BR id drops the "is" prefix, which matches how data binding names a boolean isX
            // getter.
            notifyPropertyChanged(BR.progressBarShown)
        }
    private val EMAIL = "Email"
    private val SIGN_IN = "SignIn"

    /**
     * One instance is kept for the view model's lifetime and is passed to every resend request.
     */
    val oktaResendLiveData = MutableLiveData<DataWrapper<OktaMfaResendResponse>>()

    @get:Bindable
    var stateToken: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateToken)
        }

    @get:Bindable
    var profileEmailValue: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.profileEmailValue)
        }

    @get:Bindable
    var userContactInfo: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userContactInfo)
        }

    @get:Bindable
    var sendCodeViaEmailText: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendCodeViaEmailText)
        }

    @get:Bindable
    val userOtpSentInfo: Spanned
        get() {
            // Fills the resource string's arguments with userContactInfo and then
            // profileEmailValue, and parses the result as HTML. Nothing is cached, so each read
            // reflects the current values.
            val str = context.getString(
                R.string.auth_take_over_otp_send_info,
                userContactInfo,
                profileEmailValue
            )
            return str.fromHtml2()
        }

    fun sendCodeViaEmail(
        factorId: String,
        profileEmail: String?,
        networkConfig: NetworkConfig<Parcelable>?
    ): LiveData<DataWrapper<OktaMfaResendResponse>> {
        // The arguments are positional, in the order fetchResendResponse takes them: the SIGN_IN
        // and EMAIL labels, the factor id, the email (which may be null), three empty strings,
        // false, true, and the optional network config.
        return oktaMfaRepository.fetchResendResponse(
            oktaResendLiveData,
            SIGN_IN,
            EMAIL,
            factorId,
            profileEmail,
            "", "", "",
            false,
            true,
            networkConfig
        )
    }

    class Factory(
        private val context: Context,
        private val oktaMfaRepository: OktaMfaRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OktaMfaRecycledPhoneSingInViewModel(context, oktaMfaRepository) as T
        }
    }

}
