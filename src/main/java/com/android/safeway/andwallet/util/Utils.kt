/*
 * Stateless helpers, except that the companion keeps a single progress-dialog reference.
 * showLoadingDialog, showProgress and dismissDialog therefore act on the last dialog shown and
 * must run on the main thread, as Android dialogs require. The header builders return a new
 * mutable list on each call, so a caller can append to its own list without affecting others.
 */
package com.android.safeway.andwallet.util

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken

/**
 * Helpers shared by the wallet's screens and requests: request headers, the Okta client of an
 * environment, token expiry, dialogs and small text helpers. Called as Utils.x or Utils.instance.x
 * (Java: Utils.Companion.x or Utils.instance.x).
 */
class Utils {
    companion object {
        /**
         * The companion is exposed as a field so Java can write Utils.instance.x; it is the same
         * object as Utils.Companion.
         */
        @JvmField
        val instance = Companion

        /** The dialog shown by showLoadingDialog/showProgress, closed by dismissDialog. */
        private var dialog: AlertDialog? = null

        /** Bearer token and JSON content type; callers add their own keys to the list. */
        fun buildApiHeaders(settings: WalletSettings): MutableList<Pair<String, String>> = mutableListOf(
            "Authorization" to "Bearer ${settings.accessToken}",
            "Content-Type" to "application/json",
            "app-version" to settings.appVersion.orEmpty()
        )

        /** The API headers plus the keys of the environment's function endpoints and the banner. */
        fun buildFunctionHeaders(settings: WalletSettings): MutableList<Pair<String, String>> =
            buildApiHeaders(settings).apply {
                // These three follow the three base headers, so the list holds six pairs with the
                // base headers first. The app-version header is an empty string when appVersion is
                // null.
                add("Ocp-Apim-Subscription-Key" to settings.environment.ocpSubscriptionKey)
                add("x-functions-key" to settings.environment.functionsKey)
                add("banner" to settings.bannerName)
            }

        /** The Okta client of the environment, for a multi-factor user or not. */
        fun getClientMap(environment: WalletEnvironment, isMfaUser: Boolean): ClientMap = ClientMap(
            environment.oktaHostName, "/oauth2/default/v1/token", "/oauth2/default",
            environment.getOktaClientId(isMfaUser), "", isMfaUser
        )

        /** True when the token is missing, unreadable or past its expiry. */
        fun isTokenExpired(token: String?): Boolean = try {
            // Any exception, including one from a null or malformed token, counts as expired, so
            // callers treat an unreadable token like an old one.
            OktaAccessToken(token).isExpired()
        } catch (e: Exception) {
            true
        }

        /**
         * A plain alert with one OK button; with finishOnOk the OK button also closes the
         * activity.
         */
        fun showAlert(activity: Activity, title: String, message: String, finishOnOk: Boolean = false) {
            // setCancelable(false) makes back presses and outside taps do nothing, so the OK
            // button is the only way to close it.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { d, _ ->
                    d.dismiss()
                    // finish runs after dismiss, so the dialog is gone before the activity closes.
                    if (finishOnOk) activity.finish()
                }
                .show()
        }

        fun showLoadingDialog(activity: Activity, cancelable: Boolean = true) {
            // Closes and forgets any earlier dialog first, so only one progress dialog is tracked
            // at a time.
            dismissDialog()
            dialog = ProgressDialog(activity).apply {
                setCancelable(cancelable)
                show()
            }
        }

        fun showProgress(activity: Activity) {
            // Same dialog with cancelable set to false: back cannot close it, only dismissDialog
            // can.
            showLoadingDialog(activity, false)
        }

        fun dismissDialog() {
            // Dismisses the dialog only if it is showing, but clears the reference either way, so
            // a second call does nothing.
            dialog?.takeIf { it.isShowing }?.dismiss()
            dialog = null
        }

        fun hideKeyboard(activity: Activity) {
            // With no focused view there is no window token to use, so the method returns without
            // doing anything.
            val view = activity.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Records a screen of the wallet (with its title, where it has one). */
        fun logScreen(name: String, activity: Activity, title: String? = null) {
            // A null title is logged as an empty string, and no context data is sent to analytics.
            WalletLogger.log(activity.javaClass.simpleName, "screen $name ${title.orEmpty()}")
            WalletAnalyticsHelper.track(name, title?.let { mapOf("title" to it) })
        }

        /** Digits in groups of four, e.g. "4111111111111111" gives "4111 1111 1111 1111". */
        fun formatCardNumber(number: String): String =
            number.filter { it.isDigit() }.chunked(4).joinToString(" ")

        /**
         * Exact, case-sensitive match: OTF or Ztp returns false.
         */
        fun isOtfOrZtp(appName: String): Boolean = appName == "otf" || appName == "ztp"

        /** The store-value card's name: the banner, each word capitalised, followed by "Cash". */
        fun getBannerCashName(bannerName: String): String =
            bannerName.split(' ').joinToString(" ") { it.replaceFirstChar(Char::titlecase) } + " Cash"

        /**
         * The payment-enrollment SDK's configurable features: its bank-link sandbox is on in the CAT
         * environment; the others keep the SDK's defaults.
         */
        fun buildFeatureFlags(isCat: Boolean): HashMap<String, Boolean> = hashMapOf("feature_pwmb_sandbox" to isCat)

        /**
         * Exact, case-sensitive match, so cat or Cat returns false.
         */
        fun isCatEnvironment(envName: String): Boolean = envName == "CAT"
    }
}
