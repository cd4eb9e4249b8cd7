/*
 * Sends an update-payment-profile request through HandleUpdatePaymentProfile and exposes the
 * outcome as LiveData. Each call builds a new MutableLiveData and gives the network helper a
 * delegate. On success the delegate wraps the result in a DataWrapper with SUCCESS status, and on
 * error it uses FAILED status. The connection is then started and the LiveData is returned at
 * once, so observers receive the result later.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleUpdatePaymentProfile
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

internal class UpdatePaymentProfileRepository(private val walletSettings: WalletSettings) {
    fun fetchUpdatePaymentProfile(updatePaymentProfileRequest: UpdatePaymentProfileRequest): MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> {
        val updatePaymentProfileResponseMutableLiveData: MutableLiveData<DataWrapper<UpdatePaymentProfileResponse>> =
            MutableLiveData()
        val recentAccountsChallengeFetch = HandleUpdatePaymentProfile(
            object : BaseNetworkDelegate<UpdatePaymentProfileResponse> {
                override fun onError(baseNetworkError: BaseNetworkError?) {
                    val lceErrorWrapperList: DataWrapper<UpdatePaymentProfileResponse> =
                        DataWrapper()
                    // String concatenation turns the optional status into text: status 404 gives
                    // "404", and a null error gives "null".
                    lceErrorWrapperList.errorCode = "" + baseNetworkError?.getHttpStatus()
                    lceErrorWrapperList.message = baseNetworkError?.getErrorString()
                    lceErrorWrapperList.status = DataWrapper.STATUS.FAILED
                    // postValue can be called from a background thread and delivers on the main
                    // thread; if several values are posted before delivery, only the last one
                    // reaches observers.
                    updatePaymentProfileResponseMutableLiveData.postValue(lceErrorWrapperList)
                }

                override fun onSuccess(data: UpdatePaymentProfileResponse?) {
                    val lceErrorWrapperList: DataWrapper<UpdatePaymentProfileResponse> =
                        DataWrapper()
                    lceErrorWrapperList.data = data
                    lceErrorWrapperList.status = DataWrapper.STATUS.SUCCESS
                    updatePaymentProfileResponseMutableLiveData.postValue(lceErrorWrapperList)
                }
            },
            updatePaymentProfileRequest, walletSettings
        )
        // The delegate is wired in before the connection starts. The LiveData is returned before
        // any callback has posted to it.
        recentAccountsChallengeFetch.startNwConnection(walletSettings.isDeveloping)
        return updatePaymentProfileResponseMutableLiveData
    }
}
