/*
 * Lists the card brands the credit-card utilities can return, each tagged with a private numeric
 * identifier.
 */
package com.android.safeway.andwallet.util.creditcard

enum class CardBrand (private val brandIdentifier: Int) {
    VISA(701),
    MASTERCARD(702),
    AMEX(703),
    PAYPAL(704),
    DISCOVER(705),
    JCB(706),
    DINERS(707),
    INSTAPAYMENT(708),
    LASER(709),
    DISCOVER_CUP(711),
    CUP(712),
    UNKNOWN_CARD(720)
}
