package com.dalsalio.TrustDefender.RL.stringcodec;

public abstract class StringDecoder {
    public abstract String decode(String encoded, char key);
}
