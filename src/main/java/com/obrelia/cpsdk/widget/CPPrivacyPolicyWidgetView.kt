/*
 * Shows the privacy policy in a WebView. It prefers HTML text stored under "PrivacyPolicy" in the
 * first localized resource set of the main screen configuration, and falls back to the
 * privacyPolicyLink URL from extraConfig when that text is null or empty.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrelia.cpsdk.R
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

@SuppressLint("ViewConstructor")
class CPPrivacyPolicyWidgetView(val activity: SDKActivity) : BaseWidgetView(activity) {

    private fun updateSettings(view: WebView) {
        // This static switch applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        view.settings.javaScriptEnabled = true

        view.settings.blockNetworkImage = false
        view.settings.loadsImagesAutomatically = true
        view.settings.javaScriptCanOpenWindowsAutomatically = true
        view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Returning false makes the WebView load each followed link itself rather than hand it to
        // another app.
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return false
            }
        }
    }

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        setupView()
        setActionBarTitle(widgetConfiguration)

        // The main screen configuration and its localized resources must be present and non-empty,
        // or the !! and get(0) calls throw.
        val data = configurationManager.mainScreenConfiguration?.localizedResources!!.get(0).strings.get(
            "PrivacyPolicy"
        ) as String?

        if (data.isNullOrEmpty()) {
            val login = widgetConfiguration.extraConfig?.get("privacyPolicyLink") as? String
            findViewById<WebView>(R.id.browserWebView).loadUrl(login)
        } else {
            // With a null base URL, the string is loaded as UTF-8 text/html exactly as stored.
            findViewById<WebView>(R.id.browserWebView).loadDataWithBaseURL(
                null, data, "text/html", "UTF-8", null
            )
        }

        updateSettings(findViewById(R.id.browserWebView))
    }

    override fun getResourceId(): Int {
        return R.layout.widget_cp_privacy_policy
    }

}
