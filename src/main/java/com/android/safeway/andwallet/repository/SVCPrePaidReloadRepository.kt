/*
 * Sends a prepaid reload request and exposes its outcome as a LiveData of DataWrapper.
 * fetchSVCPrePaidReload starts HandleSVCPrePaidReload with settings.developing and returns the
 * LiveData before any result is posted. The delegate posts either a FAILED wrapper with the HTTP
 * status and error text or a SUCCESS wrapper with the response.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PrePaidReloadRequest
import com.android.safeway.andwallet.model.PrePaidReloadResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleSVCPrePaidReload
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class SVCPrePaidReloadRepository(private val settings: WalletSettings) {

    /**
     * A new LiveData is made for every call, so separate reloads do not share a result.
     */
    fun fetchSVCPrePaidReload(request: PrePaidReloadRequest) :
            MutableLiveData<DataWrapper<PrePaidReloadResponse>> {
        val svcPrepaidReloadResponseLiveData : MutableLiveData<DataWrapper<PrePaidReloadResponse>> =
            MutableLiveData<DataWrapper<PrePaidReloadResponse>>()
        // The handler takes the settings before the request.
        HandleSVCPrePaidReload( object: BaseNetworkDelegate<PrePaidReloadResponse>{
            override fun onError(error: BaseNetworkError?) {
                val svcPrepaidReloadError : DataWrapper<PrePaidReloadResponse> = DataWrapper<PrePaidReloadResponse>()
                // A null error gives errorCode the text "null" and leaves message null.
                svcPrepaidReloadError.errorCode = error?.httpStatus.toString()
                svcPrepaidReloadError.message = error?.errorString
                svcPrepaidReloadError.status = DataWrapper.STATUS.FAILED
                svcPrepaidReloadResponseLiveData.postValue(svcPrepaidReloadError)
            }

            override fun onSuccess(response: PrePaidReloadResponse?) {
                val svcPrepaidReloadResponse : DataWrapper<PrePaidReloadResponse> = DataWrapper<PrePaidReloadResponse>()
                // The response may be null even though status is SUCCESS.
                svcPrepaidReloadResponse.data = response
                svcPrepaidReloadResponse.status = DataWrapper.STATUS.SUCCESS
                svcPrepaidReloadResponseLiveData.postValue(svcPrepaidReloadResponse)
            }
        },settings,request).startNwConnection(settings.developing)
        return svcPrepaidReloadResponseLiveData
    }
}
