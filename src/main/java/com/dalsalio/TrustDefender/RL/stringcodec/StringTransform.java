/*
 * Subclasses supply transform(content, start, key), but decode here never calls it and returns its
 * input, so transform runs only where a caller invokes it directly.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

/**
 * Base of the transforms in StringCodec's table. Hidden strings are blank in this tree and are
 * not decoded: decode hands back the text it is given.
 */
public abstract class StringTransform extends Decoder {
    public abstract String transform(String content, char start, char key);

    @Override
    public String decode(String encoded, char key1, char key2) {
        return encoded;
    }
}
