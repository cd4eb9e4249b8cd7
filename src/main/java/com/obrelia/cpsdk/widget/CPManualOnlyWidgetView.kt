/*
 * Shows the enrollment-option layout with a single path forward. Its next button navigates to the
 * single-widget fragment with the account-details widget id, and the other button is hidden.
 * Titles, secure warning, optional labels and the privacy-policy button all come from the passed
 * configuration.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

/***
 * View: Manual onlyOption Screen
 */
@SuppressLint("ViewConstructor")
class CPManualOnlyWidgetView(val activity: SDKActivity) : BaseWidgetView(activity) {

    /**
     * Cancelling behaves like the system back action.
     */
    override fun cancel() {
        activity.onBackPressed()
    }

    override fun getResourceId(): Int {
        return R.layout.widget_cp_enrollment_option
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        setupView()
        // WIDGET_ID in the bundle names the widget the destination fragment shows, taken from the
        // WidgetType enum name.
        findViewById<AppButton>(R.id.nextButton).setOnClickListener(
            Navigation.createNavigateOnClickListener(
                R.id.singleWidgetFragment,
                Bundle().apply { putString("WIDGET_ID", WidgetType.CPEnrollmentAccountDetailsWidget.name) }
            )
        )

        findViewById<AppButton>(R.id.otherButton).visibility = View.GONE

        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)
        configureSecureWarning(widgetConfiguration)

        // Empty label strings are ignored, which leaves the layout's own text in place.
        widgetConfiguration.otherResourcesMap?.run {
            get("description.label")?.ifEmpty { null }?.let { description ->
                findViewById<AppTextView>(R.id.description).setHtmlText(description)
            }
            get("bankLoginButton.label")?.ifEmpty { null }?.let {
                findViewById<AppButton>(R.id.nextButton).setHtmlText(it)
            }
        }
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(activity, widgetConfiguration)
    }
}
