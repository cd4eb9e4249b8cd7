package com.dornerel.android.network.utils

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

object DomainEngine {

    //**********************************************************************************************
    // IMPERVA SIDE
    //**********************************************************************************************

    private val initialized: Boolean get() = domainWrappers.isNotEmpty()

    /**
     * Indicates whether the Protection library has been initialized: a domain's Protection has
     * been registered in [domainWrappers].
     */
    fun isInitialized() = initialized

    /**
     * Keyed by domain; a lookup miss means the domain was never configured.
     */
    val domainWrappers = mutableMapOf<String, DomainWrapper>()

    /**
     * Retrieves an Imperva security token for the given [domainKey].
     *
     * @param domainKey The domain for which the token should be retrieved.
     * @param tag Optional tag used for logging.
     * @param withLogging Whether to output logs. Defaults to `true`.
     * @return The Imperva token, `null` if unavailable, or the [TimeoutCancellationException]
     * if the request timed out.
     */
    suspend fun getImpervaToken(domainKey: String?, tag: String? = null, withLogging: Boolean = true): Any? =
        try {
            // The token call must finish within 500 ms; on expiry the exception itself is returned
            // as the result rather than thrown, so callers must check for it.
            withTimeout(500) { // 0.5 sec
                val result = Ref.ObjectRef<Any?>()
                val wrapper = getProtectionModel(withLogging, domainKey, tag)
                if (wrapper != null) {
                    // Shared by both callback objects so only the first to report a result wins.
                    val alreadyReturned = AtomicBoolean(false)
                    wrapper.protection.getToken(
                        TokenResultHolder(result, alreadyReturned),
                        TokenFetchContext(result, withLogging, tag, alreadyReturned),
                        Dispatchers.IO.asExecutor()
                    )
                    while (!alreadyReturned.get()) {
                        yield()
                    }
                }
                // Holds whatever was written into the shared ref once a callback has reported; null
                // when no wrapper was found or no token was reported.
                result.element
            }
        } catch (e: TimeoutCancellationException) {
            e
        }

    /**
     * Returns null for a null key, before initialization, or for an unregistered domain; only the
     * last case logs.
     */
    private fun getProtectionModel(withLogging: Boolean, domainKey: String?, tag: String?): DomainWrapper? = when {
        domainKey == null -> null

        !isInitialized() -> null

        (domainWrappers[domainKey] != null) -> domainWrappers[domainKey]
        else -> {
            if (withLogging) {
                Log.d(tag, "The Protection has not been found. Check if the domain $domainKey is configured!")
            }
            null
        }
    }
}
