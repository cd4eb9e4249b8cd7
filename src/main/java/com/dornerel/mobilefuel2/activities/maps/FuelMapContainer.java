/*
 * Relative layout that reports touch-down and touch-up events to an optional listener before its
 * children get them, without changing whether it intercepts them. FuelMapOverlay registers itself
 * here so it can stop an enclosing list or pull-to-refresh from taking map drags.
 */
package com.dornerel.mobilefuel2.activities.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class FuelMapContainer extends RelativeLayout {
    /**
     * Null until setListener is called; both branches check it, so events pass through unreported
     * while it is unset.
     */
    private OnTouchListener listener;

    public FuelMapContainer(Context context) {
        super(context);
    }

    public FuelMapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouch(event);
                }
                break;
        }
        // Returning the superclass result leaves interception unchanged, so the listener only
        // observes and the children still receive every event.
        return super.onInterceptTouchEvent(event);
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

}
