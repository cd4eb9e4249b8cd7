/*
 * An error is built either from a message and code or from a Throwable, which gets code 1000 and
 * keeps the Throwable as cause; every field can still be set afterwards. The static helpers return
 * the library's fixed codes and messages.
 */
package com.dornerel.android.network.model;

/**
 * @exclude
 *
 * An error of a network request: the message or raw error body the server sent, the HTTP status
 * (or one of the library's own codes below), the request tag and the cause, if any.
 */
public class BaseNetworkError {
	/**
	 * The only code exposed as a public constant; the others are reached through the static
	 * getters.
	 */
	public static final int INVALID_JSON = 1002;

	private static final int DEFAULT_CODE = 1000;
	private static final int INVALID_REQUEST_CODE = 1003;
	private static final int NULL_BODY_CODE = 1004;

	private String errorString;
	/**
	 * Holds either a real HTTP status or one of the library codes 1000, 1002, 1003 or 1004, in the
	 * same field.
	 */
	private int httpStatus;
	private String tag;
	private Throwable cause;

	public BaseNetworkError(String message, int code) {
		this.errorString = message;
		this.httpStatus = code;
	}

	public BaseNetworkError(Throwable t) {
		// Falls back to toString when the message is null, so errorString is never null here; for
		// example, a bare NullPointerException gives java.lang.NullPointerException.
		this(t.getMessage() != null ? t.getMessage() : t.toString(), DEFAULT_CODE);
		this.cause = t;
	}

	public static int defaultErrorCode() { return DEFAULT_CODE; }

	public static int defaultCode() { return DEFAULT_CODE; }

	public static String defaultMessage() { return "Something went wrong. Please try again."; }

	public static int invalidRequestCode() { return INVALID_REQUEST_CODE; }

	public static String invalidRequestMessage() { return "Invalid request"; }

	public static int jsonParseErrorCode() { return INVALID_JSON; }

	public static int nullBodyCode() { return NULL_BODY_CODE; }

	public static String nullBodyMessage() { return "Empty response"; }

	public String getErrorString() { return errorString; }

	public void setErrorString(String errorString) { this.errorString = errorString; }

	/**
	 * getMessage and getErrorString read the same field.
	 */
	public String getMessage() { return errorString; }

	public int getHttpStatus() { return httpStatus; }

	public void setHttpStatus(int httpStatus) { this.httpStatus = httpStatus; }

	public String getTag() { return tag; }

	public void setTag(String tag) { this.tag = tag; }

	public Throwable getCause() { return cause; }

	public void setCause(Throwable cause) { this.cause = cause; }
}
