package com.dalsalio.TrustDefender.RL.charcodec;

import java.util.HashMap;

/**
 * A simple map of string keys to string values.
 */
public class StringMap {
    /**
     * These public counters are static, so every StringMap instance and thread shares them.
     */
    public static int magicA = 21;
    public static int magicB = 1;
    public static int magicC = 2;
    public static int magicD = 0;

    private final HashMap<String, String> entries = new HashMap<String, String>();

    public static int getMagicE() {
        return 73;
    }

    public static int getMagicF() {
        return 2;
    }

    public static int getMagicG() {
        return 1;
    }

    /**
     * Add a single entry to the map.
     * @param key The key of the entry.
     * @param value The value of the entry.
     */
    public void put(String key, String value)
    {
        entries.put(key, value);

        if (((((magicA + getMagicG()) * magicA) % getMagicF()) != magicD)) {
            if (((magicA * (magicB + magicA)) % getMagicF()) != 0) {
                magicA = 61;
                magicD = 30;
            }

            magicA = getMagicE();
            magicD = getMagicE();
        }
    }

    /**
     * Returns the live backing map, so changes made through it show up in this StringMap.
     */
    public HashMap<String, String> getEntries() {
        return entries;
    }
}
