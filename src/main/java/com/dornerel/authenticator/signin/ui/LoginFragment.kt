/*
 * Drives the sign-in screen: onCreateView reads the configuration from the arguments, gets a
 * fragment-scoped SignInViewModel through its Factory, binds fragment, view model and callback
 * into the layout and observes the view model's sign-in LiveData. Each result goes to
 * SignInActions as success, password expiry or failure, and a failure also shows its message. The
 * lateinit fields are set in onCreateView, so the other methods rely on it having run first.
 */
package com.dornerel.authenticator.signin.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBinding
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Sign-in screen; must be created through newInstance, which hands the configuration in through
 * the arguments and the callback directly. A screen the system recreates reads the configuration
 * back and reports to its host activity, which must then implement SignInActions.
 */
open class LoginFragment : Fragment() {
    lateinit var vm: SignInViewModel
    lateinit var binding: AndAuthSigninFragmentBinding
    protected lateinit var signInConfiguration: SignInConfiguration
    protected lateinit var signInCallback: SignInActions
    lateinit var liveData: LiveData<DataWrapper<OktaAccessToken>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        signInConfiguration = requireArguments().getSerializable(SIGN_IN_CONFIGURATION) as SignInConfiguration
        // A callback passed to newInstance is kept; after the system recreates the fragment the
        // field is unset and the host activity is cast instead.
        if (!::signInCallback.isInitialized) signInCallback = requireActivity() as SignInActions
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_signin_fragment, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.applicationContext?.let {
            // Scoping to this fragment keeps the same view model across configuration changes, and
            // with it the same LiveData and typed fields.
            vm = ViewModelProviders.of(this, SignInViewModel.Factory(it, signInConfiguration)).get(
                SignInViewModel::class.java)
            liveData = vm.signInLiveData
            // Observing with the view lifecycle drops this observer when the view is destroyed, so
            // a new view does not add a second one.
            liveData.observe(viewLifecycleOwner, Observer { response ->
                if (response.data != null) {
                    // The progress bar stays on here; onPostLoginCompleted is what hides it
                    // afterwards.
                    signInCallback.onLoginSuccess(response.data!!, vm.username, vm.password)
                } else {
                    vm.isProgressBarShown = false
                    // A failure whose message equals the password-expired status goes to the host
                    // with the credentials instead of being shown as an error.
                    if (response?.message != null && response?.message.equals(OktaStatusMessages.PASSWORD_EXPIRED.status)) {
                        signInCallback.onPasswordExpired(vm.username, vm.password)
                    } else {
                        // The host always gets a string, empty when no message came, but the shown
                        // error changes only for a non-null message.
                        signInCallback.onLoginFailed(response.message ?: "")
                        onLoginFailure(response.message)
                        // After 500 ms, focus and a focused accessibility event move to the server
                        // error view so screen readers reach the error.
                        Handler().postDelayed({
                            binding.textViewServerError.requestFocus()
                            binding.textViewServerError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }, 500)
                    }
                }
            })
        }
        vm.isFromInsideMessageShown = signInConfiguration.isFromInside
        binding.fragment = this
        binding.vm = vm
        binding.signinActions = signInCallback
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        CoreUIUtils.getCurrentDialog()?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen signs in again while the
        // configuration holds both values.
        if (!signInConfiguration.email.isNullOrBlank() && !signInConfiguration.password.isNullOrBlank()) {
            vm.signIn()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        signInCallback.onLoginFragmentPrepareOptions()
    }

    fun onLoginFailure(message: String?) {
        message?.let {
            vm.signInError = message
        }
    }

    fun onLoginClick() {
        context?.let { context ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                vm.signIn()
            } else {
                // Any open shared dialog is replaced, and the new one is registered with
                // CoreUIUtils so onPause can dismiss it.
                CoreUIUtils.getCurrentDialog()?.dismiss()
                CoreUIUtils.setCurrentDialog(AlertDialog.Builder(context).create())
                CoreUIUtils.getCurrentDialog()?.apply {
                    setTitle(getString(R.string.auth_network_problem))
                    setMessage(getString(R.string.auth_no_internet_connection))
                    setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getString(android.R.string.ok)
                    ) { d, _ ->
                        d.dismiss()
                    }
                    show()
                }
            }
        }
    }

    fun onEmailFocusChange(view: View, hasFocus: Boolean){
        // Leaving the field validates the username and restores its hint; a focused field shows no
        // hint.
        vm.emailHintEnabled = hasFocus
        if(!hasFocus) {
            vm.showUsernameError()
            vm.emailHint = resources.getString(R.string.auth_hint_enter_email)
        } else {
            vm.emailHint = ""
        }
    }

    fun onPasswordFocusChange(view: View, hasFocus: Boolean){
        vm.passwordHintEnabled = hasFocus
        if(!hasFocus) {
            vm.showPasswordError()
            vm.passwordHint = resources.getString(R.string.auth_hint_enter_password)
        } else {
            vm.passwordHint = ""
        }
    }

    fun onPostLoginCompleted() {
        vm.isProgressBarShown = false
        vm.signInError = ""
    }

    companion object {
        private const val SIGN_IN_CONFIGURATION = "sign_in_configuration"

        @JvmStatic
        fun newInstance(settings: SignInConfiguration, callback: SignInActions): LoginFragment {
            val fragment = LoginFragment()
            // Only the configuration goes into the arguments bundle and survives recreation; the
            // callback lives just in the field.
            fragment.arguments = bundleOf(SIGN_IN_CONFIGURATION to settings)
            fragment.signInCallback = callback
            return fragment
        }
    }
}
