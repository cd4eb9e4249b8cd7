/*
 * Works out the card frame from the scan view's current size on every call. Results therefore
 * follow layout changes and are zero before the first layout. The frame is 90% of the view's
 * width, its height follows the card's aspect, and it is centred both ways.
 */
package com.torrator.android.dyscan;

import android.graphics.RectF;
import android.view.View;

/**
 * The card frame inside the scan view: a card-shaped (85.60 x 53.98 mm) rectangle 90% of the
 * view's width, centred vertically. area is the scan view it is measured in.
 */
public final class Outline {
    private static final float CARD_ASPECT = 85.60f / 53.98f;
    private static final float WIDTH_SHARE = 0.9f;

    final View area;

    public Outline(View area) {
        this.area = area;
    }

    private float frameWidth() {
        return area.getWidth() * WIDTH_SHARE;
    }

    public int getHeight() {
        // Example: a 1080 px wide view gives a width of 972 and a height of round(972 / 1.5858) =
        // 613. In a 1920 px tall view, getTop then gives (1920 - 613) / 2 = 653 under integer
        // division.
        return Math.round(frameWidth() / CARD_ASPECT);
    }

    public int getTop() {
        return (area.getHeight() - getHeight()) / 2;
    }

    public float frameTop() {
        return getTop();
    }

    public float frameBottom() {
        return getTop() + getHeight();
    }

    public void getRect(RectF out) {
        // Horizontal centring: in a 1080 px wide view, left is 54 and right is 1026.
        float left = (area.getWidth() - frameWidth()) / 2f;
        out.set(left, frameTop(), left + frameWidth(), frameBottom());
    }
}
