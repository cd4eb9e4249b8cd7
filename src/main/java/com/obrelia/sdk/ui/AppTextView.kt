/*
 * Text view that takes its font from the XML attributes and its colors from the client branding,
 * chosen by a widget type. The type is read from the styles once in the constructor and can be
 * changed later through setWidgetStyle. Both paths go through one private method that maps the
 * type to text and background colors.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obrelia.sdk.R

/**
 * this class holds UI like background, text and fonts
 */
open class AppTextView : AppCompatTextView {

    /**
     * kept so the fallback colors can be resolved with ContextCompat.getColor.
     */
    val aContext: Context

    /**
     * stays null when branding or attrs were missing at construction.
     */
    var widgetType: WidgetType? = null

    /**
     * constructor
     * parsing font and api adjustments
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs) {
        this.aContext = aContext
        attrs?.let { typeface = FontManager.readTypeFace(context.applicationContext, it) }



        // without branding no style is applied, and widgetType stays null even if the XML declares
        // one.
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.let { clientBranding ->
            attrs?.let {
                widgetType = getWidgetTypeFromStyles(context.applicationContext, it)
                setWidgetStyleInternal(widgetType)
            }
        }
    }

    /**
     * picks colors by type; each branding color is optional, and a missing one leaves the current
     * color unless a fallback is given below.
     */
    private fun setWidgetStyleInternal(widgetType: WidgetType?) {
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.let { clientBranding ->

            widgetType?.let {
                when (it) {
                    // TITLE falls back to hint_color for the text when primaryTextColor is absent;
                    // the background changes only if titleBgColor is set.
                    WidgetType.TITLE -> {
                        clientBranding.primaryTextColor?.let { primaryTextColor ->
                            setTextColor(Color.parseColor("#$primaryTextColor"))
                        } ?: setTextColor(ContextCompat.getColor(aContext, R.color.hint_color))

                        clientBranding.titleBgColor?.let { titleBgColor ->
                            setBackgroundColor(Color.parseColor("#$titleBgColor"))
                        }
                    }
                    WidgetType.HINT -> {
                        clientBranding.hintTextColor?.let { hintTextColor ->
                            setTextColor(Color.parseColor("#$hintTextColor"))
                        } ?: setTextColor(ContextCompat.getColor(aContext, R.color.hint_color))
                    }
                    // WARNING has no fallback, so without errorTextColor the text keeps its
                    // current color.
                    WidgetType.WARNING -> {
                        clientBranding.errorTextColor?.let { errorTextColor ->
                            setTextColor(Color.parseColor("#$errorTextColor"))
                        }
                    }
                    else -> {
                        // the background is made transparent only together with setting
                        // primaryTextColor.
                        clientBranding.primaryTextColor?.let { primaryTextColor ->
                            setTextColor(Color.parseColor("#$primaryTextColor"))
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
            } ?: run {
                // no type is treated like the default case.
                clientBranding.primaryTextColor?.let { primaryTextColor ->
                    setTextColor(Color.parseColor("#$primaryTextColor"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    open fun setWidgetStyle(type: WidgetType) {
        // setting the type the view already has does nothing, so nothing is restyled; without
        // branding the new type is stored but no colors change.
        if (this.widgetType == type) return
        this.widgetType = type
        setWidgetStyleInternal(type)
    }
}
