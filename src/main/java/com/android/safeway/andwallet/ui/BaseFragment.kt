/*
 * Base class for wallet screens that stores the host WalletActivity on attach and gives subclasses
 * navigation helpers. Each show method logs a screen name through Utils.logScreen, then adds a new
 * fragment into wallet_fragment_container and pushes the transaction onto the back stack under the
 * same name as its tag, so Back removes it. All helpers read walletActivity, so they can only run
 * after onAttach has stored it.
 */
package com.android.safeway.andwallet.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.Utils

abstract class BaseFragment : Fragment()
{
    /**
     * Set only when the host is a WalletActivity; reading it before onAttach, or under any other
     * host, throws UninitializedPropertyAccessException.
     */
    lateinit var walletActivity: WalletActivity

    override fun onAttach(activity: Context)
    {
        super.onAttach(activity)
        // A host of any other type is ignored and leaves walletActivity unset.
        if (activity is WalletActivity) {
            walletActivity = activity
        }
    }

    // Hook for subclasses; does nothing by default.
    open fun onContentReady() {

    }


    fun showAccessPaymentInfo() {
        Utils.logScreen("access_payment_info_fragment", walletActivity)
        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        // add keeps the calling screen underneath instead of replacing it, so popping the back
        // stack reveals it again.
        ft.add(R.id.wallet_fragment_container, AccessPaymentInfoFragment(), "access_payment_info_fragment")
        ft.addToBackStack("access_payment_info_fragment")
        ft.commit()
    }

    fun showAddCard() {
        Utils.logScreen("add_card_fragment", walletActivity)
        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        ft.add(R.id.wallet_fragment_container, AddCardFragment(), "add_card_fragment")
        ft.addToBackStack("add_card_fragment")
        ft.commit()
    }

    fun showFastForward() {
        Utils.logScreen("Upay_Setup", walletActivity)
        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.add(R.id.wallet_fragment_container, FastForwardFragment(), "fast_forward_fragment")
        ft.addToBackStack("fast_forward_fragment")
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        ft.commit()
    }

    fun showLinkAccountInfo() {
        Utils.logScreen("link_account_details_fragment", walletActivity)
        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.add(R.id.wallet_fragment_container, LinkAccountInfoFragment(), "link_account_details_fragment")
        ft.addToBackStack("link_account_details_fragment")
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        ft.commit()
    }

    /**
     * otpLoadOptions decides whether arguments are attached, upaySetup only chooses the logged
     * screen name, and otpAuthOnly reaches the fragment only inside the bundle.
     */
    fun showOtpAuth(otpLoadOptions: Boolean, upaySetup: Boolean, otpAuthOnly: Boolean) {
        if (upaySetup) {
            Utils.logScreen("Upay_Setup", walletActivity)
        } else {
            Utils.logScreen("otp_auth", walletActivity)
        }

        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        val fragment: Fragment = OTPAuthFragment()
        // With otpLoadOptions false no bundle is set and otpAuthOnly is dropped; for example
        // showOtpAuth(false, true, true) logs "Upay_Setup" and opens OTPAuthFragment with no
        // arguments.
        if (otpLoadOptions) {
            val bundle = Bundle()
            bundle.putBoolean("otpLoadOptions", otpLoadOptions)
            bundle.putBoolean("otpAuthOnly", otpAuthOnly)
            fragment.arguments = bundle
        }

        ft.add(R.id.wallet_fragment_container, fragment, "otp_auth")
        ft.addToBackStack("otp_auth")
        ft.commit()
    }

    fun showWebView(url: String, title: String) {
        // The title is used only for the screen log; the fragment receives just the URL.
        Utils.logScreen("webview", walletActivity, title)
        val fragmentManager = walletActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.wallet_enter, R.anim.wallet_exit, R.anim.wallet_pop_enter, R.anim.wallet_pop_exit)
        val fragment: Fragment = WalletWebViewFragment()
        val bundle = Bundle()
        bundle.putString("URL", url)
        fragment.arguments = bundle
        // Every web view page shares the tag and back stack name "settings", whatever URL it
        // shows.
        ft.add(R.id.wallet_fragment_container, fragment, "settings")
        ft.addToBackStack("settings")
        ft.commit()
    }

}
