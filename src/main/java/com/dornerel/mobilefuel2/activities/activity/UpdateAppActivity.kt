/*
 * Shows either a blocking error or a dismissible warning asking the user to update, depending on
 * whether the starting intent has a non-empty ERROR extra. onCreate fills the title, description
 * and button from string resources, replacing the [Banner] placeholder with the banner name. The
 * button hands off to openAppStore, which opens the brand app through its deep link when it is
 * installed, or its Play Store page when it is not.
 */
package com.dornerel.mobilefuel2.activities.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import com.dornerel.mobilefuel2.activities.util.Utils
import com.vons.mobilefuel2.R

class UpdateAppActivity : BaseActivity() {
    /**
     * Set once in onCreate: an ERROR extra such as "x" gives true, while a missing or empty extra
     * gives false and the warning mode.
     */
    private var isError: Boolean = false

    /**
     * An app counts as installed when the package manager returns a launch intent for it; any
     * exception is treated as not installed.
     */
    fun Context.isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getLaunchIntentForPackage(packageName) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An installed package gets the deep link URL from Utils, opened in a new task through the
     * given context. Otherwise the market URI is tried first and, if no activity handles it, the
     * Play Store web page.
     */
    fun openAppStore(context: Context, packageName: String) {
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            val url = Utils.getDeepLinkUrl(context)
            val launchAppIntent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(launchAppIntent)
        } else {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$packageName".toUri()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.updateapp_layout)
        isError = (intent.getStringExtra("ERROR")).isNullOrEmpty().not()
        val bannerName = Utils.getBannerName(this)
        val strError = if (isError) R.string.app_update_error_title else R.string.app_update_warning_title
        val strErrorDesc = if (isError) R.string.app_update_error_desc else R.string.app_update_warning_desc
        // The button says open when the brand package has a launch intent and download otherwise,
        // matching the branch openAppStore will take.
        val strBtn = if (this.isAppInstalled(Utils.getBrandPackageName(this))) R.string.app_open_cta else R.string.app_download_cta

        findViewById<TextView>(R.id.txtTitle).text = getString(strError).replace("[Banner]", bannerName)
        findViewById<TextView>(R.id.txtDesc).text = getString(strErrorDesc).replace("[Banner]", bannerName)
        findViewById<Button>(R.id.btnLink).text = getString(strBtn).replace("[Banner]", bannerName)

        // Only the warning mode shows the close icon, so an error screen can't be dismissed that
        // way.
        if (!isError) {
            findViewById<ImageView>(R.id.closeIcon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.closeIcon).setOnClickListener { onCloseClicked(it) }
        }
        findViewById<Button>(R.id.btnLink).setOnClickListener { onUpdateClicked(it) }
        super.onCreate(savedInstanceState)
    }

    /**
     * In error mode, back closes every activity in the task's affinity and leaves the app, while a
     * warning only closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isError) {
            finishAffinity()
        } else finish()
    }

    private fun onUpdateClicked(view: View) {
        openAppStore(this, Utils.getBrandPackageName(this))
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}
