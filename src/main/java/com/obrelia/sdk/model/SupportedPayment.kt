/*
 * Tags one accepted payment with its non-null SupportedPaymentType.
 */
package com.obrelia.sdk.model

data class SupportedPayment(val type: SupportedPaymentType)
