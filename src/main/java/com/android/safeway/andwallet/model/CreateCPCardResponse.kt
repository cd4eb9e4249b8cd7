/*
 * Carries two nullable strings, an ack value and a data value.
 */
package com.android.safeway.andwallet.model

data class CreateCPCardResponse(val ack: String?, val data: String?)
