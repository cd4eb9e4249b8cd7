/*
 * Builds one JSON object from yyyyby's static readers, some of which take appEnv. ProfileRun then
 * adds the org and session ids and posts the object.
 */
package com.dalsalio.TrustDefender.RL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device data a profiling run sends, read through the collector yyyyby: locale, time-zone
 * offsets (minutes), CPU count, screen state, app package/version, seconds since boot, data
 * partition size and the hashed device/build fingerprint.
 */
final class DeviceProfile {
    private DeviceProfile() {
    }

    static JSONObject collect(byyyyb appEnv) throws JSONException {
        // With org.json, putting a null value removes the key, so a reader that returns null
        // leaves its key out of the profile.
        JSONObject profile = new JSONObject();
        profile.put("locale", yyyyby.b007300730073s0073s());
        yyyyby.yyyyby$yybbyy zone = new yyyyby.yyyyby$yybbyy();
        // The two time-zone keys appear only when yyyyby fills zone; otherwise the profile has
        // neither tz_offset nor tz_dst.
        if (yyyyby.bs0073sss0073(zone)) {
            profile.put("tz_offset", zone.b006Aj006A006A006A006A);
            profile.put("tz_dst", zone.bj006A006A006A006A006A);
        }
        profile.put("cpu_count", yyyyby.bs0073s0073ss());
        profile.put("screen_on", yyyyby.b0073ss0073s0073(appEnv));
        profile.put("app", yyyyby.bs0073ssss(appEnv));
        profile.put("uptime_s", yyyyby.b0073s0073sss());
        profile.put("storage", yyyyby.bss0073s0073s());
        profile.put("device_hash", yyyyby.bs007300730073ss(appEnv));
        return profile;
    }
}
