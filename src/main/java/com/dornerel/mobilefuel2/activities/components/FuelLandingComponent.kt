/*
 * Dagger subcomponent for the landing flow. It is created through
 * ApplicationComponent.createLandingComponent. Each method fills the @Inject members of the object
 * passed in, covering the landing and permissions activities, three landing page fragments and
 * RegisterViewModel. Its declared module list names only FuelRegisterModule.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.LandingActivity
import com.dornerel.mobilefuel2.activities.activity.PermissionsActivity
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentOne
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentThree
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentTwo
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(FuelRegisterModule::class))
interface FuelLandingComponent {
    /**
     * Members injection fills only the fields of the declared parameter type, so callers should
     * pass exactly these classes.
     */
    fun injectRegisterViewModel(registerViewModel: RegisterViewModel)
    fun injectLandingActivity(landingActivity: LandingActivity)
    fun injectLandingPageFragmentThree(landingPageFragmentThree: LandingPageFragmentThree)
    fun injectLandingPageFragmentOne(landingPageFragmentOne: LandingPageFragmentOne)
    fun injectLandingPageFragmentTwo(landingPageFragmentTwo: LandingPageFragmentTwo)
    fun injectPermissionsActivity(permissionsActivity: PermissionsActivity)
}
