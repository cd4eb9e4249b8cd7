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
	 * Holds the HTTP status code, not an error; it is read and written only through getStatusCode
	 * and setStatusCode.
	 */
	private int error;
	private String message;
	private String url;
	/**
	 * Starts true, so a result counts as valid unless a caller clears it with setValid(false).
	 */
	private boolean valid = true;
	private T data;
	private BaseNetworkError error2;
	private Map<String, List<String>> headers;
	private String tag;

	/**
	 * Only the payload is set here; status, message, url, headers and error stay at their defaults
	 * until set.
	 */
	public BaseNetworkResult(T data) {
		this.data = data;
	}

	/**
	 * Returns the same field as getNetworkError; both getters, and both setters, share error2.
	 */
	public BaseNetworkError getError() { return error2; }

	public BaseNetworkError getNetworkError() { return error2; }

	public int getStatusCode() {
		return error;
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

	public void setError(BaseNetworkError error) { this.error2 = error; }

	public void setNetworkError(BaseNetworkError error) { this.error2 = error; }

	public void setValid(boolean valid) { this.valid = valid; }

	public void setStatusCode(int statusCode) { this.error = statusCode; }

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
