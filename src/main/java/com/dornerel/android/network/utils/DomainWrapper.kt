/*
 * Bundles one domain's Protection instance, as stored in DomainEngine.domainWrappers.
 */
package com.dornerel.android.network.utils

import com.welrorel.protection.android.Protection

data class DomainWrapper(
    val protection: Protection,
)
