/*
 * Picks a card icon drawable from a card number or brand name, and encrypts field values with an
 * RSA public key. getCardDrawable first derives a drawable name from the brand name, then replaces
 * it with the result of detectBrand when a number is given, and resolves that name among the app's
 * drawable resources at runtime. detectBrand is a prefix check separate from CardBinManager's
 * range table and recognizes only Visa, Mastercard, Amex and Discover. encryptFields returns a
 * Cat2Result paired with a map of Base64 cryptograms keyed like its input.
 */
package com.android.safeway.andwallet.util.creditcard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.ContextCompat
import com.android.safeway.andwallet.util.WalletLogger
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher

object CardUtils {

    @JvmStatic
    fun getCardDrawable(
            context : Context, cardNumber : String? = null, brandName : String? = null) : Drawable? {
        // Stays the unknown icon when the brand name matches none of the four names.
        var drawableName = "ic_unknown_card"
        when {
            brandName != null -> {
                drawableName = when {
                    brandName.equals("DISCOVER", ignoreCase = true) -> "ic_discover"
                    brandName.equals("MASTERCARD", ignoreCase = true) -> "ic_mastercard"
                    brandName.equals("VISA", ignoreCase = true) -> "ic_visa"
                    brandName.equals("AMEX", ignoreCase = true) -> "ic_american_express"
                    else -> "ic_unknown_card"
                }
            }
        }

        // the card number, when given, takes precedence over the brand name
        cardNumber?.let {
            // A number with an unrecognized prefix yields ic_unknown_card even if brandName named
            // a known brand, e.g. "9999" with "VISA".
            drawableName = when(detectBrand(cardNumber)) {
                CardBrand.DISCOVER -> "ic_discover"
                CardBrand.MASTERCARD -> "ic_mastercard"
                CardBrand.VISA -> "ic_visa"
                CardBrand.AMEX -> "ic_american_express"
                else -> "ic_unknown_card"
            }
        }

        var cardDrawable : Drawable? = null

        // With neither argument given, no lookup is made and null is returned.
        if (cardNumber != null || brandName != null) {
            // getIdentifier returns 0 when no drawable has that name, which the check below relies
            // on.
            val imageResource = context
                    .resources.getIdentifier(
                            drawableName
                                    .lowercase(Locale.getDefault()), "drawable", context.packageName)

            if (imageResource > 0) {
                cardDrawable = ContextCompat.getDrawable(context, imageResource)
            } else {
                cardDrawable = ContextCompat.getDrawable(context,
                        context.resources.getIdentifier(drawableName, "drawable", context.packageName))
            }
        }

        return cardDrawable
    }

    /**
     * Checks run from the shortest prefix to the longest, and each one checks the length first, so
     * an empty or one-character string falls through to UNKNOWN_CARD.
     */
    fun detectBrand (cardNumber : String) : CardBrand {
        // prefix lists are comma-terminated so only whole prefixes match
        val discover = "6011,62,644,645,646,647,648,649,65,"
        val mastercard = "51,52,53,54,55,"
        val amex = "34,37,"
        val visa = "4"

        if(!cardNumber.isEmpty() && cardNumber.substring(0, 1) == visa){
            return CardBrand.VISA
        }

        if (cardNumber.length >= 2 && mastercard.contains(cardNumber.substring(0, 2) + ",")) {
            return CardBrand.MASTERCARD
        }

        if (cardNumber.length >= 2 && amex.contains(cardNumber.substring(0, 2) + ",")) {
            return CardBrand.AMEX
        }

        // "64," is not in the list, so "6445..." fails here, and the three-digit check below
        // matches "644,".
        if(cardNumber.length >= 2 && discover.contains(cardNumber.substring(0, 2) + ",")) {
            return CardBrand.DISCOVER
        }

        if (cardNumber.length >= 3 && discover.contains(cardNumber.substring(0, 3) + ",")) {
            return CardBrand.DISCOVER
        }

        // Only "6011" is caught here, since "60," and "601," do not occur in the list.
        if (cardNumber.length >= 4 && discover.contains(cardNumber.substring(0, 4) + ",")) {
            return CardBrand.DISCOVER
        }

        // Covers the 2-series Mastercard range: "2221..." and "2720..." match, "2721..." does not.
        if (cardNumber.length >= 4 && cardNumber.substring(0, 4).toIntOrNull()?.let { it in 2221..2720 } == true) {
            return CardBrand.MASTERCARD
        }

        return CardBrand.UNKNOWN_CARD
    }

    /**
     * Encrypts each value with the given RSA public key and returns the Base64 cryptograms.
     * On failure no field values are returned; the map holds only the failure "cause",
     * with [Cat2Result.FAILURE].
     */
    fun encryptFields(
            publicKey : String,
            algorithm : String,
            fieldsToEncrypt : Map<String, String>
    ) : Pair<Cat2Result, Map<String, String>> {
        var encryptaedFields = HashMap<String, String>()

        return try {
            // publicKey must be a Base64 X.509 SubjectPublicKeyInfo encoding; a bad key throws and
            // lands in the catch.
            val key = KeyFactory.getInstance("RSA")
                    .generatePublic(
                            X509EncodedKeySpec(Base64.decode(
                                    publicKey, Base64.NO_WRAP)))
            // algorithm is a JCA transformation string; one cipher serves every field because
            // doFinal resets it for the next call.
            val cipher = Cipher.getInstance(algorithm)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            for ((key1, value) in fieldsToEncrypt) {
                // Kotlin's toByteArray encodes the value as UTF-8 before encryption.
                val encrypted = cipher.doFinal(value.toByteArray())
                encryptaedFields[key1] = Base64.encodeToString(
                        encrypted, Base64.NO_WRAP
                )
                WalletLogger.log("value --MAP----> ", key1 + " : " + encryptaedFields[key1])
            }
            // An empty input map still parses the key and returns SUCCESS with an empty map.
            Pair(Cat2Result.SUCCESS, encryptaedFields)

        } catch (e : Exception) {
            encryptaedFields.clear()
            // Records the underlying cause when the exception has one, otherwise the exception
            // itself, as text.
            encryptaedFields["cause"] = (e.cause ?: e).toString()
            Pair(Cat2Result.FAILURE, encryptaedFields)
        }
    }
}
