/*
 * Declares SSO view-model behaviour as interface default methods. The public methods forward to
 * SSOViewModelHelper and pass the implementing instance along. The private helpers turn a loaded
 * list of enabled apps into a lookup of the other apps' accounts, or into a LiveData holding a
 * failed result.
 */
package com.dornerel.authenticator.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.core.component.data.DataWrapper
import helper.SSOViewModelHelper

interface SSOViewModel {

    /**
     * Passing this lets the helper call back into the implementing view model.
     */
    @Deprecated(message = "This is deprecated method, not advised to use this for Okta state experience")
    fun initializeSSO(ssoAppRepository: SSOAppRepository, ssoAccountRepository: SSOAccountRepository,
                      ssoSettings: SSOSettings, skipFlags: Boolean): LiveData<DataWrapper<List<AppsAccount>>> {
        return SSOViewModelHelper.initializeSSO(this, ssoAppRepository, ssoAccountRepository, ssoSettings, skipFlags)
    }

    @Deprecated(message = "This is deprecated method, not advised to use this for Okta state experience")
    fun updateEmailAddresses(ssoAppRepository: SSOAppRepository, ssoAccountRepository: SSOAccountRepository,
                             ssoSettings: SSOSettings, oldEmail: String, newEmail: String) {
        return SSOViewModelHelper.updateEmailAddresses(this, ssoAppRepository, ssoAccountRepository, ssoSettings,
                oldEmail, newEmail)
    }

    // Looks up the accounts of the other SSO-enabled apps once the enabled app list has loaded.
    private fun mapEnabledAppsToAccounts(skipFlags: Boolean, viewModel: SSOViewModel, ssoSettings: SSOSettings,
                                         ssoAccountRepository: SSOAccountRepository, input: DataWrapper<*>):
            LiveData<DataWrapper<List<AppsAccount>>> {
        // Only a successful load with skipFlags false goes further; a failure, or a null list or
        // package set, ends in "No account found".
        if (input.status == DataWrapper.STATUS.SUCCESS && !skipFlags) {
            val appsList = input.data as SSOEnabledAppListModel?
            appsList?.packages?.let { packages ->
                val nonEnterprisePackages = ArrayList<String>()
                // A configured suffix is appended to every package name, so "a.b" with suffix
                // ".qa" becomes "a.b.qa"; without one the names are copied as given.
                ssoSettings.applicationIdSuffix?.let { suffix ->
                    packages.forEach { nonEnterprisePackages.add(it + suffix) }
                } ?: nonEnterprisePackages.addAll(packages)

                // The running app must be in the list itself, and it is removed so that only the
                // other apps are queried.
                if (nonEnterprisePackages.contains(ssoAccountRepository.context.packageName)) {
                    nonEnterprisePackages.remove(ssoAccountRepository.context.packageName)
                    return ssoAccountRepository.fetchExternalAccounts(nonEnterprisePackages)
                } else {
                    return viewModel.createErrorMessage("App is not enabled for SSO")
                }
            }
        }
        return viewModel.createErrorMessage("No account found")
    }

    /**
     * Each call builds a fresh LiveData holding a FAILED wrapper with null data and the
     * SSO_AEM_ERROR status as its code.
     */
    private fun createErrorMessage(errorMsg: String): MutableLiveData<DataWrapper<List<AppsAccount>>> {
        val obj = MutableLiveData<DataWrapper<List<AppsAccount>>>()
        // postValue delivers on the main thread later, so observers get the value after this
        // LiveData has been returned.
        obj.postValue(DataWrapper(data = null, status = DataWrapper.STATUS.FAILED,
                message = errorMsg, errorCode = SSOErrorMessages.SSO_AEM_ERROR.status))
        return obj
    }
}
