/*
 * A composite text-input widget that inflates a layout containing an EditText inside a bordered
 * container, plus an optional left icon, an optional right action button and an error label, and
 * configures all of them from XML attributes once in init. Visual state comes from the shared
 * fields state, hasError and rightButtonEnabled. Focus changes switch state between REST and
 * ACTIVE, and updateBackground, updateTextColor and updateIconTint repaint from those fields.
 * Errors take two steps: a caller stores text with setErrorTextView and sets showError, then
 * refreshErrorState shows or clears the label. Host code learns of focus changes and editor
 * actions through UmaEditTextEventChangeListener.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.dornerel.coreui.R

import java.util.Locale

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that view inflation and
 * Java callers use, and every one of them runs init.
 */
class UMAEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var editTextLayout: LinearLayout
    lateinit var btnRightView: ImageButton
    lateinit var leftImageView: ImageView
    lateinit var labelView: TextView
    lateinit var editTextView: EditText
    /**
     * Read by updateIconTint to choose the tint color and the enabled flag of the right button.
     * refreshErrorState forces it to false when an error is shown.
     */
    var rightButtonEnabled = false
    /**
     * Takes priority over state in updateBackground. It is set only by setErrorText and cleared
     * only by refreshErrorState.
     */
    private var hasError = false
    /**
     * 0 means no right icon. updateIcons shows the arrow for 1, the plus for 2 and the edit image
     * for 3.
     */
    private var rightIconType = 0
    private var showLeftIcon = false
    /**
     * Null until init reads the attribute. While it is null and no error is set, updateBackground
     * leaves the background unchanged.
     */
    private var state: EDITTEXTSTATE? = null
    private var errorText: String? = ""
    /**
     * A one-shot flag: refreshErrorState consumes it and resets it to false after showing the
     * error.
     */
    var showError = false
    private var focusChangeListener: OnFocusChangeListener? = null
    private var eventChangeListener: UmaEditTextEventChangeListener? = null
    var suffix: String? = null
        private set
    private lateinit var mSuffixDrawable: Drawable
    private lateinit var mTextPaint: TextPaint
    /**
     * Returns the EditText's compound drawables in left, top, right, bottom order. The right slot
     * holds the suffix drawable when a suffix was set.
     */
    val drawables: Array<Drawable>
        get() = editTextView.compoundDrawables

    init {
        init(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context, attrs: AttributeSet?) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.uma_edit_text_view, this)
        editTextLayout = rootView.findViewById(R.id.uma_edit_text_layout)
        labelView = rootView.findViewById(R.id.uma_error_message)
        labelView.visibility = View.GONE
        editTextView = rootView.findViewById(R.id.uma_edit_text)
        btnRightView = rootView.findViewById(R.id.uma_btn_next)
        leftImageView = rootView.findViewById(R.id.uma_btn_left)
        leftImageView.visibility = View.GONE
        // The TypedArray stays open until recycle at the end of init, so every attribute read has
        // to come before that line.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UMAEditText)
        val imeOptions = typedArray.getInteger(R.styleable.UMAEditText_imeOptions, 0)
        // -1 marks an unset length or line count. setMaxLength and setEditTextMaxLines ignore the
        // value in that case.
        val edittextMaxLength = typedArray.getInteger(R.styleable.UMAEditText_maxLength, -1)
        val edittextMaxLines = typedArray.getInteger(R.styleable.UMAEditText_maxLines, -1)
        val edittextTypeface = typedArray.getInteger(R.styleable.UMAEditText_textStyle, Typeface.NORMAL)
        // The attribute is used as an ordinal into EDITTEXTSTATE: 0 gives REST and 1 gives ACTIVE.
        state =
            EDITTEXTSTATE.values()[typedArray.getInt(R.styleable.UMAEditText_editTextState, 0)]
        rightButtonEnabled = typedArray.getBoolean(R.styleable.UMAEditText_rightButtonEnabled, false)
        suffix = typedArray.getString(R.styleable.UMAEditText_suffix)
        val textSize = typedArray.getDimension(R.styleable.UMAEditText_suffixTextSize, 0f)
        val hint = typedArray.getString(R.styleable.UMAEditText_hint)
        val data = typedArray.getString(R.styleable.UMAEditText_editTextData)
        // -1 means no initial selection. Any other value is applied by setEditTextSelection, which
        // also requests focus.
        val selection = typedArray.getInteger(R.styleable.UMAEditText_selection, -1)
        val leftIconPadding = getDimensionSize(R.dimen.uma_edit_text_icon_padding)
        val leftIconPaddingTopBottom = getDimensionSize(R.dimen.uma_edit_text_icon_padding_vertical)
        val defaultPadding = getDimensionSize(R.dimen.uma_edit_text_padding)
        typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_iconPaddingVertical, leftIconPaddingTopBottom)
        errorText = typedArray.getString(R.styleable.UMAEditText_errorText)
        showError = typedArray.getBoolean(R.styleable.UMAEditText_showError, false)
        showLeftIcon = typedArray.getBoolean(R.styleable.UMAEditText_showLeftIcon, false)
        rightIconType = typedArray.getInteger(R.styleable.UMAEditText_rightIconType, 0)
        // updateIconTint, reached from here, reads the showLeftIcon and rightIconType fields.
        // Those fields must therefore be assigned just above, before this call.
        updateIcons(showLeftIcon, rightIconType, rightIconType)
        typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_leftIconPaddingStart, leftIconPadding)
        typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_leftIconPaddingEnd, leftIconPadding)
        typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_iconPadding, leftIconPadding)
        val paddingSA = typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_layoutPaddingStart, defaultPadding)
        val paddingEA = typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_layoutPaddingEnd, defaultPadding)
        val paddingST = typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_layoutPaddingTop, 0)
        val paddingSB = typedArray.getDimensionPixelOffset(R.styleable.UMAEditText_layoutPaddingBottom, 0)
        val topMargin =
            typedArray.getDimensionPixelOffset(
                R.styleable.UMAEditText_layoutTopMargin,
                getDimensionSize(R.dimen.uma_edit_text_top_margin)
            )
        // The padding applies to this ConstraintLayout, not to the inner container. Start and end
        // default to uma_edit_text_padding, and top and bottom default to 0.
        setPadding(paddingSA, paddingST, paddingEA, paddingSB)
        setLayoutTopMargin(topMargin)
        updateTextColor()
        // The default of 1 falls into the else branch of applyGravity, which gives START.
        val gravityType = typedArray.getInteger(R.styleable.UMAEditText_textGravity, 1)
        setEditTextHint(hint)
        setEditTextData(data)
        setEditTextSelection(selection)
        setIMEOptions(imeOptions)
        setMaxLength(edittextMaxLength)
        setEditTextMaxLines(edittextMaxLines)
        // The default of 1 equals InputType.TYPE_CLASS_TEXT. Because the field is set directly,
        // the phone formatter that setTextInputType adds is never attached from XML.
        editTextView.inputType = typedArray.getInteger(R.styleable.UMAEditText_inputType, 1)
        // Keeps the current typeface family and applies the style flag from textStyle; for
        // example, 1 gives bold.
        editTextView.setTypeface(editTextView.typeface, edittextTypeface)
        applyGravity(gravityType)
        updateBackground()
        // textSize is 0 when the suffixTextSize attribute is absent.
        setSuffix(suffix, textSize)
        editTextView.tag = editTextView.id
        // On losing focus with empty text or with no error set, state returns to REST. Every other
        // case, including gaining focus, goes to ACTIVE. The text color then follows state, and
        // the host listener is notified last.
        editTextView.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            value.length
            if (!hasFocus && (TextUtils.isEmpty(value) || !hasError)) {
                state = EDITTEXTSTATE.REST
                updateBackground()
            } else {
                state = EDITTEXTSTATE.ACTIVE
                updateBackground()
            }
            updateTextColor()
            eventChangeListener?.onFocusChanged(hasFocus)
        }
        // Forwards editor actions to the host listener and returns false, so the action counts as
        // not consumed and the EditText's default handling still runs.
        editTextView.setOnEditorActionListener { v, actionId, event ->
            eventChangeListener?.onEditorActionListener(v, actionId, event)
            false
        }
        typedArray.recycle()
    }

    /**
     * Maps the textGravity attribute: 2 gives right, 3 gives center and 4 gives center horizontal.
     * A value of 1, or any other value, gives START.
     */
    private fun applyGravity(gravityType: Int) {
        when (gravityType) {
            2 -> editTextView.gravity = Gravity.RIGHT
            3 -> editTextView.gravity = Gravity.CENTER
            4 -> editTextView.gravity = Gravity.CENTER_HORIZONTAL
            else -> editTextView.gravity = Gravity.START
        }
    }

    private fun getDimensionSize(@DimenRes res: Int): Int =
        resources.getDimensionPixelSize(res)

    /**
     * The error background wins over state.
     */
    private fun updateBackground() {
        if (hasError) {
            editTextLayout.setBackgroundResource(R.drawable.uma_edit_text_bg_error)
        } else if (state == EDITTEXTSTATE.REST) {
            editTextLayout.setBackgroundResource(R.drawable.uma_edit_text_bg_rest)
        } else if (state == EDITTEXTSTATE.ACTIVE) {
            editTextLayout.setBackgroundResource(R.drawable.uma_edit_text_bg_active)
        }
    }

    /**
     * The same color applies to both icons: uma_icon_enabled when rightButtonEnabled is true,
     * otherwise uma_text_inactive. An icon is tinted only when it was configured, meaning
     * rightIconType is not 0 or showLeftIcon is true.
     */
    private fun updateIconTint() {
        val colorRes = if (rightButtonEnabled) R.color.uma_icon_enabled else R.color.uma_text_inactive
        if (rightIconType != 0) {
            DrawableCompat.setTint(
                btnRightView.drawable,
                ContextCompat.getColor(context, colorRes)
            )
        }
        btnRightView.isEnabled = rightButtonEnabled
        if (showLeftIcon) {
            DrawableCompat.setTint(
                leftImageView.drawable,
                ContextCompat.getColor(context, colorRes)
            )
        }
    }

    /**
     * A null suffix does nothing, so mSuffixDrawable and mTextPaint stay uninitialized and must
     * not be read. Otherwise the suffix is painted right-aligned at x 0, so the text runs leftward
     * from the drawable's origin, with its baseline at y 10.
     */
    private fun setSuffix(suffix: String?, textSize: Float) {
        this.suffix = suffix
        if (suffix != null) {
            mTextPaint = TextPaint().apply {
                this.textSize = textSize
                color = ContextCompat.getColor(context, R.color.uma_text_active)
                textAlign = Paint.Align.RIGHT
            }
            // Draws the suffix text at the end of the input field
            mSuffixDrawable = object : Drawable() {
                override fun draw(canvas: Canvas) {
                    canvas.drawText(suffix, 0f, 10f, mTextPaint)
                }

                override fun setAlpha(alpha: Int) {}
                override fun setColorFilter(colorFilter: ColorFilter?) {}
                override fun getOpacity(): Int {
                    return PixelFormat.OPAQUE
                }
            }
            // Clears the left, top and bottom compound drawable slots while placing the suffix in
            // the right slot.
            editTextView.setCompoundDrawables(
                null, null, mSuffixDrawable, null
            )
        }
    }

    /**
     * The inactive color is used only in REST. Both ACTIVE and a null state use the active color.
     */
    private fun updateTextColor() {
        editTextView.setTextColor(
            if (state == EDITTEXTSTATE.REST) ContextCompat.getColor(
                context,
                R.color.uma_text_inactive
            ) else ContextCompat.getColor(context, R.color.uma_text_active)
        )
    }

    /**
     * rightIconType decides whether the button is shown, and rightIconType1 chooses the image;
     * init passes the same value for both. Any nonzero value other than 2 or 3 shows the arrow.
     * Type 0 leaves the button's visibility as the layout defines it.
     */
    private fun updateIcons(showLeftIcon: Boolean, rightIconType: Int, rightIconType1: Int) {
        if (rightIconType != 0) {
            var placeholderRes = R.drawable.uma_ic_arrow_next
            when (rightIconType1) {
                1 -> placeholderRes = R.drawable.uma_ic_arrow_next
                2 -> placeholderRes = R.drawable.uma_ic_plus
                3 -> placeholderRes = R.drawable.uma_ic_edit
            }
            btnRightView.setImageResource(placeholderRes)
            updateIconTint()
            btnRightView.visibility = VISIBLE
        }
        if (showLeftIcon) {
            leftImageView.visibility = VISIBLE
            leftImageView.setImageResource(R.drawable.uma_ic_left)
            updateIconTint()
        }
    }

    /**
     * A null error is ignored, leaving hasError and the label unchanged.
     */
    private fun setErrorText(error: String?) {
        if (error != null) {
            hasError = true
            labelView.visibility = VISIBLE
            labelView.text = error
            editTextLayout.setBackgroundResource(R.drawable.uma_edit_text_bg_error)
            updateTextColor()
        }
    }

    private fun setIMEOptions(iMEOptions: Int) {
        editTextView.imeOptions = iMEOptions
        return
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editTextView.addTextChangedListener(textWatcher)
    }

    /**
     * Releasing the back key before the IME handles it clears focus from the focused child. The
     * inner EditText's focus listener then runs and recomputes state.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                clearFocus()
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * clearFocus runs first, so the focus listener may repaint from the state it computes. After
     * that, state is forced to REST without a repaint.
     */
    fun reset() {
        editTextView.clearFocus()
        state = EDITTEXTSTATE.REST
    }

    /**
     * When showError is set, this disables the right button, consumes the flag and shows errorText
     * through setErrorText. It also prefixes the label's content description with uma_error_label
     * and sends a focus accessibility event. Otherwise it clears hasError and repaints from state
     * without re-enabling the right button. Both paths end by retinting the icons from
     * rightButtonEnabled.
     */
    fun refreshErrorState() {
        labelView.visibility = if (showError) VISIBLE else GONE
        if (showError) {
            rightButtonEnabled = false
            showError = false
            editTextLayout.setBackgroundResource(R.drawable.uma_edit_text_bg_error)
            setErrorText(errorText)
            labelView.contentDescription =
                context.getString(R.string.uma_error_label) + " " + labelView.text
            labelView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            hasError = false
            updateBackground()
        }
        updateIconTint()
    }

    fun setAccessibilityImportant(isImportant: Boolean) {
        if (isImportant) {
            editTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            btnRightView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            editTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            btnRightView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    fun setCursorIndexSelection(cursorIndex: Int) {
        editTextView.setSelection(cursorIndex)
    }

    /**
     * Sets the clickability of this container, not of the inner EditText.
     */
    fun setEditTextClickable(enabled: Boolean) {
        isClickable = enabled
    }

    fun setEditTextCursorVisible(visible: Boolean) {
        editTextView.isCursorVisible = visible
    }

    fun setEditTextData(text: String?) {
        editTextView.setText(text)
    }

    fun setEditTextFocusable(enabled: Boolean) {
        editTextView.isFocusable = enabled
    }

    fun setEditTextHint(hint: String?) {
        editTextView.hint = hint
    }

    fun setEditTextMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    /**
     * -1 is the unset marker. Any other index must lie within the current text length. The call
     * also requests focus, which runs the focus listener.
     */
    fun setEditTextSelection(start: Int) {
        if (start != -1) {
            editTextView.setSelection(start)
            editTextView.requestFocus()
        }
    }

    /**
     * Only stores the text. It appears once showError is true and refreshErrorState runs.
     */
    fun setErrorTextView(text: String?) {
        errorText = text
    }

    /**
     * A null value counts as editable.
     */
    fun setIsEditable(isEditable: Boolean?) {
        editTextView.isEnabled = isEditable ?: true
    }

    /**
     * Keeps the start and end margins and always sets the bottom margin to 0. The existing layout
     * params object is changed in place.
     */
    fun setLayoutTopMargin(topMargin: Int) {
        val layoutParams =
            editTextLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(layoutParams.marginStart, topMargin, layoutParams.marginEnd, 0)
        editTextLayout.top
    }

    /**
     * Appends a LengthFilter after the existing filters, and every call adds another one, so after
     * repeated calls the smallest limit wins. Example: with two existing filters and maxLength 10,
     * the new array has three elements and the LengthFilter sits at index 2.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val filterArray = editTextView.filters
            val filtersLength = filterArray.size
            // Add one for the InputFilter.LengthFilter:
            val newFilters = arrayOfNulls<InputFilter>(filtersLength + 1)
            var i = 0
            while (i < filtersLength) {
                newFilters[i] = filterArray[i]
                i++
            }
            newFilters[newFilters.size - 1] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = newFilters
        }
    }

    /**
     * Replaces the forwarding listener installed in init, so UmaEditTextEventChangeListener no
     * longer receives editor actions.
     */
    fun setOnEditorActionListener(editorActionListener: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(editorActionListener)
    }

    /**
     * Replaces the focus listener installed in init. After this call, state, background and text
     * color stop tracking focus, and the event listener no longer receives onFocusChanged.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusChangeListener = l
        editTextView.onFocusChangeListener = focusChangeListener
    }

    fun setOnTouchedListner(onTouchListener: OnTouchListener) {
        editTextView.setOnTouchListener(onTouchListener)
    }

    fun setOnUmaBtnClickListener(onClickListener: OnClickListener) {
        btnRightView.setOnClickListener(onClickListener)
    }

    fun setOnUmaEventChangeListener(eventChangeListener: UmaEditTextEventChangeListener) {
        this.eventChangeListener = eventChangeListener
    }

    /**
     * For TYPE_CLASS_PHONE, this adds a watcher that formats input as a US phone number. Each such
     * call adds another watcher.
     */
    fun setTextInputType(inputType: Int) {
        editTextView.inputType = inputType
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            val tw = PhoneNumberFormattingTextWatcher(Locale.US.country)
            editTextView.addTextChangedListener(tw)
        }
    }

    /**
     * The current text as a String. The focus listener reads it to detect empty input.
     */
    val value: String
        get() = editTextView.text.toString()

    enum class EDITTEXTSTATE {
        REST, ACTIVE
    }

    companion object

    /**
     * Receives callbacks from the focus and editor-action listeners that init installs. These stop
     * arriving once setOnFocusChangeListener or setOnEditorActionListener replaces those
     * listeners.
     */
    interface UmaEditTextEventChangeListener {
        fun onFocusChanged(hasFocus: Boolean)
        fun onEditorActionListener(v: TextView, actionId: Int, event: KeyEvent?)
    }
}
