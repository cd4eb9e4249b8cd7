/*
 * Pairs a MaterialEditTextHolder child with an ImageButton child and uses the button to switch the
 * field between hidden and visible password input. addView picks up both children in either order,
 * and once both exist, updateToggle applies the hidden state with the matching icon and
 * description. Each toggle flips passwordVisible and rewrites the input type through the holder,
 * so the holder's spoken description is refreshed too.
 */
package com.obrelia.util.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.obrelia.util.library.R

class PasswordMaterialEditTextHolder : FrameLayout {
    var materialEditTextHolder: MaterialEditTextHolder? = null
        private set
    private var toggleButton: ImageButton? = null

    /**
     * Starts false, so the field is first shown as a hidden password.
     */
    private var passwordVisible = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Does nothing until both the holder and its MaterialEditText exist.
     */
    private fun updateToggle() {

        val holder = materialEditTextHolder
        if(holder == null) {
            return
        }

        val editText = holder.materialEditText
        if(editText == null) {
            return
        }

        // Read before the input type changes so that the cursor can be put back afterwards.
        val pos = editText.selectionStart

        val inputType = editText.inputType

        // The two masks keep the bits under 0xF and 0xFFF000 and clear those under 0xFF0, where
        // the chosen variation is then ORed in; 0x91 becomes 0x1 before the variation is added.
        val classFlag = inputType and 0xF
        val variationFlags = inputType and 0xFFF000

        if(passwordVisible) {
            toggleButton?.contentDescription = resources.getString(R.string.hide_password_description, editText.hint)
            toggleButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_hide_password))
            materialEditTextHolder?.setInputType(classFlag or variationFlags or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
        } else {
            toggleButton?.contentDescription = resources.getString(R.string.show_password_description, editText.hint)
            toggleButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_show_password))
            materialEditTextHolder?.setInputType(classFlag or variationFlags or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }

        // Make sure the cursor location does not get changed after changing the input type.
        editText.setSelection(pos)
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        updateToggle()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if(child is MaterialEditTextHolder)
            materialEditTextHolder = child
        if (child is ImageButton) {
            toggleButton = child
            // A click toggles visibility; the button is made partly transparent over a transparent
            // background.
            toggleButton!!.setOnClickListener { togglePasswordVisibility() }
            toggleButton!!.alpha = 0.65f
            toggleButton!!.setBackgroundColor(resources.getColor(android.R.color.transparent))
        }

        // Runs when whichever child arrives second is added, so the initial state is applied
        // whatever the order.
        if (toggleButton != null && materialEditTextHolder != null)
            updateToggle()
    }
}
