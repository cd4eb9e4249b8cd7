package com.obrelia.cpsdk.external

/**
 * Each environment carries the base URL of its API host.
 */
enum class Environment(private val baseUrl: String) {
    SANDBOX("https://qa.api.payments.example"),
    CAT("https://cat.api.payments.example"),
    PROD("https://prod.api.payments.example"),
    DEV("https://api-int.payments.example");

    /** The base URL of this environment, pointed at the stand-in server when one is set. */
    val url: String get() = withStandInServer(baseUrl)

    companion object {
        /** Java system property naming the stand-in server, e.g. "http://127.0.0.1:8080". */
        const val STAND_IN_SERVER_PROPERTY = "mobilefuel.server"

        /**
         * Where [STAND_IN_SERVER_PROPERTY] is set, swaps scheme, host and port of [url] for the
         * stand-in server's and keeps the path; otherwise returns [url] unchanged.
         */
        fun withStandInServer(url: String): String {
            val server = System.getProperty(STAND_IN_SERVER_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
            val target = java.net.URI(server)
            val source = java.net.URI(url)
            return java.net.URI(target.scheme, null, target.host, target.port, source.path, source.query, source.fragment).toString()
        }
    }
}
