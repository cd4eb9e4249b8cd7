/*
 * Pairs an image resource ID with its description text and a mutable accessibility flag that is
 * true by default.
 */
package com.dornerel.authenticator.oktamfa.model

data class OktaMfaSignUpCarouselData(val imageResId : Int,
                                     val imageDesc : String,
                                     var isImportantForAccessibility : Boolean = true)
