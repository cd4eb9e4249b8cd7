package com.obrelia.util.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.obrelia.util.library.R
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * Wrapper for {@link com.rengwuxian.materialedittext.MaterialEditText} that adds a drop
 * down/picker arrow and ensures the entire view is clickable. Usage is identical to {@link MaterialEditTextHolder},
 * with the exception that you can (and should) apply listeners directly to the
 * {@link com.rengwuxian.materialedittext.MaterialEditText} as opposed to to the
 * {@link PickerMaterialEditTextHolder}.
 */
class PickerMaterialEditTextHolder : MaterialEditTextHolder {

  constructor(context: Context) : super(context) {}

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

  /**
   * Runs on every child insert; only a MaterialEditText child gets the click forwarding and arrow,
   * and the arrow ImageView passes through here without matching.
   */
  override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
    super.addView(child, index, params)
    if (child is MaterialEditText) {
      // Uses super because this class's own setOnClickListener is redirected to the edit text; a
      // click anywhere on the holder is replayed as a click on the edit text.
      super.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
          materialEditText?.callOnClick()
        }
      })
      materialEditText?.setOnClickListener(null)
      // Not focusable, so a tap cannot open the keyboard and the field acts only as a picker
      // trigger.
      materialEditText?.isFocusable = false
      val picker = ImageView(context)
      picker.setImageDrawable(resources.getDrawable(R.mipmap.ic_picker_arrow))
      val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      layoutParams.gravity = Gravity.TOP or Gravity.END
      // 20dp converted to pixels, e.g. 60px at density 3.0.
      layoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
      addView(picker, layoutParams)
    }
  }

  /**
   * Listeners go to the edit text, which receives all forwarded holder clicks.
   */
  override fun setOnClickListener(listener: View.OnClickListener?) {
    materialEditText?.setOnClickListener(listener)
  }

}
