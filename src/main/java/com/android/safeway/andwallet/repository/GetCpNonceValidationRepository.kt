/*
 * Wraps two network calls, one for a nonce validation request and one for its delete request, in
 * LiveData that callers observe for the result. Each method creates a fresh MutableLiveData and
 * builds a handler with an anonymous BaseNetworkDelegate, the request and the settings. It starts
 * the handler with settings.developing and returns the LiveData straight away. The delegate wraps
 * the outcome in a DataWrapper marked SUCCESS or FAILED and posts it, so callers must observe the
 * returned LiveData rather than read its value at once.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetCpNonceValidation
import com.android.safeway.andwallet.network.HandleGetCpNonceValidationDelete
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetCpNonceValidationRepository (
    private val settings: WalletSettings) {

    /**
     * A new LiveData is made per call, so each caller sees only its own request's result; its
     * value stays null until a delegate callback posts.
     */
    fun fetchCpNonceValidation(request: GetCpNonceValidationRequest) :
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val cpNonceValidationLiveData : MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> =
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()
        // The handler takes the delegate first, then the request, then the settings.
        HandleGetCpNonceValidation( object: BaseNetworkDelegate<GetCpNonceValidationResponse>{
            override fun onError(error: BaseNetworkError?) {
                val cpNonceValidationResponse : DataWrapper<GetCpNonceValidationResponse> = DataWrapper<GetCpNonceValidationResponse>()
                // With a null error the safe call yields null and toString turns it into the text
                // "null", so errorCode is never null here, while message is null.
                cpNonceValidationResponse.errorCode = error?.httpStatus.toString()
                cpNonceValidationResponse.message = error?.errorString
                cpNonceValidationResponse.status = DataWrapper.STATUS.FAILED
                // postValue may be called from any thread and hands the value to the main thread;
                // if two posts land before that dispatch, observers get only the later one.
                cpNonceValidationLiveData.postValue(cpNonceValidationResponse)
            }

            override fun onSuccess(response: GetCpNonceValidationResponse?) {
                val cpNonceValidationResponse : DataWrapper<GetCpNonceValidationResponse> = DataWrapper<GetCpNonceValidationResponse>()
                // A null response is still posted as SUCCESS, with null data, so observers must
                // check data as well as status.
                cpNonceValidationResponse.data = response
                cpNonceValidationResponse.status = DataWrapper.STATUS.SUCCESS
                cpNonceValidationLiveData.postValue(cpNonceValidationResponse)
            }

        },request,settings).startNwConnection(settings.developing)
        return cpNonceValidationLiveData
    }

    /**
     * Follows the same flow as fetchCpNonceValidation with the delete request and handler, and
     * returns the same response type, so the LiveData's type does not tell the two results apart.
     */
    fun fetchCpNonceValidationDelete(requestDelete: GetCpNonceValidationRequestDelete) :
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> {
        val cpNonceValidationLiveData : MutableLiveData<DataWrapper<GetCpNonceValidationResponse>> =
            MutableLiveData<DataWrapper<GetCpNonceValidationResponse>>()
        HandleGetCpNonceValidationDelete( object: BaseNetworkDelegate<GetCpNonceValidationResponse> {
            override fun onError(error: BaseNetworkError?) {
                val cpNonceValidationResponse : DataWrapper<GetCpNonceValidationResponse> = DataWrapper<GetCpNonceValidationResponse>()
                cpNonceValidationResponse.errorCode = error?.httpStatus.toString()
                cpNonceValidationResponse.message = error?.errorString
                cpNonceValidationResponse.status = DataWrapper.STATUS.FAILED
                cpNonceValidationLiveData.postValue(cpNonceValidationResponse)
            }

            override fun onSuccess(response: GetCpNonceValidationResponse?) {
                val cpNonceValidationResponse : DataWrapper<GetCpNonceValidationResponse> = DataWrapper<GetCpNonceValidationResponse>()
                cpNonceValidationResponse.data = response
                cpNonceValidationResponse.status = DataWrapper.STATUS.SUCCESS
                cpNonceValidationLiveData.postValue(cpNonceValidationResponse)
            }

        },requestDelete,settings).startNwConnection(settings.developing)
        return cpNonceValidationLiveData
    }
}
