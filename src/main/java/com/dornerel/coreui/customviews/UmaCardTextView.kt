/*
 * Shows a card number with all but its last digits replaced by bullets. The mask is chosen by the
 * cardType attribute and applied to the text the layout has already set. applyCardMask can be
 * called again later to mask new text.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dornerel.coreui.R

class UmaCardTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    // Fills the '1' slots of the mask with the text characters; every non-separator mask char consumes one text char
    private fun applyMask(text: String, mask: String, separator: Char): String {
        val maskArr = mask.toCharArray()
        val textArr = text.toCharArray()

        // The text index advances on every non-space mask character, not just on '1'. With the
        // mask '•••• •••• •••• 1111' and text '4111222233334444', the '1' slots take text[12..15]
        // and give '•••• •••• •••• 4444'. Text shorter than 16 leaves trailing '1's in place.
        var nextIndexWithinText = 0
        for (nextMaskCharIndex in maskArr.indices) {
            if (maskArr[nextMaskCharIndex] != separator) {
                if (maskArr[nextMaskCharIndex] == '1' && nextIndexWithinText < textArr.size) {
                    maskArr[nextMaskCharIndex] = textArr[nextIndexWithinText]
                }
                nextIndexWithinText++
            }
        }

        return String(maskArr)
    }

    private var cardType: String? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UmaCardTextView)
            cardType = array.getString(R.styleable.UmaCardTextView_cardType)
            cardType?.let { applyCardMask(it) }
        }
    }

    fun applyCardMask(cardType: String) {
        // The current text must be raw digits. Already masked text contains spaces and bullets,
        // which would land in the '1' slots.
        val cardText = text.toString()

        // The check ignores letter case. AMEX uses a 4-6-5 mask, so its five '1' slots take
        // text[10..14]; every other type gets the 4-4-4-4 mask.
        if (cardType.uppercase() == "AMEX") {
            text = applyMask(cardText, "•••• •••••• 11111", ' ')
        } else {
            text = applyMask(cardText, "•••• •••• •••• 1111", ' ')
        }
    }

    companion object
}
