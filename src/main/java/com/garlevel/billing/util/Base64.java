package com.garlevel.billing.util;

/**
 * Base64 text of bytes: standard alphabet, with padding and without line breaks.
 */
public class Base64 {

	public static String encode(byte[] source) {
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}
}
