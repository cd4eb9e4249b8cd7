package com.obrelia.cpsdk.external

import com.obrelia.util.utils.FDLogger

/**
 * Cpsdk reporter
 */
class CPSDKReporter : FDLogger.Reporter {
    /**
     * Ignores the reported throwable.
     *
     * @param throwable the reported error
     */
    override fun report(throwable: Throwable) {
    }
}
