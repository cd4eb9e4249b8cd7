/*
 * Base for decoders that restore text from a string and two key characters.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

public abstract class Decoder
{
	public abstract String decode(String encoded, char key1, char key2);
}
