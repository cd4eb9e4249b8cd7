/*
 * Singleton that runs a named check. evaluate throws InterruptedException if the calling thread is
 * already interrupted; otherwise it returns what oioooo reports and ignores all four of its
 * arguments.
 */
package com.dalsalio.TrustDefender.RL;

/**
 * Evaluates a named check on the SDK's native side (readable-name form of oioooo). The native
 * library is not part of this tree, so no check is met.
 */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider instance() {
        return INSTANCE;
    }

    public boolean evaluate(byyyyb appEnv, String check, boolean deep, boolean log) throws InterruptedException {
        // isInterrupted does not clear the flag, so the caller's thread stays interrupted after
        // the throw.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
        return oioooo.b006900690069iii().bii0069i0069i();
    }
}
