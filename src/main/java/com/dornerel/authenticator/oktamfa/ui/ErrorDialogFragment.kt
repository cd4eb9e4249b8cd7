/*
 * Shows a full-screen dialog for sign-up and MFA errors, with texts chosen by the request key
 * given to newInstance. Button taps send a result back under that same key through
 * setFragmentResult. The bundle holds one action name, such as try_again or start_over, mapped to
 * true. On the locked-out key, the first button places a phone call instead, asking for CALL_PHONE
 * first when it is not granted. The back action closes the dialog without sending any result.
 */
package com.dornerel.authenticator.oktamfa.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.obdaria.core.analytics.audit.debug
import com.dornerel.authenticator.R
import com.dornerel.authenticator.util.StringUtils

/**
 * The number dialed from the locked-out dialog, both directly and after the permission is granted.
 */
private const val CONTACT_PHONE_NUMBER = "1-800-555-0100"

class ErrorDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "ErrorDialogFragment"
        const val SIGNUP_REQUEST_KEY_GENERIC = "signup_requestKey"
        const val SIGNUP_REQUEST_KEY_PASSWORD_FAILURE = "signup_requestKey_password_failure"
        const val SIGNUP_LOCKED_OUT = "signup_locked_out"
        const val SEND_CODE_VIA_EMAIL_REQUEST_KEY: String = "send_code_via_email_requestKey"
        const val OTP_REQUEST_KEY: String = "otp_requestKey"
        const val VERIFY_OTP_REQUEST_KEY: String = "verify_otp_requestKey"
        /**
         * Argument bundle keys; they are private, so only newInstance writes these values.
         */
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val KEY_TEXT_CTA2 = "KEY_TEXT_CTA2"
        private const val KEY_TEXT_DESC = "KEY_TEXT_DESC"

        /**
         * Result bundle keys; each result carries exactly one of them, set to true.
         */
        const val TRY_AGAIN:String = "try_again"
        const val START_OVER:String = "start_over"
        const val PASSWORD_RESET:String = "password_reset"
        const val CANCEL:String = "cancel"
        const val TRY_DIFFERENT:String = "try_different"

        /**
         * Example: newInstance(OTP_REQUEST_KEY, "Start over", null) shows the generic texts, and
         * tapping the second button posts start_over=true under "otp_requestKey". A null
         * requestKey makes setupView return early and keeps both result-posting methods silent.
         */
        fun newInstance(requestKey: String?, ctaSecondText: String, descText: String?):
            ErrorDialogFragment {
                val args = Bundle()
                args.putString(REQUEST_KEY, requestKey)
                args.putString(KEY_TEXT_CTA2, ctaSecondText)
                args.putString(KEY_TEXT_DESC, descText)
            val fragment = ErrorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Registered while the fragment is being created, as the result API requires
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A denied permission does nothing; a grant dials only while the fragment is
                // attached to an activity.
                activity?.let { it1 ->
                    StringUtils.makeCall(CONTACT_PHONE_NUMBER, it1)
                }
            }
        }

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        debug(TAG, "MFA-ErrorDialogFragment Loaded", true)
        return inflater.inflate(
            R.layout.and_auth_mfa_error_fragment, container, false
        )
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists, to stretch it over the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    private fun setupView(view: View) {
        // Without arguments or a request key, the views keep the layout's default texts.
        val arguments = arguments ?: return

        val requestKey = arguments.getString(REQUEST_KEY) ?: return
        when (requestKey) {
            SIGNUP_REQUEST_KEY_PASSWORD_FAILURE -> {
                val context = context ?: return
                view.findViewById<TextView>(R.id.textActionBarBack).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textTitle).apply {
                    text = context.getString(R.string.auth_reset_password_error_dialog)
                }
                view.findViewById<TextView>(R.id.textDesc).apply {
                    // KEY_TEXT_DESC is inserted into the format string; String.format renders a
                    // null value as the text "null".
                    text = String.format(
                        context.getString(R.string.auth_reset_password_error_dialog_desc),
                        arguments.getString(KEY_TEXT_DESC)
                    )
                }
                view.findViewById<TextView>(R.id.textDescDetail).apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.auth_reset_password_error_dialog_desc_detail)
                }
                view.findViewById<TextView>(R.id.textCTA1).apply {
                    text = context.getString(R.string.auth_reset_password_error_dialog_cta_1)
                    // Appending " button" makes screen readers announce the view as a button.
                    contentDescription = context.getString(
                        R.string.auth_reset_password_error_dialog_cta_1)+" button"
                }
                view.findViewById<TextView>(R.id.textCTA2).apply {
                    text = arguments.getString(KEY_TEXT_CTA2)
                    contentDescription = "${arguments.getString(KEY_TEXT_CTA2)} button"
                }
            }
            // Shares its title with the password-failure case but uses its own description, detail
            // and first-button texts.
            SIGNUP_LOCKED_OUT -> {
                val context = context ?: return
                view.findViewById<TextView>(R.id.textActionBarBack).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.textTitle).apply {
                    text = context.getString(R.string.auth_reset_password_error_dialog)
                }
                view.findViewById<TextView>(R.id.textDesc).apply {
                    text = String.format(
                        context.getString(R.string.auth_locked_out_error_dialog_desc),
                        arguments.getString(KEY_TEXT_DESC)
                    )
                }
                view.findViewById<TextView>(R.id.textDescDetail).apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.auth_locked_out_error_dialog_desc_detail)
                }
                view.findViewById<TextView>(R.id.textCTA1).apply {
                    text = context.getString(R.string.auth_locked_out_error_dialog_cta_1)
                    contentDescription = context.getString(
                        R.string.auth_locked_out_error_dialog_cta_1)+" button"
                }
                view.findViewById<TextView>(R.id.textCTA2).apply {
                    text = arguments.getString(KEY_TEXT_CTA2)
                    contentDescription = "${arguments.getString(KEY_TEXT_CTA2)} button"
                }
            }
            // These four keys share the generic apology texts; both the back action and the detail
            // line are hidden.
            SIGNUP_REQUEST_KEY_GENERIC,
            SEND_CODE_VIA_EMAIL_REQUEST_KEY,
            OTP_REQUEST_KEY,
            VERIFY_OTP_REQUEST_KEY -> {
                val context = context ?: return
                view.findViewById<TextView>(R.id.textActionBarBack).visibility = View.GONE
                view.findViewById<TextView>(R.id.textTitle).apply {
                    text = context.getString(R.string.auth_we_are_sorry)
                }
                view.findViewById<TextView>(R.id.textDesc).apply {
                    text = context.getString(R.string.auth_tech_difficulties)
                }
                view.findViewById<TextView>(R.id.textDescDetail).visibility = View.GONE
                view.findViewById<TextView>(R.id.textCTA1).apply {
                    text = context.getString(R.string.auth_try_again)
                    contentDescription = context.getString(R.string.auth_try_again)+" button"
                }

                view.findViewById<TextView>(R.id.textCTA2).apply {
                    text = arguments.getString(KEY_TEXT_CTA2)
                    contentDescription = "${arguments.getString(KEY_TEXT_CTA2)} button"
                }

                // Applied after the other texts, it gives the title a spoken "heading" suffix.
                view.findViewById<TextView>(R.id.textTitle).apply {
                    contentDescription = context.getString(R.string.auth_we_are_sorry)+" heading"
                }
            }
            else -> {
                // Any unlisted key lands here, not only empty ones. The views keep the layout
                // defaults, but listeners are still attached and post results under this key.
                debug(TAG, "MFA-ErrorDialogFragment REQUEST_KEY empty", false)
                return
            }
        }

    }

    private fun setupClickListeners(view: View) {
        // The request key is read again at tap time, not captured from setup.
        view.findViewById<TextView>(R.id.textCTA1).setOnClickListener {
            when (arguments?.getString(REQUEST_KEY)) {
                SIGNUP_LOCKED_OUT -> {
                    // Checking context first keeps requireContext() from throwing once the
                    // fragment is detached.
                    if (context != null && ContextCompat.checkSelfPermission(requireContext(),
                            android.Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.let { it1 -> StringUtils.makeCall(CONTACT_PHONE_NUMBER, it1) }
                    } else {
                        // The outcome arrives in callPermissionLauncher, which dials only if the
                        // permission is granted.
                        callPermissionLauncher.launch(
                            android.Manifest.permission.CALL_PHONE
                        )
                    }
                }
                else -> {
                    setTryAgain()
                }
            }
        }

        // The second button always posts a result and closes the dialog, whatever the key.
        view.findViewById<TextView>(R.id.textCTA2).setOnClickListener {
            setTryDiffOption()
        }

        // Closes without calling setFragmentResult, so the caller gets no result.
        view.findViewById<TextView>(R.id.textActionBarBack).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Example: key "otp_requestKey" posts try_again=true and then dismisses. The password-failure
     * key posts password_reset=true and leaves the dialog open. The locked-out key never reaches
     * this method from the first button.
     */
    private fun setTryAgain() {
        arguments?.getString(REQUEST_KEY)?.let {
            setFragmentResult(it, bundleOf(
                when(it){
                    SIGNUP_REQUEST_KEY_PASSWORD_FAILURE ->  PASSWORD_RESET
                    else -> TRY_AGAIN
                } to true))
            // the dialog stays open for a password reset request
            if (it != SIGNUP_REQUEST_KEY_PASSWORD_FAILURE){
                dialog?.dismiss()
            }
        }
    }

    /**
     * "send_code_via_email_requestKey" maps to try_different, and every other key maps to
     * start_over; the dialog always closes afterwards.
     */
    private fun setTryDiffOption() {
        arguments?.getString(REQUEST_KEY)?.let {
            setFragmentResult(it, bundleOf(
                when(it){
                    SEND_CODE_VIA_EMAIL_REQUEST_KEY ->  TRY_DIFFERENT
                    else -> START_OVER
                } to true))
            dialog?.dismiss()
        }
    }
}
