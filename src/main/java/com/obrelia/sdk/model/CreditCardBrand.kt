/*
 * Describes a card brand recursively, since subBrands nests further CreditCardBrand entries with
 * their own rules.
 */
package com.obrelia.sdk.model

data class CreditCardBrand (
        val id: String?,
        var label: String?,
        val icon: String?,
        val cvvLength: Int?,
        val regex: String?,

        val validCardLengths: List<Int>?,
        val subBrands:List<CreditCardBrand>?,
        var errorLabel: String?
)
