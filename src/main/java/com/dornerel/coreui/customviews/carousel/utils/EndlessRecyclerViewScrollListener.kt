/*
 * Requests further pages as a linear list nears its end. On every scroll it compares the layout
 * manager's item count with the count recorded at the last load. The loading flag stays set until
 * that count grows, which blocks repeated requests. A shrinking count resets paging to the
 * starting page.
 */
package com.dornerel.coreui.customviews.carousel.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener @JvmOverloads constructor(
    private val mLayoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) :
    RecyclerView.OnScrollListener() {

    private var startingPageIndex: Int = 0

    private var currentPage: Int = 0
    private var loading: Boolean = true
    private var previousTotalItemCount: Int = 0

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
        val totalItemCount = mLayoutManager.itemCount

        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount

            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With threshold 5 and 20 items, this fires once position 16 becomes the last visible one,
        // because 16 + 5 > 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)



}
