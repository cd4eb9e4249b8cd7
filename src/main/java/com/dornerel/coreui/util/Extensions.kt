/*
 * Extension helpers for views, text, drawables, lists and dialogs, each acting directly on its
 * receiver with no shared state. The visibility helpers write View.VISIBLE, INVISIBLE or GONE.
 * increaseHitAreaForViews waits for layout through post, then gathers enlarged child hit rects
 * into one composite touch delegate. showTwoButtonAlert inflates a custom layout, wires both
 * buttons and the dismiss and cancel listeners from a TwoButtonAlertData, and only then shows the
 * dialog.
 */
package com.dornerel.coreui.util

import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.model.TwoButtonAlertData

/**
 * Applies selectableItemBackgroundBorderless as the foreground on Marshmallow+; does nothing on older versions
 */
fun View.applySelectableForeground() {
    val outValue = TypedValue()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        foreground = context.getDrawable(outValue.resourceId)
    }
}

/**
 * Parses this string as HTML, using Html.FROM_HTML_MODE_LEGACY on Nougat+.
 */
@Suppress("DEPRECATION")
fun String.fromHtml2(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Uses the system display metrics rather than a Context, so any app-level configuration override
 * is ignored; at density 2.0, 8.dpToPixels() gives 16f.
 */
fun Number.dpToPixels(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Defaults to GONE; pass true to keep the view's layout space.
 */
fun View.setInvisibleOrGone(invisible: Boolean = false) {
    visibility = if (invisible) View.INVISIBLE else View.GONE
}

/**
 * Because the vararg follows a defaulted parameter, callers pass the views after an explicit dimen
 * or name them. post defers the work until after layout, when the hit rects have been measured.
 */
fun View.increaseHitAreaForViews(@DimenRes by: Int = R.dimen.a, vararg views: View) {
    val offset = resources.getDimensionPixelSize(by)
    val parentDelegate = TouchDelegateComposite(this)

    post {
        addTouchDelegates(views, this, parentDelegate, offset)
    }
}

/**
 * Each view's hit rect, in its parent's coordinates, grows by offset on all four sides; with
 * offset 8, a rect (10,10,50,50) becomes (2,2,58,58).
 */
private fun addTouchDelegates(views: Array<out View>, view: View, parentDelegate: TouchDelegateComposite, offset: Int) {
    views.forEach {
        val rect = Rect()
        it.getHitRect(rect)
        rect.top -= offset
        rect.left -= offset
        rect.bottom += offset
        rect.right += offset

        parentDelegate.addDelegate(TouchDelegate(rect, it))
    }

    // Installs the composite as the receiver's only touch delegate, replacing any earlier one.
    view.touchDelegate = parentDelegate
}

fun View.setAccessibilityHeading(heading: Boolean) {
    // Replaces any accessibility delegate already set on this view.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat?
        ) {
            // Default node info is filled in first, so only the heading flag is changed.
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (info != null) {
                info.isHeading = heading
            }
        }
    })
}

fun Drawable.tintDrawable(@ColorInt colorValue: Int) =
    DrawableCompat.setTint(
        DrawableCompat.wrap(this),
        colorValue
    )

fun View.updateVisibility(isVisible: Boolean) {
    // Writes only on an actual change; an INVISIBLE view asked to hide stays INVISIBLE rather than
    // becoming GONE.
    when {
        visibility != View.VISIBLE && isVisible -> {
            visibility = View.VISIBLE
        }
        visibility == View.VISIBLE && !isVisible -> {
            visibility = View.GONE
        }
    }
}

fun RecyclerView.setupHorizontalList(
    @DimenRes spacing: Int? = null,
    focusable: Boolean = false,
    nestedScrolling: Boolean = false
) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    isHorizontalScrollBarEnabled = false
    isVerticalScrollBarEnabled = false
    spacing?.let {
        // Removing the existing decorations first keeps repeated calls from stacking spacing.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        addItemDecoration(ListDecoration(it, 0))
    }
    descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    isFocusable = focusable
    isNestedScrollingEnabled = nestedScrolling
}

/** Hides the view, freeing its space. */
fun View.setViewVisibility() {
    visibility = View.GONE
}

/** Hides the sheet; once hidden, the sheet removes itself (unless it is not removable). */
fun UmaBottomSheet.hideBottomSheet() {
    BottomSheetBehavior.from(getView()).state = BottomSheetBehavior.STATE_HIDDEN
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Builds and shows a dialog from alertData on the fragment's context; the fragment must be
 * attached, since requireContext throws otherwise.
 */
fun Fragment.showTwoButtonAlert(alertData: TwoButtonAlertData) {

    val alertBuilder = AlertDialog.Builder(this.requireContext())

    // custom view holding both the title and the body of the alert dialog

    val customView =
        layoutInflater.inflate(
            R.layout.n,
            null,
        )

    alertBuilder.setView(customView)

    // create the AlertDialog object
    val dialog: AlertDialog = alertBuilder.create()

    // exclude the dialog's decor view from accessibility
    @Suppress("DEPRECATION")
    dialog.window?.decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

    dialog.window?.setBackgroundDrawable(
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.u
        )
    )


    // find the views for the title and body text
    val alertTitleText = customView.findViewById<TextView>(R.id.n)
    alertTitleText.text = alertData.title

    // the title's content description gets an extra accessibility description appended
    alertTitleText.contentDescription = alertData.title + " " + getString(R.string.V)

    val alertBodyText = customView.findViewById<TextView>(R.id.m)
    alertBodyText.text = alertData.dialogMessage

    // the positive button listener and dismiss action will always be included
    customView.findViewById<Button>(R.id.J).apply {
        text = alertData.positiveButtonText
        // The caller's listener, if any, runs first, and then the dialog always dismisses.
        setOnClickListener { positiveButtonClickListener ->
            alertData.positiveButtonClickListener?.onClick(positiveButtonClickListener)
            dialog.dismiss()
        }
    }

    // the negative button doesn't need to be shown in the case it is not passed
    alertData.negativeButtonText?.let {
        // The negative button is made visible only here, so with no text it keeps whatever
        // visibility the layout gives it.
        val negativeButton = customView.findViewById<Button>(R.id.M)
        negativeButton.updateVisibility(true)
        negativeButton.text = it
        negativeButton.setOnClickListener { negativeButtonClickListener ->
            alertData.negativeButtonClickListener?.onClick(negativeButtonClickListener)
            dialog.dismiss()
        }
        // A null typeface keeps the current font family and applies only the style; a null style
        // falls back to BOLD.
        negativeButton.setTypeface(null, alertData.negativeButtonTypeFace ?: Typeface.BOLD)
    }

    // forward dismiss and cancel events to the caller's listeners, passing the dialog itself
    dialog.setOnDismissListener {
        alertData.onDismissListener?.onDismiss(dialog)
        dialog.dismiss()
    }
    dialog.setOnCancelListener {
        alertData.onCancelListener?.onCancel(dialog)
        dialog.cancel()
    }

    // users do not have to dismiss the dialog by clicking the cancel button only
    dialog.setCanceledOnTouchOutside(alertData.cancelOnTouchOutside)

    // Shown last, so every text and listener is in place before the dialog appears.
    dialog.show()
}

fun TextView.setUnderlined(isUnderlined: Boolean) {
    paint.isUnderlineText = isUnderlined
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible)
        View.VISIBLE else View.GONE
}
