/*
 * Maps a card number to a CardBrand by reading its first six digits as an integer and finding the
 * inclusive BIN range that holds it. The range table is built once per instance in init and
 * scanned in order by findBrand, so the first matching entry wins. Single-value PayPal entries sit
 * between split Discover ranges so that no two ranges overlap. Short or non-numeric input gives
 * UNKNOWN_CARD.
 */
package com.android.safeway.andwallet.util.creditcard

class CardBinManager {

    private val bins : Array<CardBin>

    /**
     * Both start and end are inclusive, so CardBin(601104, 601104, ...) matches exactly one
     * prefix.
     */
    class CardBin(val start : Int, val end : Int, val brand : CardBrand)

    init {
        // BIN ranges (first six digits of the PAN) per card brand
        bins = arrayOf(
            CardBin(340000, 349999, CardBrand.AMEX),
            CardBin(370000, 379999, CardBrand.AMEX),
            CardBin(400000, 499999, CardBrand.VISA),
            CardBin(510000, 559999, CardBrand.MASTERCARD),
            CardBin(222100, 272099, CardBrand.MASTERCARD),
            CardBin(300000, 305999, CardBrand.DINERS),
            CardBin(309500, 309599, CardBrand.DINERS),
            CardBin(352800, 358999, CardBrand.JCB),
            CardBin(360000, 369999, CardBrand.DINERS),
            CardBin(380000, 399999, CardBrand.DINERS),
            CardBin(601100, 601103, CardBrand.DISCOVER),
            CardBin(601104, 601104, CardBrand.PAYPAL),
            CardBin(601105, 601109, CardBrand.DISCOVER),
            CardBin(601120, 601149, CardBrand.DISCOVER),
            CardBin(601174, 601174, CardBrand.DISCOVER),
            CardBin(601177, 601177, CardBrand.DISCOVER),
            CardBin(601186, 601199, CardBrand.DISCOVER),
            CardBin(622126, 622925, CardBrand.CUP),
            CardBin(624000, 626999, CardBrand.CUP),
            CardBin(628200, 628899, CardBrand.CUP),
            CardBin(644000, 650599, CardBrand.DISCOVER),
            CardBin(650600, 650600, CardBrand.PAYPAL),
            CardBin(650601, 650609, CardBrand.DISCOVER),
            CardBin(650610, 650610, CardBrand.PAYPAL),
            CardBin(650611, 659999, CardBrand.DISCOVER)
        )
    }

    fun findBrand(pan : String) : CardBrand {
        if (pan.length < 6) {
            return CardBrand.UNKNOWN_CARD
        }
        val panFirst6 : String = pan.substring(0, 6)
        try {
            // For example "4111111111111111" gives 411111, which falls in 400000..499999 and
            // returns VISA; a prefix with letters throws and is caught below.
            val xbin : Int = Integer.valueOf(panFirst6)
            for (cardBin in bins) {
                if (xbin >= cardBin.start && xbin <= cardBin.end) {
                    return cardBin.brand
                }
            }
        } catch (e: NumberFormatException) {
            return CardBrand.UNKNOWN_CARD
        }

        // Reached when the number parses but no range holds it, e.g. a prefix of 700000.
        return CardBrand.UNKNOWN_CARD
    }
}
