/*
 * Gives Robolectric's WebView a real size so a scroll view around a page can scroll. onMeasure
 * estimates the height of HTML loaded as data, and setFrame keeps the frame the parent assigns.
 * Pages loaded from a URL, or measured under an exact height, fall back to Robolectric's own
 * measure.
 */
package com.dornerel.mobilefuel2;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's web engine, as far as the start needs it (Robolectric's WebView lays out no page and
 * keeps its frame at 0 px, so a scroll view around a page never scrolls): a WebView takes the frame
 * its parent gives it, and one that wraps its content is as tall as the page's text, 20 px a line
 * of 8 px characters, a break after each paragraph. A page loaded from an address (not served
 * here) keeps Robolectric's measure.
 */
@Implements(WebView.class)
public class WebPageHeight extends ShadowWebView {
    @RealObject private WebView page;

    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        // HTML from loadDataWithBaseURL wins over loadData; null when only a URL was loaded.
        String html = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data : getLastLoadData() != null ? getLastLoadData().data : null;
        // An EXACTLY spec means the parent already fixes the height, so no estimate is needed.
        if (html == null || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            robolectricMeasure(page, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec), lines = 0;
        // Each piece between closing p, heading and li tags and br breaks counts as its own
        // paragraph. At 200 px a line holds 25 characters, so a 60-character paragraph takes
        // ceil(480/200) = 3 lines, or 60 px. Empty pieces add nothing, and max(width, 8) keeps
        // width 0 from dividing by zero.
        for (String paragraph : html.split("(?i)</p>|<br\\s*/?>|</h\\d>|</li>"))
            lines += (int) Math.ceil(paragraph.replaceAll("<[^>]*>", "").trim().length() * 8.0 / Math.max(width, 8));
        // setMeasuredDimension is protected, so it is reached by reflection; the width is the spec
        // size unchanged.
        ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, lines * 20));
    }

    /** The view takes the place its parent lays it out in (Robolectric's engine keeps it at 0 px). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Runs View's own setFrame, bypassing the shadow, so the laid-out frame is stored.
        return org.robolectric.shadow.api.Shadow.directlyOn(page, View.class, "setFrame", ClassParameter.from(int.class, left),
                ClassParameter.from(int.class, top), ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }

    /** Robolectric's own measure of the view. */
    private static void robolectricMeasure(WebView page, int widthSpec, int heightSpec) {
        // Calls WebView's real onMeasure directly, so this shadow's override is not re-entered.
        org.robolectric.shadow.api.Shadow.directlyOn(page, WebView.class, "onMeasure",
                ClassParameter.from(int.class, widthSpec), ClassParameter.from(int.class, heightSpec));
    }
}
