/*
 * Wraps three backend calls and device profiling so that the caller gets something to observe at
 * once. Each method makes a new SingleLiveEvent, starts the asynchronous work and returns the
 * event, which receives the outcome later. The API calls read their token, key and environment
 * from cpConfigurationInternal at the moment they are called. Both profiling methods pass the
 * notifier's result back through the shared handler.
 */
package com.obrelia.cpsdk.singleton

import android.content.Context
import android.os.Handler

import com.obrelia.cpsdk.AesEncryptedRequestPayload
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.PostResponse
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.network.LiveDataNetworkCallback
import com.obrelia.util.network.NetworkResource
import com.obrelia.util.network.SingleLiveEvent
import com.obrelia.util.utils.FDLogger
import com.dalsalio.TrustDefender.RL.TMXEndNotifier
import com.dalsalio.TrustDefender.RL.TMXProfilingHandle

/**
 * Data access for the CP flows: the API calls report through a SingleLiveEvent fed by
 * LiveDataNetworkCallback, and DalsaLio profiling runs through the wrapper. Every public
 * method returns its event right away, and the value arrives later.
 */
class CPRepository(
        private val context: Context,
        private val apiClient: CPApiClient,
        private val cpConfigurationInternal: CPConfigurationInternal,
        private val configurationManager: ConfigurationManager,
        private val dalsaLioWrapper: DalsaLioWrapper,
        private val handler: Handler,
        private val base64Provider: Base64Provider
) {

    /**
     * The request goes through apiClient. tokenId must be set beforehand, because the !! throws
     * NullPointerException when it is null, and nothing is enqueued in that case.
     */
    fun getCustomerData(cpSaveAccountRequest: AesEncryptedRequestPayload): SingleLiveEvent<NetworkResource<CPSDKResponse>> {
        // A new event is made on each call, so concurrent calls never deliver results to each
        // other's observers.
        val moduleCallReturn = SingleLiveEvent<NetworkResource<CPSDKResponse>>()
        apiClient.getCustomerData(
                cpSaveAccountRequest,
                cpConfigurationInternal.tokenId!!,
                cpConfigurationInternal.apiKey,
                cpConfigurationInternal.environment
        )
                .enqueue(LiveDataNetworkCallback(handler, moduleCallReturn))
        return moduleCallReturn
    }

    /**
     * This follows the same path as getCustomerData, and also passes the caller's endpoint string
     * to apiClient as the last argument.
     */
    fun updateCPApi(
            cpSaveAccountRequest: AesEncryptedRequestPayload,
            endpoint: String
    ): SingleLiveEvent<NetworkResource<CPSDKResponse>> {
        val moduleCallReturn = SingleLiveEvent<NetworkResource<CPSDKResponse>>()
        apiClient.updateCPApi(
                cpSaveAccountRequest,
                cpConfigurationInternal.tokenId!!,
                cpConfigurationInternal.apiKey,
                cpConfigurationInternal.environment,
                endpoint
        ).enqueue(
                LiveDataNetworkCallback(
                        handler, moduleCallReturn
                )
        )
        return moduleCallReturn
    }


    /* Dalsalio */
    fun doDalsaLioProfiling(): SingleLiveEvent<TMXProfilingHandle.Result?> {
        // The element type is nullable because the notifier may report a null result, and that
        // null is delivered unchanged.
        val result = SingleLiveEvent<TMXProfilingHandle.Result?>()
        // A null orgId (no dalsalio block in mainScreenConfiguration) is passed through as is,
        // and the wrapper decides what happens then.
        dalsaLioWrapper.init(
                context,
                configurationManager.mainScreenConfiguration?.dalsalio?.orgId,
                object : TMXEndNotifier {
                    override fun complete(tmxResult: TMXProfilingHandle.Result?) {
                        FDLogger.logInfo(
                                "DALSALIO",
                                "Profiling Completed [Status] [ " + (tmxResult?.status?.desc
                                        ?: "Unknown") + " ]"
                        )
                        // The value is set from a runnable posted to the handler 100 ms after
                        // complete fires, so observers get the result on the handler's thread
                        // instead of the thread that called complete.
                        handler.postDelayed(
                                { result.setValue(tmxResult) }, 100
                        )
                    }
                })

        return result
    }


    /**
     * Unlike the two CP calls, this sends no token or API key. It sends the status string with
     * postUrl and fdCustomerId, and converts both of those with toString.
     */
    fun updatePostUrl(postUrlStatusRequest: String): SingleLiveEvent<NetworkResource<PostResponse>> {
        val moduleCallReturn = SingleLiveEvent<NetworkResource<PostResponse>>()
        apiClient.updatePostUrl(
                cpConfigurationInternal.postUrl.toString(), postUrlStatusRequest,
                cpConfigurationInternal.fdCustomerId.toString()
        ).enqueue(LiveDataNetworkCallback(handler, moduleCallReturn))
        return moduleCallReturn
    }

    /* Save Operation */
    fun save(): SingleLiveEvent<TMXProfilingHandle.Result?> {
        val result = SingleLiveEvent<TMXProfilingHandle.Result?>()
        // This does the same profiling as doDalsaLioProfiling. A caller only gets the
        // profiling result here, and any save request is left to the caller.
        dalsaLioWrapper.init(
                context,
                configurationManager.mainScreenConfiguration?.dalsalio?.orgId,
                object : TMXEndNotifier {
                    // As in doDalsaLioProfiling, the logged status falls back to Unknown when the
                    // result or its status is null.
                    override fun complete(tmxResult: TMXProfilingHandle.Result?) {
                        FDLogger.logInfo(
                                "DALSALIO",
                                "Profiling Completed [Status] [ " + (tmxResult?.status?.desc
                                        ?: "Unknown") + " ]"
                        )
                        // Delivery is delayed by 100 ms through the handler here too, so both
                        // profiling paths give their result on the same thread and with the same
                        // timing.
                        handler.postDelayed(
                                { result.setValue(tmxResult) }, 100
                        )
                    }

                })
        return result
    }
}
