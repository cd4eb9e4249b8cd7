/*
 * Dagger subcomponent for sign-in and password recovery.
 * ApplicationComponent.createSigninComponent creates it with ActivityModule and
 * FuelRegisterModule. Its methods inject SigninActivity, the sign-in, forgot-password and
 * reset-password fragments, UserRegisterRequest and RegisterClickViewModel.
 */
package com.dornerel.mobilefuel2.activities.components

import com.dornerel.mobilefuel2.activities.activity.SigninActivity
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment
import com.dornerel.mobilefuel2.activities.fragment.SigninFragment
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest
import com.dornerel.mobilefuel2.activities.module.ActivityModule
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(ActivityModule::class, FuelRegisterModule::class))
interface FuelSigninComponent {

    fun injectSigninFragment(signinFragment: SigninFragment)
    fun injectForgotPasswordFragment(forgotPasswordFragment: ForgotPasswordFragment)
    fun injectForgotPasswordThirdFragment(forgotPasswordThirdFragment: ForgotPasswordThirdFragment)
    fun injectForgotPasswordSuccessFragment(forgotPasswordSuccessFragment: ForgotPasswordSuccessFragment)
    fun injectResetPasswordEmailFragment(resetPasswordEmailFragment: ResetPasswordEmailFragment)
    fun injectResetPasswordSecurityFragment(resetPasswordSecurityFragment: ResetPasswordSecurityFragment)
    fun injectSigninActivity(signinActivity: SigninActivity)
    /**
     * UserRegisterRequest is injectable here and in FuelRegisterComponent, so its fields must be
     * resolvable from both.
     */
    fun injectUserRegisterRequest(userRegisterRequest: UserRegisterRequest)
    fun injectRegisterClickViewModel(registerClickViewModel: RegisterClickViewModel)
}
