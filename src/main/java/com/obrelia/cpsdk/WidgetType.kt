/*
 * Enumerates the widget kinds, named for enrollment, bank detail, manual deposit, profile update
 * and privacy policy screens; internal visibility keeps the enum inside this module.
 */
package com.obrelia.cpsdk

internal enum class WidgetType {

    CPEnrollmentOptionWidget,

    CPUpdateBankDetailsWidget,

    CPPWMBWidget,

    CPEnrollmentTAndCWidget,

    CPEnrollmentAccountDetailsWidget, CPEnrollmentEditAccountDetailsWidget,
    CPProfileWidget,

    CPManualOnlyWidget, CPBankOnlyWidget, CPManualDepositWidget, CPUpdateEditBankDetailsWidget, CPUpdatePersonalInformationWidget,

    CPUpdateAddressWidget, CPUpdateCardDetailsWidget, CPUpdatePinWidget, CPUpdateSecurityQuestionWidget, CPUpdateOtherDetailsWidget, CPPrivacyPolicyWidget
}
