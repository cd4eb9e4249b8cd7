/*
 * Fetches the ZTP profile and, on success, copies parts of it into WalletPreferences and
 * RuntimeData before handing the response to callers through LiveData. Failures are only wrapped
 * as FAILED and posted, with nothing stored. The stored values are written before the SUCCESS
 * wrapper is posted, so an observer that reads preferences or RuntimeData on delivery sees the new
 * values. updateTenderFlags turns the list of tender names into three RuntimeData flags.
 */
package com.android.safeway.andwallet.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.safeway.andwallet.model.GetZTPProfileResponse
import com.android.safeway.andwallet.model.ZTPProfileRequest
import com.android.safeway.andwallet.network.BaseNetworkDelegate
import com.android.safeway.andwallet.network.HandleGetZTPProfile
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.util.RuntimeData
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.data.DataWrapper
import kotlin.text.equals

class GetZTPProfileRepository ( private val settings: WalletSettings) {

    /**
     * The context is kept by the delegate and used only when a success arrives, to build
     * WalletPreferences.
     */
    fun fetchZTPProfile(request: ZTPProfileRequest, context: Context) :
            MutableLiveData<DataWrapper<GetZTPProfileResponse>> {
        val getZTPProfileResponseLiveData : MutableLiveData<DataWrapper<GetZTPProfileResponse>> =
            MutableLiveData<DataWrapper<GetZTPProfileResponse>>()
        HandleGetZTPProfile( object: BaseNetworkDelegate<GetZTPProfileResponse>{
            override fun onError(error: BaseNetworkError?) {
                val getZTPProfileError : DataWrapper<GetZTPProfileResponse> = DataWrapper<GetZTPProfileResponse>()
                getZTPProfileError.errorCode = error?.httpStatus.toString()
                getZTPProfileError.message = error?.errorString
                getZTPProfileError.status = DataWrapper.STATUS.FAILED
                getZTPProfileResponseLiveData.postValue(getZTPProfileError)
            }

            override fun onSuccess(response: GetZTPProfileResponse?) {

                val preferences = WalletPreferences(context)

                // A null response stores nothing but is still posted as SUCCESS with null data.
                if(response != null) {
                    updateTenderFlags(response.data?.ztpTenders, context)

                    // A null ztpPayment skips setWalletPayment, so the stored value stays as it
                    // was.
                    response.data?.ztpPayment?.let { ztpPayment ->
                        preferences.setWalletPayment(ztpPayment)

                        // Phone and source are written only when ztpPayment is true; on false the
                        // values stored earlier stay in place.
                        if(ztpPayment) {
                            preferences.setUpayPhone(response.data?.phoneNumber)
                            preferences.setAchSource(response.data?.upaySource)
                        }
                    }
                    // A missing store leaves the stored store id unchanged.
                    response.data?.store?.let { store ->
                        preferences.setStoreId(store.storeId)
                    }
                }

                val getZTPProfileResponse : DataWrapper<GetZTPProfileResponse> = DataWrapper<GetZTPProfileResponse>()
                getZTPProfileResponse.data = response
                getZTPProfileResponse.status = DataWrapper.STATUS.SUCCESS
                getZTPProfileResponseLiveData.postValue(getZTPProfileResponse)
            }
        },request, settings).startNwConnection(settings.developing)
        return getZTPProfileResponseLiveData
    }

    /**
     * A null or empty list returns early, before the reset, so the three flags keep their previous
     * values.
     */
    private fun updateTenderFlags(ztpTenders: List<String?>?, context: Context){
        if (ztpTenders != null && ztpTenders.isNotEmpty()) {

            // All three flags are cleared first, so any tender missing from the list ends up
            // false.
            RuntimeData.setReady(false);
            RuntimeData.setExpired(false);
            RuntimeData.setActive(false);

            // Matching ignores case, and unknown names and null entries match nothing; for example
            // ["ach", null, "Credit"] leaves ready true, expired false and active true. Duplicates
            // set the same flag twice with no other effect.
            for (tenderType in ztpTenders) {
                if (tenderType.equals("ACH", ignoreCase = true)) {
                    RuntimeData.setReady(true);
                } else if (tenderType.equals("PREPAID", ignoreCase = true)) {
                    RuntimeData.setExpired(true);
                } else if (tenderType.equals("CREDIT", ignoreCase = true)) {
                    RuntimeData.setActive(true);
                }
            }
        }
    }
}
