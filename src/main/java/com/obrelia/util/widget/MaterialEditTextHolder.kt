/*
 * Wraps a MaterialEditText child in a clickable, focusable LinearLayout that stands in for it for
 * accessibility, attaches validators to it and keeps a spoken description in sync. Attributes read
 * in the constructors decide which validators addView attaches when the MaterialEditText child
 * arrives, so that child has to be added after construction, as layout inflation does. The setters
 * forward to the child and then rebuild contentDescription through buildDescription, and the same
 * rebuild runs after each text change, focus change and validate call. Child view state is saved
 * into the holder's own SavedState rather than into the window's shared container.
 */
package com.obrelia.util.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.obrelia.util.library.R
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

open class MaterialEditTextHolder : LinearLayout {

    /**
     * Set only from the regex attribute; when non-empty, addView attaches a regex validator that
     * uses errorMessageRegex.
     */
    private var regex: String? = null
    /**
     * Applied only in getEditTextString; the text shown in the field stays as typed.
     */
    private var textTransformer: TextTransformer? = null

    /**
     * Read only in addView, so changing it after the child has been added neither attaches nor
     * removes a validator.
     */
    var fieldRequired: Boolean = false
        set(fieldRequired) {
            field = fieldRequired
        }

    /**
     * Filled only by readAttributes, which skips edit mode and is not called by the one-argument
     * constructor; if fieldRequired is true, this must be assigned before the child is added,
     * because addView reads the lateinit.
     */
    lateinit var errorMessageRequired: String
    lateinit var errorMessageRegex: String

    /**
     * Null until a MaterialEditText child is added; while it is null, the forwarding methods below
     * return early, return null or false, or leave the description empty.
     */
    var materialEditText: MaterialEditText? = null
        protected set

    // ---------------------------------------------------------------
    // LISTENER INTERFACES
    // ---------------------------------------------------------------
    private var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Maps the raw field text to the value returned by getEditTextString; a null result falls back
     * to the raw text.
     */
    interface TextTransformer {
        fun transform(text: String): String?
    }

    // ---------------------------------------------------------------
    // CONSTRUCTORS AND INITIALIZERS
    // ---------------------------------------------------------------
    constructor(context: Context) : super(context) {
        // Clickable and focusable so that the holder itself gets the taps that its click listener
        // passes on to the child.
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Falls back to the library's default messages when an error message attribute is missing or
     * empty, so errorMessageRequired="" still yields required_validation_message.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor no attributes are read, so regex stays null, fieldRequired stays
        // false, and addView attaches only length validators.
        if (!this.isInEditMode) {
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.MaterialEditTextHolder,
                    0, 0)
            regex = a.getString(R.styleable.MaterialEditTextHolder_regex)
            fieldRequired = a.getBoolean(R.styleable.MaterialEditTextHolder_fieldRequired, false)

            var tempRequired = a.getString(R.styleable.MaterialEditTextHolder_errorMessageRequired)
            if (tempRequired?.isNotEmpty() == true) {
                errorMessageRequired = tempRequired
            } else {
                errorMessageRequired = context.getString(R.string.required_validation_message)
            }

            var tempRegex = a.getString(R.styleable.MaterialEditTextHolder_errorMessageRegex)
            if (tempRegex?.isNotEmpty() == true) {
                errorMessageRegex = tempRegex
            } else {
                errorMessageRegex = context.getString(R.string.regex_validation_message)
            }

            a.recycle()
        }
    }

    /**
     * Only MaterialEditText children are wired up; any other child is added as a plain view.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is MaterialEditText) {
            materialEditText = child
            // Every holder gives its child this same id; saving child state into the holder's own
            // SavedState keeps two holders on one screen from overwriting each other's saved text.
            child.id = R.id.material_edit_text
            // A tap anywhere on the holder moves focus into the field and asks the input method to
            // show the keyboard.
            setOnClickListener (object : View.OnClickListener {
                override fun onClick(v: View?) {
                    materialEditText?.isFocusable = true
                    materialEditText?.requestFocus()

                    val imm = materialEditText?.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(materialEditText, 0)
                }
            })

            // For accessibility purposes, don't have the MaterialEditText be the reader's target.
            // Use the MaterialEditTextHolder's content description instead.
            materialEditText?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Runs once here so the description is set before any typing; later updates come from
            // the listeners below.
            updateContentDescription()

            materialEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    updateContentDescription()
                }
            })

            // Replaces any focus listener set directly on the child; a listener passed to
            // setMaterialEditTextOnFocusChangeListener is called here first, and the description
            // is refreshed after it.
            materialEditText?.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    focusChangeListener?.onFocusChange(view, hasFocus)
                    updateContentDescription()
                }
            }

            // Validators are attached in this order: required, then regex, then length.
            if (fieldRequired) {
                materialEditText?.addValidator(METRequiredValidator(errorMessageRequired))
            }

            // Regex validator
            val regex = this.regex
            if (!regex.isNullOrEmpty()) {
                materialEditText?.addValidator(METRegexValidator(regex, errorMessageRegex))
            }

            // Length validators come from the minCharacters and maxCharacters the child already
            // has, such as those set in its XML attributes.
            updateLengthValidators()
        }
    }

    /**
     * Picks one validator from the child's current limits: if both are positive it adds a range
     * validator, if only one is positive it adds a min or max validator, and if neither is
     * positive it adds nothing. For min 3 and max 3 the exact-length message is used; for 3 and 8
     * the range message is used. Each call adds its validator next to those already attached.
     */
    fun updateLengthValidators() {
        val min = materialEditText?.minCharacters ?: 0
        val max = materialEditText?.maxCharacters ?: 0

        if (min > 0 && max > 0) {
            // if min == max then length will be exact.
            var message = context.getString(R.string.length_validation_message, min, max)
            if (min == max) {
                message = context.getString(R.string.exact_length_validation_message, min)
            }

            // Length validator
            materialEditText?.addValidator(METLengthValidator(min, max, message))
        } else if (min > 0) {
            materialEditText?.addValidator(METMinLengthValidator(min, context.getString(R.string.length_validation_message_min, min)))
        } else if (max > 0) {
            materialEditText?.addValidator(METMaxLengthValidator(max, context.getString(R.string.length_validation_message_max, max)))
        }
    }

    /**
     * Adds to the child's validators and does nothing if no MaterialEditText child has been added
     * yet.
     */
    fun addValidator(validator: METValidator) {
        materialEditText?.addValidator(validator)
    }

    /**
     * Builds the text that accessibility services read from the label, the value or hint, the
     * helper text and the error, each prefixed with a newline. With text "abc", label "Name",
     * helper "Optional" and no error it returns "\nName\nabc\nOptional". With empty text and hint
     * "Email" the label is left out unless it is always shown.
     */
    fun buildDescription(editText: MaterialEditText): String {
        var description = ""

        // If text is not empty (or the floating label is always shown), use the floating label as a separate line
        if (!editText.text.isNullOrEmpty() || editText.isFloatingLabelAlwaysShown) {
            if (!editText.floatingLabelText.isNullOrEmpty()) {
                description += "\n" + editText.floatingLabelText
            }
        }

        // First check if text field is empty
        if (editText.text.isNullOrEmpty() && !editText.hint.isNullOrEmpty()) {
            // If EditText empty use hint
            description += "\n" + editText.hint
        } else {
            // Password text is not read out
            if (!isPasswordInputType(editText.inputType)) {
                description += "\n" + editText.text?.toString()
            }
        }

        // Append helper text if available and no error exists.
        if (!editText.helperText.isNullOrEmpty()) {
            // Helper text and error are never read together; an error takes the helper text's
            // place.
            if (editText.error.isNullOrEmpty()) {
                description += "\n" + editText.helperText
            }
        }

        // Append error text if exists.
        if (!editText.error.isNullOrEmpty()) {
            description += "\n" + editText.error
        }

        return description
    }

    /**
     * The cast throws ClassCastException if the state did not come from onSaveInstanceState below.
     * Each child then restores itself from the shared childStates array, keyed by view id.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.restoreHierarchyState(ss.childStates as SparseArray<Parcelable>)
        }
    }

    /**
     * Restores only the holder's own state; children are restored in onRestoreInstanceState from
     * the array carried in SavedState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Freezes only the holder itself so that children do not write into the window's container;
     * their states go into SavedState in onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        // A fresh array is made for each save, and every child writes into it by id, so children
        // with equal ids would overwrite each other here.
        ss.childStates = SparseArray<Any>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.saveHierarchyState(ss.childStates as SparseArray<Parcelable>)
        }
        return ss
    }

    /**
     * Carries the holder's base state together with the array of child view states.
     */
    class SavedState : View.BaseSavedState {

        var childStates: SparseArray<Any>? = null
        // Required to get instance state of its children

        private constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel) {
            // Reads the array that writeToParcel wrote; the class loader is passed on so that the
            // child state classes can be unparceled.
            childStates = parcel.readSparseArray(classLoader)
        }

        internal constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(destination: Parcel, flags: Int) {
            super.writeToParcel(destination, flags)
            destination.writeSparseArray(childStates)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                    object : Parcelable.ClassLoaderCreator<SavedState> {
                        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader?): SavedState {
                            return SavedState(parcel, classLoader)
                        }

                        // The plain variant passes a null class loader.
                        override fun createFromParcel(parcel: Parcel): SavedState {
                            return createFromParcel(parcel, null)
                        }

                        override fun newArray(size: Int): Array<SavedState?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    // ---------------------------------------------------------------
    // GETTERS AND SETTERS
    // ---------------------------------------------------------------
    fun setMaterialEditTextOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener
    }

    fun setTextTransformer(transformer: TextTransformer) {
        textTransformer = transformer
    }

    /**
     * Returns a non-empty floating label first, then a non-empty hint, and otherwise null,
     * including when there is no child.
     */
    fun getLabelString(): String? {
        if (materialEditText != null) {
            val floatingLabel = materialEditText?.floatingLabelText
            if (floatingLabel?.isNotEmpty() == true) {
                return floatingLabel.toString()
            }
        }

        val hint = materialEditText?.hint
        return if (hint.isNullOrEmpty()) null else hint.toString()
    }

    /**
     * Returns null when there is no child or no text. Otherwise it returns the transformed text,
     * or the raw text if no transformer is set or the transformer returns null; "a b" with a
     * transformer that strips spaces gives "ab".
     */
    fun getEditTextString(): String? {
        val edit = materialEditText ?: return null

        val fieldText = edit.text ?: return null
        val pureString = fieldText.toString()

        val transformed = textTransformer?.transform(pureString) ?: return pureString
        return transformed
    }

    /**
     * With no child the description becomes an empty string.
     */
    fun updateContentDescription() {
        val description = materialEditText?.let { buildDescription(it) } ?: ""
        contentDescription = description
    }

    /**
     * @return true if valid, otherwise false
     */
    fun validate(): Boolean {
        // With no child the field counts as invalid.
        val editText = materialEditText ?: return false

        // The description is refreshed afterwards so that any error text now on the field is
        // included.
        val isValid = editText.validate()
        updateContentDescription()
        return isValid
    }

    /**
     * A null limit leaves that limit unchanged. With updateValidation the length validator is
     * rebuilt from both current limits: min null and max 10 on a field whose min is 2 adds a
     * 2-to-10 range validator.
     */
    fun applyCharacterLimits(min: Int?, max: Int?, updateValidation: Boolean) {
        val editText = materialEditText ?: return
        min?.let { editText.setMinCharacters(it) }
        max?.let { editText.setMaxCharacters(it) }

        if (updateValidation) {
            updateLengthValidators()
        }
    }

    /**
     * Unlike applyCharacterLimits, this adds only a minimum validator and ignores any maximum; it
     * adds none for zero or a negative value.
     */
    fun applyMinCharacters(min: Int, updateValidation: Boolean) {
        val editText = materialEditText ?: return
        editText.setMinCharacters(min)

        if (min > 0 && updateValidation) {
            val message = editText.context.getString(R.string.length_validation_message_min, min)
            editText.addValidator(METMinLengthValidator(min, message))
        }
    }

    /**
     * Works like applyMinCharacters for the upper limit: it adds only a maximum validator, and
     * none for a value of zero or less.
     */
    fun applyMaxCharacters(max: Int, updateValidation: Boolean) {
        val editText = materialEditText ?: return
        editText.setMaxCharacters(max)

        if (max > 0 && updateValidation) {
            val message = editText.context.getString(R.string.length_validation_message_max, max)
            editText.addValidator(METMaxLengthValidator(max, message))
        }
    }

    fun setMinCharacters(min: Int) {
        applyMinCharacters(min, true)
    }

    fun setMaxCharacters(max: Int) {
        applyMaxCharacters(max, true)
    }

    /**
     * The description is rebuilt only when a child exists; the int overloads below resolve the
     * string resource first, even when there is no child.
     */
    fun setFloatingLabelText(text: String) {
        materialEditText?.let {
            it.floatingLabelText = text
            updateContentDescription()
        }
    }

    fun setFloatingLabelText(stringRef: Int) {
        setFloatingLabelText(resources.getString(stringRef))
    }

    fun setHelperText(helperText: String) {
        materialEditText?.let {
            it.setHelperText(helperText)
            updateContentDescription()
        }
    }

    fun setHelperText(stringRef: Int) {
        setHelperText(resources.getString(stringRef))
    }

    fun setHint(hint: String) {
        materialEditText?.let {
            it.hint = hint
            updateContentDescription()
        }
    }

    fun setHint(stringRef: Int) {
        setHint(resources.getString(stringRef))
    }

    fun setText(text: String) {
        materialEditText?.let {
            it.setText(text)
            updateContentDescription()
        }
    }

    fun setText(stringRef: Int) {
        setText(resources.getString(stringRef))
    }

    /**
     * Changing the input type can change whether the value is read out, so the description is
     * rebuilt.
     */
    fun setInputType(inputType: Int) {
        materialEditText?.let {
            it.setInputType(inputType)
            updateContentDescription()
        }
    }

    /**
     * Sets the same text as both floating label and hint, with one description refresh.
     */
    fun setLabelAndHintText(text: String) {
        materialEditText?.let {
            it.floatingLabelText = text
            it.hint = text
            updateContentDescription()
        }
    }

    fun setLabelAndHintText(stringRef: Int) {
        setLabelAndHintText(resources.getString(stringRef))
    }
}
