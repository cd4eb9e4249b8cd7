/*
 * Binds one configured text input of a form to an METextHolder. Construction sets the text from
 * the default and then from the supplied form data, and enables a mask rule when one is
 * configured. Setup adds validators, masking or password display, and a text listener that calls
 * notifyOtherFormFieldViewHolders on every change. Values go into the form map under the field id
 * only when shouldUseValue allows it.
 */
package com.obrelia.sdk.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.obrelia.sdk.cardNumberMasker
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import com.obrelia.util.widget.METextHolder

internal class ValidatedEditTextFieldViewHolder(
    val materialEditTextHolder: METextHolder,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(materialEditTextHolder, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration) {

    /**
     * True only when the flag is set and the mask rule is non-empty; a masked field without a rule
     * gets the transformation set in setupValidationAndListeners instead.
     */
    private fun isMaskingEnabled(): Boolean =
        fieldConfiguration.isMasked == true && fieldConfiguration.maskRule.isNotNullOrEmpty()

    override fun getStringValue(): String = materialEditTextHolder.data

    override fun setupValidationAndListeners() {
        materialEditTextHolder.context.run {
            materialEditTextHolder.setupValidators(getValidationData(this))
            // A masked field without a mask rule falls back to the card number masker.
            if (fieldConfiguration.isMasked == true) {
                if (fieldConfiguration.maskRule.isNullOrEmpty()) {
                    materialEditTextHolder.materialEditText?.transformationMethod = cardNumberMasker
                }
            }
            // This runs after the masking check, so a field marked both masked and password ends
            // up with the password transformation, which replaces the earlier one.
            if (fieldConfiguration.isPassword == true) {
                materialEditTextHolder.materialEditText?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            materialEditTextHolder.materialEditText?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) = notifyOtherFormFieldViewHolders()

                    override fun beforeTextChanged(charSequence: CharSequence?, startIndex: Int, countChanged: Int, afterIndex: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, startIndex: Int, countBefore: Int, countChanged: Int) {}
                }
            )
            refreshVisibility()
        }
    }

    /**
     * A GONE field always passes, so a hidden field never blocks the form.
     */
    override fun validate(): Boolean =
        if (materialEditTextHolder.visibility == View.GONE) true
        else {
            materialEditTextHolder.isValid()
        }


    override fun getFieldData(formData: MutableMap<String, String?>) {
        // Nothing is written when the id is null or shouldUseValue is false, so the key stays
        // absent rather than being set to null.
        fieldConfiguration.id
            ?.takeIf { shouldUseValue() }
            ?.apply {
                formData[this] = materialEditTextHolder.data
                FDLogger.logInfo("TEMP_DEBUG", this)
            }
    }

    /**
     * Only a field with masking enabled calls clearIfMaskedUnchanged; any other field does nothing
     * here.
     */
    override fun invalidateDependent() {
        if (isMaskingEnabled())
            materialEditTextHolder.clearIfMaskedUnchanged()
    }

    override fun setFieldData(formData: Map<String, String?>) {
        fieldConfiguration.id?.let {
            formData[it]?.apply {
                // Empty strings are skipped, so an empty entry in the form data does not clear
                // text set earlier.
                if (isNotEmpty())
                    materialEditTextHolder.setText(this)
            }
        }
    }

    override fun isFieldEmpty(): Boolean = materialEditTextHolder.editTextString.isNullOrEmpty()

    init {
        if (isMaskingEnabled())
            fieldConfiguration.maskRule?.let { maskRule -> materialEditTextHolder.enableMasking(maskRule) }
        // The default is applied first, then replaced by any non-empty value in formData: default
        // "A" with value "B" ends as "B", and with "" it stays "A". A null id uses the key "".
        setFieldData(mutableMapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)
        materialEditTextHolder.materialEditText?.tag = fieldConfiguration.id.orEmpty()
        materialEditTextHolder.populateWithFormField(fieldConfiguration)
    }
}
