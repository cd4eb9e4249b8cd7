/*
 * Top-level helpers that turn user-entered text into digit strings (postal codes, phone numbers,
 * decimal fractions), search a widget configuration's field groups, build an encrypting Cipher
 * from a Base64 public key, check URLs, and copy a fetched customer record into a flat string map.
 * The digit helpers all go through textToInt, which strips everything but ASCII digits.
 * getValidPostalCode then keeps the leading digits, while getDigitsFromEnd keeps the trailing
 * ones. getFieldGroupByName yields the lazy sequence that hasFieldWithID scans.
 */
package com.obrelia.cpsdk.utils

import android.util.Patterns
import android.webkit.URLUtil
import com.obrelia.cpsdk.CustomerInfoFetchResponse
import com.obrelia.cpsdk.singleton.Base64Provider
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

// Keeps only the digits of the trimmed input; null when none remain.
internal fun textToInt(input: String): String? =
    input.trim()
        .filter { intChar: Char -> intChar in '0'..'9' }
        .let { if (it == "") null else it }

/**
 * Keeps the first five digits, e.g. "12345-6789" becomes "123456789", then "12345". Null, empty or
 * digit-free input gives "".
 */
internal fun getValidPostalCode(postalCode: String?): String {
    return postalCode?.takeIf { it.isNotEmpty() }?.let {
        textToInt(it)?.let { intString ->
            if (intString.length > 5) {
                intString.substring(0, 5)
            } else {
                intString
            }
        } ?: ""
    } ?: ""
}

/**
 * Keeps the last ten digits, e.g. "+1 (555) 123-4567" becomes "15551234567", then "5551234567".
 */
internal fun getValidPhoneNumber(phoneNumber: String?): String = getDigitsFromEnd(phoneNumber, 10)

internal fun getDecimalValue(text: String): String {
    var decimalValue = text.trim()
    when {
        // The prefix test uses the untrimmed text, so " .5" falls to null and the whole trimmed
        // value is kept. A value like "12.5" also falls to null, loses its dot in textToInt and
        // gives "0.125".
        text.startsWith("0.") || text.startsWith(".") -> decimalValue
        else -> null
    }?.takeIf { it.split('.').size > 1 }
        ?.let { decimalValue = it.split('.')[1] }
    // Input with no digits, such as "abc", yields "0.".
    return String.format("0.%s", textToInt(decimalValue) ?: "")
}

internal fun getFieldGroupByName(widgetConfiguration: WidgetConfiguration, widgetGroupName: String): Sequence<FieldGroup>? {
    // Returns null when the configuration has no groups. Filtering is lazy, so it runs when the
    // caller iterates. Only groups whose non-empty id equals the name are kept.
    return widgetConfiguration.fieldGroups?.asSequence()?.filter {
        it.id.isNotNullOrEmpty() && it.id == widgetGroupName
    }
}

/**
 * Each group's fields is a list of rows of field configurations. The return inside the inline
 * forEach lambdas exits the whole function at the first matching id.
 */
internal fun hasFieldWithID(fieldGroups: Sequence<FieldGroup>?, fieldID: String): Boolean {
    fieldGroups?.forEach { fieldGroup: FieldGroup ->
        fieldGroup.fields?.forEach { fieldConfigurations: List<FieldConfiguration> ->
            fieldConfigurations.forEach { fieldConfiguration: FieldConfiguration ->
                if (fieldConfiguration.id == fieldID) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Keeps the last digits, e.g. "ab12345" with digits 3 becomes "12345", then "345". Null, empty or
 * digit-free input gives "".
 */
internal fun getDigitsFromEnd(number: String?, digits: Int): String {
    return number?.takeIf { it.isNotEmpty() }?.let {
        textToInt(it)?.let { intString ->
            if (intString.length > digits) {
                intString.substring(intString.length - digits)
            } else {
                intString
            }
        } ?: ""
    } ?: ""
}

fun getCipher(algorithm: String, publicKey: String, base64Provider: Base64Provider): Cipher {
    // The mode NONE is rewritten after uppercasing, e.g. "RSA/NONE/PKCS1Padding" becomes
    // "RSA/ECB/PKCS1PADDING". The key algorithm is the text before the first slash, here "RSA".
    val cipher = Cipher.getInstance(algorithm.uppercase().replace("NONE", "ECB"))
    val pubKeyBase64 = KeyFactory.getInstance(algorithm.split("/").first())
        .generatePublic(X509EncodedKeySpec(base64Provider.decode(publicKey)))
    cipher.init(Cipher.ENCRYPT_MODE, pubKeyBase64)
    return cipher
}

/**
 * A URL must pass all three checks: java.net.URL parsing, URLUtil and a full Patterns.WEB_URL
 * match. Only a parse failure is logged.
 */
fun isValidUrl(urlString: String): Boolean {
    try {
        URL(urlString)
    } catch (e: MalformedURLException) {
        FDLogger.reportMessage("TEMP_DEBUG", e.message)
        return false
    }
    return (URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches())
}

/**
 * Every section reads only the first account entry and is skipped when that entry or section is
 * null. Individual null values are still stored, since the map allows null.
 */
fun MutableMap<String, String?>.initializeDataMapWithThePreFetchedDetails(it: CustomerInfoFetchResponse) {
    it.account?.takeIf { accountDetails -> accountDetails.isNotEmpty() }?.let { accountDetails -> accountDetails.get(0) }?.accountStatusDesc?.let { accountStatusDesc1 ->
        when {
            accountStatusDesc1.isNotEmpty() -> accountStatusDesc1
            else -> null
        }
    }?.let { accountStatusDesc1 ->
        put("accountStatusDesc", accountStatusDesc1)
    }
    it.account?.takeIf { accountDetails1 -> accountDetails1.isNotEmpty() }?.let { accountDetails1 -> accountDetails1.get(0) }?.userIdentificationDetails?.let { userIdentificationDetails ->
        put("accountNumber", userIdentificationDetails.accountNumber)
        put("routingNumber", userIdentificationDetails.routingNumber)
        put("driverLicenseNumber", userIdentificationDetails.driverLicenseNumber)
        put("driverLicenseState", userIdentificationDetails.driverLicenseState)
        put("ssn", userIdentificationDetails.ssn)
        put("bankName", userIdentificationDetails.bankName)
    }
    it.account?.takeIf { accountDetails2 -> accountDetails2.isNotEmpty() }?.let { accountDetails2 -> accountDetails2.get(0) }?.userDetails?.let { userDetails ->
        put("firstName", userDetails.firstName)
        put("lastName", userDetails.lastName)
        put("email", userDetails.email)
        put("gender", userDetails.gender)
        put("dob", userDetails.dob)
        put("memberSince", userDetails.memberSince)
        put("agreedTncVersion", userDetails.agreedTncVersion)
    }
    it.account?.takeIf { accountDetails3 -> accountDetails3.isNotEmpty() }?.let { accountDetails3 -> accountDetails3.get(0) }?.userAddressDetails?.let { addressDetails ->
        put("street", addressDetails.street)
        put("street2", addressDetails.street2)
        put("city", addressDetails.city)
        put("state", addressDetails.state)
        put("postalCode", addressDetails.postalCode)
    }
    // Only the first phone is copied, under indexed key names.
    it.account?.takeIf { accountDetails4 -> accountDetails4.isNotEmpty() }?.let { accountDetails4 -> accountDetails4.get(0) }?.userPhone?.takeIf { userPhoneList -> userPhoneList.isNotEmpty() }?.let { userPhoneList ->
        put("userPhone[0].type", userPhoneList.get(0).type)
        put("userPhone[0].number", userPhoneList.get(0).number)
        put("userPhone[0].primary", userPhoneList.get(0).primary)
    }
}
