package com.dalsalio.TrustDefender.RL.stringcodec;

public abstract class StringDecoder {
    public abstract String decode(String encoded, char key);

    // Static entry points used by HttpRequestTask. Hidden strings are blank in this tree and are
    // not decoded: both hand back the text they are given.
    public static String decode(String encoded, char key1, char key2) {
        return encoded;
    }

    public static String decodeSlot(String encoded, char key1, char key2, char key3) {
        return encoded;
    }
}
