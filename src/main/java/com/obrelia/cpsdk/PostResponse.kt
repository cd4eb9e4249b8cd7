/*
 * Carries one nullable status string and nothing else.
 */
package com.obrelia.cpsdk

data class PostResponse(
    val status: String?

)
