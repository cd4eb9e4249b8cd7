/*
 * Starts the update-enrollment flow like the base workflow, then registers a CPLifeCycleListener
 * on the application whose post-launch check shows any recorded pre-launch network error as an
 * error alert in the SDK activity.
 */
package com.obrelia.cpsdk.external

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obrelia.cpsdk.CPSDKResponse
import com.obrelia.cpsdk.getSDKErrorMessage
import com.obrelia.cpsdk.showSDKStatusAlert
import com.obrelia.cpsdk.utils.DialogUtils
import com.obrelia.sdk.ui.SDKActivity
import com.google.gson.Gson

class UpdateEnrollment : Workflow(1080, SDKActivity::class.java) {

    override fun start(appCompatActivity: AppCompatActivity) {
        // Runs first, so the navigation map is attached and the activity requested before the
        // listener is registered.
        super.start(appCompatActivity)

        appCompatActivity.application.registerActivityLifecycleCallbacks(CPLifeCycleListener(object : CPLifeCycleListener.LifeCycleListener {
            override fun doPreLaunchCheck(activity: Activity) {
                //none
            }

            override fun doPostLaunchCheck(activity: Activity) {
                // The field is read when the callback runs, so an error set through
                // setPreLaunchError after start is still shown.
                if (this@UpdateEnrollment.workFlowPreLaunchError != null)
                    // The error message is parsed from JSON into a CPSDKResponse and shown with
                    // the update-enrollment widget id.
                    showSDKStatusAlert(
                        activity as SDKActivity,
                        DialogUtils.Status.ERROR,
                        Gson().fromJson(
                            getSDKErrorMessage(this@UpdateEnrollment.workFlowPreLaunchError),
                            CPSDKResponse::class.java
                        ),
                        "CPUpdateEnrollmentWidget"
                    )
            }
        }))
    }
}
