/*
 * A snackbar content view built from an inflated layout. It exposes a left icon, the message text
 * and an action icon as properties for callers to fill. As the Material ContentViewCallback, it
 * pops the message in by scaling it up from zero with an overshoot when the snackbar appears.
 */
package com.dornerel.coreui.customviews.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class CustomSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {


    var messageView: TextView
    var leftIconView: ImageView
    var actionView: ImageView
    var layoutRoot: ConstraintLayout
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        inflate(context, R.layout.custom_snackbar_view, this)
        // This lets children draw into the padding area, which leaves room for the message while
        // the overshoot scales it past full size.
        clipToPadding = false
        leftIconView = findViewById(R.id.leftIcon) as ImageView
        messageView = findViewById(R.id.messageView) as TextView
        actionView = findViewById(R.id.iconView) as ImageView
        layoutRoot = findViewById(R.id.snackbar_layout) as ConstraintLayout

    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val scaleX = ObjectAnimator.ofFloat(messageView, SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(messageView, SCALE_Y, 0f, 1f)

        val set = AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            // The duration is a fixed 500 ms and the animation starts at once; the delay and
            // duration passed in are not read.
            setDuration(500)
            playTogether(scaleX, scaleY)
        }
        set.start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

}
