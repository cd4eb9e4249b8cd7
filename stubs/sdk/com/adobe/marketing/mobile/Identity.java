// Stand-in for the Adobe Experience Platform Mobile SDK's Identity extension (not served by Maven
// Central): the visitor id is made on this device, once a process, instead of by Adobe's servers.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {
    private static String experienceCloudId;

    private Identity() {}

    public static void getExperienceCloudId(AdobeCallbackWithError<String> callback) {
        synchronized (Identity.class) {
            if (experienceCloudId == null) experienceCloudId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.call(experienceCloudId);
    }
}
