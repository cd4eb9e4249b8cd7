/*
 * Presents the enrollment choice between bank login and manual entry. Each button navigates to the
 * single-widget destination with a widget id taken from the configuration's navigation map, or a
 * built-in id when the map has none. The title, subtitle, secure warning, label texts and privacy
 * link are then filled from the same configuration.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint

import androidx.core.os.bundleOf
import androidx.navigation.Navigation

import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

@SuppressLint("ViewConstructor")
class CPEnrollmentOptionWidgetView(
    val activity: SDKActivity
) : BaseWidgetView(activity) {

    override fun cancel() = activity.onBackPressed()

    override fun getResourceId() = R.layout.widget_cp_enrollment_option

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        // setupView runs before any view lookup, and the base initializeFromConfiguration is not
        // called.
        setupView()
        with(findViewById<AppButton>(R.id.nextButton)) {
            // The destination is the map's "bankLoginButton" entry, otherwise CPPWMBWidget. A null
            // map, an empty map (dropped by takeIf) or a missing key all give the default. The id
            // is resolved once, when the listener is built.
            setOnClickListener(Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment,
                bundleOf("WIDGET_ID" to (widgetConfiguration.navigationMap
                    ?.takeIf { it.isNotEmpty() }
                    ?.get("bankLoginButton") ?: WidgetType.CPPWMBWidget.name))
            ))
        }

        with(findViewById<AppButton>(R.id.otherButton)) {
            // Same rule with the "manualButton" key, defaulting to
            // CPEnrollmentAccountDetailsWidget, the account-details step.
            setOnClickListener(Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment,
                bundleOf("WIDGET_ID" to (widgetConfiguration.navigationMap
                    ?.takeIf { it.isNotEmpty() }
                    ?.get("manualButton") ?: WidgetType.CPEnrollmentAccountDetailsWidget.name))
            ))
        }

        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)

        // Each of the three labels overrides the layout text only when it is present and
        // non-empty, so a blank configuration value keeps the layout default.
        widgetConfiguration.otherResourcesMap?.run {
            get("description.label")?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppTextView>(R.id.description).setHtmlText(it)
            }
            get("bankLoginButton.label")?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppButton>(R.id.nextButton).setHtmlText(it)
            }
            get("manualButton.label")?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppButton>(R.id.otherButton).setHtmlText(it)
            }
        }

        // Because of the safe call, the privacy link is set up only when the layout contains that
        // button.
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(activity, widgetConfiguration)
    }
}
