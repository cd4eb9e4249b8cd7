/*
 * Holds the outcome of one network call: a typed payload plus the HTTP status code, message,
 * request URL, response headers, an error object, a validity flag and a free-form tag. The
 * constructor takes only the payload. Every other field starts at its Java default except valid,
 * which starts true, and all of them can be set through the setters in any order and set again
 * later.
 */
package com.dornerel.android.network.model;

import java.util.List;
import java.util.Map;

/**
 * @exclude
 *
 * retrofit result wrapper
 */

public class BaseNetworkResult<T> {
	/**
	 * The HTTP status code; it is read and written only through getStatusCode and setStatusCode.
	 */
	private int statusCode;
	private String message;
	private String url;
	/**
	 * Starts true, so a result reports valid unless setValid(false) is called.
	 */
	private boolean valid = true;
	private T data;
	private BaseNetworkError networkError;
	private Map<String, List<String>> headers;
	private String tag;

	public BaseNetworkResult(T data) {
		this.data = data;
	}

	/**
	 * Returns the same field as getNetworkError; both getters, and both setters, share networkError.
	 */
	public BaseNetworkError getError() { return networkError; }

	public BaseNetworkError getNetworkError() { return networkError; }

	public int getStatusCode() {
		return statusCode;
	}

	public T getData() {
		return data;
	}

	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	public String getMessage() {
		return message;
	}

	public String getUrl() {
		return url;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * Writes the same field as setNetworkError, so whichever of the two runs last decides what
	 * both getters return.
	 */
	public void setError(BaseNetworkError error) { this.networkError = error; }

	public void setNetworkError(BaseNetworkError error) { this.networkError = error; }

	public void setValid(boolean valid) { this.valid = valid; }

	public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

	public void setData(T data) { this.data = data; }

	public void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTag() { return tag; }

	public void setTag(String tag) { this.tag = tag; }

	public void setUrl(String url) {
		this.url = url;
	}
}
