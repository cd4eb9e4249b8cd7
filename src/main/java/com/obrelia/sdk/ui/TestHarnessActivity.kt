package com.obrelia.sdk.ui

import android.os.Bundle
import com.obrelia.util.utils.FragmentUtils

class TestHarnessActivity : SDKActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras may be null; the fragment then receives no arguments.
        val bundle = intent.extras
        replaceFragment(bundle)
    }

    /**
     * Replaces the fragment in the content view with the WidgetFragment.
     *
     * @param bundle bundle arguments to be passed to the new fragment
     */
    fun replaceFragment(bundle: Bundle?) {
        // Places WidgetFragment directly in the content root, over the layout inflated by
        // SDKActivity.onCreate.
        FragmentUtils.replaceFragment(
            this,
            WidgetFragment(),
            bundle,
            android.R.id.content,
            false,
            false
        )
    }
}
