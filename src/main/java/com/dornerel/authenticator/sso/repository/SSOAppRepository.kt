/*
 * Supplies the list of SSO-enabled package names. It refreshes the list from a server only when
 * the last sync is missing or older than a configured duration, and otherwise serves the copy
 * cached in SSOPreferences. Each fetchSSOApps call returns a new LiveData. Both success paths post
 * the locally stored list, so a network success saves or clears packages and stamps the sync time
 * before reading them back.
 */
package com.dornerel.authenticator.sso.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.api.HandleGetSSOEnabledApps
import com.dornerel.authenticator.sso.config.SSOSettings
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.core.component.data.DataWrapper
import java.util.Date

class SSOAppRepository(context: Context) {
    val ssoPreference = SSOPreferences(context)
    val apps = MutableLiveData<DataWrapper<List<String>>>()

    companion object {
        fun setup(context: Context): SSOAppRepository {
            return SSOAppRepository(context)
        }
    }

    /**
     * Date().time is in milliseconds, so timeDuration is compared in milliseconds and the
     * comparison is strict. With a sync at 10:00 and timeDuration 3,600,000, a call at 11:00:01
     * refetches, while a call exactly at 11:00 does not.
     */
    private fun isPackageSyncCallNeeded(timeDuration: Long) = ssoPreference.getPackageSyncTime() == null
            || (Date().time - ssoPreference.getPackageSyncTime()!!) > timeDuration

    fun fetchSSOApps(configuration: SSOSettings):
            LiveData<DataWrapper<SSOEnabledAppListModel>> {
        val packages = MutableLiveData<DataWrapper<SSOEnabledAppListModel>>()
        if (isPackageSyncCallNeeded(configuration.timeDuration)) {
            HandleGetSSOEnabledApps(object : BaseDelegate<SSOEnabledAppListModel> {
                // The sync time is not updated on error, so the next call tries the network again.
                // Missing error text or code becomes an empty string.
                override fun onError(errorWrapper: NetworkErrorWrapper?) {
                    packages.postValue(
                        DataWrapper(null, DataWrapper.STATUS.FAILED,
                            errorWrapper?.errorString ?: "", errorWrapper?.errorCode ?: "")
                    )
                }

                override fun onSuccess(response: SSOEnabledAppListModel?) {
                    // A null or empty server list clears the cache rather than keeping the old
                    // one, and it still counts as a completed sync.
                    if (!response?.packages.isNullOrEmpty()) {
                        ssoPreference.saveAppPackages(response?.packages!!)
                    } else ssoPreference.clearAppPackages()
                    ssoPreference.setPackageSyncTime(Date().time)
                    packages.postValue(DataWrapper(SSOEnabledAppListModel(getSSOAppsFromLocal()),
                        DataWrapper.STATUS.SUCCESS))
                }

            }, configuration.hostUrl)
                .startNwConnection(configuration.loggingEnabled)
        } else {
            packages.postValue(DataWrapper(SSOEnabledAppListModel(getSSOAppsFromLocal()),
                DataWrapper.STATUS.SUCCESS))
        }
        return packages
    }

    fun getSSOAppsFromLocal(): List<String>? {
        return ssoPreference.getAppPackage()
    }
}
