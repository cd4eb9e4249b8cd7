package com.dornerel.coreui.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.airbnb.lottie.LottieAnimationView
import com.dornerel.coreui.R
import com.dornerel.coreui.util.NetworkUtil

/**
 * Lottie-backed clip button: animation progress doubles as the clipped state, 0 meaning unclipped.
 */
class ClipButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0): LottieAnimationView(context, attr, defStyleAttr) {
  var views: MutableMap<Int, View> = mutableMapOf()

  companion object {
    private val className: String = ClipButton::class.java.name
  }

  init {
    setAnimation(R.raw.clip_animation)
  }

  private fun isAccessibilityActive(context: Context): Boolean {
    // A missing AccessibilityManager counts as inactive, so the animated path is used.
    val accService = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager? ?: return false
    val enabled = accService.isEnabled
    val touchExp = accService.isTouchExplorationEnabled
    return enabled && touchExp
  }

  override fun onDetachedFromWindow() {
    // Stops a running animation before detaching so it does not keep ticking on a detached view.
    if (isAnimating) {
      cancelAnimation()
    }
    super.onDetachedFromWindow()
  }

  override fun performClick(): Boolean {
    // Offline clicks skip the animation and are handled as a plain click without clipping.
    if (!NetworkUtil.isNetworkConnected(context)) return super.performClick()

    // With touch exploration on, the animation is skipped and the button jumps straight to clipped
    // before the click is delivered.
    if (isAccessibilityActive(context)) {
      setClipped(true)
      return super.performClick()
    }

    // Only animate if the button hasn't been clipped yet.
    if (!isAnimating && !isClipped()) {
      playAnimation()
    } else if (isAnimating) {
      // A click while the animation is already running is swallowed, so one clip cannot be
      // triggered twice.
      return false
    }

    // The listeners of an earlier click go first, so an animation end or cancel passes this click on once.
    removeAllAnimatorListeners()

    /**
     * When the clip animation ends, pass the click on.
     */
    addAnimatorListener(object: Animator.AnimatorListener {
      override fun onAnimationRepeat(p0: Animator) {
      }

      override fun onAnimationEnd(p0: Animator) {
        super@ClipButton.performClick()
      }

      override fun onAnimationCancel(p0: Animator) {
      }

      override fun onAnimationStart(p0: Animator) {
      }
    })

    /**
     * If the animation is cancelled, mark the button as clipped and pass the click on.
     */
    addAnimatorListener(object: Animator.AnimatorListener {
      override fun onAnimationRepeat(p0: Animator) {
      }

      override fun onAnimationCancel(p0: Animator) {
        setClipped(true)
        super@ClipButton.performClick()
      }

      override fun onAnimationStart(p0: Animator) {
      }

      override fun onAnimationEnd(p0: Animator) {
      }
    })

    // An already clipped button still passes the click on, but false is returned.
    if (isClipped()) {
      // Fires the click synchronously when progress is already non-zero.
      super.performClick()
    }

    return false
  }

  /**
   * Set the button either as clipped or not.
   * @param clipped If true, the button is shown as clipped.
   */
  fun setClipped(clipped: Boolean) {
    // Progress 1 is the fully clipped frame and 0 the start frame, matching isClipped.
    setProgress(if (clipped) 1f else 0f)
  }

  /**
   * Whether the button is shown as clipped
   */
  fun isClipped() = progress != 0f
}
