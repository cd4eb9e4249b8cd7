/*
 * A card that inflates a search field, reports the field's lowercased text to a listener on every
 * change, and clears the text when its end drawable is tapped. Each constructor runs initView,
 * which inflates the field and attaches the touch and text listeners; setText and setEnabled do
 * nothing if the field was not found.
 */
package com.obrelia.util.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText

import androidx.cardview.widget.CardView

import com.obrelia.util.library.R

import java.util.Locale

class FilterEditText : CardView {

    /**
     * Stays null until setListener is called, so text changes made before that are not reported.
     */
    private var listener: Listener? = null

    private var editText: EditText? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Applies the state only to the field; the superclass is not called, so the card's own enabled
     * state is unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        editText?.let {
            it.isEnabled = enabled
        }
    }

    /**
     * Lowercased with the default locale, e.g. "Main St" gives "main st".
     */
    val searchString: String
        get() = editText?.text.toString().lowercase(Locale.getDefault())

    fun setListener(l: Listener) {
        this.listener = l
    }

    /**
     * Passes through the text watcher, so the listener also hears text set from code.
     */
    fun setText(text: String) {
        editText?.let {
            it.setText(text)
        }
    }

    private fun initView(context: Context) {
        radius = 1f

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because attachToRoot is true, the layout is added as a child of this card and the card
        // itself is returned.
        val view = layoutInflater.inflate(R.layout.view_filter_edit_text, this, true)
        editText = view.findViewById(R.id.search_edit_text)

        editText?.let {
            // A tap on the right compound drawable clears the text
            it.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Compares the touch x in the field's own coordinates with its width;
                    // compoundDrawables[2] must not be null or this throws.
                    val drawableEnd = (event.x
                            >= (it.width - it.compoundDrawables[2].bounds.width()))
                    if (drawableEnd) {
                        if (!TextUtils.isEmpty(it.text.toString())) {
                            it.setText("")
                        }
                        // The touch is consumed even when the field is already empty, so the
                        // field's normal touch handling never sees it.
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Fires on each edit, including the clear above and calls to setText.
                    listener?.onSearchChanged(searchString)
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
    }

    interface Listener {
        fun onSearchChanged(search: String)
    }

}
