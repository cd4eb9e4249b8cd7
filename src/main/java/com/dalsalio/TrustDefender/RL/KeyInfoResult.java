/*
 * Plain mutable holder with public fields and no checks; callers read message for a failure and
 * the other string fields for a signed result.
 */
package com.dalsalio.TrustDefender.RL;

/** What KeyManager.buildSignedPayload hands back: the signed values or a message why not. */
public class KeyInfoResult {
    public String message;
    public String signature;
    public String nonce;
    public String creationTime;
    public String algorithm;
    public String publicKeyEncoded;
}
