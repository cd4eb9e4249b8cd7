/*
 * Each call overwrites the previous exception; volatile makes the latest write visible to other
 * threads.
 */
package com.dalsalio.TrustDefender.RL;

/** Keeps the last permission error a collector call ran into. */
public class yyyyyb {
    private static volatile SecurityException last;

    public static void baaa0061aa(SecurityException e) {
        last = e;
    }
}
