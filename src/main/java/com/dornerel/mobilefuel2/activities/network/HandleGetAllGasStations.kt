/*
 * Fetches all gas stations with a POST whose body is the request object given at construction,
 * serialized by Gson, sent to the URL from GlobalSettings with headers from Utils.getHeaders. The
 * overrides only supply the parts of the request and route the outcome: success data goes straight
 * to the delegate, while an error body is first parsed as GetAllGasStationResponse to pull out a
 * readable message.
 */
package com.dornerel.mobilefuel2.activities.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationResponse
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationsRequest
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.Utils

class HandleGetAllGasStations(private val delegate: BaseDelegate<GetAllGasStationResponse>,
                              private val getAllGasStationsRequest: GetAllGasStationsRequest) : NWHandler<GetAllGasStationResponse>() {

    /**
     * Error code and message both return the raw error string, or an empty string when the error
     * or its string is null.
     */
    override fun getAPIErrorCode(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getAPIErrorMessage(e: BaseNetworkError?): String {
        return e?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        // Labels errors with the response class name, whereas the other handlers here use their
        // own class name.
        return GetAllGasStationResponse::class.java.simpleName
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return Utils.getHeaders()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getRequestData(): String {
        return Gson().toJson(getAllGasStationsRequest)
    }

    override fun getUrl(): String? {
        return GlobalSettings.getAllGasStationsUrl()
    }

    override fun returnError(error: BaseNetworkError) {
        var response: GetAllGasStationResponse? = null
        // A body that is not valid JSON leaves response null instead of failing, so the delegate
        // still gets an error, with an empty message.
        try {
            response = Gson().fromJson(error.errorString, GetAllGasStationResponse::class.java)
        } catch (jse: JsonSyntaxException) {
        }
        // Only the first entry of errors is read; a null response, list or message yields an empty
        // string.
        val message = response?.errors?.get(0)?.message ?: ""
        delegate.onError(NetworkErrorWrapper(message, error.errorString, error.httpStatus))
    }

    override fun returnResult(res: BaseNetworkResult<GetAllGasStationResponse>) {
        delegate.onSuccess(res.data)
    }

    override fun getResponseType(): Class<GetAllGasStationResponse> {
        return GetAllGasStationResponse::class.java
    }
}
