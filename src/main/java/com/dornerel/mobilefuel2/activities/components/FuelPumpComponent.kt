/*
 * Dagger subcomponent for the pumping flow. ApplicationComponent.createPumpComponent creates it
 * with ActivityModule and FuelRegisterModule. Its methods fill the @Inject fields of PumpActivity,
 * the activation, grade, preset, pumping and receipt fragments, and three view models.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.PumpActivity
import com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment
import com.dornerel.mobilefuel2.activities.fragment.PresetFragment
import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment
import com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment
import com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment
import com.dornerel.mobilefuel2.activities.module.ActivityModule
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ActivityModule::class, FuelRegisterModule::class))
interface FuelPumpComponent {
    fun injectPumpActivity(pumpActivity: PumpActivity)
    /**
     * This type is also injectable through FuelMapComponent, so fields it declares must be
     * satisfiable by both components' bindings.
     */
    fun injectPumpActivationViewModel(pumpActivationViewModel: PumpActivationViewModel)
    fun injectPaymentItemViewModel(paymentItemViewModel: PaymentItemViewModel)
    fun injectRegisterClickViewModel(registerClickViewModel: RegisterClickViewModel)
    fun injectPumpActivationFragment(pumpActivationFragment: PumpActivationFragment)
    fun injectReceiptFragment(receiptFragment: ReceiptFragment)
    fun injectFuelPumpingFragment(fuelPumpingFragment: FuelPumpingFragment)
    fun injectSelectGradeFragment(selectGradeFragment: SelectGradeFragment)
    fun injectPresetFragment(presetFragment: PresetFragment)
}
