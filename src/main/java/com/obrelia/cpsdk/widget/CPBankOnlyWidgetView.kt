/*
 * Shows an enrollment screen that reuses the enrollment-option layout but offers only the bank
 * login path. initializeFromConfiguration wires the next button to open the single-widget
 * destination with the CPPWMBWidget id and hides the second button. It then fills the title,
 * subtitle, secure warning and optional labels from the configuration.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.view.View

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
class CPBankOnlyWidgetView(
    val activity: SDKActivity
) : BaseWidgetView(activity) {

    /**
     * Cancelling goes through the activity's back handling, so it acts like the system back
     * button.
     */
    override fun cancel() = activity.onBackPressed()

    /**
     * Shares its layout with CPEnrollmentOptionWidgetView, and the second button of that layout is
     * hidden below.
     */
    override fun getResourceId() = R.layout.widget_cp_enrollment_option

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        // setupView runs before any view lookup, and the base initializeFromConfiguration is not
        // called.
        setupView()
        with(findViewById<AppButton>(R.id.nextButton)) {
            // The destination widget is fixed here. The option screen can take it from the
            // configuration's navigation map instead.
            setOnClickListener(Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment,
                bundleOf("WIDGET_ID" to WidgetType.CPPWMBWidget.name)
            ))
        }
        findViewById<AppButton>(R.id.otherButton).visibility = View.GONE

        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)

        // Each label replaces the layout text only when its key is present and non-empty. A null
        // map, a missing key or an empty string keeps the layout default.
        widgetConfiguration.otherResourcesMap?.run {
            get("description.label")?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppTextView>(R.id.description).setHtmlText(it)
            }
            get("bankLoginButton.label")?.takeIf { it.isNotEmpty() }?.let {
                findViewById<AppButton>(R.id.nextButton).setHtmlText(it)
            }
        }

        // Because of the safe call, the privacy policy link is wired only when the layout contains
        // that button.
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(activity, widgetConfiguration)
    }
}
