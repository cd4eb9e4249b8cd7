/*
 * Shows the screen confirming that a password reset email was sent. newInstance packs the config
 * and banner into arguments, onCreate reads them back, and onCreateView inflates the layout,
 * builds the view model from them and routes its back-to-sign-in event to the listener. The
 * listener also gets analytics and action bar settings when the view is created, when the fragment
 * is shown again after being hidden, and whenever the options menu is prepared. onCreate must fill
 * resetPasswordConfigData before onCreateView, because the view model factory reads it.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel

class PasswordResetSentFragment : Fragment() {

    companion object {
        private const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"
        private const val ARG_BANNER = "banner"
        private const val TAG = "PasswordResetSentFragment"

        @JvmStatic
        fun newInstance(
            banner: String,
            configData: ResetPasswordConfig,
            listener: ResetPasswordListener?
        ): PasswordResetSentFragment {
            val fragment = PasswordResetSentFragment()
            // A null listener leaves callBackListener uninitialized; onCreateView then skips its
            // analytics and action bar calls.
            if (listener != null) fragment.callBackListener = listener
            val argument = Bundle().apply {
                putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
                putString(ARG_BANNER, banner)
            }
            fragment.arguments = argument
            return fragment
        }
    }

    lateinit var binding: AndAuthPasswordResetSentFragmentBinding

    private lateinit var viewModel: ResetPasswordViewModel

    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    private var banner: String? = ""
    /**
     * Set only by newInstance, never restored from arguments, so a fragment re-created by the
     * system (rotation, process death) reaches onCreateView with this unset; onCreateView skips it,
     * but other accesses throw UninitializedPropertyAccessException.
     */
    private lateinit var callBackListener: ResetPasswordListener

    private fun setupData() {
        // Observing with viewLifecycleOwner ties the observer to the current view, so a view
        // rebuilt from the back stack does not stack duplicate observers. Each emission forwards
        // one back-to-sign-in click. Call this only after viewModel is assigned.
        viewModel.passwordResetSentClickLiveData
            .observe(viewLifecycleOwner, {
                if (callBackListener != null)
                    callBackListener.onBackToSignInClickListener()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables onPrepareOptionsMenu, which forwards the menu to the listener.
        setHasOptionsMenu(true)
        arguments?.let {
            // The !! throws if the arguments lack the config. Without any arguments the field
            // stays unset, and building the factory in onCreateView throws instead.
            resetPasswordConfigData =
                requireArguments().getParcelable(ARG_CONFIGURATION_SETTINGS)!!
            banner = arguments?.getString(ARG_BANNER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_password_reset_sent_fragment,
            container,
            false
        )

        // viewModel is assigned only while the fragment is attached to an activity, yet the
        // binding line below reads it unconditionally.
        activity?.let {
            val factory =
                ResetPasswordViewModel.Factory(it, banner, resetPasswordConfigData)
            // The view model is scoped to this fragment, so the factory runs only on first
            // creation. Later calls return the same instance across configuration changes.
            viewModel = ViewModelProvider(this, factory).get(ResetPasswordViewModel::class.java)
        }

        binding.resetPasswordViewModel = viewModel
        setupData()
        if (::callBackListener.isInitialized) {
            // The config picks the screen name: isPasswordMailSentAgain = true sends
            // "passwordemailsent-2", otherwise "passwordemailsent". Both send
            // "password-email-sent".
            callBackListener.callAnalytics(
                if (resetPasswordConfigData.isPasswordMailSentAgain)
                    "passwordemailsent-2"
                else
                    "passwordemailsent",
                "password-email-sent"
            )
            // No menu exists yet at this point; onPrepareOptionsMenu later passes the real one.
            callBackListener.setActionBarSettings(this, null)
        }
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing a hidden fragment does not run onCreateView again, so the title and action bar
        // are refreshed here instead.
        if (hidden.not()) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        callBackListener.setActionBarSettings(this, menu)
    }
}
