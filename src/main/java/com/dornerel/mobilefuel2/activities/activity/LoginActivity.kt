/*
 * Runs the Okta MFA sign-in screen and carries its result into the app. onCreate registers the
 * activity as the MFA callback listener and, on a fresh start only, puts a sign-up fragment built
 * from Utils configuration into the container. When the fragment reports a token, saveSsoToken
 * writes it to the shared preferences file, stores its claims, reads the saved guid and hands it
 * to loadProfile. loadProfile fetches the profile, copies the stored email and phone into the SSO
 * account repository and opens the map screen. The Parcelable members carry no data.
 */
package com.dornerel.mobilefuel2.activities.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mobilefuel2.activities.model.ProfileResponse
import com.dornerel.mobilefuel2.activities.repository.ProfileRepository
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics
import com.dornerel.mobilefuel2.activities.util.AppDynamics
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.SSOUtils
import com.dornerel.mobilefuel2.activities.util.Utils
import com.vons.mobilefuel2.R

class LoginActivity() : BaseActivity(), Parcelable, MfaAuthCallbacks {
    /**
     * Builds instances through the constructor that takes a Parcel, and newArray returns an array
     * whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<LoginActivity> {
        override fun createFromParcel(parcel: Parcel): LoginActivity {
            return LoginActivity(parcel)
        }

        override fun newArray(size: Int): Array<LoginActivity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Nothing is read from the parcel, so a recreated instance carries no state from the one that
     * was written; onCreate hands the live activity to restored screens instead.
     */
    constructor(parcel: Parcel) : this() {
    }

    /**
     * Writes nothing, so the constructor that takes a Parcel has nothing to read, and
     * describeContents reports no special contents.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets the Okta MFA user flag in preferences before building the config, so later reads of
     * that flag, such as the client map choice in SSOActivity, see true.
     */
    private fun createMfaSignUpFragment(): OktaMfaSignUpFragment {
        var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        OktaMfaPreferences(this).isOktaMfaUser = true

        // Inside with(Utils) the bare this is Utils, which is why the activity is written as
        // this@LoginActivity for the module data and the callback listener; logging is turned off.
        with(Utils) {

            moduleConfig = ModuleConfig(
                networkConfigs = getNetworkConfigs(),
                moduleData = getMfaModuleConfig(this@LoginActivity),
                callbackListener = this@LoginActivity,
                logging = false
            )
        }

        return OktaMfaSignUpFragment.newInstanceWithParcelable(moduleConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored sign-in screens were handed the instance that saved them, or an empty copy
        // unparcelled from it; the token must reach this one.
        OktaMfaDataHelper.callbackListener = this
        setContentView(R.layout.activity_signin)

        findViewById<View>(R.id.action_bar).visibility = View.GONE

        GlobalSettings.instance?.currentContext = this

        // A restored activity keeps the fragment the framework recreated, so adding another here
        // would stack a second sign-in screen.
        if (savedInstanceState == null) {
            showSignInFragment()
        }

        AdobeAnalytics.getInstance(applicationContext).trackState("appand:signin:main")
        AppDynamics.getInstance().startTimer("appand:signin:main")
    }

    /**
     * A null guid skips the whole block: no spinner, no profile save and no navigation. Otherwise
     * the observer runs on every emission of the profile LiveData, and each run opens the map
     * screen, whether or not the profile load succeeded.
     */
    private fun loadProfile(guid: String?) {

        guid?.let {

            Utils.showProgress(this, true)

            val profileRepository = ProfileRepository()
            val profileLiveData = profileRepository.getProfileInformation(guid)

            profileLiveData.observe(this) { profileInformation ->
                if (profileInformation?.status == DataWrapper.STATUS.SUCCESS) {
                    // Only a SUCCESS wrapper is saved; any other status, or a null wrapper, just
                    // hides the spinner and then takes the same account and navigation steps.
                    Utils.saveProfile(profileInformation.data as ProfileResponse?)
                    Utils.hideProgress()
                } else {
                    Utils.hideProgress()
                }

                // Email and phone come from the app-context preferences file; when GlobalSettings
                // or its context is null, both fall back to empty strings, which are still written
                // to the repository.
                val sharedPreferencesMyAccount =
                    GlobalSettings.instance?.appContext?.getSharedPreferences(
                        "MyPrefsFile", Context.MODE_PRIVATE
                    )

                val ssoAccountRepository = SSOAccountRepository(this@LoginActivity)

                // ensure currently signed in account is saved locally
                val email = sharedPreferencesMyAccount?.getString("email", "") ?: ""
                ssoAccountRepository.setLocalSSOAccountEmail(email)

                val phone = sharedPreferencesMyAccount?.getString("phonenumber", "") ?: ""
                ssoAccountRepository.setLocalSSOPhone(phone)

                openMapScreen()
            }
        }
    }

    private fun showSignInFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        val signInFragment =
            createMfaSignUpFragment()

        // Replace clears whatever is in the container, and adding the transaction to the back
        // stack makes the first back press pop this fragment instead of leaving the activity.
        fragmentTransaction.replace(R.id.fragment_container, signInFragment, "sign_in_fragment")
        fragmentTransaction.addToBackStack("sign_in_fragment")

        fragmentTransaction.commit()
    }

    /**
     * With entries on the back stack, each press pops one immediately and then checks the SDK's
     * fragmentContainer. While that holds no fragment, the method calls itself again, so pops
     * repeat until a fragment is found there or the stack is empty and the default back handling
     * runs.
     */
    override fun onBackPressed() {
        // check to see if there are any fragments in the backstack
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            // go back one step in the fragment stack
            supportFragmentManager.popBackStackImmediate()
            val fragment =
                supportFragmentManager.findFragmentById(com.obrelia.sdk.R.id.fragmentContainer)
            if (fragment == null) {
                onBackPressed()
            }
        }
    }

    /**
     * Does nothing for a null token. The same raw token is stored under two keys, written with
     * commit so both are on disk before the claims are stored and the guid is read back from the
     * same file.
     */
    @SuppressLint("CommitPrefEdits")
    private fun saveSsoToken(ssoToken: String?) {
        ssoToken?.let {

            val sharedPreferencesSSO = getSharedPreferences(
                "MyPrefsFile", Context.MODE_PRIVATE
            )

            val sso_token_editor = sharedPreferencesSSO.edit()

            sso_token_editor.putString(
                "sso_token",
                it
            )

            sso_token_editor.putString(
                "ACCESS_TOKEN",
                it
            )

            sso_token_editor.commit()
            SSOUtils.storeSsoClaims(this, it)

            // The empty-string default means a missing guid reaches loadProfile as an empty string
            // rather than null.
            val guid = sharedPreferencesSSO.getString("guid", "")

            loadProfile(guid)

        }
    }

    /**
     * Starts MapActivity with a launch flag extra naming the registration payment path; this
     * activity is not finished, so it stays beneath the map in the task.
     */
    private fun openMapScreen() {
        AppDynamics.getInstance().trackEvent("goto_landing")

        val intent = Intent(this, MapActivity::class.java)
        intent.putExtra(
            "signin_launch_flag",
            "LAUNCH_PAYMENT_FROM_REGISTERATION"
        )

        startActivity(intent)
    }

    /**
     * Called by the MFA module through the listener set in onCreate and in the fragment config.
     * Only the raw token value is used, and a null token leads to no save and no navigation.
     */
    override fun onOktaMfaTokenSuccess(
        oktaAccessToken: OktaAccessToken?,
        analyticsMfaContextData: MutableMap<String, Any?>,
        isUpgradePass: Boolean,
        isFastpass: Boolean,
        isFastpassNativeApp: Boolean,
        isOktaBrowserAppIntegration: Boolean,
    ) {
        saveSsoToken(oktaAccessToken?.rawValue)
    }
}
