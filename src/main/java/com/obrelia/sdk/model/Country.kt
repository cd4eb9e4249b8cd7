/*
 * Pairs a country's id and reassignable label with its states.
 */
package com.obrelia.sdk.model

data class Country(val id: String?,
                   var label: String?,
                   val states: List<State>?
)
