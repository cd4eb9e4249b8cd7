/*
 * Holds a validation response that Gson fills from JSON, binding keys whose spelling differs from
 * the property names through SerializedName, and splits the single name field into first and last
 * name on request.
 */
package com.obrelia.cpsdk

import com.google.gson.annotations.SerializedName

data class ValidateResponse(

    @SerializedName("online_bank_transaction_id")
    val onlineBankTransactionId: String? = null,

    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,

    @SerializedName("bank_rt")
    val bankRt: String? = null,

    @SerializedName("bank_acct")
    val bankAcct: String? = null,

    @SerializedName("ReturnCode")
    val returnCode: String? = null,

    @SerializedName("Error")
    val error: String? = null
) {

    /**
     * Takes the text before the first space, so "Ann Marie Lee" gives "Ann"; a name without a
     * space is returned whole.
     */
    val firstName: String?
        get() {
            if (name != null && name!!.contains(" ")) {
                return name!!.split(" ".toRegex(), limit = 2).toTypedArray()[0]
            }
            return name
        }

    /**
     * Takes all text after the first space, so "Ann Marie Lee" gives "Marie Lee"; without a space
     * it also returns the whole name.
     */
    val lastName: String?
        get() {
            if (name != null && name!!.contains(" ")) {
                return name!!.split(" ".toRegex(), limit = 2).toTypedArray()[1]
            }
            return name
        }
}
