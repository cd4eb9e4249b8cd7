/*
 * Dagger subcomponent for account registration. ApplicationComponent.createRegisterComponent
 * creates it from ActivityModule and FuelRegisterModule instances. Its methods inject
 * RegisterActivity, the step fragments for name, email, phone, password, zip code and loyalty
 * card, the create-account, terms and welcome fragments, RegisterClickViewModel and the
 * UserRegisterRequest model. Each call fills the @Inject fields of the one object passed in.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.RegisterActivity
import com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterFirstNameFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterLoyalityCardFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterPasswordFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterPhoneNumberFragment
import com.dornerel.mobilefuel2.activities.fragment.RegisterZipCodeFragment
import com.dornerel.mobilefuel2.activities.fragment.TnCFragment
import com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest
import com.dornerel.mobilefuel2.activities.module.ActivityModule
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ActivityModule::class, FuelRegisterModule::class))
interface FuelRegisterComponent {

    fun injectUserRegisterRequest(userRegisterRequest: UserRegisterRequest)
    fun injectCreateAccountFragment(createAccountFragment: CreateAccountFragment)
    fun injectTnCFragment(tnCFragment: TnCFragment)
    fun injectRegisterActivity(registerActivity: RegisterActivity)
    fun injectRegisterPhoneNumberFragment(registerPhoneNumberFragment: RegisterPhoneNumberFragment)
    fun injectRegisterPasswordFragment(registerPasswordFragment: RegisterPasswordFragment)
    fun injectRegisterLoyalityCardFragment(registerLoyalityCardFragment: RegisterLoyalityCardFragment)
    fun injectRegisterEmailFragment(registerEmailFragment: RegisterEmailFragment)
    fun injectRegisterZipCodeFragment(registerZipCodeFragment: RegisterZipCodeFragment)
    fun injectRegisterFirstNameFragment(registerFirstNameFragment: RegisterFirstNameFragment)
    fun injectWelcomePageFragment(welcomePageFragment: WelcomePageFragment)
    fun injectRegisterLastNameFragment(registerLastNameFragment: RegisterLastNameFragment)
    /**
     * RegisterClickViewModel can also be injected by the map, pump and sign-in components, so its
     * dependencies must exist in each of them.
     */
    fun injectRegisterClickViewModel(registerClickViewModel: RegisterClickViewModel)
}
