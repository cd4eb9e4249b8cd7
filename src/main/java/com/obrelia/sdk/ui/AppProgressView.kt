package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * this class is the progress view used by the SDK UI
 */
open class AppProgressView : ProgressBar {
    /**
     * constructor
     */
    constructor(aContext: Context, attrs: AttributeSet? = null) : super(aContext, attrs)
}
