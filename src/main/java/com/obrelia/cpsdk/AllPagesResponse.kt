/*
 * Holds two mutable HPLink lists, each null unless supplied.
 */
package com.obrelia.cpsdk

data class AllPagesResponse(
     var _link: List<HPLink>? = null,
     var _links: List<HPLink>? = null
)
