/*
 * Implements Decoder's two-key decode as identity: both keys are ignored and the input string
 * itself, or null, comes back.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/** Entry of StringCodec's transform table; hands back the text it is given (nothing is decoded). */
public class MaskTransform extends Decoder {
    @Override
    public String decode(String encoded, char key1, char key2) {
        return encoded;
    }
}
