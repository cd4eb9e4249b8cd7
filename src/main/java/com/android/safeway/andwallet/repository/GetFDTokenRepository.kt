/*
 * Runs the FD token request and reports its outcome through a LiveData of DataWrapper. The
 * delegate maps an error to FAILED and a response to SUCCESS, and posts the wrapper to the
 * LiveData that fetchFDToken has already returned.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.model.FDTokenResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleFDToken
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class GetFDTokenRepository(
    private val settings: WalletSettings) {

    /**
     * Returns a fresh LiveData for each call, and it stays null until the handler calls back.
     */
    fun fetchFDToken(request: FDTokenRequest):MutableLiveData<DataWrapper<FDTokenResponse>> {
        val getFDTokenResponseLiveData:MutableLiveData<DataWrapper<FDTokenResponse>> = MutableLiveData<DataWrapper<FDTokenResponse>>()
        HandleFDToken(object:BaseNetworkDelegate<FDTokenResponse>{
            override fun onError(error: BaseNetworkError?) {
                val getFDTokenError : DataWrapper<FDTokenResponse> = DataWrapper<FDTokenResponse>()
                // A null error gives errorCode the text "null" and a null message.
                getFDTokenError.errorCode = error?.httpStatus.toString()
                getFDTokenError.message = error?.errorString
                getFDTokenError.status = DataWrapper.STATUS.FAILED
                getFDTokenResponseLiveData.postValue(getFDTokenError)
            }

            override fun onSuccess(response: FDTokenResponse?) {
                val getFDTokenResponse : DataWrapper<FDTokenResponse> = DataWrapper<FDTokenResponse>()
                // Here data may be null even though status is SUCCESS, since the response
                // parameter is nullable.
                getFDTokenResponse.data = response
                getFDTokenResponse.status = DataWrapper.STATUS.SUCCESS
                getFDTokenResponseLiveData.postValue(getFDTokenResponse)
            }
        },request,settings).startNwConnection(settings.developing)
        return getFDTokenResponseLiveData
    }
}
