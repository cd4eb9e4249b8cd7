/*
 * Const flags are compile-time; the two vars can change at runtime.
 */
package com.obrelia.cpsdk

object CPDevConstant {

    const val IS_DEVELOPMENT = false
    var IS_PWMB_SANDBOX = false

    var IS_TEST_ENV = false
    const val DISABLE_CERTIFICATE_PINNING = false
}
