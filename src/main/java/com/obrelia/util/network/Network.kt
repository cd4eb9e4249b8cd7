package com.obrelia.util.network

import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.TlsVersion

internal object Network {
    /**
     * Connection spec limited to TLS 1.2 and the listed cipher suites.
     */
    val tlsSpec = ConnectionSpec.Builder(ConnectionSpec.h)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.Z0,
            CipherSuite.d1,
            CipherSuite.a1,
            CipherSuite.e1,
            CipherSuite.k1,
            CipherSuite.j1
        )
        .build()
}
