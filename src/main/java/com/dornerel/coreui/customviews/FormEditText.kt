/*
 * Builds a labeled form input from the form_edit_text layout. readAttributes inflates that layout,
 * binds the child views, applies the XML attributes and then calls refreshState and initListeners.
 * State lives in private flags such as error, status, loading, button and password visibility.
 * Most public setters only change those flags, and refreshState turns them into visibility, icons,
 * spoken descriptions and the background of edit_text_layout. clearInput resets text and error
 * state according to the clear mode, setInputType attaches phone or date formatting watchers, and
 * onAttachedToWindow links the accessibility label once the hierarchy exists.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.coreui.R
import java.util.Locale

class FormEditText : RelativeLayout {

    /**
     * Chosen by the clear attribute as an ordinal index: 0 is NEVER (the default), 1 is ALWAYS and
     * 2 is ON_ERROR. clearInput and initListeners branch on it.
     */
    enum class CLEAR {
        NEVER,
        ALWAYS,
        ON_ERROR
    }

    enum class TextStyle {
        BOLD,
        NORMAL
    }

    /**
     * Selected by the editTextBorder attribute index, whose default 1 is EDIT_TEXT_BORDER_2.
     * refreshState only looks at it when the next button is hidden.
     */
    enum class EditTextBorder {
        EDIT_TEXT_BORDER_1,
        EDIT_TEXT_BORDER_2
    }

    /**
     * Set in readAttributes to 5dp converted to pixels, for example 10 px at a display density of
     * 2.0.
     */
    var extraPaddingRight = 0
    /**
     * Holds the edit text's right padding as inflated from the layout.
     */
    var rightPadding = 0
    /**
     * Line count from android:lines, or -1 when absent. setInputType's multi-line branch uses -1
     * to pick the fixed dimen height instead of a line count.
     */
    private var lines: Int = 0
    /**
     * View id from the labelFor attribute, or 0 when absent. onAttachedToWindow looks this id up
     * in the root view.
     */
    var labelForEditText: Int = 0

    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton
    lateinit var editTextView: EditText
    lateinit var labelView: TextView
    lateinit var errorMessageView: TextView
    lateinit var passwordToggleView: CoreCheckableImageView
    lateinit var progressBarView: ProgressBar

    /**
     * refreshState reads the error, error border, loading, status, button and required flags.
     * clearInput reads actionable, and initListeners reads the two password flags.
     */
    private var showError = false
    private var showErrorBorder = false
    private var loading = false
    private var showStatus = false
    private var showButton = false
    private var actionable = false
    private var showPasswordToggle = false
    private var passwordVisible = false
    private var fieldRequired = false

    private var clearMode: CLEAR? = null
    private var textStyle: TextStyle? = null
    private var border: EditTextBorder = EditTextBorder.EDIT_TEXT_BORDER_2
    lateinit var editTextLayoutView: LinearLayout
    private var statusIconRes: Int? = null

    private var clearOnFocusLoss = true

    /**
     * Caller's listener. initListeners and setOnFocusChangeListener route the edit text's focus
     * changes to it.
     */
    private var focusChangeListener: OnFocusChangeListener? = null

    private var labelTextColor : Int? = null
    /**
     * Kept so setInputType's multi-line branch can check for IME_ACTION_NEXT. It is therefore set
     * before setInputType runs in readAttributes.
     */
    private var imeOptions = 0


    /**
     * Both constructors require an AttributeSet and run readAttributes, which inflates and binds
     * the child views. Those views are unset until that happens.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Only acts on true. Long-press is turned off, and the selection callback returns false from
     * onCreateActionMode, so the copy/paste action mode is not started. False or null leaves the
     * defaults, and nothing here turns them back on.
     */
    private fun setDisableCopyPaste(disable: Boolean?) {

        if (disable == true) {
            editTextView.setLongClickable(false);

            editTextView.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                }
            }
        }
    }


    /**
     * Null counts as enabled.
     */
    private fun setIsEditable(enabled: Boolean?) {
        editTextView.isEnabled = enabled ?: true
    }

    /**
     * -1 is the not-set sentinel from readAttributes. Any other value is written to the label's
     * RelativeLayout params as pixels.
     */
    private fun setLabelBottomMargin(bottomMargin: Int) {
        if (bottomMargin != -1) {
            (labelView.layoutParams as LayoutParams).bottomMargin = bottomMargin
        }
    }

    /**
     * Inserts slashes as the user types. For example, typing 1 then 2 gives 12 with start 1 and
     * before 0, which is rewritten to 12/. Rewriting the text re-enters onTextChanged, so
     * selfChanging makes that nested call return at once.
     */
    private val mDateEntryWatcher: TextWatcher = object : TextWatcher {
        private val separator = "/"
        private var selfChanging = false

        // Keeps only the first 10 characters; anything typed past that is dropped when the text is
        // rewritten.
        private val trimmedText: String
            get() = if (editTextView.getText().length >= 10) editTextView.getText()
                .toString().substring(0, 10) else editTextView.getText().toString()

        // Acts only when the text length equals position. If the edit started before position, the
        // separator is appended; otherwise the last character is dropped. For example, deleting
        // the slash from 12/ leaves 12 with start 2 and before 1. Since start is not below 2, the
        // result is 1, so the digit before the slash goes too.
        private fun insertSeparator(
            string: String,
            position: Int,
            start: Int,
            before: Int
        ): String {
            return if (string.length == position) {
                if (before <= position && start < position) string + separator else {
                    string.dropLast(1)
                }
            } else string
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (selfChanging) {
                selfChanging = false
                return
            }

            // Runs the position-2 check first, then the position-5 check on its result. So 12/34,
            // reached with start 4, becomes 12/34/.
            val formattedDate =
                insertSeparator(
                    insertSeparator(this.trimmedText, 2, start, before),
                    5,
                    start,
                    before
                )
            // Set before setText so the nested callback is skipped. The cursor is then moved to
            // the end because the whole text was replaced.
            this.selfChanging = true
            editTextView.setText(formattedDate)
            editTextView.setSelection(editTextView.text.length)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }


    /**
     * With ON_ERROR it clears only while showError is set, and with ALWAYS it clears
     * unconditionally; NEVER or null does nothing. Clearing empties the text and error message,
     * hides status and error, brings back the next button when actionable, and redraws through
     * refreshState.
     */
    fun clearInput() {

        if (clearMode == CLEAR.ON_ERROR) {
            if (showError) {
                editTextView.setText("")
                errorMessageView.setText("")
                showStatus = false
                showError = false
                showErrorBorder = false
                if (actionable) {
                    showButton = true
                }
                refreshState()

            }
        } else if (clearMode == CLEAR.ALWAYS) {
            editTextView.setText("")
            errorMessageView.setText("")
            showStatus = false
            showError = false
            showErrorBorder = false
            if (actionable) {
                showButton = true
            }
            refreshState()

        }
    }


    /**
     * Inflates form_edit_text into this layout and binds the children first, since every setter
     * below touches them. Enum attributes are read as indices into values(), so each must stay
     * within its enum's range. Order matters: lines and imeOptions are stored before setInputType,
     * whose multi-line branch reads both. All flags are set before refreshState and initListeners
     * use them, and the typed array is recycled last.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun readAttributes(context: Context, attrs: AttributeSet) {

        val lInflater = LayoutInflater.from(context)
        lInflater.inflate(R.layout.form_edit_text, this)

        errorMessageView = this.findViewById<View>(R.id.error_message) as TextView
        labelView = this.findViewById<View>(R.id.label_text) as TextView
        editTextView = this.findViewById<View>(R.id.edit_text) as EditText
        progressBarView = this.findViewById<View>(R.id.progress_bar) as ProgressBar
        imageStatusView = this.findViewById<View>(R.id.status_image) as ImageView
        btnNextView = this.findViewById<View>(R.id.btn_next) as ImageButton
        passwordToggleView = this.findViewById<View>(R.id.password_toggles) as CoreCheckableImageView

        rightPadding = editTextView.paddingRight
        extraPaddingRight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
        ).toInt()


        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FormEditText, 0, 0)

        labelView.text = a.getString(R.styleable.FormEditText_label)
        errorMessageView.text = a.getString(R.styleable.FormEditText_errorMessage)
        editTextView.setText(a.getString(R.styleable.FormEditText_text))
        editTextView.hint = a.getString(R.styleable.FormEditText_hint)
        // The default 0 maps to NEVER, so without this attribute initListeners skips the clear
        // handlers.
        clearMode = CLEAR.values()[a.getInt(R.styleable.FormEditText_clear, 0)]
        lines = a.getInt(R.styleable.FormEditText_android_lines, -1)
        textStyle = TextStyle.values()[a.getInt(R.styleable.FormEditText_labelTextStyle, 0)]
        setMaxLength(a.getInt(R.styleable.FormEditText_android_maxLength, -1))
        setMaxLines(a.getInt(R.styleable.FormEditText_android_maxLines, -1))

        imeOptions = a.getInt(R.styleable.FormEditText_android_imeOptions, EditorInfo.IME_NULL)

        setImeOptions(imeOptions)

        // Defaults to the inflated edit text's own input type, so without the attribute the
        // layout's type is applied again.
        setInputType(a.getInt(R.styleable.FormEditText_android_inputType, editTextView.inputType))
        showError = a.getBoolean(R.styleable.FormEditText_showError, false)
        showErrorBorder = a.getBoolean(R.styleable.FormEditText_showErrorBorder, false)
        errorMessageView.gravity = a.getInt(R.styleable.FormEditText_errorGravity, Gravity.LEFT)
        loading = a.getBoolean(R.styleable.FormEditText_loading, false)
        showStatus = a.getBoolean(R.styleable.FormEditText_showStatus, false)
        showButton = a.getBoolean(R.styleable.FormEditText_showButton, false)
        actionable = a.getBoolean(R.styleable.FormEditText_actionable, false)
        showPasswordToggle = a.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
        setLabelBottomMargin(a.getInteger(R.styleable.FormEditText_labelBottomMargin, -1))
        labelTextColor = a.getInt(R.styleable.FormEditText_buttonColor, ContextCompat.getColor(context, R.color.form_text))
        statusIconRes = a.getInt(R.styleable.FormEditText_buttonIcon, R.drawable.ic_next)
        setLabelForEditText(a.getResourceId(R.styleable.FormEditText_labelFor, 0))
        fieldRequired = a.getBoolean(R.styleable.FormEditText_fieldRequired, false)
        setIsEditable(a.getBoolean(R.styleable.FormEditText_isEditable, true))
        setDisableCopyPaste(a.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))
        setLabelTextColor((a.getInt(R.styleable.FormEditText_labelTextColor, ContextCompat.getColor(context, R.color.form_text))))
        // The default 16 is passed through as a pixel margin, not dp.
        setEditTextLayoutTopMargin(a.getInt(R.styleable.FormEditText_editTextTopMargin, 16))
        setEditTextColor(a.getColor(R.styleable.FormEditText_editTextColor, ContextCompat.getColor(context, R.color.form_text)))
        setEditTextHintTextColor(
            a.getInt(
                R.styleable.FormEditText_editTextHintColor,
                ContextCompat.getColor(context, R.color.form_hint_text)
            )
        )

        // The default index 1 is EDIT_TEXT_BORDER_2, the same as the field's initial value.
        border = EditTextBorder.values()[a.getInt(R.styleable.FormEditText_editTextBorder, 1)]

        refreshState()


        initListeners()

        a.recycle()

    }

    /**
     * Sets up listeners from the current state. setShowPasswordToggle can call it again later,
     * which repeats each step, including adding another password text watcher.
     */
    fun initListeners() {

        // With a clear mode, tapping the status icon clears the field. Focus changes go through a
        // lambda that reads focusChangeListener at event time, so a listener stored later still
        // receives them. With NEVER, an already stored listener is attached directly.
        if (clearMode != CLEAR.NEVER) {
            imageStatusView.setOnClickListener({ clearInput() })

            editTextView.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    focusChangeListener?.onFocusChange(
                        v,
                        hasFocus
                    )
                }
        } else {
            if (focusChangeListener != null) {

                editTextView.onFocusChangeListener = focusChangeListener
            }
        }

        // Only NORMAL changes the typeface; BOLD keeps whatever the layout sets.
        if (textStyle == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL);
        }

        // Sets the status icon's right margin to 5 raw pixels.
        if (showPasswordToggle) {

            (imageStatusView.layoutParams as MarginLayoutParams).rightMargin = 5

            // Flips passwordVisible and swaps between plain text (null transformation) and masked
            // text. It then restores the selection captured before the swap and updates the
            // toggle's spoken label.
            passwordToggleView.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    passwordToggleView.toggle()
                    val selectionStart =
                        editTextView.selectionStart
                    val selectionEnd = editTextView.selectionEnd
                    passwordVisible = !passwordVisible
                    if (passwordVisible) {
                        editTextView.transformationMethod =
                            null
                    } else {
                        editTextView.transformationMethod =
                            PasswordTransformationMethod()
                    }
                    editTextView.setSelection(
                        selectionStart,
                        selectionEnd
                    )
                    passwordToggleView.setContentDescription(
                        context.getString(
                            if (passwordVisible) R.string.hide_password else R.string.show_password
                        )
                    )
                }
            })

            // Applies the starting mask from passwordVisible, so the field starts masked unless
            // the toggle was already flipped.
            if (passwordVisible) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod =
                    PasswordTransformationMethod()
            }

            // Shows the toggle only while the field has text, and keeps its content description in
            // step with passwordVisible.
            val passwordWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                    passwordToggleView.setContentDescription(
                        context.getString(
                            if (passwordVisible) R.string.hide_password else R.string.show_password
                        )
                    )
                    passwordToggleView.visibility =
                        if (s.length > 0) View.VISIBLE else View.GONE
                }

                override fun afterTextChanged(s: Editable) {
                }
            }

            editTextView.addTextChangedListener(passwordWatcher)
        }
    }

    /**
     * Makes the views match the flags. Call it after the flag setters, since they only store
     * values.
     */
    fun refreshState() {

        editTextView.setBackgroundColor(Color.TRANSPARENT);

        if (showError) {
            imageStatusView.setImageResource(R.drawable.ic_status_error)
        } else imageStatusView.setImageResource(R.drawable.ic_status_success)
        val txtMessage =
            context.getString(if (showError) R.string.status_error else R.string.status_valid)
        // The label text and status string are joined with no separator; for example, a label
        // Email is followed directly by the status_valid text.
        imageStatusView.contentDescription = labelView.text.toString() + txtMessage

        if (showStatus == true) {
            imageStatusView.visibility = View.VISIBLE;
        } else {
            imageStatusView.visibility = View.GONE;
        }

        if (loading == true) {
            progressBarView.visibility = View.VISIBLE;
        } else {
            progressBarView.visibility = View.GONE;
        }


        // Sending TYPE_VIEW_FOCUSED from the error message lets accessibility services announce it
        // as it appears.
        if (showError) {
            errorMessageView.visibility = View.VISIBLE;
            errorMessageView.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        } else {
            errorMessageView.visibility = View.GONE;
        }

        if (showButton) {
            btnNextView.visibility = View.VISIBLE;
        } else {
            btnNextView.visibility = View.GONE;
        }

        // An empty label hides the label view.
        if (labelView.text.length > 0)
            labelView.visibility = View.VISIBLE;
        else {
            labelView.visibility = View.GONE;
        }

        // Background precedence is: a shown button with the error border, then a shown button
        // alone, then the chosen border style, each styled by showError. showErrorBorder is only
        // read while the button is shown.
        if (showButton == true && showErrorBorder == true) {
            findViewById<LinearLayout>(R.id.edit_text_layout)
                .setBackgroundResource(R.drawable.bg_edit_text_error)

        } else if (showButton == true) {
            findViewById<LinearLayout>(R.id.edit_text_layout)
                .setBackgroundResource(R.drawable.bg_edit_text_button)
        } else if (border == EditTextBorder.EDIT_TEXT_BORDER_1) {
            if (showError == true) {
                findViewById<LinearLayout>(R.id.edit_text_layout)
                    .setBackgroundResource(R.drawable.bg_edit_text_border_1_error)
            } else {
                findViewById<LinearLayout>(R.id.edit_text_layout)
                    .setBackgroundResource(R.drawable.bg_edit_text_border_1)
            }
        } else {
            if (showError == true) {
                findViewById<LinearLayout>(R.id.edit_text_layout)
                    .setBackgroundResource(R.drawable.bg_edit_text_error)
            } else {
                findViewById<LinearLayout>(R.id.edit_text_layout)
                    .setBackgroundResource(R.drawable.bg_edit_text)
            }
        }

        // Padding is reset to zero after the background is set, clearing any padding the drawable
        // applied.
        findViewById<LinearLayout>(R.id.edit_text_layout).setPadding(
            0, 0, 0, 0
        )

        // Each asterisk in the label becomes the field_required string in the spoken description
        // only; the visible text keeps it. For example, Name* is read as Name followed by that
        // string.
        if (fieldRequired) {
            //add Accessibility label
            labelView.contentDescription = labelView.text.toString().replace(
                Regex("\\*"), resources.getString(R.string.field_required)

            )
        }
    }


    /**
     * Runs on attach because the label view can sit anywhere in the root hierarchy. A nonzero
     * labelFor id that resolves to a TextView becomes the edit text's labeledBy node through an
     * accessibility delegate. Otherwise the built-in label view is linked with labelFor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If a label view id was given, use that view as the accessibility label of the edit text

        val view = rootView.findViewById<View>(labelForEditText)
        if (labelForEditText != 0 && view is TextView) {
            ViewCompat.setAccessibilityDelegate(
                editTextView, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View, info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setLabeledBy(view)
                    }
                })
        } else {
            labelView.labelFor = editTextView.id
        }

    }

    /**
     * Only read by clearInput, which brings back the next button when this is set.
     */
    fun setActionable(actionable: Boolean) {
        this.actionable = actionable
    }

    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
    }

    /**
     * Like setShowButton, setShowError, setShowErrorBorder, setShowStatus and setFieldRequired,
     * this only stores the flag; the views change on the next refreshState call.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setShowButton(showButton: Boolean) {
        this.showButton = showButton
    }

    fun setShowError(showError: Boolean) {
        this.showError = showError
    }

    fun setShowErrorBorder(showErrorBorder: Boolean) {
        this.showErrorBorder = showErrorBorder
    }

    /**
     * Runs initListeners only on the change from false to true, so repeated true calls don't stack
     * listeners. Turning it off leaves the existing listeners and mask in place.
     */
    fun setShowPasswordToggle(showPasswordToggle: Boolean) {
        val wasShown = this.showPasswordToggle
        this.showPasswordToggle = showPasswordToggle
        if (showPasswordToggle && !wasShown) {
            initListeners()
        }
    }

    fun setShowStatus(showStatus: Boolean) {
        this.showStatus = showStatus
    }

    fun setEditTextColor(color: Int) {
        editTextView.setTextColor(color)

    }

    fun setEditTextHintTextColor(color: Int) {
        editTextView.setHintTextColor(color);

    }

    /**
     * The value goes into RelativeLayout params as pixels, so edit_text_layout has to be a direct
     * child of this view.
     */
    fun setEditTextLayoutTopMargin(topMargin: Int) {
        (findViewById<LinearLayout>(R.id.edit_text_layout).layoutParams as LayoutParams).topMargin = topMargin
    }

    fun setImeOptions(option: Int) {
        editTextView.imeOptions = option;
    }


    /**
     * Sets the type, then matches the exact value: 3 and 4 are the phone and datetime classes, so
     * a class combined with any variation or flag won't match. Each matching call adds a watcher
     * and none is removed, so repeated calls stack them.
     */
    fun setInputType(inputType: Int) {

        editTextView.inputType = inputType;
        when (inputType) {
            3 //phone
            ->
                editTextView.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
            4 //date
            ->
                editTextView.addTextChangedListener(mDateEntryWatcher)
            // Multi-line text uses the fixed multiline_edit_text_height when android:lines was
            // absent. Otherwise it wraps content at that many lines. Either way the text is
            // aligned to the top.
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ->
                with(editTextView) {
                    val params = editTextView.layoutParams
                    if (lines == -1) {
                        params.height = resources.getDimension(R.dimen.multiline_edit_text_height).toInt()
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        setLines(lines)
                    }
                    // setRawInputType removes the multi-line flag from what the keyboard sees
                    // while the view keeps its set height and lines, so the keyboard can offer the
                    // Next action instead of a newline key.
                    if (this@FormEditText.imeOptions == EditorInfo.IME_ACTION_NEXT) {
                        editTextView.imeOptions = this@FormEditText.imeOptions;
                        editTextView.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    editTextView.layoutParams = params
                    gravity =
                        Gravity.TOP

                }
        }


    }


    /**
     * Null is stored as 0, which onAttachedToWindow treats as no external label.
     */
    fun setLabelForEditText(resourceId: Int?) {
        labelForEditText = resourceId ?: 0
    }


    fun setLabelTextColor(color: Int) {
        labelView.setTextColor(color);
    }


    /**
     * -1 means no limit. The existing filters are copied into an array one slot larger with a
     * LengthFilter appended (for example, one filter becomes two), so earlier filters keep
     * working. Calling again adds another limit, and the smallest one applies.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val FilterArray = editTextView.filters
            val InputFilterArray =
                arrayOfNulls<InputFilter>(FilterArray!!.size + 1)
            System.arraycopy(FilterArray, 0, InputFilterArray, 0, FilterArray!!.size)
            InputFilterArray[FilterArray!!.size] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = InputFilterArray
        }

    }


    /**
     * -1 leaves the edit text's max lines unchanged.
     */
    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    /**
     * Colors the button's background, not its icon.
     */
    fun setNextButtonColor(color: Int) {
        btnNextView.setBackgroundColor(color);
    }


    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }


    /**
     * Replaces any click listener already on the next button.
     */
    fun setOnBtnClickListener(listener: OnClickListener) {

        btnNextView.setOnClickListener(listener)

    }

    /**
     * Receives keyboard action-key events, such as the action chosen through imeOptions.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {

        editTextView.setOnEditorActionListener(listener)
    }


    /**
     * Attaches the listener to the inner edit text, not to this layout, replacing any forwarding
     * listener set in initListeners. It is also stored, so a later initListeners run uses it.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListener = listener
        editTextView.onFocusChangeListener =
            focusChangeListener
    }


}
