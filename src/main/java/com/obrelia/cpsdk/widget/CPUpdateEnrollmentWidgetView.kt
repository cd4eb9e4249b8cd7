package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import com.obrelia.sdk.clearAndAdd
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType
import com.obrelia.util.utils.isNotNullOrEmpty

@SuppressLint("ViewConstructor")
class CPUpdateEnrollmentWidgetView(
        val activity: SDKActivity
) : BaseCPWidgetView(activity) {

    // Apply title style to the group label
    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.setWidgetStyle(WidgetType.TITLE)
    }

    override val activeWidgetList: Map<String, WidgetConfiguration?>
        get() = mapOf(widgetConfiguration.type to configurationManager.mainScreenConfiguration?.widgets?.get(widgetConfiguration.type))

    /**
     * Reduces the API values to changed entries and marks cleared ones with a sentinel.
     */
    override fun mapAPIDataWithFormData() {
        val deletedFields = mutableMapOf<String, String?>()
        val updatedApi = mutableMapOf<String, String?>()
        val apiValues = ApiValues.apiValues
        for ((key, value) in apiValues) {
            // Put integer max value to clear an API value
            when {
                // Fires only when the API value is an empty string that differs from non-null form
                // data, e.g. form "123" and API "" gives "2147483647".
                formData[key] != null && formData[key] != value && value != null && value.isEmpty() -> deletedFields[key] = "2147483647"
            }
            // Keep only values that differ from the form data
            if ((formData[key] as String?)?.equals(value) != true) {
                // Entries equal to the form value are dropped, so unchanged fields are not sent
                // again.
                updatedApi[key] = value
            }
        }
        // Remove Deleted Api values, and add new API values
        ApiValues.apiValues.clearAndAdd(updatedApi)
        // Add deleted Fields
        ApiValues.apiValues.putAll(deletedFields)
    }

    /**
     * Returns without proceeding when nothing changed.
     */
    override fun next() {
        // Skip when there are no API values
        if (ApiValues.apiValues.isNullOrEmpty()) return
        // Avoid updating country code
        if (ApiValues.apiValues["country"].isNotNullOrEmpty()) {
            // A non-empty country is blanked before submitting, so it is not sent as a change.
            ApiValues.apiValues["country"] = ""
        }
        super.next()
    }
}
