/*
 * Runs the sign-up screen: the fragment inflates a data-bound layout, ties it to a
 * RegistrationViewModel built from the RegistrationSettings in its arguments, and the layout calls
 * its public handlers for focus changes, keyboard actions and button taps. Field checks and error
 * flags live in the view model; the handlers read those flags and, when an error is shown, post a
 * focus request to that field's error text so screen readers land on it. Email and phone
 * availability answers arrive through two LiveData observers that turn server results or error
 * codes into span-formatted messages. Registration runs behind a progress dialog and ends either
 * in an automatic sign-in or in a callback to the host, with failures shown in the shared dialog
 * held by CoreUIUtils.
 */
package com.dornerel.authenticator.registration.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBinding
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.CoreUIUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Must be created through newInstance, or recreated by the system with its arguments kept, because
 * onCreateView reads the settings with requireArguments and casts them.
 */
class RegistrationFragment : Fragment() {

    /**
     * Created in onCreateView; every handler and observer reads and writes form state through it,
     * so none of them may run before the view exists.
     */
    private lateinit var vm: RegistrationViewModel
    /**
     * The layout receives this fragment and vm as binding variables, which is how its event
     * attributes reach the public handlers below.
     */
    lateinit var binding: AndAuthRegistrationFragmentBinding
    private lateinit var registrationSettings: RegistrationSettings

    private var phoneTextWatcher: TextWatcher? = null
    var backFragmentTag = ""
    /**
     * Host callbacks for registration results, set by newInstance or taken from the activity in
     * onCreateView.
     */
    internal lateinit var registrationCallback: RegistrationActions
    internal lateinit var registrationAnalyticsActions: RegistrationAnalyticsActions
    lateinit var analyticsData: List<Pair<String, String>>
    /**
     * The one progress dialog: startProgressDialog creates it on first use and endProgressDialog
     * dismisses and clears it.
     */
    var dialog: ProgressDialog? = null
    lateinit var firstName: FormEditText
    lateinit var lastName: FormEditText

    companion object {
        /**
         * Analytics action keys: REGISTRATION2 is sent with email and phone validation errors,
         * REGISTRATION4 with the message of a failed registration.
         */
        const val REGISTRATION2 = "REGISTRATION2"
        const val REGISTRATION4 = "REGISTRATION4"
        /**
         * Opened by onTermsClicked and onPrivacyClicked through openWebPage.
         */
        const val URL_PRIVACY_POLICY =
            "https://www.retailer.example/about-us/our-policies/privacy-policy.html"
        const val URL_TERMS_AND_CONDITIONS =
            "https://www.retailer.example/about-us/our-policies/terms-of-use.html"
        const val TAG = "RegistrationFragment"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        /**
         * Argument key under which newInstance stores the settings and onCreateView reads them
         * back as a Serializable.
         */
        private const val SETTINGS = "registration_settings"

        @JvmStatic
        fun newInstance(
            comeFrom: String,
            regSettings: RegistrationSettings,
            callback: RegistrationActions,
            analyticsActions: RegistrationAnalyticsActions
        ): RegistrationFragment {
            // The settings go in the arguments, which a fragment the system recreates keeps; the
            // callbacks are assigned directly, and a recreated fragment takes its host activity
            // for them instead, which must then implement both.
            return RegistrationFragment().apply {
                arguments = bundleOf(SETTINGS to regSettings)
                registrationCallback = callback
                registrationAnalyticsActions = analyticsActions
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onPrepareOptionsMenu to be called at all, which is where the host's menu
        // items are removed.
        setHasOptionsMenu(true)
        // Throws if the fragment has no arguments; the cast fails if the entry is missing or of
        // another type.
        registrationSettings = requireArguments().getSerializable(SETTINGS) as RegistrationSettings
        // The cast throws ClassCastException when the host activity does not implement the
        // interface.
        if (!::registrationCallback.isInitialized) registrationCallback = requireActivity() as RegistrationActions
        if (!::registrationAnalyticsActions.isInitialized) registrationAnalyticsActions = requireActivity() as RegistrationAnalyticsActions
        binding =
            DataBindingUtil.inflate(inflater, R.layout.and_auth_registration_fragment, container, false)
        // The factory hands the context and settings to the view model; ViewModelProviders returns
        // the same instance for this fragment across configuration changes, so entered values
        // survive a rotation.
        vm = ViewModelProviders.of(
            this,
            RegistrationViewModel.Factory(context!!, registrationSettings)
        ).get(
            RegistrationViewModel::class.java
        )

        binding.apply {
            fragment = this@RegistrationFragment
            viewmodel = vm
            // Adds the underline flag to the existing paint flags with a bitwise or, keeping any
            // flags already set on the two buttons.
            regContent.buttonTerms.paintFlags =
                regContent.buttonTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            regContent.buttonPrivacy.paintFlags =
                regContent.buttonPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // Observed with the view lifecycle, so results stop arriving once the view is destroyed;
        // both observer fields already exist here because property initializers run when the
        // fragment is constructed.
        vm.validatePhoneLiveData.observe(viewLifecycleOwner, mPhoneValidateObserver)
        vm.validateEmailLiveData.observe(viewLifecycleOwner, mEmailValidateObserver)


        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Clearing after super removes every item the host activity put in the menu, so this
        // screen shows none.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // On each resume the root takes focus and announces the sign-up title so screen-reader
        // users hear which screen is showing.
        binding.root.run {
            requestFocus()
            sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
            announceForAccessibility(getString(R.string.signup_button))
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses whichever shared dialog was last set in CoreUIUtils, such as the network or
        // server error dialog, so it does not outlive the screen.
        CoreUIUtils.getCurrentDialog()?.dismiss()
    }

    /**
     * Checks the email locally when the field loses focus and moves
     * accessibility focus to its error message if one is shown.
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        // Runs only on focus loss; the local check sets isEmailErrorShown, which the branch below
        // reads.
        if (!hasFocus) {
            vm.checkLocalEmailErrors()
            if (vm.isEmailErrorShown) {
                binding.regContent.tvEmailAddress.errorMessageView.run {
                    // Posting to the view's handler runs the focus request after the current focus
                    // change has finished.
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }

            } else {
                vm.isEmailErrorShown = false
            }

        }
    }

    /**
     * Moves accessibility focus to the first name error when the field loses focus.
     */
    fun onFirstNameFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // No check runs here; the flag holds the result of the last check, such as the one in
            // onFirstNameEditorAction.
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }

            }
        }
    }

    /**
     * Checks the first name on the "next" action; keeps the focus here if it has an error.
     */
    fun onFirstNameEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the action, so focus stays in the first name field while its
        // error shows; returning false lets the keyboard move to the next field.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkFirstNameErrors()
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Moves accessibility focus to the last name error when the field loses focus.
     */
    fun onLastNameFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    /**
     * Keeps the focus on the last name on the "next" action if it has an error.
     */
    fun onLastNameEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Unlike the first name, no check runs here, so the outcome depends on the flag left
            // by an earlier check.
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Moves accessibility focus to the phone error when the field loses focus.
     */
    fun onPhoneFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The phone error flag is set to true by the phone observer and onNWPhoneError once
            // the server answers.
            if (vm.isPhoneErrorShown) {
                binding.regContent.tvPhoneNumOrCC.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }

            }
        }
    }

    /**
     * Checks the password when the field loses focus and moves
     * accessibility focus to its error message if one is shown.
     */
    fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The check runs before the flag is read, so the flag reflects the password as it
            // stands when focus leaves.
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {
                binding.regContent.tvPassword.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }
            } else {
                vm.isPasswordErrorShown = false
            }
        }

    }

    /**
     * Checks the password on the "next" action; keeps the focus here if it has an error.
     */
    fun onPasswordEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {
                binding.regContent.tvPassword.errorMessageView.run {
                    handler.post {
                        requestFocus()
                        sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                    }
                }

                return true
            }
        }
        return false
    }

    /**
     * Registers the user, or shows a network problem dialog when offline.
     */
    fun onRegistrationClicked() {
        // Does nothing when the fragment is detached and has no context.
        context?.let {
            if (!NetworkUtils.isNetworkAvailable(it)) {
                // The dialog being replaced is dismissed first, so it does not stay on screen
                // beneath the new one.
                CoreUIUtils.getCurrentDialog()?.dismiss()
                CoreUIUtils.setCurrentDialog(AlertDialog.Builder(context!!).create())
                CoreUIUtils.getCurrentDialog()?.setTitle(getString(R.string.auth_network_problem))
                CoreUIUtils.getCurrentDialog()?.setMessage(getString(R.string.auth_no_internet_connection))
                CoreUIUtils.getCurrentDialog()?.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(android.R.string.ok)
                ) { dialog, _ -> dialog.dismiss() }
                CoreUIUtils.getCurrentDialog()?.show()
            } else {
                // With auto sign-in enabled the dialog stays up through the sign-in too;
                // onRegistrationSuccess closes it when that result arrives.
                startProgressDialog("Please wait....", context)
                // The returned LiveData is observed with the fragment itself as lifecycle owner,
                // and a null result is ignored.
                vm.register().observe(this, Observer { result ->
                    result?.let { wrapper ->
                        if (!registrationSettings.autoSignIn) {
                            endProgressDialog()
                        }
                        // Success needs both a null error code and a status other than FAILED; a
                        // wrapper with status SUCCESS but an error code set counts as a failure.
                        if (wrapper.errorCode == null && wrapper.status != DataWrapper.STATUS.FAILED) {
                            // success
                            onRegistrationSuccess()
                        } else {
                            "registration failed with error${wrapper.message}"
                            // onRegistrationFailure does nothing on a null message, but the
                            // progress dialog is still closed on the next line.
                            onRegistrationFailure(wrapper.message)
                            endProgressDialog()
                        }
                    }
                })
            }
        }
    }

    /**
     * Signs in right after registration when auto sign-in is enabled,
     * otherwise hands the credentials back to the caller.
     */
    private fun onRegistrationSuccess() {
        // With auto sign-in the progress dialog from onRegistrationClicked is still showing and is
        // closed when the sign-in result arrives.
        if (registrationSettings.autoSignIn) {
            val credentials = UserCredentials(vm.email, vm.password)
            // Only observers registered with this view's lifecycle owner are removed.
            vm.tokenLiveData.removeObservers(viewLifecycleOwner)
            vm.postRegistrationSignIn(credentials)
                .observe(viewLifecycleOwner, {
                    endProgressDialog()
                    // A SUCCESS status with null data counts as a failed sign-in; the host
                    // receives the email and password in both branches.
                    if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
                        registrationCallback.onPostRegistrationSignInSuccess(
                            it.data as OktaAccessToken,
                            vm.email,
                            vm.password
                        )
                    } else {
                        registrationCallback.onPostRegistrationSignInFail(
                            vm.email,
                            vm.password
                        )
                    }
                })
        } else {
            val intent = Intent()
            intent.putExtra(EMAIL, vm.email)
            intent.putExtra(PASSWORD, vm.password)
            // Without auto sign-in, the host gets the credentials and this fragment is popped off
            // its fragment manager's back stack.
            registrationCallback.onRegistrationSuccess(vm.email, vm.password)
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Tracks the registration error and shows it in a server error dialog.
     */
    private fun onRegistrationFailure(message: String?) {
        // A null message skips both tracking and the dialog, so no error is shown; an empty
        // message shows the service-problem text instead.
        message?.let {
            // report the error message to analytics
            registrationAnalyticsActions.trackRegistrationAction(
                REGISTRATION4,
                it
            )
            // Scrolls the form back to its top before the error dialog appears.
            binding.regContent.scrollMain.scrollTo(0, 0)
            CoreUIUtils.getCurrentDialog()?.dismiss()
            CoreUIUtils.setCurrentDialog(AlertDialog.Builder(context!!).create())
            CoreUIUtils.getCurrentDialog()?.setTitle("Server Error")
            CoreUIUtils.getCurrentDialog()?.setMessage(if (it.isEmpty()) getString(R.string.auth_service_problem_text) else "$it")
            CoreUIUtils.getCurrentDialog()?.setButton(
                DialogInterface.BUTTON_POSITIVE,
                "OK"
            ) { dialog, _ -> dialog.dismiss() }
            CoreUIUtils.getCurrentDialog()?.show()
        }
    }

    /**
     * Opens the terms of use page.
     */
    fun onTermsClicked() {
        openWebPage(URL_TERMS_AND_CONDITIONS)
    }

    /**
     * Opens the privacy policy page.
     */
    fun onPrivacyClicked() {
        openWebPage(URL_PRIVACY_POLICY)

    }

    /**
     * opens url
     */
    private fun openWebPage(str: String) {
        // If no installed app can handle the view intent, the tap does nothing rather than
        // throwing ActivityNotFoundException.
        val uri = Uri.parse(str)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (activity != null) {
            val packageManager = activity!!.packageManager
            if (packageManager != null) {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Makes the first "sign in" text and the first contact phone number
     * in an error message clickable and highlighted.
     */
    private fun formatErrorMessages(errorMessage: SpannableStringBuilder): SpannableStringBuilder {
        // Spans are set on the builder passed in, which is also returned; match offsets come from
        // this string copy, so they line up because both hold the same text.
        val errorMsg = errorMessage.toString()
        // Matches sign in, signin, sign into or signinto in any case, and only the first match is
        // linked; in Please sign in to continue the span covers sign in.
        val signInPattern = Pattern.compile("sign[ ]?(into|in)", Pattern.CASE_INSENSITIVE)
        // Link movement on both error views lets the clickable spans respond to taps; without it
        // onClick would not fire.
        binding.regContent.tvPhoneNumOrCC.errorMessageView.movementMethod =
            LinkMovementMethod.getInstance()
        binding.regContent.tvEmailAddress.errorMessageView.movementMethod =
            LinkMovementMethod.getInstance()

        val matcher = signInPattern.matcher(errorMsg)
        if (matcher.find()) {

            val signInCall = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the sign-in words tells the host and leaves the registration screen.
                    registrationCallback.onRegistrationErrorSignInClicked()
                    fragmentManager?.popBackStack()
                }
            }

            val start = matcher.start()
            val end = matcher.end()

            errorMessage.setSpan(signInCall, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            errorMessage.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.safeway_standard_red_2
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // make phone number clickable
        val phonePattern = Pattern.compile("\\d–\\d{1,3}–\\d{1,3}–\\d{1,4}")
        // The pattern needs en dashes, not hyphens, between four digit groups of 1, 1 to 3, 1 to 3
        // and 1 to 4 digits, so a number written with plain hyphens is not linked.
        val phoneNoMatcher = phonePattern.matcher(errorMsg)

        if (phoneNoMatcher.find()) {

            val phoneNumberCall = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    // The number dialed comes from the contact_number string resource, not from
                    // the matched text; ACTION_DIAL opens the dialer without placing a call.
                    dialIntent.setData(Uri.parse(getString(R.string.contact_number)))
                    if (activity != null) {
                        val packageManager = activity!!.packageManager
                        if (packageManager != null) {
                            if (dialIntent.resolveActivity(packageManager) != null) {
                                startActivity(dialIntent)
                            }
                        }
                    }
                }
            }

            val start = phoneNoMatcher.start()
            val end = phoneNoMatcher.end()
            errorMessage.setSpan(phoneNumberCall, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            errorMessage.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context!!,
                        R.color.safeway_standard_red_2
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return errorMessage
    }

    /**
     * setSpaceFilter
     * Rejects input that contains no word characters
     */
    private fun setSpaceFilter(text: EditText) {
        val noSpaceCharFilter: InputFilter = object : InputFilter {
            override fun filter(
                source: CharSequence, sourceStart: Int, sourceEnd: Int, dest: Spanned,
                destStart: Int, destEnd: Int,
            ): CharSequence? {
                // Empty input, as on a deletion, is accepted unchanged.
                if (source == "") {
                    return source
                }
                // Input is kept if it holds at least one word character (letter, digit or
                // underscore); a typed space alone is replaced with nothing and announced, while
                // pasted text a b is kept whole, space included.
                val matcher: Matcher =
                    Pattern.compile("[\\w]+").matcher(source.toString())
                if (!matcher.find()) {
                    //Return no value so that the character is removed
                    //Accessibility framework
                    sendAccessibilityMessage(getString(R.string.reg1_invalid_char))
                    return ""
                }
                return source
            }
        }
        // Assigning replaces any filters the EditText already had, such as a length limit set in
        // the layout.
        text.filters = arrayOf<InputFilter>(noSpaceCharFilter)
    }

    /**
     * Whether accessibility with touch exploration is turned on
     */
    private fun isAccessibilityEnabled(): Boolean {
        // Needs an attached activity; with none the cast to a non-null AccessibilityManager fails.
        val accessibilityManager =
            activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Both must hold: an enabled service without touch exploration returns false.
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    /**
     * uses accessibility event
     */
    private fun sendAccessibilityMessage(str: String) {
        // Needs an attached activity; the !! on the next line throws when no manager was obtained.
        val accessibilityManager =
            activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager!!.isEnabled) {
            // Sent as TYPE_ANNOUNCEMENT, so the text is spoken without moving focus; nothing is
            // sent while accessibility is off.
            val obtain = AccessibilityEvent.obtain()
            obtain.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            obtain.packageName = activity?.packageName
            obtain.text.add(str)
            accessibilityManager.sendAccessibilityEvent(obtain)
        }
    }

    /**
     * requires context and view and closes UI Keyboard
     */
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was shown; the window token of any view in the
        // window will do.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Answers are matched to the current input: the observer acts only when dataWrapper.id equals
     * vm.phone with formatting stripped, so with vm.phone (555) 123-4567 only an answer with id
     * 5551234567 is used and one for an earlier number is ignored.
     */
    private val mPhoneValidateObserver =
        Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse>> { dataWrapper ->
            if (vm.getUnformattedPhoneNumber(vm.phone) == dataWrapper.id) {
                vm.isPhoneValidationProgressShown = false
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    // Success
                    if (dataWrapper.data?.notInUse == false) {
                        vm.isPhoneValidated = false
                        vm.isPhoneErrorShown = true
                        // banner-specific wording for the loyalty card
                        if (vm.isExceptionalBanners) {
                            vm.phoneError = getString(
                                R.string.phone_already_inuse_message,
                                getString(R.string.loyalty_Program_text)
                            )
                        } else {
                            vm.phoneError =
                                getString(
                                    R.string.phone_already_inuse_message,
                                    getString(R.string.club_card_text)
                                )

                        }

                        // Wrapped so formatErrorMessages can link a sign-in phrase or contact
                        // number inside the message.
                        vm.phoneError = formatErrorMessages(SpannableStringBuilder(vm.phoneError))
                        binding.regContent.tvPhoneNumOrCC.errorMessageView.run {
                            handler.post {
                                requestFocus()
                                sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                            }
                        }
                    } else {
                        // Phone no is valid
                        vm.isPhoneValidated = true
                        vm.isPhoneErrorShown = false
                        // Reformats vm.phone only after the server accepted the number.
                        formatValidPhoneNumber()
                    }
                    // Set after any answer for the current number, whether the number was free,
                    // taken or the request failed.
                    vm.phoneStatus = true

                } else {
                    vm.isPhoneValidated = false
                    vm.isPhoneErrorShown = true
                    onNWPhoneError(dataWrapper.errorCode, dataWrapper.message)
                    vm.phoneStatus = true
                    binding.regContent.tvPhoneNumOrCC.errorMessageView.run {
                        handler.post {
                            requestFocus()
                            sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            }
            // Runs after every result, matched or not, and 100 ms later puts the cursor at the end
            // of the phone field, after any reformatted text bound to vm.phone has reached the
            // view.
            Handler().postDelayed({
                binding.regContent.tvPhoneNumOrCC.editTextView.setSelection(
                    binding.regContent.tvPhoneNumOrCC.editTextView.length()
                )
            }, 100)
        }

    /**
     * Turns a non-empty vm.phone back into bare digits, for example 555-123-4567 into 5551234567.
     */
    private fun unformatPhoneNumber() {
        if (vm.phone.length > 0) {
            // unformatPhoneNumber
            vm.phone = getUnformattedPhoneNumber(vm.phone)
        }
    }

    /**
     * Strips dashes, parentheses and spaces from a phone number
     */
    private fun getUnformattedPhoneNumber(unformattedPhoneNo: String): String {
        // Removes only hyphens, parentheses and spaces; other characters remain, so +1 (555)
        // 123-4567 becomes +15551234567.
        val regex = Regex("-|[(]|[)]| ")
        return regex.replace(unformattedPhoneNo, "")
    }

    /**
     * Formats the validated phone number in US format
     */
    private fun formatValidPhoneNumber() {
        vm.phone =
            PhoneNumberUtils.formatNumber(vm.phone, "US")
    }

    /**
     * Shows the "already in use" error or marks the email as validated,
     * or hands a failed request to onNWEmailError.
     */
    private val mEmailValidateObserver =
        Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse>> { dataWrapper ->
            if (vm.email == dataWrapper.id) {
                // Only an answer whose id equals the current email is used; an answer for an
                // address edited since is dropped without clearing the progress flag.
                vm.validatingEmailProgress = false
                if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                    // Success
                    if (dataWrapper.data?.notInUse == false) {
                        vm.emailError = getString(R.string.email_already_inuse_message)
                        vm.emailError = formatErrorMessages(SpannableStringBuilder(vm.emailError))
                        vm.isEmailErrorShown = true

                        binding.regContent.tvEmailAddress.errorMessageView.run {
                            handler.post {
                                requestFocus()
                                sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                            }
                        }
                    } else {
                        // Clears any message left by an earlier rejection along with the flag.
                        vm.emailError = ""
                        vm.isEmailErrorShown = false
                        vm.isEmailValidated = true
                    }
                    vm.emailStatus = true
                } else {
                    // Failed requests go to onNWEmailError, which also sets emailStatus when an
                    // error code is present.
                    onNWEmailError(dataWrapper.errorCode, dataWrapper.message)
                }
            }
        }

    /**
     * Shows the email error for a failed validation request.
     * RSS01021E, RSS01022E, OSEC0016E, OSEC0023E mean the email is already registered.
     */
    private fun onNWEmailError(errorCode: String?, errorMessage: String?) {
        "Email validation failed with $errorCode"
        // With a null code the when block is skipped: the flag is still set and analytics still
        // receives vm.emailError, which keeps whatever text it held before.
        if (errorCode != null) {
            when (errorCode) {
                "RSS01021E", "RSS01022E", "OSEC0016E", "OSEC0023E" -> {
                    // Only this branch runs formatErrorMessages; the other messages stay plain
                    // strings without links.
                    vm.emailError =
                        formatErrorMessages(SpannableStringBuilder(getString(R.string.email_already_registered)))
                }
                else -> {
                    if (errorMessage == null) {
                        vm.emailError = "Email address was not valid."
                    } else {
                        vm.emailError = "$errorMessage"
                    }
                }
            }
            vm.isEmailErrorShown = true
            vm.emailStatus = true
        }

        vm.isEmailErrorShown = true
        // The string template sends the plain text of the message, spans dropped.
        registrationAnalyticsActions.trackRegistrationAction(
            REGISTRATION2,
            "${vm.emailError}"
        )
        if (vm.isEmailErrorShown) {
            binding.regContent.tvEmailAddress.errorMessageView.run {
                handler.post {
                    requestFocus()
                    sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                }
                // Makes the sign-in link in a span-formatted message respond to taps.
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }

        }
    }

    private fun onNWPhoneError(errorCode: String?, errorMessage: String?) {
        // Unknown codes and a null code fall back to the server message, or to the service-problem
        // text when there is none.
        val phoneErrorText = when (errorCode) {
            "RSS01000E" -> getString(R.string.error_rss01000e)
            "RSS01010E" -> getString(R.string.error_rss01010e)
            "RSS01031E" -> getString(R.string.error_rss01031e)
            //RSS01103E same error msg
            "RSS01032E", "RSS01103E" -> getString(R.string.phone_already_registered)
            "RSS01033E" -> getString(R.string.error_rss01033e)
            "RSS01106E" -> getString(R.string.error_rss01106e)
            else -> errorMessage ?: getString(R.string.auth_service_problem_text)
        }
        // Every phone error goes through formatErrorMessages, so a server message holding a
        // sign-in phrase or en-dash number gets links too.
        vm.phoneError = formatErrorMessages(SpannableStringBuilder(phoneErrorText))
        vm.isPhoneErrorShown = true
        // Unlike the email path, the tracked text always comes from the code just received.
        registrationAnalyticsActions.trackRegistrationAction(
            REGISTRATION2,
            "${vm.phoneError}"
        )
        if (vm.isPhoneErrorShown) {
            binding.regContent.tvPhoneNumOrCC.errorMessageView.run {
                handler.post {
                    requestFocus()
                    sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                }
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Shows a progress dialog, or updates the message of the one already showing
     */
    fun startProgressDialog(msg: String, context: Context?) {
        // Any exception while showing is caught and printed; if ProgressDialog.show throws, dialog
        // stays null.
        try {
            when (dialog) {
                null -> {
                    // Indeterminate, cancelable with Back but not by touching outside.
                    dialog = ProgressDialog.show(context, "", msg, true).also {
                        it.setCancelable(true)
                        it.setCanceledOnTouchOutside(false)
                        it.setOnDismissListener {}
                    }
                }
                else -> {
                    // An existing dialog gets the new message only while it is showing; a
                    // dismissed one is not shown again.
                    dialog!!.takeIf { dg -> dg.isShowing }?.setMessage(msg)
                }
            }
            registrationSettings.loggingEnabled
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog exists; otherwise dismisses it if showing, ignores any failure
     * there, and clears the field so the next start creates a new dialog.
     */
    fun endProgressDialog() {

        if (dialog != null) {
            if (dialog!!.isShowing) {
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                }
            }
            dialog = null
        }
    }

}
