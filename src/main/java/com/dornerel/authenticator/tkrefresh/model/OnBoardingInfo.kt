/*
 * Top-level onboarding JSON payload holding the Android section, defaulting to empty values.
 */
package com.dornerel.authenticator.tkrefresh.model

data class OnBoardingInfo(
  var android: Android = Android(),
)
