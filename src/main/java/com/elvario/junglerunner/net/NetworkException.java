/*
 * Carries the TaskResultCode of a failed request. The code's name becomes the message, and the
 * cause is the underlying exception or null.
 */
package com.elvario.junglerunner.net;

/**
 * A failed network request, carrying its TaskResultCode.
 */
public class NetworkException extends Exception {

	private static final long serialVersionUID = 1L;

	private TaskResultCode errorCode;

	public NetworkException(TaskResultCode code, Throwable cause) {
		super(code.name(), cause);
		errorCode = code;
	}

	public TaskResultCode getErrorCode() {
		return errorCode;
	}
}
