/*
 * Shows or hides a separately supplied empty-state view based on the adapter's item count.
 * setAdapter registers a single shared observer on the new adapter and runs it once at once, and
 * that observer re-checks the count on full changes, inserts and removals.
 */
package com.obrelia.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * {@link RecyclerView} extension that provides the ability to define an empty state view.
 */

class RecyclerViewWithEmptyView : RecyclerView {

  private var emptyView: View? = null

  constructor(context: Context) : super(context) {}

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

  override fun setAdapter(adapter: Adapter<*>?) {
    super.setAdapter(adapter)
    adapter?.registerAdapterDataObserver(emptyObserver)
    emptyObserver.onChanged()
  }

  /**
   * Only stores the view; its visibility is first set when the observer next runs, so set it
   * before setAdapter.
   */
  fun setEmptyView(emptyView: View) {
    this.emptyView = emptyView
  }

  private val emptyObserver = object : AdapterDataObserver() {

    // With no adapter nothing changes; zero items shows the view, any other count hides it.
    override fun onChanged() {
      val adapter = adapter
      if (adapter != null) {
        if (adapter.itemCount == 0)
          emptyView?.visibility = View.VISIBLE
        else
          emptyView?.visibility = View.GONE
      }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
      onChanged()
    }

  }

}
