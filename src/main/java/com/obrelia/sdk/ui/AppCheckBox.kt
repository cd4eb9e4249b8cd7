package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * this class holds checkbox UI like background, text and fonts
 */
open class AppCheckBox : AppCompatCheckBox {
    /**
     * constructor
     * parsing font and api adjustments
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs) {
        attrs?.let { typeface = FontManager.readTypeFace(context.applicationContext, it) }

        // Only the primary text color is applied; without configuration or color the theme color
        // stays.
        val primaryTextColor = configurationManager.mainScreenConfiguration?.branding?.clientBranding?.primaryTextColor

        // The stored color has no hash, so one is added before Color.parseColor.
        primaryTextColor?.let { setTextColor(Color.parseColor("#$it")) }
    }
}
