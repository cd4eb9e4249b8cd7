/*
 * Gson-mapped error body; each field is nullable with a null default, so a JSON key that is absent
 * leaves it null.
 */
package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordError (

	@SerializedName("errorCode") val errorCode : String? = null,
	@SerializedName("error") val error : String? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("subErrors") val subErrors : List<SubError>? = null
)
