/*
 * Binds a form field to a checkable CompoundButton and stores its value as the string "true" or
 * "false". Construction applies the configured default first, then the incoming form data, so a
 * stored value overrides the default. Checked-state changes reach the other field holders only
 * after setupValidationAndListeners has installed the listener.
 */
package com.obrelia.sdk.viewholder

import android.widget.CompoundButton
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.util.utils.FDLogger

internal class CompoundButtonFieldViewHolder(
    private val view: CompoundButton,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(
    view,
    constantsConfiguration, otherFormFieldViewHolders, fieldConfiguration
) {
    init {
        setFieldData(mapOf(fieldConfiguration.id.orEmpty() to fieldConfiguration.defaultValue))
        setFieldData(formData)
        view.tag = fieldConfiguration.id.orEmpty()
        view.setHtmlText(fieldConfiguration.label)
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        // The id becomes null when shouldUseValue() is false, so nothing is written to formData.
        val key = fieldConfiguration.id.takeIf { shouldUseValue() }

        if (key != null) {
            formData[key] = getStringValue()
            FDLogger.logInfo("TEMP_DEBUG", "${getId()} ${formData[getId()]}")
        }
    }

    override fun getStringValue(): String {
        return view.isChecked.toString()
    }

    override fun validate(): Boolean {
        return true
    }

    override fun isFieldEmpty(): Boolean {
        // An unchecked button counts as empty.
        return !view.isChecked
    }

    override fun setFieldData(formData: Map<String, String?>) {
        val key = fieldConfiguration.id

        if (key != null) {
            val value = formData[key]

            if (value != null) {
                // toBoolean is true only for "true", ignoring case, so any other non-null value
                // unchecks the button; a missing key or a null value leaves the state as it was.
                val booleanValue = value.toBoolean()
                view.isChecked = booleanValue
            }
        }
    }

    override fun setupValidationAndListeners() {
        view.setOnCheckedChangeListener { _, _ ->
            notifyOtherFormFieldViewHolders()
        }

        refreshVisibility()
    }
}
