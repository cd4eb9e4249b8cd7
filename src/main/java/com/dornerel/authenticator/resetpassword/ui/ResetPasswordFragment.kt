/*
 * Runs the reset-password screen. It reads a ResetPasswordConfig from its arguments, builds a
 * ResetPasswordViewModel bound into the layout, and observes the view model's LiveData to show
 * progress dialogs, alerts and inline errors. A successful reset is either reported to the
 * ResetPasswordListener or, when autoSignIn is set, followed by a sign-in whose outcome is
 * reported instead. callBackListener must be assigned before onCreateView, because that method and
 * the visibility and menu callbacks call it directly.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.model.ResetPasswordResponse
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

class ResetPasswordFragment : AndAuthBaseFragment()
{
    companion object
    {
        // Stores the config under ARG_CONFIGURATION_SETTINGS for onCreate to read back; a null
        // listener leaves callBackListener unassigned.
        @JvmStatic
        fun newInstance(configData: ResetPasswordConfig, listener: ResetPasswordListener?): ResetPasswordFragment
        {
            val fragment = ResetPasswordFragment()
            if (listener != null)
            {
                fragment.callBackListener = listener
            }
            val args = Bundle()
            args.putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
            fragment.arguments = args
            return fragment
        }

        const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"
        // setupData compares DataWrapper.errorCode against these codes to choose which failure
        // path runs.
        private const val RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE = "CSMS0040"
        private const val SAME_NEW_AND_OLD_RESET_PASSWORD_ERROR_CODE = "CSMS0042"
        private const val SERVICE_ERROR_500 = "500"
        private const val TAG = "ResetPasswordFragment"
    }

    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    private lateinit var viewModel: ResetPasswordViewModel
    lateinit var binding: AndAuthResetPasswordFragmentBinding

    lateinit var callBackListener: ResetPasswordListener

    private var banner: String = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Enables onPrepareOptionsMenu, which hands the menu to the listener.
        setHasOptionsMenu(true)
        arguments?.let { bundle ->
            resetPasswordConfigData = bundle.getParcelable<Parcelable>(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Lets the window layout resize when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_reset_password_fragment,
            container,
            false
        )

        // The view model is scoped to this fragment and built by a factory that receives the
        // activity, banner and config.
        activity?.let {
            val factory = ResetPasswordViewModel.Factory(it, banner, resetPasswordConfigData)
            viewModel = ViewModelProvider(this, factory).get(ResetPasswordViewModel::class.java)
        }
        binding.resetPasswordViewModel = viewModel
        // Observers are attached only after binding is assigned, because their callbacks reach
        // into binding views.
        setupData()

        callBackListener.setActionBarSettings(this, null)
        return binding.root
    }
    private fun setupData()
    {
        // Every emission first dismisses the progress dialog opened by spinnerLiveData. It then
        // ignores null values and does nothing while callBackListener is uninitialized.
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner, { dataWrapper ->

            endProgressDialog()

            if (dataWrapper == null)
            {
                return@observe
            }
            if (this::callBackListener.isInitialized)
            {
                // Success means no error code and a status other than FAILED. For example, SUCCESS
                // with a null errorCode passes, while a null code with FAILED status falls through
                // to the inline-error branch.
                if (dataWrapper.errorCode == null && dataWrapper.status != DataWrapper.STATUS.FAILED)
                {
                    if (resetPasswordConfigData.autoSignIn)
                    {
                        startProgressDialog(getString(R.string.signing_in), context)

                        // A response without a login gives an empty user name for the sign-in.
                        val userName = (dataWrapper.data as ResetPasswordResponse?)?.login ?: ""
                        val userCredentials = UserCredentials(userName, viewModel.password)

                        // Drops this lifecycle's earlier tokenLiveData observers before the
                        // sign-in starts.
                        viewModel.tokenLiveData.removeObservers(viewLifecycleOwner)

                        viewModel.postResetPasswordSignIn(userCredentials)
                            .observe(viewLifecycleOwner, { signInWrapper ->

                                endProgressDialog()
                                context?.let { context ->
                                    CoreUIUtils.hideKeyboard(context, view)
                                }

                                val success = (signInWrapper.status == DataWrapper.STATUS.SUCCESS)

                                // The login comes from the reset password response, not from the sign-in result
                                val userName = (dataWrapper.data as ResetPasswordResponse?)?.login ?: ""

                                // Only SUCCESS with non-null data counts as signed in. Any other
                                // status, or SUCCESS without data, reports failure with the
                                // wrapper message or an empty string.
                                if (success && signInWrapper.data != null) {
                                        callBackListener.onPostResetPasswordSignInSuccess(
                                            signInWrapper.data as OktaAccessToken,
                                            userName,
                                            viewModel.password
                                        )
                                }
                                else
                                {
                                    callBackListener.onPostResetPasswordSignInFail(
                                        userName,
                                        signInWrapper.message ?: ""
                                    )
                                }
                            })
                    }
                    else
                    {
                        // Without auto sign-in, the nullable login and the entered password go
                        // straight to the listener.
                        callBackListener.onResetPasswordSuccessListener(
                            (dataWrapper.data as ResetPasswordResponse?)?.login,
                            viewModel.password
                        )
                    }

                    // Returns here so that the error handling below runs only for failures.
                    return@observe
                }

                // equals on the nullable code returns false for null, so a null code skips this
                // branch.
                if (dataWrapper.errorCode.equals(RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE))
                {
                    callBackListener.onResetPasswordFailureListener(dataWrapper.message)
                } else if (dataWrapper.errorCode == SERVICE_ERROR_500)
                {
                    context?.run {
                        // A new AndAuthBaseFragment is created only to call showAlertDialog with
                        // this context.
                        val baseFragment = AndAuthBaseFragment()
                        baseFragment.showAlertDialog(
                            this, getString(R.string.service_error_title),
                            getString(R.string.auth_500_error_alert)
                        )
                    }
                } else
                {
                    // Any other failure becomes an inline password error. The message is stored,
                    // the error is shown and validation is cleared, and then the error view is
                    // announced for accessibility.
                    viewModel.passwordError = dataWrapper.message.toString()
                    viewModel.isPasswordErrorShown = true
                    viewModel.isPasswordValidated = false
                    announceInlineError(binding.passwordEditText.errorMessageView)
                }
            }
        })

        // Each emission opens the progress dialog that the result observer later dismisses.
        viewModel.spinnerLiveData.observe(viewLifecycleOwner, {
            startProgressDialog(getString(R.string.text_spinner_resetting_password), context)
        })

        // The alert appears on every emission, whatever value is emitted.
        viewModel.isNetworkAvailable.observe(viewLifecycleOwner, {

            context?.run {
                val baseFragment = AndAuthBaseFragment()
                baseFragment.showAlertDialog(
                    this, getString(R.string.auth_network_problem),
                    getString(R.string.auth_no_internet_connection)
                )
            }
        })


       viewModel.localInlineError.observe(viewLifecycleOwner,{
           // Re-announces a locally raised inline error, but only while the password error is
           // shown.
           if (viewModel.isPasswordErrorShown)
           {
               announceInlineError(binding.passwordEditText.errorMessageView)
           }
       })

    }

    override fun onHiddenChanged(hidden: Boolean)
    {
        super.onHiddenChanged(hidden)

        // When the fragment becomes visible again, the listener restores the title and action bar.
        if (!hidden)
        {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu)
    {
        super.onPrepareOptionsMenu(menu)
        callBackListener.setActionBarSettings(this, menu)
    }

    override fun onResume()
    {
        super.onResume()
        // Moving focus to the root and announcing the title tells screen readers which screen is
        // active on each resume.
        val root = binding.root
        root.requestFocus()
        root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        root.announceForAccessibility(getString(R.string.reset_password_title))
    }
}
