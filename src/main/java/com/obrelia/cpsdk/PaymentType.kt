/*
 * The two payment kinds; reordering them changes each constant's ordinal.
 */
package com.obrelia.cpsdk

enum class PaymentType {
    CREDIT, ACH
}
