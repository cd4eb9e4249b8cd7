/*
 * Both flows start from the LiveData that fetchSSOApps returns, and both add the configured suffix
 * to package names before using them. initializeSSO maps the app list with switchMap, so each new
 * list value replaces the account LiveData being followed. updateEmailAddresses instead looks at a
 * single value and then stops observing.
 */
package helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.authenticator.sso.repository.SSOAppRepository
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper

/**
 * The work behind SSOViewModel's default methods: loads the SSO-enabled app list, then reads the
 * accounts the other enabled apps share through their content providers.
 */
object SSOViewModelHelper {

    fun initializeSSO(viewModel: SSOViewModel, ssoAppRepository: SSOAppRepository,
                      ssoAccountRepository: SSOAccountRepository, ssoSettings: SSOSettings,
                      skipFlags: Boolean): LiveData<DataWrapper<List<AppsAccount>>> {
        // switchMap runs the lambda on each app-list value while the result is observed, and
        // follows only the LiveData it returned last.
        return Transformations.switchMap(ssoAppRepository.fetchSSOApps(ssoSettings)) { input ->
            mapEnabledAppsToAccounts(skipFlags, ssoSettings, ssoAccountRepository, input)
        }
    }

    fun updateEmailAddresses(viewModel: SSOViewModel, ssoAppRepository: SSOAppRepository,
                             ssoAccountRepository: SSOAccountRepository, ssoSettings: SSOSettings,
                             oldEmail: String, newEmail: String) {
        val apps = ssoAppRepository.fetchSSOApps(ssoSettings)
        // observeForever needs no lifecycle owner. The observer removes itself on the first value,
        // whatever its status, so only that value is examined.
        apps.observeForever(object : androidx.lifecycle.Observer<DataWrapper<SSOEnabledAppListModel>> {
            override fun onChanged(input: DataWrapper<SSOEnabledAppListModel>?) {
                apps.removeObserver(this)
                val packages = input?.data?.packages
                // Nothing is updated for a failed status or a missing or empty package list.
                if (input?.status == DataWrapper.STATUS.SUCCESS && !packages.isNullOrEmpty()) {
                    ssoAccountRepository.updateExternalAccounts(withSuffix(packages, ssoSettings), oldEmail, newEmail)
                }
            }
        })
    }

    /**
     * Example: packages ["a.b"] with suffix ".dev" give ["a.b.dev"]. Without a suffix a mutable
     * copy is returned, so callers can remove from it.
     */
    private fun withSuffix(packages: List<String>, ssoSettings: SSOSettings): MutableList<String> =
        ssoSettings.applicationIdSuffix?.let { suffix -> packages.map { it + suffix }.toMutableList() }
            ?: packages.toMutableList()

    private fun mapEnabledAppsToAccounts(skipFlags: Boolean, ssoSettings: SSOSettings,
                                         ssoAccountRepository: SSOAccountRepository,
                                         input: DataWrapper<SSOEnabledAppListModel>?):
            LiveData<DataWrapper<List<AppsAccount>>> {
        // skipFlags true, a status other than SUCCESS, or null data or packages all fall through
        // to the "No account found" failure.
        if (input?.status == DataWrapper.STATUS.SUCCESS && !skipFlags) {
            input.data?.packages?.let { packages ->
                val otherApps = withSuffix(packages, ssoSettings)
                val ownPackage = ssoAccountRepository.context.packageName
                // remove both tests membership and takes this app out of the list, so accounts
                // come only from the other apps. Example: [x, own, y] fetches from [x, y]. If this
                // app's package is absent, the "not enabled" failure is returned.
                return if (otherApps.remove(ownPackage)) {
                    ssoAccountRepository.fetchExternalAccounts(otherApps)
                } else {
                    createErrorMessage("App is not enabled for SSO")
                }
            }
        }
        return createErrorMessage("No account found")
    }

    private fun createErrorMessage(errorMsg: String): MutableLiveData<DataWrapper<List<AppsAccount>>> {
        val obj = MutableLiveData<DataWrapper<List<AppsAccount>>>()
        // postValue hands the value to the main thread later, so observers see the failure after
        // this returns. The data is null and the code comes from SSO_AEM_ERROR.
        obj.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, errorMsg, SSOErrorMessages.SSO_AEM_ERROR.status))
        return obj
    }
}
