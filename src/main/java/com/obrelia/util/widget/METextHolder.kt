/*
 * Wraps a MaterialEditText child in a LinearLayout that takes the child's accessibility role and
 * wires validators, brand colours and listeners onto the child once addView receives it.
 * Validation settings are read from XML attributes in the constructors, which run before the
 * inflater adds children, so addView can attach required, regex and length validators at that
 * point. Optional masking tracks the typed value in maskedText and validates that value itself.
 * When focus is lost, the field shows the masked form. setText records originalText, which masking
 * uses as the baseline to detect whether the user changed anything. Saved state for the children
 * is kept in a private SparseArray inside SavedState.
 */
package com.obrelia.util.widget

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.obrelia.sdk.R
import com.obrelia.sdk.di.getKoin
import com.obrelia.sdk.setTextSilently
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.utils.isNotNullOrEmpty
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * The holder is clickable, focusable and the node that accessibility reads, while the child is
 * hidden from it, so a screen reader meets one element whose contentDescription is rebuilt by
 * updateContentDescription.
 */
open class METextHolder : LinearLayout {

    /**
     * Stays null until a MaterialEditText child is added, and every method reaches it through safe
     * calls, so calls made before inflation do nothing.
     */
    var materialEditText: MaterialEditText? = null
        protected set

    /**
     * Read only inside addView, so changing it after the child is attached adds no required
     * validator.
     */
    var fieldRequired: Boolean = false
    var maskingEnabled: Boolean = false
    /**
     * Assigned only by readStyledAttributes, so it must be set before a child is added with
     * fieldRequired true, otherwise reading it in addView throws.
     */
    lateinit var errorMessageRequired: String
    lateinit var errorMessageRegex: String
    private var regexPattern: String? = null
    private var textTransformer: TextTransformer? = null
    private var maskTextWatcher: TextWatcher? = null
    private var materialEditTextFocusListener: OnFocusChangeListener? = null
    private var maskFocusListener: OnFocusChangeListener? = null
    /**
     * Set on focus gain to whether the current masked value is valid, and consumed by the first
     * following onTextChanged.
     */
    private var skipNextChange: Boolean = false

    /**
     * The Koin lookup runs on the first read of configurationManager, which in practice is the
     * branding step of addView.
     */
    private val configurationManagerLazy: Lazy<ConfigurationManager> =
        lazy { getKoin().get<ConfigurationManager>(ConfigurationManager::class, null, null) }

    // Value last set through setText.
    private var originalText: String = ""

    // Value entered while masking is enabled.
    private var maskedText: String = ""

    // The mask rule
    private var maskRule: String = ""

    /**
     * A text transformer implementation that is used to transform input text right before it's read,
     * for example to remove certain formatting.
     */
    interface TextTransformer {

        /**
         * Receives input text and returns new transformed text.
         *
         * @param text is an input text string received from the editable field.
         * @return output transformed text string. New instance is recommended, but not required.
         */
        fun transform(text: String): String
    }

    /**
     * This constructor skips readStyledAttributes, so regexPattern stays null, fieldRequired stays
     * false and both lateinit messages stay unassigned.
     */
    constructor(context: Context) : super(context) {
        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readStyledAttributes(context, attrs)

        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readStyledAttributes(context, attrs)

        isClickable = true
        isFocusable = true
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Only a MaterialEditText child is captured. A second one replaces the reference and gets its
     * own listeners and validators.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is MaterialEditText) {
            materialEditText = child
            // A fixed id is safe here because the child's saved state is kept in this holder's own
            // SparseArray and not in the window-wide one (see dispatchSaveInstanceState).
            materialEditText?.id = R.id.materialEditTextId
            // A tap anywhere on the holder moves focus into the child and asks the input method to
            // show the keyboard.
            this.setOnClickListener {
                materialEditText?.isFocusable = true
                materialEditText?.requestFocus()
                val inputMethodManager =
                    materialEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(materialEditText, 0)
            }
            materialEditText?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            updateContentDescription()
            // Keeps the holder's description current after every edit of the child's text.
            materialEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    updateContentDescription()
                }
            })
            // The child's only focus listener is owned here. An outside listener must go through
            // setMaterialEditTextOnFocusChangeListener, because replacing this one on the child
            // would stop mask syncing and description updates. The outside listener runs first,
            // then the mask listener.
            materialEditText?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                materialEditTextFocusListener?.onFocusChange(v, hasFocus)
                maskFocusListener?.onFocusChange(v, hasFocus)
                updateContentDescription()
            }
            if (fieldRequired) {
                materialEditText?.addValidator(METRequiredValidator(errorMessageRequired))
            }
            // A null or empty pattern adds no regex validator.
            regexPattern?.takeIf { it.isNotEmpty() }?.let { pattern ->
                materialEditText?.addValidator(METRegexValidator(pattern, errorMessageRegex))
            }
            updateLengthValidators()
            // With no client branding, return@apply leaves the library's default colours. Colour
            // strings are given a leading '#', and Color.parseColor throws
            // IllegalArgumentException if the result is not a valid colour.
            materialEditText?.apply {
                val mainScreenConfiguration = configurationManager.mainScreenConfiguration
                val clientBranding = mainScreenConfiguration?.branding?.clientBranding ?: return@apply

                // primaryColor takes precedence, and navigationBarBgColor is used only when it is
                // absent. Each one colours both the primary and base lines.
                if (clientBranding.primaryColor != null) {
                    setPrimaryColor(Color.parseColor("#${clientBranding.primaryColor}"))
                    setBaseColor(Color.parseColor("#${clientBranding.primaryColor}"))
                } else if (clientBranding.navigationBarBgColor != null) {
                    setPrimaryColor(Color.parseColor("#${clientBranding.navigationBarBgColor}"))
                    setBaseColor(Color.parseColor("#${clientBranding.navigationBarBgColor}"))
                }

                if (clientBranding.primaryTextColor != null) {
                    setMetTextColor(Color.parseColor("#${clientBranding.primaryTextColor}"))
                }

                if (clientBranding.errorTextColor != null) {
                    setErrorColor(Color.parseColor("#${clientBranding.errorTextColor}"))
                }

                // Without a branded hint colour, both the hint and the floating label fall back to
                // R.color.hint_color.
                if (clientBranding.hintTextColor != null) {
                    setMetHintTextColor(Color.parseColor("#${clientBranding.hintTextColor}"))
                    setFloatingLabelTextColor(Color.parseColor("#${clientBranding.hintTextColor}"))
                } else {
                    setMetHintTextColor(
                        ContextCompat.getColor(
                            this@METextHolder.context,
                            R.color.hint_color
                        )
                    )
                    setFloatingLabelTextColor(
                        ContextCompat.getColor(
                            this@METextHolder.context,
                            R.color.hint_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Skipped in layout preview (edit mode), which leaves the validation fields at their defaults
     * and the lateinit messages unassigned.
     */
    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode) {
            val styledAttributes =
                context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialEditTextHolder, 0, 0)
            regexPattern =
                styledAttributes.getString(R.styleable.MaterialEditTextHolder_met_regex)
            fieldRequired = styledAttributes.getBoolean(
                R.styleable.MaterialEditTextHolder_met_isRequired,
                false
            )
            // A missing or empty attribute falls back to the default required message. The regex
            // message below follows the same rule.
            errorMessageRequired = styledAttributes.getString(
                R.styleable.MaterialEditTextHolder_met_requiredValidationMessage
            ).let {
                if (it.isNullOrEmpty()) {
                    context.getString(R.string.default_required_validation_message)
                } else {
                    it
                }
            }
            errorMessageRegex = styledAttributes.getString(
                R.styleable.MaterialEditTextHolder_met_regexValidationMessage
            ).let {
                if (it.isNullOrEmpty()) {
                    context.getString(R.string.default_regex_validation_message)
                } else {
                    it
                }
            }
            styledAttributes.recycle()
        }
    }

    /**
     * With masking on this returns maskedText, the raw typed value, which the text transformer
     * does not touch.
     */
    val data: String
        get() = if (maskingEnabled) {
            maskedText
        } else {
            editTextSafeString
        }

    /**
     * Applies the transformer when one is set, and yields "" when there is no child.
     */
    val editTextSafeString: String
        get() = materialEditText?.text?.toString()?.let { text ->
            if (textTransformer != null) {
                textTransformer?.transform(text)
            } else {
                text
            }
        }.orEmpty()

    /**
     * Same as editTextSafeString except that it yields null when there is no child or no text.
     */
    val editTextString: String?
        get() = materialEditText?.text?.toString()?.let { text ->
            if (textTransformer != null) {
                textTransformer?.transform(text)
            } else {
                text
            }
        }

    /**
     * Prefers a non-empty floating label, falls back to a non-empty hint, and is null when both
     * are empty.
     */
    val labelString: String?
        get() = materialEditText?.floatingLabelText?.toString()?.takeIf { it.isNotEmpty() }
            ?: materialEditText?.hint?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Builds validators from the child's current limits. For example, min 6 and max 6 gives one
     * METLengthValidator with the exact-length message, min 2 and max 10 gives one with the
     * min-max message, and min 0 and max 10 gives only a METMaxLengthValidator. Validators are
     * appended, and nothing here removes ones added earlier.
     */
    fun updateLengthValidators() {
        val minCharacters: Int = materialEditText?.minCharacters ?: 0
        val maxCharacters: Int = materialEditText?.maxCharacters ?: 0
        if (minCharacters > 0 && maxCharacters > 0) {
            var errorMessageRequiredLengthMinMax = context.getString(
                R.string.default_required_length_message_min_max,
                minCharacters, maxCharacters
            )
            if (minCharacters == maxCharacters) {
                errorMessageRequiredLengthMinMax = context.getString(
                    R.string.default_required_length_message_exact_length,
                    minCharacters
                )
            }
            materialEditText?.addValidator(
                METLengthValidator(
                    minCharacters, maxCharacters,
                    errorMessageRequiredLengthMinMax
                )
            )
        } else {
            if (minCharacters > 0) {
                val errorMessageRequiredLengthMin =
                    context.getString(R.string.default_required_length_message_min, minCharacters)
                materialEditText?.addValidator(METMinLengthValidator(minCharacters, errorMessageRequiredLengthMin))
            }
            if (maxCharacters > 0) {
                val errorMessageRequiredLengthMax =
                    context.getString(R.string.default_required_length_message_max, maxCharacters)
                materialEditText?.addValidator(METMaxLengthValidator(maxCharacters, errorMessageRequiredLengthMax))
            }
        }
    }

    /**
     * Inside apply, setMinCharacters and context refer to the child. The bound is always set, but
     * a validator is added only for a positive min when addValidator is true.
     */
    fun setMinCharactersInternal(min: Int, addValidator: Boolean) {
        materialEditText?.apply {
            setMinCharacters(min)
            if (min > 0 && addValidator) {
                val errorMessage = context.getString(R.string.default_required_length_message_min, min)
                addValidator(METMinLengthValidator(min, errorMessage))
            }
        }
    }

    fun setMaxCharactersInternal(max: Int, addValidator: Boolean) {
        materialEditText?.apply {
            setMaxCharacters(max)
            if (max > 0 && addValidator) {
                val errorMessage = context.getString(R.string.default_required_length_message_max, max)
                addValidator(METMaxLengthValidator(max, errorMessage))
            }
        }
    }

    /**
     * A null bound leaves that limit unchanged. With updateValidators, both current limits go
     * through updateLengthValidators.
     */
    fun setMinMaxCharacters(min: Int?, max: Int?, updateValidators: Boolean) {
        materialEditText?.apply {
            if (min != null) {
                setMinCharacters(min)
            }
            if (max != null) {
                setMaxCharacters(max)
            }
            if (updateValidators) {
                updateLengthValidators()
            }
        }
    }

    fun addValidator(metValidator: METValidator) {
        materialEditText?.addValidator(metValidator)
    }

    /**
     * Apply masking of data, will change behavior of isValid in this widget
     * Consumer of the widget should handle masked data properly.
     *
     * @param aMaskRule input with rule defined
     */
    fun enableMasking(aMaskRule: String) {
        // A second call returns here, so the first mask rule stays in force even if a different
        // rule is passed.
        if (maskingEnabled) {
            return
        }
        maskingEnabled = true
        maskRule = aMaskRule

        // The library's own validate-on-blur is turned off because the shown text may be the
        // masked form. Validation runs against maskedText instead.
        materialEditText?.setValidateOnFocusLost(false)
        // On focus gain the value is checked without showing an error. On focus loss the shown
        // text is brought in line with the mask.
        maskFocusListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                skipNextChange = validateMasked(false)
            } else {
                syncMaskedText()
            }
        }
        // Tracks the raw typed value in maskedText while the field may be displaying the masked
        // form.
        maskTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                // When skipNextChange is set, the first edit after focus starts by clearing both
                // the tracked value and the field.
                if (skipNextChange) {
                    maskedText = ""
                    materialEditText?.setTextSilently(maskTextWatcher, "")
                }
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Keeps only the first inserted character of the skipped change, at index start +
                // before in the given text. For example, typing "5" at index 4 of a 4-character
                // value gives start 4, before 0, count 1, and the field becomes "5" if the text
                // has that index.
                if (consumeSkipNext()) {
                    if (text.length > start + before) {
                        val newText = text[start + before].toString()
                        materialEditText?.setTextSilently(maskTextWatcher, newText)
                        maskedText = newText
                    }
                } else {
                    maskedText = text.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        materialEditText?.addTextChangedListener(maskTextWatcher)
    }

    /**
     * Runs on focus loss. It changes nothing if the value still equals originalText.
     */
    private fun syncMaskedText() {
        if (editTextSafeString.contentEquals(originalText)) {
            return
        }

        // A cleared field that fails validation is put back to originalText. For example, emptying
        // a prefilled required field and leaving it restores the prefilled value.
        if (editTextSafeString.isEmpty() && !isValid()) {
            maskedText = originalText

            materialEditText?.setTextSilently(maskTextWatcher, maskedText)
            return
        }

        // An invalid value is left as typed. isValid here goes through validateMasked and so shows
        // the error.
        if (!isValid()) {
            return
        }

        // A valid value is replaced by the masked form only if applyMask returns text and the
        // child no longer has focus. Otherwise the raw typed value is shown again.
        val text = applyMask(maskRule, editTextSafeString)
        if (text.isNotNullOrEmpty() && (materialEditText?.hasFocus() != true
                    )
        ) {
            // masked as per rule
            materialEditText?.setTextSilently(maskTextWatcher, text)
            return
        }

        // return back to whatever the user typed
        materialEditText?.setTextSilently(maskTextWatcher, maskedText)
    }

    /**
     * Clears the field when it shows text but the tracked value still equals the value last given
     * to setText. setText("") also resets both originalText and maskedText to "".
     */
    fun clearIfMaskedUnchanged() {
        if (isMaskedAndUnchanged() && maskingEnabled) {
            setText("")
        }
    }

    private fun isMaskedAndUnchanged(): Boolean {
        return if (editTextSafeString.isNotNullOrEmpty() &&
            maskedText.contentEquals(originalText) &&
            maskingEnabled
        ) {
            true
        } else {
            false
        }
    }


    /**
     * The unmasked path uses the library's validate, which shows the first error itself, and then
     * refreshes the description so the error is read out.
     */
    fun isValid(): Boolean {
        if (maskingEnabled) {
            return validateMasked()
        }
        val localEditText = materialEditText ?: return false
        val valid = localEditText.validate()
        updateContentDescription()
        return valid
    }

    /**
     * With showError false, a failing check leaves any error already shown in place, and only a
     * passing check changes it (by clearing it).
     */
    private fun validateMasked(showError: Boolean = true): Boolean {
        val localEditText = materialEditText ?: return true
        // A field with no validators is always valid.
        if (localEditText.validators.isNullOrEmpty()) {
            return true
        }
        // A non-empty value identical to the last setText value counts as valid without running
        // validators, so an unchanged prefilled value passes.
        if (!TextUtils.isEmpty(originalText) && !TextUtils.isEmpty(maskedText) &&
            originalText.contentEquals(maskedText)
        ) {
            return true
        }

        val isEmpty = maskedText.isEmpty()

        var validated = true
        // Validators run in the order they were added and stop at the first failure. Its message
        // is the one shown, and isEmpty tells each validator whether the value is blank.
        for (validator in localEditText.validators!!) {
            validated = validated && validator.isValid(maskedText, isEmpty)
            if (validated) {
                continue
            }
            if (showError) {
                localEditText.error = validator.errorMessage
            }
            break
        }

        if (validated) {
            localEditText.error = null
        }

        // required for character counter
        localEditText.postInvalidate()

        updateContentDescription()

        return validated
    }

    fun setFloatingLabelText(@StringRes resId: Int) {
        setFloatingLabelText(this.resources.getString(resId))
    }

    fun setFloatingLabelText(charSequence: String?) {
        // Inside apply, the call resolves to the child's own setFloatingLabelText and not to this
        // overload, so it does not recurse.
        materialEditText?.apply {
            setFloatingLabelText(charSequence)
            updateContentDescription()
        }
    }

    fun setHelperText(@StringRes resId: Int) {
        setHelperText(this.resources.getString(resId))
    }

    fun setHelperText(charSequence: String?) {
        materialEditText?.apply {
            setHelperText(charSequence)
            updateContentDescription()
        }
    }

    fun setHint(@StringRes resId: Int) {
        setHint(this.resources.getString(resId))
    }

    fun setHint(charSequence: String?) {
        materialEditText?.apply {
            hint = charSequence
            updateContentDescription()
        }
    }

    fun setInputType(type: Int) {
        materialEditText?.apply {
            inputType = type
            updateContentDescription()
        }
    }

    fun setLabelAndHintText(@StringRes resId: Int) {
        setLabelAndHintText(this.resources.getString(resId))
    }

    /**
     * Uses one string for both the floating label and the hint.
     */
    fun setLabelAndHintText(charSequence: String?) {
        materialEditText?.apply {
            setFloatingLabelText(charSequence)
            hint = charSequence
            updateContentDescription()
        }
    }

    /**
     * Only stored here. The composite listener from addView calls it, so it works whether it is
     * set before or after the child is attached.
     */
    fun setMaterialEditTextOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        materialEditTextFocusListener = onFocusChangeListener
    }

    fun setMaxCharacters(max: Int) {
        setMaxCharactersInternal(max, true)
    }

    fun setMinCharacters(min: Int) {
        setMinCharactersInternal(min, true)
    }

    fun setText(@StringRes resId: Int) {
        setText(this.resources.getString(resId))
    }

    /**
     * originalText and maskedText are set even without a child, and are assigned after the child's
     * text changes, so they override whatever the mask watcher recorded during that change.
     */
    fun setText(charSequence: String?) {
        materialEditText?.apply {
            setText(charSequence)
            updateContentDescription()
        }
        originalText = charSequence.orEmpty()
        maskedText = originalText
    }

    /**
     * Sets the text transformer that should be used internally in [editTextSafeString]
     * and in [editTextString].
     *
     * @param textTransformer is the new text transformer implementation to be used.
     */
    fun setTextTransformer(textTransformer: TextTransformer) {
        this.textTransformer = textTransformer
    }

    /**
     * Yields an empty description when there is no child.
     */
    fun updateContentDescription() {
        val description: String = materialEditText?.let(this::buildAccessibilityDescription).orEmpty()
        contentDescription = description
    }

    /**
     * The parts are added in this order: the base input phrase, the label, the text or hint, then
     * helper, error and character count, each new part after a newline. For example, an empty
     * field with hint "Email" and no always-shown label gives the base phrase plus "\nEmail".
     */
    private fun buildAccessibilityDescription(materialEditText: MaterialEditText): String {
        var description = materialEditText.context.getString(R.string.content_des_input)
        // The label is read out only when there is text or the floating label is always shown.
        if (!materialEditText.text.isNullOrEmpty() || materialEditText.isFloatingLabelAlwaysShown) {
            if (!materialEditText.floatingLabelText.isNullOrEmpty()) {
                description += materialEditText.floatingLabelText
            }
        }
        // The hint is read only when the text is empty and a hint exists. When both are empty, the
        // first branch runs and appends the empty text.
        if (!materialEditText.text.isNullOrEmpty() || materialEditText.hint.isNullOrEmpty()) {
            // Text typed into a password field is never added to the description.
            if (!isPasswordInputType(materialEditText.inputType)) {
                description += "\n" + materialEditText.text?.toString()
            }
        } else {
            description += "\n" + materialEditText.hint.toString()
        }
        // Helper text is left out while an error is shown, so only the error is announced.
        if (!materialEditText.helperText.isNullOrEmpty() && materialEditText.error.isNullOrEmpty()) {
            description += "\n" + materialEditText.helperText
        }
        if (!materialEditText.error.isNullOrEmpty()) {
            description += "\n" + materialEditText.error
        }
        // This uses the field and not the parameter. Both are the same child when called from
        // updateContentDescription.
        this.materialEditText?.let { description += "\n" + buildCharacterCountMessage(it) }
        return description
    }

    private fun buildCharacterCountMessage(materialEditText: MaterialEditText): String {
        // The message is empty when neither limit is positive, but the newline before it is still
        // appended by the caller.
        return if (materialEditText.minCharacters <= 0 && materialEditText.maxCharacters <= 0) {
            ""
        } else if (materialEditText.minCharacters <= 0) {
            "Entered " + materialEditText.text?.length + " characters." +
                    "Maximum" + materialEditText.maxCharacters
        } else if (materialEditText.maxCharacters <= 0) {
            "Entered " + materialEditText.text?.length + " characters." +
                    "Minimum" + materialEditText.minCharacters
        } else {
            "Entered " + materialEditText.text?.length + " characters." +
                    "Minimum" + materialEditText.minCharacters + " and Maximum " +
                    materialEditText.maxCharacters
        }
    }

    /**
     * Only the holder itself is restored from the window's container. Children are restored from
     * the holder's private array in onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
            dispatchThawSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the SavedState produced by onSaveInstanceState and throws for any other
        // state object.
        val freezeState = state as SavedState
        super.onRestoreInstanceState(freezeState.superState)

        for (i in 0 until this.childCount) {
            this.getChildAt(i).restoreHierarchyState(freezeState.sparseState as SparseArray<Parcelable>)
        }
    }

    /**
     * Only the holder itself is frozen, so children with the fixed id of different holders do not
     * overwrite one another in the shared container.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
            dispatchFreezeSelfOnly(container)
    }

    /**
     * Each child writes its state under its own id into a fresh SparseArray held by SavedState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState()!!)
        savedState.sparseState = SparseArray()
        for (i in 0 until this.childCount) {
            this.getChildAt(i).saveHierarchyState(savedState.sparseState as SparseArray<Parcelable>)
        }
        return savedState
    }

    /**
     * Reads and clears the flag, so only one text change is affected per focus gain.
     */
    private fun consumeSkipNext(): Boolean {
        return if (skipNextChange) {
            skipNextChange = false
            true
        } else {
            false
        }
    }

    val configurationManager: ConfigurationManager
        get() = configurationManagerLazy.value

    /**
     * Carries the children's frozen state alongside the LinearLayout's own state through a Parcel.
     */
    class SavedState : BaseSavedState {
        var sparseState: SparseArray<Any>? = null

        constructor(superState: Parcelable) : super(superState)
        /**
         * Reads fields in the same order writeToParcel writes them: the super state first, then
         * the sparse array, using the given loader to resolve the children's state classes.
         */
        private constructor(source: Parcel, loader: ClassLoader?) : super(source) {
            sparseState = source.readSparseArray(loader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(sparseState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState = createFromParcel(source, null)
                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)

                    override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                        return SavedState(source, loader)
                    }
                }
        }
    }
}

/**
 * Keeps only the class and variation bits, so flags such as no-suggestions are ignored. For
 * example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS matches.
 * The visible-password variation is not among the three compared values, so it returns false for
 * that.
 */
internal fun isPasswordInputType(inputType: Int): Boolean {
    val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
    return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
}
