/*
 * A quantity stepper view that starts collapsed as one round control and can expand to show two
 * tappable images on either side of a count label. Taps change the quantity held by the base
 * class, announce the new value for accessibility, and restart a delayed post on apiHandler that
 * ends in onApiComplete reporting quantity and weight to the listener. collapse and expand flip
 * the collapsed flag, swap whether the root or the two images take clicks, resize the background
 * image, and then recompute colors, margins, elevation and padding from that flag. setQuantity
 * draws the label and tints, and does nothing until readAttributes has set attributesLoaded.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dornerel.coreui.R
import com.dornerel.coreui.util.increaseHitAreaForViews
import com.dornerel.coreui.util.setViewVisibility
import com.dornerel.coreui.util.setVisible

@SuppressLint("ViewConstructor")
internal class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: kotlin.Int = 0) : BaseStepperView(context, attrs, defStyleAttr) {
    /**
     * Padding values read from attributes; updatePadding applies these four while collapsed and
     * the single collapsedPadding value on every side while expanded.
     */
    private var paddingTop: kotlin.Int = 0
    private var paddingBottom: kotlin.Int = 0
    private var paddingLeft: kotlin.Int = 0
    private var paddingRight: kotlin.Int = 0
    private var collapsedPadding: kotlin.Int = 0
    /**
     * Optional listener that receives the float fraction emitted by the collapse (0 to 1) and
     * expand (1 to 0) animators.
     */
    private var animationProgressCallback: AnimationProgress? = null

    @ColorInt
    private var animationDuration: kotlin.Int = 0

    /**
     * Used for the background stroke, the image tints and the collapsed fill color; readAttributes
     * overwrites it from the styled attributes.
     */
    @ColorInt
    private var activeColor: kotlin.Int = 0xFFFF0000.toInt()
    private val interpolator = FastOutSlowInInterpolator()

    /**
     * Set only by readAttributes; it gates setQuantity so nothing is drawn before the attribute
     * values exist.
     */
    private var attributesLoaded: Boolean = false

    /**
     * Becomes true in scheduleApiCall; while true, collapse, expand and setQuantity do not call
     * setVisible on the label, and updateColors keeps the white scheme.
     */
    private var apiPending: Boolean = false

    private var collapsed: Boolean = true

    /**
     * Chooses the starting state in init and also drives focusability, the elevation dimen and the
     * "max" suffix on the label.
     */
    private var maxLabelEnabled = true

    /**
     * backgroundColor and textColor hold the last target color, which the next color animation
     * starts from and compares against.
     */
    @ColorInt
    private var backgroundColor: kotlin.Int = 0xFFFFFFFF.toInt()
    @ColorInt
    private var textColor: kotlin.Int = resolveColor(R.color.u)

    interface AnimationProgress {
        fun onProgress(progress: Float)
    }

    /**
     * Plain wrapper over animationProgressCallback so callers can attach or clear the progress
     * listener.
     */
    var animationProgress: AnimationProgress?
        get() = animationProgressCallback
        set(progress) {
            animationProgressCallback = progress
        }

    /**
     * The order is required: the layout must be inflated before any findViewById, and attributes
     * must be read before reset and initViews use activeColor, animationDuration and
     * maxLabelEnabled.
     */
    init {
        inflateLayout()
        readAttributes(attrs)
        reset()
        initViews()
        setQuantity()
        // reset leaves collapsed true, so collapse(false) runs no animator, while expand does run
        // its 1-to-0 progress animator once.
        if (maxLabelEnabled) {
            collapse(false)
        } else {
            expand()
        }
    }

    private fun initViews() {
        // layoutParams can be null before the view has a parent, in which case these size
        // assignments do nothing.
        layoutParams?.width = LayoutParams.WRAP_CONTENT
        layoutParams?.height = LayoutParams.WRAP_CONTENT
        minHeight = resolveDimen(R.dimen.i)
        minWidth = resolveDimen(R.dimen.i)

        findViewById<ImageView>(R.id.v).setViewVisibility()
        findViewById<TextView>(R.id.L).setViewVisibility()
        findViewById<ImageView>(R.id.k).setViewVisibility()

        // The view starts collapsed, so clicks go to the root rather than to the two images.
        enableRootClick()

        isFocusable = maxLabelEnabled
        setAnnounceAsButton(findViewById<ImageView>(R.id.v), true)
        setAnnounceAsButton(findViewById<ImageView>(R.id.k), true)

        updatePadding()
        updateElevation()
        // The drawable must be set before setBackgroundStroke, since the stroke and fill helpers
        // only act when the background is a GradientDrawable and otherwise do nothing.
        findViewById<ImageView>(R.id.R).background = ContextCompat.getDrawable(context, R.drawable.p)
        setBackgroundStroke(activeColor)

        ColorStateList.valueOf(activeColor).also {
            findViewById<ImageView>(R.id.k).imageTintList = it
            findViewById<ImageView>(R.id.v).imageTintList = it
        }

        // Child layout changes animate with the same duration and interpolator as the color
        // animators, so size and color changes move together.
        LayoutTransition().apply {
            setDuration(animationDuration.toLong())
            getAnimator(LayoutTransition.CHANGE_DISAPPEARING).interpolator = interpolator
            getAnimator(LayoutTransition.CHANGE_APPEARING).interpolator = interpolator
            layoutTransition = this
        }

        findViewById<ProgressBar>(R.id.G).setViewVisibility()
        findViewById<ImageView>(R.id.U).setViewVisibility()

        // Increments only below maxQuantity; with maxQuantity 10 and quantity 9 a tap gives 10 and
        // announces "10 max". A step up from 0 posts the call with no delay, while later steps
        // wait apiTime milliseconds.
        findViewById<ImageView>(R.id.v).setOnClickListener {
            if (quantity < maxQuantity) {
                val oldQuantity: kotlin.Int = quantity++
                announceForAccessibility(if (quantity == maxQuantity) "$quantity max" else "$quantity")
                if (collapsed) {
                    expand()
                }
                scheduleApiCall(if (oldQuantity == 0) 0 else apiTime.toLong())
            }
        }

        // Decrements while quantity is above 0 but schedules the call in every case, so a tap at 0
        // still restarts the delayed report.
        findViewById<ImageView>(R.id.k).setOnClickListener {
            if (quantity > 0) {
                quantity--
                announceForAccessibility("$quantity")
            }
            scheduleApiCall(apiTime.toLong())
        }

        // Acts only when collapsed and the listener is absent or allows a change. From 0 it sets
        // quantity to 1, expands and reports at once; otherwise it only expands and announces the
        // current count.
        setOnClickListener {
            if (listener == null || listener!!.canChangeQuantity()) {
                if (collapsed) {
                    if (quantity == 0) {
                        quantity++
                        expand()
                        announceForAccessibility(context.getString(R.string.C))
                        scheduleApiCall(0)
                    } else {
                        announceForAccessibility("$quantity in cart")
                        expand()
                    }
                }
            }
        }

        // The root is reported to accessibility services as a Button whose description comes from
        // one string when quantity is 0 and from another, with the count, otherwise.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.className = Button::class.java.name
                info?.contentDescription = if (quantity == 0) {
                    context.getString(R.string.B, stepperFor)
                } else {
                    context.getString(R.string.M, "$quantity", stepperFor)
                }
            }
        })
    }

    private fun onProgressChanged(progress: kotlin.Float) {
        animationProgressCallback?.onProgress(progress)
    }

    /**
     * Sets equal margins on all four sides; it has no effect unless the layout params are
     * MarginLayoutParams.
     */
    private fun View.setViewMargins(@Px marginSize: kotlin.Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginSize, marginSize, marginSize, marginSize)
    }

    /**
     * Attaches the inflated layout directly to this view, so the findViewById calls resolve
     * against its children.
     */
    private fun inflateLayout(): View =
        LayoutInflater.from(context).inflate(R.layout.l, this, true)

    private fun setBackgroundFill(@ColorInt fillColor: kotlin.Int) {
        (findViewById<ImageView>(R.id.R).background as? GradientDrawable)?.setColor(fillColor)
    }

    private fun setBackgroundStroke(@ColorInt strokeColor: kotlin.Int) {
        (findViewById<ImageView>(R.id.R).background as? GradientDrawable)?.setStroke(resolveDimen(R.dimen.c), strokeColor)
    }

    /**
     * The filled scheme (activeColor background, white text) applies only when collapsed, quantity
     * is non-zero and no call is pending; every other case uses a white background with the color
     * u text. The animated path goes through the animators, the other path writes the colors at
     * once.
     */
    private fun updateColors(animate: Boolean) {
        var newBackgroundColor: kotlin.Int
        var newTextColor: kotlin.Int

        if (collapsed && quantity != 0 && !apiPending) {
            newBackgroundColor = activeColor
            newTextColor = 0xffffffff.toInt()
        } else {
            newBackgroundColor = 0xffffffff.toInt()
            newTextColor = resolveColor(R.color.u)
        }
        if (animate) {
            animateBackgroundColor(newBackgroundColor)
            animateTextColor(newTextColor)
        } else {
            backgroundColor = newBackgroundColor
            textColor = newTextColor
            setBackgroundFill(backgroundColor)
            findViewById<TextView>(R.id.L).setTextColor(textColor)
        }
    }

    private fun updateElevation() {
        // Three elevation levels: f when collapsed, g when expanded with the max label enabled, h
        // when expanded without it.
        elevation = resolveDimen(if (collapsed) R.dimen.f else if (maxLabelEnabled) R.dimen.g else R.dimen.h).toFloat()
    }

    private fun updateControlMargins() {
        // Margin d when collapsed and e when expanded, applied equally to both images.
        val buttonMargin = resolveDimen(if (collapsed) R.dimen.d else R.dimen.e)
        findViewById<ImageView>(R.id.k).setViewMargins(buttonMargin)
        findViewById<ImageView>(R.id.v).setViewMargins(buttonMargin)
    }

    // Restarts the delay so that only the last quantity change reaches the listener.
    private fun scheduleApiCall(delay: Long) {
        // Set before posting so that any later updateColors or visibility pass sees the pending
        // state right away.
        apiPending = true
        apiHandler.apply {
            removeCallbacksAndMessages(null)
            postDelayed({ apiDelayElapsed() }, delay)
        }
    }

    private fun apiDelayElapsed() {
        onApiComplete()
    }

    private fun updatePadding() {
        if (collapsed) {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            setPadding(collapsedPadding, collapsedPadding, collapsedPadding, collapsedPadding)
        }
    }

    private fun animateBackgroundColor(newBackgroundColor: kotlin.Int) {
        // Returns early when the target equals the stored color, so repeated calls with the same
        // state start no animator.
        if (backgroundColor == newBackgroundColor) return
        ValueAnimator.ofObject(ArgbEvaluator(), backgroundColor, newBackgroundColor).apply {
            interpolator = this@StepperView.interpolator
            duration = animationDuration.toLong()
            addUpdateListener { animator -> onBackgroundColorUpdate(animator) }
            start()
        }
        // The stored color becomes the target as soon as the animator starts, so the next call
        // compares against the target and not the color currently drawn.
        backgroundColor = newBackgroundColor
    }

    private fun onBackgroundColorUpdate(animator: ValueAnimator) {
        setBackgroundFill(animator.animatedValue as kotlin.Int)
    }

    private fun animateTextColor(newTextColor: kotlin.Int) {
        if (textColor == newTextColor) return
        ValueAnimator.ofObject(ArgbEvaluator(), textColor, newTextColor).apply {
            duration = animationDuration.toLong()
            interpolator = this@StepperView.interpolator
            addUpdateListener { animator -> onTextColorUpdate(animator) }
            start()
        }
        textColor = newTextColor
    }

    private fun onTextColorUpdate(animator: ValueAnimator) {
        findViewById<TextView>(R.id.L).setTextColor(animator.animatedValue as kotlin.Int)
    }

    /**
     * Runs on apiHandler after the delay: it changes the visibility of the ProgressBar, the U
     * image and the label, disables both images so no further taps are taken, then passes quantity
     * and weight to the listener if one is set.
     */
    override fun onApiComplete() {
        findViewById<ProgressBar>(R.id.G).setVisible()
        findViewById<ImageView>(R.id.U).setViewVisibility()
        findViewById<TextView>(R.id.L).setViewVisibility()
        findViewById<ImageView>(R.id.v).isEnabled = false
        findViewById<ImageView>(R.id.k).isEnabled = false
        listener?.onWeightChanged(this@StepperView, quantity, weight)
    }

    private fun collapse(animate: Boolean) {
        // The progress animator runs only on a real expanded-to-collapsed change; collapsing an
        // already collapsed view just reapplies the layout.
        if (!collapsed) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration.toLong()
                addUpdateListener { animator -> onCollapseProgress(animator) }
                start()
            }
        }

        collapsed = true

        enableRootClick()
        setQuantity(animate)
        layoutParams?.width = LayoutParams.WRAP_CONTENT
        // The background image becomes a square sized by dimen i, the same size as minWidth and
        // minHeight.
        findViewById<ImageView>(R.id.R).layoutParams?.width = resources.getDimensionPixelSize(R.dimen.i)
        findViewById<ImageView>(R.id.R).layoutParams?.height = resources.getDimensionPixelSize(R.dimen.i)

        findViewById<ImageView>(R.id.k).setViewVisibility()

        // At zero, v gets setVisible and the label setViewVisibility; otherwise v gets
        // setViewVisibility and the label is made visible only when no call is pending.
        if (quantity == 0) {
            findViewById<TextView>(R.id.L).setViewVisibility()
            findViewById<ImageView>(R.id.v).setVisible()
        } else {
            if (!apiPending) {
                findViewById<TextView>(R.id.L).setVisible()
            }
            findViewById<ImageView>(R.id.v).setViewVisibility()
        }

        // Colors animate here and in expand, which is why setQuantity skips the instant color
        // update when called with animate true.
        updateColors(true)
        updateControlMargins()
        updateElevation()
        updatePadding()
    }

    private fun onCollapseProgress(animator: ValueAnimator) {
        val progress = animator.animatedValue as kotlin.Float
        onProgressChanged(progress)
    }

    /**
     * The root takes clicks while both images stop taking clicks and leave the accessibility tree,
     * so a screen reader sees a single control.
     */
    private fun enableRootClick() {
        isClickable = true

        findViewById<ImageView>(R.id.v).apply {
            isClickable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        findViewById<ImageView>(R.id.k).apply {
            isClickable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * The reverse of enableRootClick: the root stops taking clicks and both images become separate
     * clickable, accessible controls.
     */
    private fun enableStepperButtons() {
        isClickable = false

        findViewById<ImageView>(R.id.v).apply {
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        findViewById<ImageView>(R.id.k).apply {
            isClickable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun expand() {
        // The animator runs only when leaving the collapsed state; when it ends, both images are
        // passed to increaseHitAreaForViews, after the layout change has settled.
        if (collapsed) {
            ValueAnimator.ofFloat(1F, 0F).apply {
                duration = animationDuration.toLong()
                addUpdateListener { animation -> return@addUpdateListener onExpandProgress(animation) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@StepperView.increaseHitAreaForViews(views = arrayOf(
                                findViewById<ImageView>(R.id.k),
                                findViewById<ImageView>(R.id.v)
                        ))
                    }
                })
                start()
            }
        }
        collapsed = false

        enableStepperButtons()

        setQuantity()
        // The expanded view and its background image take the parent's full width, with the
        // background height taken from dimen j.
        layoutParams?.width = LayoutParams.MATCH_PARENT
        findViewById<ImageView>(R.id.R).layoutParams?.width = LayoutParams.MATCH_PARENT
        findViewById<ImageView>(R.id.R).layoutParams?.height = resources.getDimensionPixelSize(R.dimen.j)

        if (!apiPending) {
            findViewById<TextView>(R.id.L).setVisible()
        }

        findViewById<ImageView>(R.id.k).setVisible()
        findViewById<ImageView>(R.id.v).setVisible()

        updateColors(true)
        updateControlMargins()
        updateElevation()
        updatePadding()
    }

    private fun onExpandProgress(animator: ValueAnimator) {
        val progress = animator.animatedValue as kotlin.Float
        onProgressChanged(progress)
    }

    private fun resolveColor(@ColorRes colorId: kotlin.Int) =
            ContextCompat.getColor(context, colorId)

    private fun resolveDimen(@DimenRes dimenId: kotlin.Int) =
            resources.getDimensionPixelSize(dimenId)

    /**
     * Restores the starting state of zero quantity, collapsed, white background, color u text and
     * no pending call.
     */
    private fun reset() {
        collapsed = true
        backgroundColor = 0xFFFFFFFF.toInt()
        textColor = resolveColor(R.color.u)
        quantity = 0
        apiPending = false
    }

    /**
     * With null attrs nothing is read, the result is null and attributesLoaded stays false, so
     * setQuantity never draws anything.
     */
    override fun readAttributes(attributes: AttributeSet?): Unit? =
        attributes?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StepperView, 0, 0)
            activeColor = typedArray.getColor(R.styleable.StepperView_activeColor, 0xFFFF0000.toInt())
            apiTime = typedArray.getInt(R.styleable.StepperView_apiTime, 0)
            animationDuration = typedArray.getColor(R.styleable.StepperView_animationDuration, 0)
            // maxQuantity falls back to 10 and apiTime to 0 milliseconds, which would make every
            // scheduled call post with no delay.
            maxQuantity = typedArray.getInt(R.styleable.StepperView_maxQuantity, 10)
            maxLabelEnabled = typedArray.getBoolean(R.styleable.StepperView_maxLabelEnabled, true)
            paddingTop = typedArray.getDimensionPixelOffset(R.styleable.StepperView_stepperPaddingTop, 0)
            paddingBottom = typedArray.getDimensionPixelOffset(R.styleable.StepperView_stepperPaddingBottom, 0)
            paddingLeft = typedArray.getDimensionPixelOffset(R.styleable.StepperView_stepperPaddingLeft, 0)
            paddingRight = typedArray.getDimensionPixelOffset(R.styleable.StepperView_stepperPaddingRight, 0)
            collapsedPadding = typedArray.getDimensionPixelOffset(R.styleable.StepperView_collapsedPadding, 0)

            attributesLoaded = true

            // Runs before recycle, since the typed array must not be touched after recycling; the
            // views already exist because inflateLayout ran first.
            setQuantity()

            typedArray.recycle()
        }

    override fun updateValues(animate: Boolean) = setQuantity(animate)

    /**
     * Draws the current quantity. The "max" suffix appears only when expanded, with
     * maxLabelEnabled, at exactly maxQuantity: with maxQuantity 5 and quantity 5 the label reads
     * "5 max" when expanded and "5" when collapsed.
     */
    override fun setQuantity(animate: Boolean) {
        if (!attributesLoaded) {
            return
        }

        findViewById<TextView>(R.id.L).let {
            it.text = if (!collapsed && maxLabelEnabled && quantity == maxQuantity) {
                "$quantity max"
            } else {
                "$quantity"
            }
        }
        // v is tinted with color h at the limit and with activeColor below it.
        findViewById<ImageView>(R.id.v).imageTintList = ColorStateList.valueOf(if (quantity == maxQuantity) resolveColor(R.color.h) else activeColor)

        if (collapsed) {
            if (quantity == 0) {
                findViewById<TextView>(R.id.L).setViewVisibility()
                findViewById<ImageView>(R.id.v).setVisible()
            } else {
                if (!apiPending) {
                    findViewById<TextView>(R.id.L).setVisible()
                }
                findViewById<ImageView>(R.id.v).setViewVisibility()
            }

            // The instant color update is skipped when animate is true, leaving the colors to
            // collapse and expand, which animate them.
            if (!animate) {
                updateColors(false)
            }

            updateControlMargins()
        }

        // Collapsed, v is always enabled; expanded, it is disabled at maxQuantity, and both images
        // get content descriptions built from the count and stepperFor.
        if (collapsed) {
            findViewById<ImageView>(R.id.v).isEnabled = true
        } else {
            val quantityText = if (quantity == maxQuantity) "$quantity max" else "$quantity"
            findViewById<ImageView>(R.id.v).contentDescription = context.getString(R.string.E, quantityText, stepperFor)
            findViewById<ImageView>(R.id.k).contentDescription = context.getString(R.string.D, quantityText, stepperFor)
            findViewById<ImageView>(R.id.v).isEnabled = quantity < maxQuantity
        }
    }

    companion object
}
