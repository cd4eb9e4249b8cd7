/*
 * Relays the outcome of a registration call to the caller's LiveData, using postValue so it can be
 * called from a background thread.
 */
package com.dornerel.authenticator.registration.data

import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.registration.model.RegistrationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

class RegisterUserDelegate(private val liveData: MutableLiveData<DataWrapper<NetworkErrorWrapper>>) :
    BaseDelegate<RegistrationResponse> {
    override fun onSuccess(response: RegistrationResponse?) {
        // The response body is dropped, so observers learn only that registration succeeded.
        liveData.postValue(DataWrapper(null, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(wrapper: NetworkErrorWrapper?) {
        // A null wrapper still posts FAILED, with an empty string for the missing message and
        // code.
        liveData.postValue(
            DataWrapper(
                wrapper,
                DataWrapper.STATUS.FAILED,
                wrapper?.errorString ?: "",
                wrapper?.errorCode ?: ""
            )
        )
    }
}
