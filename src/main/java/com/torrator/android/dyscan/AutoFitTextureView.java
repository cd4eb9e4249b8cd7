package com.torrator.android.dyscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Holds the sizes taken from the last onMeasure specs, which both getDesired methods and the
     * posted layout read.
     */
    private int measuredHeight;

    private int measuredWidth;

    /**
     * Zero in either field means no ratio, and the view then takes the measured size unchanged.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    private boolean isReactNative = false;

    public AutoFitTextureView(Context context) {        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Whether or not this view's aspect ratio has been specified.
     */
    private boolean hasAspectRatio() {
        return ratioWidth != 0 && ratioHeight != 0;
    }

    /**
     * Calculates the desired view height for a given width based on the view's aspect ratio.
     */
    private int getDesiredHeight() {

        // Grows only the dimension that is too short, so the ratio is met by enlarging, never
        // shrinking. Example: measured 1000x1000 at ratio 4:3 needs width 1333 (integer division),
        // so the height stays 1000.
        if (hasAspectRatio() && measuredWidth >= measuredHeight * ratioWidth / ratioHeight) {

            return (int) Math.ceil((double) (measuredWidth * ratioHeight) / ratioWidth);

        } else {

            return measuredHeight;

        }
    }

    /**
     * Calculates the desired view width for a given height based on the view's aspect ratio.
     */
    private int getDesiredWidth() {

        if (hasAspectRatio() && measuredWidth < measuredHeight * ratioWidth / ratioHeight) {

            // Continuing that example, the width becomes ceil(1000*4/3) = 1334. Rounding up keeps
            // the ratio from being undershot by a pixel.
            return (int) Math.ceil((double) (measuredHeight * ratioWidth) / (double)ratioHeight);

        } else {

            return measuredWidth;

        }
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public final void setAspectRatio(final int width, final int height) {

        AppLog.trace();

        // Zero is accepted and switches ratio sizing off, since hasAspectRatio then returns false.
        if (width < 0 || height < 0) {

            throw new IllegalArgumentException("Size cannot be negative.");
        }

        ratioWidth = width;
        ratioHeight = height;

        // Posted so the change applies after the current frame, using whatever measuredWidth and
        // measuredHeight the last measure left.
        post(new Runnable() {
            @Override
            public void run() {
                if (isReactNative) {
                    AppLog.trace();
                    // lay out directly, centred on the measured area
                    int desiredWidth = getDesiredWidth();
                    int desiredHeight = getDesiredHeight();
                    // Centres the oversized view on the measured area. With 1334x1000 over
                    // 1000x1000: left = -167, right = 1167, a width of 1334.
                    int left = -(desiredWidth - measuredWidth) / 2;
                    int top = -(desiredHeight - measuredHeight) / 2;
                    int right = measuredWidth - left;
                    int bottom = measuredHeight - top;
                    layout(left, top, right, bottom);
                } else {
                    // Outside React Native, a normal re-layout lets onMeasure apply the new ratio.
                    requestLayout();
                }
            }
        });

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        AppLog.trace();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The sizes of the specs are used, whatever their mode.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth = getDesiredWidth();
        int desiredHeight = getDesiredHeight();

        AppLog.trace();

        setMeasuredDimension(desiredWidth, desiredHeight);

    }

    void setIsReactNative(boolean reactNative) {
        AppLog.trace();

        isReactNative = reactNative;
    }
}
