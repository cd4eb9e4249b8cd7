/*
 * Helpers shared by the SDK widgets. They give lazy access to the configuration and turn a view's
 * widgetType style attribute into a WidgetType.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.util.AttributeSet
import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.singleton.ConfigurationManager

/**
 * resolved from Koin on first access, so Koin must be started before any widget is built.
 */
val configurationManager: ConfigurationManager by lazy {
    getKoin().get<ConfigurationManager>()
}

/**
 * unknown indexes such as -1 give DEFAULT.
 */
fun getWidgetTypeFromIndex(widgetTypeIndex: Int): WidgetType {
    for (enum in WidgetType.values()) {
        if (enum.ordinal == widgetTypeIndex) {
            return enum
        }
    }

    return WidgetType.DEFAULT
}

fun getWidgetTypeFromStyles(context: Context, attrs: AttributeSet): WidgetType {
    val typedArray =
        context.obtainStyledAttributes(
            attrs,
            R.styleable.AppStyle
        )

    val count = typedArray.indexCount

    // getIndex lists only the attributes that are actually set, so a view without widgetType falls
    // through to DEFAULT.
    for(i in 0 until count ) {
        val attr = typedArray.getIndex(i)

        if (R.styleable.AppStyle_widgetType == attr) {
            val widgetTypeIndex = typedArray.getInt(attr, 0)
            return getWidgetTypeFromIndex(widgetTypeIndex)
        }
    }

    return WidgetType.DEFAULT
}
