/*
 * Singleton gateway to the SDK's native queries. Every query gives an "absent" answer, so callers
 * fall back to their own paths. Only bi0069iiii does real work, reading a file's size through
 * java.io.File.
 */
package com.dalsalio.TrustDefender.RL;

import java.io.File;
import java.util.List;

/**
 * The SDK's native side. Its library is not part of this tree, so every query answers "not
 * available" (null, 0, false) and the collector takes its Java paths; only the file size is
 * read here directly.
 */
public class oioooo {
    /**
     * Created eagerly when the class loads; the one instance is shared by every caller.
     */
    private static final oioooo INSTANCE = new oioooo();

    public static oioooo b006900690069iii() {
        return INSTANCE;
    }

    /** Clone-check answer for a package path; null = no native answer. */
    public String biiiii0069(String packagePath) {
        return null;
    }

    /** Extra entries found natively among the given ones; null = none. */
    public String[] b0078x0078007800780078(String[] entries) {
        return null;
    }

    /** Size in bytes of a file, 0 when it can't be read. */
    public long bi0069iiii(String path) {
        File file = new File(path);
        // A directory and a missing path both give 0, and so does an empty file, so 0 alone cannot
        // tell them apart.
        return file.isFile() ? file.length() : 0L;
    }

    public oioooi b0069i00690069ii() {
        return null;
    }

    /** CPU count known natively; 0 = unknown. */
    public int b0069i0069iii() {
        return 0;
    }

    /** Whether the native side is loaded. */
    public boolean bii0069i0069i() {
        // Always false, so callers treat the native side as not loaded.
        return false;
    }

    public List<String> bi00690069iii(String key) {
        return null;
    }

    public String b00690069iiii() {
        return null;
    }
}
