/*
 * A weight picker that uses a ViewSwitcher and a TextSwitcher from its inflated layout to swap
 * between an add button and a stepper around a "lbs" label. Taps change weight by weightIncrement
 * between 0 and maxWeight, announce the new value for accessibility and mark the change as
 * user-made. When an animation ends after such a change, a delayed post on apiHandler reports the
 * step count and weight to the listener. Setting weight refreshes the views through updateViews
 * and calls onEmptyWeight at zero or below.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.dornerel.coreui.R
import java.text.DecimalFormat

class SelectWeightStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWeightStepperView(context, attrs, defStyleAttr) {

    /**
     * True once the ViewSwitcher has been moved to the stepper child by the add button or by
     * updateViews, and nothing here sets it back to false.
     */
    private var weightShown: Boolean = false
    var selectWeightListener: SelectWeightListener? = null
    /**
     * Set by button taps and cleared by the first animation end, so weight set from code alone
     * never schedules a notification.
     */
    private var userChanged : Boolean = false

    init {
        inflateLayout()
        bindListeners()

    }

    override fun updateValues(animate: Boolean) {}

    override fun updateState(value: Boolean) {

    }

    /**
     * Reports the weight as a step count that toInt truncates: weight 1.5 with increment 0.25
     * gives 6.
     */
    override fun notifyStepperListener() {
        val quantity = weight.div(weightIncrement)
        listener?.onWeightChanged(this@SelectWeightStepperView, quantity.toInt(), weight.toFloat())
    }

    /**
     * Declared after the init block, so it is initialized only after bindListeners runs, and it is
     * first used from click handlers.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            /*
            / Post the API call to the handler queue to avoid duplicate call
            / as in case of two way View switching animation has set to get the end callback.
            */
            if(userChanged) {
                // Cleared before scheduling because the ViewSwitcher in-animation and the
                // TextSwitcher out-animation share this listener, so one change can end twice.
                userChanged = false
                // A weight of exactly 0.0 notifies at once, and any other weight waits apiTime
                // milliseconds.
                scheduleApiCall(if (weight == 0.0) 0 else apiTime.toLong())
            }
        }
    }

    private fun inflateLayout(): View {
        return LayoutInflater.from(context).inflate(R.layout.select_weight_stepper_view, this, true)
    }

    private fun bindListeners() {
        // Initial animation for the views
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setInAnimation(context, R.anim.weight_decrease_in)
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setOutAnimation(context, R.anim.weight_decrease_out)

        // Add weight
        findViewById<ButtonAnnouncingTextView>(R.id.add_button).setOnClickListener {
            if (listener?.canChangeWeight() == true) {
                applyIncreaseAnimations()
                findViewById<ViewSwitcher>(R.id.weight_view_switcher).showNext()
                weightShown = true
                // This goes through the weight setter, which also runs updateViews, and the
                // switcher already shows the stepper, so it is not advanced again.
                weight += weightIncrement
                userChanged = true
                val quantity = formatWeight(weight)
                announceForAccessibility("$quantity pounds")
                findViewById<TextSwitcher>(R.id.weight_text_switcher).setCurrentText("${quantity} lbs")
                // After 100 ms, focus moves to the increase button and an accessibility event is
                // sent from it.
                findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).postDelayed({
                    findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).requestFocus()
                    findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).sendAccessibilityEvent(8)
                }, 100)
            }
        }

        // Weight change TextView
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setFactory {
            // Set the gravity and size of the TextView to be shown on TextSwitcher
            val t = TextView(context)
            t.setTextSize(15f)
            t.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            t.setGravity(Gravity.CENTER)
            t.layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            t
        }
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setOnClickListener {
            selectWeightListener?.onWeightSelect()
        }

        // Increase weight
        findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).setOnClickListener {
            if (weight < maxWeight) {
                weight += weightIncrement
                userChanged = true
                val quantity = formatWeight(weight)
                announceForAccessibility(if (weight == maxWeight) "$quantity max" else
                 "$quantity pounds")
                applyIncreaseAnimations()
                findViewById<TextSwitcher>(R.id.weight_text_switcher).setText("$quantity lbs")
            }
        }

        // Decrease weight
        findViewById<ButtonAnnouncingTextView>(R.id.decrease_weight_button).setOnClickListener {
            if (weight > 0) {
                weight -= weightIncrement
                userChanged = true
                announceForAccessibility("${formatWeight(weight)} pounds")
            }
            // Animations are set and the focus handling below runs even when weight was already 0
            // and nothing changed.
            applyDecreaseAnimations()
            if (weight != 0.0) {
                val quantity = formatWeight(weight)
                findViewById<TextSwitcher>(R.id.weight_text_switcher).setText("${quantity} lbs")
            } else {
                // A weight of exactly 0.0 hands focus back to the add button after 100 ms, and by
                // then the weight setter has already switched back through updateViews.
                findViewById<ButtonAnnouncingTextView>(R.id.add_button).postDelayed({
                    findViewById<ButtonAnnouncingTextView>(R.id.add_button).requestFocus()
                    findViewById<ButtonAnnouncingTextView>(R.id.add_button).sendAccessibilityEvent(8)
                }, 100)
            }
        }
    }

    private fun formatWeight(weight: Double): String {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 1.50 shows as 1.5 and 2.0
        // as 2.
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(weight)
    }

    private fun updateViews() {
        // On the first positive weight, the view jumps straight to the stepper child and sets the
        // label.
        if (weight > 0 && !weightShown) {
            findViewById<ViewSwitcher>(R.id.weight_view_switcher).setAnimateFirstView(false)
            findViewById<ViewSwitcher>(R.id.weight_view_switcher).showNext()
            val quantity = formatWeight(weight)
            findViewById<TextSwitcher>(R.id.weight_text_switcher).setCurrentText("${quantity} lbs")
            weightShown = true
        } else if (weight > 0) {
            if (findViewById<ViewSwitcher>(R.id.weight_view_switcher).displayedChild == 0) {
                applyIncreaseAnimations()
                findViewById<ViewSwitcher>(R.id.weight_view_switcher).showNext()
            }
            val quantity = formatWeight(weight)
            findViewById<TextSwitcher>(R.id.weight_text_switcher).setCurrentText("${quantity} lbs")
            findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).alpha =
                if (weight == maxWeight) 0.5f else 1f
        } else if (weight < 0.01 && weightShown) {
            if (findViewById<ViewSwitcher>(R.id.weight_view_switcher).displayedChild != 0) {
                applyDecreaseAnimations()
                findViewById<ViewSwitcher>(R.id.weight_view_switcher).showPrevious()
            }
        }
        findViewById<ButtonAnnouncingTextView>(R.id.decrease_weight_button).contentDescription =
            decreaseWeightContentDesc
        findViewById<ButtonAnnouncingTextView>(R.id.increase_weight_button).contentDescription =
            increaseWeightContentDesc


    }

    private fun applyIncreaseAnimations() {
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setInAnimation(context, R.anim.weight_increase_in)
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setOutAnimation(context, R.anim.weight_increase_out)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setInAnimation(context, R.anim.weight_increase_in)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setOutAnimation(context, R.anim.weight_increase_out)
        updateAnimationListeners()
    }

    private fun applyDecreaseAnimations() {
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setInAnimation(context, R.anim.weight_decrease_in)
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).setOutAnimation(context, R.anim.weight_decrease_out)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setInAnimation(context, R.anim.weight_decrease_in)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).setOutAnimation(context, R.anim.weight_decrease_out)
        updateAnimationListeners()
    }

    private fun scheduleApiCall(delay: Long) {
        // Every pending callback is dropped first, so rapid taps yield a single notification,
        // delayed from the last change.
        apiHandler.removeCallbacksAndMessages(null)
        apiHandler.postDelayed({
            notifyStepperListener()
        }, delay)
    }

    private fun updateAnimationListeners() {
        // setInAnimation and setOutAnimation load new Animation objects, so the shared listener is
        // attached again after every swap of animations.
        findViewById<ViewSwitcher>(R.id.weight_view_switcher).inAnimation.setAnimationListener(null)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).outAnimation.setAnimationListener(null)

        findViewById<ViewSwitcher>(R.id.weight_view_switcher).inAnimation.setAnimationListener(animationListener)
        findViewById<TextSwitcher>(R.id.weight_text_switcher).outAnimation.setAnimationListener(animationListener)
    }

    var addButtonLabel: String? = ""
        set(value) {
            // The initial "" goes straight to the backing field, so the button text changes only
            // on later assignments.
            field = value
            updateAddButton(value)
        }

    /**
     * Called from the weight setter on every assignment of zero or less, including repeats.
     */
    var onEmptyWeight: (() -> Unit)? = null

    private fun updateAddButton(value: String?) {
        findViewById<ButtonAnnouncingTextView>(R.id.add_button)?.text = value
    }

    override var weight: Double = 0.0
        set(value) {
            // The order is store, updateValues, refresh the views, then the empty callback, so the
            // callback runs after the views are already updated.
            field = value
            updateValues()
            updateViews()
            if (value <= 0) {
                onEmptyWeight?.invoke()
            }
        }
}
