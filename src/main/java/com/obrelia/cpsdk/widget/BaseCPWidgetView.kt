/*
 * Provides a base for widget screens that submit user data. On next() it runs a device profiling
 * pass, and only when that result arrives does it normalize the phone and driver-license entries
 * in the shared ApiValues.apiValues map, apply an optional caller hook, and send the map to an
 * endpoint chosen by widget type. Dependencies come from Koin lazily, so none is created until
 * first used. Sending must follow profiling, since the send runs inside the profiling event's
 * observer.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.UserSysDetails
import com.obrelia.cpsdk.sendDataToServer
import com.obrelia.cpsdk.singleton.AesBuilder
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.cpsdk.singleton.CPRepository
import com.obrelia.cpsdk.singleton.DalsaLioWrapper
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.network.SingleLiveEvent
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import com.google.gson.Gson
import com.dalsalio.TrustDefender.RL.TMXEndNotifier
import com.dalsalio.TrustDefender.RL.TMXProfilingHandle

@SuppressLint("ViewConstructor")
open class BaseCPWidgetView(private val activity: SDKActivity) : BaseWidgetView(activity) {

    /**
     * Each dependency is fetched from Koin on first access and then reused for the life of this
     * view.
     */
    val aesBuilder by lazy { getKoin().get<AesBuilder>() }
    val cpRepository by lazy { getKoin().get<CPRepository>() }
    val gson by lazy { getKoin().get<Gson>() }
    val dalsaLioWrapper by lazy { getKoin().get<DalsaLioWrapper>() }
    val base64Provider by lazy { getKoin().get<Base64Provider>() }
    val cpConfigurationInternal by lazy { getKoin().get<CPConfigurationInternal>() }
    /**
     * Hook run on the outgoing map after fuseMandatoryAPIData and before sendDataToServer; the
     * default does nothing, so assigning it lets a subclass or caller add, change or remove keys
     * in place.
     */
    var presendTransformation: (MutableMap<String, String?>) -> Unit = { }

    /**
     * Returns the event at once with no value; the result is set later, when the wrapper's
     * notifier reports completion. The org id comes from the main screen configuration and may be
     * null when that configuration or its dalsalio section is absent.
     */
    private fun doDalsaLioProfiling(): SingleLiveEvent<TMXProfilingHandle.Result?> {
        val tmxEvent = SingleLiveEvent<TMXProfilingHandle.Result?>()
        val configuration = configurationManager.mainScreenConfiguration
        val dalsaLioOrgId = configuration?.dalsalio?.orgId
        dalsaLioWrapper.init(context, dalsaLioOrgId, object : TMXEndNotifier {

            override fun complete(result: TMXProfilingHandle.Result?) {

                FDLogger.logInfo(
                    "DALSALIO",
                    "Profiling Completed [Status] [ ${result?.status?.desc ?: "Unknown"} ]"
                )
                // Posting through the view sets the result on the UI thread, 100 ms after
                // completion.
                postDelayed({
                    tmxEvent.setValue(result)
                }, 100)
            }
        })
        return tmxEvent
    }

    /**
     * Edits ApiValues.apiValues in place, taking fallbacks from formData. For example, a phone
     * number with no type gets primary "Y" and the form's type, or MOBILE; an empty number removes
     * both primary and type.
     */
    private fun fuseMandatoryAPIData() {
        val contactType = formData["userPhone[0].type"] as String? ?: "MOBILE"

        // contact info
        with(ApiValues.apiValues) {
            // With no phone number the other phone fields are removed, so no partial phone entry
            // stays in the map.
            if (get("userPhone[0].number").isNullOrEmpty()) {
                remove("userPhone[0].primary")
                remove("userPhone[0].type")
            } else {
                this["userPhone[0].primary"] = "Y"
                if (!containsKey("userPhone[0].type")) {
                    this["userPhone[0].type"] = contactType
                }
            }

            // driver license details
            if (get("driverLicenseNumber").isNotNullOrEmpty()) {
                // A licence number with no state takes the form's state, or "WA" when the form has
                // none.
                if (get("driverLicenseState").isNullOrEmpty()) {
                    this["driverLicenseState"] = formData["driverLicenseState"] as String? ?: "WA"
                }
            }
            // The reverse case: a state with no number takes the form's number, or an empty
            // string.
            if (get("driverLicenseNumber").isNullOrEmpty()) {
                if (get("driverLicenseState").isNotNullOrEmpty()) {
                    this["driverLicenseNumber"] = formData["driverLicenseNumber"] as String? ?: ""
                }
            }
        }
    }

    override fun cancel() {
        // Cancelling hands control to the activity's back handling instead of closing the widget
        // itself.
        activity.onBackPressed()
    }

    open val activeWidgetList: Map<String, WidgetConfiguration?>
        get() {
            val configuration = configurationManager.mainScreenConfiguration
            // The !! throws NullPointerException if the configuration or its widgets map is null.
            return configuration?.widgets!!
        }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        // The privacy-policy button is optional in a layout; when findViewById returns null, setup
        // is skipped.
        findViewById<AppButton>(R.id.privacyPolicyButton)?.let {
            it.setupPrivacyPolicy(activity, widgetConfiguration)
        }
    }

    /**
     * Shows progress and waits for profiling; all the work below runs in the observer, so nothing
     * is sent until the profiling result is posted.
     */
    override fun next() {
        activity.showProgress()
        doDalsaLioProfiling().observeForever { status ->
            val userSysDetails = when (widgetConfiguration.type) {
                "CPEnrollmentTAndCWidget",
                "CPUpdatePersonalInformationWidget",
                "CPUpdateBankDetailsWidget",
                "CPUpdateEditBankDetailsWidget" -> {
                    // Only these four widget types send the DalsaLio org and session ids;
                    // every other type passes null.
                    UserSysDetails(
                        dalsaLioWrapper.getOrgID(),
                        dalsaLioWrapper.getSessionId()
                    )
                }
                else -> null
            }

            fuseMandatoryAPIData()
            // This is the same shared map that fuseMandatoryAPIData just edited, so the hook sees
            // the normalized values.
            val map = ApiValues.apiValues
            presendTransformation(map)

            // The endpoint is picked by widget type, with the eight update types sharing one path;
            // any type not listed gets an empty path.
            map.sendDataToServer(
                activity,
                cpConfigurationInternal,
                base64Provider,
                cpRepository,
                gson,
                configurationManager.apiMetadataMap,
                activeWidgetList,
                when (widgetConfiguration.type) {
                    "CPEnrollmentTAndCWidget" -> "/gateway/v2/connectpay/consumerprofile/enrollment"
                    "CPAccountValidationWidget" -> "/gateway/v2/connectpay/consumerprofile/load"
                    "CPCloseAccountWidget" -> "/gateway/v2/connectpay/consumerprofile/close"
                    "CPManualDepositWidget" -> "/gateway/v2/connectpay/consumerprofile/validate"
                    "CPUpdateEditBankDetailsWidget", "CPUpdateCardDetailsWidget",
                    "CPUpdateBankDetailsWidget", "CPUpdateOtherDetailsWidget",
                    "CPUpdateSecurityQuestionWidget", "CPUpdatePersonalInformationWidget",
                    "CPUpdatePinWidget", "CPUpdateAddressWidget" -> "/gateway/v2/connectpay/consumerprofile/update"
                    else -> ""
                },
                aesBuilder,
                userSysDetails,
                widgetConfiguration.type
            )
        }
    }

    override fun setupView() {
        super.setupView()
        tag = "BaseCPWidgetView"
    }
}
