/*
 * Provides a quantity stepper that shows an add label and, once tapped with the listener's
 * consent, switches to a counter with increment and decrement buttons. Taps change quantity, whose
 * setter keeps both switchers in step, and then start an animation. When an in-animation ends
 * after a tap, a debounced message hands the change to listener. Setting quantity from code
 * updates the views but notifies nothing, because only the tap handlers set userChanged.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import com.dornerel.coreui.R

class UMAStepperView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : BaseStepperView(context, attrs, defStyle) {

  /**
   * Each getter searches the layout on every access instead of caching, so none of these work
   * before inflateContent has run.
   */
  private val switchHolder: ViewSwitcher get() = findViewById(R.id.switchHolder)
  private val switchReplacer: TextSwitcher get() = findViewById(R.id.switchReplacer)
  private val addButtonText: TextView get() = findViewById(R.id.addButtonText)
  private val increment: View get() = findViewById(R.id.increment)
  private val decrement: View get() = findViewById(R.id.decrement)

  /**
   * Set by the tap handlers and cleared by the first in-animation that ends afterwards; both
   * switchers share one listener, so that animation schedules the update and any other finds the
   * flag cleared.
   */
  private var userChanged = false
  /**
   * Becomes true once the counter first replaces the add label and is never reset here, letting
   * updateSwitchers tell a first reveal from later ones.
   */
  private var counterShown = false
  private var storedQuantity: Int = 0
  /**
   * A property initializer does not run the custom setter, so the add label keeps its layout text
   * until this is assigned.
   */
  var addButtonLabel: String = ""
    set(value) {
      field = value
      this.addButtonText?.text = value
    }

  // Both buttons stay disabled while a change is sent, so no second step can start while the
  // listener handles this one; they are turned back on once the listener returns.
  override fun notifyChange() {
    this.increment.isEnabled = false
    this.decrement.isEnabled = false
    listener?.onWeightChanged(this, quantity, weight)
    this.increment.isEnabled = true
    this.decrement.isEnabled = true
  }

  /**
   * Cancels any pending message before posting, so quick taps collapse into one notifyChange after
   * the last animation; with apiTime 500, taps 200 ms apart send a single update 500 ms after the
   * final one.
   */
  private fun postUpdate(delay: Long) {
    apiHandler.removeCallbacksAndMessages(null)
    apiHandler.postDelayed({ notifyChange() }, delay)
  }

  private var animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) {
      if (userChanged) {
        userChanged = false
        // Zero is sent at once rather than after apiTime.
        postUpdate(if (quantity == 0) 0 else apiTime.toLong())
      }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
  }

  /**
   * Inflation must come first, since setupListeners reaches the views through the findViewById
   * getters.
   */
  init {
    inflateContent()
    setupListeners()
  }

  override var quantity: Int
    get() {
      return storedQuantity
    }
    set(value) {
      storedQuantity = value
      updateValues()
      updateSwitchers()
    }

  override fun updateValues(flag: Boolean) {}

  private fun inflateContent(): View = LayoutInflater.from(context).inflate(R.layout.uma_stepper_view, this, true)

  private fun setupListeners() {
    switchHolder.setInAnimation(context, R.anim.default_in)
    switchHolder.setOutAnimation(context, R.anim.default_out)
    this.addButtonText.setOnClickListener(::onAddClick)
    switchReplacer.setFactory { makeTextView() }
    switchReplacer.setOnTouchListener(::onTouch)
    this.increment.setOnClickListener(::onIncrementClick)
    this.decrement.setOnClickListener(::onDecrementClick)
  }

  /**
   * Returning true consumes every touch on the counter text, so the switcher's own touch handling
   * never sees it.
   */
  private fun onTouch(v: View, e: MotionEvent): Boolean = true

  private fun makeTextView(): TextView {
    val t = TextView(context)
    t.textSize = 15f
    t.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    t.gravity = Gravity.CENTER
    t.layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT)
    return t
  }

  /**
   * A missing listener counts as refusal. The increment runs through the setter, which finds
   * counterShown already true and sets the counter text without animating.
   */
  private fun onAddClick(view: View) {
    if (listener?.canChangeQuantity() == true) {
      applyAlternateAnimations()
      switchHolder.showNext()
      counterShown = true
      quantity++
      userChanged = true
      announceForAccessibility(quantity.toString())
      this.switchReplacer.setCurrentText(quantity.toString())
      // Move accessibility focus to the increment button after a short delay
      this.increment.postDelayed({
        this.increment.requestFocus()
        this.increment.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }, 100)
    }
  }

  /**
   * Stops at maxQuantity; reaching it adds "max" to the announcement, so 5 with a maximum of 5 is
   * read as "5 max". The setter has already written the number, and setText then animates it in.
   */
  private fun onIncrementClick(view: View) {
    if (quantity < maxQuantity) {
      userChanged = true
      quantity++
      announceForAccessibility(if (quantity == maxQuantity) "$quantity max" else quantity.toString())
      applyAlternateAnimations()
      this.switchReplacer.setText(quantity.toString())
    }
  }

  /**
   * Going from 1 to 0 makes the setter slide back to the add label, so focus moves there instead
   * of the counter text being updated.
   */
  private fun onDecrementClick(view: View) {
    userChanged = true
    if (quantity > 0) {
      quantity--
      announceForAccessibility(quantity.toString())
    }
    applyDefaultAnimations()
    if (quantity != 0) {
      this.switchReplacer.setText(quantity.toString())
    } else {
      // Move accessibility focus back to the add button after a short delay
      this.addButtonText.postDelayed({
        this.addButtonText.requestFocus()
        this.addButtonText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }, 100)
    }
  }

  /**
   * A first positive value reveals the counter. A later positive value brings the counter back if
   * the add label is showing, refreshes the number and dims increment to half opacity at the
   * maximum. Zero after a reveal returns to the add label, and negative values match no case.
   */
  private fun updateSwitchers() {
    if (quantity > 0 && !counterShown) {
      switchHolder.setAnimateFirstView(false)
      switchHolder.showNext()
      switchReplacer.setCurrentText(quantity.toString())
      counterShown = true
    } else if (quantity > 0) {
      if (switchHolder.displayedChild == 0) {
        applyAlternateAnimations()
        switchHolder.showNext()
      }
      switchReplacer.setCurrentText(quantity.toString())
      increment.alpha = if (quantity == maxQuantity) 0.5f else 1f
    } else if (quantity == 0 && counterShown) {
      if (switchHolder.displayedChild != 0) {
        applyDefaultAnimations()
        switchHolder.showPrevious()
      }
    }
    decrement.contentDescription = decreaseQuantityContentDesc
    increment.contentDescription = increaseQuantityContentDesc
  }

  private fun applyDefaultAnimations() {
    switchHolder.setInAnimation(context, R.anim.default_in)
    switchHolder.setOutAnimation(context, R.anim.default_out)
    switchReplacer.setInAnimation(context, R.anim.default_in)
    switchReplacer.setOutAnimation(context, R.anim.default_out)
    updateAnimationListeners()
  }

  private fun applyAlternateAnimations() {
    switchHolder.setInAnimation(context, R.anim.alternate_in)
    switchHolder.setOutAnimation(context, R.anim.alternate_out)
    switchReplacer.setInAnimation(context, R.anim.alternate_in)
    switchReplacer.setOutAnimation(context, R.anim.alternate_out)
    updateAnimationListeners()
  }

  /**
   * setInAnimation loads a fresh Animation on each call, so the shared listener must be attached
   * again after every swap, or animation ends would go unnoticed.
   */
  private fun updateAnimationListeners() {
    switchHolder.inAnimation.setAnimationListener(null)
    switchReplacer.inAnimation.setAnimationListener(null)
    switchHolder.inAnimation.setAnimationListener(animationListener)
    switchReplacer.inAnimation.setAnimationListener(animationListener)
  }

}
