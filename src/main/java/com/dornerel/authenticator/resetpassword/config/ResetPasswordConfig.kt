/*
 * Holds what a reset-password flow needs: service host, HTTP methods, headers, banner, optional
 * request payload, logger, flags and button colors. It moves between Android components as a
 * Parcelable. Both secondary constructors fill the primary one with the current banner's colors
 * and isUMA set to false. Only the first of them also sets autoSignIn, which sits outside the
 * primary constructor. writeToParcel and the Parcel constructor must keep the same field order and
 * widths, or every later field reads back shifted.
 */
package com.dornerel.authenticator.resetpassword.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.authenticator.resetpassword.model.ResetPasswordRequest
import com.dornerel.coreui.util.Banners

/**
 * Parameter class to contain all of the configuration data needed by the Reset Password module
 */
data class ResetPasswordConfig(val serviceHost: String,
                               val httpMethods: NetworkModuleHttpMethods,
                               val serviceHeaders: List<Pair<String, String>>,
                               val uiConfig: Banners = Banners.SAFEWAY,
                               var requestData: ResetPasswordRequest? = null,
                               val logger: BaseNWHandler.NetworkLogger? = null,
                               var logging: Boolean = false,
                               val isPasswordMailSentAgain: Boolean = false,
                               var primaryCTAColor: Int = Banners.getCurrentBanner().primaryButtonColor,
                               var primaryTextColor: Int = Banners.getCurrentBanner().primaryColor,
                               var isUMA: Boolean = false
) : Parcelable {

    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it, and
     * copy() gives false here whatever the source held.
     */
    var autoSignIn: Boolean = false

    constructor(serviceHost: String,
                httpMethods: NetworkModuleHttpMethods,
                serviceHeaders: List<Pair<String, String>>,
                uiConfig: Banners = Banners.SAFEWAY,
                request: ResetPasswordRequest? = null,
                logger: BaseNWHandler.NetworkLogger? = null,
                logging: Boolean = false,
                autoSignIn: Boolean = false,
                isPasswordMailSentAgain: Boolean = false
    ) : this(serviceHost, httpMethods, serviceHeaders, uiConfig, request, logger, logging, isPasswordMailSentAgain,
        Banners.getCurrentBanner().primaryButtonColor, Banners.getCurrentBanner().primaryColor, false) {
        // Set after delegation because the primary constructor has no parameter for it.
        this.autoSignIn = autoSignIn
    }

    constructor(serviceHost: String,
                httpMethods: NetworkModuleHttpMethods,
                serviceHeaders: List<Pair<String, String>>,
                uiConfig: Banners = Banners.SAFEWAY,
                request: ResetPasswordRequest? = null,
                logger: BaseNWHandler.NetworkLogger? = null,
                logging: Boolean = false,
                isPasswordMailSentAgain: Boolean = false
    ) : this(serviceHost, httpMethods, serviceHeaders, uiConfig, request, logger, logging, isPasswordMailSentAgain,
        Banners.getCurrentBanner().primaryButtonColor, Banners.getCurrentBanner().primaryColor, false)

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a null host string comes
     * back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(NetworkModuleHttpMethods::class.java.classLoader) as NetworkModuleHttpMethods,
        parcel.readValue(List::class.java.classLoader) as List<Pair<String, String>>,
        Banners.values()[parcel.readInt()],
        parcel.readParcelable(ResetPasswordRequest::class.java.classLoader),
        parcel.readValue(BaseNWHandler.NetworkLogger::class.java.classLoader) as BaseNWHandler.NetworkLogger?,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
        // Read last because writeToParcel writes it after every primary-constructor field.
        autoSignIn = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceHost)
        parcel.writeValue(httpMethods)
        parcel.writeValue(serviceHeaders)
        // Stored by ordinal, so reordering the Banners entries changes which banner is restored:
        // an ordinal of 2 always reads back as Banners.values()[2].
        parcel.writeInt(uiConfig.ordinal)
        parcel.writeParcelable(requestData, flags)
        parcel.writeValue(logger)
        // Booleans go out as 1 or 0 ints and come back true only for 1.
        parcel.writeInt(if (logging) 1 else 0)
        parcel.writeInt(if (isPasswordMailSentAgain) 1 else 0)
        parcel.writeInt(primaryCTAColor)
        parcel.writeInt(primaryTextColor)
        // Written as a byte, unlike the other flags, so the reader must use readByte here or the
        // later autoSignIn int is misaligned.
        parcel.writeByte(if (isUMA) 1 else 0)
        parcel.writeInt(if (autoSignIn) 1 else 0)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<ResetPasswordConfig> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordConfig {
            return ResetPasswordConfig(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordConfig?> {
            // Callers fill the nulls themselves.
            return arrayOfNulls(size)
        }
    }
}
