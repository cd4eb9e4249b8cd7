package com.obrelia.cpsdk.external

import com.obrelia.cpsdk.CPSDKResponse

/**
 * Envelope specifying the result of an operation using CPSDK.
 *
 * @property result the result as transfer object if the operation was executed successfully
 * @property error the error code and message if the operation failed
 */
data class CPSDKResult(
    val result: CPSDKResponse?,
    val error: CPSDKError?,
)
