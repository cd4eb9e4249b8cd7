/*
 * Holds lookup data for cards, countries, payment types and strings; every property is nullable,
 * and months and both maps can be reassigned.
 */
package com.obrelia.sdk.model

data class ConstantsConfiguration(
    val creditCardBrands: List<CreditCardBrand>?,
    val supportedCountries: List<Country>?,
    var months: List<String?>?,
    val supportedPaymentTypes: List<SupportedPayment>?,
    val errorCodes: List<String>?,
    var errorCodesMap: Map<String, String?>?,
    val defaultGenericStrings: List<String>?,
    var defaultGenericStringsMap: Map<String, String?>?
)
