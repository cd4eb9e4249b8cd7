/*
 * Sends a prepaid purchase request and exposes its outcome as a LiveData of DataWrapper.
 * fetchSVCPrePaidPurchase starts HandleSVCPrepaidPurchase with settings.developing and returns the
 * LiveData at once. The delegate then posts either a FAILED wrapper holding the HTTP status and
 * error text or a SUCCESS wrapper holding the response.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.PrePaidPurchaseRequest
import com.android.safeway.andwallet.model.PrePaidPurchaseResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleSVCPrepaidPurchase
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class SVCPrePaidPurchaseRepository(private val settings: WalletSettings) {

    /**
     * Each call gets its own LiveData, which stays null until the handler calls back.
     */
    fun fetchSVCPrePaidPurchase(request: PrePaidPurchaseRequest) :
            MutableLiveData<DataWrapper<PrePaidPurchaseResponse>> {
        val svcPrepaidPurchaseResponseLiveData : MutableLiveData<DataWrapper<PrePaidPurchaseResponse>> =
            MutableLiveData<DataWrapper<PrePaidPurchaseResponse>>()
        // The handler takes the settings before the request.
        HandleSVCPrepaidPurchase( object: BaseNetworkDelegate<PrePaidPurchaseResponse> {
            override fun onError(error: BaseNetworkError?) {
                val svcPrepaidPurchaseError : DataWrapper<PrePaidPurchaseResponse> = DataWrapper<PrePaidPurchaseResponse>()
                // A null error gives errorCode the text "null" and leaves message null.
                svcPrepaidPurchaseError.errorCode = error?.httpStatus.toString()
                svcPrepaidPurchaseError.message = error?.errorString
                svcPrepaidPurchaseError.status = DataWrapper.STATUS.FAILED
                svcPrepaidPurchaseResponseLiveData.postValue(svcPrepaidPurchaseError)
            }

            override fun onSuccess(response: PrePaidPurchaseResponse?) {
                val svcPrepaidPurchaseResponse : DataWrapper<PrePaidPurchaseResponse> = DataWrapper<PrePaidPurchaseResponse>()
                // A null response is still posted as SUCCESS, with null data.
                svcPrepaidPurchaseResponse.data = response
                svcPrepaidPurchaseResponse.status = DataWrapper.STATUS.SUCCESS
                svcPrepaidPurchaseResponseLiveData.postValue(svcPrepaidPurchaseResponse)
            }
        },settings,request).startNwConnection(settings.developing)
        return svcPrepaidPurchaseResponseLiveData
    }
}
