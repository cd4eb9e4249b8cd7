/*
 * Changes a customer's email with a PATCH to the same /customers/{guid}/profile path that
 * HandleGetProfile reads, sending the EditEmailRequest serialized by Gson as the body. Success
 * data from the UpdateEmailResponse goes to the delegate unchanged, and errors forward the raw
 * error string without parsing it.
 */
package com.dornerel.mobilefuel2.activities.network

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.mobilefuel2.activities.model.EditEmailRequest
import com.dornerel.mobilefuel2.activities.model.UpdateEmailResponse
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.Utils

class HandleUpdateEmail(private val delegate: BaseDelegate<UpdateEmailResponse>,
                      guid : String,
                        private val updateEmailRequest:EditEmailRequest) : NWHandler<UpdateEmailResponse>() {

    /**
     * Computed once from the guid at construction; the guid itself is not kept as a field.
     */
    private val profilePath = "/customers/$guid/profile"

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleUpdateEmail::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Same helper as HandleGetProfile but with the second flag set to true, which is the only
        // header difference between the two profile calls.
        return Utils.getRequestHeaders(true,true);
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        return Gson().toJson(updateEmailRequest)
    }

    override fun getUrl(): String? {
        return GlobalSettings.getAccountServiceUrl() + profilePath
    }

    override fun returnError(error: BaseNetworkError) {
        // The message is the error string, or empty when it is null, while the detail keeps the
        // original, possibly null, string.
        delegate.onError(NetworkErrorWrapper(error.errorString ?:"",error.errorString,error.httpStatus))
    }

    override fun returnResult(res: BaseNetworkResult<UpdateEmailResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<UpdateEmailResponse> {
        return UpdateEmailResponse::class.java
    }
}
