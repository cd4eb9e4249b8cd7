/*
 * Edit variant of the account-details enrollment step, following the same flow. The base class
 * sets up the fields and the privacy-policy link is wired. When the user moves on, the state field
 * is resolved and written to ApiValues before navigating to the terms-and-conditions widget. It
 * also obtains a CPConfigurationInternal through the inject delegate.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.obrelia.cpsdk.CPConfigurationInternal
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.WidgetType
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.di.inject
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder

@SuppressLint("ViewConstructor")
class CPEnrollmentEditAccountDetailsWidgetView(
    val activity: SDKActivity
) : BaseWidgetView(activity) {

    private val cpConfigurationInternal by inject<CPConfigurationInternal>()

    override fun cancel() = activity.onBackPressed()

    override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)
        findViewById<AppButton>(R.id.privacyPolicyButton)?.setupPrivacyPolicy(activity, widgetConfiguration)
    }

    override fun next() {
        // Runs before navigation, so an unmatched dropdown label stops the move to the next
        // widget.
        updateFieldForState()
        findNavController().navigate(
            R.id.singleWidgetFragment,
            bundleOf("WIDGET_ID" to WidgetType.CPEnrollmentTAndCWidget.name)
        )
    }

    private fun updateFieldForState() {
        // Filters field holders by the "state" id. Each match is resolved and may be written to
        // ApiValues.
        fieldViewHolders
            .filter { it.getId() == STATE_ID }
            .forEach {
                var value = it.getStringValue()
                // Dropdown holders report their displayed text, which is converted to the option
                // id. A null result throws NullPointerException.
                if (it.getInputType() == InputType.Dropdown){
                    value = (it as DisplayAndEditFieldViewHolder).displayValueToId(value)
                        ?: throw NullPointerException()
                }
                // A null result leaves ApiValues unchanged. A pair writes its second element under
                // its first as the key.
                val setState = it.checkState(value)

                if (setState != null) ApiValues.apiValues[setState.first] = setState.second
            }
    }

    companion object {
        private const val STATE_ID = "state"
    }
}
