/*
 * A ValueAnimator drives the height, writing the layout params on each frame. When it ends, the
 * height goes back to WRAP_CONTENT and, after a collapse, the view becomes GONE. Only one animator
 * runs at a time: a new toggle cancels the old one and starts from the current height, so
 * reversing midway carries on without a jump. Listeners get the pre-callback at once, and the end
 * callback only for animations that finish.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 * A vertical layout whose content can be folded away and shown again. toggle() animates the height
 * between zero and the content's height; the state flips at once, so isExpanded() answers the new
 * state right after toggle(). The optional switcher view (an arrow icon) turns half round when the
 * layout is expanded. It starts expanded.
 */
public class ExpandableLayout extends LinearLayout {

    /**
     * Callbacks around each expand and collapse: before the animation starts and after it ends.
     */
    public interface OnStateChangedListener {
        void onPreExpand();

        void onExpanded();

        void onPreCollapse();

        void onCollapsed();
    }

    /**
     * True at start even if the layout declares the view GONE. In that case the first toggle
     * animates from 0 to 0 and ends GONE, and a second toggle is needed to show it.
     */
    private boolean expanded = true;
    private View switcher;
    private Interpolator expandInterpolator;
    private Interpolator collapseInterpolator;
    private int expandDuration = 300;
    private int collapseDuration = 300;
    private OnStateChangedListener onStateChangedListener;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setSwitcher(View switcher) {
        this.switcher = switcher;
        if (switcher != null) {
            // 180 degrees when expanded and 0 when collapsed. It is set without animation so the
            // icon matches the current state at once.
            switcher.setRotation(expanded ? 180f : 0f);
        }
    }

    public void setExpandInterpolator(Interpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public void setCollapseInterpolator(Interpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public void setExpandDuration(int expandDuration) {
        this.expandDuration = expandDuration;
    }

    public void setCollapseDuration(int collapseDuration) {
        this.collapseDuration = collapseDuration;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        // Set before anything else so that isExpanded and the captured flag in animateHeight both
        // see the new state.
        expanded = true;
        if (onStateChangedListener != null) {
            onStateChangedListener.onPreExpand();
        }
        // Made visible first so the frames of the growth are drawn.
        setVisibility(VISIBLE);
        // A GONE or not-yet-laid-out view has width 0, so it is measured at its parent's width
        // instead. With no View parent, its own width is used as it is.
        int width = getWidth() > 0 || !(getParent() instanceof View) ? getWidth() : ((View) getParent()).getWidth();
        // An exact width with an unbounded height yields the full content height; for example,
        // three 60 px rows measure 180, which becomes the animation's target.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getHeightNow(), getMeasuredHeight(), expandDuration, expandInterpolator, 180f);
    }

    private void collapse() {
        expanded = false;
        if (onStateChangedListener != null) {
            onStateChangedListener.onPreCollapse();
        }
        animateHeight(getHeightNow(), 0, collapseDuration, collapseInterpolator, 0f);
    }

    private int getHeightNow() {
        // Reads 0 for a GONE view, so an expand after a finished collapse starts from nothing.
        return getVisibility() == GONE ? 0 : getHeight();
    }

    /**
     * Example: expanded at 200 px, a toggle collapses from 200 to 0 over 300 ms. A toggle at the
     * 100 px point cancels that run and expands from 100 back to 200.
     */
    private void animateHeight(int from, int to, int duration, Interpolator interpolator, float switcherRotation) {
        if (animator != null) {
            // Cancelling fires the old animator's cancel and end callbacks. Its cancelled flag
            // turns that end into a no-op, so the interrupted run never resets WRAP_CONTENT, hides
            // the view or calls a listener.
            animator.cancel();
        }
        // Captured now, because the field can flip before this animation ends.
        final boolean expanding = expanded;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                // Back to WRAP_CONTENT so content that changes later still resizes the view.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                // Only a finished collapse hides the view; a collapse cut short by an expand
                // leaves it visible.
                if (!expanding) {
                    setVisibility(GONE);
                }
                if (onStateChangedListener != null) {
                    if (expanding) {
                        onStateChangedListener.onExpanded();
                    } else {
                        onStateChangedListener.onCollapsed();
                    }
                }
            }
        });
        if (switcher != null) {
            // The switcher turns over the same duration, but without the interpolator.
            switcher.animate().rotation(switcherRotation).setDuration(duration).start();
        }
        animator.start();
    }
}
