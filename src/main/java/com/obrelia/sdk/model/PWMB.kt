/*
 * Carries an accessId and a callType, both nullable, so either may be absent.
 */
package com.obrelia.sdk.model

data class PWMB(val accessId: String?, val callType: String?)
