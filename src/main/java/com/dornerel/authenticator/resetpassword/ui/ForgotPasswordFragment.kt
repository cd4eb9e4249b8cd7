/*
 * Runs a forgot-password screen that takes an email address, shows the result of the reset
 * request, and turns some failures into inline errors with a tappable link. newInstance puts the
 * optional email and the config in the arguments bundle and keeps the listener in a field.
 * onCreateView reads the arguments back, builds ForgotPasswordViewModel through its Factory, binds
 * it to the layout and observes its LiveData streams. Each result either clears the email error
 * and notifies the listener, shows a service alert, or goes to onEmailError, which sets the error
 * text and may add a clickable span through formatErrorMessages. Listener calls from lifecycle
 * methods and the result observer are guarded with isInitialized.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import java.util.regex.Pattern

class ForgotPasswordFragment : AndAuthBaseFragment() {
    private lateinit var viewModel: ForgotPasswordViewModel
    lateinit var binding: AndAuthFragmentForgotPasswordBinding
    /**
     * Assigned only in newInstance, and only when that call gets a non-null listener.
     */
    private lateinit var callBackListener: ResetPasswordListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called, so the listener could not set up the
        // action bar with the menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Resize the layout when the soft keyboard is shown
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.and_auth_fragment_forgot_password,
                container,
                false
            )
        // Either value may be null. The email key is stored only when non-null. Without a config,
        // no view model is built and no observers are registered, but the inflated binding is
        // still returned.
        val email = arguments?.getString(ARG_EMAIL_ID)
        val config = arguments?.getParcelable<ResetPasswordConfig>(ARG_CONFIG_DATA)
        activity?.let { it1 ->
            config?.let { config ->
                viewModel =
                    ViewModelProvider(
                        this, ForgotPasswordViewModel.Factory(
                            it1,
                            email,
                            config
                        )
                    ).get(ForgotPasswordViewModel::class.java)

                binding.forgotPasswordViewModel = viewModel
                // With no email argument, an empty text is stored here.
                viewModel.email = email.orEmpty()
                //api success or failure state
                viewModel.forgotPasswordLiveData.observe(viewLifecycleOwner, Observer {
                    // Any emission, even a null one, closes the progress dialog that
                    // spinnerLiveData opened.
                    endProgressDialog()
                    it?.let {
                        // A result counts as success when errorCode is null and status is not
                        // FAILED. It clears the error state, but only status SUCCESS notifies the
                        // listener. For example, SUCCESS with a null code clears the error and
                        // calls onForgotPasswordSuccessListener, while any other non-FAILED status
                        // only clears the error.
                        if (it.errorCode == null && (it.status != DataWrapper.STATUS.FAILED)) {
                            viewModel.emailError = ""
                            viewModel.isEmailErrorShown = false
                            viewModel.isEmailValidated = true
                            if (this::callBackListener.isInitialized) {
                                if (it.status == DataWrapper.STATUS.SUCCESS) {
                                    callBackListener.onForgotPasswordSuccessListener()
                                }
                            }
                        } else if (it.errorCode == SERVICE_ERROR_500) {
                            // An errorCode of "500" shows a service-error alert instead of an
                            // inline error, and the email error fields keep their earlier values.
                            AndAuthBaseFragment().showAlertDialog(
                                it1,
                                it1.getString(R.string.service_error_title),
                                it1.getString(R.string.auth_500_error_alert)
                            )
                        } else {
                            // Every other case goes here, including a FAILED status with a null
                            // errorCode.
                            onEmailError(it.errorCode, it.message)
                        }
                    }
                })

                // The emitted value is ignored, so each emission opens the sending-email progress
                // dialog.
                viewModel.spinnerLiveData.observe(viewLifecycleOwner, Observer {
                    //progressBar spinner
                    startProgressDialog(getString(R.string.text_spinner_sending_email), context)
                })

                // The emitted value is ignored, so any emission shows the no-internet alert.
                viewModel.isNetworkAvailable.observe(viewLifecycleOwner, Observer {
                    AndAuthBaseFragment().showAlertDialog(
                        it1, it1.getString(R.string.auth_network_problem),
                        it1.getString(R.string.auth_no_internet_connection)
                    )
                })

                viewModel.localEmailError.observe(viewLifecycleOwner,  Observer {
                    // The error is announced again only while one is marked as shown.
                    if (viewModel.isEmailErrorShown) {
                        announceInlineError(binding.emailAddress.errorMessageView)
                    }
                })

            }
            // Requires callBackListener to be set through newInstance with a non-null listener. It
            // is checked with isInitialized here, as inside the result observer.
            if (this@ForgotPasswordFragment::callBackListener.isInitialized) {
                callBackListener.setActionBarSettings(this@ForgotPasswordFragment, null)
            }
        }
        if (this::callBackListener.isInitialized) {
            // This runs each time the view is created, even when no config was given.
            callBackListener.callAnalytics("passwordreset", "password-reset")
        }
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onCreateView does not run again on show or hide, so the title and action bar are set
        // again when the fragment becomes visible.
        if (hidden.not() && this::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this@ForgotPasswordFragment, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (this::callBackListener.isInitialized) {
            callBackListener.setActionBarSettings(this@ForgotPasswordFragment, menu)
        }
    }


    /**
     * The two known codes get a resource string with a link span. Any other non-null code uses
     * errorReason, or a fixed fallback text when that is null. With a null errorCode the message
     * stays as it was, but the error is still marked as shown and announced together with nextBtn.
     */
    private fun onEmailError(errorCode: String?, errorReason: String?) {
        errorCode?.let {
            if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
                val message = formatErrorMessages(
                    SpannableStringBuilder(getString(R.string.unregistered_email_error)),
                    errorCode
                )
                viewModel.emailError = message
            } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
                val message =
                    formatErrorMessages(
                        SpannableStringBuilder(getString(R.string.deactivated_email_error)),
                        errorCode
                    )
                viewModel.emailError = message
            } else {
                if (errorReason == null) {
                    viewModel.emailError = "Email address was not valid."
                } else {
                    viewModel.emailError = errorReason
                }
            }
            viewModel.isEmailErrorShown = true
            // emailStatus is set only when an error code is present.
            viewModel.emailStatus = true
        }

        viewModel.isEmailErrorShown = true
        this@ForgotPasswordFragment.announceInlineError(
            binding.emailAddress.errorMessageView,
            binding.nextBtn, true
        )
    }

    /**
     * Finds the first case-sensitive match of "here" in the message and, for the two known codes,
     * covers it with a ClickableSpan that calls the listener and a colour span. For example, in
     * "Tap here" the spans cover offsets 4 to 8. The same builder is changed in place and
     * returned. If there is no match, or the code is neither known code, it comes back without
     * spans.
     */
    private fun formatErrorMessages(
        errorMessage: SpannableStringBuilder,
        errorCode: String?
    ): SpannableStringBuilder {
        val mLinkMessage = "here"
        val stringBuilder = errorMessage.toString()
        // Needed so taps on a ClickableSpan reach onClick. It is set even when no span ends up
        // being added.
        binding.emailAddress.errorMessageView.movementMethod = LinkMovementMethod.getInstance()

        //handle navigation based on error code
        if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
            val matcher = Pattern.compile(mLinkMessage).matcher(stringBuilder)
            if (matcher.find()) {
                // Tapping the link routes an unregistered email to the listener's sign-up
                // handling.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callBackListener.onForgotPasswordUnRegisterUser()
                    }
                }
                errorMessage.setSpan(
                    clickSpan,
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textColor = ContextCompat.getColor(
                    context!!,
                    R.color.safeway_standard_red_2
                )
                errorMessage.setSpan(
                    ForegroundColorSpan(
                        textColor
                    ), matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
            val matcher = Pattern.compile(mLinkMessage).matcher(stringBuilder)
            if (matcher.find()) {
                // Tapping the link routes a deactivated account to the listener's deactivated-user
                // handling.
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callBackListener.onForgotPasswordDeActivatedUser()
                    }
                }

                errorMessage.setSpan(
                    clickSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val textColor = ContextCompat.getColor(
                    context!!,
                    R.color.safeway_standard_red_2
                )
                errorMessage.setSpan(
                    ForegroundColorSpan(
                        textColor
                    ), matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }
        }
        return errorMessage
    }


    companion object {
        private const val TAG = "ForgotPasswordFragment"
        private const val ARG_CONFIG_DATA = "config_data"
        private const val ARG_EMAIL_ID = "email_id"
        private const val FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE = "CSMS0045"
        private const val FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE = "CSMS0048"
        /**
         * Error codes arrive as strings, so the status is compared as the text "500".
         */
        private const val SERVICE_ERROR_500 = "500"

        /**
         * The listener is kept in a field, not in the bundle, so a fragment rebuilt from its
         * arguments alone has no listener and skips the guarded calls.
         */
        @JvmStatic
        fun newInstance(
            email: String? = null,
            configData: ResetPasswordConfig,
            mCallBackListener: ResetPasswordListener?
        ): ForgotPasswordFragment =
            ForgotPasswordFragment().apply {
                mCallBackListener?.let {
                    this.callBackListener = it
                }
                val args = Bundle()
                args.putParcelable(ARG_CONFIG_DATA, configData)
                // Leaving the key out makes getString return null in onCreateView, and the view
                // model's email then becomes empty text.
                if (email != null) {
                    args.putString(ARG_EMAIL_ID, email)
                }
                arguments = args
            }
    }

}
