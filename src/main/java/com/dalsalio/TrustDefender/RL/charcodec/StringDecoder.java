package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Decodes a string using two key characters.
 */
public abstract class StringDecoder
{
    /**
     * Each implementation returns one output character for each UTF-16 unit of the input.
     */
    public abstract String decode(String in, char base, char delta);
}
