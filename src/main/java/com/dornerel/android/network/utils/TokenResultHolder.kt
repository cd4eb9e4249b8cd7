/*
 * Pairs the result slot with the completion flag that DomainEngine.getImpervaToken waits on.
 */
package com.dornerel.android.network.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

data class TokenResultHolder(
    val continuation: Ref.ObjectRef<Any?>,
    // Shared with TokenFetchContext
    val alreadyReturned: AtomicBoolean,
)
