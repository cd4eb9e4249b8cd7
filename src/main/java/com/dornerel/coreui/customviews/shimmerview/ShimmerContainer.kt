/*
 * A LinearLayout that draws its children and then paints a ShimmerShade over them, so the children
 * show through a moving gradient mask. The container makes itself the shade's callback and sizes
 * the shade to its own bounds on each layout. It starts or stops the shade's animation as the view
 * is attached, detached or changes visibility. Each animator frame calls invalidateSelf on the
 * shade, and that redraw reaches this view only because verifyDrawable accepts the shade.
 */
package com.dornerel.coreui.customviews.shimmerview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ShimmerContainer : LinearLayout {
    private val shade = ShimmerShade()
    private var drawShimmer = true
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    constructor(context: Context) : super(context) {
        initShimmer()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initShimmer()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initShimmer()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        initShimmer()
    }

    private fun initShimmer() {
        setWillNotDraw(false)
        shade.callback = this
        // The shade paints with DST_IN, which scales whatever is already drawn by the gradient's
        // alpha; a hardware layer limits that to this view's own pixels rather than what lies
        // behind it.
        setLayerType(LAYER_TYPE_HARDWARE, Paint())
    }

    fun stopShimmer() {
        shade.stopAnimation()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (drawShimmer) shade.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shade.startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = width
        val h = height
        shade.setBounds(0, 0, w, h)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) shade.startAnimation()
        else stopShimmer()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Without this check, invalidations the shade sends through its callback would be ignored
        // and the sweep would not redraw.
        return super.verifyDrawable(who) || who === shade
    }
}
