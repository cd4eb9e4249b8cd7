/*
 * Runs a screen where the user types a number, checks it, and then chains three asynchronous
 * steps: fetch a token, create a card from the typed number, and start the payment SDK's
 * account-validation workflow. Bindable properties carry the input, colors and error text to the
 * layout, and the single LiveData callbackValue tells the screen which action to take next.
 * requestFdToken starts the chain. requestFastForward runs only after a successful token response
 * that carries a security block, and initCPSDK runs only after card creation returns ack "0". Each
 * step shows progress before it starts and hides it when its result arrives.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.CreateCPCardResponse
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.model.Security
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.FastForwardRepository
import com.android.safeway.andwallet.repository.GetFDTokenRepository
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.cpsdk.external.ACHConfiguration
import com.obrelia.cpsdk.external.AccountValidation
import com.obrelia.cpsdk.external.AccountValidationRequest
import com.obrelia.cpsdk.external.CPConfiguration
import com.obrelia.cpsdk.external.CPSDK
import com.obrelia.cpsdk.external.CPSDKError
import com.obrelia.cpsdk.external.ConfigurationCallback
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper

class FastForwardViewModel(
    private val settings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {
    /**
     * Commands for the screen, sent through callbackValue; NONE is the starting value, so
     * observers get it on first subscription.
     */
    enum class CALLBACK { NONE, SUBMIT_FAST_FWD_NUMBER, CALL_SUPPORT, SHOW_PROGRESS, HIDE_PROGRESS, SHOW_GENERIC_ERROR }

    /**
     * Starts as the disabled color; validateInput switches it to primary once the input has at
     * least 10 characters.
     */
    private var buttonColor = R.color.wallet_button_disabled

    /**
     * Each setter notifies the binding on every assignment, even when the stored value did not
     * change.
     */
    @get:Bindable
    var inputNumber: String = ""
        set(string) {
            if (field != string) field = string
            notifyPropertyChanged(BR.inputNumber)
        }

    @get:Bindable
    var inputTextColor: Int = R.color.wallet_primary
        set(inputTextColor) {
            if (field != inputTextColor) field = inputTextColor
            notifyPropertyChanged(BR.inputTextColor)
        }

    @get:Bindable
    var errorMessage: String = ""
        set(errorMessage) {
            if (field != errorMessage) field = errorMessage
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    var errorVisible: Boolean = false
        set(errorVisible) {
            if (field != errorVisible) field = errorVisible
            notifyPropertyChanged(BR.errorVisible)
        }

    /**
     * setValue delivers at once, while postValue is delivered later on the main thread, so an
     * observer can see SHOW_GENERIC_ERROR before a HIDE_PROGRESS that was posted just before it.
     */
    val callbackValue = MutableLiveData(CALLBACK.NONE)

    class Factory(
        private val settings: WalletSettings,
        private val application: Application
    ) :
        ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always builds a FastForwardViewModel, which is returned through
        // an unchecked cast.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FastForwardViewModel(settings, application) as T
    }

    fun callSupport() {
        callbackValue.value = CALLBACK.CALL_SUPPORT
    }

    /**
     * On each edit the text is trimmed before it is stored and checked, so "  123456789 " becomes
     * 9 characters and shows the error.
     */
    fun inputWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                inputNumber = s.toString().trim()
                validateInput()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Null emissions hit the !! below and throw. A success whose data is null skips the ?.apply
     * and the else, so no callback follows HIDE_PROGRESS.
     */
    fun requestFdToken(activity: AppCompatActivity, fdTokenRequest: FDTokenRequest) {
        callbackValue.postValue(CALLBACK.SHOW_PROGRESS)

        GetFDTokenRepository(settings).fetchFDToken(fdTokenRequest).observeForever { dataWrapper: DataWrapper<*>? ->
            callbackValue.postValue(CALLBACK.HIDE_PROGRESS)

            if (dataWrapper!!.status === DataWrapper.STATUS.SUCCESS) (dataWrapper.data as FDTokenResponse?)?.apply {
                // A missing security block is treated like a failed request.
                if (security != null) requestFastForward(activity, security!!)
                else {
                    WalletLogger.print("ERROR while fetching FD Token")
                    callbackValue.value = CALLBACK.SHOW_GENERIC_ERROR
                }
            } else {
                WalletLogger.print("ERROR while fetching FD Token")
                callbackValue.value = CALLBACK.SHOW_GENERIC_ERROR
            }
        }
    }

    /**
     * Validates again so that a submit never goes through with input shorter than 10 characters,
     * even if no text change fired.
     */
    fun submitFastForwardNumber() {
        validateInput()
        if (!errorVisible) callbackValue.value = CALLBACK.SUBMIT_FAST_FWD_NUMBER
    }

    /**
     * Notifies BR.buttonColor whether or not the color changed.
     */
    fun setButtonColor(mButtonColor: Int) {
        if (buttonColor != mButtonColor) buttonColor = mButtonColor
        notifyPropertyChanged(BR.buttonColor)
    }

    private fun requestFastForward(activity: AppCompatActivity, security: Security) {
        callbackValue.postValue(CALLBACK.SHOW_PROGRESS)

        // Sends the trimmed inputNumber that the watcher last stored.
        FastForwardRepository(settings).createCPCard(inputNumber)
            .observeForever { dataWrapper ->
                callbackValue.postValue(CALLBACK.HIDE_PROGRESS)

                if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) (dataWrapper.data as CreateCPCardResponse?)?.apply {
                    // Only ack "0" continues. The response data is saved as the tracking number,
                    // and initCPSDK reads it back to build its request.
                    if (ack == "0") {
                        WalletPreferences(getApplication()).apply {
                            setZtpCpNumberForTracking(data)
                        }
                        initCPSDK(activity, security)
                    } else {
                        WalletLogger.print("ERROR while fetching FD Token")
                        callbackValue.value = CALLBACK.SHOW_GENERIC_ERROR
                    }
                } else {
                    WalletLogger.print("ERROR while fetching FD Token")
                    callbackValue.value = CALLBACK.SHOW_GENERIC_ERROR
                }
            }
    }

    private fun initCPSDK(activity: AppCompatActivity, security: Security) {
        // These flags are written before the SDK is built; the initialized flag is cleared again
        // if validation fails.
        val preferences = WalletPreferences(getApplication()).apply {
            setServiceType("ffMigration")
            setFdSdkInitialized(true)
        }

        // The SDK, ACH and configuration settings all come from the current environment's uPayEnv.
        val serverEnv = settings.environment.uPayEnv
        val environment = serverEnv.connectPayEnv
        val cpsdk =
            CPSDK(
                serverEnv.connectPayApiKey,
                environment,
                activity.application,
                true,
                ACHConfiguration(
                    serverEnv.connectPayApiKey,
                    serverEnv.connectPaySecret,
                    serverEnv.achSubscriberId,
                    security.tokenID ?: ""
                )
            )

        // Null security fields become empty strings. The feature flags depend on
        // Utils.isCatEnvironment applied to the environment name.
        val cpConfiguration = CPConfiguration(
            serverEnv.fdConfigID.value,
            security.fdCustomerId ?: "",
            security.tokenID ?: "",
            security.publicKey ?: "",
            serverEnv.connectPayApiKey,
            null,
            null,
            Utils.buildFeatureFlags(Utils.isCatEnvironment(settings.environment.uPayEnv.connectPayEnv.name))
        )

        // Round-tripped through Gson into AccountValidationRequest, so this key must match the
        // name Gson maps to a field; a missing stored number is sent as "".
        val requestF = hashMapOf(
            "connectPayPaymentNumber" to (preferences.getZtpCpNumberForTracking()
                ?: "")
        )

        cpsdk.accountValidation(
            cpConfiguration,
            Gson().fromJson(
                Gson().toJson(requestF), AccountValidationRequest::class.java
            ),
            object : ConfigurationCallback<AccountValidation> {
                override fun onSuccess(workflow: AccountValidation) {
                    // The workflow is started on the passed activity before the progress indicator
                    // is hidden.
                    workflow.start(activity)
                    callbackValue.postValue(CALLBACK.HIDE_PROGRESS)
                }

                override fun onError(sdkError: CPSDKError) {
                    callbackValue.postValue(CALLBACK.HIDE_PROGRESS)
                    WalletLogger.print(sdkError.message + sdkError.code)
                    // Clears the flag that was set before the SDK was built.
                    preferences.setFdSdkInitialized(false)
                    // setValue must run on the main thread, so the error is sent through
                    // runOnUiThread.
                    activity.runOnUiThread { callbackValue.value = CALLBACK.SHOW_GENERIC_ERROR }
                }
            })
    }

    /**
     * The only rule is a length of at least 10 after trimming: 9 characters show the error text
     * and disabled colors, while 10 clear the error.
     */
    private fun validateInput() {
        if (inputNumber.length >= 10) {
            errorVisible = false
            setButtonColor(R.color.wallet_primary)
            inputTextColor = R.color.wallet_primary
            errorMessage = ""
        } else {
            errorVisible = true
            errorMessage = getApplication<Application>().getString(R.string.wallet_fast_forward_error)
            setButtonColor(R.color.wallet_button_disabled)
            inputTextColor = R.color.wallet_error
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["application", "backgroundColor"], requireAll = true)
        fun bindApplicationBackground(
            view: View,
            application: Application,
            colorRes: Int
        ) {
            // Only the exact disabled color resource gets the disabled background; any other
            // resource gets the enabled one.
            if (colorRes == R.color.wallet_button_disabled) {
                view.setBackgroundResource(R.drawable.wallet_button_disabled_background)
            } else {
                view.setBackgroundResource(R.drawable.wallet_button_enabled_background)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["application", "textColor"], requireAll = true)
        fun bindApplicationTextColor(view: View, application: Application, colorRes: Int) {
            // EditText is a subclass of TextView, so it also takes this branch.
            if (view is TextView) {
                view.setTextColor(ContextCompat.getColor(application, colorRes))
            } else {
                (view as EditText).setTextColor(ContextCompat.getColor(application, colorRes))
            }
        }
    }
}
