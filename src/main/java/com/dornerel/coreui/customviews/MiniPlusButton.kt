/*
 * An image button that shows a plus icon on its own background and forwards taps to an optional
 * ClickActionListener. At construction it reads the buttonStyle attribute, then applies the icon,
 * background and padding. Style 0 picks the default padding dimension and any other value picks
 * the alternate one.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import com.dornerel.coreui.R

class MiniPlusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var style = 0
    var onclickListener: ClickActionListener? = null
    private fun handleClick(button: MiniPlusButton, view: View) {
        onclickListener?.onClick()
    }

    private fun resolveDimen(@DimenRes resId: Int): Int {
        return resources.getDimensionPixelSize(resId)
    }

    private fun applyDefaultStyle() {
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.drawable.ic_mini_plus)
        setBackgroundResource(R.drawable.bg_mini_plus_button)
        // These assignments are skipped when no layout params are attached yet.
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val default = when (style) {
            0 -> resolveDimen(R.dimen.mini_plus_button_padding_default)
            else -> resolveDimen(R.dimen.mini_plus_button_padding_alternate)
        }

        setPadding(default, default, default, default)
    }

    private fun readAttributes(attrs: AttributeSet?): TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.MiniPlusButton, 0, 0).apply {
            try {
                // A missing attribute reads as 0, the default padding style, and the array is
                // recycled even if reading fails.
                style = getInteger(R.styleable.MiniPlusButton_buttonStyle, 0)
            } finally {
                recycle()
            }
        }

    init {
        // Attributes must be read first because applyDefaultStyle chooses the padding from style.
        readAttributes(attrs)
        applyDefaultStyle()
        setOnClickListener { handleClick(this@MiniPlusButton, it) }
    }

    interface ClickActionListener {
        fun onClick()
    }
}
