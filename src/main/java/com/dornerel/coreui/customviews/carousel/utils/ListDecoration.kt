package com.dornerel.coreui.customviews.carousel.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item right and bottom spacing; left or top spacing goes only on the leading edge so
 * gaps between items are not doubled.
 */
class ListDecoration(
    @DimenRes private val spacingRes: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Resolved on every call, with the fraction dropped: 8.6px becomes 8px.
        val spacingPx = parent.resources.getDimension(spacingRes).toInt()
        // The leading edge gets spacing on every item only across the scroll direction; along it, only the first item.
        if (orientation == RecyclerView.VERTICAL || parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacingPx
        }
        if (orientation == RecyclerView.HORIZONTAL || parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacingPx
        }
        outRect.right = spacingPx
        outRect.bottom = spacingPx
    }
}
