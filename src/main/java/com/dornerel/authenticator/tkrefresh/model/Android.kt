/*
 * Android section of the onboarding JSON; an empty name marks failure.
 */
package com.dornerel.authenticator.tkrefresh.model

data class Android(
  var name: String? = null,
  var isEncrypted: Boolean? = null,
)
