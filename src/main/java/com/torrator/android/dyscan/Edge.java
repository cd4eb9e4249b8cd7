/*
 * Records which side of the card frame a detected edge lies on. DyScanView builds all four sides
 * to mark the whole card as found.
 */
package com.torrator.android.dyscan;

/** A card edge found in the frame: 0 top, 1 right, 2 bottom, 3 left. */
public final class Edge {
    private final int side;

    public Edge(int side) {
        this.side = side;
    }

    public int getSide() {
        return side;
    }
}
