/*
 * Contract for decoders that take an encoded string plus two character parameters.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

abstract public class TripleArgDecoder {
    public abstract String decodeTriple(String encoded, char a, char b);
}
