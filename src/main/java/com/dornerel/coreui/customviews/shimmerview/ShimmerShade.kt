/*
 * A Drawable that sweeps a horizontal linear gradient across its bounds and uses it as an alpha
 * mask over what is already drawn. Config holds the colors, stop positions and timing. The shader
 * is built from them only once the bounds are non-empty. A ValueAnimator invalidates the drawable
 * on every frame, and draw reads its animated fraction to shift the gradient. The animator starts
 * only while a callback is set, so the owner must assign callback before bounds change or before
 * calling startAnimation.
 */
package com.dornerel.coreui.customviews.shimmerview

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class ShimmerShade : Drawable() {

    inner class Config {
        @ColorInt
        private var baseColor: Int = Color.parseColor("#CC" + "D0D2D3")
        @ColorInt
        private var highlightColor: Int = Color.parseColor("#FF" + "EDEBE9")
        var angle = 0f
            private set
        private val stopCount = 4
        private var spread = 0.9f
        var duration = 1000L
            private set
        var autoStart = true
            private set
        var repeatCount = ValueAnimator.INFINITE
            private set
        var repeatMode = ValueAnimator.RESTART
            private set

        private var centerOffset = 0f

        val positions = FloatArray(stopCount)
        val colors = IntArray(stopCount)

        init {
            updateColors()
            updatePositions()
        }

        private fun updateColors() {
            colors[0] = baseColor
            colors[stopCount - 1] = baseColor
            colors[1] = highlightColor
            colors[2] = highlightColor
        }

        // Gradient stops around the center: base, highlight, highlight, base
        private fun updatePositions() {
            // With the defaults, centerOffset 0 and spread 0.9, the four stops come to 0.05,
            // 0.5005, 0.4995 and 0.95, each clamped to the range 0 to 1.
            positions[0] = max((1 - centerOffset - spread) / 2, 0f)
            positions[1] = min((centerOffset + 1 + 0.001f) / 2, 1f)
            positions[2] = max((1 - centerOffset - 0.001f) / 2, 0f)
            positions[stopCount - 1] = min((centerOffset + 1 + spread) / 2, 1f)
        }
    }


    private var config = Config()



    private val paint = Paint()
    private var animator: ValueAnimator? = null

    private val shadeBounds = Rect()
    private val matrix = Matrix()

    private val updateListener: AnimatorUpdateListener =
        AnimatorUpdateListener { animation -> onAnimatorUpdate(animation) }

    init {
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // At construction the bounds are still empty, so no shader is created here and draw does
        // nothing until onBoundsChange builds one.
        updateShader()
        updateAnimator()
        invalidateSelf()
    }

    private fun updateShader() {
        val bounds = bounds
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()
        if (boundsWidth == 0 || boundsHeight == 0) {
            return
        }

        // The gradient spans the full width from left to right; CLAMP extends the end colors
        // wherever the matrix shifts the shader past its edges.
        val ltrShader: Shader = LinearGradient(
            0F, 0F, boundsWidth.toFloat(), 0F,
            config.colors, config.positions, Shader.TileMode.CLAMP
        )

        paint.shader = ltrShader
    }


    private fun updateAnimator() {
        val oldAnimator = animator

        // Cancel the old animator and remember whether it was running, so the replacement can be
        // restarted in the same state.
        val wasStarted = if (oldAnimator == null) false else oldAnimator.run {
            cancel()
            removeAllUpdateListeners()
            isStarted
        }

        animator = ValueAnimator.ofFloat(0f, 1f + config.duration)
            .apply {
                repeatMode = config.repeatMode
                repeatCount = config.repeatCount
                duration = config.duration
                addUpdateListener(updateListener)
            }

        if (wasStarted) {
            animator?.start()
        }
    }


    private fun onAnimatorUpdate(animation: ValueAnimator?) {
        invalidateSelf()
    }

    // Sweeps the rotated gradient horizontally across the bounds
    private fun drawShade(canvas: Canvas) {
        // The sweep distance is the width plus the run a rotated gradient adds over the height. At
        // angle 0 that extra run is 0, so on a 400 px wide view dx moves from -400 to 400, and a
        // fraction of 0.25 gives -400 + 800 × 0.25 = -200.
        val maxDimension = shadeBounds.run { width() + tan(Math.toRadians(config.angle.toDouble())).toFloat() * height() }
        val dx: Float = interpolate(
            -maxDimension,
            maxDimension,
            if (animator ==null) 0F else animator!!.animatedFraction
        )

        matrix.reset()
        matrix.setRotate(config.angle,shadeBounds.width() / 2.toFloat(),shadeBounds.height() / 2.toFloat())
        matrix.postTranslate(dx, 0f)
        paint.shader.setLocalMatrix(matrix)

        canvas.drawRect(shadeBounds, paint)
    }

    fun startAnimation() {
        animator?.apply {
            // Without a callback the start is skipped; onBoundsChange calls this again later.
            if (!isStarted && config.autoStart && callback != null) {
                start()
            }
        }
    }

    fun isAnimating(): Boolean {
        return animator?.isStarted == true
    }

    override fun draw(canvas: Canvas) {
        if (paint.shader == null) return
        drawShade(canvas)
    }

    fun stopAnimation() {
        if (animator != null && isAnimating()) {
            animator?.cancel()
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = bounds.width()
        val height = bounds.height()

        // This rect at the origin supplies both the sweep distance and the area that drawShade
        // fills.
        shadeBounds.set(0,0,width,height)
        updateShader()

        startAnimation()
    }

    private fun interpolate(from: Float, to: Float, progress: Float): Float {
        return from + (to - from) * progress
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
