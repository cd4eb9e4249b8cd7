/*
 * Styles field-group labels for the common CP widget: the base styling runs first, then the label
 * switches to the default widget style and is centred both horizontally and vertically.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.view.Gravity

import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType

@SuppressLint("ViewConstructor")
class CPCommonWidgetView(
    val activity: SDKActivity
) : BaseCPWidgetView(activity) {

    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        // Because super runs first, the style and gravity set here replace any values the base
        // class gave the same label.
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        labelTextView.apply {
            setWidgetStyle(WidgetType.DEFAULT)
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        }
    }
}
