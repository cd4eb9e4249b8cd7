/*
 * Holds process-wide singletons of the analytics, review and audit engines, created on first
 * access to the object, plus a lazily built thread pool for background work.
 */
package com.obdaria.core.analytics

import com.obdaria.core.analytics.analytics.AnalyticsEngine
import com.obdaria.core.analytics.audit.AuditEngine
import com.obdaria.core.analytics.review.ReviewEngine
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AnalyticsModule {
    private var threadCounter: Int = 0

    val analyticsEngine: AnalyticsEngine = AnalyticsEngine()
    private val reviewEngine: ReviewEngine = ReviewEngine()
    internal val auditEngine: AuditEngine = AuditEngine()

    private val threadGroup: ThreadGroup by lazy { ThreadGroup("SFWYAnalyticsThreadGroup") }

    // Low-priority worker threads, numbered in creation order.
    private val computationExecutor: ExecutorService by lazy {
        // At most three threads run at once, and the factory names each from the shared counter,
        // so the first three are AnalyticsThread-0 to AnalyticsThread-2.
        Executors.newFixedThreadPool(3) { runnable ->
            Thread(threadGroup, runnable, "AnalyticsThread-" + threadCounter++).apply {
                priority = Thread.MIN_PRIORITY
            }
        }
    }
}
