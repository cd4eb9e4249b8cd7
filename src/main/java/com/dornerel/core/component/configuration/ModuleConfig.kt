/*
 * Carries a module's setup through a Parcel: a keyed list of NetworkConfig entries, optional
 * module data, an optional callback listener and a logging flag. Fields are set by the primary
 * constructor or, when CREATOR rebuilds an instance, by the Parcel constructor. That constructor
 * reads fields in exactly the order writeToParcel writes them. Each nullable object goes out as a
 * marker string, either "empty" or its class name, followed by the object, and the reader uses
 * that name to get a class loader.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * T is the request body type inside each NetworkConfig, V the module data type, and W the listener
 * type, which has no bound.
 */
class ModuleConfig<T : Parcelable, V : Parcelable, W>(networkConfigs: List<Pair<String, NetworkConfig<T>>>? = null,
                                                      moduleData: V? = null,
                                                      callbackListener: W? = null,
                                                      logging: Boolean = false) : Parcelable {

    var networkConfigs: List<Pair<String, NetworkConfig<T>>>? = networkConfigs
        private set

    var moduleData: V? = moduleData
        private set

    var callbackListener: W? = callbackListener
        private set

    var logging = logging
        private set

    /**
     * Starts from all defaults and then overwrites each field; changing this read order without
     * changing writeToParcel the same way misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        networkConfigs = readNetworkConfigs(parcel)

        val moduleDataType = parcel.readString()
        moduleData = if (moduleDataType == null || moduleDataType == "empty") {
            null
        } else {
            parcel.readParcelable(Class.forName(moduleDataType).classLoader)
        }

        val callbackListenerType = parcel.readString()
        callbackListener = if (callbackListenerType == null || callbackListenerType == "empty") {
            null
        } else {
            // The cast to W is unchecked, so a listener of the wrong type only fails where it is
            // later used.
            parcel.readValue(Class.forName(callbackListenerType).classLoader) as W?
        }

        logging = parcel.readInt() == 1
    }

  /**
   * Reads the count written by writeNetworkConfigs, then that many key and config pairs; a count
   * of 0 yields an empty list, so a null list comes back as empty, never null.
   */
  private  fun readNetworkConfigs(parcel: Parcel): List<Pair<String, NetworkConfig<T>>>? {
        val list = mutableListOf<Pair<String, NetworkConfig<T>>>()
        val size = parcel.readInt()
        for (index in 0 until size) {
            val key = parcel.readString() ?: ""
            list.add(
                Pair(
                    key,
                    parcel.readParcelable<NetworkConfig<T>>(NetworkConfig::class.java.classLoader)!!
                )
            )
        }
        return list
    }

  private  fun writeNetworkConfigs(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(networkConfigs?.size ?: 0)
        networkConfigs?.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNetworkConfigs(parcel, flags)
        if (moduleData == null) {
            parcel.writeString("empty")
        } else {
            // The runtime class name goes ahead of the object so the Parcel constructor can load
            // that class before unparceling it.
            parcel.writeString(moduleData!!::class.java.name)
            parcel.writeParcelable(moduleData, flags)
        }
        if (callbackListener == null) {
            parcel.writeString("empty")
        } else {
            parcel.writeString(callbackListener!!::class.java.name)
            parcel.writeValue(callbackListener)
        }
        parcel.writeInt(if (logging) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleConfig<*, *, *>) return false

        if (networkConfigs != other.networkConfigs) return false
        if (moduleData != other.moduleData) return false
        if (callbackListener != other.callbackListener) return false
        return logging == other.logging
    }

    /**
     * Combines the four fields with the usual 31 multiplier; with all three objects null and
     * logging true, the steps give 0, 0, 0, then 31 * 0 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = networkConfigs?.hashCode() ?: 0
        result = 31 * result + (moduleData?.hashCode() ?: 0)
        result = 31 * result + (callbackListener?.hashCode() ?: 0)
        result = 31 * result + (if (logging) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ModuleConfig(networkConfigs=$networkConfigs, moduleData=$moduleData, callbackListener=$callbackListener, logging=$logging)"
    }

    /**
     * Named CREATOR so Android can find it when unparceling; it fixes the type arguments to
     * Parcelable, Parcelable and Any because the Parcel does not carry them.
     */
    companion object CREATOR : Parcelable.Creator<ModuleConfig<Parcelable, Parcelable, Any>> {
        override fun createFromParcel(parcel: Parcel): ModuleConfig<Parcelable, Parcelable, Any> {
            return ModuleConfig(parcel)
        }

        override fun newArray(size: Int): Array<ModuleConfig<Parcelable, Parcelable, Any>?> {
            return arrayOfNulls(size)
        }
    }

}
