/*
 * Lets the user drag an overlay child to the left to uncover an underlay child behind it, using a
 * ViewDragHelper. Touches that fall within the overlay's vertical band are intercepted and passed
 * to the drag helper, and the overlay's horizontal offset is tracked in position. On release, the
 * overlay settles either at 0 or at minus the reveal width, chosen by fling velocity and drag
 * distance, and computeScroll drives that animation. The underlay's children are made
 * non-interactive while closed and interactive once revealed. Both child ids must come from XML
 * and are resolved in onFinishInflate, before any touch or size logic can use them.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.dornerel.coreui.R
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max

class UMASlideToRevealLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var overlayView: View
    private lateinit var underlayView: View
    private var viewWidth = 0
    /**
     * Current left edge of the overlay in pixels. It is 0 when closed and negative while dragged
     * or revealed; every open/closed check reads it.
     */
    private var position = 0
    private var underlayOpen = false
    /**
     * Compared against the release velocity from ViewDragHelper, which is in pixels per second.
     */
    private val velocityThreshold = 1000.0
    private lateinit var dragHelper: ViewDragHelper
    private lateinit var gestureDetector: GestureDetectorCompat
    private var slideStateListener: OnSlideStateChangeListener? = null
    private var contextMenuClickListener: OnContextMenuClick? = null
    /**
     * Last ViewDragHelper state seen. DRAG_START and DRAG_END have the same values as the helper's
     * dragging and settling states, so isDragInProgress is true during both.
     */
    private var dragState = 0
    private var slideEnabled = true
    var viewCache: MutableMap<Int, View>

    companion object {
        private const val DRAG_START = 1
        private const val DRAG_END = 2
        private const val STATE_SETTLING = 3
    }

    private val underlayViewId: Int
    private val overlayViewId: Int
    private val underlayInset: Float
    private val contextMenuItems: Array<CharSequence>?

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMASlideToRevealLayout)
        underlayViewId = typedArray.getResourceId(R.styleable.UMASlideToRevealLayout_underlay_view, 0)
        overlayViewId = typedArray.getResourceId(R.styleable.UMASlideToRevealLayout_overlay_view, 0)
        underlayInset = typedArray.getDimension(R.styleable.UMASlideToRevealLayout_underlay_inset, 0.0f)
        contextMenuItems = typedArray.getTextArray(R.styleable.UMASlideToRevealLayout_context_menu_items)
        slideEnabled = typedArray.getBoolean(R.styleable.UMASlideToRevealLayout_slide_enabled, true)
        typedArray.recycle()
        viewCache = LinkedHashMap()
    }

    private val underlayViewWidth: Int
        /**
         * Reveal distance. For example, an underlay 300px wide with a 40px inset lets the overlay
         * travel to -260.
         */
        private get() = underlayView.width - underlayInset.toInt()

    private fun handleUnderlayTap(ev: MotionEvent) {
        // Coordinates come from dispatchTouchEvent, so they are in this layout's space, the same
        // space as the underlay's left, top, right and bottom.
        val x = Math.rint(ev.x.toDouble()).toFloat()
        val y = Math.rint(ev.y.toDouble()).toFloat()
        val underlayViewGroup = underlayView as? ViewGroup ?: return
        // Strict comparisons exclude the underlay's edges. Only a finger lift inside the underlay
        // closes the overlay.
        if (x > underlayViewGroup.left && x < underlayViewGroup.right && y > underlayViewGroup.top && y < underlayViewGroup.bottom && ev.action == MotionEvent.ACTION_UP) {
            close()
        }
    }

    private fun isDragInProgress(): Boolean {
        return dragState == DRAG_START || dragState == DRAG_END
    }

    /**
     * For a ViewGroup only its direct children change; the group itself and deeper descendants
     * keep their settings.
     */
    private fun setViewInteractive(view: View, isInteractive: Boolean) {
        val importantForAccessibility = if (isInteractive) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child.isClickable = isInteractive
                child.isFocusable = isInteractive
                child.importantForAccessibility = importantForAccessibility
            }
        } else {
            view.isClickable = isInteractive
            view.isFocusable = isInteractive
            view.importantForAccessibility = importantForAccessibility
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Once a scroll is detected, the parent is told to stop intercepting for the rest of the
        // gesture. Returning false leaves the event unconsumed.
        override fun onScroll(ev1: MotionEvent, ev2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }
    }
    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Rightward drags are pinned to 0, and leftward drags stop at the reveal width. With a
            // width of 260, left = -300 becomes -260 and left = 20 becomes 0.
            return if (left > 0) 0 else max(left, -underlayViewWidth)
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            return viewWidth
        }

        override fun onViewDragStateChanged(state: Int) {
            // Repeated reports of the same state are ignored, so the listener is not called twice.
            if (state == dragState) {
                return
            }
            // Only a move to idle after dragging or settling reports the final result. The
            // listener gets 1 when the overlay ended closed and ViewDragHelper's settling value
            // when it ended fully open, and the underlay's interactivity follows.
            if (dragState == DRAG_START || dragState == DRAG_END) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    if (isOverlayClosed) {
                        underlayOpen = !isOverlayClosed
                        slideStateListener?.onSlideStateChanged(1, isDragInProgress())
                        setViewInteractive(underlayView, false)
                    } else if (isFullyOpenAtViewWidth || isFullyRevealedAtUnderlay) {
                        underlayOpen = isOverlayClosed
                        slideStateListener?.onSlideStateChanged(ViewDragHelper.STATE_SETTLING, isDragInProgress())
                        setViewInteractive(underlayView, true)
                    }
                }
            }
            dragState = state
            // Called on every accepted state change, after dragState is updated, with the constant
            // 3.
            slideStateListener?.onSlideStateChanged(STATE_SETTLING, isDragInProgress())
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            position = left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Settle revealed or closed depending on fling velocity and drag distance
            var dest = 0
            if (xvel > velocityThreshold) {
                dest = 0
            } else {
                // With a reveal width of 260, a slow release at -140 passes the half-way mark of
                // 130 and opens, while a release at -100 closes. A rightward fling faster than
                // 1000 always closes.
                if (xvel < -velocityThreshold || position < 0 && abs(position) > underlayViewWidth / 2) {
                    dest = -underlayViewWidth
                }
            }
            // A true result means the animation still has frames to run. Invalidating leads to
            // computeScroll, which continues it.
            if (dragHelper.settleCapturedViewAt(dest, overlayView.top)) {
                ViewCompat.postInvalidateOnAnimation(this@UMASlideToRevealLayout)
            }
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child.id == overlayView.id
        }
    }

    override fun computeScroll() {
        // Advances the settle by one frame and keeps requesting frames until the helper reports it
        // is done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // While fully revealed, every event is checked for a tap on the underlay. The event is
        // still dispatched normally afterwards.
        if (event != null && isFullyRevealedAtUnderlay) {
            handleUnderlayTap(event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        // Leaves the underlay non-interactive on detach. The overlay's position is not reset.
        setViewInteractive(underlayView, false)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        // A resource id of 0 means the attribute was missing from XML.
        if (overlayViewId == 0 || underlayViewId == 0) {
            throw RuntimeException("overlay_view && underlay_view must be specified in xml layout")
        }
        overlayView = findViewById<View>(overlayViewId) ?: throw RuntimeException("overlay_view must be specified in xml layout")
        underlayView = findViewById<View>(underlayViewId) ?: throw RuntimeException("underlay_view must be specified in xml layout")
        setViewInteractive(underlayView, false)
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback)
        gestureDetector = GestureDetectorCompat(context, gestureListener)
        // Each configured menu item becomes an accessibility custom action on the overlay that
        // forwards the item's text to the listener.
        contextMenuItems?.forEach { item ->
            ViewCompat.addAccessibilityAction(overlayView, item) { _, _ ->
                notifyContextMenuClick(item.toString())
            }
        }
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Touches outside the overlay's band are never intercepted, so children keep receiving
        // them.
        return if (!isTouchOnOverlay(ev)) {
            false
        } else dragHelper.shouldInterceptTouchEvent(ev)
    }

    private fun isTouchOnOverlay(ev: MotionEvent): Boolean {
        val positions = IntArray(2)
        overlayView.getLocationOnScreen(positions)
        // The last entry of getLocationOnScreen is the screen Y. Only the vertical position is
        // tested, never X.
        val yPos = positions.last()
        val measuredHeight = overlayView.measuredHeight
        val endYPos = yPos + measuredHeight
        val rawY = ev.rawY.toInt()
        // The overlay's top pixel row and its bottom edge are both excluded from the hit range.
        return yPos + 1 <= rawY && rawY < endYPos
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Stored for the drag range and the fully-open check.
        viewWidth = w
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When sliding is off, or the touch is off the overlay with no drag or settle running, a
        // revealed overlay is closed and the event falls back to FrameLayout handling.
        if (!slideEnabled || !isTouchOnOverlay(ev) && !isDragInProgress()) {
            if (isFullyRevealedAtUnderlay) {
                close()
            }
            return super.onTouchEvent(ev)
        }
        gestureDetector.onTouchEvent(ev)
        dragHelper.processTouchEvent(ev)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    fun close() {
        // Animates back to left 0 at the same top; the frames continue through computeScroll.
        dragHelper.smoothSlideViewTo(overlayView, 0, overlayView.top)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    val isOverlayClosed: Boolean
        get() = position == 0

    private val isFullyOpenAtViewWidth: Boolean
        get() = position == -viewWidth

    private val isFullyRevealedAtUnderlay: Boolean
        get() = position == -underlayViewWidth

    private fun notifyContextMenuClick(itemName: String): Boolean {
        if (contextMenuClickListener != null) {
            contextMenuClickListener!!.onContextMenuClick(itemName)
        }
        // Always reports the accessibility action as handled, even with no listener set.
        return true
    }

    interface OnSlideStateChangeListener {
        fun onSlideStateChanged(newState: Int, isDragInProgress: Boolean)
    }

    interface OnContextMenuClick {
        fun onContextMenuClick(itemName: String)
    }

    fun setAdaContextMenuClickListener(adaContextMenuClickListener: OnContextMenuClick) {
        contextMenuClickListener = adaContextMenuClickListener
    }

    fun setSlideEnabled(slideEnabled: Boolean) {
        this.slideEnabled = slideEnabled
    }

    /**
     * Only stores the flag; it neither moves the overlay nor changes interactivity.
     */
    fun setUnderlayOpen(underlayOpen: Boolean) {
        this.underlayOpen = underlayOpen
    }
}
