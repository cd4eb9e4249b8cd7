/*
 * A ConstraintLayout that inflates its own toolbar layout, then reads its XML attributes to decide
 * which search, cart, icon and title children are shown, and turns taps into string keys for a
 * listener. Construction runs in a fixed order: inflate, configure views, wire clicks. The last
 * two steps find children through findCachedView, so they need the inflated layout in place. Taps
 * report "GLOBAL_SCAN", "GLOBAL_SEARCH" or "CART" through toolbarClickListener.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.util.setAccessibilityHeading
import com.dornerel.coreui.util.setVisibleOrGone

class UMANavigationToolbar @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Set by the screen that holds the toolbar; a tap on any wired icon or label throws
     * UninitializedPropertyAccessException until a listener is assigned.
     */
    lateinit var toolbarClickListener: ToolbarClickListener
    /**
     * Read from the titleCentered attribute in setupViews, and passed to setAccessibilityHeading
     * by setupTitle, so it must be assigned before setupTitle runs.
     */
    private var titleCentered: Boolean = false

    interface ToolbarClickListener {
        fun onToolbarItemClick(item: String)
    }

    /**
     * Declared above the init block on purpose: property initializers and init blocks run in
     * source order, so moving this map below init would leave it null when findCachedView first
     * runs.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        inflateLayout()
        setupViews()
        setupClickListeners()
    }

    /**
     * Each call obtains a fresh TypedArray and recycles it after reading. It returns false when
     * the view was built from code with no AttributeSet, or when the attribute is absent.
     */
    private fun getBooleanAttribute(index: Int): Boolean = attributeSet?.let {
        context.obtainStyledAttributes(it, R.styleable.UMANavigationToolbar, 0, 0).run {
            getBoolean(index, false).also { recycle() }
        }
    } ?: false

    /**
     * Returns null when there is no AttributeSet or the attribute is not set.
     */
    private fun getStringAttribute(index: Int): String? = attributeSet?.let {
        context.obtainStyledAttributes(it, R.styleable.UMANavigationToolbar, 0, 0).run {
            getString(index).also { recycle() }
        }
    }

    private fun setupViews() {
        (findCachedView(R.id.s) as ConstraintLayout?)?.let { layout ->
            layout.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showSearchLayout))
        }
        (findCachedView(R.id.y) as AppCompatImageView?)?.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showSearchIcon))
        (findCachedView(R.id.d0) as AppCompatTextView?)?.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showSearchLabel))

        (findCachedView(R.id.w) as AppCompatImageView?)?.let { cart ->
            cart.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showCart))
        }
        (findCachedView(R.id.Y) as AppCompatTextView?)?.let { label ->
            label.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showCart))
        }

        (findCachedView(R.id.e) as AppCompatImageView?)?.let { icon ->
            icon.setVisibleOrGone(getBooleanAttribute(R.styleable.UMANavigationToolbar_showIcon))
        }

        // Only one title view is set up. firstTitle wins over secondTitle, and c0 is the fallback.
        // For example, with both flags true only X gets text. With both false, c0 does.
        val isFirstTitle = getBooleanAttribute(R.styleable.UMANavigationToolbar_firstTitle)
        val isSecondTitle = getBooleanAttribute(R.styleable.UMANavigationToolbar_secondTitle)

        titleCentered = getBooleanAttribute(R.styleable.UMANavigationToolbar_titleCentered)

        if (isFirstTitle) {
            setupTitle(findCachedView(R.id.X) as AppCompatTextView?)
        } else if (isSecondTitle) {
            setupTitle(findCachedView(R.id.Z) as AppCompatTextView?)
        } else {
            setupTitle(findCachedView(R.id.c0) as AppCompatTextView?)
        }
    }

    /**
     *  CLICK HANDLERS
     */
    private fun setupClickListeners() {
        (findCachedView(R.id.x) as AppCompatImageView?)?.apply {
            // Every handler ignores the clicked view and forwards a fixed key.
            setOnClickListener { handleGlobalScanClick(it) }
        }
        (findCachedView(R.id.a0) as AppCompatTextView?)?.apply {
            setOnClickListener { handleSearchTextClick(it) }
        }
        (findCachedView(R.id.y) as AppCompatImageView?)?.apply {
            setOnClickListener { handleSearchImageClick(it) }
        }
        (findCachedView(R.id.w) as AppCompatImageView?)?.apply {
            setOnClickListener { handleCartImageClick(it) }
        }
        (findCachedView(R.id.Y) as AppCompatTextView?)?.apply {
            setOnClickListener { handleCartLabelClick(it) }
        }
        (findCachedView(R.id.b0) as AppCompatTextView?)?.apply {
            setOnClickListener { handleCartTextClick(it) }
        }
    }

    /**
     * The search text and search image both send "GLOBAL_SEARCH". The cart image, cart label and
     * b0 text all send "CART".
     */
    private fun handleGlobalScanClick(view: View) {
        toolbarClickListener.onToolbarItemClick("GLOBAL_SCAN")
    }

    private fun handleSearchTextClick(view: View) {
        toolbarClickListener.onToolbarItemClick("GLOBAL_SEARCH")
    }

    private fun handleSearchImageClick(view: View) {
        toolbarClickListener.onToolbarItemClick("GLOBAL_SEARCH")
    }

    private fun handleCartImageClick(view: View) {
        toolbarClickListener.onToolbarItemClick("CART")
    }

    private fun handleCartLabelClick(view: View) {
        toolbarClickListener.onToolbarItemClick("CART")
    }

    private fun handleCartTextClick(view: View) {
        toolbarClickListener.onToolbarItemClick("CART")
    }

    private fun inflateLayout() {
        // attachToRoot is true, so the inflated children sit directly under this view and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.v, this, true)
    }

    /**
     * Makes the chosen view VISIBLE whatever other attributes say. Its text becomes null when
     * titleText is absent. The returned view is not used by callers.
     */
    private fun setupTitle(titleTextView: AppCompatTextView?): AppCompatTextView? =
        titleTextView?.apply {
            text = getStringAttribute(R.styleable.UMANavigationToolbar_titleText)
            visibility = VISIBLE
            setAccessibilityHeading(titleCentered)
        }

    /**
     * UTILITIES
     */
    // Looks up a view by id, caching only views that were found.
    fun findCachedView(id: Int): View? {
        // Misses are not cached, so an id that isn't in the layout is searched again on every
        // call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {

    }
}
