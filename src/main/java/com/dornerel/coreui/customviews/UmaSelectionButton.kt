/*
 * A two-state button whose background, text, text color and left icon all follow isChecked. Every
 * write to isChecked runs applyState, which redraws the button from the values read from XML
 * attributes. Calling setEnabled also writes isChecked, so enabling and checking move together.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.dornerel.coreui.R

class UmaSelectionButton : AppCompatButton {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The defStyleAttr passed in is not forwarded. The borderless button style is always the
     * default style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, android.R.attr.borderlessButtonStyle) {
        loadAttributes(attrs)
    }

    private fun refresh() {
        applyState()
    }

    private var backgroundResId: Int? = null
    private var checkedIcon: Drawable? = null

    var checkedText: String? = null
    var uncheckedText: String? = null
    var checkedTextColor: Int = Color.WHITE
    var unCheckedTextColor: Int = Color.GRAY

    /**
     * The setter restyles the whole button on each assignment, even when the value does not
     * change.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            refresh()
        }

    private fun loadAttributes(attrs: AttributeSet?) {

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UmaSelectionButton, 0, 0)
            // This assignment already runs applyState, before the texts, colors and background
            // below are read. The refresh further down redraws with the full set.
            isChecked = typedArray.getBoolean(R.styleable.UmaSelectionButton_isChecked, false)
            checkedText = typedArray.getString(R.styleable.UmaSelectionButton_checkedText)
            uncheckedText = typedArray.getString(R.styleable.UmaSelectionButton_uncheckedText)
            // A missing color attribute keeps the WHITE/GRAY defaults.
            checkedTextColor = typedArray.getColor(R.styleable.UmaSelectionButton_checkedTextColor, checkedTextColor)
            unCheckedTextColor = typedArray.getColor(R.styleable.UmaSelectionButton_unCheckedTextColor, unCheckedTextColor)
            // A missing background attribute yields 0, not null. That makes applyState skip every
            // background change, including the checked background.
            backgroundResId = typedArray.getResourceId(R.styleable.UmaSelectionButton_background, 0)
            checkedIcon = typedArray.getDrawable(R.styleable.UmaSelectionButton_icon)

            refresh()

            // Call me at the end
            typedArray.recycle()
        }
    }

    private fun updateIcon() {
        checkedIcon?.run {
            // Only the start slot is touched. When unchecked, it is cleared and any other compound
            // drawables are removed. With no icon attribute, nothing changes.
            setCompoundDrawablesWithIntrinsicBounds(if (isChecked.not()) null else this, null, null, null)
        }
    }

    private fun applyState() {
        isAllCaps = false

        // The background is set only for a non-zero id. For example, an id of 0 keeps whatever
        // background the style gave, in both states.
        if (backgroundResId == null || backgroundResId != 0)
            if (isChecked.not()) {
                backgroundResId?.let { setBackgroundResource(it) }
            } else {
                setBackgroundResource(R.drawable.selection_button_checked_background)
            }

        // state
        text = if (isChecked) checkedText else uncheckedText
        setTextColor(if (isChecked) checkedTextColor else unCheckedTextColor)

        updateIcon()
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling also unchecks and enabling also checks, and each call restyles the button
        // through the isChecked setter.
        isChecked = enabled
    }
}
