/*
 * Shows a row of step indicators, one per step, in a RecyclerView inflated into this
 * ConstraintLayout, drawing the current step with selectedIndicator and every other step with
 * defaultIndicator. Setting stepsCount passes the count to the inner adapter, which redraws all
 * items, and then resets currentStep to 0. Setting currentStep moves the adapter's selected
 * position, which rebinds only the old and new items. Views looked up by id are kept in viewCache
 * to avoid repeated findViewById calls.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.databinding.CoreUiStepProgressItemBinding
import kotlin.properties.Delegates

class StepProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var adapter: StepsAdapter? = null
    var stepsCount = 0
        set(value) {
            field = value
            // Because this resets currentStep to 0, callers must set currentStep after stepsCount
            // or their step is lost.
            setAdapterStepsCount(value)
        }
    var currentStep = 0
        set(value) {
            field = value
            setAdapterSelectedPosition(value)
        }

    var selectedIndicator: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
    var defaultIndicator: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.step_indicator_default)

    val viewCache = mutableMapOf<Int, View?>()

    /**
     * The layout must be inflated before setupRecyclerView, which finds the RecyclerView among the
     * inflated children.
     */
    init {
        inflateLayout()
        setupRecyclerView()
    }
    private fun setupRecyclerView() {

        searchfindCachedView<RecyclerView>(R.id.steps_recycler_view)?.addItemDecoration(
            ListDecoration(R.dimen.step_indicator_spacing, 0)
        )

        adapter = StepsAdapter()
        // With no item animator, the notifyItemChanged calls on a step change swap drawables
        // without a change animation.
        searchfindCachedView<RecyclerView>(R.id.steps_recycler_view)?.itemAnimator = null
        searchfindCachedView<RecyclerView>(R.id.steps_recycler_view)?.adapter = adapter
    }

    private fun inflateLayout(): View {
        return LayoutInflater.from(context).inflate(R.layout.core_ui_step_progress_view, this, true)
    }

    private fun setAdapterSelectedPosition(currentStep: Int) {
        adapter?.selectedPosition = currentStep
    }

    private fun setAdapterStepsCount(stepsCountVal: Int) {
        adapter?.stepsCount = stepsCountVal
        // Goes through the currentStep setter, so the adapter's selection is also moved back to
        // item 0.
        currentStep = 0
    }

    inner class StepsAdapter :
        RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val binding = DataBindingUtil
                .inflate<CoreUiStepProgressItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.core_ui_step_progress_item, parent, false
                )
            return StepViewHolder(binding)
        }

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            holder.bind()
        }

        var stepsCount: Int by Delegates.observable(0) { _, _, _ ->
            notifyDataSetChanged()
        }

        /**
         * Moving from step 1 to step 3 rebinds only items 1 and 3, so just those two drawables are
         * refreshed.
         */
        var selectedPosition: Int by Delegates.observable(0) { _, old, new ->
            notifyItemChanged(old)
            notifyItemChanged(new)
        }

        override fun getItemCount() = stepsCount

        inner class StepViewHolder(private val binding: CoreUiStepProgressItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                binding.imageView.setImageDrawable(
                    if (bindingAdapterPosition == selectedPosition)
                        selectedIndicator else defaultIndicator
                )
            }
        }
    }

    // Finds a view by id, caching it once found.
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : View> searchfindCachedView(id: Int): T? {
        var cachedView = viewCache[id]
        // Only found views are cached, so an id with no view is searched again on each call.
        if (viewCache[id] == null) {
            val view = findViewById<T>(id)
            if (view != null) {

                cachedView = view
                viewCache.put(id, cachedView)
            }
        }
        // A cached view of a different type yields null rather than throwing.
        return cachedView as? T
    }

    companion object
}
