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
 * The device's web engine, as far as the start needs it (Robolectric's WebView lays out no page, so
 * a page given as data is 0 px tall and a scroll view around it never scrolls): a WebView that
 * wraps its content is as tall as the page's text, 20 px a line of 8 px characters, a break after
 * each paragraph. A page loaded from an address (not served here) keeps Robolectric's size.
 */
@Implements(WebView.class)
public class WebPageHeight extends ShadowWebView {
    @RealObject private WebView page;

    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        String html = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data : getLastLoadData() != null ? getLastLoadData().data : null;
        if (html == null || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            robolectricMeasure(page, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec), lines = 0;
        for (String paragraph : html.split("(?i)</p>|<br\\s*/?>|</h\\d>|</li>"))
            lines += (int) Math.ceil(paragraph.replaceAll("<[^>]*>", "").trim().length() * 8.0 / Math.max(width, 8));
        ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, lines * 20));
    }

    /** Robolectric's own measure of the view. */
    private static void robolectricMeasure(WebView page, int widthSpec, int heightSpec) {
        org.robolectric.shadow.api.Shadow.directlyOn(page, WebView.class, "onMeasure",
                ClassParameter.from(int.class, widthSpec), ClassParameter.from(int.class, heightSpec));
    }
}
