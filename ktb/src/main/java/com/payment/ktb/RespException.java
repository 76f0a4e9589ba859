/*
 * Checked exception carrying an optional message and no other state.
 */
package com.payment.ktb;

public class RespException extends Exception {

	public RespException() {
		super();
	}

	public RespException(String info) {
		super(info);
	}
}
