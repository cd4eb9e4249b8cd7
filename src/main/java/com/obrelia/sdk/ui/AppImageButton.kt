package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * this class holds image button UI like background
 */
open class AppImageButton : AppCompatImageButton {
    /**
     * constructor
     * applying the api background color
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs) {

        // Unlike the other widgets, no font or widget type is read; only the button color is
        // applied.
        configurationManager.mainScreenConfiguration?.branding?.clientBranding?.buttonColor?.let {
            setBackgroundColor(Color.parseColor("#$it"))
        }

    }
}
