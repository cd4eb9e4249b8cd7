/*
 * Builds a labelled form field from an inflated layout: a text input plus an error message, a
 * progress spinner, a status icon, a next button and an optional show/hide toggle for masked text.
 * Construction runs initView, which reads the FormEditText XML attributes, pushes them into the
 * child views, and then calls updateViewState and setupListeners. The flags showError, showStatus,
 * loading and showButton are plain fields that clearText and updateViewState share. Their setters
 * only store a value, so a caller must call updateViewState afterwards to see the change.
 * Accessibility labelling is settled in onAttachedToWindow, when the root hierarchy can be
 * searched for an external label.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dornerel.coreui.EditTextPicker
import com.dornerel.coreui.R
import java.util.Locale

@SuppressLint("RtlHardcoded")
class DateEditText : RelativeLayout {
    /**
     * Receives back-key releases that reach this view before the soft keyboard handles them; see
     * dispatchKeyEventPreIme.
     */
    interface OnBackPressListener {
        fun onBackPressed()
    }

    /**
     * Ordinal order matters: initView maps the clear attribute integer by index, so 0 is NEVER, 1
     * is ALWAYS and 2 is ON_ERROR, and any other integer fails the array lookup.
     */
    enum class CLEAR {
        NEVER, ALWAYS, ON_ERROR
    }

    /**
     * Mapped by ordinal from labelTextStyle, so 0 is BOLD and 1 is NORMAL; only NORMAL changes the
     * label typeface in setupListeners.
     */
    enum class TextStyle {
        BOLD, NORMAL
    }

    /**
     * Set once in initView and read by clearText and setupListeners, so it must be assigned before
     * either runs.
     */
    private lateinit var clearMode: CLEAR
    /**
     * Holds -1 when the lines attribute is absent; setInputType reads it to choose between a fixed
     * multiline height and an explicit line count.
     */
    private var lines = 0
    private var backPressEnabled = false
    private var textColor: Int? = null
    private var backgroundResource: Int? = null

    @SuppressLint("CustomViewStyleable")
    private var errorInvisible = false
    private var useStatusBackground = false
    private var showError = false
    private var enabled = true
    private var isSsn = false

    @IdRes
    var labelForEditText = 0
    private lateinit var textStyle: TextStyle
    /**
     * Shared with setupListeners: when clearMode is not NEVER, the edit text's focus lambda reads
     * this field at each focus change, so a listener set later is still called.
     */
    private var focusChangeListener: OnFocusChangeListener? = null
    private var showPasswordToggle = false
    var rightPadding = 0
    var extraPaddingRight = 0
    private var passwordVisible = false
    private var backPressListener: OnBackPressListener? = null
    /**
     * Filled lazily by findCachedViewById; it holds only views that were found, never nulls.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var fieldRequired = false

    lateinit var errorMessageView: TextView
    lateinit var labelView: TextView
    lateinit var editTextView: EditTextPicker
    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton

    lateinit var passwordToggleView: CoreCheckableImageView

    private var loading = false
    private var showStatus = false
    private var showButton = false
    private var actionable = false

    /**
     * Each constructor inflates and configures the children at once, so every lateinit view below
     * is ready when construction returns.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    /**
     * Acts only on the key release, so one back press notifies the listener once rather than
     * twice. It returns false, so the event is never consumed and normal back handling still runs
     * after the listener.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && backPressEnabled) {
            backPressListener?.onBackPressed()
        }
        return false
    }

    /**
     * Clears the input, the error text and the status icon flag, and brings the next button back
     * when the field is actionable. NEVER ignores the call, ON_ERROR clears only while an error is
     * shown, and ALWAYS clears unconditionally; both clearing branches end with updateViewState so
     * the views match the reset flags.
     */
    fun clearText() {
        when (clearMode) {
            CLEAR.NEVER -> return
            CLEAR.ON_ERROR -> {
                if (showError) {
                    editTextView.setText("")
                    errorMessageView.text = ""
                    showStatus = false
                    showError = false
                    if (actionable) {
                        showButton = true
                    }
                    updateViewState()
                }
            }

            CLEAR.ALWAYS -> {
                editTextView.setText("")
                errorMessageView.text = ""
                showStatus = false
                showError = false
                if (actionable) {
                    showButton = true
                }
                updateViewState()
            }
        }
    }

    /**
     * Inflates with this view as the parent, so the layout's children are attached directly under
     * this RelativeLayout.
     */
    fun inflateLayout(context: Context): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.date_edittext_layout, this)
    }

    fun initView(
        context: Context,
        attrs: AttributeSet
    ) {
        // The styled attributes obtained here are recycled at the end of this block, so every read
        // from them has to stay before that recycle call.
        attrs.let {
            val inflatedView = inflateLayout(context)
            errorMessageView = inflatedView.findViewById<TextView>(R.id.error_message)
            labelView = inflatedView.findViewById<TextView>(R.id.label_text)
            editTextView = inflatedView.findViewById<EditTextPicker>(R.id.edit_text)
            progressBarView = inflatedView.findViewById<ProgressBar>(R.id.progress_bar)
            imageStatusView = inflatedView.findViewById<ImageView>(R.id.status_image)
            btnNextView = inflatedView.findViewById<ImageButton>(R.id.btn_next)
            passwordToggleView = inflatedView.findViewById<CoreCheckableImageView>(R.id.password_toggles)
            // Keeps the edit text's original right padding from the layout.
            rightPadding = editTextView.paddingRight
            // Converts 5dp to whole pixels for the current screen; for example, at a density of
            // 2.0 this gives 10.
            extraPaddingRight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics).toInt()
            val styledAttributes = context.theme.obtainStyledAttributes(it, R.styleable.FormEditText, 0, 0)
            labelView.text = styledAttributes.getString(R.styleable.FormEditText_labelText)
            errorMessageView.text = styledAttributes.getString(R.styleable.FormEditText_errorMessage)
            editTextView.setText(styledAttributes.getString(R.styleable.FormEditText_text))
            editTextView.hint = styledAttributes.getString(R.styleable.FormEditText_hint)
            // The clear attribute defaults to 0, which selects NEVER.
            clearMode = CLEAR.values()[styledAttributes.getInt(R.styleable.FormEditText_clear, 0)]
            // Must be read before setInputType runs below, because the multiline branch there uses
            // this value.
            lines = styledAttributes.getInt(R.styleable.FormEditText_android_lines, -1)
            textStyle = TextStyle.values()[styledAttributes.getInt(R.styleable.FormEditText_labelTextStyle, 0)]
            // An absent maxLength gives -1, which setMaxLength treats as no limit.
            setMaxLength(styledAttributes.getInt(R.styleable.FormEditText_android_maxLength, -1))
            setMaxLines(styledAttributes.getInt(R.styleable.FormEditText_android_maxLines, -1))
            setImeOptions(styledAttributes.getInt(R.styleable.FormEditText_android_imeOptions, EditorInfo.IME_NULL))
            setInputType(styledAttributes.getInt(R.styleable.FormEditText_android_inputType, EditorInfo.TYPE_NULL))
            showError = styledAttributes.getBoolean(R.styleable.FormEditText_showError, false)
            loading = styledAttributes.getBoolean(R.styleable.FormEditText_loading, false)
            showStatus = styledAttributes.getBoolean(R.styleable.FormEditText_showStatus, false)
            showButton = styledAttributes.getBoolean(R.styleable.FormEditText_showButton, false)
            actionable = styledAttributes.getBoolean(R.styleable.FormEditText_actionable, false)
            showPasswordToggle = styledAttributes.getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
            setLabelBottomMargin(styledAttributes.getInteger(R.styleable.FormEditText_labelTextBottomMargin, -1))
            // Falls back to the default text colour resource when the attribute is missing.
            textColor = styledAttributes.getInt(
                R.styleable.FormEditText_textColor,
                ContextCompat.getColor(context, R.color.default_text_color)
            )
            backgroundResource =
                styledAttributes.getInt(R.styleable.FormEditText_textBackground, R.drawable.default_text_background)
            labelForEditText = styledAttributes.getResourceId(R.styleable.FormEditText_labelForEditText, 0)
            fieldRequired = styledAttributes.getBoolean(R.styleable.FormEditText_fieldRequired, false)
            setIsEditable(styledAttributes.getBoolean(R.styleable.FormEditText_isEditable, true))
            setDisableCopyPaste(styledAttributes.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))
            setIsSSN(styledAttributes.getBoolean(R.styleable.FormEditText_isSSN, false))
            setAnnounceForAccessibility(styledAttributes.getString(R.styleable.FormEditText_announceForAccessibility))
            // The view state is refreshed before listeners are attached; setupListeners depends on
            // clearMode, textStyle and showPasswordToggle, which are all read above.
            updateViewState()
            setupListeners()
            styledAttributes.recycle()
        }
    }


    /**
     * Wires the click and focus handlers once the mode flags are known. With a clear mode, a tap
     * on the status icon calls clearText, and focus changes are forwarded through the field at
     * event time. With NEVER, only a listener already stored at this moment is attached.
     */
    fun setupListeners() {
        if (clearMode != CLEAR.NEVER) {
            imageStatusView.setOnClickListener { clearText() }
            editTextView.setOnFocusChangeListener { view, hasFocus ->
                focusChangeListener?.onFocusChange(view, hasFocus)
            }
        } else {
            focusChangeListener?.let { editTextView.onFocusChangeListener = it }
        }
        if (textStyle == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL)
        }

        // Sets up the masking toggle. The margin is a raw pixel value and is not converted from
        // dp.
        if (showPasswordToggle) {
            (imageStatusView.layoutParams as MarginLayoutParams).rightMargin =
                5
            // Switches between plain and masked text while keeping the current selection
            passwordToggleView.setOnClickListener {
                passwordToggleView.toggle()
                // The selection is read before the transformation method is swapped and restored
                // after it, so the cursor stays at the same range.
                val selectionStart = editTextView.selectionStart
                val selectionEnd = editTextView.selectionEnd
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    editTextView.transformationMethod = null
                } else {
                    editTextView.transformationMethod = PasswordTransformationMethod()
                }
                editTextView.setSelection(selectionStart, selectionEnd)
                // Announces the current masking state, and uses the SSN wording when isSsn is set.
                passwordToggleView.contentDescription =
                    if (isSsn) {
                        context.getString(if (passwordVisible) R.string.ssn_visible_description else R.string.ssn_hidden_description)
                    } else {
                        context.getString(if (passwordVisible) R.string.password_visible_description else R.string.password_hidden_description)
                    }
            }
            // Sets the starting mask; passwordVisible starts false, so text is masked until the
            // toggle is first pressed.
            if (passwordVisible) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod = PasswordTransformationMethod()
            }
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Runs on every edit. It refreshes the toggle description and shows the toggle
                // only while there is at least one character, so an empty field hides it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    passwordToggleView.contentDescription =
                        if (isSsn) {
                            context.getString(if (passwordVisible) R.string.ssn_visible_description else R.string.ssn_hidden_description)
                        } else {
                            context.getString(if (passwordVisible) R.string.password_visible_description else R.string.password_hidden_description)
                        }
                    passwordToggleView.visibility = if (s.length > 0) VISIBLE else GONE
                }

                override fun afterTextChanged(s: Editable) {}
            }
            editTextView.addTextChangedListener(textWatcher)
        }
    }

    /**
     * A value of -1 means the attribute was absent, and the label's layout margin is left as it
     * was.
     */
    private fun setLabelBottomMargin(margin: Int) {
        if (margin != -1) {
            (findCachedViewById(R.id.label_text) as TextView).let {
                (it.layoutParams as RelativeLayout.LayoutParams).bottomMargin = margin
            }
        }
    }


    /**
     * Applies every state flag to the child views, and should be called after any setter that
     * changes a flag. For example, with showError true, the icon shows the error drawable, the
     * error message becomes visible and the container gets an error background.
     */
    fun updateViewState() {
        editTextView.setBackgroundColor(0)
        imageStatusView.setImageResource(if (showError) R.drawable.status_error_icon else R.drawable.status_success_icon)
        // The status description joins the label text and the status phrase, so the icon is read
        // out together with its field name.
        imageStatusView.contentDescription =
            labelView.text.toString() + context.getString(if (showError) R.string.status_error_description else R.string.status_success_description)
        imageStatusView.visibility = if (showStatus) VISIBLE else GONE
        progressBarView.visibility = if (loading) VISIBLE else GONE
        errorMessageView.visibility = if (showError) {
            VISIBLE
        } else {
            // When there is no error, errorInvisible decides between INVISIBLE, which keeps the
            // error message's space, and GONE, which removes it from the layout.
            if (errorInvisible) INVISIBLE else GONE
        }
        btnNextView.visibility = if (showButton) VISIBLE else GONE
        if (labelView.text.isNotEmpty()) {
            labelView.visibility = VISIBLE
        } else {
            labelView.visibility = GONE
        }
        // The next button takes priority over the status backgrounds. With status backgrounds in
        // use and no error, empty text or exactly 7 characters gives the default background; any
        // other length, such as 3, gives the incomplete one.
        if (showButton) {
            (findCachedViewById(R.id.edit_text_container) as LinearLayout).setBackgroundResource(R.drawable.edittext_button_background)
        } else if (useStatusBackground) {
            (findCachedViewById(R.id.edit_text_container) as LinearLayout).setBackgroundResource(
                if (showError) R.drawable.edittext_status_error_background else if (editTextView.text?.isEmpty() == true) R.drawable.edittext_status_default_background else if (editTextView.text?.length == 7 && !showError) R.drawable.edittext_status_default_background else R.drawable.edittext_status_incomplete_background
            )
        } else {
            (findCachedViewById(R.id.edit_text_container) as LinearLayout).setBackgroundResource(if (showError) R.drawable.edittext_error_background else R.drawable.edittext_default_background)
        }
        (findCachedViewById(R.id.edit_text_container) as LinearLayout).setPadding(0, 0, 0, 0)
        // Each asterisk in the label is spoken as the field-required string; for example, a label
        // "Date*" becomes "Date" followed by that string.
        if (fieldRequired) {
            labelView.contentDescription =
                labelView.text.toString()
                    .replace(Regex("\\*"), resources.getString(R.string.field_required))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Searches the whole root hierarchy, so the external label can sit outside this view.
        val labelTextView = rootView.findViewById<View>(labelForEditText)
        // Falls back to the built-in label when no external id is set or the id does not resolve
        // to a TextView; otherwise the edit text's accessibility node reports that external
        // TextView as its label.
        if (labelForEditText == 0 || labelTextView !is TextView) {
            labelView.labelFor = editTextView.id
        } else {
            val convertedLabelTextView = labelTextView
            ViewCompat.setAccessibilityDelegate(
                editTextView,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setLabeledBy(convertedLabelTextView)
                    }
                })
        }
    }

    fun setBackPressListener(backPressListener: OnBackPressListener?) {
        this.backPressListener = backPressListener
    }

    /**
     * Wires the toggle only on a change from off to on. Because setupListeners runs again in full,
     * the clear-mode and focus handlers are attached again too.
     */
    fun setShowPasswordToggle(showPasswordToggle: Boolean) {
        val wasShown = this.showPasswordToggle
        this.showPasswordToggle = showPasswordToggle
        if (showPasswordToggle && !wasShown) {
            setupListeners()
        }
    }

    /**
     * Like the other flag setters below, this only stores the value; nothing changes on screen
     * until updateViewState is called.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setShowError(showError: Boolean) {
        this.showError = showError
    }

    fun setShowStatus(showStatus: Boolean) {
        this.showStatus = showStatus
    }

    fun setShowButton(showButton: Boolean) {
        this.showButton = showButton
    }

    fun setActionable(actionable: Boolean) {
        this.actionable = actionable
    }

    fun setOnBtnClickListener(listener: OnClickListener) {
        btnNextView.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(listener)
    }

    fun setNextButtonColor(color: Int) {
        btnNextView.setBackgroundColor(color)
    }

    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }

    fun setImeOptions(imeOptions: Int) {
        editTextView.imeOptions = imeOptions
    }

    /**
     * Matches only these exact values: the bare phone class adds a US number-formatting watcher,
     * and exactly text plus multi-line resizes the input. Any other flag combination only sets the
     * input type. Each call with the phone class adds one more watcher.
     */
    fun setInputType(inputType: Int) {
        editTextView.inputType = inputType
        when (inputType) {
            EditorInfo.TYPE_CLASS_PHONE -> editTextView.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    Locale.US.country
                )
            )

            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE -> {
                val tempInputLayoutParams = editTextView.layoutParams
                // With no lines attribute the input gets a fixed height from resources; otherwise
                // it wraps its content at the given line count. The text is top-aligned in both
                // cases.
                if (lines == -1) {
                    tempInputLayoutParams.height =
                        resources.getDimension(R.dimen.multiline_edittext_height).toInt()
                } else {
                    tempInputLayoutParams.height = LayoutParams.WRAP_CONTENT
                    editTextView.setLines(lines)
                }
                editTextView.layoutParams = tempInputLayoutParams
                editTextView.gravity = Gravity.TOP
            }
        }
    }

    /**
     * Appends a length filter and keeps the existing filters. For example, one existing filter
     * becomes an array of two with the limit last, and each further call adds another filter.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val currentFilters = editTextView.filters
            val newFilters =
                arrayOfNulls<InputFilter>(currentFilters.size + 1)
            System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.size)
            newFilters[currentFilters.size] =
                InputFilter.LengthFilter(maxLength)
            editTextView.filters = newFilters
        }
    }

    /**
     * Takes effect only when the view is next attached, because onAttachedToWindow reads this id;
     * null is stored as 0, which means no external label.
     */
    fun setLabelForEditText(labelForEditText: Int?) {
        this.labelForEditText = labelForEditText ?: 0
    }

    /**
     * Read only by updateViewState, so the spoken label changes only at the next refresh.
     */
    fun setFieldRequired(enableFieldRequired: Boolean) {
        fieldRequired = enableFieldRequired
    }

    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    /**
     * Stores the listener and attaches it directly to the inner edit text, replacing any focus
     * lambda set by setupListeners.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusChangeListener = l
        editTextView.onFocusChangeListener = focusChangeListener
    }

    /**
     * Looks a child up once and then serves it from the cache; an id that is not found is not
     * cached and is searched again on the next call.
     */
    fun findCachedViewById(@IdRes id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    /**
     * Only true acts; false or null leaves copy and paste as they are. The action mode callback
     * returns false from creation, which stops the selection menu from opening.
     */
    private fun setDisableCopyPaste(disable: Boolean?) {
        if (disable == true) {
            editTextView.isLongClickable = false
            editTextView.disableCopyPaste()
            editTextView.setDisablePaste(true)
            editTextView.customSelectionActionModeCallback = object :
                android.view.ActionMode.Callback {
                override fun onCreateActionMode(mode: android.view.ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: android.view.ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: android.view.ActionMode, item: MenuItem): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: android.view.ActionMode) {
                }
            }
            editTextView.invalidate()
        }
    }

    /**
     * A null value counts as editable. Editing is blocked by disabling the inner edit text.
     */
    private fun setIsEditable(isEditable: Boolean?) {
        editTextView.isEnabled = isEditable ?: true
    }

    private fun setIsSSN(isSSN: Boolean) {
        this.isSsn = isSSN
    }

    /**
     * Called once during initView with the raw attribute string, which is null when the attribute
     * is absent.
     */
    private fun setAnnounceForAccessibility(announcement: String?) {
        editTextView.announceForAccessibility(announcement)
    }

}
