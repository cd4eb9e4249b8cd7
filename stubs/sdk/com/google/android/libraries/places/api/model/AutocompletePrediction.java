// Stand-in for the Places SDK for Android (com.google.android.libraries.places: its answers come
// from Google's Places servers, and it needs play-services-maps/base, which are stand-ins here).
// One suggestion of an autocomplete search: the place's id and its main name, where the part that
// matched the query can be styled.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/**
 * Lacks the real getFullText, getSecondaryText and getPlaceTypes.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final int matchOffset;
    private final int matchLength;

    /** Stand-in only: made by the stand-in PlacesClient from the server's answer. */
    public AutocompletePrediction(String placeId, String primaryText, int matchOffset, int matchLength) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.matchOffset = Math.max(0, Math.min(matchOffset, primaryText.length()));
        this.matchLength = Math.max(0, Math.min(matchLength, primaryText.length() - this.matchOffset));
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(primaryText);
        if (matchStyle != null && matchLength > 0) {
            // Styles at most one matched range, where the real prediction can style several.
            text.setSpan(CharacterStyle.wrap(matchStyle), matchOffset, matchOffset + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
