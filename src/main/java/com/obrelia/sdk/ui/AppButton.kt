/*
 * Styles a button from the client branding in the main screen configuration. The font is read from
 * the XML attributes. When both branding and attributes exist, the widget type declared in the
 * styles decides which branding colors go to the background and which to the text.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obrelia.sdk.R

/**
 * this class holds button UI like background, text and fonts
 */
open class AppButton : AppCompatButton {
    /**
     * constructor
     * parsing font and api adjustments
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs) {
        attrs?.let { typeface = FontManager.readTypeFace(context.applicationContext, it) }

        val clientBranding = configurationManager.mainScreenConfiguration?.branding?.clientBranding

        // Branding is applied only when attrs exist too, because the widget type is read from
        // them; a button built in code without attrs keeps its default look.
        if (clientBranding != null && attrs != null) {
            val widgetType = getWidgetTypeFromStyles(context.applicationContext, attrs)

            when (widgetType) {
                // BORDER_ONLY replaces the background with the rounded-corner drawable tinted by
                // buttonColor; a value such as "FF0000" becomes "#FF0000" for parseColor.
                WidgetType.BORDER_ONLY -> {
                    clientBranding.buttonColor?.let { bkgColor ->
                        val bkgfd = aContext.getDrawable(R.drawable.round_corner_bg)

                        bkgfd?.apply {
                            setTint(Color.parseColor("#$bkgColor" ))

                            background = this
                        }
                    }

                    clientBranding.buttonTextColor?.let { textColor ->
                        setTextColor(Color.parseColor("#$textColor" ))
                    }
                }

                // BORDER_LESS keeps the background and uses buttonColor as the text color;
                // buttonTextColor is not used in this case.
                WidgetType.BORDER_LESS -> {

                    clientBranding.buttonColor?.let { bkgColor ->
                        setTextColor(Color.parseColor("#$bkgColor" ))
                    }
                }

                else -> {
                    // any other type tints the existing background in place instead of replacing
                    // it.
                    clientBranding.buttonColor?.let { bkgColor ->
                        background.setTint(Color.parseColor("#$bkgColor" ))
                    }

                    clientBranding.buttonTextColor?.let { textColor ->
                        setTextColor(Color.parseColor("#$textColor" ))
                    }
                }
            }

        }

    }
}
