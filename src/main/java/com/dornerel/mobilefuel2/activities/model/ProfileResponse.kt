/*
 * Holds a customer's names, email, ids and phone list, and any of these fields may be null.
 */
package com.dornerel.mobilefuel2.activities.model

public data class ProfileResponse(
    val emailId:String?,
    val lastName:String?,
    val firstName:String?,
    val phone:List<CustomerPhone>?,
    val clubCardNumber:String?,
    val customerId:String?,
    val hhid:String?
)
