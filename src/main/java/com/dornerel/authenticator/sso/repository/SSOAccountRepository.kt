/*
 * Finds SSO accounts that other apps expose through their content providers, keeps one local
 * account in SSOPreferences, and pushes email changes out to those apps. fetchExternalAccounts
 * queries each app's provider on an IO coroutine. It merges rows that share an email into one
 * AppsAccount whose banner list grows, then posts a DataWrapper to a LiveData field that is reused
 * across calls. The local account is read and written field by field through ssoPreferences.
 * updateExternalAccounts writes only to apps that are installed and pass
 * SSOContentProvider.validateRequest.
 */
package com.dornerel.authenticator.sso.repository

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.authenticator.sso.SSOErrorMessages
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.provider.SSOContentProvider
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SSOAccountRepository(var context: Context) {
    val TAG: String = SSOAccountRepository::class.java.simpleName
    val ssoPreferences = SSOPreferences(context)
    /**
     * Every fetchExternalAccounts call returns this same instance, so observers from an earlier
     * call also receive the results of later calls.
     */
    var externalAccountsLiveData = MutableLiveData<DataWrapper<List<AppsAccount>>>()
    private var localSSOAccount: SSOAccount? = null

    fun fetchExternalAccounts(apps: List<String>): LiveData<DataWrapper<List<AppsAccount>>> {
        val externalAccounts = arrayListOf<AppsAccount>()
        // The scope is not tied to any lifecycle and the method returns before any query runs, so
        // callers must observe the LiveData rather than read its current value.
        CoroutineScope(Dispatchers.IO).launch {
            listOfApps@ for (app in apps) {
                val uri = Uri.parse("content://${app}.ssoprovider")
                try {
                    // A null cursor skips the app. Only a cursor with exactly one row is read; any
                    // other row count is ignored but the cursor is still closed.
                    context.contentResolver.query(uri, null, null, null, null, null)
                        ?.let { cursor ->
                            if (cursor.count == 1) {
                                val ssoAccount = SSOContentProvider.getSSOAccount(cursor)
                                // Accounts missing an email or a banner are dropped, which is why
                                // banner!! below cannot hit null.
                                if (!ssoAccount.email.isNullOrEmpty() && !ssoAccount.banner.isNullOrEmpty()) {
                                    // The banner is lowercased and wrapped in a mutable list so
                                    // later apps with the same email can append to it.
                                    val account = AppsAccount(
                                        ssoAccount.email,
                                        mutableListOf(ssoAccount.banner!!.lowercase()),
                                        false,
                                        ssoAccount.refreshToken,
                                        ssoAccount.isMfaUser,
                                        ssoAccount.isPhoneType
                                    )
                                    if (externalAccounts.isNotEmpty()) {
                                        // Same email from another app: merge its banner into the existing entry
                                        var isNewEmail = true
                                        for (existingAccount in externalAccounts) {
                                            if (existingAccount.email == ssoAccount.email) {
                                                if (existingAccount.banner?.contains(ssoAccount.banner?.lowercase()) == false) {
                                                    existingAccount.banner?.add(ssoAccount.banner!!.lowercase())
                                                }
                                                isNewEmail = false
                                                break
                                            }
                                        }
                                        if (isNewEmail) {
                                            externalAccounts.add(account)
                                        }
                                    } else {
                                        externalAccounts.add(account)
                                    }
                                }
                            }
                            cursor.close()
                        }
                } catch (e: Exception) {
                }
            }
            // Exceptions from each app are swallowed so the loop continues. If no app yields a
            // usable account, FAILED is posted with SSO_NO_ACCOUNTS_FOUND.
            val dataWrapper = if (externalAccounts.isEmpty()) {
                DataWrapper<List<AppsAccount>>(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "No accounts found",
                    SSOErrorMessages.SSO_NO_ACCOUNTS_FOUND.status
                )
            } else {
                DataWrapper<List<AppsAccount>>(
                    externalAccounts,
                    DataWrapper.STATUS.SUCCESS
                )
            }
            // postValue is used because this runs off the main thread.
            externalAccountsLiveData.postValue(dataWrapper)
        }
        return externalAccountsLiveData
    }

    /**
     * A null name is replaced by an empty string before the lookup. Any exception from
     * getPackageInfo prints its stack trace and yields false.
     */
    fun isPackageInstalled(pm: PackageManager, packageName: String?): Boolean {
        return try {
            pm.getPackageInfo(packageName ?: "", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getLocalSSOAccount(): SSOAccount? {
        // With no account stored (no local email) this returns null.
        if (ssoPreferences.getLocalEmail() == null) {
            return null
        }
        return SSOAccount(
            banner = ssoPreferences.getLocalBanner(),
            email = ssoPreferences.getLocalEmail(),
            refreshToken = ssoPreferences.getLocalRefreshToken(),
            isMfaUser = ssoPreferences.isMfaUser(),
            isPhoneType = ssoPreferences.isPhoneType()
        )
    }

    /**
     * A null account writes null for the three strings and false for both flags.
     */
    fun setLocalSSOAccount(ssoAccount: SSOAccount?) {
        ssoPreferences.setLocalBanner(ssoAccount?.banner)
        ssoPreferences.setLocalEmail(ssoAccount?.email)
        ssoPreferences.setLocalRefreshToken(ssoAccount?.refreshToken)
        ssoPreferences.setMfaUser(ssoAccount?.isMfaUser ?: false)
        ssoPreferences.setPhoneType(ssoAccount?.isPhoneType ?: false)
    }

    fun setLocalSSOAccountEmail(email: String) {
        // The local email slot also holds a phone number for phone-type accounts, so email updates
        // are ignored while the phone-type flag is set.
        if (!ssoPreferences.isPhoneType())
            ssoPreferences.setLocalEmail(email)
    }

    fun setLocalSSOPhone(phone: String) {
        // A phone number is stored only when the stored account is both an MFA user and phone
        // type.
        if (ssoPreferences.isMfaUser() && ssoPreferences.isPhoneType())
            ssoPreferences.setLocalEmail(phone)
    }

    fun updateExternalAccounts(apps: List<String>,
                               oldEmail: String,
                               newEmail: String) {
        // Nothing is reported back to the caller. Catching IllegalArgumentException for each app
        // lets the remaining apps still be processed.
        CoroutineScope(Dispatchers.IO).launch {
            apps.forEach { packageName ->
                try {
                    if (isPackageInstalled(context.packageManager, packageName)) {
                        if (SSOContentProvider.validateRequest(context, ssoPreferences, packageName)) {
                            val uri = Uri.parse("content://$packageName.ssoprovider")
                            val values = ContentValues().apply {
                                put(SSOContentProvider.COL_EMAIL, newEmail)
                            }
                            // The selection is null and oldEmail is passed as the only selection
                            // argument, so each provider decides which rows it matches.
                            context.contentResolver.update(uri, values, null,
                                arrayOf(oldEmail))
                        }
                    }
                } catch (e: IllegalArgumentException) {}
            }
        }
    }
}
