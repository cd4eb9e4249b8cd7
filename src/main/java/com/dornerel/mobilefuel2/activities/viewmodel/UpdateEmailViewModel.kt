/*
 * Backs an edit-email form through data binding. email and confirmEmail are the bound inputs;
 * validateEmail and validateConfirmEmail set the error text and flags, and updateEmail sends the
 * change. Editing an input clears its error flag, while each validator sets the message, error
 * flag and valid or match flag together before notifying. updateEmail reads guid and the stored
 * email from MyPrefsFile and shows loading. When the repository replies, it writes the new email
 * to preferences and posts SUCCESS or ERROR on callbackLiveData. Messages come from
 * GlobalSettings' app context and stay null when that context is absent.
 */
package com.dornerel.mobilefuel2.activities.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mobilefuel2.activities.model.UpdateEmailResponse
import com.dornerel.mobilefuel2.activities.repository.ProfileRepository
import com.dornerel.mobilefuel2.activities.util.GlobalSettings
import com.vons.mobilefuel2.R

class UpdateEmailViewModel : BaseObservableViewModel(), SSOViewModel {
    private var accountRepository: SSOAccountRepository? = null
    private var appRepository: SSOAppRepository? = null
    private val profileRepository: ProfileRepository = ProfileRepository()
    @get:Bindable
    var email: String? = ""
        set(email) {
            // Typing a new value hides an earlier error at once. Validity is only recomputed when
            // validateEmail runs.
            field = email
            if (isEmailError)
                isEmailError = false
        }
    @get:Bindable
    var loading: Boolean? = false
        set(loading) {
            // Set true by updateEmail before the request and false at the start of
            // handleUpdateResponse, whatever the outcome.
            field = loading
            notifyPropertyChanged(141)
        }

    @Bindable
    var isConfirmEmailError: Boolean = false
        set(isConfirmEmailError) {
            field = isConfirmEmailError
            notifyPropertyChanged(21)
        }
    /**
     * Holds the repository's message after a failed update, or empty text if none came. It is not
     * bindable, so observers read it when callbackLiveData turns ERROR.
     */
    var errorMessage:String = ""

    @get:Bindable
    var isConfirmEmailMatch:Boolean = false
        set(isConfirmEmailMatch) {
            field = isConfirmEmailMatch
            notifyPropertyChanged(134)
        }

    @get:Bindable
    var confirmErrorMessage:String? = null
        /**
         * Only validateConfirmEmail assigns this, and the setter sends no notification of its own.
         */
        private set

    /**
     * Starts as NONE and changes only in handleUpdateResponse.
     */
    val callbackLiveData = MutableLiveData(CALLBACK.NONE)

    private val existingEmail = ""

    @get:Bindable
    var confirmEmail: String? = ""
    set(confirmEmail) {
       field = confirmEmail
        if(isConfirmEmailError)
            isConfirmEmailError = false
    }

    fun validateConfirmEmail() {
        if (TextUtils.isEmpty(confirmEmail)) {
            confirmErrorMessage = GlobalSettings.instance?.appContext?.getString(R.string.account_email_edit_email_incomplete)
            isConfirmEmailError = true
            isConfirmEmailMatch = false
        }
        else if (confirmEmail != email) {
            confirmErrorMessage = GlobalSettings.instance?.appContext?.getString(R.string.account_email_edit_email_not_match)
            isConfirmEmailError = true
            isConfirmEmailMatch=false
        }
        else {
            confirmErrorMessage = ""
            isConfirmEmailError = false
            isConfirmEmailMatch = true
        }
        // Notifications go out after all three fields are assigned, so bound views see one
        // consistent state.
        notifyPropertyChanged(22)
        notifyPropertyChanged(21)
        notifyPropertyChanged(134)
    }

    @get:Bindable
    var emailErrorMessage:String? = null
        set(emailErrorMessage) {
            field = emailErrorMessage
            notifyPropertyChanged(32)
        }

    @Bindable
    var isEmailError: Boolean = false
        set(isEmailError) {
            field = isEmailError
            notifyPropertyChanged(31)
        }

    @Bindable
    var isEmailValid: Boolean = false
        set(isEmailValid) {
            field = isEmailValid
            notifyPropertyChanged(137)
        }

    /**
     * Null or empty input gives the incomplete message. Otherwise the existingEmail comparison
     * runs before the StringUtils.validateEmail format check, and only passing both sets
     * isEmailValid.
     */
    fun validateEmail() {
        if (!TextUtils.isEmpty(email)) {
            if (email == existingEmail) {
                emailErrorMessage = GlobalSettings.instance?.appContext?.getString(R.string.account_email_edit_email_exists)
                isEmailError = true
                isEmailValid = false
            }
            else if (!StringUtils.validateEmail(email ?: "")) {
                emailErrorMessage = GlobalSettings.instance?.appContext?.getString(R.string.account_email_edit_email_not_valid)
                isEmailError = true
                isEmailValid = false
            }
            else {
                emailErrorMessage = ""
                isEmailError = false
                isEmailValid = true
            }
        }
        else {
            emailErrorMessage = GlobalSettings.instance?.appContext?.getString(R.string.account_email_edit_email_incomplete)
            isEmailError = true
            isEmailValid = false
        }
        notifyPropertyChanged(32)
        notifyPropertyChanged(31)
        notifyPropertyChanged(137)
    }

    fun updateEmail(){
        // A null email returns before loading is set, so no request is sent and no callback fires.
        val newEmail = email ?: return
        val preferences = GlobalSettings.instance?.appContext?.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        loading = true
        // Missing preferences or keys fall back to empty strings, which are still sent to the
        // repository.
        val guid = preferences?.getString("guid", "") ?: ""
        val oldEmail = preferences?.getString("email", "")?:""
        // observeForever is bound to no lifecycle, so the response is handled even when no view is
        // active.
        profileRepository.updateEmail(guid, newEmail, oldEmail).observeForever { dataWrapper ->
            handleUpdateResponse(preferences, dataWrapper)
        }
    }

    private fun handleUpdateResponse(
        preferences: SharedPreferences?,
        dataWrapper: DataWrapper<*>
    ) {
        loading = false
        // Identity comparison is enough for an enum constant.
        if (dataWrapper.status === DataWrapper.STATUS.SUCCESS) {
            // A successful wrapper with null data posts no callback, which leaves callbackLiveData
            // unchanged with loading false.
            val updateEmailResponse = dataWrapper.data as UpdateEmailResponse?
            if (updateEmailResponse != null) {
                val editor = preferences?.edit()
                // Both the email and userid keys take the first email in the response profile.
                editor?.putString(
                    "email",
                    updateEmailResponse.profile?.emails?.get(0)?.text
                )
                editor?.putString(
                    "userid",
                    updateEmailResponse.profile?.emails?.get(0)?.text
                )
                // commit writes synchronously before SUCCESS is posted, so observers that read
                // preferences see the new email.
                editor?.commit()
                callbackLiveData.value = CALLBACK.SUCCESS
            }
        } else {
            errorMessage = dataWrapper.message?:""
            callbackLiveData.value = CALLBACK.ERROR
        }
    }

    /**
     * Runs after the property initializers; without an app context, both SSO repositories stay
     * null.
     */
    init {
        val context = GlobalSettings.instance?.appContext
        context?.let {
            accountRepository = SSOAccountRepository(it)
            appRepository = SSOAppRepository(it)
        }
    }

    enum class CALLBACK {
        NONE,
        SUCCESS,
        ERROR
    }
}
