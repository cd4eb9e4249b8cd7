/*
 * Starts a device profiling session with the TMXProfiling library and keeps the organisation id
 * and session id it used, so other code can read them through the getters. init builds a TMXConfig
 * for the given context, picks the org id and generates a random session id. It then initialises
 * the profiling singleton and starts profiling, with the supplied notifier receiving the result.
 */
package com.obrelia.cpsdk.singleton;

import android.content.Context;

import com.obrelia.cpsdk.CPConfigurationInternal;
import com.obrelia.util.utils.FDLogger;
import com.dalsalio.TrustDefender.RL.TMXConfig;
import com.dalsalio.TrustDefender.RL.TMXEndNotifier;
import com.dalsalio.TrustDefender.RL.TMXProfiling;
import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections;
import com.dalsalio.TrustDefender.RL.TMXProfilingOptions;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class DalsaLioWrapper {

    public static final String DALSALIO_TAG = "DALSALIO";
    private static final String ORG_ID_PROD = "YOUR_TMX_ORG_ID";

    private String orgID;
    private String sessionId;
    private CPConfigurationInternal cpConfigurationInternal;

    public String getOrgID() {
        return orgID;
    }

    public String getSessionId() {
        return sessionId;
    }

    public DalsaLioWrapper(CPConfigurationInternal cpConfiguration) {
        this.cpConfigurationInternal = cpConfiguration;
    }


    public void init(Context context, String orgId, final TMXEndNotifier mNotifier) {
        // A null or empty orgId falls back to ORG_ID_PROD, so orgID is never null after init.
        if (orgId != null && !orgId.isEmpty()) {
            this.orgID = orgId;
        } else {
            this.orgID = ORG_ID_PROD;

        }

        final TMXConfig config = new TMXConfig().setOrgId(this.orgID).setContext(context);
        // Profiling network connections time out after 10 seconds, and the profiler does not
        // register for location services.
        config.setProfilingConnections(new TMXProfilingConnections().setConnectionTimeout(10, TimeUnit.SECONDS));
        config.setRegisterForLocationServices(false);


        try {
            // Each init call creates a new UUID and so starts a separate session. The id is set
            // before any library call, so getSessionId returns it even if profiling then throws.
            sessionId = UUID.randomUUID().toString();
            FDLogger.INSTANCE.logInfo(DALSALIO_TAG, "Session ID:  %s", sessionId);

            TMXProfiling.getInstance().init(config);
            FDLogger.INSTANCE.logInfo(DALSALIO_TAG, "Using: 6.2-102 : RL");

            FDLogger.INSTANCE.logInfo(DALSALIO_TAG, "R:Session ID:  %s",
                    TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID(sessionId), mNotifier)
                    .getSessionID());

        } catch (Exception e) {
            // Any exception from init or profile still completes the notifier, with null, so the
            // caller's completion handling runs.
            mNotifier.complete(null);
        }

    }
}
