// Stand-in for the Adobe Experience Platform Mobile SDK's MobileCore (not served by Maven Central):
// tracked actions and states are kept in memory, in order, instead of being sent to Adobe.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    /** One entry a call: "action:" or "state:" and the name, then the context data. */
    static final List<Object[]> tracked = new ArrayList<>();

    private MobileCore() {}

    public static synchronized void trackAction(String action, Map<String, String> contextData) {
        tracked.add(new Object[]{"action:" + action, contextData});
    }

    public static synchronized void trackState(String state, Map<String, String> contextData) {
        tracked.add(new Object[]{"state:" + state, contextData});
    }
}
