/*
 * Wraps any child views in a bottom sheet that covers the whole real display size. The constructor
 * reads the attributes, measures the display, inflates uma_bottom_sheet into this FrameLayout and
 * wires the overlay tap. BottomSheetBehavior callbacks then resize the sheet_content frame as the
 * sheet moves: to its peek share at start, to heightRatio of the display when expanded, and to the
 * space below the sheet's top while dragging or settling. Hiding the sheet, the close button and a
 * tap on the overlay all remove this view from its parent unless removable is false, and a
 * registered listener is told about slides, state changes and outside taps.
 */
package com.dornerel.coreui.customviews.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.R
import com.dornerel.coreui.util.setVisibleOrGone

class UmaBottomSheet : FrameLayout {

    /**
     * views
     */
    private lateinit var container: View
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var bottomSheetHead: View

    /**
     * layout
     */
    private lateinit var displayMetrics: DisplayMetrics
    /**
     * Created from the inflated design_bottom_sheet, so it exists only after inflateContainer has
     * run.
     */
    private lateinit var behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<ConstraintLayout>

    /**
     * configurations
     */
    private var listener: BottomSheetCallBackListener? = null
    /**
     * These initial values are overwritten by applyAttributes. Its own defaults match them, except
     * showCloseButton, which becomes false when the attribute is missing.
     */
    private var hideable = true
    private var heightRatio = 0.8f
    private val defaultPeekRatio = 2f
    private var peekDivisor = defaultPeekRatio
    private var showCloseButton = true
    private var removable = true
    private var focusable = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun getSize() {
        displayMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Uses the real metrics, which include areas covered by system bars. Every height below is
        // a share of this full height.
        wm.defaultDisplay.getRealMetrics(displayMetrics)
    }

    /**
     * Runs once; later calls return the cached container. displayMetrics must already be set,
     * because the peek and content heights are computed from it.
     */
    private fun inflateContainer(): View =
        if (::container.isInitialized) {
            container
        } else {
            // Passing this as the root adds the inflated view through the addView override. That
            // view must carry the id bottom_sheet_layout to be attached directly instead of being
            // rerouted into sheet_content.
            container = inflate(context, R.layout.uma_bottom_sheet, this)

            bottomSheet = container.findViewById(R.id.design_bottom_sheet)
            bottomSheetHead = container.findViewById(R.id.bottom_sheet_head)
            bottomSheetHead.isFocusable = focusable

            behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet)
            behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Resizing happens only during a user drag. Movement while settling is handled
                    // once in onStateChanged.
                    if (behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                        // Match Layout Height to the max height
                        bottomSheet.layoutParams.height = (displayMetrics.heightPixels * heightRatio).toInt()
                        bottomSheet.requestLayout()
                        // Match Container Height to the offset
                        findViewById<FrameLayout>(R.id.sheet_content).layoutParams.height = (displayMetrics.heightPixels - bottomSheet.y - 0).toInt()
                        findViewById<FrameLayout>(R.id.sheet_content).requestLayout()
                        listener?.onSlide(bottomSheet, slideOffset)
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    /**
                     * Make sure the max height of the bottom sheet content to be the one specified in the attribute
                     */
                    when (newState) {
                        BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Match Container Height to the current offset
                            findViewById<FrameLayout>(R.id.sheet_content).layoutParams.height = (displayMetrics.heightPixels - bottomSheet.y - 0).toInt()
                            findViewById<FrameLayout>(R.id.sheet_content).requestLayout()
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Match Container Height to the max value
                            findViewById<FrameLayout>(R.id.sheet_content).layoutParams.height = (displayMetrics.heightPixels * heightRatio - 0).toInt()
                            findViewById<FrameLayout>(R.id.sheet_content).requestLayout()
                        }
                        // If removable is false, the hidden sheet stays in the hierarchy.
                        BottomSheetBehavior.STATE_HIDDEN -> removeSelf()
                    }

                    // The listener receives this whole view here, while onSlide passes the inner
                    // sheet view.
                    listener?.onStateChanged(this@UmaBottomSheet, newState)
                }
            })

            // prevent closing the sheet if the sheet click
            bottomSheet.setOnClickListener {}

            // close button, shown only if configured
            val btnClose = container.findViewById<AppCompatImageButton>(R.id.bottom_sheet_close)
            btnClose.setOnClickListener {
                removeSelf()
                listener?.onTouchOutside(this@UmaBottomSheet)
            }
            btnClose.setVisibleOrGone(showCloseButton)

            // prepare the layout
            behavior.peekHeight = (displayMetrics.heightPixels / peekDivisor).toInt()
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            findViewById<FrameLayout>(R.id.sheet_content).layoutParams.height = (displayMetrics.heightPixels / peekDivisor).toInt()
            findViewById<FrameLayout>(R.id.sheet_content).requestLayout()
            bottomSheet.requestLayout()
            behavior.isHideable = hideable

            // if the initial peek is half
            if (peekDivisor == defaultPeekRatio) {
                behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
            }

            container
        }

    private fun removeSelf() {
        if (!removable) {
            return
        }

        (parent as ViewGroup).removeView(this@UmaBottomSheet)
    }

    private fun bindOverlayClick() {
        // The empty click listener on bottomSheet consumes taps on the sheet itself. Only taps
        // that reach this area close the sheet.
        findViewById<View>(R.id.touch_area).setOnClickListener {
            removeSelf()
            listener?.onTouchOutside(this@UmaBottomSheet)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UmaBottomSheetNew,
            0, 0
        )

        // prepare read configuration
        hideable = typedArray.getBoolean(R.styleable.UmaBottomSheetNew_hideable, true)
        heightRatio = typedArray.getFloat(R.styleable.UmaBottomSheetNew_heightRatio, 0.8f)
        peekDivisor = typedArray.getFloat(R.styleable.UmaBottomSheetNew_peekDivisor, 2f)
        showCloseButton = typedArray.getBoolean(R.styleable.UmaBottomSheetNew_showCloseButton, false)
        removable = typedArray.getBoolean(R.styleable.UmaBottomSheetNew_removable, true)
        focusable = typedArray.getBoolean(R.styleable.UmaBottomSheetNew_focusable, true)

        getSize()
        inflateContainer()
        bindOverlayClick()
        // The maximum z and elevation draw this view above its siblings.
        z = Float.MAX_VALUE
        elevation = Float.MAX_VALUE
    }

    private fun addToContainer(@LayoutRes layout: Int, v: View?, layoutParams: ViewGroup.LayoutParams?): View {
        var addView = v
        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.bottom_sheet_layout)
        // A layout id is inflated only when no view was given. The inflated view is then placed in
        // sheet_content, not in the coordinator.
        if (layout != 0 && v == null) addView = LayoutInflater.from(context).inflate(layout, coordinatorLayout, false)
        if (layoutParams != null) coordinatorLayout.findViewById<FrameLayout>(R.id.sheet_content).addView(addView, layoutParams)
        else coordinatorLayout.findViewById<FrameLayout>(R.id.sheet_content).addView(addView)

        return container
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Child views declared in XML arrive here after the constructor has inflated the
        // container, so each one ends up inside sheet_content.
        if (child == null || child.id != R.id.bottom_sheet_layout) {
            addToContainer(0, child, params)
        } else super.addView(child, index, params)
    }

    fun getView(): View = findViewById<ConstraintLayout>(R.id.design_bottom_sheet)

    fun focusSheet() {
        val v = getView()
        val layout = bottomSheet
        // The handler is null while the view is detached, and then nothing happens. Posting lets
        // pending layout finish before focus is moved.
        v.handler?.post {
            layout.requestFocus()
            layout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = displayMetrics.widthPixels
        // Children are measured with the parent's specs, but this view always reports the full
        // real display size.
        setMeasuredDimension(width, displayMetrics.heightPixels)
    }

    interface BottomSheetCallBackListener {
        fun onSlide(bottomSheet: View, slideOffset: Float)

        fun onStateChanged(bottomSheet: View, newState: Int)

        fun onTouchOutside(sheet: View): Unit?
    }

    fun setListener(listener: BottomSheetCallBackListener) {
        this.listener = listener
    }
}
