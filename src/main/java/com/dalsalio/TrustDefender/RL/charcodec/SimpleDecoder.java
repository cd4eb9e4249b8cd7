package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Decodes a string using a single key character.
 */
public abstract class SimpleDecoder
{
    /**
     * Each implementation returns one output character for each UTF-16 unit of the input.
     */
    public abstract String decode(String in, char base);
}
