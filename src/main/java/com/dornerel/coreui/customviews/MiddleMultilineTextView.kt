/*
 * A text view that, after measuring, shortens its text when it is longer than what fits in the
 * first maxLines laid-out lines, by cutting out a middle section and inserting "..".
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class MiddleMultilineTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    // Cuts characters out of the middle so the result fits in nbLines characters
    private fun truncateMiddle(s: String?, nbLines: Int): String {
        var s = s
        if (s == null) {
            return ""
        }
        if (nbLines >= 1 && s.length > nbLines) {
            // Example: length 20 and nbLines 10 give left 15, overflow 10, right 8 and end 19, so
            // the result is the first 7 characters, "..", and the last character, 10 in all.
            val left = ceil(s.length * 0.75).toInt()
            val overflow = s.length - nbLines
            val right = ceil(overflow * 0.75).toInt()
            val end = overflow - right + 2 + left
            if (s.length > end) {
                s = s.substring(0, left - right) + ".." + s.substring(end)
            }
        }
        return s
    }

    private val visibleLength: Int
        get() {
            val start = layout.getLineStart(0)
            // Assumes maxLines is at least 1; the last line used is capped at the laid-out line
            // count.
            val end = layout.getLineEnd(minOf(maxLines, layout.lineCount) - 1)
            val visible = text.toString().substring(start, end)
            return visible.length
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This relies on super.onMeasure having set layout, and the target length is 2 less than
        // the visible length, the size of the inserted "..".
        if (text.length > visibleLength) {
            text = truncateMiddle(text.toString(), visibleLength - 2)
        }
    }

    companion object
}
