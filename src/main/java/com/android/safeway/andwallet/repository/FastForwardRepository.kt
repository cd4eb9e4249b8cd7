/*
 * Requests creation of a card from a fast-forward number and reports the outcome through LiveData,
 * using the same delegate-to-DataWrapper pattern as the other repositories. The call starts at
 * once with walletSettings.isDeveloping, and the new LiveData is returned before any response.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.CreateCPCardResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleCreateCPCard
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class FastForwardRepository(private val walletSettings: WalletSettings) {
    fun createCPCard(fastForwardNumber: String): MutableLiveData<DataWrapper<CreateCPCardResponse>> {
        val data = MutableLiveData<DataWrapper<CreateCPCardResponse>>()
        HandleCreateCPCard(object : BaseNetworkDelegate<CreateCPCardResponse> {
            override fun onSuccess(response: CreateCPCardResponse?) {
                val dataWrapper = DataWrapper<CreateCPCardResponse>()
                dataWrapper.data = response
                dataWrapper.status = DataWrapper.STATUS.SUCCESS
                data.postValue(dataWrapper)
            }

            override fun onError(error: BaseNetworkError?) {
                val dataWrapper = DataWrapper<CreateCPCardResponse>()
                // A null error gives errorCode "null" and a null message; otherwise the HTTP
                // status, e.g. 500, becomes "500".
                dataWrapper.errorCode = error?.httpStatus.toString() + ""
                dataWrapper.message = error?.errorString
                dataWrapper.status = DataWrapper.STATUS.FAILED
                data.postValue(dataWrapper)
            }
        }, fastForwardNumber, walletSettings).startNwConnection(walletSettings.isDeveloping)
        return data
    }
}
