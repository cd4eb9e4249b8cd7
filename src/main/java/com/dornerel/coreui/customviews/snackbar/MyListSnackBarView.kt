/*
 * A snackbar content view that only inflates its layout into itself; as a ContentViewCallback it
 * runs no animation of its own when the snackbar shows or hides.
 */
package com.dornerel.coreui.customviews.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class MyListSnackBarView  @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    init {
        inflate(context, R.layout.my_list_snackbar_view, this)
    }
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
