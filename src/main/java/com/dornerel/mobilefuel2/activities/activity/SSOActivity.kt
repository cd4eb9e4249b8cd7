/*
 * Offers the user a list of stored SSO accounts before sign-in, and falls back to SigninActivity
 * when that list can't be shown. onCreate builds the client map and the view model. onResume
 * starts observing the view model's account LiveData, and each loaded value goes to
 * onSsoAccountsLoaded in the companion. A successful, non-empty result adds an
 * SSOAccountListFragment whose callbacks save the chosen account's token and open the map.
 * Failure, an empty list, any other status, the guest choice, login failure and back presses all
 * route to goToSignin.
 */
package com.dornerel.mobilefuel2.activities.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.android.safeway.andwallet.util.Utils
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.authenticator.sso.ui.SSOActions
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.mobilefuel2.activities.MobileFuelApplication
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.dornerel.mobilefuel2.activities.util.SSOUtils
import com.dornerel.mobilefuel2.activities.viewmodel.OnboardingSSOViewModel
import com.vons.mobilefuel2.R

class SSOActivity : BaseActivity() {
    private var viewModel: OnboardingSSOViewModel? = null
    /**
     * Both fields are set in onCreate, which runs before onResume, so observeSsoAccounts sees the
     * client map already built.
     */
    private var clientMap: ClientMap? = null

    /**
     * Observes the SSO accounts and shows the account list once they are loaded
     */
    private fun observeSsoAccounts() {

        // The banner is looked up by the brand name string, and the settings carry it along with
        // the client map from onCreate; the guest option is labelled with the skip string.
        val brandName = getString(R.string.brand_name)

        val safeBranding = Banners.findBannerByName(this, brandName)
        val configuration = SSOAccountListSettings(safeBranding, true, clientMap)
        configuration.guestUserText = getString(R.string.skip)
        // Runs from onResume, but observes once: an observer added on each resume would be handed
        // the loaded accounts again and add another list.
        viewModel?.ssoLiveData?.observe(this) { wrapper: DataWrapper<*>? ->
            onSsoAccountsLoaded(this, configuration, wrapper)
        }

    }

    /**
     * NEW_TASK with CLEAR_TOP brings up SigninActivity, clearing any activities above an existing
     * instance of it, and finish removes this screen so back does not return to it.
     */
    private fun goToSignin() {
        val signInIntent = Intent(this, SigninActivity::class.java)
        signInIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(signInIntent)
        finish()
    }

    /**
     * The default handling runs first, popping the account list fragment if it is on the back
     * stack. The activity then leaves for sign-in regardless, so any back press exits this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToSignin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso)

        // Picks the client map for the current wallet environment and the MFA-user flag that
        // LoginActivity sets; this Utils is the wallet library's, not the app's util class of the
        // same name.
        clientMap = Utils.instance.getClientMap(
            com.dornerel.mobilefuel2.activities.util.Utils.getWalletEnvironment(),
            OktaMfaPreferences(applicationContext).isOktaMfaUser
        )

        // The factory receives the activity, and the provider keeps the resulting view model
        // across configuration changes.
        viewModel = ViewModelProviders.of(this, OnboardingSSOViewModel.Factory(this))[OnboardingSSOViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // hasObservers is false on the first resume and true afterwards while this activity stays
        // observed, so the account list is set up once. The != true form also calls
        // observeSsoAccounts when viewModel or its LiveData is null, where the observe call does
        // nothing.
        if (viewModel?.ssoLiveData?.hasObservers() != true) observeSsoAccounts()
    }

    companion object {
        /**
         * Leaves the SSO screen for the sign in screen
         */
        fun exitToSignin(activity: SSOActivity) {
            activity.goToSignin()
        }

        /**
         * A null wrapper changes nothing and leaves the progress view showing. Any non-null
         * wrapper hides it before its status is handled, and a null status stops there.
         */
        private fun onSsoAccountsLoaded(
            activity: SSOActivity,
            configuration: SSOAccountListSettings,
            wrapper: DataWrapper<*>?
        ) {

            if (wrapper != null) {
                val markersProgressBar = activity.findViewById<RelativeLayout>(
                    R.id.viewId
                )
                markersProgressBar.visibility = View.GONE
            }

            // The when covers every status: FAILED, any status other than SUCCESS, and SUCCESS
            // with a null or empty list all exit to sign-in.
            wrapper?.status?.let {
                when (wrapper.status) {
                    DataWrapper.STATUS.FAILED -> {
                        // exit back to sign in
                        exitToSignin(activity)
                    }

                    DataWrapper.STATUS.SUCCESS -> {
                        val accounts: List<AppsAccount>? =
                            wrapper.data as List<AppsAccount>?

                        if (accounts != null && accounts.isNotEmpty()) {
                            /**
                             * Shows the list of the user's SSO accounts
                             */
                            val accountListFragment = SSOAccountListFragment.newInstance(
                                accounts, configuration, object : SSOActions {

                                    // Both token keys get the same raw token, each through its own
                                    // apply, so the writes are queued asynchronously. If
                                    // GlobalSettings or its context is null, the writes are
                                    // skipped, but the claims, account and navigation steps still
                                    // run.
                                    override fun onAccountSelectedAndLoggedIn(
                                        accessToken: OktaAccessToken,
                                        accountName: String
                                    ) {
                                        val sharedPreferences =
                                            GlobalSettings.instance?.appContext?.getSharedPreferences(
                                                "MyPrefsFile",
                                                Context.MODE_PRIVATE
                                            )

                                        sharedPreferences?.edit()
                                            ?.putString("ACCESS_TOKEN", accessToken.rawValue)
                                            ?.apply()

                                        sharedPreferences?.edit()
                                            ?.putString(
                                                "sso_token",
                                                accessToken.rawValue
                                            )
                                            ?.apply()

                                        SSOUtils.storeSsoClaims(
                                            activity.applicationContext,
                                            accessToken.rawValue
                                        )

                                        // The account is saved with the refresh token held in
                                        // OktaPreferences at this moment, not one passed in by the
                                        // callback.
                                        SSOUtils.persistSsoAccount(
                                            accountName,
                                            OktaPreferences(activity.applicationContext).refreshToken
                                        )

                                        val mobileFuelApplication =
                                            MobileFuelApplication.from(activity.applicationContext)
                                        mobileFuelApplication.setDebugMode(true)

                                        val mapIntent = Intent(
                                            activity.applicationContext,
                                            MapActivity::class.java
                                        )

                                        mapIntent.putExtra(
                                            "signin_launch_flag",
                                            "LAUNCH_MAP"
                                        )

                                        // Starts the map with the LAUNCH_MAP flag, unlike the
                                        // registration flag LoginActivity sends; SSOActivity is
                                        // not finished here.
                                        activity.startActivity(mapIntent)
                                    }

                                    // Selecting an account takes no action in this screen; only
                                    // the logged-in, guest and failure callbacks act.
                                    override fun onAccountSelected(appsAccount: AppsAccount) {
                                    }

                                    override fun onContinueAsGuestSelected() {
                                        exitToSignin(activity)
                                    }

                                    override fun onLoginFailed() {
                                        exitToSignin(activity)
                                    }

                                }
                            )

                            val fm = activity.supportFragmentManager

                            val ft = fm.beginTransaction()

                            // The list is added over the container rather than replacing it, and
                            // putting it on the back stack lets onBackPressed pop it before
                            // leaving for sign-in.
                            ft.add(R.id.container, accountListFragment)
                            ft.addToBackStack(null)
                            ft.commit()
                        } else {
                            exitToSignin(activity)
                        }

                    }
                    else -> {
                        exitToSignin(activity)
                    }
                }
            }
        }
    }
}
