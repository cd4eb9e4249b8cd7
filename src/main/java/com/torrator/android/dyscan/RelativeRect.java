/*
 * Immutable four-edge box in fractions; callers scale it by the card frame's size to get pixels.
 * Nothing here checks that left is below right or that top is above bottom.
 */
package com.torrator.android.dyscan;

/** A rectangle in fractions (0..1) of the card frame. */
public final class RelativeRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RelativeRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
