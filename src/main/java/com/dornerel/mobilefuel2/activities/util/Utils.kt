/*
 * Gathers app-wide helpers in one singleton object: snackbars, alerts and a single shared progress
 * dialog; saving and clearing the signed-in user's tokens and profile in the "MyPrefsFile"
 * preferences; building request headers and module configurations; and routing to the login,
 * update and wallet screens. Most helpers reach the app through GlobalSettings.getInstance() and
 * return early when it or its context is missing. The preference keys tie the methods together:
 * saveAccessToken and saveProfile write them, getUserDisplayName, getWalletSettings,
 * getRequestHeaders and getMfaModuleConfig read them, and logout blanks or removes them. Every
 * environment-dependent value comes from GlobalSettings.environment.
 */
package com.dornerel.mobilefuel2.activities.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletEnvironment
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.obrelia.sdk.R
import com.google.android.material.snackbar.Snackbar
import com.dornerel.authenticator.oktamfa.config.MfaModuleConfig
import com.dornerel.authenticator.oktamfa.model.OktaMfaAnalyticsData
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.Banners
import com.dornerel.mobilefuel2.activities.MobileFuelApplication
import com.dornerel.mobilefuel2.activities.activity.LoginActivity
import com.dornerel.mobilefuel2.activities.activity.SigninActivity
import com.dornerel.mobilefuel2.activities.activity.UpdateAppActivity
import com.dornerel.mobilefuel2.activities.model.ApplicationSettingsResponse
import com.dornerel.mobilefuel2.activities.model.CustomerPhone
import com.dornerel.mobilefuel2.activities.model.ProfileResponse
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds state in one field only, so every caller in the process shares the same progress dialog.
 */
object Utils {

    /**
     * The progress dialog this object owns. showProgress sets it and hideProgress dismisses and
     * clears it, so these two methods never keep more than one spinner on screen.
     */
    private var progressDialog: Dialog? = null

    /**
     * This method is used to show the snackbar with message
     *
     * @param view
     * @param message
     */
    @JvmStatic
    fun showSnackbar(view: View?, message: String?, context: Context) {
        // A null view makes the call a no-op: no snackbar is shown and no error is raised.
        if (view != null) {
            val snackbar: Snackbar = Snackbar.make(view, message?:"", Snackbar.LENGTH_LONG)
            // Replaces the LENGTH_LONG duration with 10000 ms, so the bar stays up for about ten
            // seconds.
            snackbar.duration = 10000
            val sbView = snackbar.view
            sbView!!.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // This works only when the snackbar's view carries CoordinatorLayout parameters, which
            // means its parent is a CoordinatorLayout. Any other parent makes this cast throw
            // ClassCastException.
            val params = sbView.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            params.width = CoordinatorLayout.LayoutParams.MATCH_PARENT
            sbView.setPadding(0, 0, 0, 0)
            // Pushes the bar 80 dp down from its top margin. On a 480 dpi screen, dpToPx(80f) is
            // 80 × 480 / 160 = 240 px, and toInt() drops any fraction.
            params.setMargins(
                params.leftMargin,
                params.topMargin + dpToPx(80f, context).toInt(),
                params.rightMargin,
                params.bottomMargin
            )
            // snackbar_text is the library's message view, so the info icon, the centring and the
            // ten-line limit all apply to the message text itself.
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            textView.compoundDrawablePadding = dpToPx(10f, context).toInt()
            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            textView.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    context,
                    android.R.drawable.ic_dialog_info
                ), null, null, null
            )
            textView.maxLines = 10
            textView.text = message
            snackbar.show()
        }
    }

    /**
     * This method is used to show the alert dialog with a message @{@param title} and the Cannel Button title @{@param cancelTitle}
     * This method will add the listener to the cancel button.
     * @param title String
     * @param message String
     * @param cancelTitle String
     */
    @JvmStatic
    fun showAlertDialog(title: String?, message: String?, cancelTitle: String?) {
        // The dialog is built on the current context held by GlobalSettings. When the instance or
        // that context is null, nothing is shown.
        val globalSettings = GlobalSettings.getInstance()
        globalSettings?.currentContext?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
            // The dialog is not cancelable, so back presses and outside taps are ignored and the
            // single button is the only way to close it.
            builder.setMessage(message).setCancelable(false)
            builder.setPositiveButton(
                cancelTitle
            ) { dialog, id -> dismissDialog(dialog, id) }
            builder.create().show()
        }
    }

    /**
     *
     * @param dialog
     * @param id
     */
    private fun dismissDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") id: Int) {
        // id is the clicked button and is not needed here; dismissing the interface closes the
        // alert.
        dialog.dismiss()
    }

    /**
     *
     * @param context : This param accepts current context
     * @param isCancelable :This param accepts Boolean variable which is used to make progress dailog cancellabe or nonCancellable
     */
    @SuppressLint("InflateParams")
    @JvmStatic
    fun showProgress(context: Context?, isCancelable: Boolean) { // take context and a boolean
        try {

            // If a dialog is already on screen, it is kept and the call ends, so repeated calls do
            // not stack spinners.
            if (progressDialog != null && progressDialog!!.isShowing){
                return
            }

            if (context != null){

                // The layout is inflated with a null parent because nothing to attach it to exists
                // before the Dialog is built; this is the reason for the InflateParams
                // suppression.
                val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val dialoglayout: View = inflater.inflate(com.vons.mobilefuel2.R.layout.progress, null)
                // Replaces any earlier dialog that is no longer showing; the old reference is
                // dropped without being dismissed.
                progressDialog = Dialog(context)
                progressDialog!!.setContentView(dialoglayout)
                progressDialog!!.setCancelable(isCancelable)
                // show() can throw BadTokenException when the context's window is gone. The catch
                // swallows it and leaves progressDialog set but not showing, so the next call
                // builds a fresh dialog.
                progressDialog!!.show()
            }
        }catch (ignored: WindowManager.BadTokenException){
        }
    }

    /**
     * Same behavior under another name; both arguments pass through unchanged.
     */
    @JvmStatic
    fun showProgressDialog(context: Context?, isCancelable: Boolean) = showProgress(context, isCancelable)

    /**
     * Forwards to hideProgress with the same effect.
     */
    @JvmStatic
    fun dismissProgressDialog() = hideProgress()

    /**
     * The device id of the signed-in user's token (claim "dnm"), or Android's id of this device.
     */
    @JvmStatic
    fun getDeviceId(): String? {
        // Returns null when there is no app context. Otherwise the stored "dnm" string wins, and
        // the system ANDROID_ID is used only when that key is absent.
        val context = GlobalSettings.getInstance().appContext ?: return null
        return context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("dnm", null)
            ?: android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    }

    /**
     * Hides the soft keyboard when the user drags on the given view
     *
     * @param context
     */
    @JvmStatic
    fun setHideKeyboardOnTouch(context: Context, view: View) {
        // Setting this listener replaces any touch listener already on the view.
        view.setOnTouchListener { v, event ->
        hideKeyboardOnTouch( context , v, event )
         }
    }
    /**
     * Hides the soft keyboard on a move event if it is accepting text
     *
     * @param context
     * @param v
     * @param event
     * @return always false so the touch event is not consumed
     */

    private fun hideKeyboardOnTouch(context: Context, v: View, event: MotionEvent?) : Boolean{
        // Only drag (ACTION_MOVE) events act, so taps and releases never close the keyboard.
        if (event?.action == MotionEvent.ACTION_MOVE) {
            val inputMethodManager: InputMethodManager =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // isAcceptingText skips the call when no editor is connected; the touched view's
            // window token identifies which window to hide the keyboard from.
            if (inputMethodManager.isAcceptingText) {
                inputMethodManager.hideSoftInputFromWindow(
                    v.windowToken, 0
                )
            }

        }
        return false
    }

    /**
     * This method starts Update App activity with mentioned error message and migration URL.
     * @param error Error string
     * @param link  Migration link
     * @param shouldFinish - if true current activity will be finished.
     */
    private fun startUpdateActivity(context: Activity, error: String?, link: String?, shouldFinish: Boolean) {
        // UpdateAppActivity receives the message and link in the "ERROR" and "LINK" extras. Either
        // may be null; handleAppSettings passes a null error for warnings.
        val intent = Intent(context, UpdateAppActivity::class.java)
        intent.putExtra("ERROR", error)
        intent.putExtra("LINK", link)
        context.startActivity(intent)
        // Finishing after the start lets the update screen replace the caller in the back stack.
        if (shouldFinish) {
            context.finish()
        }
    }

    @JvmStatic
    fun saveAccessToken(accessToken: String?) {
        // Without a GlobalSettings instance or an app context, the method returns silently and
        // stores nothing.
        val globalSettings =
            GlobalSettings.getInstance() ?: return
        val context: Context =
            globalSettings.appContext ?: return

        // SSO claims are stored from the token before the token itself is written; a null token is
        // passed on as is.
        SSOUtils.storeSsoClaims(context, accessToken)

        val sharedPreferences: SharedPreferences = context
            .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The same token is written under two keys. "ACCESS_TOKEN" feeds the Authorization header
        // and the wallet settings. "sso_token" decides loginState in getMfaModuleConfig and is
        // removed by logout.
        editor.putString("ACCESS_TOKEN", accessToken)
        editor.putString("sso_token", accessToken)
        // apply() writes to disk asynchronously, but the in-memory values are visible at once to
        // readers in this process.
        editor.apply()
    }

    /**
     * Store profile data in shared preferences.
     *
     * @param response Profile Response data
     */
    @JvmStatic
    fun saveProfile(response: ProfileResponse?) {
        if (response == null) {
            return
        }
        val globalSettings =
            GlobalSettings.getInstance() ?: return
        val context: Context =
            globalSettings.appContext ?: return
        val sharedPreferences: SharedPreferences = context
            .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        // All profile keys are written in one batch, so each save overwrites every one of them and
        // blanks those the response lacks.
        val editor = sharedPreferences.edit()
        var emailAssigned = false
        // userid takes the email when there is one. An empty or null email stores "" in both keys,
        // and a primary phone may then fill userid below.
        if (!TextUtils.isEmpty(response.emailId)) {
            emailAssigned = true
            editor.putString("email", response.emailId)
            editor.putString("userid", response.emailId)
        } else {
            editor.putString("email", "")
            editor.putString("userid", "")
        }
        val customerPhone: List<CustomerPhone>? = response.phone
        if (customerPhone != null && customerPhone.isNotEmpty()) {
            val phone: String = getPrimaryPhone(customerPhone)
            editor.putString("phonenumber", phone)
            // The phone becomes userid only when no email was assigned. For example, an empty
            // email with a PRIMARY phone leaves userid equal to that phone number.
            if (!emailAssigned) editor.putString("userid", phone)
        } else {
            editor.putString("phonenumber", "")
        }
        // Names are kept only as a pair: a first name with a null last name stores both as "".
        if (response.firstName != null && response.lastName != null) {
            editor.putString("firstname", response.firstName)
            editor.putString("lastname", response.lastName)
        } else {
            editor.putString("firstname", "")
            editor.putString("lastname", "")
        }
        editor.apply()
    }

    /**
     * This function is used to find the primary mobile number from the customer data
     * @param customerPhones
     * @return - phone number with PRIMARY flag
     */
    private fun getPrimaryPhone(customerPhones: List<CustomerPhone>): String {
        // Each CustomerPhone is destructured into its first two components. The first entry whose
        // flag equals "PRIMARY", ignoring case, wins; "" is returned when none matches or the
        // matched number is null.
        for ((phone, phoneVerifyFlag) in customerPhones) {
            if ("PRIMARY".equals(phoneVerifyFlag, true)){
                return phone ?: ""
            }
        }
        return ""
    }

    /**
     * This function is used to get Display Name(FirstName + LastName) of the logged in user.
     *
     * @return - UserName is displayed on any pages displaying the name of User.
     */
    @JvmStatic
    fun getUserDisplayName(): String? {
        val globalSettings: GlobalSettings? =
            GlobalSettings.getInstance()
        val context: Context? = globalSettings?.appContext

        // get UserName is displayed on any pages displaying the name of User.
        var displayName = ""
        if (context != null) {
            val globalSettings2: GlobalSettings? =
                GlobalSettings.getInstance()
            val sharedPreferences: SharedPreferences? = globalSettings2?.appContext?.getSharedPreferences(
                "MyPrefsFile",
                Context.MODE_PRIVATE
            )
            val email: String? =
                sharedPreferences?.getString("email", null)
            val firstName: String? =
                sharedPreferences?.getString("firstname", null)
            val lastName: String? =
                sharedPreferences?.getString("lastname", null)
            val phone: String? =
                sharedPreferences?.getString("phonenumber", null)
            // Checked in this order: first name alone, then "first last", then email, then the
            // phone formatted with US rules. A last name without a first name is ignored and falls
            // through to the email.
            if (!TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                displayName = firstName?: ""
            } else if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                displayName = "$firstName $lastName"
            } else if (!TextUtils.isEmpty(email)) {
                displayName = email ?: ""
            } else if (!TextUtils.isEmpty(phone)) {
                displayName = PhoneNumberUtils.formatNumber(phone, "US")
            }
        }
        // Never null despite the return type: the result is "" when there is no app context or
        // every stored field is empty.
        return displayName
    }

    /**
     * this function is used to find the distance between two locations using latitude and longitude
     *
     * @param latOne
     * @param lonOne
     * @param latTwo
     * @param lonTwo
     * @return
     */
    @JvmStatic
    fun distanceBetween(latOne: Double, lonOne: Double, latTwo: Double, lonTwo: Double): Float {
        // The provider strings are only labels; each point is built from raw coordinates.
        val pointA = Location("point X")
        pointA.latitude = latOne
        pointA.longitude = lonOne
        val pointB = Location("point Y")
        pointB.latitude = latTwo
        pointB.longitude = lonTwo
        // distanceTo returns the approximate distance in meters over the WGS84 ellipsoid.
        return pointA.distanceTo(pointB)
    }

    /**
     * This function is used to logout the user
     *
     */
    @JvmStatic
    fun logout() {
        val globalSettings =
            GlobalSettings.getInstance() ?: return
        val context: Context? = globalSettings.appContext
        if (context != null) {
            // Wallet preferences are cleared first, then debug mode is switched off on every
            // logout.
            WalletPreferences(context).clear()
            val sharedPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
            MobileFuelApplication.from(context).debugMode = false

            val registerClickViewModel = RegisterClickViewModel()
            // The email is read before any edits and is kept, because logout never clears the
            // "email" key.
            registerClickViewModel.usernameText.set(sharedPreferences.getString("email", ""))
            val editor = sharedPreferences.edit()
            // Removing "sso_token" makes getMfaModuleConfig report loginState false afterwards.
            // Putting null for "ACCESS_TOKEN" also removes that key, so later reads get their
            // default.
            editor.remove("sso_token")
            editor.putString("phonenumber", "")
            editor.putString("firstname", "")
            editor.putString("lastname", "")
            editor.putString("REFRESH_TOKEN", "")
            editor.putString("ACCESS_TOKEN", null)
            editor.putString("refresh_token", "")
            editor.putString("password", "")
            editor.putString("access_token", "")
            // userid is cleared only when isLoggingEnabled is false. When it is true, userid
            // survives and the SSO session is cleared instead.
            if (!GlobalSettings.isLoggingEnabled)
                editor.putString("userid", null)
            // commit() writes synchronously, so the cleared values are on disk before
            // TokenRepository signs out.
            editor.commit()
            if (GlobalSettings.isLoggingEnabled)
                SSOUtils.clearSsoSession()
            TokenRepository(context).signOut()
        }
    }


    /**
     * Convert DP to Pixal density
     *
     * @param dp
     * @param context
     * @return
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float {
        // Scales by densityDpi / 160. For example, a 320 dpi screen turns 10 dp into 10 × 2 = 20
        // px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * this method is used to hide the progress dialog if dialog is already on
     *
     */
    @JvmStatic
    fun hideProgress() {
        try {
            // Only a showing dialog is dismissed and forgotten. A non-showing reference left
            // behind by showProgress stays until the next showProgress call replaces it.
            if (progressDialog != null && progressDialog!!.isShowing) { //check if dailog is showing.
                // If dismiss throws IllegalArgumentException because the dialog's window is gone,
                // the catch swallows it and the next line is skipped, so the reference is kept.
                progressDialog!!.dismiss()
                progressDialog = null
            }

        }catch (ignored: IllegalArgumentException){
        }
    }

    /**
     * Returns the application version prefixed with the brand letter.
     *
     * @return
     */
    @JvmStatic
    fun getAppVersion(): String {
        // "vons" matches none of getBrandPrefix's other literals, so this returns "V2.4.2".
        return getBrandPrefix() + "2.4.2"
    }

    /**
     * Gets current utc time
     *
     * @return
     */
    private fun getUtcTimestamp(): String {
        // Locale.US keeps day and month names in English on any device. The pattern gives weekday,
        // day, month, year, 24-hour time and the zone name.
        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
        val date = Date()
        // The zone is set before formatting, so the text shows UTC rather than device-local time.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val dateString: String = sdf.format(date)
        return dateString
    }

    /**
     * Gets current environment index
     *
     * @return
     */
    private fun getEnvironmentIndex(): Int {
        // PROD gives 0, QA gives 1, and every other environment gives 2; getWalletSettings passes
        // this value as the environment index.
        return when (GlobalSettings.environment) {
            Environment.PROD -> 0
            Environment.QA -> 1
            else -> 2
        }
    }

    @JvmStatic
    fun getWalletEnvironment(): WalletEnvironment {
        // Uses the same three-way split as getEnvironmentIndex: anything that is not PROD or QA is
        // DEV.
        return when (GlobalSettings.environment) {
            Environment.PROD -> WalletEnvironment.PROD
            Environment.QA -> WalletEnvironment.QA
            else -> WalletEnvironment.DEV
        }
    }

    @JvmStatic
    fun getWalletSettings(context: Context?): WalletSettings? {
        if (context == null) {
            return null
        }
        val sharedPreferences = context
            .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        // Arguments are positional. Both tokens are read at call time: the access token from
        // preferences and the refresh token from TokenRepository. Missing values become "".
        return WalletSettings(
            "vons".lowercase(),
            sharedPreferences.getString("guid", "") ?: "",
            sharedPreferences.getString("club_card_number", "") ?: "",
            false,
            sharedPreferences.getString("ACCESS_TOKEN", "") ?: "",
            TokenRepository(context).refreshToken ?: "",
            getEnvironmentIndex(),
            context.getString(com.vons.mobilefuel2.R.string.brand_name),
            "",
            "",
            false,
            "otf",
            "2.4.2"
        )
    }

    /**
     * This function handles the forced upgrade or prompts to upgrade the app to a newer version.
     * An error opens the update screen and finishes the activity, an info message is shown in a
     * snackbar and a warning opens the update screen. "none" means no message.
     * @param response
     */
    @JvmStatic
    fun handleAppSettings(response: ApplicationSettingsResponse?, view: View?, activity: Activity) {
        try {
            // A null response or null settings ends the method with no action.
            val applicationSettings = response?.settings ?: return

            // Only the first field that is not "none" acts, with error before info before warning.
            // The comparison ignores case, and a null field does not equal "none", so a null error
            // opens the update screen and finishes the activity.
            if (!"none".equals(applicationSettings.error, true)) {
                startUpdateActivity(activity, applicationSettings.error, applicationSettings.link, true)
            } else if (!"none".equals(applicationSettings.info, true)) {
                showSnackbar(view, applicationSettings.info, activity)
            } else if (!"none".equals(applicationSettings.warning, true)) {
                // Warnings pass a null error and shouldFinish false, so the calling activity stays
                // in the back stack.
                startUpdateActivity(activity, null, applicationSettings.link, false)
            }
        } catch (exception: Exception) {
            // Any exception is reported rather than rethrown, so the caller carries on.
            AppDynamics.getInstance().reportError(exception, 2)
        }
    }

    /**
     * Redirect to Login screen or Sign in page depends on Feature Flag
     */
    @JvmStatic
    fun startLoginOrSignin(context: Context?) {
        if (context != null) {
            // useSsoAccountDetails true opens LoginActivity; false opens SigninActivity.
            val intent = Intent(
                context,
                if (GlobalSettings.useSsoAccountDetails) LoginActivity::class.java else SigninActivity::class.java
            )
            // CLEAR_TASK together with NEW_TASK wipes the existing task, so back cannot return to
            // earlier screens. NEW_TASK also lets a non-activity context start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Open wallet activity with/without otp section
     * @param activity current activity
     * @param toOTPActivity if true, the wallet activity will open with OTP verification screen
     */
    @JvmStatic
    fun openWalletActivity(activity: Activity?, toOTPActivity: Boolean) {
        if (activity != null) {
            var walletSettings: WalletSettings?
            try {
                walletSettings = getWalletSettings(activity)
                val bundle = Bundle()
                if (toOTPActivity) {
                    // The "section" extra is set only for OTP; otherwise WalletActivity receives
                    // no section key at all.
                    bundle.putString("section", "otp_verification")
                }
                bundle.putParcelable("WALLET_SETTINGS", walletSettings)
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtras(bundle)
                // CLEAR_TOP reuses a WalletActivity already in the task and drops any activities
                // above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.overridePendingTransition(
                        com.vons.mobilefuel2.R.anim.wallet_slide_right_in,
                        com.vons.mobilefuel2.R.anim.wallet_slide_right_out)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException while building or starting the intent is logged
                // under "FuelUtils", and no wallet screen opens.
                WalletLogger.log("FuelUtils", e.message ?: "IllegalArgumentException")
            }
        }
    }

    /**
     * Returns Custom Banner name based on current
     * package name [Context.getPackageName]
     * */
    fun getBannerName(context: Context): String {
        // Looked up by the running app's package name; an unknown package gets the same name as
        // the first entry.
        val map = mapOf("com.dornerel.mobilefuel2" to "Safeway",
            "com.obdaria.mobilefuel2" to "Obdaria",
            "com.randalls.mobilefuel2" to "Randalls",
            "com.tomthumb.mobilefuel2" to "Tom Thumb",
            "com.vons.mobilefuel2" to "Vons")
        return map[context.packageName]?: "Safeway"
    }

    /**
     * pair will contain the key as header type and the value as the header value
     */
    fun getHeaders(): MutableList<Pair<String, String>> {

        // Insertion order is kept, and the list is mutable so callers can append more headers.
        val pairs: MutableList<Pair<String, String>> = mutableListOf()

        //true-slat headers
        pairs.add("app" to "otf")
        pairs.add("banner" to "vons")
        pairs.add("platform" to "android")
        pairs.add("Content-Type" to "application/json")
        pairs.add("Accept" to "application/json")
        pairs.add("appversion" to "2.4.2")

        //azure headers
        pairs.add("ocp-apim-subscription-key" to GlobalSettings.environment.azureApiKey)
        // Both keys come from the current environment, so they change with
        // GlobalSettings.environment.
        pairs.add("x-functions-key" to GlobalSettings.environment.azureXFunctionKey)
        return pairs

    }

    /**
     * MFA returns the environment specific client related data
     *
     * @param context
     * @return
     */
    fun getMfaModuleConfig(context: Context): MfaModuleConfig {
        // The stored host name is mapped through Environment.point before it goes into the client
        // map.
        val safeWayApiClientMap = OktaPreferences(context).run {
            ClientMap(
                Environment.point(oktaHostName),
                oktaUri,
                oktaAuthnUrl,
                clientId,
                clientSecret,
                false
            )
        }

        // Built from the MFA preference store with no secret and skip set to true. The first map
        // instead carries its stored secret and false.
        val googleClientMap=OktaMfaPreferences(context).run{
            ClientMap(
                Environment.point(oktaHostName),
                oktaUri,
                oktaAuthnUrl,
                clientId,
                null, //set to null
                true //Skip is set to true for Google Login
            )
        }

        //Prepare Account settings
        val ssoAccountSettings=SSOAccountListSettings(
            banner = Banners.findBannerByName(
                context,
                context.getString(com.vons.mobilefuel2.R.string.brand_name).lowercase(Locale.getDefault())
            ),
            isLoginRequired = true,
            clientMap =safeWayApiClientMap,
            mfaClientMap =googleClientMap
        )

        val prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)

        // onboarding desc
        val onboardingData = arrayListOf(
            OnBoardingData(
                com.vons.mobilefuel2.R.drawable.ic_auth_onboarding,
                context.resources.getString(com.vons.mobilefuel2.R.string.on_boarding_description)
            )
        )

        // loginState is true only when "sso_token" holds a non-empty string; saveAccessToken with
        // a token sets it and logout removes it. buildType is 0 for PROD and 2 otherwise, so QA
        // gets 2 here, though getEnvironmentIndex gives QA 1.
        return MfaModuleConfig(
            loginState = !TextUtils.isEmpty(prefs.getString("sso_token", null)),
            bannerUri = context.getString(com.vons.mobilefuel2.R.string.in_app_deep_link_scheme),
            hostUrl = GlobalSettings.environment.vonsAkamaiUrl,
            buildType = if (GlobalSettings.environment == Environment.PROD) 0 else 2,
            ssoAccountListSettings = ssoAccountSettings,
            ssoSettings = SSOHeaders.ssoSettings,
            bannerName =  context.getString(com.vons.mobilefuel2.R.string.brand_name).lowercase(Locale.getDefault()),
            analyticsSettings = OktaMfaAnalyticsData(),
            alternateOnBoardingDataList = onboardingData
        )

    }

    fun getNetworkConfigs(): List<Pair<String, NetworkConfig<Parcelable>>> {
        // Built as <host>/abs/<endpoint>/cnc/csmsservice, using the environment's host URL and
        // endpoint.
        val BASE_URL = "${GlobalSettings.environment.vonsAkamaiUrl}/" +
                "abs/${GlobalSettings.environment.oktaEndpoint}/cnc/csmsservice"

        // Both entries share the base URL and differ only in headers: basic headers for "sign_up"
        // and portal headers for "otp".
        return listOf(
            "sign_up" to NetworkConfig<Parcelable>(
                BASE_URL,
                SignUpUtils.getBasicHeaders(),
                null,
                null
            ),
            "otp" to NetworkConfig<Parcelable>(
                BASE_URL,
                SignUpUtils.getPortalHeaders(),
                null,
                null
            )
        )
    }

    fun getRequestHeaders(isTokenRequired: Boolean, isAuthorizeApi: Boolean): MutableList<Pair<String, String>> {

        val pairs: MutableList<Pair<String, String>> = mutableListOf()

        //true-slat headers
        pairs.add("app" to "otf")
        pairs.add("banner" to "vons")
        pairs.add("platform" to "android")
        pairs.add("x-swy_banner" to "vons")
        pairs.add("appversion" to "2.4.2")
        pairs.add("swy_api_key" to "YOUR_SWY_API_KEY")
        // swy_timestamp is epoch milliseconds, and x-swy-date is a UTC text date. Both are taken
        // at call time, so each request needs a freshly built list.
        pairs.add("swy_timestamp" to Calendar.getInstance().timeInMillis.toString())

        //UCA headers
        pairs.add("ocp-apim-subscription-key" to GlobalSettings.environment.ucaSubscriptionKey)
        // Authorize calls get the v2 media types, with merge-patch for the body; all other calls
        // get v1.
        if (isAuthorizeApi) {
            pairs.add("Accept" to "application/vnd.safeway.v2+json")
            pairs.add("Content-Type" to "application/vnd.safeway.v2.merge-patch+json")
        } else {
            pairs.add("Accept" to "application/vnd.safeway.v1+json")
            pairs.add("Content-Type" to "application/vnd.safeway.v1+json")
        }
        pairs.add("x-swy-client-id" to "mobile-android-otf")
        pairs.add("x-swy-date" to getUtcTimestamp().toString())
        pairs.add("x-ibm-client-id" to GlobalSettings.environment.ibmClientId)
        pairs.add(("x-ibm-client-secret" to GlobalSettings.environment.ibmClientSecret ))
        pairs.add(("x-swy-correlation-id" to GlobalSettings.environment.correlationId))

        // token header will be added based the necessity of the api
        if (isTokenRequired) {
            // The bearer value is read fresh from "ACCESS_TOKEN". After logout that key is gone,
            // so the header becomes "Bearer " with nothing after it.
            val globalSettings = GlobalSettings.getInstance()
            val sharedPreferences: SharedPreferences? = globalSettings?.appContext?.getSharedPreferences(
                    "MyPrefsFile",
                    Context.MODE_PRIVATE
            )

            pairs.add("Authorization" to "Bearer ${sharedPreferences?.getString("ACCESS_TOKEN", "")}")
        }



        return pairs
    }

    /**
     * Returns brand prefix
     *
     * @return
     */
    private fun getBrandPrefix(): String {
        // Compares the constant "vons" with each literal. None match, so this always returns "V".
        return when {
            "vons" == "safeway" -> "S"
            "vons" == "obdaria" -> "A"
            "vons" == "randalls" -> "R"
            "vons" == "tomthumb" -> "T"
            else -> "V"
        }
    }

    /**
     * Returns deep link url based on current package name [Context.getPackageName]
     * */
    fun getDeepLinkUrl(context: Context): String {
        // An unknown package falls back to the first entry's scheme URL.
        val map = mapOf(
            "com.dornerel.mobilefuel2" to "safewayApp://?pushsection=oneTouchFuel",
            "com.obdaria.mobilefuel2" to "obdariaApp://?pushsection=oneTouchFuel",
            "com.randalls.mobilefuel2" to "randallsApp://?pushsection=oneTouchFuel",
            "com.tomthumb.mobilefuel2" to "tomthumbApp://?pushsection=oneTouchFuel",
            "com.vons.mobilefuel2" to "vonsApp://?pushsection=oneTouchFuel"
        )
        return map[context.packageName]?: "safewayApp://?pushsection=oneTouchFuel"
    }

    /**
     * Returns Custom packageName based on current
     * package name [Context.getPackageName]
     * */
    fun getBrandPackageName(context: Context): String {
        // Maps this app's package to another package name for the same brand; an unknown package
        // gets the first entry's value.
        val map = mapOf(
            "com.dornerel.mobilefuel2" to "com.dornerel.client.android.safeway",
            "com.obdaria.mobilefuel2" to "com.dornerel.client.android.obdaria",
            "com.randalls.mobilefuel2" to "com.dornerel.client.android.randalls",
            "com.tomthumb.mobilefuel2" to "com.dornerel.client.android.tomthumb",
            "com.vons.mobilefuel2" to "com.dornerel.client.android.vons"
        )
        return map[context.packageName]?: "com.dornerel.client.android.safeway"
    }
}
