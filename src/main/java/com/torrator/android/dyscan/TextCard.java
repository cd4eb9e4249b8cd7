/*
 * Value object that pairs a status string with its place as fractions of the card frame.
 */
package com.torrator.android.dyscan;

/** A status text the overlay shows at rect of the card frame. */
public final class TextCard {
    private final String text;
    final RelativeRect rect;

    public TextCard(String text, RelativeRect rect) {
        this.text = text;
        this.rect = rect;
    }

    public String getText() {
        return text;
    }

    /** Where the status goes in mirror mode. */
    public static final class Layout {
        /**
         * 5% to 95% across and 80% to 95% down, so it sits below the 45% to 60% band of
         * QuickReadLayout.
         */
        static final RelativeRect mirrorRect = new RelativeRect(0.05f, 0.8f, 0.95f, 0.95f);

        private Layout() {
        }
    }
}
