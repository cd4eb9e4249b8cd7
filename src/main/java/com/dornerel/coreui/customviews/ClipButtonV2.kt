/*
 * A coupon clip control that inflates a data-bound layout into itself and switches between an
 * unclipped button and a clipped "added" state. Setters for state (clipped, colors, background,
 * drawable, eligibility, animation flag) store the value and call updateViews, which reapplies all
 * of it to the bound views. Text, size and layout setters write straight to the views instead.
 * When the animation flag is turned on, the update it triggers slides and fades in the added label
 * and eligible-products text, then clears the flag so later updates do not replay it.
 */
package com.dornerel.coreui.customviews

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiClipCouponBinding
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setUnderlined
import kotlin.math.roundToInt

class ClipButtonV2
@JvmOverloads
constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attr, defStyleAttr) {

  /** Hold the reference to views */
  var views: MutableMap<Int, View> = mutableMapOf()
  private lateinit var binding: CoreUiClipCouponBinding
  // Each assignment redraws at once: true hides the button container and shows the added label,
  // false does the reverse.
  var clipped = false
    set(value) {
      field = value
      updateViews()
    }

  private var showDrawableAnimation = false
  private var addItemDrawable: Drawable? = null

  // The eligible-products text is shown only while clipped and this is true.
  private var eligibleProducts: Boolean = true

  private var clipCouponBackgroundDrawable = R.drawable.clip_coupon_background
  @ColorRes private var clipTextColor = R.color.clip_coupon_text

  @ColorRes private var eligibleProductTextColor = R.color.clip_coupon_text


  companion object {
    /**
     * Shared by both item animators; these control points give a fast start that eases into the
     * resting position.
     */
    private val clipInterpolator = PathInterpolator(0.22f, 1f, 0.36f, 1f)
  }

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    binding =
      DataBindingUtil.inflate(
        inflater,
          R.layout.core_ui_clip_coupon,
        this,
        true
      )
    // Binding must be assigned before this call because updateViews reads it; this applies the
    // default background and colors.
    updateViews()
  }

  // Starts the label 39dp and the count 16dp right of their place at half opacity, then animates
  // both back to zero offset and full opacity together over 150 ms.
  private fun animateItems(itemLabel: View, itemCount: View) {
    itemLabel.translationX = CoreUIUtils.dpToPx(39, context)
    itemCount.translationX = CoreUIUtils.dpToPx(16, context)

    itemLabel.alpha = .5f
    itemCount.alpha = .5f

    // The same holders serve both animators, since each only gives the end values and the start
    // comes from the values set above.
    val translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X.name, 0f)
    val alpha = PropertyValuesHolder.ofFloat(View.ALPHA.name, 1f)

    val itemOut = ObjectAnimator.ofPropertyValuesHolder(itemLabel, translateX, alpha)
    itemOut.interpolator = clipInterpolator

    val itemCountOut = ObjectAnimator.ofPropertyValuesHolder(itemCount, translateX, alpha)
    itemCountOut.interpolator = clipInterpolator

    val outSet = AnimatorSet()
    outSet.duration = 150
    outSet.playTogether(itemOut, itemCountOut)
    outSet.start()

    showDrawableAnimation = false
  }

  private fun updateViews() {
    binding.container.isGone = clipped
    binding.tvClippedAdded.isVisible = clipped
    binding.tvEligibleProducts.isVisible = clipped && eligibleProducts
    // Background and colors are re-resolved from resource ids on every update, so a changed id
    // takes effect on the setter's own call.
    binding.container.background = ContextCompat.getDrawable(context, clipCouponBackgroundDrawable)
    binding.titleText.setTextColor(context.getColor(clipTextColor))
    binding.tvEligibleProducts.setTextColor(context.getColor(eligibleProductTextColor))

    // A null drawable leaves the label's current compound drawable untouched.
    addItemDrawable?.let {
      binding.tvClippedAdded.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
    }

    if (showDrawableAnimation) {
      animateItems(binding.tvClippedAdded, binding.tvEligibleProducts)
    }
  }

  fun setAddedItemTextSize(size: Float) {
    // Size is in raw pixels, not scaled sp; the other text size setters do the same.
    binding.tvClippedAdded.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  }

  fun setShowDrawableAnimation(showAnimation: Boolean) {
    showDrawableAnimation = showAnimation
    updateViews()
  }

  fun setAddItemDrawablePadding(size: Float) {
    // Rounded to whole pixels, e.g. 7.5f gives 8.
    binding.tvClippedAdded.compoundDrawablePadding = size.roundToInt()
  }

  fun setEligibleProductTextColor(@ColorRes textColor: Int) {
    eligibleProductTextColor = textColor
    updateViews()
  }

  fun setEligibleDealsTextSize(size: Float) {
    binding.tvEligibleProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  }

  fun setAddedItemText(addedTitle: String) {
    binding.tvClippedAdded.text = addedTitle
  }

  fun setAddItemDrawable(drawable: Drawable) {
    this.addItemDrawable = drawable
    updateViews()
  }

  fun setEligibleProducts(eligibleProducts: Boolean) {
    this.eligibleProducts = eligibleProducts
    updateViews()
  }

  fun setSignUpTextSize(size: Float) {
    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
  }

  fun setButtonText(buttonText: String) {
    binding.titleText.text = buttonText
  }

  fun setClipCouponLayout(layoutHeight: Float) {
    // Changes the height on the existing params object in place; unlike the margin setter, the
    // params are not reassigned.
    binding.container.layoutParams.height = layoutHeight.roundToInt()
  }

  fun setEligibleProductsText(eligibleProducts: String) {
    binding.tvEligibleProducts.text = eligibleProducts
    binding.tvEligibleProducts.setUnderlined(true)
  }

  fun setClipCouponLayoutMargin(layoutMarginHeight: Float) {
    // The cast needs the container's params to be ConstraintLayout params; reassigning them
    // afterwards applies the new top margin.
    val param = (binding.container.layoutParams) as ConstraintLayout.LayoutParams
    param.topMargin = layoutMarginHeight.roundToInt()
    binding.container.layoutParams = param
  }

  fun setClipCouponBackgroundDrawable(clipCouponBackground: Int) {
    clipCouponBackgroundDrawable = clipCouponBackground
    updateViews()
  }

  fun setClipTextColor(@ColorRes tintClipColor: Int) {
    clipTextColor = tintClipColor
    updateViews()
  }
}
