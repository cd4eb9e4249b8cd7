/*
 * A LinearLayout that keeps its own click listener and forwards clicks to it through its onClick;
 * each constructor also prepares a layout inflater from the given context.
 */
package com.obrelia.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class ActionButtonWidget : LinearLayout, View.OnClickListener {

    /**
     * Set by setOnClickListener; while null, onClick does nothing.
     */
    internal var clickListener: View.OnClickListener? = null

    lateinit var layoutInflater: LayoutInflater

    fun initLayoutInflater(context: Context) {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    constructor(context: Context) : super(context) {
        initLayoutInflater(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayoutInflater(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayoutInflater(context)
    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    /**
     * Only stores the listener and does not call the superclass, so the listener runs only when
     * this view's onClick is invoked.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        this.clickListener = l
    }


}
