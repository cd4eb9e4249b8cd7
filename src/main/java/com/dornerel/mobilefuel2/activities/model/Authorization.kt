/*
 * Carries a single nullable SessionToken inside an authorization wrapper.
 */
package com.dornerel.mobilefuel2.activities.model

data class Authorization(val sessionToken: SessionToken?)
