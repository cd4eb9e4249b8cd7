/*
 * Reads block statistics of a file system once. A path StatFs rejects leaves stat null, and every
 * getter then reports 0. Free bytes are bk006Bkkkk times bkk006Bkkk; for example, 1000 blocks of
 * 4096 bytes give 4,096,000.
 */
package com.dalsalio.TrustDefender.RL;

import android.os.StatFs;

/** Block counts of a file system (0 when it can't be read). */
public class iiiooi {
    private final StatFs stat;

    public iiiooi(String path) {
        StatFs read;
        try {
            read = new StatFs(path);
        } catch (IllegalArgumentException e) {
            read = null;
        }
        this.stat = read;
    }

    /** available blocks */
    public long bk006Bkkkk() {
        return stat == null ? 0L : stat.getAvailableBlocksLong();
    }

    /** block size in bytes */
    public long bkk006Bkkk() {
        return stat == null ? 0L : stat.getBlockSizeLong();
    }

    /** all blocks */
    public long b006B006Bkkkk() {
        return stat == null ? 0L : stat.getBlockCountLong();
    }
}
