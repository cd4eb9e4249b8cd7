package com.obrelia.sdk

/**
 * Enum class holding the type of errors occurred.
 *
 */
enum class SDKErrorCode {
    SDK_INSTANCE_DESTROYED,
    CONFIGURATION_MISSING,
    PAGE_JSON_MISMATCH,
    /**
     * Returned when the SDK activity ends with RESULT_CANCELED.
     */
    USER_CANCELLED,
    NETWORK_ERROR
}
