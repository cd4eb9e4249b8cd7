/*
 * Shows the screen for an email that is already in use. onCreateView builds the view model through
 * a factory given the context and a new repository, then inflates the data-bound layout. initViews
 * hands this fragment and the view model to the binding, so layout expressions can reach their
 * public members. It also copies the "email-id" argument into the view model. onBackBtnClicked and
 * sendAccessibilityEvent are public, so the layout can call them.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.EmailAlreadyInUseFragmentBinding
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.authenticator.util.OktaMfaBaseFragment

class EmailAlreadyInUseFragment : OktaMfaBaseFragment() {

    private var callBackListener: MfaAuthCallbacks? = null
    private lateinit var binding: EmailAlreadyInUseFragmentBinding
    private lateinit var alreadyInUseViewModel: EmailAlreadyInUseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The window resizes rather than pans when the keyboard opens, so the layout shrinks to
        // fit above it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The factory below calls requireContext(), which throws when the fragment is detached, so
        // the method returns no view instead.
        if(context == null) return null
        val factory = EmailAlreadyInUseViewModel.Factory(
            requireContext(),
            OktaMfaRepository()
        )
        // Scoped to this fragment, so the factory only runs when no instance exists yet; a
        // recreated view reuses the same view model.
        alreadyInUseViewModel =
            ViewModelProvider(this, factory)[EmailAlreadyInUseViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater, R.layout.email_already_in_use_fragment, container, false
        )

        // Must follow both assignments above, since initViews reads the lateinit binding and view
        // model.
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = alreadyInUseViewModel
        // Null when the fragment has no arguments or the key is absent.
        alreadyInUseViewModel.emailId = arguments?.getString("email-id")
    }

    fun onBackBtnClicked() {
        // Pops the parent manager's top back stack entry; the pop runs asynchronously.
        parentFragmentManager.apply {
            popBackStack()
        }
    }

    /**
     * Only acts when isAccessibilityEnabled() is true; it sends the view model's error-page text
     * as an announcement for screen readers.
     */
    fun sendAccessibilityEvent() {
        if (isAccessibilityEnabled()) {
            val a11yEvent = AccessibilityEvent.obtain()
            a11yEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            a11yEvent.text.add(
                alreadyInUseViewModel.adaEmailExistErrorPageLoad()
            )
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .sendAccessibilityEvent(a11yEvent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): EmailAlreadyInUseFragment {
            return EmailAlreadyInUseFragment()
        }
    }
}
