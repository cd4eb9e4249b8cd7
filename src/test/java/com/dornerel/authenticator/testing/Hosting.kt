package com.dornerel.authenticator.testing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/** An activity with one fragment container, as the app's LoginActivity / SigninActivity host the library's screens. */
open class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        val CONTAINER = View.generateViewId()
    }
}

/** Starts a host activity showing [fragment]. */
fun host(fragment: Fragment, tag: String? = fragment.javaClass.simpleName): HostActivity {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(HostActivity.CONTAINER, fragment, tag).commitNow()
    awaitMain { true } // lets the first binding pass run
    return activity
}

/** The views under [root] that show exactly [text]. */
fun viewsWithText(root: View, text: String): List<TextView> {
    val found = ArrayList<TextView>()
    fun walk(v: View) {
        if (v is TextView && v.text?.toString() == text) found.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}

/** The first view of [type] under [root]. */
fun <T : View> firstOf(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) firstOf(root.getChildAt(i), type)?.let { return it }
    return null
}
