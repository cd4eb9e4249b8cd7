/*
 * Single-key decode is identity here: the key is never read, and null comes back as null.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/** Entry of StringCodec's step table; hands back the text it is given (nothing is decoded). */
public class PlainDecoder extends StringDecoder {
    @Override
    public String decode(String encoded, char key) {
        return encoded;
    }
}
