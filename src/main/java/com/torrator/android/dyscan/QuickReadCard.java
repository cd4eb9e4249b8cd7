/*
 * Value object the overlay reads to draw the number: the text plus either one rect or per-word
 * segments, all in fractions of the card frame. The split flag picks which of the two is used.
 * DyScanView builds only the unsplit form, with an empty segment list.
 */
package com.torrator.android.dyscan;

import java.util.List;

/**
 * The number read so far, as the overlay shows it over the card: in one block (rect), or split
 * into four word segments.
 */
public final class QuickReadCard {
    private final String text;
    final boolean split;
    final RelativeRect rect;
    final List<Segment> segments;

    public QuickReadCard(String text, boolean split, RelativeRect rect, List<Segment> segments) {
        this.text = text;
        this.split = split;
        this.rect = rect;
        this.segments = segments;
    }

    public String getText() {
        return text;
    }

    public static final class Segment {
        final RelativeRect rect;

        public Segment(RelativeRect rect) {
            this.rect = rect;
        }
    }

    /** Where the number goes in mirror mode. */
    public static final class QuickReadLayout {
        /**
         * 5% to 95% across and 45% to 60% down the card frame.
         */
        static final RelativeRect mirrorRect = new RelativeRect(0.05f, 0.45f, 0.95f, 0.6f);

        private QuickReadLayout() {
        }
    }
}
