/*
 * Exposes a bindable emailId, an accessibility page-load message read from string resources, and
 * cancel and sign-in handlers that only write debug entries tagged with the module-level TAG. The
 * nested Factory builds it from a Context and an OktaMfaRepository, though no shown method uses
 * the repository.
 */
package com.dornerel.authenticator.oktamfa.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.debug
import com.dornerel.authenticator.BR
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.data.OktaMfaRepository
import com.dornerel.core.component.viewmodel.BaseObservableViewModel

class EmailAlreadyInUseViewModel(
    var context: Context,
    var oktaMfaRepository: OktaMfaRepository
) : BaseObservableViewModel() {

    @get:Bindable
    var emailId: String? = ""
        set(value) {
            field = value
            // Every assignment notifies BR.emailId so bound views re-read the value, even when the
            // value is unchanged.
            notifyPropertyChanged(BR.emailId)
        }


    fun adaEmailExistErrorPageLoad(): String =
        context.getString(R.string.auth_email_already_exist_ada_page_load)

    fun onCancelBtnClicked() {
        debug(TAG, "Cancel Click", false)
    }

    fun onSignInBtnClicked() {
        debug(TAG, "SignIn Click", false)
    }
    class Factory(private val context: Context ,
        private val oktaMfaRepository: OktaMfaRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EmailAlreadyInUseViewModel(context,oktaMfaRepository) as T }
    }
}
