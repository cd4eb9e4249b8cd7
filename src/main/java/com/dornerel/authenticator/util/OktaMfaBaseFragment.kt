/*
 * Base fragment for the MFA screens that shows an error dialog and sends its result to overridable
 * hooks. navigateToErrorScreen shows ErrorDialogFragment and registers a result listener for the
 * same request key. The listener reads boolean flags from the result bundle and then either calls
 * callApiAgain, callStartOver or callTryDiffOption, which do nothing unless a subclass overrides
 * them, or opens the password reset page on the module's host. clearStack empties the activity's
 * fragment manager.
 */
package com.dornerel.authenticator.util

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.dornerel.authenticator.oktamfa.ui.ErrorDialogFragment
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper

/**
 * Appended to the module host URL to form the password reset page address.
 */
private const val KEY_RESET_END_POINT = "/account/forgot-password.html"

open class OktaMfaBaseFragment : AndAuthBaseFragment() {

    /**
     * Removes each fragment in its own transaction and then pops the whole back stack; it does
     * nothing when the fragment has no activity.
     */
    fun clearStack() {
        activity?.supportFragmentManager?.let {
            it.fragments.forEach { frag ->
                it.beginTransaction().remove(frag).commit()
            }
            it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun navigateToErrorScreen(
        requestKey: String,
        buttonName: String,
        details: String? = null
    ) {
        activity?.supportFragmentManager?.let {
            ErrorDialogFragment.newInstance(requestKey, buttonName, details)
                .show(it, "ErrorDialogFragment")
            setFragmentCallbackListner(requestKey)
        }
    }


    /**
     * The listener follows this fragment's lifecycle and is registered on parentFragmentManager,
     * while the dialog is shown on the activity's manager.
     */
    fun setFragmentCallbackListner(requestKey: String) {
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            this,
            object : FragmentResultListener {
                override fun onFragmentResult(s: String, bundle: Bundle) {
                    // Flags are checked in order and only the first true one acts; a bundle with
                    // none of them set does nothing.
                    when {
                        bundle.getBoolean("try_again", false) -> {
                            callApiAgain(requestKey)
                        }
                        bundle.getBoolean("start_over", false) -> {
                            callStartOver()
                        }
                        bundle.getBoolean("try_different", false) -> {
                            callTryDiffOption()
                        }
                        bundle.getBoolean("password_reset", false) -> {
                            // Nothing opens when the module data or its host URL is null.
                            OktaMfaDataHelper.moduleData?.hostUrl?.let {
                                StringUtils.openWebPage(
                                    it + KEY_RESET_END_POINT,
                                    requireActivity()
                                )
                            }
                        }
                    }
                }
            })
    }

    open fun callApiAgain(requestKey: String) {

    }

    open fun callStartOver() {

    }

    open fun callTryDiffOption() {

    }

}
