/*
 * Starts the three network calls of the Okta MFA flow: generating an OTP at sign-up, resending it,
 * and validating the entered passcode. Each result is exposed as a LiveData stream. Every method
 * wraps a caller-supplied or fresh MutableLiveData in an anonymous BaseDelegate, passes that
 * delegate and the request fields to an api handler, calls startNwConnection(), and returns the
 * LiveData at once. The handler later calls onSuccess or onError, which post a SUCCESS or FAILED
 * DataWrapper and write an audit log line. Nothing is kept between calls, because each request
 * owns its own LiveData and delegate.
 */
package com.dornerel.authenticator.oktamfa.data

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.audit.debug
import com.obdaria.core.analytics.audit.error
import com.dornerel.authenticator.oktamfa.api.HandleOktaMfaResend
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcOTPValidation
import com.dornerel.authenticator.oktamfa.api.HandleOktaOidcSignUp
import com.dornerel.authenticator.oktamfa.model.OktaMfaOTPResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaResendResponse
import com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper

private const val TAG = "OktaMfaRepository"

class OktaMfaRepository {

    /**
     * Passing an existing liveData lets a caller reuse one stream across retries. The default
     * creates a new stream for each call.
     */
    fun fetchOTPVerificationResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaOTPResponse>> = MutableLiveData(),
        userExisted:String,
        signInType:String, factorId: String, stateToken: String?, passCode: String, userId:String,profileLogin:String,
        isPasswordlessMyAccount: Boolean,
        networkConfig: NetworkConfig<Parcelable>?
    ):
            LiveData<DataWrapper<OktaMfaOTPResponse>> {
    // The delegate captures liveData, signInType and userExisted, so its callbacks still know
    // where to post and how to tag the log after this method has returned.
    val delegate: BaseDelegate<OktaMfaOTPResponse> = object : BaseDelegate<OktaMfaOTPResponse> {
    override fun onSuccess(item: OktaMfaOTPResponse?) {
        // postValue is used because the callback may arrive off the main thread. Observers receive
        // the value on the main thread, and if two posts land before dispatch, only the later one
        // is delivered.
        liveData.postValue(
            DataWrapper(
                item,
                DataWrapper.STATUS.SUCCESS
            )
        )
        debug(
            TAG,"MFA-"+signInType+"-"+userExisted+"  OTP verification Response : ${item?.status}",
            true
        )
    }

    override fun onError(errorWrapper: NetworkErrorWrapper?) {
        // A null errorWrapper still produces a FAILED wrapper with an empty message, an empty code
        // and isServerError false, so observers always get a status to act on. Only this method
        // passes isServerError through.
        liveData.postValue(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                errorWrapper?.errorString ?: "",
                errorWrapper?.errorCode ?: "",
                errorWrapper?.isServerError ?: false
            )
        )
        error(
            TAG,"MFA-"+signInType+"-"+userExisted+" OTP verification Response error code : ${errorWrapper?.errorCode}" +
                    " error string : ${errorWrapper?.errorString} "
            ,true
        )
    }
}
// A null networkConfig gives an empty base URL and no headers, and the request is still started
// rather than skipped.
val baseUrl = networkConfig?.baseUrl ?: ""
val serviceHeaders = networkConfig?.serviceHeaders ?: emptyList<Pair<String, String>>()
// No reference to the handler is kept here, so the delegate is the only link back to liveData.
HandleOktaOidcOTPValidation(
    delegate, factorId, stateToken, passCode, userId, profileLogin, serviceHeaders, baseUrl, isPasswordlessMyAccount
).startNwConnection()
// Returned before validation finishes. Observers see nothing until the handler invokes one of the
// delegate callbacks.
return liveData
}

    /**
     * isBiometricRegister defaults to false, so callers may omit it. isReVerify and expiresAt are
     * passed to the handler unchanged.
     */
    fun fetchResendResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaResendResponse>> = MutableLiveData(),
        userExisted:String,
        signInType:String, factorId: String, stateToken: String?,expiresAt: String,
        userId:String,profileLogin:String,isReVerify: Boolean, isBiometricRegister: Boolean = false,
        networkConfig: NetworkConfig<Parcelable>?
    ):
            LiveData<DataWrapper<OktaMfaResendResponse>> {
        // Follows the same pattern as OTP validation, but the log tag adds -ResendOTP and failures
        // carry only a message and a code.
        val delegate: BaseDelegate<OktaMfaResendResponse> = object : BaseDelegate<OktaMfaResendResponse> {
            override fun onSuccess(item: OktaMfaResendResponse?) {
                liveData.postValue(
                    DataWrapper(
                        item,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
                debug(
                    TAG,"MFA-"+signInType+"-"+userExisted+"-ResendOTP Response : ${item?.status}",
                    true
                )
            }

            override fun onError(errorWrapper: NetworkErrorWrapper?) {
                // When errorWrapper is null, the message and the code become empty strings.
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        errorWrapper?.errorString ?: "",
                        errorWrapper?.errorCode ?: ""
                    )
                )
                error(
                    TAG,"MFA-"+signInType+"-"+userExisted+"-ResendOTP Response error code : ${errorWrapper?.errorCode}" +
                            " error string : ${errorWrapper?.errorString} "
                    ,true
                )
            }
        }

        val baseUrl = networkConfig?.baseUrl ?: ""
        val serviceHeaders = networkConfig?.serviceHeaders ?: emptyList<Pair<String, String>>()

        // Argument order matters here. Strings of the same type sit next to each other, such as
        // userId and profileLogin, so swapping them would still compile but send the wrong values.
        HandleOktaMfaResend(
            delegate, factorId, stateToken,expiresAt, userId, profileLogin, isReVerify, isBiometricRegister, serviceHeaders, baseUrl
        ).startNwConnection()
        return liveData
    }

    /**
     * Takes no userExisted, so its log lines carry only signInType. phone, email, banner and
     * isReentry go to the handler unchanged.
     */
    fun fetchSignUpResponse(
        liveData: MutableLiveData<DataWrapper<OktaMfaSignUpResponse>> = MutableLiveData(),
        signInType:String,
        phone: String, email: String, banner: String,isReentry:Boolean,
             networkConfig: NetworkConfig<Parcelable>?
    ):
            LiveData<DataWrapper<OktaMfaSignUpResponse>> {
        val delegate: BaseDelegate<OktaMfaSignUpResponse> = object : BaseDelegate<OktaMfaSignUpResponse> {
            override fun onSuccess(item: OktaMfaSignUpResponse?) {
                liveData.postValue(
                    DataWrapper(
                        item,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
                debug(
                    TAG, "MFA-"+signInType+"-GenerateOTP  Response : ${item?.status}",
                    true
                )
            }

            // A failure posts a FAILED wrapper with empty strings in place of a missing message or
            // code, the same as the resend path.
            override fun onError(errorWrapper: NetworkErrorWrapper?) {
                liveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        errorWrapper?.errorString ?: "",
                        errorWrapper?.errorCode ?: ""
                    )
                )
                // The failure line joins MFA and signInType with a space, while the success line
                // uses a hyphen, so log searches must allow for both forms.
                error(
                    TAG,"MFA "+signInType+"-GenerateOTP Response error code : ${errorWrapper?.errorCode}" +
                            " error string : ${errorWrapper?.errorString} "
                    ,true
                )
            }
        }

        // Same fallbacks as above: with no config the base URL is empty and no headers are sent.
        val baseUrl = networkConfig?.baseUrl ?: ""
        val serviceHeaders = networkConfig?.serviceHeaders ?: emptyList<Pair<String, String>>()

        // phone, email and banner are plain strings in adjacent positions, so their order here
        // must match the handler's constructor.
        HandleOktaOidcSignUp(
            delegate, phone, email, banner, isReentry,serviceHeaders,baseUrl
        ).startNwConnection()

        // Returned before any callback runs. The first value observers see is the handler's
        // result.
        return liveData
    }
}
