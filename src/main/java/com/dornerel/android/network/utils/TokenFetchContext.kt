/*
 * Carries the logging options plus the shared result slot and completion flag that
 * DomainEngine.getImpervaToken polls.
 */
package com.dornerel.android.network.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

data class TokenFetchContext(
    val continuation: Ref.ObjectRef<Any?>,
    val doLogging: Boolean,
    val tag: String?,
    val alreadyReturned: AtomicBoolean,
)
