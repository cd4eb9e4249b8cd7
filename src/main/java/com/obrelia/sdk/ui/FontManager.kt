/*
 * One shared cache, guarded by its own lock, serves every view, so each name with a non-null
 * result is loaded only once.
 */
package com.obrelia.sdk.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/**
 * Reads the font a view names in its XML (android:fontFamily) and hands back the matching
 * Typeface, cached by name: a font shipped in assets/fonts (name or name.ttf/.otf) wins, else the
 * system family of that name. Null when the view names no font, so the view keeps its default.
 */
object FontManager {

    private val cache = HashMap<String, Typeface?>()

    fun readTypeFace(context: Context, attrs: AttributeSet): Typeface? {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.fontFamily))
        val fontName = try {
            typedArray.getString(0)
        } finally {
            // Recycled before the null check, so the array is released even when no font is named.
            typedArray.recycle()
        } ?: return null

        return synchronized(cache) {
            // getOrPut treats a stored null as missing, so a null result would be loaded again on
            // the next call.
            cache.getOrPut(fontName) { loadTypeFace(context, fontName) }
        }
    }

    private fun loadTypeFace(context: Context, fontName: String): Typeface? {
        val assets = context.assets.list("fonts").orEmpty()
        // The exact name is tried first, then .ttf, then .otf: with assets ["brand.otf"] and the
        // name "brand", only the third candidate matches, so fonts/brand.otf is loaded.
        val asset = listOf(fontName, "$fontName.ttf", "$fontName.otf").firstOrNull { it in assets }
        return if (asset != null) {
            Typeface.createFromAsset(context.assets, "fonts/$asset")
        } else {
            Typeface.create(fontName, Typeface.NORMAL)
        }
    }
}
