/*
 * Builds Material bottom bars whose content is an inflated layout instead of the standard snackbar
 * view. Both factories inflate a layout against the given parent without attaching it. They wrap
 * the layout in a callback with empty animations and pass both to the base bar with a 25000 ms
 * duration. The caller still has to call show() to display the bar.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.vons.mobilefuel2.R;

public class MySnackbar extends BaseTransientBottomBar<MySnackbar> {

    public MySnackbar(@NonNull ViewGroup parent, @NonNull View content, @NonNull BaseTransientBottomBar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    public static MySnackbar makeNoInternet(ViewGroup parent, int duration) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the base bar adds the content view to its own container,
        // and attaching it to parent here would give it two parents.
        final View content = inflater.inflate(R.layout.no_internet_snack,
                parent, false);
        final ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        final MySnackbar customSnackbar = new MySnackbar(parent, content, contentViewCallback);
        // Durations are in milliseconds, so the bar stays for 25 seconds unless it is dismissed
        // earlier.
        customSnackbar.setDuration(25000);
        return customSnackbar;
    }


    public static MySnackbar makeWithLayout(ViewGroup parent, int duration,
                                            int layoutId)
    {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View content = inflater.inflate(layoutId,
                parent, false);
        final ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        final MySnackbar customSnackbar = new MySnackbar(parent, content, contentViewCallback);
        // the duration argument is ignored; a fixed 25 second duration is used
        customSnackbar.setDuration(25000);

        return customSnackbar;
    }

    /**
     * Both animate methods are empty, so the content itself gets no enter or exit animation of its
     * own.
     */
    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View view;
        public ContentViewCallback(View view) {
            this.view = view;
        }

        @Override
        public void animateContentIn(int delay, int duration) {

        }

        @Override
        public void animateContentOut(int delay, int duration) {

        }
    }
}
