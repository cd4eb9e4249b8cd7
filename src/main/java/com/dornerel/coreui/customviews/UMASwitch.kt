/*
 * Draws a switch with a pill-shaped track whose left half shows the off label and right half the
 * on label, and a thumb that shows the label for the current state. Each constructor clears the
 * background, installs both drawables and sets the accessibility delegate. The Paint fields come
 * from the init block, which Kotlin runs before any constructor body, so the drawables can use
 * them. Track labels are painted in the thumb colour and the thumb label in the track colour, so
 * each text contrasts with what lies beneath it.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.dornerel.coreui.R

class UMASwitch: SwitchCompat {

  constructor(context: Context): super(context) {
    background = null
    trackDrawable = TrackDrawable()
    thumbDrawable = ThumbDrawable()
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateCompat)
  }

  constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
    background = null
    trackDrawable = TrackDrawable()
    thumbDrawable = ThumbDrawable()
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateCompat)
  }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    background = null
    trackDrawable = TrackDrawable()
    thumbDrawable = ThumbDrawable()
    ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateCompat)
  }

  /**
   * Builds a new delegate on each access, and each constructor reads it once. On events, the
   * host's description becomes the checked or unchecked string. The node gets a general
   * description and a click action labelled with a state word.
   */
  private val accessibilityDelegateCompat: AccessibilityDelegateCompat
    get() {
      return object: AccessibilityDelegateCompat() {
        override fun onPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
          super.onPopulateAccessibilityEvent(host, event)
          host?.contentDescription = if (isChecked) {
            context.getString(R.string.switch_checked_description)
          } else {
            context.getString(R.string.switch_unchecked_description)
          }
        }

        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
          super.onInitializeAccessibilityNodeInfo(host, info)
          info?.contentDescription = context.getString(R.string.switch_content_description)
          val focus = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
              AccessibilityNodeInfoCompat.ACTION_CLICK,
              context.getString(R.string.switch_action_format, if (isChecked) context.getString(R.string.switch_action_checked) else context.getString(R.string.switch_action_unchecked)))
          info?.addAction(focus)
        }
      }
    }

  inner class TrackDrawable: GradientDrawable() {
    private val onBounds = Rect()
    private val offBounds = Rect()

    init {
      setColor(ContextCompat.getColor(context, R.color.uma_switch_track))
      setStroke(trackInset, ContextCompat.getColor(
          context, R.color.uma_switch_track_stroke))
    }

    override fun draw(canvas: Canvas) {
      super.draw(canvas)
      drawLabel(canvas, offBounds, thumbTextPaint, textOff)
      drawLabel(canvas, onBounds, thumbTextPaint, textOn)
      this@UMASwitch.invalidate()
      this@UMASwitch.requestLayout()
    }

    override fun onBoundsChange(bounds: Rect) {
      super.onBoundsChange(bounds)
      // Half the height as radius gives fully rounded ends; a 40 px tall track gets radius 20.
      cornerRadius = bounds.height() / 2f
      offBounds.set(bounds)
      // Splits the bounds at their centre; for example,
      // 0..200 becomes 0..100 and onBounds 100..200.
      offBounds.right = bounds.centerX()
      onBounds.set(offBounds)
      onBounds.offset(offBounds.width(), 0)
    }
  }

  inner class ThumbDrawable: GradientDrawable() {
    private val bounds = Rect()

    init {
      setColor(ContextCompat.getColor(context, R.color.uma_switch_thumb))
    }

    /**
     * Shrinks the given rect in place by 6 dp on each side and 4 dp at top and bottom; at density
     * 2, 0..100 by 0..40 becomes 12..88 by 8..32.
     */
    private fun insetBounds(bounds: Rect) {
      val verticalInset = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()
      val horizontalInset = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
      bounds.apply {
        top += verticalInset
        right -= horizontalInset
        bottom -= verticalInset
        left += horizontalInset
      }
    }

    override fun draw(canvas: Canvas) {
      super.draw(canvas)
      drawLabel(canvas, bounds, trackTextPaint, thumbLabel)
      this@UMASwitch.invalidate()
      this@UMASwitch.requestLayout()
    }

    override fun onBoundsChange(bounds: Rect) {
      super.onBoundsChange(bounds)
      insetBounds(bounds)
      cornerRadius = bounds.height() / 2f
      // this.bounds is the private copy used for the label, not getBounds; it is filled after
      // insetting, so in the example above the label is centred in the 24 px tall rect and the
      // radius is 12.
      this.bounds.set(bounds)
    }
  }

  private val thumbTextPaint: Paint
  private val trackTextPaint: Paint

  /**
   * Checked gives textOn and unchecked textOff, so the thumb names the current state.
   */
  private val thumbLabel: CharSequence?
    get() = if (isChecked) textOn else textOff

  init {
    thumbTextPaint = Paint().apply {
      isAntiAlias = true
      textSize = thumbTextSize
      color = ContextCompat.getColor(context, R.color.uma_switch_thumb)
    }
    trackTextPaint = Paint().apply {
      isAntiAlias = true
      textSize = trackTextSize
      color = ContextCompat.getColor(context, R.color.uma_switch_track)
    }
  }

  /**
   * The track is sized to the whole view and the thumb to half its width, so a 120 by 40 view gets
   * a 60 by 40 thumb, matching the track's two label halves.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    (trackDrawable as GradientDrawable).setSize(w, h)
    (thumbDrawable as GradientDrawable).setSize(w / 2, h)
  }

  companion object {
    /**
     * Converted once from system display metrics rather than the view's context.
     */
    val trackInset = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
    private val thumbTextSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 15f, Resources.getSystem().displayMetrics)
    private val trackTextSize = TypedValue.applyDimension(COMPLEX_UNIT_SP, 15f, Resources.getSystem().displayMetrics)

    /**
     * A null label draws nothing. The rect starts at the origin, sized to the text. Subtracting
     * the negative ascent moves the top to the baseline that drawText expects. For bounds 0..100
     * by 0..40, text 30 wide, ascent -14 and descent 4, left becomes 50 - 15 = 35 and top becomes
     * 20 - 9 + 14 = 25.
     */
    fun drawLabel(canvas: Canvas, bounds: Rect, paint: Paint, label: CharSequence?) {
      if (label == null) return

      // Centers the label's text box inside the given bounds
      val diagonal = RectF().apply {
        right = paint.measureText(
            label,
            0,
            label.length)
        bottom = paint.descent() - paint.ascent()
        left += bounds.centerX() - centerX()
        top += bounds.centerY() - centerY() - paint.ascent()
      }
      canvas.drawText(label.toString(), diagonal.left, diagonal.top, paint)
    }
  }
}
