/*
 * Wraps four card-related network calls so callers can observe each result as LiveData. Every
 * method creates a new MutableLiveData and builds a handler with an anonymous BaseNetworkDelegate,
 * the shared WalletSettings and the call's arguments. It starts the connection with
 * walletSettings.isDeveloping and returns the LiveData before any response arrives. The delegate
 * turns the outcome into a DataWrapper marked SUCCESS with the response, or FAILED with an error
 * code and message, and posts it with postValue so it may be called from a background thread. Each
 * call returns its own LiveData, so observers must attach to the object returned by that call.
 */
package com.android.safeway.andwallet.repository

import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.creditcard.DeleteAccountResponse
import com.android.safeway.andwallet.model.creditcard.FDTokenAndKeyResponse
import com.android.safeway.andwallet.model.creditcard.GetNonceRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentRequest
import com.android.safeway.andwallet.model.creditcard.NonceEnrollmentResponse
import com.android.safeway.andwallet.model.creditcard.NonceResponse
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.creditcard.HandleDeleteAccount
import com.android.safeway.andwallet.network.creditcard.HandleFDGetKeyAndToken
import com.android.safeway.andwallet.network.creditcard.HandleGetNonce
import com.android.safeway.andwallet.network.creditcard.HandleNonceEnrollment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper

class CardRepository(private val walletSettings: WalletSettings) {
    /**
     * The scanner flag is passed through to HandleNonceEnrollment unchanged; nothing here branches
     * on it.
     */
    fun enrollNonce(enrollNonceRequest: NonceEnrollmentRequest,isCardScannerEnabled : Boolean): MutableLiveData<DataWrapper<NonceEnrollmentResponse>> {
        val data = MutableLiveData<DataWrapper<NonceEnrollmentResponse>>()
        HandleNonceEnrollment(
            object : BaseNetworkDelegate<NonceEnrollmentResponse> {
                override fun onSuccess(response: NonceEnrollmentResponse?) {
                    val dataWrapper = DataWrapper<NonceEnrollmentResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    // postValue hands the wrapper to the main thread; an observer added later
                    // still receives it, because LiveData replays its latest value.
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<NonceEnrollmentResponse>()
                    // When error is null, the safe call yields null and toString() gives the text
                    // "null", so errorCode is never null; a 404 status becomes "404". The trailing
                    // + "" leaves the text as it is.
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }
            }, walletSettings, enrollNonceRequest,isCardScannerEnabled
        ).startNwConnection(walletSettings.isDeveloping)
        return data
    }

    /**
     * Takes no arguments: everything the handler is given comes from walletSettings.
     */
    fun fetchFDTokenAndKey(): MutableLiveData<DataWrapper<FDTokenAndKeyResponse>> {
        val data = MutableLiveData<DataWrapper<FDTokenAndKeyResponse>>()
        HandleFDGetKeyAndToken(
            object : BaseNetworkDelegate<FDTokenAndKeyResponse> {
                override fun onSuccess(response: FDTokenAndKeyResponse?) {
                    val dataWrapper = DataWrapper<FDTokenAndKeyResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<FDTokenAndKeyResponse>()
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }
            }, walletSettings
        ).startNwConnection(walletSettings.isDeveloping)
        return data
    }

    /**
     * The request and tokenId are handed to HandleGetNonce in that order, after the settings.
     */
    fun fetchNonce(
        getNonceRequest: GetNonceRequest,
        tokenId: String
    ): MutableLiveData<DataWrapper<NonceResponse>> {
        val data = MutableLiveData<DataWrapper<NonceResponse>>()
        HandleGetNonce(
            object : BaseNetworkDelegate<NonceResponse> {
                override fun onSuccess(response: NonceResponse?) {
                    val dataWrapper = DataWrapper<NonceResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<NonceResponse>()
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }
            }, walletSettings, getNonceRequest, tokenId
        ).startNwConnection(walletSettings.isDeveloping)
        return data
    }

    /**
     * A failed deletion posts FAILED with the error's status and text; nothing in this class
     * changes stored preferences after a delete.
     */
    fun deleteAccount(accountId: String): MutableLiveData<DataWrapper<DeleteAccountResponse>> {
        val data = MutableLiveData<DataWrapper<DeleteAccountResponse>>()
        HandleDeleteAccount(
            object : BaseNetworkDelegate<DeleteAccountResponse> {
                override fun onSuccess(response: DeleteAccountResponse?) {
                    val dataWrapper = DataWrapper<DeleteAccountResponse>()
                    dataWrapper.data = response
                    dataWrapper.status = DataWrapper.STATUS.SUCCESS
                    data.postValue(dataWrapper)
                }

                override fun onError(error: BaseNetworkError?) {
                    val dataWrapper = DataWrapper<DeleteAccountResponse>()
                    dataWrapper.errorCode = error?.httpStatus.toString() + ""
                    dataWrapper.message = error?.errorString
                    dataWrapper.status = DataWrapper.STATUS.FAILED
                    data.postValue(dataWrapper)
                }
            }, walletSettings, accountId
        ).startNwConnection(walletSettings.isDeveloping)
        return data
    }

}
