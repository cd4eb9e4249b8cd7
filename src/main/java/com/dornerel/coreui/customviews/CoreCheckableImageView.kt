package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

// AppCompatImageView which implements the Checkable interface and adds the checked state
// to its drawable state, so checked and unchecked images can be drawn from a state list.
class CoreCheckableImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs), Checkable {
    private var checked: Boolean = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into the array's unused
        // tail; without it the checked state would not fit.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(newChecked: Boolean) {
        // Skips the drawable-state refresh when the value is unchanged.
        if (checked != newChecked) {
            checked = newChecked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        /**
         * Shared single-entry set merged into the drawable state while checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
