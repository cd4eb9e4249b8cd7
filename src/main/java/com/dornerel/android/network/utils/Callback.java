/*
 * Receives a request's outcome: onSuccess is handed the wrapped result and onError the failure
 * object.
 */
package com.dornerel.android.network.utils;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;

/**
 * @exclude
 */

public interface Callback<T> {
	void onSuccess(BaseNetworkResult<T> result);
	void onError(BaseNetworkError error);
}
