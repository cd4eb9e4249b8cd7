/*
 * Runs two network calls, one that requests an OTP and one that verifies it, each reported through
 * its own LiveData of DataWrapper. Both methods start their handler with settings.developing and
 * return the LiveData before any result exists. Their delegates post FAILED with the HTTP status
 * and error text, or SUCCESS with the response. The repository keeps no state between the calls,
 * so any order between getOTP and verifyOTP is up to the caller.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetOTP
import com.android.safeway.andwallet.network.HandleVerifyOTP
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class OTPRepository(private val settings: WalletSettings) {
    /**
     * Unlike the repositories that pass the request first, HandleGetOTP takes the settings before
     * the request.
     */
    fun getOTP(getOTp: GetOTPRequest):MutableLiveData<DataWrapper<GetOTPResponse>> {
        val otpLivedData : MutableLiveData<DataWrapper<GetOTPResponse>> = MutableLiveData<DataWrapper<GetOTPResponse>>()
        HandleGetOTP(object : BaseNetworkDelegate<GetOTPResponse>{
            override fun onError(error: BaseNetworkError?) {
                val otpError : DataWrapper<GetOTPResponse> = DataWrapper<GetOTPResponse>()
                // A null error gives errorCode the text "null" and leaves message null.
                otpError.errorCode = error?.httpStatus.toString()
                otpError.message = error?.errorString
                otpError.status = DataWrapper.STATUS.FAILED
                otpLivedData.postValue(otpError)
            }

            override fun onSuccess(response: GetOTPResponse?) {
                val getOTPResponse : DataWrapper<GetOTPResponse> = DataWrapper<GetOTPResponse>()
                getOTPResponse.data = response
                getOTPResponse.status = DataWrapper.STATUS.SUCCESS
                otpLivedData.postValue(getOTPResponse)
            }
        },settings,getOTp).startNwConnection(settings.developing)

        return otpLivedData
    }

    /**
     * verifyOTP gets its own LiveData, separate from the one returned by getOTP.
     */
    fun verifyOTP(verifyOTP: OTPVerificationRequest):MutableLiveData<DataWrapper<OTPVerificationResponse>>{
        val verifyOTPResponseMutableLiveData:MutableLiveData<DataWrapper<OTPVerificationResponse>> = MutableLiveData<DataWrapper<OTPVerificationResponse>>()
        // HandleVerifyOTP also takes the settings before the request.
        HandleVerifyOTP(object : BaseNetworkDelegate<OTPVerificationResponse>{

            override fun onError(error: BaseNetworkError?) {
                val verifyOTPError : DataWrapper<OTPVerificationResponse> = DataWrapper<OTPVerificationResponse>()
                verifyOTPError.errorCode = error?.httpStatus.toString()
                verifyOTPError.message = error?.errorString
                verifyOTPError.status = DataWrapper.STATUS.FAILED
                verifyOTPResponseMutableLiveData.postValue(verifyOTPError)
            }

            override fun onSuccess(response: OTPVerificationResponse?) {
                val verifyOTPResponse : DataWrapper<OTPVerificationResponse> = DataWrapper<OTPVerificationResponse>()
                // The response is passed on as is, null included, under SUCCESS, so observers must
                // check data as well as status.
                verifyOTPResponse.data = response
                verifyOTPResponse.status = DataWrapper.STATUS.SUCCESS
                verifyOTPResponseMutableLiveData.postValue(verifyOTPResponse)
            }
        },settings,verifyOTP).startNwConnection(settings.developing)

        return verifyOTPResponseMutableLiveData
    }
}
