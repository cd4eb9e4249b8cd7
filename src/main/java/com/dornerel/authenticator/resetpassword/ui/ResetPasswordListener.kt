/*
 * Gathers the callbacks that authentication screens send to their host. Each is an empty open
 * method, so a subclass overrides only the ones it handles.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.view.Menu
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.token.model.OktaAccessToken

abstract class ResetPasswordListener
{
    // Receives the login from the reset response, which may be null, together with the new
    // password.
    open fun onResetPasswordSuccessListener(userName: String?, password: String){}
    open fun onBackToSignInClickListener(){}
    open fun onPostResetPasswordSignInFail(email: String, message: String){}
    open fun onPostResetPasswordSignInSuccess(
        token: OktaAccessToken,
        email: String,
        password: String
    ){}
    open fun onResetPasswordFailureListener(errorMessage: String?){}
    open fun onResetPasswordExpiredSuccessListener(){}
    open fun onForgotPasswordDeActivatedUser(){}
    open fun onForgotPasswordUnRegisterUser(){}
    open fun onForgotPasswordSuccessListener(){}
    open fun setActionBarSettings(fragment: Fragment, menu: Menu?){}
    open fun updateTitle(){}
    open fun callAnalytics(action : String, subSection2 : String){}
}
