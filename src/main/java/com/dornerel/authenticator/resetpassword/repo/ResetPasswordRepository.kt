/*
 * Runs reset-password network calls and delivers their results to callers through LiveData. Each
 * method builds an anonymous BaseDelegate that posts a SUCCESS or FAILED DataWrapper into the
 * given liveData. It then hands that delegate, together with the host, headers, HTTP method,
 * request and logger from ResetPasswordConfig, to a ResetPasswordHandler and starts it. The
 * methods differ in how they rewrite error codes after an HTTP 500, and in what they return: a
 * Job, or the LiveData itself.
 */
package com.dornerel.authenticator.resetpassword.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.api.ResetPasswordHandler
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.Job

class ResetPasswordRepository {
    fun resetPassword(
        configData: ResetPasswordConfig,
        liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>>
    ): Job {
        // The delegate captures liveData, so results reach whoever observes it, after this method
        // has already returned.
        val baseDelegate: BaseDelegate<ResetPasswordResponse> =
            object : BaseDelegate<ResetPasswordResponse> {
                override fun onSuccess(response: ResetPasswordResponse?) {
                    // postValue, unlike setValue, may be called off the main thread; a null
                    // response is still wrapped and posted as SUCCESS.
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(errorWrapper: NetworkErrorWrapper?) {
                    errorWrapper?.let {
                        // Any 500 replaces the server's code on the wrapper itself before it is
                        // read below, for example httpStatus 500 with code "E12" is posted as
                        // "500".
                        if(it.httpStatus == 500 ) {
                            it.errorCode = "500"
                        }
                    }

                  // A null errorWrapper still yields a FAILED result, with an empty error string
                  // and code.
                  liveData.postValue(DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        errorWrapper?.errorString ?: "",
                        errorWrapper?.errorCode ?: ""
                    ))
                }
            }

        //set Service host, headers, method and request
        val httpHost = configData.serviceHost
        val httpHeaders: List<Pair<String, String>> = configData.serviceHeaders
        val httpMethod: NetworkModuleHttpMethods = configData.httpMethods
        // A null requestData falls back to a default-constructed request, so the handler always
        // gets a non-null request.
        val reqData: ResetPasswordRequest = configData.requestData ?: ResetPasswordRequest()

        //instance of ResetPassword Handler
        val resetPassHandler = ResetPasswordHandler(
            baseDelegate, httpHost,
            httpHeaders, httpMethod,
            ResetPasswordResponse::class.java,
            reqData, configData.logger
        )
        // The returned Job lets the caller cancel or await the call; the outcome itself arrives
        // only through liveData.
        return resetPassHandler.startNwConnection(configData.logging)
    }


    fun forgotPasswordOrExpiredPwLink(
        configData: ResetPasswordConfig,
        liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>>
    ): Job {
        val baseDelegate: BaseDelegate<ResetPasswordResponse> =
            object : BaseDelegate<ResetPasswordResponse> {
                override fun onSuccess(response: ResetPasswordResponse?) {
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // This differs from resetPassword only in keeping the "CSMS0090" code on a 500;
                // other 500 codes become "500".
                override fun onError(errorWrapper: NetworkErrorWrapper?) {
                    errorWrapper?.let {
                        // For error code other than CSMS0090, setting code as 500
                        if(it.httpStatus == 500 && it.errorCode != "CSMS0090" ) {
                            it.errorCode = "500"
                        }
                    }

                    liveData.postValue(DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        errorWrapper?.errorString ?: "",
                        errorWrapper?.errorCode ?: ""
                    ))
                }

            }

        //set Service host, headers, method and request
        val httpHost = configData.serviceHost
        val httpHeaders = configData.serviceHeaders
        val httpMethod = configData.httpMethods
        // Same fallback as in resetPassword, so the handler never receives a null request.
        val reqData: ResetPasswordRequest = configData.requestData ?: ResetPasswordRequest()

        //instance of ResetPassword Handler
        val resetPassHandler = ResetPasswordHandler(
            baseDelegate, httpHost,
            httpHeaders, httpMethod,
            ResetPasswordResponse::class.java,
            reqData, configData.logger
        )
        return resetPassHandler.startNwConnection(configData.logging)
    }

    /**
     * The default liveData lets a caller omit it and observe the returned instance instead.
     */
    fun validateRecoveryToken(
        configData: ResetPasswordConfig,
        liveData: MutableLiveData<DataWrapper<ResetPasswordResponse>> = MutableLiveData()
    ): LiveData<DataWrapper<ResetPasswordResponse>> {
        val baseDelegate: BaseDelegate<ResetPasswordResponse> =
            object : BaseDelegate<ResetPasswordResponse> {
                override fun onSuccess(response: ResetPasswordResponse?) {
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // There is no 500 rewrite here, so server error codes pass through unchanged.
                override fun onError(errorWrapper: NetworkErrorWrapper?) {
                    liveData.postValue(DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        errorWrapper?.errorString ?: "",
                        errorWrapper?.errorCode ?: ""
                    ))
                }

            }
        // requestData is passed as is, possibly null, with no default request built as in the
        // other two methods.
        val resetPassHandler = ResetPasswordHandler(
            baseDelegate, configData.serviceHost,
            configData.serviceHeaders, configData.httpMethods,
            ResetPasswordResponse::class.java,
            configData.requestData, configData.logger
        )
        // The Job is dropped, and the result is delivered asynchronously into the returned
        // liveData.
        resetPassHandler.startNwConnection(configData.logging)
        return liveData
    }
}
