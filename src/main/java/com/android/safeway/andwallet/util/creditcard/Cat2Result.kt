/*
 * Outcome flag paired with the result map from CardUtils.encryptFields.
 */
package com.android.safeway.andwallet.util.creditcard

enum class Cat2Result {SUCCESS, FAILURE}
