/*
 * Because this is a Kotlin object, one copy of these values exists per process; every caller
 * shares it, and it resets to its defaults when the process restarts. @JvmStatic lets Java call
 * RuntimeData.getCredit() or isReady() without INSTANCE.
 */
package com.android.safeway.andwallet.util

import com.android.safeway.andwallet.model.Credit

/**
 * State kept while the app runs: the card just added (shown once on the payment list) and the
 * tenders the ZTP profile allows (ready = ACH, expired = PREPAID, active = CREDIT). The tender
 * flags are true until a ZTP profile says otherwise.
 */
object RuntimeData {
    @JvmStatic
    var credit: Credit? = null

    private var ready = true
    private var expired = true
    private var active = true

    @JvmStatic
    fun isReady(): Boolean = ready

    @JvmStatic
    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    @JvmStatic
    fun isExpired(): Boolean = expired

    @JvmStatic
    fun setExpired(expired: Boolean) {
        this.expired = expired
    }

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }
}
