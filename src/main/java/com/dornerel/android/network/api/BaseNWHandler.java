/*
 * A handler gets a NetworkLogger through setLogger, and log forwards each tag and message to it;
 * with none set, log does nothing, so logging is opt-in per handler.
 */
package com.dornerel.android.network.api;

import java.io.Serializable;

/**
 * @exclude
 *
 * Holds the logger that a handler reports its requests and outcomes to.
 */
public abstract class BaseNWHandler {

    /**
     * Receives one line a request and one an outcome; Serializable so configurations can carry it
     * in a Parcel.
     */
    public interface NetworkLogger extends Serializable {
        void log(String tag, String message);
    }

    /**
     * Null until setLogger is called.
     */
    private NetworkLogger logger;

    public NetworkLogger getLogger() { return logger; }

    public void setLogger(NetworkLogger logger) { this.logger = logger; }

    public void log(String tag, String message) {
        if (logger != null) logger.log(tag, message);
    }
}
