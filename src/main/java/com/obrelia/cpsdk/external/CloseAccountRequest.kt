/*
 * Declares a close-account request type that holds no data.
 */
package com.obrelia.cpsdk.external

class CloseAccountRequest
