/*
 * Data binding adapters that let layout XML set images, colors, visibility, accessibility roles
 * and ripples on stock views. Most color adapters take a color resource id and resolve it with
 * ContextCompat.getColor against the view's own context, so the color follows that context's theme
 * and configuration. Several boolean adapters do nothing when the flag is false, so they add
 * behavior but never take it away.
 */
package com.dornerel.coreui.customviews

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.dornerel.coreui.util.applySelectableForeground
import com.dornerel.coreui.util.setUnderlined

/**
 * The value is a drawable resource id, handed straight to setImageResource.
 */
@BindingAdapter("srcCompat")
fun setSrcCompat(view: ImageView, srcCompat: Int) {
    view.setImageResource(srcCompat)
}

/**
 * The bound int is a color resource id, not a packed ARGB color, so it is resolved before
 * View.setBackgroundColor puts a plain color in the button's background.
 */
@BindingAdapter("backgroundColor")
fun setBackgroundColor(button: Button, backgroundColor: Int) {
    button.setBackgroundColor(ContextCompat.getColor(button.context, backgroundColor))
}

@BindingAdapter("backgroundDrawableColor")
fun setBackgroundDrawableColor(view: View, backgroundColor: Int) {
    val background = view.background
    // Only GradientDrawable backgrounds, such as shape drawables, are recolored; any other
    // background type, or no background, leaves the view as it was.
    if (background is GradientDrawable) {
        background.color = ColorStateList.valueOf(ContextCompat.getColor(view.context, backgroundColor))
    }
}

@BindingAdapter("tint")
fun setTint(view: ProgressBar, tint: Int) {
    // Only the indeterminate tint is set, so a determinate progress bar keeps its own colors.
    view.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, tint))
}

@BindingAdapter("onFocusChange")
fun setOnFocusChange(view: EditText, listener: View.OnFocusChangeListener?) {
    // A null listener leaves any listener already on the view in place.
    listener?.let {
        view.onFocusChangeListener = it
    }
}

@BindingAdapter("textColor")
fun setTextColor(view: TextView, textColor: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, textColor))
}

@BindingAdapter("android:visibility")
fun setVisibility(view: View, isVisible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("announceAsButton")
fun setAnnounceAsButton(view: View, announceAsButton: Boolean) {
    // False installs nothing and does not remove a delegate set earlier.
    if (announceAsButton) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reporting Button as the class name makes accessibility services announce the
                // view as a button while its real type stays the same.
                info.className = Button::class.java.name
            }
        }
    }
}

@BindingAdapter("announceAsHeader")
fun setAnnounceAsHeader(view: TextView, announceAsHeader: Boolean) {
    if (announceAsHeader) {
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val textView = host as TextView
                val text = textView.text
                // For the text "Settings" the description becomes "Settings heading"; null or
                // blank text leaves it unchanged, and because this runs whenever node info is
                // built it picks up later text changes.
                if (text != null && !text.isBlank()) {
                    textView.contentDescription = "${textView.text} heading"
                }
            }
        }
    }
}

@BindingAdapter("rippleEnabled")
fun setRippleEnabled(view: View, rippleEnabled: Boolean) {
    if (rippleEnabled) {
        // False applies nothing and does not strip a foreground added before.
        view.applySelectableForeground()
    }
}

@BindingAdapter("linkStyle")
fun setLinkStyle(view: TextView, linkStyle: Boolean) {
    // Links are told apart from plain text by their underline.
    view.setUnderlined(linkStyle)
}
