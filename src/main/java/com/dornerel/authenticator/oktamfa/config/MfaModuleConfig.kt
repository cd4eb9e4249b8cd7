/*
 * Holds the settings for an MFA module and carries them between Android components in a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so any change must be made on both sides. The nested SSO settings and
 * onboarding items are written with their own writeToParcel and read back with their CREATOR, so
 * no class name comes before them in the parcel.
 */
package com.dornerel.authenticator.oktamfa.config

import android.os.Parcel
import android.os.Parcelable

import com.dornerel.authenticator.oktamfa.model.OktaMfaAnalyticsData
import com.dornerel.authenticator.oktamfa.model.OnBoardingData
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.config.SSOSettings

import java.util.ArrayList

data class MfaModuleConfig(
    val loginState: Boolean = false, val bannerUri: String? = null,
    var hostUrl: String? = null, var buildType: Int = 0,
    val ssoAccountListSettings: SSOAccountListSettings, val ssoSettings: SSOSettings,
    val bannerName: String? = null, val analyticsSettings: OktaMfaAnalyticsData = OktaMfaAnalyticsData(),
    val loginStartStateMobile: Boolean = true,
    val recycledPhoneLogin: Boolean = false,
    val tempEmail: String = "",
    val emailOnly: Boolean = false,
    val alternateOnBoardingDataList: ArrayList<OnBoardingData>? = null,
    val isUMAApp: Boolean = true
) : Parcelable {
    /**
     * Lets callers omit the three newest fields: emailOnly becomes false, the alternate onboarding
     * list is null and isUMAApp is true, which match the primary constructor's defaults.
     */
    constructor(
        loginState: Boolean = false, bannerUri: String? = null,
        hostUrl: String? = null, buildType: Int = 0,
        ssoAccountListSettings: SSOAccountListSettings, ssoSettings: SSOSettings,
        bannerName: String? = null, analyticsSettings: OktaMfaAnalyticsData = OktaMfaAnalyticsData(),
        loginStartStateMobile: Boolean = true,
        recycledPhoneLogin: Boolean = false,
        tempEmail: String = ""
    ) : this(
        loginState, bannerUri, hostUrl, buildType, ssoAccountListSettings, ssoSettings, bannerName,
        analyticsSettings, loginStartStateMobile, recycledPhoneLogin, tempEmail, false, null, true
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt(if (loginState) 1 else 0)
        writeString(bannerUri)
        writeString(hostUrl)
        writeInt(buildType)
        ssoAccountListSettings.writeToParcel(this, flags)
        ssoSettings.writeToParcel(this, flags)
        writeString(bannerName)
        // writeParcelable records the class name before the object, so the reader must call
        // readParcelable with a class loader and not the type's CREATOR.
        writeParcelable(analyticsSettings, flags)
        writeInt(if (loginStartStateMobile) 1 else 0)
        writeInt(if (recycledPhoneLogin) 1 else 0)
        writeString(tempEmail)
        writeInt(if (emailOnly) 1 else 0)
        // A flag of 0 or 1 tells a null list apart from an empty one. A list that isn't null then
        // writes its size and each element, so a two-item list gives 1, 2, item, item.
        if(alternateOnBoardingDataList == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(alternateOnBoardingDataList.size)
            for(i in 0 until alternateOnBoardingDataList.size){
                alternateOnBoardingDataList[i].apply {
                    writeToParcel(dest, flags)
                }
            }
        }
        writeInt(if (isUMAApp) 1 else 0)
        // with returns the value of its block's last expression, so Unit makes the result match
        // the Unit return type of the overridden method.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MfaModuleConfig> = object : Parcelable.Creator<MfaModuleConfig> {
            override fun createFromParcel(source: Parcel): MfaModuleConfig = MfaModuleConfig(
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt(),
                SSOAccountListSettings.CREATOR.createFromParcel(source),
                SSOSettings.CREATOR.createFromParcel(source),
                source.readString(),
                source.readParcelable<OktaMfaAnalyticsData>(MfaModuleConfig::class.java.classLoader)!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val result = ArrayList<OnBoardingData>(size)
                    for(i in 0 until size){
                        // Each add at index i appends, because the list already holds exactly i
                        // items at that point.
                        result.add(i, OnBoardingData.CREATOR.createFromParcel(source))
                    }
                    result
                },
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<MfaModuleConfig?> = arrayOfNulls(size)
        }
    }
}
