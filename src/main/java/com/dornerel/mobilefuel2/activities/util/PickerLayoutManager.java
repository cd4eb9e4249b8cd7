/*
 * Extends the linear layout so that, in horizontal orientation, each scroll step shrinks every
 * child by its distance from the centre and can fade it too, making the middle item stand out like
 * a picker wheel. When scrolling settles, the largest child is reported to an optional listener as
 * the centred one. scrollToSelected also drives views held in static fields of
 * PumpActivationFragment, so those views must be set before it is called.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment;

public class PickerLayoutManager extends LinearLayoutManager {

    private onScrollStopListener scrollStopListener;

    private onTouchScrollListener touchScrollListener;

    private Context context;

    /**
     * Sets how far a child shrinks at the greatest distance: its scale falls from 1 at the centre
     * to 1 - scaleFactor, which is 0.34 by default.
     */
    private float scaleFactor = 0.66f;
    private float alphaFactor = 0.9f;
    /**
     * When true, each child's alpha is set equal to its scale, so distant items also turn
     * transparent.
     */
    private boolean fadeEnabled = true;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }


    /**
     * Scroll to the given position in this layout manager.
     *
     * @param position the adapter position to scroll to
     * @param tag 1 or 2 to show the pump list at the position, anything else resets to the start
     */
    public void scrollToSelected(final int position, int tag) {
        new StringBuilder().append("Sam ::  position").append(position);

        // Tags 1 and 2 run the same steps and differ only in the horizontal nudge given to
        // pumpList afterwards, 10 px versus 20 px.
        if(tag == 1) {
            new StringBuilder().append("Sam ::  position").append(position).append(" scrolltag :: ").append(tag);
            PumpActivationFragment.pumpContainer.setVisibility(View.GONE);
            PumpActivationFragment.pumpIcon.setVisibility(View.GONE);
            PumpActivationFragment.blinkImage.setVisibility(View.GONE);

            // Lays the item at position out 20 px from the list's start edge.
            scrollToPositionWithOffset(position, 20);
            PumpActivationFragment.pumpList.setVisibility(View.VISIBLE);
            // scrollToPositionWithOffset lays children out without going through
            // scrollHorizontallyBy, so when pumpList is driven by this manager, its scale and
            // alpha only refresh on this small smooth scroll.
            PumpActivationFragment.pumpList.smoothScrollBy(10,5);
        } else if(tag == 2) {
            new StringBuilder().append("Sam :: manual selection position").append(position).append(" scrolltag :: ")
                    .append(tag);
            PumpActivationFragment.pumpContainer.setVisibility(View.GONE);
            PumpActivationFragment.pumpIcon.setVisibility(View.GONE);
            PumpActivationFragment.blinkImage.setVisibility(View.GONE);

            scrollToPositionWithOffset(position, 20);
            PumpActivationFragment.pumpList.setVisibility(View.VISIBLE);
            PumpActivationFragment.pumpList.smoothScrollBy(20,5);
        }else {
            new StringBuilder().append("Sam :: detecting position").append(position).append(" scrolltag :: ").append(tag);
            // Any other tag ignores position and returns to the first item at a 10 px offset,
            // leaving the fragment's views untouched.
            this.scrollToPositionWithOffset(0,10);
        }
    }

    /**
     * If item alpha should be animated on scroll
     *
     * @param value true to fade items with their scale
     */
    public void setFadeEnabled(boolean value) {
        this.fadeEnabled = value;
    }

    public void setScrollStopListener(onScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
    }

    public void setTouchScrollListener(onTouchScrollListener touchScrollListener) {
        this.touchScrollListener = touchScrollListener;
    }

    /**
     * Center item scale factor
     *
     * @param scaleFactor the scale factor
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Center item alpha factor
     *
     * @param alphaFactor the alpha factor
     */
    public void setAlphaFactor(float alphaFactor) {
        this.alphaFactor = alphaFactor;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only when scrolling has stopped and a listener is set.
        if (state == RecyclerView.SCROLL_STATE_IDLE && scrollStopListener != null) {
            int selectedPos = 0;
            // min starts at 0 and the test is strict, so the first child with the largest scale
            // wins a tie. With no children attached, the listener receives getChildAt(0), which is
            // null, with position 0.
            float min = 0;
            // the child with the largest scale is the centered one
            for (int i = 0; i < getChildCount(); i++) {
                if (min < getChildAt(i).getScaleY()) {
                    min = getChildAt(i).getScaleY();
                    selectedPos = i;
                }
            }
            // position is the index among attached children, not the adapter position, so a caller
            // that needs the data index must map the view through the RecyclerView.
            scrollStopListener.onItemCentered(getChildAt(selectedPos), selectedPos);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // A vertical manager does no horizontal scrolling and applies no scaling.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            int scrollBy = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.f;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                // This is the distance at which the shrink reaches its maximum, and d is clamped
                // to it.
                float d1 = 1.9f * midpoint;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // The falloff is linear. A width of 1000 gives midpoint 500 and d1 950, so a child
                // centred at 300 has d 200 and scale = 1 - 0.66 * 200 / 950 ≈ 0.86, while a
                // centred child keeps scale 1.
                float scale = 1 + ((-1 * scaleFactor *d)/(d1));
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (fadeEnabled) {
                    child.setAlpha(scale);
                }
            }
            // Returns the distance actually scrolled, so RecyclerView can tell when an edge has
            // been reached.
            return scrollBy;
        } else {
            return 0;
        }
    }

    public interface onScrollStopListener {

        void onItemCentered(View view, int position);
    }

    public interface onTouchScrollListener {
    }
}
