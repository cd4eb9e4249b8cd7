/*
 * Progress bar that drops any running view animation each time its visibility changes and restores
 * full opacity whenever it is shown.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.RestrictTo;

/**
 * A {@link ProgressBar} that clears its animation and restores full alpha when shown.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ProgressBarIndeterminate extends ProgressBar {

    public ProgressBarIndeterminate(Context context) {
        super(context);
    }

    public ProgressBarIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarIndeterminate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        clearAnimation();
        // Only VISIBLE resets alpha, so an alpha lowered earlier, for example by a fade, does not
        // leave the shown bar dim.
        if (v == VISIBLE) setAlpha(1.0f);
    }
}
