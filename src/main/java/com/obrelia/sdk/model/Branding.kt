/*
 * Pairs a ClientBranding with an FdBranding; both are required and non-null.
 */
package com.obrelia.sdk.model

data class Branding  (
        val clientBranding: ClientBranding,
        val fdBranding: FdBranding
)
