/*
 * Builds the OkHttp clients used for network calls. buildOKHttpClient returns the production
 * client, which sets the read timeout by an environment flag and limits connections to the shared
 * TLS spec. It adds cleartext only when a system property holds an http: URL. getTestClient trusts
 * the platform's default certificate authorities and falls back to the production client if setup
 * throws.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.CPDevConstant
import com.obrelia.cpsdk.external.Environment
import com.obrelia.util.network.Network
import com.obrelia.util.utils.FDLogger

import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

fun buildOKHttpClient(): OkHttpClient {
    return getProdClient()
}

fun getProdClient(): OkHttpClient {
    // The read timeout is 45 s when IS_TEST_ENV is true and 30 s otherwise. An unset property
    // becomes a non-matching string through orEmpty, which leaves TLS only.
    val b: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(if (CPDevConstant.IS_TEST_ENV) 45 else 30, TimeUnit.SECONDS)
            .certificatePinner(CertificatePinner.DEFAULT)
            .connectionSpecs(
                // the stand-in server (system property mobilefuel.server) is plain http on loopback
                if (System.getProperty(Environment.STAND_IN_SERVER_PROPERTY).orEmpty().startsWith("http:"))
                    listOf(Network.tlsSpec, ConnectionSpec.CLEARTEXT)
                else Collections.singletonList(Network.tlsSpec))
    return b.build()
}

fun getTestClient(): OkHttpClient {
    try {
        // Use the platform's default trust manager
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        // first throws NoSuchElementException when no X509TrustManager is present, and the catch
        // below then hands back the production client.
        val trustManager = trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        // Create an ssl socket factory with the default trust manager
        val sslSocketFactory = sslContext.socketFactory
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // OkHttp takes the trust manager together with the socket factory, and both come from the
        // same setup above so that they match.
        builder.sslSocketFactory(sslSocketFactory, trustManager)
        return builder.build()
    } catch (e: Exception) {
        // Any failure is logged and swallowed, and control falls through to the production client.
        FDLogger.reportThrowable(e, "failed to create ok-http client")
    }
    return getProdClient()
}
