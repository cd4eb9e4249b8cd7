/*
 * Drives the bank-account link screen: it exposes bindable text and a color for data binding, and
 * it reports user actions and progress state to the view through the callback LiveData.
 * requestFDToken shows progress, observes the token fetch with the activity as lifecycle owner,
 * and passes each result to handleTokenResponse. When the response carries security data,
 * initCPSDK builds a CPSDK and CPConfiguration from the environment settings and that data, then
 * starts a PWMB enrollment. The enrollment's success or error callback hides the progress, and
 * every other outcome hides it right away.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.obrelia.cpsdk.external.EnrollmentRequest
import com.obrelia.cpsdk.external.PWMBEnrollment
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

class LinkAccountDetailsViewModel(
    private val settings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {

    @get:Bindable
    var colorRes: Int = R.color.wallet_link_account_color
        private set

    /**
     * The setter calls notifyPropertyChanged on every assignment, even when the new value equals
     * the old one, so bound views refresh each time.
     */
    @get:Bindable
    var title: String = application.getString(R.string.wallet_link_bank_account)
        set(value) {
            if (field != value) {
                field = value
            }
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var details: String = application.getString(R.string.wallet_otp_details)
        .replace("@title", settings.title)
        private set

    /**
     * Starts as NONE; a newer value replaces any value the observer has not yet read.
     */
    val callback: MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    private val tokenRepository = GetFDTokenRepository(settings)

    /**
     * Progress is shown before the request; it is hidden in the enrollment callbacks, or when the
     * token response fails or carries no security data.
     */
    fun requestFDToken(activity: AppCompatActivity, request: FDTokenRequest) {
        // postValue hands the value to the main thread, so this call and the other progress
        // updates may run on any thread.
        callback.postValue(CALLBACK.SHOW_PROGRESS)
        // Observed with the activity as lifecycle owner, so the observer is removed when it is
        // destroyed.
        tokenRepository.fetchFDToken(request).observe(activity) {
            handleTokenResponse(this, activity, it)
        }
    }

    private fun initCPSDK(activity: AppCompatActivity, security: Security) {
        val preferences = WalletPreferences(getApplication()).apply {
            setServiceType("bankEnroll")
            setFdSdkInitialized(true)
        }

        val env = settings.environment.getUPayEnv()
        // A null tokenID is passed on as an empty string, here and in the configuration below, and
        // so are a null customer ID and public key.
        val cpsdk =
            CPSDK(
                env.connectPayApiKey,
                env.connectPayEnv,
                getApplication(),
                true,
                ACHConfiguration(
                    env.connectPayApiKey,
                    env.connectPaySecret,
                    env.achSubscriberId,
                    security.tokenID ?: ""
                )
            )

        val configurationInfo = CPConfiguration(
            env.fdConfigID.getConfigId(),
            security.fdCustomerId ?: "",
            security.tokenID ?: "",
            security.publicKey ?: "",
            env.connectPayApiKey,
            null,
            null,
            Utils.buildFeatureFlags(
                Utils.isCatEnvironment(
                    settings.environment.getUPayEnv().connectPayEnv.name
                )
            )
        )

        // Gson turns the map into JSON and reads it back as an EnrollmentRequest, so the key must
        // match the name Gson expects for that field; a missing tracking number becomes an empty
        // string.
        val map = hashMapOf<String, String>()
        map["connectPayPaymentNumber"] =
            preferences.getZtpCpNumberForTracking().orEmpty()

        val json = Gson().toJson(map)
        val enrollRequest: EnrollmentRequest = Gson().fromJson(json, EnrollmentRequest::class.java)

        cpsdk.pwmbEnrollment(
            configurationInfo,
            enrollRequest,
            object : ConfigurationCallback<PWMBEnrollment> {
                // The enrollment flow is started on the activity before the progress indicator is
                // hidden.
                override fun onSuccess(workflow: PWMBEnrollment) {
                    workflow.start(activity)
                    callback.postValue(CALLBACK.HIDE_PROGRESS)
                }

                // The view only receives HIDE_PROGRESS here; the message and code go to the log
                // alone.
                override fun onError(sdkError: CPSDKError) {
                    callback.postValue(CALLBACK.HIDE_PROGRESS)
                    WalletLogger.print(sdkError.message + sdkError.code)
                }
            })
    }

    /**
     * These click handlers use setValue, so unlike the postValue calls they must run on the main
     * thread.
     */
    fun onLearnMoreFastForward() {
        callback.value = CALLBACK.LEARN_MORE_FAST_FORWARD
    }

    fun onLearnMoreOtp() {
        callback.value = CALLBACK.LEARN_MORE_OTP
    }

    fun onOk() {
        callback.value = CALLBACK.OK
    }

    fun onTerms() {
        callback.value = CALLBACK.TERMS
    }

    fun onLearnMoreSecure() {
        callback.value = CALLBACK.LEARN_MORE_SECURE
    }

    companion object {
        private fun handleTokenResponse(
            model: LinkAccountDetailsViewModel,
            activity: AppCompatActivity,
            response: DataWrapper<*>
        ) {
            // initCPSDK is reached only when the status is SUCCESS and both data and security are
            // non-null, and progress then stays shown until an SDK callback; every other case
            // hides it here.
            if (response.status == DataWrapper.STATUS.SUCCESS) {

                val responseData = response.data as FDTokenResponse?
                if (responseData != null) {
                    responseData.security?.let { model.initCPSDK(activity, it) } ?: run {
                        WalletLogger.print(response)
                        model.callback.postValue(CALLBACK.HIDE_PROGRESS)
                    }
                } else {
                    // Null data hides progress without logging, unlike the other two failure
                    // branches.
                    model.callback.postValue(CALLBACK.HIDE_PROGRESS)
                }
            } else {
                WalletLogger.print(response)
                model.callback.postValue(CALLBACK.HIDE_PROGRESS)
            }
        }
    }

    class Factory(
        private val settings: WalletSettings,
        private val application: Application
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a new LinkAccountDetailsViewModel for any requested class, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LinkAccountDetailsViewModel(settings, application) as T
        }
    }

    enum class CALLBACK {
        NONE,
        OK,
        LEARN_MORE_SECURE,
        LEARN_MORE_OTP,
        TERMS,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        LEARN_MORE_FAST_FORWARD
    }
}
