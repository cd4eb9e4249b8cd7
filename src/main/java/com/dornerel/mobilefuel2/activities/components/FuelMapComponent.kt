/*
 * Dagger subcomponent for the map screen and the account menus reached from it.
 * ApplicationComponent.createMapComponent creates it from an ActivityModule and a
 * FuelRegisterModule instance. Each method then fills the @Inject fields of one object in place:
 * MapActivity, the map overlay, view models for pump activation and register clicks, and the
 * fragments for account details, rewards, notifications, receipts, FAQ, contact details, terms,
 * privacy and the store locator. A holder of the component may inject any of these, one call per
 * object.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.MapActivity
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.AccountOnlineDetailsFragment
import com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment
import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment
import com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment
import com.dornerel.mobilefuel2.activities.fragment.PhoneNumberMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment
import com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment
import com.dornerel.mobilefuel2.activities.fragment.ViewProgramDetailsFragment
import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay
import com.dornerel.mobilefuel2.activities.module.ActivityModule
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ActivityModule::class, FuelRegisterModule::class))
interface FuelMapComponent {
    fun injectMapActivity(activity: MapActivity)
    fun injectFuelMapOverlay(fuelMapOverlay: FuelMapOverlay)
    /**
     * PumpActivationViewModel and RegisterClickViewModel also have inject methods in
     * FuelPumpComponent, so either component can populate them.
     */
    fun injectPumpActivationViewModel(pumpActivationViewModel: PumpActivationViewModel)
    fun injectPumpActivationItemViewModel(pumpActivationItemViewModel: PumpActivationItemViewModel)
    fun injectRegisterClickViewModel(registerClickViewModel: RegisterClickViewModel)
    fun injectAccountMenuFragment(accountMenuFragment: AccountMenuFragment)
    fun injectViewProgramDetailsFragment(viewProgramDetailsFragment: ViewProgramDetailsFragment)
    fun injectRewardsMenuFragment(rewardsMenuFragment: RewardsMenuFragment)
    fun injectNotificationPreferencesFragment(notificationPreferencesFragment: NotificationPreferencesFragment)
    fun injectReceiptHistoryFragment(receiptHistoryFragment: ReceiptHistoryFragment)
    fun injectTnCAccountMenuFragment(tnCAccountMenuFragment: TnCAccountMenuFragment)
    fun injectFAQMenuFragment(faqMenuFragment: FAQMenuFragment)
    fun injectPrivacyPolicyMenuFragment(privacyPolicyMenuFragment: PrivacyPolicyMenuFragment)
    fun injectEmailMenuFragment(emailMenuFragment: EmailMenuFragment)
    fun injectPhoneNumberMenuFragment(phoneNumberMenuFragment: PhoneNumberMenuFragment)
    fun injectFAQCategoryFragment(faqCategoryFragment: FAQCategoryFragment)
    fun injectAccountOnlineDetailsFragment(accountOnlineDetailsFragment: AccountOnlineDetailsFragment)
    /**
     * Dagger injects the declared parameter type's members, so a subclass passed here gets only
     * FuelStoreLocatorFragment's fields.
     */
    fun injectFuelStoreLocatorFragment(fuelStoreLocatorFragment: FuelStoreLocatorFragment)
}
