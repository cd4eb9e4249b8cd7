/*
 * Gson-mapped response that carries a status plus the same error fields as ForgotPasswordError;
 * all are nullable with null defaults, so absent keys read as null.
 */
package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse (
	@SerializedName("errorCode") val errorCode : String? = null,
	@SerializedName("error") val error : String? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("status") val status : String? = null,
	@SerializedName("subErrors") val subErrors : List<SubError>? = null
)
