package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R

/**
 * Base for quantity/weight steppers; every public setter below funnels into updateValues, so
 * subclasses redraw from one place.
 */
abstract class BaseStepperView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr) {
  /** Listens for changes to the [quantity] or [weight] */
  var listener: StepperListener? = null
  /** Current display type of the stepper, -1 until set */
  var displayType = -1
  /** The original displayType of this view, -1 until set */
  var originalDisplayType = -1
  // Lets a subclass record originalDisplayType once and leave later displayType changes from
  // overwriting it.
  var hasOriginalDisplayTypeBeenSet = false
  /** Step used to change [weight], default 0.25f */
  var weightIncrement = 0.25f
  /** the suffix used for weight values, e.g. 'lb' */
  var weightType: String = "lb"
    set(value) {
      field = value
      // Each setter refreshes the views immediately, so assigning several properties in a row
      // redraws once per assignment.
      updateValues()
    }
  /** Current quantity */
  open var quantity = 0
    set(value) {
      field = value
      updateValues()
    }
  /** Max value allowable for property quantity value, never less than 1 */
  var maxQuantity = 10
    set(value) {
      // Values of 0 or below are raised to 1, e.g. maxQuantity = 0 stores 1, so quantityText can
      // still reach "1 max".
      field = if (value <= 1) 1 else value
      updateValues()
    }
  /** Current weight */
  var weight: Float = 0.0f
    set(value) {
      field = value
      updateValues()
    }
  /** the max Weight stepper Allowable can't go less then 1.0f */
  var maxWeight: Float = 10.0f
    set(value) {
      // Anything at or below 1.0f becomes 1.0f, e.g. 0.5f stores 1.0f; quantity and weight
      // themselves are not clamped against these maxima.
      field = if (value > 1.0f) value else 1.0f
      updateValues()
    }
  /** a String reference to whom the steppers are for ie 'ChocolateChip Cookies'. */
  var stepperFor = ""
    set(value) {
      field = value
      updateValues()
    }
  /** Total value */
  var total = 0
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
  // Bound to the Looper of the constructing thread, normally main, so delayed API callbacks posted
  // here run on the UI thread.
  protected val apiHandler = Handler()

  // Called from every setter with animate = false; subclasses must tolerate calls before their own
  // views are initialised, since property initialisers do not invoke setters but later assignments
  // from init blocks would.
  protected abstract fun updateValues(animate: Boolean = false)

  /** Reads the subclass's own attributes; null when there are none. */
  open fun readAttributes(attrs: AttributeSet?): Unit? = null

  /** Runs when the debounce delay after a change has elapsed. */
  open fun onApiComplete() {}

  /** Reports the current value to [listener] once a change has settled. */
  protected open fun notifyChange() {}

  /** Shows that the listener has taken the change. */
  open fun animateSuccess() {}

  /** Redraws the quantity, animated or not. */
  open fun setQuantity(animate: Boolean = false) {}

  /**
   * Return content description for the increase button
   *
   * @return string built from [quantityText] and [stepperFor]
   */
  val increaseQuantityContentDesc: String
    get() = context.getString(R.string.increase_content_description, quantityText, stepperFor)

  /**
   * Return content description for the decrease button
   *
   * @return string built from [quantityText] and [stepperFor]
   */
  val decreaseQuantityContentDesc: String
    get() = context.getString(R.string.decrease_content_description, quantityText, stepperFor)

  /**
   * Return display string for current quantity of given product
   *
   * @return string which describes the quantity of the specified product, in the form of "3" or "5
   * max"
   */
  private val quantityText: String
    get() = if (quantity == maxQuantity) "$quantity max" else quantity.toString()

  // canChangeQuantity is the gate a subclass can ask before changing quantity; onQuantityChanged
  // reports whether that change went through.
  interface StepperListener {
    /**
     * @param quantity that the stepper is currently at
     * @param weight that the stepper is currently at
     */
    fun onWeightChanged(view: BaseStepperView?, quantity: Int, weight: Float)

    /**
     * @param allowed true if the quantity change is allowed
     */
    fun onQuantityChanged(allowed: Boolean)

    /**
     * @return Return true if the quantity may be changed, false otherwise
     */
    fun canChangeQuantity(): Boolean
  }
}
