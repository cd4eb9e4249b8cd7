package com.obrelia.sdk.model

/**
 * Both orgId and apiKey are nullable, so the dalsalio block may leave either one out.
 */
data class Dalsalio(val orgId: String?, val apiKey: String?)
