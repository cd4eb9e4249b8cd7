package com.welrorel.protection.android;

import com.dornerel.android.network.utils.TokenFetchContext;
import com.dornerel.android.network.utils.TokenResultHolder;

import java.util.concurrent.Executor;

/**
 * Final, so it cannot be subclassed. No protection service is reachable from this build, so a
 * token request ends on the executor as a failure: the shared result stays null, marked returned.
 */
public final class Protection {
    public void getToken(TokenResultHolder success, TokenFetchContext failure, Executor executor) {
        executor.execute(() -> {
            if (failure.getAlreadyReturned().compareAndSet(false, true)) {
                failure.getContinuation().element = null;
            }
        });
    }
}
