/*
 * Drives a one-time-passcode screen: it checks and masks a phone number, requests a code by SMS or
 * email, collects four digits typed into separate cells and verifies them through OTPRepository.
 * UI state lives in bindable properties whose setters call notifyPropertyChanged, while one-shot
 * events reach the view as CALLBACK values on the callback LiveData. sendOtpRequest and verifyOtp
 * each post SHOW_PROGRESS and hand the repository's DataWrapper to a companion handler, which
 * posts HIDE_PROGRESS and updates the state. The time stamp from a successful code request is kept
 * and sent back with verification, and is 0 before any request.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.model.GetOTPRequest
import com.android.safeway.andwallet.model.GetOTPResponse
import com.android.safeway.andwallet.model.OTPVerificationRequest
import com.android.safeway.andwallet.model.OTPVerificationResponse
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.android.safeway.andwallet.repository.OTPRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

/**
 * View model for the OTP authorization view.
 *
 * @property application - Application context.
 *
 */
class OTPAuthViewModel (private val settings: WalletSettings,
                        application: Application
)

    : BaseObservableViewModel(application) {

    /**
     * Tag passed to WalletAnalyticsHelper.audit when a request fails or is rejected.
     */
    private val logTag = OTPAuthViewModel::class.simpleName.toString()
    private val repository = OTPRepository(settings)
    /**
     * Set from the get-OTP response, sent back in the verification request and returned to 0 by
     * reset().
     */
    private var timeStamp: Long? = 0L
    /**
     * Starts at NONE and is written through value, which LiveData allows only on the main thread,
     * so the watchers, click handler and response handlers must run there.
     */
    val callback = MutableLiveData(CALLBACK.NONE)

    /**
     * Every setter in this class calls notifyPropertyChanged even when the new value equals the
     * old one, so bound views refresh on each assignment.
     */
    @get:Bindable
    var buttonColor:Int = R.color.c
        set(color) {
            if (field != color) field = color
            notifyPropertyChanged(BR.g)
        }
    var phoneNumber: String = ""
        set(value) {
            if (field != value) {
                field = value
                // Masking happens only while prefilled is true; a number typed by the user leaves
                // maskedPhone as it was.
                if (prefilled) maskedPhone = maskPhone(value)
            }
            notifyPropertyChanged(BR.N)
        }

    /**
     * Written by the phoneNumber setter through maskPhone.
     */
    @get:Bindable
    var maskedPhone: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.E)
        }
    @get:Bindable
    var email: String = ""
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.r)
        }
    @get:Bindable
    var phoneEntryEnabled: Boolean = true
        set(enabled) {
            if (field != enabled) field = enabled
            notifyPropertyChanged(BR.R)
        }
    /**
     * Holds the typed digits in cell order; updateVerifyEnabled treats a length of exactly four as
     * a complete code.
     */
    var otpBuffer: StringBuffer = StringBuffer()
    @get:Bindable
    var feedbackMessage: String = application.getString(R.string.v)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.Q)
        }
    @get:Bindable
    var primaryColor: Int = R.color.d
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.P)
        }
    @get:Bindable
    var secondaryColor: Int = R.color.e
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.O)
        }
    @get:Bindable
    var messageColor: Int = R.color.d
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.H)
        }
    @get:Bindable
    var otpHint: String = application.getString(R.string.U)
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.J)
        }
    /**
     * Forwards focus changes to the companion helper, which can only mark a cell empty; the cell
     * watchers are what clear the flags.
     */
    val focusListener = View.OnFocusChangeListener{ view, focus ->
        onCellFocusChanged(this, view, focus)
    }
    /**
     * Filled from a successful verification response just before UPDATE_CONNECT_PAY_NO is posted.
     */
    var connectPayNo: String? = ""

    /*
        Data binding is used on the following items.
    */
    @get:Bindable
    var verified: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.K)
        }
    @get:Bindable
    var phoneInvalid: Boolean = false
        set(invalid) {
            if (field != invalid) field = invalid
            notifyPropertyChanged(BR.M)
        }
    @get:Bindable
    var otpSent: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.Z)
        }
    @get:Bindable
    var resendPending: Boolean = false
        set(value) {
            if (field != value) field = value
            notifyPropertyChanged(BR.I)
        }
    /**
     * Each cell flag is set true by showInvalidOtp or the focus listener and reset to the cell's
     * real emptiness by that cell's watcher.
     */
    @get:Bindable
    var cell1Empty: Boolean = false
        set(empty) {
            if (field != empty) field = empty
            notifyPropertyChanged(BR.t)
        }
    @get:Bindable
    var cell2Empty: Boolean = false
        set(empty) {
            if (field != empty) field = empty
            notifyPropertyChanged(BR.u)
        }
    @get:Bindable
    var cell3Empty: Boolean = false
        set(empty) {
            if (field != empty) field = empty
            notifyPropertyChanged(BR.v)
        }
    @get:Bindable
    var cell4Empty: Boolean = false
        set(empty) {
            if (field != empty) field = empty
            notifyPropertyChanged(BR.w)
        }

    /**
     * When prefilled, loads the saved email and phone number
     * from the wallet preferences.
     */
    @get:Bindable
    var prefilled: Boolean = false
        set(prefill) {
            // The field is stored before loading so that the phoneNumber setter below already sees
            // prefilled as true and fills maskedPhone.
            if (field != prefill) field = prefill
            if (prefill) {
                val preferences = WalletPreferences(getApplication())
                email = "${preferences.getEmail()}"
                // A null stored phone leaves phoneNumber untouched; an empty one falls back to
                // getPhone(), and any other value is used as is.
                val phone = preferences.getUpayPhone()
                if (phone != null) {
                    phoneNumber = if (phone.isEmpty()) {
                        "${preferences.getPhone()}"
                    } else {
                        preferences.getUpayPhone() ?: ""
                    }
                }
            }
            notifyPropertyChanged(BR.a0)
        }

    /**
     * Email mode selects the OTP message shown to the user.
     */
    @get:Bindable
    var emailMode:Boolean = false
        set(mode) {
            if (field != mode) field = mode
            // Changing the mode also swaps the hint between R.string.V and R.string.U, so the hint
            // follows the delivery channel.
            otpHint = if (mode) getApplication<Application>().getString(R.string.V)
            else getApplication<Application>().getString(R.string.U)
            notifyPropertyChanged(BR.s)
        }

    /**
     * Obtain the trailing five characters of the masked phone.
     */
    fun getMaskedPhoneTail(): String {
        // Example: a masked "XXX XXX 7890" has length 12, so substring(7, 12) returns " 7890",
        // leading space included; five or fewer characters give an empty string.
        val length = maskedPhone.length
        return if (length > 5) maskedPhone.substring(length-5, length)
        else ""
    }

    /**
     * Handles clicks on the action button: requests, verifies or resends
     * the OTP depending on the button's label.
     */
    fun onButtonClick(view: View) {
        val app = getApplication<Application>()
        // The action is chosen by comparing the button text with string resources, so the label
        // must match R.string.R or R.string.l0 exactly; any other label is treated as a resend.
        val label = (view as Button).text.toString()
        if (label == app.getString(R.string.R)) {
            validatePhone()
            // GET_OTP is posted only when validatePhone leaves phoneInvalid false.
            if (!phoneInvalid)
                callback.value = CALLBACK.GET_OTP
        }
        else if (label == app.getString(R.string.l0)) {
            // VERIFY_OTP is posted only when the buffer has four characters, no code is verified
            // yet, and the button carries R.color.e, the value updateVerifyEnabled sets for a full
            // buffer.
            val ready = updateVerifyEnabled()
            if (ready && !verified && buttonColor == R.color.e) {
                callback.value = CALLBACK.VERIFY_OTP
            }
        }
        else {
            // resendPending blocks repeated resends until reset() clears it.
            if (!resendPending) {
                resendPending = true
                callback.value = CALLBACK.RESEND_OTP
            }
        }
    }

    /**
     * Textwatcher for the phone number input field.
     */
    fun createPhoneWatcher(): TextWatcher {
        return object : TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                 // Trimming means leading or trailing spaces don't count toward the length checked
                 // in validatePhone.
                 phoneNumber = editable.toString().trim()
                validatePhone()
            }
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { }
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) { }
        }
    }

    /**
     * Switches OTP delivery to SMS and re-enables phone number entry.
     */
    fun switchToSms() {
        emailMode = false
        phoneEntryEnabled = true
    }

    /**
     * Restores the initial OTP message and color and resets the OTP state.
     */
    fun reset() {
        // Neither otpBuffer nor otpSent is touched here, so typed digits and the sent flag survive
        // a reset.
        messageColor = R.color.d
        otpHint = getApplication<Application>().getString(R.string.U)
        cell1Empty = false
        cell2Empty = false
        cell3Empty = false
        cell4Empty = false
        resendPending = false
        // After this, a verification sent before a new code arrives carries 0.
        timeStamp = 0L
        verified = false
    }

    fun requestOtp(){
        // Unlike the request branch of onButtonClick, this posts GET_OTP without running
        // validatePhone.
        callback.value = CALLBACK.GET_OTP
    }

    /**
     * Disable phone number entry.
     * Lay the groundwork to enable OTP authorization by email.
     */
    fun switchToEmail() {
        emailMode = true
        phoneEntryEnabled = false
    }

    fun createCell1Watcher(): TextWatcher {
        return object : TextWatcher {
            /**
             * Text length captured in beforeTextChanged; comparing it with the new length tells a
             * typed digit from a deletion.
             */
            var length = 0
            override fun afterTextChanged(s: Editable) {
                // A new digit goes to the front when the buffer already holds digits, otherwise it
                // is appended; deletion removes the first character. Example: buffer "23" from
                // cells 2 and 3, typing 1 here gives "123".
                if (length < s.length) {
                    if (otpBuffer.isNotEmpty())
                        otpBuffer = otpBuffer.insert(0, s.toString())
                    else
                        otpBuffer.append(s)
                    callback.value = CALLBACK.INSERT_CELL1
                }
                else if (otpBuffer.isNotEmpty())
                    otpBuffer = otpBuffer.replace(0, 1, "")
                // Mirrors the cell after every edit, which can clear a flag set by the focus
                // listener or showInvalidOtp.
                cell1Empty = s.isEmpty()
                updateVerifyEnabled()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                length = s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        }
    }

    fun createCell2Watcher(): TextWatcher {
        return object : TextWatcher {
            var length = 0
            override fun afterTextChanged(s: Editable) {
                // Example: cell 1 "1" and cell 3 "3" leave buffer "13"; typing 2 here inserts at
                // index 1 for "123", while with a shorter buffer it would just append.
                if (length < s.length) {
                    if (otpBuffer.length >= 2)
                        // Inserts at index 1 only once the buffer reaches that position. Otherwise
                        // the character is appended.
                        otpBuffer = otpBuffer.insert(1, s.toString())
                    else
                        otpBuffer.append(s)
                    callback.value = CALLBACK.INSERT_CELL2
                }
                else if (otpBuffer.length >= 2)
                    // Deletion drops index 1 only when the buffer is long enough to have that
                    // position.
                    otpBuffer = otpBuffer.replace(1, 2, "")
                cell2Empty = s.isEmpty()
                updateVerifyEnabled()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                length = s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        }
    }

    fun createCell3Watcher(): TextWatcher {
        return object : TextWatcher {
            var length = 0
            override fun afterTextChanged(s: Editable) {

                if (length < s.length) {
                    // Same scheme at index 2: with buffer "124", typing 3 here gives "12" + "3" +
                    // "4" = "1234".
                    if (otpBuffer.length >= 3)
                        otpBuffer = otpBuffer.insert(2, s.toString())
                    else
                        otpBuffer.append(s)
                    callback.value = CALLBACK.INSERT_CELL3
                }
                else if (otpBuffer.length >= 3)
                    otpBuffer = otpBuffer.replace(2, 3, "")
                cell3Empty = s.isEmpty()
                updateVerifyEnabled()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                length = s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        }
    }

    fun createCell4Watcher(): TextWatcher {
        return object : TextWatcher {
            var length = 0
            override fun afterTextChanged(s: Editable) {

                if (length < s.length) {
                    callback.value = CALLBACK.INSERT_CELL4
                    // At length four the last character is overwritten instead of inserted, so a
                    // re-typed last digit keeps four characters: "1235" becomes "1234" when 4 is
                    // typed.
                    if (otpBuffer.length == 4)
                        otpBuffer = otpBuffer.replace(3, 4, s.toString())
                    else
                        otpBuffer.append(s)
                }
                else if (otpBuffer.length >= 4)
                    // Deletion clears the fourth position only when it exists.
                    otpBuffer = otpBuffer.replace(3, 4, "")
                cell4Empty = s.isEmpty()
                updateVerifyEnabled()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                length = s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        }
    }

    /**
     * Verify the OTP.
     */
    fun verifyOtp() {
        // onVerifyResponse hides the progress again once the repository LiveData emits.
        this.callback.value = CALLBACK.SHOW_PROGRESS
        // The code sent is the buffer as it stands, with the time stamp kept from the last
        // successful code request.
        val request = OTPVerificationRequest(settings.guid, otpBuffer.toString(), timeStamp)
        // observeForever has no lifecycle owner, so the handler runs on every emission of the
        // returned LiveData.
        repository.verifyOTP(request).observeForever { wrapper ->
            onVerifyResponse(this, wrapper)
        }
    }

    fun sendOtpRequest(){
        callback.value = CALLBACK.SHOW_PROGRESS
        // Only digits are sent: "(123) 456-7890" becomes "1234567890".
        val cleanPhone = phoneNumber.replace(Regex("[^0-9]"), "")
        // The delivery string follows emailMode, which switchToEmail and switchToSms set.
        val deliveryOrder = if (emailMode) "email" else "sms"
        val request = GetOTPRequest(settings.guid, email, cleanPhone,
            deliveryOrder, settings.bannerName)
        repository.getOTP(request).observeForever { wrapper ->
            onRequestOtpResponse(this, wrapper)
        }

    }

    private fun showInvalidOtp() {
        // Marks all four cells empty and puts the button back to R.color.c along with the
        // R.string.N hint.
        messageColor = R.color.a
        setCellsEmpty(true)
        buttonColor = R.color.c
        otpHint = getApplication<Application>().getString(R.string.N)
    }

    private fun setCellsEmpty(empty: Boolean) {
        cell1Empty = empty
        cell2Empty = empty
        cell3Empty = empty
        cell4Empty = empty
    }

    private fun updateVerifyEnabled(): Boolean {
        // Readiness depends only on length: exactly four characters give R.color.e and true, any
        // other length R.color.c and false, and the color is written either way.
        val length = otpBuffer.toString().length
        var currentColor = R.color.c
        var enabled = false
        if (length == 4) {
            currentColor = R.color.e
            enabled = true
        }
        buttonColor = currentColor
        return enabled
    }

    /*
        Validate the phone number.
     */
    private fun validatePhone() {
        val phone = phoneNumber
        val app = getApplication<Application>()
        // The raw character count is checked, formatting included: "(123) 456-7890" has 14
        // characters and passes, while "1234567890" has 10 and fails.
        if (phone.length >= 14) {
            phoneInvalid = false
            buttonColor = R.color.e
            primaryColor = R.color.b
            secondaryColor = R.color.e
            feedbackMessage =  app.getString(R.string.d0)
        }
        else {
            phoneInvalid = true
            buttonColor = R.color.c
            primaryColor = R.color.a
            secondaryColor = R.color.a
            feedbackMessage = app.getString(R.string.G)
        }
    }
    private fun maskPhone(phoneNumber: String): String {
        // Each digit followed by at least four more digits becomes X, keeping the last four, then
        // spaces go after the third and sixth characters: "1234567890" becomes "XXXXXX7890" and
        // then "XXX XXX 7890". Input shorter than six characters makes substring throw.
        return phoneNumber
            .replace(Regex("""\d(?=(?:\D*\d){4})"""), "X")
            .let { digits ->
                digits.substring(0,3) + " " + digits.substring(3,6) + " " + digits.substring(6) }
    }

    companion object {
        private fun onCellFocusChanged(viewModel: OTPAuthViewModel, view: View?, focus: Boolean) {
            val id = view?.id
            // Views are matched by id; an empty trimmed cell sets its flag, but a filled one never
            // clears it here.
            if (id == R.id.c) {
                if ((view as EditText).text.toString().trim().isEmpty()) {
                    viewModel.cell1Empty = true
                }
            }
            else if (id == R.id.d) {
                if ((view as EditText).text.toString().trim().isEmpty()) {
                    viewModel.cell2Empty = true
                }
            }
            else if (id == R.id.e) {
                if ((view as EditText).text.toString().trim().isEmpty()) {
                    viewModel.cell3Empty = true
                }
            }
            else if (id == R.id.f) {
                if ((view as EditText).text.toString().trim().isEmpty()) {
                    viewModel.cell4Empty = true
                }
            }
            // Recomputed after each focus change so the button color tracks the buffer length.
            viewModel.updateVerifyEnabled()
        }

        /**
         * Handles the get OTP response: on success marks the OTP as sent,
         * otherwise shows the phone number error.
         */
        private fun onRequestOtpResponse(viewModel: OTPAuthViewModel, wrapper: DataWrapper<*>) {
            // Progress is hidden first, whatever the outcome.
            viewModel.callback.value = CALLBACK.HIDE_PROGRESS
            val app = viewModel.getApplication<Application>()
            if (wrapper.status == DataWrapper.STATUS.SUCCESS){
                val response= wrapper.data as GetOTPResponse?
                if (response != null) {
                    // Success needs a SUCCESS status, an ack starting with "0" and a data block; a
                    // null response body changes nothing beyond hiding progress.
                    if (response.ack?.startsWith("0") == true && response.data != null) {
                        val responseData=response.data
                        // The stored time stamp is what verifyOtp later sends back.
                        viewModel.timeStamp = responseData.time_stamp
                        // Setting prefilled to false stops later phoneNumber changes from
                        // re-masking and does not reload preferences.
                        viewModel.prefilled = false
                        viewModel.otpSent = true
                        viewModel.buttonColor = R.color.c
                        viewModel.phoneInvalid = false
                    } else {
                        viewModel.phoneInvalid = true
                        viewModel.buttonColor = R.color.c
                        viewModel.secondaryColor = R.color.a
                        viewModel.primaryColor = R.color.a
                        // The first server error message is shown when present, otherwise the
                        // R.string.G text.
                        viewModel.feedbackMessage=response.errors?.get(0)?.message
                            ?: app.getString(R.string.G)
                        val code = wrapper.errorCode
                        WalletAnalyticsHelper.audit(viewModel.logTag,
                            "Response code : $code", true)

                    }
                }
            }
            else {
                // A failed call always marks the phone invalid; everything else needs a non-null
                // message.
                viewModel.phoneInvalid = true
                val message = wrapper.message
                if (message != null) {
                    // A message containing "4004" shows the R.string.H feedback without
                    // GENERIC_ERROR; any other message posts GENERIC_ERROR and is audited.
                    val invalid = message.contains("4004")
                    // Once a code was sent, a failure only posts GENERIC_ERROR and leaves colors
                    // and feedback as they are.
                    if (viewModel.otpSent) {
                        viewModel.callback.value = CALLBACK.GENERIC_ERROR
                    } else {
                        viewModel.phoneInvalid = true
                        viewModel.buttonColor = R.color.c
                        viewModel.secondaryColor = R.color.a
                        viewModel.primaryColor = R.color.a
                        if (invalid) {
                            viewModel.feedbackMessage = app.getString(R.string.H)
                        } else {
                            viewModel.callback.value = CALLBACK.GENERIC_ERROR
                            viewModel.feedbackMessage = app.getString(R.string.G)
                            val code = wrapper.errorCode
                            WalletAnalyticsHelper.audit(viewModel.logTag, "Response code : $code", true)
                        }
                    }
                }
            }
        }

        /**
         * Handles the verify OTP response: on success keeps the Connect Pay No,
         * otherwise shows the invalid OTP state.
         */
        private fun onVerifyResponse(viewModel: OTPAuthViewModel, wrapper: DataWrapper<*>) {
            viewModel.callback.value = CALLBACK.HIDE_PROGRESS
            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                val response = wrapper.data as OTPVerificationResponse?

                if (response != null) {
                    // All three checks must hold; an explicit success of false or a missing data
                    // block leads to showInvalidOtp.
                    if (response.ack?.startsWith("0") == true && response.data != null && response.data.success == true ) {
                        // The buffer is replaced so later cell edits start from empty, and
                        // verified stops onButtonClick from posting VERIFY_OTP again.
                        viewModel.otpBuffer = StringBuffer()
                        viewModel.verified = true
                        viewModel.messageColor = R.color.b
                        viewModel.otpHint = viewModel.getApplication<Application>()
                            .getString(R.string.W)
                        viewModel.connectPayNo = response.data.connectPayNo
                        viewModel.callback.value = CALLBACK.UPDATE_CONNECT_PAY_NO
                    }
                    else
                        viewModel.showInvalidOtp()
                    }
            }
            else {
                // A failed call shows the invalid-code state and, unlike a rejected code, also
                // posts GENERIC_ERROR and an audit entry.
                viewModel.showInvalidOtp()
                viewModel.callback.value = CALLBACK.GENERIC_ERROR
                val code = wrapper.errorCode
                WalletAnalyticsHelper.audit(viewModel.logTag, "Response code : $code", true)
            }
        }
    }

    /**
     * Every requested class gets a new OTPAuthViewModel; modelClass is ignored and the cast is
     * unchecked.
     */
    class Factory(private  val settings: WalletSettings,
        private val application: Application) :ViewModelProvider.NewInstanceFactory(){
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OTPAuthViewModel(settings, application) as T
        }
    }

    /**
     * Events sent to the view through [callback].
     */
    enum class CALLBACK {
        /**
         * Initial value of callback, before any event.
         */
        NONE,
        /**
         * INSERT_CELL1 to INSERT_CELL4 are posted when a digit is typed into the matching cell.
         */
        INSERT_CELL1,
        INSERT_CELL2,
        INSERT_CELL3,
        INSERT_CELL4,
        GENERIC_ERROR,
        GET_OTP,
        VERIFY_OTP,
        RESEND_OTP,
        UPDATE_CONNECT_PAY_NO,
        /**
         * SHOW_PROGRESS and HIDE_PROGRESS bracket each repository call.
         */
        SHOW_PROGRESS,
        HIDE_PROGRESS;
    }
}
