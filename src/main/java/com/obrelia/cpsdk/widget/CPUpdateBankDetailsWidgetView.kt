/*
 * Prepares a bank details widget's configuration before the base widget initializes from it. It
 * reads the bankDetailsGroup group and, when both confirm fields are present, blanks the masked
 * account and routing number entries in formData. It then appends a display-only opt-in group
 * whose text comes from optInText, which subclasses can override.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import com.obrelia.cpsdk.utils.getFieldGroupByName
import com.obrelia.cpsdk.utils.hasFieldWithID
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.util.utils.isNotNullOrEmpty

@SuppressLint("ViewConstructor")
open class CPUpdateBankDetailsWidgetView(
        val activity: SDKActivity
) : BaseCPWidgetView(activity) {

    /**
     * Localized opt-in text shown with the bank details.
     */
    open val optInText: String?
        get() = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings[
                "CPUpdateBankDetailsWidget.optInText"]

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {

        // Row count of the last bank details group, or -1 when there is none
        var fieldSequence = -1
        // Only the last matching group's row count survives. For example, 3 rows give 3, a null
        // field list gives -1 and an empty one gives 0, and only a positive count adds the opt-in
        // group below.
        widgetConfiguration.fieldGroups?.asSequence()?.filter {
            (it.id.isNotNullOrEmpty() && it.id == "bankDetailsGroup").or(false)
        }?.forEach { fieldSequence = it.fields?.size ?: -1 }

        val bankGroupSequence = getFieldGroupByName(widgetConfiguration, "bankDetailsGroup")
        // Clear masked account and routing numbers when both confirm fields exist
        if(hasFieldWithID(bankGroupSequence, "confirmAccountNumber")
                && hasFieldWithID(bankGroupSequence, "confirmRoutingNumber")) {
            // Only masked fields are cleared; an unmasked accountNumber or routingNumber keeps its
            // form value.
            bankGroupSequence?.forEach { group ->
                group.fields?.forEach { listOfFields ->
                    listOfFields.forEach {
                        // Update data should be hidden
                        if (it.id == "accountNumber" && it.isMasked == true) {
                            formData["accountNumber"] = ""
                        }
                        if (it.id == "routingNumber" && it.isMasked == true) {
                            formData["routingNumber"] = ""
                        }
                    }
                }
            }
        }
        // Add field to display Opt-In text
        if (fieldSequence > 0) {
            // optInText throws if the main screen configuration or its localized resources are
            // null, or if the resource list is empty. It yields null when the strings map lacks
            // the key.
            val warningField = FieldConfiguration(
                    "tc_warning",
                    ValueType.Generic,
                    FieldType.DisplayOnlyOptIn,
                    InputType.String,
                    optInText,
                    "",
                    "",
                    "",
                    "",
                    1.0f,
                    true,
                    false,
                    false,
                    "",
                    false,
                    null,
                    null,
                    null,
                    null,
                    null
            )
            val fieldGroup = FieldGroup(
                    "tc_warning_group",
                    null,
                    listOf(listOf(warningField))
            )
            // fieldSequence above zero means fieldGroups was non-null, so the !! holds. The
            // contains check keeps a repeated call on the same configuration from appending a
            // second equal group.
            if (!widgetConfiguration.fieldGroups?.contains(fieldGroup)!!) {
                widgetConfiguration.fieldGroups?.add(fieldGroup)
            }
        }
        // Runs last so the base class receives the configuration with the added group and the
        // cleared form entries.
        super.initializeFromConfiguration(widgetConfiguration)
    }
}
