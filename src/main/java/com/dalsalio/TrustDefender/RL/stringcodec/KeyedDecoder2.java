/*
 * Contract for decoders that take encoded text and one key char.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public abstract class KeyedDecoder2 {
    public abstract String decodeKeyed(String encoded, char key);
}
