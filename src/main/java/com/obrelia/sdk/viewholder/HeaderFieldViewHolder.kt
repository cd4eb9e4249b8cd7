/*
 * Shows a read-only header in a form: a label, sub-label and hint from the field configuration,
 * each rendered as HTML. It adds no value to form data, always passes validation and always
 * reports itself empty, so the form can treat it like any other field while it collects no input.
 */
package com.obrelia.sdk.viewholder

import android.view.View
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView

internal class HeaderFieldViewHolder(
    val view: View,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(view, constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration) {

    override fun getStringValue(): String = ""

    /**
     * There is no input to watch, so setup only calls refreshVisibility.
     */
    override fun setupValidationAndListeners() = refreshVisibility()

    override fun validate(): Boolean = true

    /**
     * Writes nothing, so a header never adds a key to the collected form data.
     */
    override fun getFieldData(formData: MutableMap<String, String?>) {}

    override fun isFieldEmpty(): Boolean = true

    /**
     * Ignores incoming data; its text comes only from the configuration at construction.
     */
    override fun setFieldData(formData: Map<String, String?>) {}

    init {
        // Each text view is shown with its text when the configuration has one, otherwise hidden
        fieldConfiguration.label?.takeIf { it.isNotEmpty() }?.let { label ->
            view.findViewById<AppTextView>(R.id.labelTextView).apply {
                setHtmlText(label)
                visibility = View.VISIBLE
            }
        } ?: run { view.findViewById<AppTextView>(R.id.labelTextView).visibility = View.GONE }
        // A null or empty sub-label gives GONE, so the view takes no layout space.
        fieldConfiguration.subLabel?.takeIf { it.isNotEmpty() }?.let { subLabel ->
            view.findViewById<AppTextView>(R.id.subLabelTextView).apply {
                setHtmlText(subLabel)
                visibility = View.VISIBLE
            }
        } ?: run { view.findViewById<AppTextView>(R.id.subLabelTextView).visibility = View.GONE }
        fieldConfiguration.hint?.takeIf { it.isNotEmpty() }?.let { hint ->
            view.findViewById<AppTextView>(R.id.hintTextView).apply {
                setHtmlText(hint)
                visibility = View.VISIBLE
            }
        } ?: run { view.findViewById<AppTextView>(R.id.hintTextView).visibility = View.GONE }
    }
}
