/*
 * Four link properties, each nullable and null when omitted.
 */
package com.obrelia.cpsdk

data class HPLink(
    var href: String? = null,
    var rel: String? = null,
    var pageId: String? = null,
    var method: String? = null,
)
