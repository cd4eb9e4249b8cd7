/*
 * Shows a terms-and-conditions screen with an acceptance checkbox, an HTML terms document and a
 * bordered scroll area, all filled from the widget configuration. Which terms file and version key
 * apply depends on the corporateAccountFlag in the shared ApiValues. On API 23 and later, the
 * checkbox is switched on only once the terms reach within 50 pixels of their end. On older
 * versions it is switched on at once. validate() holds the form back until the box is ticked, and
 * presendTransformation adds the chosen terms version to the outgoing data.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.core.widget.NestedScrollView
import com.obrelia.cpsdk.R
import com.obrelia.sdk.drawBorder
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setHtmlTitle
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppCheckBox
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.sendAccessibilityEvent

/**
 * TAndCWidgetView is responsible for displaying Terms&Condition widget.
 */

@SuppressLint("ViewConstructor")
class CPEnrollmentTAndCWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    override fun getResourceId(): Int {
        return R.layout.widget_cp_enrollment_terms
    }

    // region SETUP
    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        findViewById<AppCheckBox>(R.id.checkbox).apply {
            setHtmlText(widgetConfiguration.otherResourcesMap?.get("tAndCAcceptance.label"))
            // Ticking the box clears the error that validate() put on it, so the message
            // disappears as soon as the user accepts.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    this@CPEnrollmentTAndCWidgetView.findViewById<CheckBox>(R.id.checkbox).error = null
                }
            }
        }

        // These defaults stay in effect unless the flag below names a personal or corporate
        // account.
        var tAndCResourceFileName = "terms.html"
        var versionType = "termsVersion"


        (configurationManager.apiMetadataMap as MutableMap<String, ApiMetadata?>)[widgetConfiguration.type + ".agreedTncVersion"] =
            ApiMetadata(
                null,
                null,
                null,
                null,
                "userDetails",
                null
            )

        // Only the two exact strings switch files. For example, "personal_check" selects
        // personalTerms.html and personalVersion, while null or any other value keeps terms.html
        // and termsVersion.
        val corporateValue = ApiValues.apiValues["corporateAccountFlag"] as String?
        if (corporateValue == "personal_check") {
            tAndCResourceFileName = "personalTerms.html"
            versionType = "personalVersion"
        } else if (corporateValue == "corporate_check") {
            tAndCResourceFileName = "corporateTerms.html"
            versionType = "corporateVersion"
        }

        // When the chosen document is not among the resources, the WebView is left as the layout
        // created it.
        if (widgetConfiguration.otherResourcesMap?.containsKey(tAndCResourceFileName) == true)
            findViewById<WebView>(R.id.termsWebView)?.loadDataWithBaseURL(
                null,
                widgetConfiguration.otherResourcesMap?.get(tAndCResourceFileName),
                "text/html",
                "UTF-8",
                null
            )

        // Override style
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.let { branding ->
            branding.hintTextColor?.let {
            // Colours are stored without the leading hash, so one is added before parsing. The
            // secondary colour is tried when the hint-colour chain gives null, as it does when no
            // hint colour is set.
            Color.parseColor("#$it")}?.let { findViewById<View>(R.id.termsScrollView).drawBorder(it, 7f) }
                ?: branding.secondaryTextColor?.let { Color.parseColor("#$it") }?.let { findViewById<View>(R.id.termsScrollView).drawBorder(it, 7f) }
        }

        // The scroll listener below uses View.OnScrollChangeListener, which exists only from API
        // 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            termsScrollChangeListener()
        } else {
            findViewById<CheckBox>(R.id.checkbox).isEnabled = true
        }

        // This lambda captures versionType, so it sends the version for the account type chosen
        // above. If extraConfig has no String under that key, an empty string is sent.
        presendTransformation = {
            it["agreedTncVersion"] = widgetConfiguration.extraConfig?.get(versionType) as? String ?: ""
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun termsScrollChangeListener() {

        findViewById<NestedScrollView>(R.id.termsScrollView).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view =
                findViewById<NestedScrollView>(R.id.termsScrollView).getChildAt(findViewById<NestedScrollView>(R.id.termsScrollView).childCount - 1)
            // For example, a child bottom of 2000, a viewport height of 800 and scrollY 1160 give
            // 40, which is within the 50-pixel threshold.
            val diff = view.bottom - (v.height + v.scrollY)

            // Enable the checkbox once the terms have been scrolled to the end
            if (diff <= 50) {
                findViewById<CheckBox>(R.id.checkbox).isEnabled = true
                announceForAccessibility(activity.getString(R.string.content_des_reached_end_of_scroll))
                sendAccessibilityEvent(findViewById<CheckBox>(R.id.checkbox))
            }
        })
        // Terms short enough to fit never scroll, so the same end is also looked for once they are laid out.
        findViewById<NestedScrollView>(R.id.termsScrollView).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val view = (v as NestedScrollView).getChildAt(v.childCount - 1)
            // The height check skips layout passes made before the terms have any measured size.
            if (view.height > 0 && view.bottom - (v.height + v.scrollY) <= 50) findViewById<CheckBox>(R.id.checkbox).isEnabled = true
        }

    }

    // region ACTION BAR
    override fun setActionBarTitle(aConfiguration: WidgetConfiguration) {
        // A configured label becomes the activity title, and the in-widget title is hidden.
        // Without a label, the base class sets the title.
        widgetConfiguration.otherResourcesMap?.get("tAndC.label")?.let { title ->
            findViewById<AppTextView>(R.id.title).apply {
                setHtmlText(title)
                activity.setHtmlTitle(title)
                visibility = GONE
            }
        } ?: super.setActionBarTitle(aConfiguration)
    }

    //endregion

    // region VALIDATE
    override fun validate(): Boolean {
        // The base checks always run, but their result is returned only when the box is ticked.
        val isWidgetsValidated = super.validate()
        if (findViewById<CheckBox>(R.id.checkbox).isChecked) {
            return isWidgetsValidated
        }
        val errorMessage = widgetConfiguration.otherResourcesMap?.get("tAndCAcceptance.errorLabel")
        val desc =
            if (findViewById<CheckBox>(R.id.checkbox).isEnabled) activity.getString(R.string.content_des_enabled_t_and_c) else activity.getString(
                R.string.content_des_disabled_t_and_c
            )
        findViewById<CheckBox>(R.id.checkbox).apply {
            contentDescription = "$desc \n $errorMessage"
            requestFocus()
            sendAccessibilityEvent(this)
            error = errorMessage
        }
        return false
    }

    //endregion
}
