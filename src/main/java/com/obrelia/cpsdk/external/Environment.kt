package com.obrelia.cpsdk.external

/**
 * Each environment carries the base URL of its API host.
 */
enum class Environment(val url: String) {
    SANDBOX("https://qa.api.payments.example"),
    CAT("https://cat.api.payments.example"),
    PROD("https://prod.api.payments.example"),
    DEV("https://api-int.payments.example"),
}
