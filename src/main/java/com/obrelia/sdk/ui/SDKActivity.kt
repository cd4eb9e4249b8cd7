package com.obrelia.sdk.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.sdk.DISABLE_ACTION_BAR
import com.obrelia.sdk.R
import com.obrelia.sdk.di.inject
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.util.utils.createDialog
import com.obrelia.util.utils.dismissDialog
import com.obrelia.util.utils.showDialog
import kotlin.random.Random

/**
 * Base class for Activities in the SDK
 */
open class SDKActivity : AppCompatActivity() {

    interface OnBackPressedListener {
        fun onBackPressed()
    }

    val configurationManager: ConfigurationManager by inject()
    var progressDialog: MaterialDialog? = null
    var listener: OnBackPressedListener? = null

    /**
     * Finish with bundle
     *
     * @param bundle Bundle to return
     */
    fun finishWithBundle(bundle: Bundle) {
        // The result must be set before finish() so the caller receives RESULT_OK with these
        // extras.
        Intent().apply {
            putExtras(bundle)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Dismisses the progress dialog.
     */
    fun dismissProgress() {
        progressDialog?.let {
            if (it.isShowing) {
                // Only dismisses when showing, so calling this repeatedly or before showProgress
                // does nothing.
                dismissDialog(progressDialog)
            }
        }
    }

    fun handleNavigation(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp returns false at the graph's start destination, so backing out of the first
        // screen closes the activity.
        if (!navController.navigateUp()) {
            finish()
        }
        // Checked after navigateUp: a finish() above can be followed by a second finish() here
        // when no destination remains; both run before returning.
        navController.currentDestination ?: finish()
        return true
    }

    @CallSuper
    override fun onBackPressed() {
        // The listener runs first but cannot cancel navigation; handleNavigation always runs
        // afterwards.
        listener?.onBackPressed()

        handleNavigation()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams")
        val root = layoutInflater.inflate(R.layout.activity_sdk, null)
        setContentView(root)

        val branding = configurationManager.mainScreenConfiguration?.branding?.clientBranding

        // Branding colors are stored without a leading '#', so one is added; a value
        // Color.parseColor cannot read throws and aborts onCreate.
        branding?.let { clientBranding ->
            clientBranding.navigationBarBgColor?.let { navigationBarBgColor ->
                findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#$navigationBarBgColor"))
            }
            clientBranding.navigationBarTextColor?.let { navigationBarTextColor ->
                findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.parseColor("#$navigationBarTextColor"))
            }
            clientBranding.backgroundColor?.let { backgroundColor ->
                root.setBackgroundColor(Color.parseColor("#$backgroundColor"))
            }
        }

        // Skipped when the flag is set, as setupTestKoin does, so the toolbar is branded but not
        // used as the action bar.
        if (!DISABLE_ACTION_BAR) {
            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * Reacts to navigating up by handling the navigation
     *
     * @return true
     */
    override fun onSupportNavigateUp(): Boolean = handleNavigation()

    /**
     * Setter for the back press listener.
     *
     * @param listener Callback object to be called if the back button is pressed
     */
    fun setOnBackPressedListener(listener: OnBackPressedListener?) {
        this.listener = listener
    }

    /**
     * Overrides the title of the activity, falling back to the app name for a null or empty title.
     *
     * @param title The given title
     */
    override fun setTitle(title: CharSequence?) {
        // The returned value is discarded; this call does not affect the title.
        Random.nextInt(0, 100)

        // A null or empty title falls back to the app name.
        super.setTitle(
            title?.takeIf { it.isNotEmpty() }?.toString() ?: getString(R.string.app_name)
        )
    }

    /**
     * Displays the progress dialog.
     */
    fun showProgress() {
        // An existing dialog is reused: shown again when hidden, and left as it is when already
        // showing, so one dismissProgress always hides it.
        progressDialog?.let {
            if (!it.isShowing) {
                showDialog(progressDialog)
            }
            return
        }
        progressDialog = createDialog(this)
    }
}
