/*
 * Android view and result helpers for the SDK's screens. Text can be masked while typed, set from
 * HTML with a fallback, or replaced without firing its watcher. Results returned under
 * SDK_REQUEST_CODE are decoded into an SDKResult. The privacy policy button registers its widget
 * before opening the single-widget screen with that widget's name.
 */
package com.obrelia.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.AppButton
import com.obrelia.util.widget.applyMask
import com.rengwuxian.materialedittext.MaterialEditText

val cardNumberMasker = object : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedSequence(source)
    }

    // Shows only the last four characters, masking the rest with '*'
    inner class MaskedSequence(val source: CharSequence?) : CharSequence {
        override val length: Int
            get() = source!!.length
        /**
         * For length 16, indices 12 to 15 pass index > 11 and stay visible; a null source throws
         * on first access.
         */
        override fun get(index: Int) = if (index > length - 5) source!![index] else '*'
        override fun subSequence(startIndex: Int, endIndex: Int) = source!!.subSequence(startIndex, endIndex)
    }
}

val customMasker = object : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        val input = source!!
        // Five characters or fewer are returned unchanged; longer input is passed through
        // applyMask with pattern S1.
        return if (input.length > 5) applyMask("S1", input.toString()) else input
    }
}

/**
 * Replaces the current background with an outline-only rectangle; width is a paint stroke width in
 * pixels.
 */
fun View.drawBorder(color: Int, width: Float) {
    val shapeDrawable = ShapeDrawable()
    shapeDrawable.shape = RectShape()
    shapeDrawable.paint.color = color
    shapeDrawable.paint.strokeWidth = width
    shapeDrawable.paint.style = Paint.Style.STROKE
    background = shapeDrawable
}

fun String.isUserDeletedAltString() = this == "2147483647"

/**
 * A missing key or null value leaves the map unchanged.
 */
fun MutableMap<String, String?>.replaceUserDeletedAltString(key: String) {
    if (get(key)?.isUserDeletedAltString() == true) put(key, "")
}

/**
 * Returns null for another request code, a result code other than OK or CANCELED, or OK without
 * extras holding either key.
 */
fun parseOnActivityResultInternal(requestCode: Int, resultCode: Int, data: Intent?): SDKResult<String>? {
    if (Constant.SDK_REQUEST_CODE == requestCode) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.extras?.run {
                    // ERROR is checked before RESULT; an ERROR comes back as an SDKError carrying
                    // its text, a RESULT in the result field.
                    if (this.containsKey(BundleKey.ERROR)) {
                        // Any error text is reported as NETWORK_ERROR; a null string becomes an
                        // empty message.
                        return SDKResult(error = SDKError(SDKErrorCode.NETWORK_ERROR, getString(BundleKey.ERROR) ?: ""))
                    } else if (this.containsKey(BundleKey.RESULT)) {
                        return SDKResult(result = getString(BundleKey.RESULT))
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                // Cancellation ignores the data and carries an empty message.
                return SDKResult(error = SDKError(SDKErrorCode.USER_CANCELLED, ""))
            }
        }
    }
    return null
}

fun TextView.setHtmlText(aValue: String?, aAlterText: String? = "") {
    // Null or empty markup shows the alternate text instead.
    val value: CharSequence? = if (aValue.isNullOrEmpty()) aAlterText else (Html.fromHtml(aValue) ?: aAlterText)
    setText(value, TextView.BufferType.SPANNABLE)
}

fun Activity.setHtmlTitle(aValue: String?, aAlterText: String? = "") {
    // Same fallback as setHtmlText, applied to the activity title.
    val value: CharSequence? = if (aValue.isNullOrEmpty()) aAlterText else (Html.fromHtml(aValue) ?: aAlterText)
    title = value
}

/**
 * Sets text without triggering [TextWatcher] instance associated with it
 */
fun MaterialEditText.setTextSilently(watcher: TextWatcher?, aText: String) {
    removeTextChangedListener(watcher)
    setText(aText)
    // Moves the cursor to the end of the new text before the watcher is reattached.
    setSelection(aText.length)
    addTextChangedListener(watcher)
}

fun AppButton.setupPrivacyPolicy(
    context: Activity,
    widgetConfiguration: WidgetConfiguration
) {
    // A null resource map leaves visibility unchanged; an empty label hides the button.
    widgetConfiguration.otherResourcesMap?.also { resources ->
        val lButtonText = resources["privacyPolicy.label"]
        if (!lButtonText.isNullOrEmpty()) {
            setHtmlText(lButtonText)
            visibility = View.VISIBLE
            // The widget configuration is registered before navigation passes its name to the
            // single-widget screen.
            setOnClickListener { _ ->
                injectPrivacyPolicyWidget(widgetConfiguration)
                findNavController().navigate(
                    R.id.singleWidgetFragment,
                    Bundle().apply { putString(BundleKey.WIDGET_ID, PRIVACY_POLICY_WIDGET_NAME) }
                )
            }
        } else visibility = View.GONE
    }
}
