/*
 * Implements an expandable stepper for a product's quantity or weight whose container grows from a
 * collapsed to an expanded width when tapped. The increment and decrement buttons change the
 * inherited quantity or weight, then scheduleCollapse posts a delayed notifyChange on apiHandler,
 * which hides the value, shows a Lottie view, disables both buttons and reports the new value to
 * the listener. When animateSuccess runs, it plays a scale bounce, re-enables the buttons, shows
 * the value again and collapses if the value reached zero and autoCollapse is set. Width changes
 * go through changeSize, which sets the width at once or animates it, and updateButtons switches
 * button visibility and accessibility to match.
 */
package com.dornerel.coreui.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.airbnb.lottie.LottieAnimationView
import com.dornerel.coreui.R
import com.dornerel.coreui.util.dpToPixels
import com.dornerel.coreui.util.setInvisibleOrGone
import com.dornerel.coreui.util.setVisible
import com.dornerel.coreui.util.updateVisibility

/**
 * Product Quantity/Weight Stepper
 *
 * A display type of 3 shows the value as a weight, any other as a quantity.
 */

class StepperViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStepperView(context, attrs, defStyleAttr) {

    /**
     * Target width in pixels of the expanded container, read from attributes with a 140dp default.
     */
    private var expandedWidth = 0
    /**
     * Collapsed width in pixels, 40dp by default; setupListeners applies it to the container, so
     * attributes must be read before that call.
     */
    var collapsedWidth = 0
    /**
     * Bounce animation from animateSuccess, kept so changeSize and onDetachedFromWindow can cancel
     * it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Most recent width animator; replaced on every animated changeSize and cancelled on
     * non-animated changes and on detach.
     */
    private var sizeAnimator: ValueAnimator? = null
    /**
     * True from the start of a width animation until it ends or is cancelled; decides whether the
     * previous animator is cancelled before a new one starts.
     */
    private var animating = false
    /**
     * Set true once setupListeners has applied the collapsed width to the container.
     */
    var hasBeenInitStepperNeedsResize = false
    /**
     * Drives the container tap toggle and the accessibility description; collapse clears it before
     * resizing, while expand sets it only after changeSize returns.
     */
    private var expanded = false
    private var enabledTint: Int = ContextCompat.getColor(context, R.color.a)
    private var disabledTint: Int = ContextCompat.getColor(context, R.color.B)
    /**
     * When true, a value that drops to zero collapses the stepper at the end of animateSuccess; it
     * also sets the view's focusability.
     */
    private var autoCollapse: Boolean = true
    /**
     * Set when the posted change fires and cleared when the success animation ends; assigned in
     * init because the declaration has no initializer.
     */
    private var collapsePending: Boolean

    /**
     * Order matters: the layout must be inflated before readAttributes and setupListeners call
     * findViewById, and attributes must be read before setupListeners applies collapsedWidth; the
     * last updateValues renders the state even when attrs is null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.w, this, true)
        readAttributes(attrs)
        collapsePending = false
        setupListeners()
        updateValues(false)
    }

    // call during onClick of -/+ buttons
    private fun scheduleCollapse() {
        // Clears every pending callback on apiHandler, so a burst of taps sends only one
        // notifyChange, after the last tap.
        apiHandler.removeCallbacksAndMessages(null)
        // A value still above zero waits 1000 ms so further taps are batched, while reaching zero
        // posts at once; e.g. quantity 2 to 1 waits 1000 ms, 1 to 0 waits 0 ms.
        val delay = if (displayType == 3 && weight > 0.0f || displayType != 3 && quantity > 0) 1000L
        else 0L
        apiHandler.postDelayed({
            collapsePending = true
            notifyChange()
        }, delay)
    }

    private fun changeSize(
        view: View,
        toExpanded: Boolean,
        animated: Boolean
    ) {
        val targetWidth = if (toExpanded) expandedWidth else collapsedWidth
        // Without animation, any running resize or bounce is cancelled first so no late callback
        // can overwrite the width set here.
        if (!animated) {
            animatorSet?.cancel()
            sizeAnimator?.cancel()
            animating = false
            view.layoutParams.width = targetWidth
            updateButtons(toExpanded)

            // Expanding without animation hides the value text and starts the bounce, whose end
            // listener re-enables the buttons and shows the text again.
            if (toExpanded) {
                findViewById<AppCompatTextView>(R.id.h0).setInvisibleOrGone()
                animateSuccess()
            }
        } else {
            // Starts from the current measured width, so reversing mid-run continues from where
            // the view is; e.g. 40dp to 140dp over 200 ms.
            val va =
                ValueAnimator.ofInt(view.width, targetWidth).setDuration(200)
            va.interpolator = AccelerateDecelerateInterpolator()
            // Each frame writes the interpolated width into the layout params and requests layout,
            // since changing the params alone does not re-measure the view.
            va.addUpdateListener { view.layoutParams.width = it.animatedValue as Int;view.requestLayout() }
            va.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    animating = true
                }

                // A cancelled run snaps to its own target but does not call updateButtons, so only
                // a completed run changes button visibility.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    view.layoutParams.width = targetWidth
                    view.requestLayout()
                    animating = false
                }

                // The buttons switch only after the resize finishes, so they never show in a
                // half-grown container.
                override fun onAnimationEnd(animation: Animator) {
                    updateButtons(toExpanded)
                    animating = false
                }
            })
            val previous = sizeAnimator
            sizeAnimator = va
            // A run already in progress is cancelled first, and the new animator then runs from
            // the current width to the new target.
            if (animating) {
                // Cancelling runs the previous animator's onAnimationCancel, which sets that run's
                // target width and clears animating before va.start sets it again.
                previous?.cancel()
            }
            va.start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.i)
        // Starts collapsed at the width from readAttributes; without attributes collapsedWidth is
        // still 0.
        constraintLayout.layoutParams.width = collapsedWidth
        constraintLayout.requestLayout()
        hasBeenInitStepperNeedsResize = true
        isFocusable = autoCollapse
        val plus = findViewById<AppCompatImageView>(R.id.B)
        // Both step buttons are announced as buttons to accessibility services.
        setAnnounceAsButton(plus, true)
        setAnnounceAsButton(findViewById<AppCompatImageView>(R.id.A), true)
        plus.setOnClickListener {
            lastPressedButtonId = it.id

            // Weight is clamped to maxWeight: with weight 9.9, increment 0.25 and max 10, 10.15 is
            // not below 10, so weight becomes exactly 10, which the equality checks for the max
            // announcement and the disabled button depend on.
            if (displayType == 3) {
                if (weight < maxWeight) {
                    if (weight + weightIncrement < maxWeight) {
                        weight += weightIncrement
                    } else {
                        weight = maxWeight
                    }
                    announceForAccessibility(if (weight == maxWeight) "$weight max" else "$weight")
                }
            } else {
                // Quantity steps by one and stops at maxQuantity; a tap at the limit changes
                // nothing but still restarts the delay below.
                if (quantity < maxQuantity) {
                    quantity++
                    announceForAccessibility(if (quantity == maxQuantity) "$quantity max" else "$quantity")
                }
            }

            // Every tap restarts the delayed change, even one that left the value unchanged.
            scheduleCollapse()
        }
        findViewById<AppCompatImageView>(R.id.A).let { minus ->
            minus.setOnClickListener {
                lastPressedButtonId = it.id

                if (displayType == 3) {
                    // Floors at zero: 0.1 with a 0.25 increment gives 0.
                    if (weight > 0) {
                        weight = (weight - weightIncrement).coerceAtLeast(0f)
                        // Reaching zero announces a separate string instead of the number.
                        announceForAccessibility(if (weight == 0f) context.getString(R.string.K) else "$weight")
                    }
                } else {
                    lastPressedButtonId = it.id
                    // Quantity never goes below zero; a tap at zero changes nothing.
                    if (quantity > 0) {
                        quantity--
                        announceForAccessibility(if (quantity == 0) context.getString(R.string.K) else "$quantity")
                    }
                }

                // Same delay as the increment button, so a decrement to zero posts the change
                // immediately.
                scheduleCollapse()
            }
        }

        // Tapping the container toggles between expanded and collapsed, always animated.
        constraintLayout.setOnClickListener {
            if (!expanded) {
                expand(true)
            } else {
                collapse(true)
            }
        }

        // The container is reported as a button whose description uses the expanded or collapsed
        // string with the current value, plus the unit in weight mode, and stepperFor.
        ViewCompat.setAccessibilityDelegate(
            constraintLayout,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View?,
                    info: AccessibilityNodeInfoCompat?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info?.className = Button::class.java.name
                    info?.contentDescription = context.getString(
                        if (expanded) R.string.O else R.string.N,
                        if (displayType == 3) "$weight $weightType" else "$quantity",
                        stepperFor
                    )
                }
            })
    }

    /**
     * The tint follows the enabled state, so the icon colour always matches whether the button
     * reacts to taps.
     */
    private fun setButtonEnabled(
        button: AppCompatImageView,
        enabled: Boolean
    ) {
        button.isEnabled = enabled
        button.imageTintList =
            if (enabled) ColorStateList.valueOf(enabledTint) else ColorStateList.valueOf(
                disabledTint
            )
    }

    /**
     * Refreshes the decrement icon, the increment button's disabled state, the value text and both
     * buttons' descriptions from the current value; hasAPIResponse is not read here.
     */
    override fun updateValues(hasAPIResponse: Boolean) {
        // At or below one step the next decrement reaches zero, so the other icon is shown; e.g.
        // weight 0.25 with increment 0.25, or quantity 1, takes this branch.
        if (displayType == 3 && weight <= weightIncrement || (displayType != 3 && quantity <= 1)) {
            findViewById<AppCompatImageView>(R.id.A).setImageResource(
                R.drawable.b
            )
        } else {
            findViewById<AppCompatImageView>(R.id.A).setImageResource(
                R.drawable.G
            )
        }

        // Only disables at the limit; the increment button is re-enabled in animateSuccess's end
        // listener.
        if (displayType == 3 && weight == maxWeight || (displayType != 3 && quantity == maxQuantity)) {
            setButtonEnabled(findViewById(R.id.B), false)
        }

        // At zero the text keeps its previous content.
        if (displayType == 3) {
            if (weight > 0) {
                findViewById<AppCompatTextView>(R.id.h0).text =
                    context.getString(R.string.I, "$weight", weightType)
            }
        } else {
            if (quantity > 0) {
                findViewById<AppCompatTextView>(R.id.h0).text =
                    "$quantity"
            }
        }

        // Shared by both button descriptions; a value at the limit gets a max suffix.
        val valueForAccessibility =
            if (displayType == 3) {
                if (weight == maxWeight) "$weight max" else "$weight"
            } else {
                if (quantity == maxQuantity) "$quantity max" else "$quantity"
            }
        findViewById<AppCompatImageView>(R.id.B).contentDescription =
            context.getString(
                R.string.E,
                valueForAccessibility,
                stepperFor
            )
        // One string while the next decrement stays above zero and another when it would reach
        // zero, the same split as the icon choice above.
        findViewById<AppCompatImageView>(R.id.A).contentDescription =
            context.getString(
                if (displayType == 3 && weight > weightIncrement || (displayType != 3 && quantity > 1)) R.string.D else R.string.L,
                valueForAccessibility,
                stepperFor
            )
    }

    /**
     * Enters the pending state: the Lottie view replaces the value, both buttons stay disabled
     * until animateSuccess ends, and the listener receives quantity and weight.
     */
    override fun notifyChange() {
        findViewById<LottieAnimationView>(R.id.S).setVisible()
        findViewById<AppCompatTextView>(R.id.h0).setInvisibleOrGone()
        // disable button taps when animating
        setButtonEnabled(
            findViewById(R.id.B), false
        )
        setButtonEnabled(
            findViewById(R.id.A), false
        )
        listener?.onWeightChanged(this, quantity, weight)
    }

    /**
     * Cancels the width animator on detach so its update listener stops writing layout params; the
     * bounce is cancelled only when the value is at or below one step.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (displayType == 3 && weight <= weightIncrement || (displayType != 3 && quantity <= 1)) {
            animatorSet?.cancel()
        }
        sizeAnimator?.cancel()
    }

    /**
     * Shows or hides both step buttons and makes them clickable and reachable by accessibility
     * only while expanded, then sends a focus event from the container.
     */
    fun updateButtons(expanded: Boolean) {
        findViewById<AppCompatImageView>(R.id.A).updateVisibility(expanded)
        findViewById<AppCompatImageView>(R.id.B).updateVisibility(expanded)

        val importance =
            if (expanded) IMPORTANT_FOR_ACCESSIBILITY_YES else IMPORTANT_FOR_ACCESSIBILITY_NO
        findViewById<AppCompatImageView>(R.id.B).apply {
            isClickable = expanded
            importantForAccessibility = importance
        }
        findViewById<AppCompatImageView>(R.id.A).apply {
            isClickable = expanded
            importantForAccessibility = importance
        }
        findViewById<ConstraintLayout>(R.id.i)
            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * root selects an animated resize; expanded is cleared before the resize starts, so the next
     * container tap expands again.
     */
    fun collapse(root: Boolean) {
        expanded = false
        changeSize(
            findViewById<ConstraintLayout>(R.id.i),
            false,
            root
        )
        announceForAccessibility(context.getString(R.string.F, stepperFor))
        listener?.onQuantityChanged(false)
    }

    /**
     * With root false, changeSize runs animateSuccess synchronously before expanded is set.
     */
    fun expand(root: Boolean) {
        changeSize(
            findViewById<ConstraintLayout>(R.id.i),
            true,
            root
        )
        expanded = true
        announceForAccessibility(context.getString(R.string.G, stepperFor))
        listener?.onQuantityChanged(true)
    }

    /**
     * Ends the pending state: hides the Lottie view and scales the confirmation image to 1.2, 0.9
     * and back to 1.0 over 800 ms; buttons and value come back only when that ends.
     */
    override fun animateSuccess() {
        findViewById<LottieAnimationView>(R.id.S).setInvisibleOrGone()
        findViewById<AppCompatImageView>(R.id.C).setVisible()

        val animator = AnimatorSet()
        animator.playTogether(
            ObjectAnimator.ofFloat(
                findViewById<AppCompatImageView>(R.id.C),
                SCALE_Y,
                1.0f, 1.2f, 0.9f, 1.0f
            ),
            ObjectAnimator.ofFloat(
                findViewById<AppCompatImageView>(R.id.C),
                SCALE_X,
                1.0f, 1.2f, 0.9f, 1.0f
            )
        )
        animator.duration = 800
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // Increment is re-enabled only while below the limit; decrement is always
                // re-enabled.
                setButtonEnabled(
                    findViewById(R.id.B),
                    if (displayType == 3) weight < maxWeight else quantity < maxQuantity
                )
                setButtonEnabled(
                    findViewById(R.id.A), true
                )

                collapsePending = false

                findViewById<AppCompatImageView>(R.id.C).setInvisibleOrGone()
                findViewById<AppCompatTextView>(R.id.h0).setVisible()

                // At zero the stepper collapses if autoCollapse is set, takes focus and announces
                // the total; otherwise it announces the new value together with the total.
                if ((displayType == 3 && weight == 0f) || (displayType != 3 && quantity == 0)) {
                    if (autoCollapse) {
                        collapse(true)
                    }
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    announceForAccessibility(context.getString(R.string.H, "$total"))
                } else {
                    announceForAccessibility(
                        context.getString(
                            R.string.J,
                            if (displayType == 3) "$weight" else "$quantity",
                            "$total"
                        )
                    )
                }
            }
        })
        // Stored so changeSize and onDetachedFromWindow can cancel it.
        animatorSet = animator
        animatorSet?.start()
    }

    /**
     * Returns null when attrs is null, in which case nothing is read and both widths stay 0;
     * otherwise defaults are quantity 1, max 10, step 0.25 up to 10 lb, widths 40dp and 140dp.
     */
    override fun readAttributes(attrs: AttributeSet?): Unit? =
        attrs?.let {
            context.withStyledAttributes(it, R.styleable.StepperViewV2, 0, 0) {
                apiTime = getInt(R.styleable.StepperViewV2_apiTime, 0)
                quantity = getInt(R.styleable.StepperViewV2_quantity, 1)
                maxQuantity = getInt(R.styleable.StepperViewV2_maxQuantity, 10)
                // The default -1 is not 3, so the stepper shows a quantity unless the attribute
                // selects weight.
                displayType = getInt(R.styleable.StepperViewV2_displayType, -1)
                weight = getFloat(R.styleable.StepperViewV2_weight, 0f)
                maxWeight = getFloat(R.styleable.StepperViewV2_maxWeight, 10f)
                weightIncrement = getFloat(R.styleable.StepperViewV2_weightIncrement, 0.25f)
                weightType =
                    getString(R.styleable.StepperViewV2_weightType) ?: "lb"
                collapsedWidth =
                    getDimensionPixelOffset(R.styleable.StepperViewV2_collapsedWidth, 40.dpToPixels().toInt())
                expandedWidth =
                    getDimensionPixelOffset(R.styleable.StepperViewV2_expandedWidth, 140.dpToPixels().toInt())

                // Renders the values just read; init calls updateValues again afterwards.
                updateValues(false)
            }
        }

    companion object
}
