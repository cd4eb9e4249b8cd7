/*
 * Request body that Gson writes under the keys emailId and banner; either value may be null.
 */
package com.dornerel.authenticator.forgotpassword.model

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest (
	@SerializedName("emailId") val emailId : String? = null,
	@SerializedName("banner") val banner : String? = null
){
}
