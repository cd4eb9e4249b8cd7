/*
 * Relays the result of an e-mail validation call to a LiveData, tagging every posted wrapper with
 * the e-mail that was checked.
 */
package com.dornerel.authenticator.registration.data

import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper

class ValidateEmailSyncDelegate(
    private val liveData: MutableLiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>,
    private val email: String
) : BaseDelegate<RegistrationEmailNPhoneValidationResponse> {
    override fun onSuccess(response: RegistrationEmailNPhoneValidationResponse?) {
        // Setting id lets an observer that shares one LiveData across several checks tell which
        // address each result belongs to.
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS).apply { id = email })
    }

    override fun onError(wrapper: NetworkErrorWrapper?) {
        // The error wrapper itself is not passed on. Only its message and code are kept, or empty
        // strings when it is null.
        liveData.postValue(
            DataWrapper<RegistrationEmailNPhoneValidationResponse>(
                null,
                DataWrapper.STATUS.FAILED,
                wrapper?.errorString ?: "",
                wrapper?.errorCode ?: ""
            ).apply { id = email }
        )
    }

}
