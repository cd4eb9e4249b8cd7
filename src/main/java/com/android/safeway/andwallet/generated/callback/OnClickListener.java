/*
 * Adapts View.OnClickListener to a Listener that takes an id. Each instance holds a fixed
 * callbackId and passes it along with the clicked view, so one Listener can handle clicks from
 * several views and tell them apart.
 */
package com.android.safeway.andwallet.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;
    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }
}
