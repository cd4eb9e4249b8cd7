/*
 * Shows a read-only label and value for a form field, using labelTextView and valueTextView inside
 * the given view. The value view's text is both what setFieldData renders and what getFieldData
 * and getStringValue report back. Each setFieldData call also rebuilds the accessibility content
 * description from a read-only prefix, the label and the value. Validation always passes, and
 * listener setup only refreshes visibility.
 */
package com.obrelia.sdk.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.util.spaceOutCharacters
import com.obrelia.util.utils.FDLogger

internal class DisplayOnlyFieldViewHolder(
    val view: View,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(
    view, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration
) {

    /**
     * Prefix made of the read-only string, the label and a space; setContentDes appends the
     * current value to it.
     */
    private val contentDes : String

    init {
        // Assigned before the setFieldData calls below, because each of them reads it through
        // setContentDes.
        contentDes = view.context.getString(R.string.content_des_read_only) + fieldConfiguration.label + " "
        setFieldData(mapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)
        view.tag = fieldConfiguration.id.orEmpty()

        // A null or empty label hides the label view. In both branches the description is then
        // recomputed from formData alone.
        fieldConfiguration.label?.takeIf { it.isNotEmpty() }?.let {
            val labelTextView: AppTextView = view.findViewById(R.id.labelTextView)
            labelTextView.setHtmlText(it)
            labelTextView.movementMethod = LinkMovementMethod.getInstance()
            labelTextView.visibility = View.VISIBLE

            setContentDes(formData)
        } ?: run {
            val labelTextView: AppTextView = view.findViewById(R.id.labelTextView)
            labelTextView.visibility = View.GONE

            setContentDes(formData)
        }
    }

    private fun setContentDes(formData : Map<String, String?>) {
        val debitCard = formData[fieldConfiguration.id] ?: ""
        // The value is spaced out only when it is non-empty and either the field is numeric or the
        // value is all digits: "1234" qualifies for any input type, while "12a4" qualifies only
        // for a Number field.
        val updatedDebitCard = debitCard.takeIf { it.isNotEmpty() && (getInputType() == InputType.Number || "\\d+".toRegex().matches(it)) }
        // Otherwise the raw value, possibly empty, is appended as it is.
        val finalContentDes = updatedDebitCard?.let { contentDes + updatedDebitCard.spaceOutCharacters() } ?: contentDes + "$debitCard"
        view.contentDescription = finalContentDes
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        val key = fieldConfiguration.id.takeIf { shouldUseValue() }

        if (key != null) {
            val valueTextView: AppTextView = view.findViewById(R.id.valueTextView)
            // Reports the value view's current text, not the string originally passed in formData.
            formData[key] = valueTextView.text.toString()
            FDLogger.logInfo("TEMP_DEBUG", "${getId()} ${formData[getId()]}")
        }
    }

    override fun getStringValue(): String {
        val valueTextView: AppTextView = view.findViewById(R.id.valueTextView)
        return valueTextView.text.toString()
    }

    override fun validate(): Boolean {
        return true
    }

    override fun isFieldEmpty(): Boolean {
        val valueTextView: AppTextView = view.findViewById(R.id.valueTextView)
        return valueTextView.text.toString().isEmpty()
    }

    override fun setFieldData(formData: Map<String, String?>) {
        // Without an id, neither the value view nor the description is touched.
        val key = fieldConfiguration.id ?: return

        val valueTextView: AppTextView = view.findViewById(R.id.valueTextView)
        // A missing key passes null to setHtmlText.
        valueTextView.setHtmlText(formData[key])

        setContentDes(formData)
    }

    override fun setupValidationAndListeners() {
        refreshVisibility()
    }
}
