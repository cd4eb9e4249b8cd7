/*
 * Pairs two non-null strings, organizationId and sessionId, as a plain data class without Parcel
 * support.
 */
package com.obrelia.cpsdk

data class UserSysDetails(
    val organizationId : String,
    val sessionId: String,
)
