/*
 * Collects account details for enrollment, with field setup coming from the base
 * initializeFromConfiguration plus privacy-policy wiring. When the user moves on, it resolves the
 * state field, records it in the shared ApiValues map and then navigates to the
 * terms-and-conditions widget.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder

@SuppressLint("ViewConstructor")
class CPEnrollmentAccountDetailsWidgetView(
    val activity: SDKActivity
) : BaseWidgetView(activity) {

    override fun cancel() = activity.onBackPressed()

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(activity, widgetConfiguration)
    }

    override fun next() {
        // The state is stored before navigating, so a failed dropdown lookup throws before any
        // navigation happens.
        updateFieldForState()
        findNavController().navigate(
            R.id.singleWidgetFragment,
            bundleOf("WIDGET_ID" to WidgetType.CPEnrollmentTAndCWidget.name)
        )
    }

    private fun updateFieldForState() {
        // Only field holders whose id is "state" are handled. If there are none, nothing is
        // written.
        fieldViewHolders
            .filter { it.getId() == STATE_ID }
            .forEach {
                var value = it.getStringValue()
                // A dropdown returns the label it shows, so that label is mapped back to its
                // option id. A label with no matching id throws.
                if (it.getInputType() == InputType.Dropdown){
                    value = (it as DisplayAndEditFieldViewHolder).displayValueToId(value)
                        ?: throw NullPointerException()
                }
                // checkState returns either a key/value pair or null. Only a pair is stored, under
                // its first element with the second as the value.
                val setState = it.checkState(value)

                if (setState != null) ApiValues.apiValues[setState.first] = setState.second
            }
    }

    companion object {
        private const val STATE_ID = "state"
    }
}
