/*
 * Holds nullable details of a payment card, such as name, type, alias, expiry month and year, and
 * postal code.
 */
package com.dornerel.mobilefuel2.activities.model

data class AccountDetails(val nameOnCard: String? = null,
                          val cardType: String? = null,
                          val alias: String? = null,
                          val expiryMonth: String? = null,
                          val expiryYear: String? = null,
                          val postalCode: String? = null,
                          val type: String? = null)
