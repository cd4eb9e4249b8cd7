/*
 * Exposes the list of SSO accounts for onboarding as LiveData, built once when the view model is
 * created. Both repositories are made from the given context, then passed with
 * SSOHeaders.ssoSettings and false to initializeSSO, which comes from SSOViewModel. The nested
 * Factory lets ViewModelProvider create it with a Context.
 */
package com.dornerel.mobilefuel2.activities.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.mobilefuel2.activities.util.SSOHeaders

class OnboardingSSOViewModel(context: Context) : BaseObservableViewModel(), SSOViewModel {

   private val accountRepository =  SSOAccountRepository(context)
   private val appRepository = SSOAppRepository(context)
   /**
    * Declaration order matters: the repositories above must be initialized before this initializer
    * runs, or initializeSSO would receive null.
    */
   val ssoLiveData: LiveData<DataWrapper<List<AppsAccount>>> = initializeSSO(appRepository, accountRepository, SSOHeaders.ssoSettings, false)

    class Factory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OnboardingSSOViewModel(context) as T
        }
    }
}
