/*
 * Lists the outcomes a profiling run can end with, each paired with readable text. forResponseCode
 * folds the connection layer's numeric codes into these outcomes.
 */
package com.dalsalio.TrustDefender.RL;

/**
 * How a profiling run ended. Callers compare the name with TMX_OK and log getDesc().
 */
public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_Connection_Error("Connection error"),
    TMX_HostNotFound_Error("Host not found"),
    TMX_NetworkTimeout_Error("Network timeout"),
    TMX_HostVerification_Error("Host verification failed"),
    TMX_ProfilingTimeout_Error("Profiling timed out"),
    TMX_Interrupted_Error("Profiling cancelled"),
    TMX_InvalidFPServer("No fingerprint server configured"),
    TMX_Internal_Error("Internal error");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Maps the response codes of the connections (HTTP status, or the negative failure codes
     * PinnedHttpClient also uses: -3 unknown host, -4 timeout, -5..-15 certificate and pin
     * failures, others a failed connection) to a status.
     */
    static TMXStatusCode forResponseCode(int code) {
        // Checked first, so any 2xx is OK whatever else follows. Examples: -3 gives
        // TMX_HostNotFound_Error, -7 falls in the band below and gives TMX_HostVerification_Error,
        // and -16, -1, 0, 404 or 500 all reach the last return as TMX_Connection_Error.
        if (code >= 200 && code < 300) {
            return TMX_OK;
        }
        if (code == -3) {
            return TMX_HostNotFound_Error;
        }
        if (code == -4) {
            return TMX_NetworkTimeout_Error;
        }
        // Both ends are inclusive: -5 and -15 map here, while -4 and -16 do not.
        if (code <= -5 && code >= -15) {
            return TMX_HostVerification_Error;
        }
        return TMX_Connection_Error;
    }
}
