/*
 * Builds encrypted account requests, sends them, and turns the replies into status dialogs. Flat
 * key/value input is mapped through ApiMetadata into a JsonObject with dotted keys. That object is
 * unflattened, wrapped in a CPSaveAccountRequest and AES-encrypted, and the AES password and IV
 * are encrypted with a public-key cipher. sendDataToServer decrypts each reply and routes both
 * success and failure through postUrlUpdate, which may forward the JSON to a configured post URL
 * before showSDKStatusAlert offers to close the activity with a result bundle. Error paths use
 * getSDKErrorMessage and getErrorJson so that failures still yield CPSDKResponse-shaped JSON.
 */
package com.obrelia.cpsdk

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.utils.DialogUtils
import com.obrelia.cpsdk.utils.getCipher
import com.obrelia.cpsdk.utils.initializeDataMapWithThePreFetchedDetails
import com.obrelia.cpsdk.utils.isValidUrl
import com.obrelia.cpsdk.utils.textToInt
import com.obrelia.sdk.di.get
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.replaceUserDeletedAltString
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.FakeSparseArray
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.NetworkCallback
import com.obrelia.util.network.NetworkException
import com.obrelia.util.network.NetworkResult
import com.obrelia.util.network.observeNetworkResource
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.hmacSha256String
import com.obrelia.util.utils.isNotNullOrEmpty
import com.obrelia.util.utils.sha256String
import com.github.wnameless.json.unflattener.JsonUnflattener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import org.json.JSONArray
import org.json.JSONObject

const val ENCRYPTED_VALUE_PREFIX = "ENC_["
const val ENCRYPTED_VALUE_SUFFIX = "]"

// Resolved on every use, so a CPSDK built after destroy() reaches its own Koin objects.
val configurationManager: ConfigurationManager get() = get()

/**
 * Read through get() on every access, the same way as configurationManager above.
 */
val configurationInternal: CPConfigurationInternal get() = get()

val gson: Gson get() = get()

/**
 * These private getters serve loadCustomerInfo and getSDKErrorMessage, which take no AES, Base64
 * or data-map parameters. The other functions receive those objects as arguments.
 */
private val base64Provider: Base64Provider get() = get()
private val aesBuilder: AesBuilder get() = get()
private val dataMap: MutableMap<String, String?> get() = get()

/**
 * Only the keys of the receiver are used, never its values. Each key is set to
 * DEFAULT_API_META_DATA, overwriting any metadata already stored for that key.
 */
fun Map<String, String?>.addDefaultApiMetaMap(apiMetadata: MutableMap<String, ApiMetadata>) {
    keys.forEach { key ->
        apiMetadata[key] = DEFAULT_API_META_DATA
    }
}

/**
 * Writes one flat, possibly dotted property into jsonObject for convertMapToCPSaveAccountRequest,
 * which unflattens it later. Null metadata adds nothing.
 */
internal fun addSingleProperty(
    eachKeyString: String,
    jsonObject: JsonObject,
    metadata: ApiMetadata?,
    mutableMap: Map<String, String?>
) {
    if (metadata == null)
        return

    // For example, payloadPath "account" and key "number" give the property name "account.number".
    // An empty or null path keeps the bare key.
    val payload = if (metadata.payloadPath.isNullOrEmpty()) {
        eachKeyString
    } else {
        "${metadata.payloadPath}.$eachKeyString"
    }

    // Both isEncrypted branches choose the value the same way. A set apiValue replaces the user's
    // value, but only when the map holds a non-null value for the key. Otherwise the map's own
    // value is used.
    val value = if (metadata.isEncrypted == true) {
        if (metadata.apiValue != null) {
            if (mutableMap[eachKeyString] != null) {
                metadata.apiValue.toString()
            } else {
                null
            }
        } else {
            mutableMap[eachKeyString]
        }
    } else {
        if (metadata.apiValue != null) {
            if (mutableMap[eachKeyString] != null) {
                metadata.apiValue.toString()
            } else {
                null
            }
        } else {
            mutableMap[eachKeyString]
        }
    }
    // A null value is stored as JsonNull, so the property still appears in the request. A repeated
    // name replaces the earlier value.
    jsonObject.addProperty(payload, value)
}

/**
 * With null metadata the value comes back unchanged. Otherwise null parts count as empty, so
 * prefix "A", value null and suffix "B" give "AB". The elvis fallback therefore only applies when
 * metadata is null.
 */
fun applyApiMetadata(value: String?, metadata: ApiMetadata?): String? {
    // Wrap the value with the metadata's prefix and suffix
    val result = metadata?.let {
        "${it.prefix ?: ""}${value ?: ""}${it.suffix ?: ""}"
    }
    return result ?: value
}

fun Map<String, String?>.convertMapToCPSaveAccountRequest(
    gson: Gson,
    fdCustomerId: String?,
    apiMetadata: Map<String, ApiMetadata>?,
    widgetList: Map<String, WidgetConfiguration?>?,
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider,
    aesBuilder: AesBuilder,
    useId: UserSysDetails?,
): AesEncryptedRequestPayload {

    // A null cipher leaves componentX and componentY null, while componentDelta is still produced.
    val cipher = getCipher(algorithm, publicKey, base64Provider)
    val requestFields = JsonArray()
    val jsonParser = JsonParser()

    val jsonObject = JsonObject()
    jsonObject.addProperty("type", "ACH")
    if (useId != null) {
        jsonObject.add("userSysDetails", Gson().toJsonTree(useId))
    }

    // The receiver is handed to replaceUserDeletedAltString as a MutableMap, so it must accept
    // that call's changes.
    keys.forEach { key ->
        if (!this[key].isNullOrBlank()) { // Pick non-blank values only
            (this as MutableMap<String, String?>).replaceUserDeletedAltString(key)
            // The key is written once per widget, and the widget-qualified metadata "widget.key"
            // takes precedence over plain "key". A later widget with metadata overwrites an
            // earlier one's property, while one with no metadata leaves the earlier value in
            // place. A null or empty widgetList adds no user fields at all.
            widgetList?.keys?.forEach { widgetName ->
                val metaDataKey = "$widgetName.$key"
                val metadata = apiMetadata?.get(metaDataKey) ?: apiMetadata?.get(key)
                addSingleProperty(key, jsonObject, metadata, this)
            }
        }
    }

    // Unflattening turns dotted names into nested objects, so {"account.number":"1"} becomes
    // {"account":{"number":"1"}}. The result is the only element of requestFields.
    requestFields.add(jsonParser.parse(JsonUnflattener.unflatten(jsonObject.toString())))

    // A null customer id is sent as an empty string.
    val customer = Customer(fdCustomerId ?: "")
    val request = CPSaveAccountRequest(requestFields, customer)

    val password = aesBuilder.password
    val iv = aesBuilder.iv
    val requestJson = gson.toJson(request)
    val encryptedData = aesBuilder.aesEncrypt(requestJson)
    FDLogger.logInfo("TEMP_DEBUG", "encryptedData = $encryptedData")

    // Encrypt aesPassword and aesIV with the cipher, then Base64-encode them
    val aesEncryptedPasswordBase64String =
        cipher?.doFinal(password.toByteArray())?.let { base64Provider.encodeToString(it) }
    val aesEncryptedIVBase64String =
        cipher?.doFinal(iv.toByteArray())?.let { base64Provider.encodeToString(it) }

    return AesEncryptedRequestPayload(
        componentX = aesEncryptedPasswordBase64String,
        componentY = aesEncryptedIVBase64String,
        componentDelta = encryptedData
    )
}

/**
 * Each key is split at its first dot, and nested maps are created as needed. For example,
 * {"a.b":"1","a.c":"2","x":"3"} becomes {a={b=1,c=2}, x=3}. A path whose prefix already holds a
 * plain value fails the cast with ClassCastException.
 */
fun Map<String, String>.convertFlatMapToNestedMap(): Map<String, Any?> {

    fun insert(targetMap: MutableMap<String, Any?>, keyPath: String, value: String?) {

        val pair = keyPath.split(Regex("\\."), 2)

        // Disassemble the link and section to which you need to go
        val key = pair[0]

        if (pair.size > 1) {
            val restPath = pair[1]

            if (key.contains("[")) {

                // "items[2]" splits into ["items", "2]"]. Only the first character after "[" is
                // read as the index, so indexes are limited to 0–9.
                val split =
                    key.split(Regex("\\[")).dropLastWhile { it.isEmpty() }
                val realKey = split[0]
                val index = split[1][0].toString().toInt()
                // The element does not exist
                if (!targetMap.containsKey(realKey)) {
                    // Segments with brackets are collected in a FakeSparseArray under the name
                    // before "[". Each index gets its own mutable map, into which the rest of the
                    // path is inserted.
                    targetMap[realKey] = FakeSparseArray(10)
                }
                val secondMap = targetMap[realKey] as FakeSparseArray
                if (secondMap.valueAt(index) == null) {
                    secondMap.put(index, mutableMapOf<String, Any>())
                }
                val valueMap = secondMap.valueAt(index) as MutableMap<String, Any?>
                insert(valueMap, restPath, value)
            } else {

                // The element does not exist
                if (!targetMap.containsKey(key)) {
                    targetMap[pair[0]] = mutableMapOf<String, String>()
                }
                val valueMap = targetMap[key] as MutableMap<String, Any?>
                insert(valueMap, restPath, value)
            }
        } else {
            // if the keyPath is key, then place the value in the dictionary directly
            targetMap[keyPath] = value
        }
    }

    val mainMap = mutableMapOf<String, Any?>()
    for (entry: Map.Entry<String, String?> in entries) {
        insert(mainMap, entry.key, entry.value)
    }

    return mainMap
}

/**
 * The signed text is "apiKey:date:base64(sha256(json body))". For example, key "k" and date "d"
 * give "k:d:<hash>". That text is HMAC-SHA256'd with apiSecret, Base64-encoded and prefixed with
 * "HMAC ". An empty string is returned when the HMAC yields null.
 */
fun TokenRequest.createSignature(
    dateString: String,
    gson: Gson,
    apiKey: String,
    apiSecret: String,
    base64Provider: Base64Provider
): String {
    // Request body to be signed
    val requestBodyJsonString = gson.toJson(this)

    // sha-256 this request body
    val textWithSha256Hash = requestBodyJsonString.sha256String()

    val encodedTextWithSha256Hash =
        textWithSha256Hash?.let { base64Provider.encodeToString(it) }

    val hmacIn = "$apiKey:$dateString:${encodedTextWithSha256Hash}"

    val hmacTextWithSha256Hash =
        hmacIn.hmacSha256String(apiSecret)

    val signatureValue = hmacTextWithSha256Hash?.let { base64Provider.encodeToString(it) }
    return if (signatureValue != null) {
        "HMAC $signatureValue"
    } else {
        ""
    }
}

/**
 * Only the first child is checked; any other child type yields null.
 */
fun getWebView(aWidget: ViewGroup): WebView? {
    return if (aWidget.childCount > 0) {
        aWidget.getChildAt(0) as? WebView
    } else {
        null
    }
}

fun destroyWebView(aWidget: ViewGroup) {
    // Any exception from destroy() is dropped, so teardown continues.
    try {
        val webView = getWebView(aWidget)
        webView?.destroy()
    } catch (e: Exception) {
        //DO NOTHING
    }
}

/**
 * Builds a fetchAccountDetails request carrying one config, encrypts it like a save request, and
 * enqueues it. On success, the decrypted reply seeds dataMap through
 * initializeDataMapWithThePreFetchedDetails. The callback then gets the original, still-encrypted
 * networkResult.
 */
fun loadCustomerInfo(
    customerInfoFetchConfig: CustomerInfoFetchConfig,
    cpApiClient: CPApiClient,
    callback: NetworkCallback<CPSDKResponse>
) {
    val requestFields = JsonArray()
    val jsonParser = JsonParser()

    val jsonObject = JsonObject()
    jsonObject.addProperty("type", "ACH")
    jsonObject.addProperty("fdAccountID", configurationInternal.fdAccountID ?: "")
    jsonObject.add("fetchAccountDetails", Gson().toJsonTree(listOf(customerInfoFetchConfig)))

    requestFields.add(jsonParser.parse(JsonUnflattener.unflatten(jsonObject.toString())))
    val customer = Customer(configurationInternal.fdCustomerId ?: "")
    val encryptedPayload = CPSaveAccountRequest(requestFields, customer).getEncryptedRequestPayload(
        configurationInternal, base64Provider, gson, aesBuilder
    )
    // tokenId!! throws before the call is enqueued when no token is set.
    val cpCallResponse = cpApiClient.getCustomerData(
        encryptedPayload,
        configurationInternal.tokenId!!,
        configurationInternal.apiKey,
        configurationInternal.environment
    )

    val networkCallback = object : NetworkCallback<CPSDKResponse> {
        // Transport errors are reported under code C001, with the message built by
        // getSDKErrorMessage.
        override fun error(networkException: NetworkException) {
            callback.error(
                NetworkException(
                    false,
                    "C001",
                    getSDKErrorMessage(networkException)
                )
            )
        }

        override fun success(networkResult: NetworkResult<out CPSDKResponse>) {
            val cpSDKResponse = (networkResult.body as CPSDKResponse)
            val decryptedPayload = cpSDKResponse.componentDelta?.let {
                aesBuilder.aesDecrypt(it)
            }

            var success = false
            // Success requires three things: a non-empty decrypted payload, a status that
            // isSuccess accepts, and a non-null parsed CustomerInfoFetchResponse. Any failure
            // reports C001 with the decrypted text passed on to getSDKErrorMessage.
            if (decryptedPayload.isNotNullOrEmpty()) {
                val result = Gson().fromJson(decryptedPayload, CPSDKResponse::class.java)
                if (isSuccess(result)) {
                    val info = gson.fromJson(
                        decryptedPayload,
                        CustomerInfoFetchResponse::class.java
                    )
                    if (info != null && gson.toJson(info).isNotNullOrEmpty()) {
                        dataMap.initializeDataMapWithThePreFetchedDetails(info)
                        success = true
                    }
                }
            }

            if (success)
                callback.success(networkResult)
            else
                callback.error(
                    NetworkException(
                        false,
                        "C001",
                        getSDKErrorMessage(null, decryptedPayload)
                    ))
        }
    }

    cpCallResponse.enqueue(networkCallback)

}

/**
 * Returns null for null or empty input and for JSON that Gson cannot parse. Parse errors are only
 * logged.
 */
internal fun getCPSDKResponse(message: String?): CPSDKResponse? {
    return if (message.isNullOrEmpty()) {
        null
    } else {
        try {
            Gson().fromJson(message, CPSDKResponse::class.java)
        } catch (e: Exception) {
            FDLogger.reportMessage("TEMP_DEBUG", e.message)
            null
        }
    }
}

/**
 * Texts are looked up as widgetName plus a suffix, so widget "bank" reads "bank.success.label". A
 * null widgetName gives "null.success.label". A null or empty localizedResources throws here, and
 * the catch below logs it instead of showing a dialog.
 */
fun showSDKStatusAlert(
    aContext: SDKActivity,
    lStatus: DialogUtils.Status,
    aResponse: CPSDKResponse?,
    widgetName: String?
) {
    try {
        val successLabel = configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".success.label"]
        val errorLabel = configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".error.label"]
        val errorVerbiage = configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".error.verbiage"]
        val doneButtonLabelString = configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".doneButton.label"]
        val unknownStatus = aContext.getString(R.string.str_common_unknown_status)
        // Only an error shows the configured verbiage, otherwise the unknown status text
        val message = if (lStatus == DialogUtils.Status.ERROR && errorVerbiage != null) {
            errorVerbiage.takeIf { it.isNotNullOrEmpty() } ?: unknownStatus
        } else {
            unknownStatus
        }
        // The positive button finishes the activity. The response JSON is placed under "ERROR" for
        // error status and under "RESULT" otherwise.
        val dismissOnClickListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                aContext.finishWithBundle(Bundle().apply {
                    putString(
                        if (lStatus == DialogUtils.Status.ERROR) {
                            "ERROR"
                        } else {
                            "RESULT"
                        }, Gson().toJson(aResponse)
                    )
                })
            }
        }

        // The title is the success label only for SUCCESS; any other status uses the error label.
        // This variant passes an empty details text.
        DialogUtils.showFullScreenDialog(
            aContext,
            if (lStatus == DialogUtils.Status.SUCCESS) successLabel else errorLabel,
            message,
            "",
            doneButtonLabelString,
            lStatus,
            dismissOnClickListener
        )
    } catch (e: Exception) {
        FDLogger.reportMessage("TEMP_DEBUG", e.message)
    }
}

/**
 * The status line is "transactionStatus : responseVerbiage", for example "X : Y". The
 * unknown-status string is used when there is no status. A null response is treated as an ERROR,
 * because getStatus relies on isSuccess.
 */
internal fun showSDKStatusAlert(aContext: SDKActivity, aResponse: CPSDKResponse?, widgetName: String?) {
    try {
        val lStatus = getStatus(aResponse)
        var status = aResponse?.transactionStatus
            ?: aContext.getString(R.string.str_common_unknown_status)
        val verbiage = aResponse?.responseVerbiage
        if (aResponse != null && verbiage != null) {
            status = "$status : $verbiage"
        }
        // A missing status code falls back to CPSDKErrorCode.UNKNOWN, which steers the title
        // below.
        val errorCode = aResponse?.transactionStatusCode
            ?: CPSDKErrorCode.UNKNOWN.errorCode
        val dismissOnClickListener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                aContext.finishWithBundle(Bundle().apply {
                    putString(
                        if (lStatus == DialogUtils.Status.ERROR) {
                            "ERROR"
                        } else {
                            "RESULT"
                        }, Gson().toJson(aResponse)
                    )
                })
            }
        }

        val successLabel = configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".success.label"]
        // Both NETWORK_ERROR and NO_NETWORK_ERROR codes show the fixed NETWORK_ERROR message as
        // the error title. Other codes show the widget's configured error label.
        val errorMessage = if (errorCode.toInt() == CPSDKErrorCode.NETWORK_ERROR.errorCode || errorCode.toInt() == CPSDKErrorCode.NO_NETWORK_ERROR.errorCode) {
            CPSDKErrorCode.NETWORK_ERROR.errorMessage
        } else {
            configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".error.label"]
        }

        val doneButtonLabelString =  configurationManager.mainScreenConfiguration?.localizedResources!![0].strings[widgetName + ".doneButton.label"]

        // Unlike the overload above, this passes the full response JSON as the dialog's details.
        DialogUtils.showFullScreenDialog(
            aContext,
           if (lStatus == DialogUtils.Status.SUCCESS) successLabel else errorMessage,
            status,
            Gson().toJson(aResponse),
            doneButtonLabelString,
            lStatus,
            dismissOnClickListener
        )
    } catch (e: Exception) {
        FDLogger.reportMessage("TEMP_DEBUG", e.message)
    }
}

/**
 * Has no click listener, so dismissing the dialog leaves the activity open. The details show
 * aResponse.toString().
 */
fun showSimpleSDKStatusAlert(aContext: AppCompatActivity, aResponse: CPSDKResponse, title: String? = "") {
    try {
        val lStatus = getStatus(aResponse)
        val status = "${aResponse.transactionStatus ?: aContext.getString(R.string.str_common_unknown_status)} : ${ aResponse.responseVerbiage}"
        DialogUtils.showFullScreenDialog(
            aContext,
            title,
            status,
            aResponse.toString(),
            aContext.getString(android.R.string.ok),
            lStatus
        )
    } catch (e: Exception) {
        FDLogger.reportMessage("TEMP_DEBUG", e.message)
    }
}


fun getStatus(response: CPSDKResponse?): DialogUtils.Status {
    return if (isSuccess(response)) {
        DialogUtils.Status.SUCCESS
    } else {
        DialogUtils.Status.ERROR
    }
}

/**
 * A null response or status code returns false at once through the elvis return. Only the codes 0,
 * 70 and 90 count as success.
 */
fun isSuccess(response: CPSDKResponse?): Boolean =
    when (response?.transactionStatusCode?.toInt() ?: return false) {
        0, 70, 90 -> true
        else -> false
    }

/**
 * Every path dismisses progress before showing exactly one status alert. With no post URL, the
 * decrypted payload is shown as it stands. With an invalid URL, a POST_URL_MISSING entry is
 * appended first. Otherwise the payload is sent to the URL first.
 */
internal fun postUrlUpdate(
    activity: SDKActivity,
    cpRepository: CPRepository,
    decryptedPayload: String,
    widgetName: String?
) {
    val postUrl = configurationInternal.postUrl
    if (postUrl.isNullOrEmpty()) {
        activity.dismissProgress()
        showSDKStatusAlert(activity, Gson().fromJson(decryptedPayload, CPSDKResponse::class.java), widgetName)
        return
    }

    // The URL is read again from configurationInternal rather than from the local postUrl.
    if (!isValidUrl(configurationInternal.postUrl.toString())) {
        activity.dismissProgress()
        showSDKStatusAlert(
            activity,
            Gson().fromJson(appendPostUrlError(decryptedPayload), CPSDKResponse::class.java), widgetName
        )
        return
    }

    // The same decrypted payload is both sent to the post URL and shown on success. A failure of
    // that send appends an error entry derived from the exception.
    activity.observeNetworkResource(
        activity,
        null,
        showDetailsForDebugging = false,
        mutableLiveData = cpRepository.updatePostUrl(decryptedPayload),
        errorHandler = {// On error, return true
            activity.dismissProgress()
            showSDKStatusAlert(activity, Gson().fromJson(appendPostUrlError(decryptedPayload, it), CPSDKResponse::class.java ), widgetName)
            true
        },
        success = {
            activity.dismissProgress()
            showSDKStatusAlert(activity, Gson().fromJson(decryptedPayload, CPSDKResponse::class.java), widgetName)
        }
    )
}

/**
 * The branches are checked in order. An exception code "C004" gives NO_NETWORK_ERROR. An invalid
 * post URL gives POST_URL_MISSING, even when an exception is present. An exception whose code
 * textToInt reads as 401 gives SESSION_TIMEOUT. Anything else gives NETWORK_ERROR.
 */
fun appendPostUrlError(payload: String, e: NetworkException? = null): String {
    val code = when {
        e?.code.equals("C004") -> CPSDKErrorCode.NO_NETWORK_ERROR
        !isValidUrl(configurationInternal.postUrl.toString()) -> CPSDKErrorCode.POST_URL_MISSING
        e != null -> {
            val errorCode = textToInt(e.code.toString())?.toInt()
            if (errorCode == 401) {
                CPSDKErrorCode.SESSION_TIMEOUT
            } else {
                CPSDKErrorCode.NETWORK_ERROR
            }
        }
        else -> CPSDKErrorCode.NETWORK_ERROR
    }

    val item = ErrorDetails(code.errorCode, "postUrl", code.errorMessage)
    // Gson returns null for an empty payload, and the !! below then throws NullPointerException. A
    // non-empty list that Gson deserialised is an ArrayList, so the cast holds.
    val cpsdkResponse = Gson().fromJson(payload, CPSDKResponse::class.java)
    // A missing or empty errorDetails list is swapped for a fresh ArrayList before the item is
    // added.
    if (cpsdkResponse?.errorDetails.isNullOrEmpty()) {
        cpsdkResponse!!.errorDetails = ArrayList()
    }
    (cpsdkResponse!!.errorDetails as ArrayList<ErrorDetails?>).add(item)
    return Gson().toJson(cpsdkResponse, CPSDKResponse::class.java)
}

/**
 * Uppercases the algorithm and swaps "NONE" for "ECB" to name the Cipher, so
 * "RSA/NONE/OAEPPadding" becomes "RSA/ECB/OAEPPADDING". The KeyFactory uses the first segment,
 * "RSA", from provider "SC". The Base64 public key is decoded as an X.509 spec to initialise
 * encryption, and each failure surfaces as one of the declared exceptions.
 */
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    NoSuchProviderException::class,
    InvalidKeySpecException::class,
    NoSuchPaddingException::class
)
fun CPSaveAccountRequest.encryptAndEncodeFields(
    algorithm: String,
    publicKey: String,
    base64Provider: Base64Provider
) {
    val cypher = Cipher.getInstance(
        (algorithm.uppercase()).replace("NONE", "ECB")
    )
    val aKeyFactory = KeyFactory.getInstance(algorithm.split("/").first(), "SC")
    cypher.init(
        Cipher.ENCRYPT_MODE,
        aKeyFactory.generatePublic(X509EncodedKeySpec(base64Provider.decode(publicKey)))
    )
}

/**
 * Does the same AES-plus-cipher wrapping as convertMapToCPSaveAccountRequest for a request that is
 * already built. publicKey!! throws when no key is configured.
 */
fun CPSaveAccountRequest.getEncryptedRequestPayload(
    cpConfigurationInternal: CPConfigurationInternal,
    base64Provider: Base64Provider,
    gson: Gson,
    aesBuilder: AesBuilder,
): AesEncryptedRequestPayload {
    // Cipher used to encrypt aesPassword and aesIV
    val cipher = getCipher(
        cpConfigurationInternal.algorithm, cpConfigurationInternal.publicKey!!, base64Provider
    )

    val password = aesBuilder.password
    val iv = aesBuilder.iv

    val requestJson = gson.toJson(this)
    val encryptedData = aesBuilder.aesEncrypt(requestJson)
    FDLogger.logInfo("TEMP_DEBUG", "encryptedData = $encryptedData")

    // Encrypt aesPassword and aesIV with the cipher, then Base64-encode them
    val aesEncryptedPasswordBase64String =
        cipher?.doFinal(password.toByteArray())?.let { base64Provider.encodeToString(it) }
    val aesEncryptedIVBase64String =
        cipher?.doFinal(iv.toByteArray())?.let { base64Provider.encodeToString(it) }

    return AesEncryptedRequestPayload(
        componentX = aesEncryptedPasswordBase64String,
        componentY = aesEncryptedIVBase64String,
        componentDelta = encryptedData
    )
}

/**
 * Builds CPSDKResponse-shaped JSON with status "ERROR" and the error type's code and message.
 * errorDetails is added only when an exception is given. org.json drops the errorCode entry when
 * textToInt yields null.
 */
fun getErrorJson(errorType: CPSDKErrorCode, e: NetworkException? = null): String {
    val errorJson = JSONObject()
    errorJson.put("transactionStatus", "ERROR")
    errorJson.put("transactionStatusCode", errorType.errorCode)
    errorJson.put("transactionStatusDescription", errorType.errorMessage)
    errorJson.put("responseVerbiage", errorType.errorMessage)
    e?.let {
        val errorDetailsArray = JSONArray()
        val errorDetailsObject = JSONObject()
        errorDetailsObject.put("errorCode", textToInt(e.code)?.toInt())
        errorDetailsObject.put("errorReason", e.details)
        errorDetailsArray.put(errorDetailsObject)

        errorJson.put("errorDetails", errorDetailsArray)
    }
    return errorJson.toString()
}

/**
 * The response is taken from the first source that parses: the exception details, then
 * decryptedPayload, then a synthetic getErrorJson. For example, a 401 exception with unparsable
 * details and no payload gives SESSION_TIMEOUT JSON. That JSON has a transactionStatus, so it is
 * serialised by the third branch below.
 */
fun getSDKErrorMessage(e: NetworkException?, decryptedPayload: String? = null): String {
    val errorCode = e?.let {
        if (textToInt(e.code.toString())?.toInt() == 401) {
            CPSDKErrorCode.SESSION_TIMEOUT
        } else {
            CPSDKErrorCode.NETWORK_ERROR
        }
    } ?: kotlin.run {
        CPSDKErrorCode.NETWORK_ERROR
    }

    var cpsdkResponse = if (e != null) {
        getCPSDKResponse(e.details)
    } else {
        null
    }

    if (cpsdkResponse == null) {
        cpsdkResponse = getCPSDKResponse(decryptedPayload)
    }

    if (cpsdkResponse == null) {
        cpsdkResponse = getCPSDKResponse(getErrorJson(errorCode, e))
    }

    // Sources are tried in order: a non-empty componentDelta is AES-decrypted, then
    // componentFallBack is returned as is, then a response with a status is reserialised. The last
    // fallback is always NETWORK_ERROR, whatever errorCode was chosen above.
    val message = if (cpsdkResponse?.componentDelta.isNotNullOrEmpty()) {
        val componentDelta = aesBuilder.aesDecrypt(cpsdkResponse?.componentDelta.toString()).toString()
        componentDelta
    } else if (cpsdkResponse?.componentFallBack.isNotNullOrEmpty()) {
        cpsdkResponse?.componentFallBack.toString()
    } else if (cpsdkResponse?.transactionStatus.isNotNullOrEmpty()) {
        Gson().toJson(cpsdkResponse, CPSDKResponse::class.java)
    } else {
        getErrorJson(CPSDKErrorCode.NETWORK_ERROR, e)
    }
    return message
}

/**
 * Sends data to server.
 */
fun Map<String, String?>.sendDataToServer(
    activity: SDKActivity,
    cpConfigurationInternal: CPConfigurationInternal,
    base64Provider: Base64Provider,
    cpRepository: CPRepository,
    gson: Gson,
    apiMetadata: Map<String, ApiMetadata>,
    widgetList: Map<String, WidgetConfiguration?>,
    endpoint: String,
    aesBuilder: AesBuilder,
    userId: UserSysDetails?,
    widgetName: String?
) {
    // These !! reads throw before any request is built when the customer id or public key is
    // missing.
    val fdCustomerId = cpConfigurationInternal.fdCustomerId!!
    val algorithm = cpConfigurationInternal.algorithm
    val publicKey = cpConfigurationInternal.publicKey!!

    val encryptedPayload: AesEncryptedRequestPayload =
        this.convertMapToCPSaveAccountRequest(
            gson,
            fdCustomerId,
            apiMetadata,
            widgetList,
            algorithm,
            publicKey,
            base64Provider,
            aesBuilder,
            userId
        )

    FDLogger.logInfo("TEMP_DEBUG", encryptedPayload.toString())
    // A reply whose componentDelta decrypts to non-empty text goes to postUrlUpdate. An empty or
    // missing result goes to handleErrorInSuccess. Transport errors go to handleNetworkError.
    activity.observeNetworkResource(
        activity,
        null,
        showDetailsForDebugging = false,
        mutableLiveData = cpRepository.updateCPApi(encryptedPayload, endpoint),
        errorHandler = { networkException -> // On error, return true
            handleNetworkError(activity, cpRepository, networkException, widgetName)
            true
        },
        success = { cpsdkResponse ->
            val decryptedPayload = cpsdkResponse.componentDelta?.let { cDelta ->
                aesBuilder.aesDecrypt(cDelta)
            }
            if (decryptedPayload.isNotNullOrEmpty()) {
                postUrlUpdate(activity, cpRepository, decryptedPayload.toString(), widgetName)
            } else {
                handleErrorInSuccess(cpsdkResponse, activity, cpRepository, widgetName)
            }
        }
    )
}

/**
 * Code "C004" shows a NO_NETWORK_ERROR alert at once, without contacting the post URL. Any other
 * error is turned into message JSON and passed through postUrlUpdate like a normal reply.
 */
fun handleNetworkError(
    activity: SDKActivity,
    cpRepository: CPRepository,
    networkException: NetworkException,
    widgetName: String?
) {
    if (networkException.code.equals("C004")) {
        activity.dismissProgress()
        showSDKStatusAlert(
            activity,
            getCPSDKResponse(getErrorJson(CPSDKErrorCode.NO_NETWORK_ERROR, networkException)), widgetName
        )
    } else {
        postUrlUpdate(
            activity,
            cpRepository,
            getSDKErrorMessage(networkException),
            widgetName
        )
    }
}

/**
 * The undecryptable response is reserialised and given to getSDKErrorMessage as its payload, with
 * no exception. The parsed response becomes the message source, and NETWORK_ERROR is the fallback
 * code.
 */
fun handleErrorInSuccess(
    aesResponse: CPSDKResponse,
    activity: SDKActivity,
    cpRepository: CPRepository,
    widgetName: String?
) {
    postUrlUpdate(
        activity,
        cpRepository,
        getSDKErrorMessage(null, Gson().toJson(aesResponse)),
        widgetName
    )
}
