/*
 * Collects request path constants; most sit under /gateway/v2/connectpay, grouped into security,
 * consumerprofile, hosted-pages and onlinebanklogin.
 */
package com.obrelia.cpsdk

object Endpoint {
    /**
     * Being const, these values can be used as annotation arguments.
     */
    const val TOKENS = "/gateway/v2/connectpay/security/createsessiontoken"
    const val GET_CUSTOMER_INFO = "/gateway/v2/connectpay/security/getdata"
    const val LOAD="/gateway/v2/connectpay/consumerprofile/load"
    const val ENROLL="/gateway/v2/connectpay/consumerprofile/enrollment"
    const val VALIDATE="/gateway/v2/connectpay/consumerprofile/validate"
    const val ACCOUNT_TOKENS = "/gateway/v2/connectpay/consumerprofile/account-tokens"
    const val PAGES = "/gateway/v2/connectpay/hosted-pages/pages"
    /**
     * Unlike every other constant here, it has no leading slash.
     */
    const val CONTENTS = "contents"
    /**
     * This and ACH_PAYMENTS start with /v1/ach instead of the gateway prefix.
     */
    const val CONSUMNER_PROFILE_MANAGEMENT = "/v1/ach/consumerprofile"
    const val ACH_PAYMENTS = "/v1/ach/transactions"
    const val BANK_VALIDATE = "/gateway/v2/connectpay/onlinebanklogin/validate"
    const val BANK_LOGIN = "/gateway/v2/connectpay/onlinebanklogin/establish"
    const val UPDATE = "/gateway/v2/connectpay/consumerprofile/update"
    const val CLOSE = "/gateway/v2/connectpay/consumerprofile/close"
}
