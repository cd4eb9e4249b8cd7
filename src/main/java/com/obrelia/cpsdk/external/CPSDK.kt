/*
 * Entry point for a host app: it starts one configuration-fetching workflow at a time and reports
 * the result through a typed ConfigurationCallback. The constructor installs a crypto provider,
 * sets up logging, reuses or builds the process-wide Koin application, and pulls the shared
 * collaborators out of it. Each public workflow method follows the same order: convert the
 * optional request to a data map, fail fast through the callback if the instance is destroyed or
 * offline, reset the shared state from any earlier run, copy the caller's CPConfiguration into
 * cpConfigurationInternal, record the workflow name, and then enqueue the remote configuration
 * call. destroy() ends this instance and drops the shared Koin application.
 */
package com.obrelia.cpsdk.external

import android.app.Application
import android.os.Handler

import com.obrelia.cpsdk.ACHConfigurationInternal
import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.CPSDKErrorCode
import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.getErrorJson
import com.obrelia.cpsdk.singleton.CPApiClient
import com.obrelia.sdk.clearAndAdd
import com.obrelia.sdk.di.KoinContext
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.util.utils.FDLogger

import java.security.Security

import kotlin.reflect.KClass

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.spongycastle.jce.provider.BouncyCastleProvider

/**
 * CPSDK entry point class
 * @param apiKey String (required)
 * @param environment Environment (required)
 * */
class CPSDK(
        apiKey: String,
        environment: Environment,
        application: Application,
        isConsoleLoggingEnabled: Boolean,
        achConfiguration: ACHConfiguration
) {
    /**
     * Resolved from Koin in init; each workflow call clears its mainScreenConfiguration before
     * fetching, so a configuration left by an earlier workflow cannot be read as the new one.
     */
    internal lateinit var configurationManager: ConfigurationManager
    /**
     * Receives the caller's CPConfiguration fields, the data map and the workflow name on every
     * call, overwriting the values from the previous run.
     */
    private lateinit var cpConfigurationInternal: CPConfigurationInternal
    internal lateinit var cpApiClient: CPApiClient
    internal lateinit var handler: Handler
    /**
     * The map Koin provides, held so every workflow call can refill that same object in place with
     * clearAndAdd instead of swapping in a new map.
     */
    private var dataMap: MutableMap<String, String>
    /**
     * Set only by destroy() and never reset. Once true, every workflow method answers
     * SDK_INSTANCE_DESTROYED and returns before any shared state is touched.
     */
    private var destroyed = false
    private lateinit var achConfigurationInternal: ACHConfigurationInternal

    companion object {
        private const val TAG = "CPSDK"
    }

    init {
        // Puts the BouncyCastle (SpongyCastle) provider at JCA priority 1. If a provider with the
        // same name is already installed, insertProviderAt returns -1 and changes nothing, so
        // building a second CPSDK does not add a duplicate.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
        FDLogger.initLogger(tag = TAG, enableDebugLogs = isConsoleLoggingEnabled, r = CPSDKReporter())

        // The global test flag is only ever set to true here. A later PROD instance does not turn
        // it back off.
        if (environment != Environment.PROD) {
            CPDevConstant.IS_TEST_ENV = true
        }

        // Use existing Koin application
        var koinApplication: KoinApplication? = KoinContext.koinApplication
        // A new Koin application is built only when none is shared yet. When one already exists,
        // the apiKey, environment, application and achConfiguration given to this constructor
        // never reach the dependency graph, and the earlier instance's values stay in use.
        if (koinApplication == null) {
            koinApplication = koinApplication(
                KoinApplicationConfigurer(isConsoleLoggingEnabled, application, apiKey, environment, achConfiguration)
            )
        }
        // Published so later CPSDK instances reuse this application. destroy() sets it back to
        // null.
        KoinContext.koinApplication = koinApplication

        // Each get() resolves by the declared field type. These lookups must run after the Koin
        // application exists, which is why they come last in init.
        dataMap = koinApplication.koin.get()
        configurationManager = koinApplication.koin.get()
        cpConfigurationInternal = koinApplication.koin.get()
        achConfigurationInternal = koinApplication.koin.get()
        cpApiClient = koinApplication.koin.get()
        handler = koinApplication.koin.get()
    }

    /**
     * A missing key or a null map yields defaultStatus. A present key counts as on only when its
     * value is exactly true. For example, with {"feature_ews_enable": false} the result is false
     * even though the EWS default is true.
     */
    private fun getFeatureStatus(key: String, features: HashMap<String, Boolean>?, defaultStatus: Boolean = false): Boolean {
        return if (features != null && features.containsKey(key)) {
            features[key] == true
        } else {
            defaultStatus
        }
    }

    /**
     * Defaults to false, so sandbox mode is used only when the caller's configurableFeatures
     * explicitly set feature_pwmb_sandbox to true.
     */
    private fun getPWMBSandBox(features: HashMap<String, Boolean>?) = getFeatureStatus("feature_pwmb_sandbox", features)

    /**
     * Defaults to true: a null map or a map without feature_ews_enable leaves EWS enabled. Only an
     * explicit false entry turns it off.
     */
    internal fun isEWSEnabled(features: HashMap<String, Boolean>?) = getFeatureStatus("feature_ews_enable", features, true)

    /**
     * Checks the remote configuration against the requested workflow.
     * At least one widget from the base Workflow Widgets should match remote config widget to mark
     * success but all widgets are not mandatory as per requested config ID.
     * */
    internal fun isConfigurationValid(workflowName: String, mainScreenConfig: MainScreenConfiguration): Boolean {
        // The result is true as soon as any remote widget key fits the workflow. An empty widget
        // map, or a workflow name not listed below, gives false.
        return mainScreenConfig.widgets.keys.any { widget ->
            when (workflowName) {
                // Any one of the five update widgets is enough. A remote config that contains only
                // CPUpdatePinWidget, for example, still passes.
                UpdateEnrollment::class.java.simpleName -> widget == "CPUpdatePersonalInformationWidget" || widget == "CPUpdateBankDetailsWidget" || widget == "CPUpdatePinWidget" || widget == "CPUpdateSecurityQuestionWidget" || widget == "CPUpdateOtherDetailsWidget"
                AccountValidation::class.java.simpleName -> widget == "CPAccountValidationWidget"
                // ManualEnrollment accepts three widget names, while ManualDeposit below accepts
                // only CPManualDepositWidget. A config holding just CPManualOnlyWidget therefore
                // passes for enrollment but fails for deposit.
                ManualEnrollment::class.java.simpleName -> widget == "CPManualDepositWidget" || widget == "CPManualOnlyWidget" || widget == "CPEnrollmentAccountDetailsWidget"
                ManualDeposit::class.java.simpleName -> widget == "CPManualDepositWidget"
                // These widget names are taken from the WidgetType enum's constant names rather
                // than written as literals, so a config passes only if its keys match those enum
                // names exactly.
                PWMBEnrollment::class.java.simpleName -> widget == WidgetType.CPBankOnlyWidget.name || widget == WidgetType.CPPWMBWidget.name
                CloseAccount::class.java.simpleName -> widget == "CPCloseAccountWidget"
                BothEnrollment::class.java.simpleName -> widget == WidgetType.CPEnrollmentOptionWidget.name
                else -> false
            }
        }
    }

    /**
     * Resets the shared state and fetches the remote configuration for the workflow [T].
     * */
    private inline fun <reified T : Workflow> loadConfiguration(
        cpConfiguration: CPConfiguration,
        dataMap: Map<String, String>,
        configurationCallback: ConfigurationCallback<T>
    ) {
        // This guard and the connectivity check below both return before the shared state is
        // cleared, so a rejected call leaves the previous run's data untouched.
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
            return
        }

        // Replaces the shared map's contents and clears the global ApiValues store, so values
        // gathered for an earlier workflow are not carried into this one.
        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        // A process-wide flag that is recomputed on every call from this call's features. A later
        // call without the key resets it to false.
        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Uses the reified type's simple class name, the same string that isConfigurationValid
        // compares against.
        cpConfigurationInternal.workflowName = T::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment,cpConfiguration.apiKey)

        // The callback is cast to the Workflow supertype so one LoadConfigurationCallback class
        // can serve every workflow. T::class travels with it to keep the concrete workflow type.
        @Suppress("UNCHECKED_CAST")
        call.enqueue(LoadConfigurationCallback(this, configurationCallback as ConfigurationCallback<Workflow>, cpConfiguration, T::class))
    }

    /**
     * Compares simple class names, so it is true only when the given class has the same simple
     * name as the UpdateEnrollment class passed in.
     */
    private fun <T : Workflow> matchWorkflow(currentWorkflowName: KClass<T>, matchWorkflow: KClass<UpdateEnrollment>) = currentWorkflowName.java.simpleName.contentEquals(matchWorkflow.java.simpleName)

    @JvmOverloads
    fun accountValidation(cpConfiguration: CPConfiguration, accountValidationRequest: AccountValidationRequest? = null, configurationCallback: ConfigurationCallback<AccountValidation>) {
        // The request is converted before the destroyed check, so convertToDataMap runs even for a
        // call that is then rejected.
        val dataMap = accountValidationRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        // Offline is reported through the callback as NO_NETWORK_ERROR, not thrown, and no request
        // is created.
        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
            return
        }

        // Same reset as in every workflow method: the shared map, the ApiValues store and the
        // cached main-screen configuration are all cleared before any new configuration is
        // requested.
        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        // Every field is overwritten, including with nulls or empty values from the caller, so
        // nothing from a previous CPConfiguration survives into this run.
        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Recorded before the request is enqueued, so the stored name already reflects this
        // workflow when the response arrives.
        cpConfigurationInternal.workflowName = AccountValidation::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment,cpConfiguration.apiKey)

        // The request is enqueued with a workflow-specific callback object, which receives this
        // instance and the caller's cpConfiguration along with configurationCallback.
        call.enqueue(AccountValidationConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun manualEnrollment(cpConfiguration: CPConfiguration, enrollmentRequest: EnrollmentRequest? = null, configurationCallback: ConfigurationCallback<ManualEnrollment>) {
        // Takes an EnrollmentRequest, unlike accountValidation, but runs the same guards and reset
        // in the same order.
        val dataMap = enrollmentRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        // Clearing happens only after both guards pass. The order matters: clearing first would
        // wipe the previous workflow's state even when this call is rejected.
        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Must match the ManualEnrollment branch in isConfigurationValid, since both use the
        // class's simple name.
        cpConfigurationInternal.workflowName = ManualEnrollment::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)

        // The response is delivered to ManualEnrollmentConfigurationCallback.
        call.enqueue(ManualEnrollmentConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun manualDeposit(cpConfiguration: CPConfiguration, accountValidationRequest: AccountValidationRequest? = null, configurationCallback: ConfigurationCallback<ManualDeposit>) {
        // Reuses AccountValidationRequest as its input type, and its workflow name is
        // ManualDeposit rather than AccountValidation.
        val dataMap = accountValidationRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(CPSDKError(code = it, message = getErrorJson(it)))
            }
            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // With this name, only the CPManualDepositWidget key satisfies isConfigurationValid.
        cpConfigurationInternal.workflowName = ManualDeposit::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)

        call.enqueue(ManualDepositConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun bothEnrollment(cpConfiguration: CPConfiguration, enrollmentRequest: EnrollmentRequest? = null, configurationCallback: ConfigurationCallback<BothEnrollment>) {
        // Starts the flow whose remote configuration must contain the enrollment-option widget,
        // per isConfigurationValid.
        val dataMap = enrollmentRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Pairs with the BothEnrollment branch, which accepts only
        // WidgetType.CPEnrollmentOptionWidget.
        cpConfigurationInternal.workflowName = BothEnrollment::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)

        call.enqueue(BothEnrollmentConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun pwmbEnrollment(cpConfiguration: CPConfiguration, enrollmentRequest: EnrollmentRequest? = null, configurationCallback: ConfigurationCallback<PWMBEnrollment>) {
        // The PWMB sandbox flag set further down applies to this flow as well as to every other
        // workflow.
        val dataMap = enrollmentRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Passes isConfigurationValid with either the bank-only widget or the PWMB widget.
        cpConfigurationInternal.workflowName = PWMBEnrollment::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)
        call.enqueue(PWMBEnrollmentConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun updateEnrollment(cpConfiguration: CPConfiguration, enrollmentRequest: EnrollmentRequest? = null, configurationCallback: ConfigurationCallback<UpdateEnrollment>) {
        // Runs the same guards, reset and copy-over of configuration fields as the other workflow
        // methods.
        val dataMap = enrollmentRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // This is the name matchWorkflow compares against UpdateEnrollment.
        cpConfigurationInternal.workflowName = UpdateEnrollment::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)

        call.enqueue(UpdateEnrollmentConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    @JvmOverloads
    fun closeAccount(cpConfiguration: CPConfiguration, closeAccountRequest: CloseAccountRequest? = null, configurationCallback: ConfigurationCallback<CloseAccount>) {
        // Takes a CloseAccountRequest, which is converted to the data map before the guards run,
        // as in the other methods.
        val dataMap = closeAccountRequest.convertToDataMap()
        if (destroyed) {
            CPSDKErrorCode.SDK_INSTANCE_DESTROYED.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        if (!cpApiClient.hasInternetConnectivity()) {
            CPSDKErrorCode.NO_NETWORK_ERROR.let {
                configurationCallback.onError(
                    CPSDKError(code = it, message = getErrorJson(it))
                )
            }
            return
        }

        this.dataMap.clearAndAdd(dataMap)
        ApiValues.apiValues.clear()
        configurationManager.mainScreenConfiguration = null

        cpConfigurationInternal.apply {
            this.fdCustomerId = cpConfiguration.fdCustomerId
            this.tokenId = cpConfiguration.tokenId
            this.publicKey = cpConfiguration.publicKey
            this.postUrl = cpConfiguration.postUrl
            this.dataMap = dataMap
            this.fdAccountID = cpConfiguration.fdAccountID
            this.apiKey = cpConfiguration.apiKey
            this.configurableFeatures = cpConfiguration.configurableFeatures
        }

        CPDevConstant.IS_PWMB_SANDBOX = getPWMBSandBox(cpConfiguration.configurableFeatures)

        // Only the CPCloseAccountWidget key validates for this workflow.
        cpConfigurationInternal.workflowName = CloseAccount::class.java.simpleName

        val call = cpApiClient.getConfiguration(cpConfiguration.tokenId, cpConfiguration.configId, cpConfigurationInternal.environment, cpConfiguration.apiKey)

        call.enqueue(CloseAccountConfigurationCallback(this, configurationCallback, cpConfiguration))
    }

    /**
     * Can be called more than once. A second call finds the shared application already null and
     * only sets the flag again.
     */
    fun destroy() {
        destroyed = true
        // Closes the shared Koin application, which may also have been handed to other CPSDK
        // instances. Collaborators this instance already resolved stay referenced in its fields.
        KoinContext.koinApplication?.close()
        // Clearing the reference makes the next CPSDK constructor build a fresh Koin application
        // from its own arguments.
        KoinContext.koinApplication = null
    }

}
