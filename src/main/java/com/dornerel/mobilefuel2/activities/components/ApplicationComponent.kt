/*
 * Root Dagger component built from FuelRegisterModule. It injects BaseActivity and creates five
 * screen-area subcomponents. Each factory method takes ActivityModule and FuelRegisterModule
 * instances, which Dagger uses as that subcomponent's module instances.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.BaseActivity
import com.dornerel.mobilefuel2.activities.module.ActivityModule
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import dagger.Component

@Component(modules = [(FuelRegisterModule::class)])
interface ApplicationComponent {
    fun inject(activity: BaseActivity)
    /**
     * Child components obtained this way can use every binding of this parent as well as their own
     * modules.
     */
    fun createRegisterComponent(activityModule: ActivityModule, fuelRegisterModule: FuelRegisterModule): FuelRegisterComponent
    fun createMapComponent(activityModule: ActivityModule, fuelRegisterModule: FuelRegisterModule): FuelMapComponent
    fun createSigninComponent(activityModule: ActivityModule, fuelRegisterModule: FuelRegisterModule): FuelSigninComponent
    fun createLandingComponent(activityModule: ActivityModule, fuelRegisterModule: FuelRegisterModule): FuelLandingComponent
    fun createPumpComponent(activityModule: ActivityModule, fuelRegisterModule: FuelRegisterModule): FuelPumpComponent
}
