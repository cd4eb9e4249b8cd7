/*
 * Gives a caller two hooks around the SDK screen's start. Whoever registers this on the
 * Application gets the pre-check for every SDKActivity created while it is registered, and the
 * post-check only for the first one resumed. After that it sees no further activity.
 */
package com.obrelia.cpsdk.external

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obrelia.sdk.ui.SDKActivity

/**
 * Watches for the SDK screen that a workflow launches: [LifeCycleListener.doPreLaunchCheck] runs
 * when the SDKActivity is created, [LifeCycleListener.doPostLaunchCheck] once it is shown
 * (resumed); then the listener unregisters itself. Other activities are ignored.
 */
class CPLifeCycleListener(private val listener: LifeCycleListener) : Application.ActivityLifecycleCallbacks {

    interface LifeCycleListener {
        fun doPreLaunchCheck(activity: Activity)
        fun doPostLaunchCheck(activity: Activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SDKActivity) listener.doPreLaunchCheck(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is SDKActivity) {
            // Unregistering before the callback means the post-check runs once per registration,
            // and the listener is removed even if doPostLaunchCheck throws.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            listener.doPostLaunchCheck(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
