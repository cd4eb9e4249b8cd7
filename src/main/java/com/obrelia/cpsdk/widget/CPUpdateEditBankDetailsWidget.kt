/*
 * Edit variant of the bank details widget: it keeps the parent's setup but reads its opt-in text
 * from its own string key, styles group labels as titles and limits active widgets to its own
 * type.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType

@SuppressLint("ViewConstructor")
class CPUpdateEditBankDetailsWidget(private val sdkActivity: SDKActivity) : CPUpdateBankDetailsWidgetView(sdkActivity) {

    // Apply title style to the group label
    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        // Runs after super so the title style replaces any style super applied.
        labelTextView.setWidgetStyle(WidgetType.TITLE)
    }

    /**
     * Single entry keyed by this widget's type, mapped to null when the main screen lacks that
     * widget.
     */
    override val activeWidgetList: Map<String, WidgetConfiguration?>
        get() = mapOf(
                widgetConfiguration.type to
                        configurationManager.mainScreenConfiguration?.widgets?.get(widgetConfiguration.type)
        )

    override val optInText: String?
        get() = configurationManager.mainScreenConfiguration!!.localizedResources!![0].strings[
                "CPUpdateEditBankDetailsWidget.optInText"]
}
