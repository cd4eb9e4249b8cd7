/*
 * Loads one customer's profile with a GET to the account service base URL plus a path built from
 * the guid, with no getRequestData override. The response is typed as ProfileResponse and its data
 * is handed to the delegate unchanged, while a failure forwards the raw error string without
 * parsing it.
 */
package com.dornerel.mobilefuel2.activities.network

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.mobilefuel2.activities.model.ProfileResponse
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.Utils

class HandleGetProfile(private val delegate: BaseDelegate<ProfileResponse>,
                      guid : String) : NWHandler<ProfileResponse>() {

    /**
     * Built once at construction; for guid "abc" the URL becomes the account service URL followed
     * by /customers/abc/profile.
     */
    private val profilePath = "/customers/$guid/profile"

    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        return HandleGetProfile::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return Utils.getRequestHeaders(true,false);
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String? {
        return GlobalSettings.getAccountServiceUrl() + profilePath
    }

    override fun returnError(error: BaseNetworkError) {
        // No JSON parsing here: the raw error string serves as both the message, falling back to
        // empty when null, and the detail.
        delegate.onError(NetworkErrorWrapper(error.errorString ?:"",error.errorString,error.httpStatus))
    }

    override fun returnResult(res: BaseNetworkResult<ProfileResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<ProfileResponse> {
        return ProfileResponse::class.java
    }
}
