package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

/**
 * Weight-only counterpart to BaseStepperView using Double; the same setters-call-updateValues rule
 * applies.
 */
abstract class BaseWeightStepperView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  /** Listens for changes to the [weight] */
  var listener: StepperListener? = null
  /** Current weight */
  open var weight: Double = 0.00
    set(value) {
      field = value
      updateValues()
    }
  /** the max Weight stepper Allowable can't go less then 1.0 */
  var maxWeight: Double = 3.0
    set(value) {
      // Values of 1 or less collapse to 1.0, e.g. 0.75 stores 1.0.
      field = if (value > 1) value else 1.0
      updateValues()
    }
  /** a String reference to whom the steppers are for ie 'ChocolateChip Cookies'. */
  var stepperFor = ""
    set(value) {
      field = value
      updateValues()
    }
  /** Total value */
  var total = 0.00
    set(value) {
      field = value
      updateValues()
    }
  /** Step used to change [weight], default 0.5 */
  var weightIncrement = 0.50
    set(value) {
      field = value
      updateValues()
    }
  /** Hold the reference to views */
  var views: MutableMap<Int, View> = mutableMapOf()
  /** Id of the last pressed button */
  var lastPressedButtonId: Int? = null
  /** Delay for the API call */
  protected var apiTime = 0
  // Tied to the constructing thread's Looper, so queued API work runs there.
  protected val apiHandler = Handler()

  // Invoked by every setter here, including weightIncrement, so changing the step also redraws.
  protected abstract fun updateValues(animate: Boolean = false)

  /** Redraws the stepper's state. */
  open fun updateState(value: Boolean) {}

  /** Reports the current weight to [listener] once a change has settled. */
  open fun notifyStepperListener() {}

  /**
   * Return content description for the increase button
   *
   * @return string built from [weightText] and [stepperFor]
   */
  val increaseWeightContentDesc: String
    get() = context.getString(R.string.increase_content_description, weightText, stepperFor)

  /**
   * Return content description for the decrease button
   *
   * @return string built from [weightText] and [stepperFor]
   */
  val decreaseWeightContentDesc: String
    get() = context.getString(R.string.decrease_content_description, weightText, stepperFor)

  /**
   * Return display string for current weight
   *
   * @return string in the form of "1.5 pounds" or "3.0 max"
   */
  private val weightText: String
    get() = if (weight == maxWeight) "$weight max" else "$weight pounds"

  // onWeightChanged passes weight as Float while this view holds Double, so listeners see a
  // narrowed value.
  interface StepperListener {
    /**
     * @param quantity that the stepper is currently at
     * @param weight that the stepper is currently at
     */
    fun onWeightChanged(view: BaseWeightStepperView?, quantity: Int, weight: Float)

    /**
     * Consulted before a weight change is applied; false should leave weight untouched.
     */
    fun canChangeWeight(): Boolean
  }
}
