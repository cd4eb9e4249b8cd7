package com.dalsalio.TrustDefender.RL.charcodec;

/**
 * Implementations turn an encoded string back into text with a single char key. The key and the
 * position shift each code unit within its plane.
 */
public abstract class SingleKeyDecoder
{
    /**
     * Returns a de-obfuscated equivalent to the given (String) encoded data
     * using the specified (char) key code.
     *
     * @param encoded
     *            the String containing the encoded data.
     * @param code
     *            the char-type code-unit used to decode the String.
     * @return a de-obfuscated equivalent of the encoded String data.
     */
    public abstract String decode(final String encoded, final char code);
}
