package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * this class is the image view used by the SDK UI
 */
open class AppImageView : AppCompatImageView {
    /**
     * constructor
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs)
}
