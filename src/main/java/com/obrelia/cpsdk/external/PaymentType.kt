/*
 * Lists the two payment kinds a caller can choose: CREDIT or ACH.
 */
package com.obrelia.cpsdk.external

enum class PaymentType {
    CREDIT, ACH
}
