/*
 * Each method builds a fresh MutableLiveData, wraps it in delegate, hands that to a network
 * handler and starts it, so every call gets its own stream. The delegate at the bottom of the file
 * is shared with the stations repository. It posts SUCCESS with the body, or FAILED with the error
 * message and code.
 */
package com.dornerel.mobilefuel2.activities.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mobilefuel2.activities.model.EditEmailRequest
import com.dornerel.mobilefuel2.activities.model.ForgotPasswordResponse
import com.dornerel.mobilefuel2.activities.model.ProfileResponse
import com.dornerel.mobilefuel2.activities.model.UpdateEmailResponse
import com.dornerel.mobilefuel2.activities.network.HandleGetProfile
import com.dornerel.mobilefuel2.activities.network.HandleTempPassword
import com.dornerel.mobilefuel2.activities.network.HandleUpdateEmail

/**
 * The customer's profile on the account service: read it, change the e-mail, and ask for a
 * temporary password or change the password. Each call answers once on its LiveData: SUCCESS with
 * the response, or FAILED with the server's message.
 */
class ProfileRepository {

    /**
     * Makes the same call as getProfile but is typed as LiveData, so callers cannot post to it.
     */
    fun getProfileInformation(guid: String): LiveData<DataWrapper<ProfileResponse>> = getProfile(guid)

    fun getProfile(guid: String): MutableLiveData<DataWrapper<ProfileResponse>> {
        val liveData = MutableLiveData<DataWrapper<ProfileResponse>>()
        HandleGetProfile(delegate(liveData), guid).startNwConnection()
        return liveData
    }

    /**
     * With no new password, asks for a temporary password for the e-mail; otherwise changes the
     * password from the old (temporary) one to the new one.
     */
    fun resetPassword(email: String, newPassword: String?, oldPassword: String?): LiveData<DataWrapper<ForgotPasswordResponse>> {
        val liveData = MutableLiveData<DataWrapper<ForgotPasswordResponse>>()
        // The handler takes the e-mail, the old password and then the new password, an order that
        // differs from this method's parameters; keep that order when editing.
        HandleTempPassword(delegate(liveData), email, oldPassword, newPassword).startNwConnection()
        return liveData
    }

    fun updateEmail(guid: String, newEmail: String, oldEmail: String): LiveData<DataWrapper<UpdateEmailResponse>> {
        val liveData = MutableLiveData<DataWrapper<UpdateEmailResponse>>()
        // EditEmailRequest takes the old address first, then the new one.
        HandleUpdateEmail(delegate(liveData), guid, EditEmailRequest(oldEmail, newEmail)).startNwConnection()
        return liveData
    }
}

/** Posts the outcome of one request to its LiveData. */
internal fun <T> delegate(liveData: MutableLiveData<DataWrapper<T>>) = object : BaseDelegate<T> {
    // postValue lets the handler report from any thread.
    override fun onSuccess(response: T?) {
        // The status is SUCCESS even when the response is null.
        liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(errorWrapper: NetworkErrorWrapper?) {
        // A null error wrapper still yields FAILED, with a null message and a null code.
        liveData.postValue(DataWrapper<T>().apply {
            status = DataWrapper.STATUS.FAILED
            message = errorWrapper?.errorString
            errorCode = errorWrapper?.errorCode
        })
    }
}
