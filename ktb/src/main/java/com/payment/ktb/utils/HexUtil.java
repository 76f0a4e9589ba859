/*
 * Turns bytes into lowercase hex, two digits per byte.
 */
package com.payment.ktb.utils;

public class HexUtil {
	final static String HEX = "0123456789abcdef";

	public static String toHex(byte[] buf) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// The byte widens to int with sign extension before the shift, so the 0x0f mask is
			// what keeps 0xa1 as "a1".
			result.append(HEX.charAt((buf[i] >>> 4) & 0x0f)).append(HEX.charAt(buf[i] & 0x0f));
		}
		return result.toString();
	}
}
