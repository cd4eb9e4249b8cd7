package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.dornerel.coreui.R
import com.dornerel.coreui.listener.TextChangeListener

/**
 * This component is used for collecting the security pin.
 *
 * @constructor
 * @param context the context
 * @param attrs the attrs
 * @param defStyle the defStyle
 */
@SuppressLint("CustomViewStyleable")
class UMAOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
) {
    private var showError: Boolean = false
    private var nextEnabled: Boolean = false
    private var fieldRequired: Boolean = false

    private var otpLength: Int = 4
    private var imeOptions: Int = 0

    private lateinit var containerLayout: ConstraintLayout
    private lateinit var errorMessageView: TextView
    private lateinit var nextButton: ImageButton

    private var textChangeListener: TextChangeListener? = null

    private var editTextState: UMAEditText.EDITTEXTSTATE? = null
    private var eventChangeListener: UmaEditTextEventChangeListener? = null

    private var focused = false

    private val editTexts: MutableList<EditText> = ArrayList()

    val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        // A missing clip gives the string "null", which fails the numeric check in
        // setTextAutoFill. Any numeric clip of the right length copied while this view is
        // attached fills the fields.
        setTextAutoFill(clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    private val focusChangeListener = OnFocusChangeListener { _, hasFocus ->
        focused = hasFocus
        // The container is ACTIVE while any field has focus, not only the one whose focus changed.
        editTextState = UMAEditText.EDITTEXTSTATE.REST
        for (editText in editTexts) {
            if (editText.hasFocus()) {
                editTextState = UMAEditText.EDITTEXTSTATE.ACTIVE
            }
        }
        refreshUi()
        if (hasFocus && showError) {
            hideError()
        }
        eventChangeListener?.onFocusChanged(hasFocus)
        // With touch exploration on, focusing any field of an empty code moves focus to the first
        // field.
        if (hasFocus && isAccessibilityTouchEnabled() && getText().isEmpty()) focusFirstEditText()
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        initView(context, attrs)
    }

    /**
     * Initialize the view
     */
    fun initView(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.uma_otp_edit_text, this)
        errorMessageView = view.findViewById(R.id.text_view)
        nextButton = view.findViewById(R.id.btn_next)
        containerLayout = view.findViewById(R.id.edit_text_layout)
        // Fetch the attributes of the current style
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.UMAEditText, 0, 0
        )

        errorMessageView.text = a.getString(R.styleable.UMAEditText_errorMessage)
        otpLength = a.getInt(R.styleable.UMAEditText_otpLength, 4)
        imeOptions = a.getInteger(R.styleable.UMAEditText_imeOptions, 0)

        // These run before the fields exist, so refreshUi here styles only the container, the
        // button and the message.
        setFieldRequired(a.getBoolean(R.styleable.UMAEditText_fieldRequired, false))
        setShowError(a.getBoolean(R.styleable.UMAEditText_showError, false))

        editTexts.clear()

        createEditTexts()

        // Set text if set in the attributes
        setText(a.getString(R.styleable.UMAEditText_text))
        refreshUi()
        attachListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clipboard.addPrimaryClipChangedListener(clipChangedListener)
    }

    override fun onDetachedFromWindow() {
        clipboard.removePrimaryClipChangedListener(clipChangedListener)
        super.onDetachedFromWindow()
    }

    /**
     * Generates the edit text components and chains them horizontally with constraints.
     *
     */
    private fun createEditTexts() {
        val editTextIds = ArrayList<Int>()
        repeat(otpLength) {
            val editText = EditText(context)
            editText.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                hint = context.getString(R.string.otp_digit_hint)
                setBackgroundColor(Color.TRANSPARENT)
                // Each field needs a generated id, so ConstraintSet can reference it in the chain.
                id = View.generateViewId()
                imeOptions = this@UMAOtpEditText.imeOptions
                gravity = Gravity.CENTER

                setTextSize(COMPLEX_UNIT_PX, resources.getDimension(R.dimen.otp_text_size))
                editTexts.add(this)
                editTextIds.add(id)
                val size = resources.getDimensionPixelOffset(R.dimen.otp_digit_width)
                layoutParams = LinearLayout.LayoutParams(size, WRAP_CONTENT)

                containerLayout.addView(this)
            }
        }
        //Apply constraints to the chain
        val constraintSet = ConstraintSet()
        // Cloning keeps the constraints the container already has before the fields are connected.
        constraintSet.clone(containerLayout)
        for (i in 0 until editTexts.size) {
            constraintSet.connect(
                editTexts[i].id,
                ConstraintSet.TOP,
                containerLayout.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(editTexts[i].id,
                ConstraintSet.START,
                if (i == 0) containerLayout.id else editTexts[i - 1].id,
                if (i == 0) ConstraintSet.START else ConstraintSet.END
            )
            if (i == editTexts.size - 1) {
                constraintSet.connect(
                    editTexts[i].id,
                    ConstraintSet.END,
                    containerLayout.id,
                    ConstraintSet.END
                )
            }
            constraintSet.constrainDefaultHeight(editTexts[i].id, 0)
        }
        // An RTL-aware spread chain distributes the fields evenly across the container width.
        constraintSet.createHorizontalChainRtl(
            ConstraintSet.PARENT_ID, ConstraintSet.START,
            ConstraintSet.PARENT_ID, ConstraintSet.END,
            editTextIds.toIntArray(), null, ConstraintSet.CHAIN_SPREAD
        )
        constraintSet.applyTo(containerLayout)
    }

    /**
     * This method is used to focus to the first edit text for the user input.
     */
    private fun focusFirstEditText() {
        // Requires otpLength of at least 1, as editTexts[0] must exist.
        editTexts[0].requestFocus()
        showKeyboard(editTexts[0])
    }

    /**
     * Show keyboard
     *
     * @param editText
     */
    private fun showKeyboard(editText: EditText) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Add the listeners.
     */
    private fun attachListeners() {
        for (editText in editTexts) {
            editText.addTextChangedListener(OtpTextWatcher(editTexts.indexOf(editText)))
            editText.setOnClickListener {
                // Clicking any field while an error shows wipes all digits, so the code is
                // re-entered from the start.
                if (showError) {
                    clearText()
                    showError = false
                    refreshUi()
                    editText.requestFocus()
                }
            }
            editText.onFocusChangeListener = focusChangeListener
            editTexts[editTexts.indexOf(editText)].setOnKeyListener(
                onKeyListener(
                    editTexts.indexOf(
                        editText
                    )
                )
            )
            editText.setOnEditorActionListener { v, actionId, event ->
                eventChangeListener?.onEditorActionListener(
                    v, actionId, event, nextEnabled
                )
                true
            }
        }
        // Tapping the container opens the keyboard on the first field only when nothing has been
        // entered.
        containerLayout.setOnClickListener {
            if (getText().isEmpty()) {
                editTexts[0].requestFocus()
                showKeyboard(editTexts[0])
            }
        }
    }

    /**
     * This method will refresh the UI based on the fields and action.
     */
    fun refreshUi() {
        nextButton.drawable?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    context, if (nextEnabled) R.color.otp_active else R.color.otp_default
                )
            )
        }
        nextButton.isEnabled = nextEnabled

        containerLayout.setBackgroundResource(
            if (showError) R.drawable.otp_background_error
            else when (editTextState) {
                UMAEditText.EDITTEXTSTATE.ACTIVE -> R.drawable.otp_background_active
                else -> R.drawable.otp_background_rest
            }
        )
        errorMessageView.isVisible = showError

        for (editText in editTexts) {
            when {
                showError -> {
                    errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    editText.setTextColor(resources.getColor(R.color.otp_default))
                    editText.setHintTextColor(resources.getColor(R.color.otp_error_hint))
                }
                focused -> {
                    editText.setTextColor(resources.getColor(R.color.otp_active))
                    editText.setHintTextColor(resources.getColor(R.color.otp_active))
                }
                else -> editText.setHintTextColor(resources.getColor(R.color.otp_default))
            }
        }
    }

    /**
     * This is an adapter method used to watch the key cancel event.
     *
     * @param event the event.
     * @return result.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Pre-IME dispatch sees Back before the keyboard consumes it. Clearing focus on key up
        // runs the focus listener, which returns the container to its rest look.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // The event is still passed on, so the keyboard is hidden as usual.
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * This api use to get the value in edittext of UMAOtpEditText.
     */
    fun getText(): String {
        // Concatenates the fields in order. The result is shorter than otpLength while fields are
        // empty.
        return editTexts.fold("") { text: String, editText: EditText -> "$text${editText.text}" }
    }

    /**
     * This api use to clear the text on edittext of UMAOtpEditText.
     */
    fun clearText() {
        hideError()
        for (editText in editTexts) {
            editText.setText("")
        }
        // Focus returns to the first field after clearing, so entry restarts there.
        editTexts[0].requestFocus()
    }

    /**
     * This api use to clear the Error from view.
     */
    fun hideError() {
        if (showError) {
            showError = false
            refreshUi()
        }
    }

    /**
     * Find and return a view with the specified resource.
     *
     * @param id the view id.
     * @return the found view
     */
    fun findCachedView(id: Int): View? {
        // Only views that were found are cached, so a missing id is looked up again on each call.
        val result = viewCache[id] ?: findViewById<View>(id)
        if (result != null) {
            viewCache[id] = result
        }
        return result
    }

    /**
     * Sets the field required.
     *
     * @param fieldRequired UMAOtpEditText comes under required rule or not.
     */
    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
        refreshUi()
    }

    /**
     * Sets a listener to be called when the button is clicked.
     *
     * @param onClickListener the event listener.
     */
    fun setOnBtnClickListener(onClickListener: OnClickListener) {
        nextButton.setOnClickListener(onClickListener)
    }

    /**
     * Sets a listener to be notified for any changes in the value of OTP field along with focus.
     *
     * @param uMAEventChangeListener the event listener.
     */
    fun setOnUmaEventChangeListener(uMAEventChangeListener: UmaEditTextEventChangeListener) {
        eventChangeListener = uMAEventChangeListener
    }

    /**
     * Setting the status of error in UMAOtpEditText component.
     *
     * @param showError true to show the error, otherwise false.
     */
    fun setShowError(showError: Boolean) {
        this.showError = showError
        // An error always disables the next button. Clearing the error does not re-enable it; that
        // happens only when the watchers see all fields filled.
        if (showError) {
            nextEnabled = false
        }
        refreshUi()
    }

    /**
     * Set the text of UMAOtpEditText.
     *
     * @param text the text to set.
     */
    fun setText(text: String?) {
        // Does nothing for null, or for a string whose length differs from the number of fields.
        if (text != null && (text.length == editTexts.size && getText().isBlank() && text != (
                getText()
            ))
        ) {
            for (editText in editTexts) {
                // The position of the field in editTexts picks its character from the text.
                editText.setText(text[editTexts.indexOf(editText)].toString())
            }
            nextEnabled = isAllFilled()
        }
    }

    /**
     * Set the text from keyboard auto fill.
     *
     * @param text the text to set.
     */
    @SuppressLint("SetTextI18n")
    fun setTextAutoFill(text: String?) {
        // Only text that parses as an Int and matches the field count is spread, one character per
        // field. With four fields, "1234" fills 1, 2, 3, 4, while "12a4" and "123" are ignored.
        if (text != null && text.toIntOrNull() != null && text.length == editTexts.size) {
            for (editText in editTexts) {
                editText.setText(text[editTexts.indexOf(editText)].toString())
            }
            nextEnabled = isAllFilled()
        }
    }

    /**
     * This api use to get the text change listener.
     */
    fun getTextChangeListener(): TextChangeListener? = textChangeListener

    /**
     * This api use to set the text change listener.
     */
    fun setTextChangeListener(textChangeListener: TextChangeListener?) {
        this.textChangeListener = textChangeListener
    }

    /**
     * Sets a value change listener to be notified for any changes in the value of OTP field.
     *
     * @param textChangeListener the listener.
     */
    fun setValueChangeListener(textChangeListener: TextChangeListener) {
        this.textChangeListener = textChangeListener
    }

    /**
     * This method is used to check if the accessibility is enabled and touch option enabled.
     */
    fun isAccessibilityTouchEnabled(): Boolean {
        return (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.run {
            isEnabled && isTouchExplorationEnabled
        } ?: false
    }

    /**
     * Checks the validation of OTP.
     */
    fun isAllFilled(): Boolean {
        for (editText in editTexts) {
            // A field holding only whitespace counts as unfilled.
            if (editText.text.isNullOrBlank()) return false
        }
        return true
    }

    /**
     * TextWatcher for OTP Edit Text Fields.
     * Handles the text change and focus change of the OTP Edit Text Fields.
     */
    inner class OtpTextWatcher(private val index: Int) : TextWatcher {
        private var atStart = false
        private var atEnd = false

        /**
         * A field is marked as either the start or the end, never both. Middle fields are neither.
         */
        init {
            if (index == 0) {
                atStart = true
            } else if (index == editTexts.size - 1) {
                atEnd = true
            }
        }

        /**
         * Moves the focus to the next text field when the text length is 1.
         */
        private fun moveFocusForward(remainingString: String) {
            if (!atEnd) {
                // A null or blank next field counts as empty.
                if (editTexts[index + 1].text == null || editTexts[index + 1].text.isNullOrBlank()) {
                    // The carried character is written only into an empty next field, so an
                    // existing digit is never overwritten. The write fires that field's own
                    // watcher.
                    editTexts[index + 1].setText(remainingString)
                }
                // Focus is requested after the setText, so it lands on the next field whatever
                // that field's watcher did in response.
                editTexts[index + 1].requestFocus()
            } else if (nextEnabled) {
                nextButton.requestFocus()
            }
            if (isAllFilled()) {
                nextEnabled = true
                refreshUi()
            }
            getTextChangeListener()?.onTextChanged(getText())
        }

        /**
         * Moves the focus back to the previous text field when the text length is 0.
         */
        private fun moveFocusBack() {
            if (!atStart) {
                editTexts[index - 1].requestFocus()
            }
            // refreshUi runs only when the filled state actually flips, for example when deleting
            // a digit from a complete code.
            if (nextEnabled != isAllFilled()) {
                nextEnabled = isAllFilled()
                refreshUi()
            }
            getTextChangeListener()?.onTextChanged(getText())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            sequence?.let {
                when (it.length) {
                    0 -> moveFocusBack()
                    1 -> moveFocusForward("")
                    // Six characters at once is treated as a paste or autofill. setTextAutoFill
                    // spreads it only when it is numeric and exactly as long as the field count,
                    // so with four fields it is ignored.
                    6 -> {
                        setTextAutoFill(sequence.toString())
                    }
                    else -> {
                        // More than one character landed in this field: keep a single character here
                        // and, when the new character was typed after the existing one, pass it on to the next field.
                        if (start + before in 0 until it.length) {
                            val changedChar = sequence[start]
                            if (start == 0) {
                                // setText here re-enters this watcher with a one-character
                                // sequence, which runs moveFocusForward for this field as well.
                                editTexts[index].setText(changedChar.toString())
                                moveFocusForward("")
                            } else {
                                editTexts[index].setText(sequence.toString().substring(0, 1))
                                editTexts[index].requestFocus()
                                moveFocusForward(changedChar.toString())
                            }
                        }
                    }
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    interface UmaEditTextEventChangeListener {
        fun onEditorActionListener(
            textView: TextView, actionId: Int, event: KeyEvent?, nextEnabled: Boolean
        )

        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * This method is used to capture the back delete event in the OTP Field.
     *
     * @property index the index value of the current edit view on which this method action performs.
     */
    inner class onKeyListener(private val index: Int) : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Keeps the cursor after the existing digit, so a typed digit lands second and the
            // watcher's start > 0 path applies.
            if (editTexts[index].text.isNotEmpty()) {
                editTexts[index].setSelection(editTexts[index].text.length)
            }

            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                // DEL on an already empty field moves focus back. A field that still had a digit
                // loses it through the default handling, and its watcher then moves back on length
                // 0.
                if (editTexts[index].text.isEmpty() && index != 0) {
                    editTexts[index - 1].requestFocus()
                }
            }
            // Returning false lets the EditText still process the key itself.
            return false
        }
    }
}
