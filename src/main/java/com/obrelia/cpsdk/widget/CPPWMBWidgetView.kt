/*
 * Runs a two-step online bank login inside a widget view. It sends an establish request, decrypts
 * the reply, flattens its teleCheckDetails into a string map and hands that map to the embedded
 * PayWithMyBankView. When the bank view returns, it sends a validate request built from the
 * returned result, flattens the first account in the reply and copies its fields into formData
 * before navigating to an enrollment widget. The response map is filled by the establish step and
 * read by loadPWMBView, while apiMetadataMap is refilled before each request. Decrypted replies
 * missing the expected section go to postUrlUpdate, and empty ones go to handleErrorInSuccess.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.findNavController
import com.obrelia.cpsdk.BankLoginResponse
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.OnlineBankLoginEstablishRequest
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.TeleCheckDetails
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.external.Environment
import com.obrelia.cpsdk.addDefaultApiMetaMap
import com.obrelia.cpsdk.convertMapToCPSaveAccountRequest
import com.obrelia.cpsdk.destroyWebView
import com.obrelia.cpsdk.getWebView
import com.obrelia.cpsdk.handleErrorInSuccess
import com.obrelia.cpsdk.handleNetworkError
import com.obrelia.cpsdk.postUrlUpdate
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.utils.getValidPhoneNumber
import com.obrelia.cpsdk.utils.getValidPostalCode
import com.obrelia.sdk.di.inject
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.observeNetworkResource
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import com.github.wnameless.json.flattener.JsonFlattener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.paywithmybank.android.sdk.PayWithMyBank
import com.paywithmybank.android.sdk.PayWithMyBankCallback
import com.paywithmybank.android.sdk.PayWithMyBankView

/**
 * The view is built only from the SDKActivity, not from the standard Context and AttributeSet
 * constructors, so the lint check for view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class CPPWMBWidgetView(private val activity: SDKActivity) : BaseWidgetView(activity) {

    /**
     * These injected helpers feed convertMapToCPSaveAccountRequest when requests are built, and
     * aesBuilder also decrypts each reply's componentDelta.
     */
    private val cpRepository by inject<CPRepository>()
    private val cpConfigurationInternal by inject<CPConfigurationInternal>()
    private val base64Provider by inject<Base64Provider>()
    private val aesBuilder by inject<AesBuilder>()
    val gson by inject<Gson>()
    /**
     * Metadata for each form key, filled by addDefaultApiMetaMap before a request and passed with
     * it; cleared before the validate step so establish entries do not carry over.
     */
    private val apiMetadataMap = mutableMapOf<String, ApiMetadata>()
    /**
     * Holds the flattened teleCheckDetails with dotted keys; it is replaced on each successful
     * establish reply, and loadPWMBView may add an "env" entry before passing it to the bank view.
     */
    private var response = mutableMapOf<String, String>()

    init {
        // The inflated layout holds the PayWithMyBankView with id paywithmybankWidget, which every
        // later step looks up by that id.
        val view = View.inflate(context, R.layout.pwmb_layout, null)
        addView(view)
        // The listener destroys the bank view's inner web view, then unregisters itself, so it
        // acts on the first back press only.
        activity.setOnBackPressedListener(object : SDKActivity.OnBackPressedListener {
            override fun onBackPressed() {
                val paywithmybank = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
                // getWebView can yield null, hence the safe call before destroy.
                val webView = getWebView(paywithmybank)
                webView?.destroy()
                activity.setOnBackPressedListener(null)
            }
        })
    }

    /**
     * Establish step: sends type, callType and returnUrl, and on a usable decrypted reply stores
     * the flattened teleCheckDetails and shows the bank view.
     */
    private fun initPWMBWidgetView() {
        val initialFormData = mutableMapOf<String, String>()
        initialFormData["type"] = TYPE
        // Falls back to "pwmb.getAll" when the main screen configuration or its PWMB section is
        // missing.
        val callType =
            configurationManager.mainScreenConfiguration?.PWMB?.callType ?: DEFAULT_CALL_TYPE
        initialFormData["callType"] = callType
        initialFormData["returnUrl"] = RETURN_URL
        initialFormData.addDefaultApiMetaMap(apiMetadataMap)
        // Progress is dismissed here only on the path that loads the bank view.
        activity.showProgress()
        // fdCustomerId and publicKey must be set before this runs, since the non-null assertions
        // throw a NullPointerException otherwise.
        val request = initialFormData.convertMapToCPSaveAccountRequest(
            gson,
            cpConfigurationInternal.fdCustomerId!!,
            apiMetadataMap,
            configurationManager.mainScreenConfiguration?.widgets,
            cpConfigurationInternal.algorithm,
            cpConfigurationInternal.publicKey!!,
            base64Provider,
            aesBuilder,
            null
        )
        activity.observeNetworkResource(
            activity,
            null,
            false,
            cpRepository.updateCPApi(request, "/gateway/v2/connectpay/onlinebanklogin/establish"),
            {
                handleNetworkError(activity, cpRepository, it, WidgetType.CPEnrollmentTAndCWidget.name)
                true
            },
            { responsePayload ->
                val responseData = responsePayload.componentDelta?.let { aesBuilder.aesDecrypt(it) }
                FDLogger.logInfo("TEMP_DEBUG", "decryptedPayload received")
                // responseData is null when componentDelta is null, so both a missing delta and an
                // empty decryption take the else branch.
                if (responseData.isNotNullOrEmpty()) {
                    // Deserialize BankLoginResponse
                    val bankLoginResponse =
                        Gson().fromJson(responseData, BankLoginResponse::class.java)

                    // Safe extraction of teleCheckDetails
                    var properties: TeleCheckDetails? =
                        bankLoginResponse?.teleCheckDetails?.takeIf {
                            // A null teleCheckDetails leaves properties null, which routes the
                            // reply to postUrlUpdate.
                            Gson().toJson(it).isNotNullOrEmpty()
                        }
                    // If properties is null, call postUrlUpdate
                    if (properties == null) {
                        // The raw decrypted text is forwarded and the bank view is never loaded
                        // for this reply.
                        postUrlUpdate(
                            activity,
                            cpRepository,
                            responseData.toString(),
                            WidgetType.CPEnrollmentTAndCWidget.name
                        )
                        return@observeNetworkResource
                    }
                    // Flattening turns nested objects into dotted keys, e.g. {"a":{"b":"x"}}
                    // becomes "a.b" -> "x"; the cast is unchecked, so values keep whatever runtime
                    // types the flattener produced.
                    @Suppress("UNCHECKED_CAST")
                    response =
                        JsonFlattener.flattenAsMap(Gson().toJson(properties)) as MutableMap<String, String>
                    activity.dismissProgress()
                    loadPWMBView()
                } else {
                    handleErrorInSuccess(
                        responsePayload,
                        activity,
                        cpRepository,
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                }
            }
        )
    }

    private fun loadPWMBView() {
        // The "sandbox" env is injected only when the sandbox flag is on and the environment is
        // not PROD. Otherwise the flattened response is passed through unchanged.
        if (CPDevConstant.IS_PWMB_SANDBOX && !TextUtils.equals(
                cpConfigurationInternal.environment, Environment.PROD.url
            )
        ) {
            // For example, with the sandbox flag on and a QA environment URL, the map gains
            // env=sandbox; with the PROD URL it stays unchanged.
            response["env"] = "sandbox"
        }
        // establish, onReturn and onCancel are the bank view's own builder calls. The onReturn
        // callback leads to the validate call, and the onCancel one backs out of the screen.
        findViewById<PayWithMyBankView>(R.id.paywithmybankWidget).establish(response)
            .onReturn(object :
                PayWithMyBankCallback<PayWithMyBank, Map<String, String>> {
                // The web view is destroyed before the validate call starts, and the result map is
                // passed on with its keys as received.
                override fun handle(
                    err: PayWithMyBank,
                    result: Map<String, String>
                ) {
                    val paywithmybank = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
                    destroyWebView(paywithmybank)
                    FDLogger.logInfo("PWMB onReturn", result.toString())
                    onPWMBReturn(result)
                }
            })
            .onCancel(object : PayWithMyBankCallback<PayWithMyBank, Map<String, String>> {
                // Cancel tears down the web view, then backs out through the activity.
                override fun handle(
                    err: PayWithMyBank,
                    result: Map<String, String>
                ) {
                    FDLogger.logInfo("TEMP_DEBUG", "PWMB onBackPressed onCancel!!!")
                    val paywithmybank = findViewById<PayWithMyBankView>(R.id.paywithmybankWidget)
                    destroyWebView(paywithmybank)
                    activity.onBackPressed()
                }
            })
    }

    /**
     * Keys are dotted paths from flattening the first validated account, e.g.
     * "userDetails.firstName"; a missing key stores null in formData.
     */
    private fun navigateToEnrollment(result: Map<String, String>) {
        formData["accountNumber"] =
            result["userIdentificationDetails.accountNumber"]
        formData["routingNumber"] =
            result["userIdentificationDetails.routingNumber"]
        formData["firstName"] =
            result["userDetails.firstName"]
        formData["lastName"] =
            result["userDetails.lastName"]
        formData["email"] =
            result["userDetails.email"]
        formData["street"] =
            result["userAddressDetails.street"]
        formData["city"] =
            result["userAddressDetails.city"]
        formData["state"] =
            result["userAddressDetails.state"]
        formData["postalCode"] =
            getValidPostalCode(result["userAddressDetails.postalCode"])

        // Phone fields are written only when a number is present, and the type defaults to
        // "MOBILE" when absent.
        if (result["userPhone[0].number"].isNotNullOrEmpty()) {
            formData["userPhone[0].number"] =
                getValidPhoneNumber(result["userPhone[0].number"])
            formData["userPhone[0].type"] =
                result["userPhone[0].type"] ?: "MOBILE"
        }
        // Popping this destination first keeps the bank screen off the back stack beneath the next
        // widget.
        findNavController().popBackStack()
        // Uses the "default" entry of a non-empty navigationMap; a null map, an empty map, or a
        // map like {"other":"Y"} all fall back to CPEnrollmentEditAccountDetailsWidget.
        val widgetType = widgetConfiguration.navigationMap?.takeIf { it.isNotEmpty() }?.let {
            it["default"] ?: WidgetType.CPEnrollmentEditAccountDetailsWidget.name
        } ?: WidgetType.CPEnrollmentEditAccountDetailsWidget.name
        // The chosen widget name reaches singleWidgetFragment under the WIDGET_ID key.
        findNavController().navigate(R.id.singleWidgetFragment, Bundle().apply {
            this.putString("WIDGET_ID", widgetType)
        })
    }

    private fun onPWMBCancel(view: PayWithMyBankView, err: Map<String, String>) {
        activity.onBackPressed()
    }

    /**
     * Validate step: sends the transaction details returned by the bank view, and on a usable
     * reply fills formData from the first account and navigates on.
     */
    private fun onPWMBReturn(result: Map<String, String>) {
        FDLogger.logMap("TEMP_DEBUG", result)
        formData["onlineBankTransactionId"] = result["transactionId"]
        // The transaction id also goes into the shared ApiValues.apiValues map, which is visible
        // outside this view.
        ApiValues.apiValues["onlineBankTransactionId"] = result["transactionId"]
        val initialFormData = mutableMapOf<String, String?>()
        initialFormData["onlineBankTransactionId"] = result["transactionId"]
        val callType =
            configurationManager.mainScreenConfiguration?.PWMB?.callType ?: DEFAULT_CALL_TYPE
        initialFormData["callType"] = callType
        initialFormData["requestSignature"] = result["requestSignature"]
        initialFormData["merchantReference"] = result["merchantReference"]
        initialFormData["status"] = result["status"]
        // Validate uses this fixed return URL, unlike RETURN_URL in the establish step.
        initialFormData["returnUrl"] = "msg://return"
        initialFormData["panel"] = result["panel"]
        // These read dotted keys straight from the bank view result, such as
        // "payment.paymentType".
        initialFormData["paymentType"] = result["payment.paymentType"]
        initialFormData["paymentProviderType"] = result["payment.paymentProvider.type"]
        initialFormData["paymentAccountVerified"] = result["payment.account.verified"]
        initialFormData["oblTransactionType"] = "1"
        // Clearing first means only the defaults for this request's keys plus the entry below are
        // sent.
        apiMetadataMap.clear()
        initialFormData.addDefaultApiMetaMap(apiMetadataMap)
        // Set after the defaults, so it replaces any default metadata for onlineBankTransactionId.
        apiMetadataMap["onlineBankTransactionId"] =
            ApiMetadata(null, null, null, null, "userIdentificationDetails", "")
        activity.showProgress()
        val request = initialFormData.convertMapToCPSaveAccountRequest(
            gson,
            cpConfigurationInternal.fdCustomerId!!,
            apiMetadataMap,
            configurationManager.mainScreenConfiguration?.widgets,
            cpConfigurationInternal.algorithm,
            cpConfigurationInternal.publicKey!!,
            base64Provider,
            aesBuilder,
            null
        )
        activity.observeNetworkResource(
            activity,
            null,
            false,
            cpRepository.updateCPApi(request, "/gateway/v2/connectpay/onlinebanklogin/validate"),
            {
                handleNetworkError(activity, cpRepository, it, WidgetType.CPEnrollmentTAndCWidget.name)
                true
            },
            { responsePayload ->
                val responseData = responsePayload.componentDelta?.let { aesBuilder.aesDecrypt(it) }
                FDLogger.logInfo("TEMP_DEBUG", "decryptedPayload received")
                if (responseData.isNotNullOrEmpty()) {
                    // Deserialize OnlineBankLoginEstablishRequest
                    val onlineBankLoginEstablishRequest = Gson().fromJson(
                        responseData, OnlineBankLoginEstablishRequest::class.java
                    )

                    // The account array is accepted only if it has at least one element and the
                    // first is non-null; otherwise the reply goes to postUrlUpdate.
                    val properties: JsonArray? =
                        onlineBankLoginEstablishRequest?.account?.takeIf {
                            it.size() > 0 && it.get(0) != null
                        }
                    if (properties == null) {
                        postUrlUpdate(
                            activity,
                            cpRepository,
                            responseData.toString(),
                            WidgetType.CPEnrollmentTAndCWidget.name
                        )
                        return@observeNetworkResource
                    }
                    activity.dismissProgress()
                    // Only the first account is used, and any further entries are ignored.
                    val json = Gson().toJson(properties[0])
                    @Suppress("UNCHECKED_CAST")
                    val keyValue = JsonFlattener.flattenAsMap(json) as MutableMap<String, String>
                    navigateToEnrollment(keyValue)
                } else {
                    handleErrorInSuccess(
                        responsePayload,
                        activity,
                        cpRepository,
                        WidgetType.CPEnrollmentTAndCWidget.name
                    )
                }
            }
        )
    }

    /**
     * widgetConfiguration is stored before the flow starts because navigateToEnrollment later
     * reads its navigationMap; the label becomes the title only when non-empty.
     */
    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        this.widgetConfiguration = widgetConfiguration
        this.widgetConfiguration.label?.takeIf { it.isNotEmpty() }?.let { activity.setTitle(it) }
        initPWMBWidgetView()
    }

    companion object {
        /**
         * Sent as the "type" field of the establish request.
         */
        private const val TYPE = "ACH"
        private const val DEFAULT_CALL_TYPE = "pwmb.getAll"
        /**
         * A getter, so the Environment helper builds the URL on every read rather than once.
         */
        private val RETURN_URL get() = Environment.withStandInServer(
            "https://qa.api.payments.example/gateway/v2/connectpay/static/v1/build/index.html#/CPBankOnlyWidget/")
    }
}
