/*
 * A ConstraintLayout container that starts hidden and shows itself only when the visible flag is
 * set and it holds children. The flag can come from the MessageExperience_visible XML attribute
 * and defaults to true, and each assignment to it recomputes visibility.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

class MessageExperience @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var listener: LinkHandler? = null
    var onImageLoad: (() -> Unit)? = null

    var visible: Boolean = true
        set(value) {
            field = value
            updateVisibility()
        }

    init {
        // Only the visible setter recomputes visibility, so without attrs the view stays GONE
        // until visible is assigned.
        visibility = GONE
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.MessageExperience, 0, 0)
            visible = attributes.getBoolean(R.styleable.MessageExperience_visible, true)
            attributes.recycle()
        }
    }

    // Shown only when it has content and is marked visible
    private fun updateVisibility() {
        visibility = if (childCount > 0 && visible) VISIBLE else GONE
    }


    interface LinkHandler

    companion object
}
