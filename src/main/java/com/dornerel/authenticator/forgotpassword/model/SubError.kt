/*
 * Gson-mapped pair of a field name and its message, used as the subErrors entries in the error
 * models.
 */
package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

class SubError (

	@SerializedName("field") val field : String? = null,
	@SerializedName("message") val message : String? = null
)
