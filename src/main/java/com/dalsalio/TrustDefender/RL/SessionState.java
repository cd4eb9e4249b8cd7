/*
 * Holds the last known timestamp, duration, profile and version of a session, so a caller can test
 * new values with hasChanged and then store them through the setters. The fields start at zero and
 * an empty profile, and nothing here is synchronized.
 */
package com.dalsalio.TrustDefender.RL;

public class SessionState {
    public static final String QUIET_PERIOD_KEY = "quietPeriod";
    public static final String SDK_VERSION_KEY = "sdkVersion";
    public static final String ENABLE_OPTIONS_KEY = "enableOptions";
    public static final String DISABLE_OPTIONS_KEY = "disableOptions";

    private long timeStamp = 0;
    private long duration = 0;
    private String profile = "";
    private int version = 0;

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(final long newTimeStamp) {
        this.timeStamp = newTimeStamp;
    }

    public void setProfile(final String newProfile) {
        this.profile = newProfile;
    }

    public String getProfile() {
        return this.profile;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Returns true when any one of the four values differs from the stored one. For example, the
     * same timestamp, duration and profile with version 3 against a stored 2 gives true. A null
     * newProfile raises a NullPointerException because equals is called on it.
     */
    public boolean hasChanged(final long newTimeStamp, final long newDuration, final String newProfile,
            final int newVersion) {
        return (newTimeStamp != this.timeStamp
                || newDuration != this.duration
                || !newProfile.equals(this.profile)
                || newVersion != this.version);
    }

    public void setDuration(final long newDuration) {
        this.duration = newDuration;
    }

    public void setVersion(final int newVersion) {
        this.version = newVersion;
    }

    public int getVersion() {
        return this.version;
    }

}
