/*
 * Maps a widget type name to the view that renders it inside an SDKActivity. getWidget compares
 * the string against WidgetType names from top to bottom and builds a new view on every call. The
 * first matching branch wins. Six update types share one enrollment view, and any name not listed
 * falls back to the common widget view.
 */
package com.obrelia.cpsdk.singleton

import android.view.View

import com.obrelia.cpsdk.WidgetType
import com.obrelia.cpsdk.widget.CPBankOnlyWidgetView
import com.obrelia.cpsdk.widget.CPCommonWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentAccountDetailsWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentEditAccountDetailsWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentOptionWidgetView
import com.obrelia.cpsdk.widget.CPEnrollmentTAndCWidgetView
import com.obrelia.cpsdk.widget.CPManualDepositWidgetView
import com.obrelia.cpsdk.widget.CPManualOnlyWidgetView
import com.obrelia.cpsdk.widget.CPPWMBWidgetView
import com.obrelia.cpsdk.widget.CPPrivacyPolicyWidgetView
import com.obrelia.cpsdk.widget.CPUpdateBankDetailsWidgetView
import com.obrelia.cpsdk.widget.CPUpdateEditBankDetailsWidget
import com.obrelia.cpsdk.widget.CPUpdateEnrollmentWidgetView
import com.obrelia.sdk.singleton.WidgetProvider
import com.obrelia.sdk.ui.BaseWidgetView
import com.obrelia.sdk.ui.SDKActivity

class CPWidgetProvider : WidgetProvider {
    /**
     * type is compared with each name by exact, case-sensitive string equality. For example,
     * "CPBankOnlyWidget" gives CPBankOnlyWidgetView, while "cpbankonlywidget" matches nothing and
     * reaches the else branch.
     */
    override fun getWidget(type: String, sdkActivity: SDKActivity): View {

        // Every branch builds a BaseWidgetView, so no branch needs a cast, and the result is
        // returned as a plain View.
        val baseWidgetView: BaseWidgetView
        baseWidgetView = when {
            // Each branch passes only sdkActivity to the view it builds, so the view gets its
            // context from the activity and not from the type string.
            type == WidgetType.CPEnrollmentOptionWidget.name -> {
                CPEnrollmentOptionWidgetView(sdkActivity)
            }
            type == WidgetType.CPManualOnlyWidget.name -> {
                CPManualOnlyWidgetView(sdkActivity)
            }
            type == WidgetType.CPBankOnlyWidget.name -> {
                CPBankOnlyWidgetView(sdkActivity)
            }
            type == WidgetType.CPPWMBWidget.name -> {
                CPPWMBWidgetView(sdkActivity)
            }
            type == WidgetType.CPEnrollmentTAndCWidget.name -> {
                CPEnrollmentTAndCWidgetView(sdkActivity)
            }
            type == WidgetType.CPEnrollmentAccountDetailsWidget.name -> {
                CPEnrollmentAccountDetailsWidgetView(sdkActivity)
            }
            type == WidgetType.CPEnrollmentEditAccountDetailsWidget.name -> {
                CPEnrollmentEditAccountDetailsWidgetView(sdkActivity)
            }
            type == WidgetType.CPUpdateBankDetailsWidget.name -> {
                CPUpdateBankDetailsWidgetView(sdkActivity)
            }
            type == WidgetType.CPUpdateEditBankDetailsWidget.name -> {
                CPUpdateEditBankDetailsWidget(sdkActivity)
            }
            type == WidgetType.CPManualDepositWidget.name -> {
                CPManualDepositWidgetView(sdkActivity)
            }

            type == WidgetType.CPManualDepositWidget.name -> {
                CPManualDepositWidgetView(sdkActivity)
            }

            (type == WidgetType.CPUpdatePersonalInformationWidget.name || type == WidgetType.CPUpdateAddressWidget.name || type == WidgetType.CPUpdateCardDetailsWidget.name
                    || type == WidgetType.CPUpdatePinWidget.name || type == WidgetType.CPUpdateSecurityQuestionWidget.name || type == WidgetType.CPUpdateOtherDetailsWidget.name) -> {
                // The updates for personal information, address, card details, PIN, security
                // question and other details all share this view. It receives only sdkActivity,
                // not type, so nothing in this method tells these six cases apart.
                CPUpdateEnrollmentWidgetView(sdkActivity)
            }

            // The privacy policy view is checked after the update group. Because each condition
            // tests a distinct name, moving it higher would not change which view is chosen.
            type == WidgetType.CPPrivacyPolicyWidget.name -> {
                CPPrivacyPolicyWidgetView(sdkActivity)
            }


            else -> {
                // Any unlisted or unknown name ends up here and gets the common view, and no error
                // is raised. A WidgetType added without a branch therefore shows this view without
                // any warning.
                CPCommonWidgetView(sdkActivity)
            }
        }
        return baseWidgetView
    }
}
