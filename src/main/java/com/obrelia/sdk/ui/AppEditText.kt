package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * this class holds edit text UI like background, text and fonts
 */
open class AppEditText : AppCompatEditText {
    /**
     * constructor
     * parsing font and api adjustments
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs) {
        attrs?.let { typeface = FontManager.readTypeFace(context.applicationContext, it) }

        // Only the primary text color is applied; a missing configuration leaves the theme color.
        val primaryTextColor = configurationManager.mainScreenConfiguration?.branding?.clientBranding?.primaryTextColor


        // The hash is prepended because branding colors are stored without it.
        primaryTextColor?.let { setTextColor(Color.parseColor("#$it")) }
    }
}
