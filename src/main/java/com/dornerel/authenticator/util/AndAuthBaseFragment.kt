package com.dornerel.authenticator.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Base fragment for the Authenticator module.
 *
 * Provides common utilities for:
 * - Progress dialog handling
 * - Accessibility announcements
 * - Alert dialogs
 * - Keyboard visibility management
 */

open class AndAuthBaseFragment : Fragment() {
    var dialog: ProgressDialog? = null

    /**
     * Announce inline error message for accessibility.
     * If accessibility is enabled, will focus on or announce the message.
     *
     * @param message TextView containing the error message
     * @param button Button to clear focus from before focusing the message
     * @param moveToButton If true, clears focus from the button and moves accessibility focus to the message; if false, announces the message
     */

    fun announceInlineError(message: TextView?, button: Button? = null, moveToButton: Boolean = false) {
        // Does nothing unless both accessibility and touch exploration are on.
        if (this.isAccessibilityEnabled()) {
            if (moveToButton) {
                // The button is made non-focusable before focus is cleared so that focus cannot
                // settle back on it ahead of the message.
                button?.isFocusable = false
                button?.isFocusableInTouchMode = true
                button?.clearFocus()
                button?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
                message?.run {
                    // Posted so focus moves to the message only after the focus changes above have
                    // been processed.
                    this.handler.post {
                        this.requestFocus()
                        this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                    this.isClickable = true
                    this.movementMethod = LinkMovementMethod.getInstance()
                }

            } else {
                val am = this.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                message?.run {
                    // The text is read when the runnable runs, 500 ms later, so a change to it
                    // within that window is what gets announced.
                    this.handler.postDelayed(
                        {
                            val event = AccessibilityEvent.obtain()
                            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            event.packageName = this.context?.packageName
                            event.text.add(this.text)
                            am?.sendAccessibilityEvent(event)
                        },
                        500
                    )
                }
            }

        }
    }
    /**
     * Dismiss and clean up any showing progress dialog.
     */

    fun endProgressDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                // A failed dismiss is ignored; the field is cleared anyway so the next
                // startProgressDialog builds a new dialog.
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {

                }

            }
            dialog = null
        }
    }

    /**
     * Check if accessibility (TalkBack) is enabled on the device.
     *
     * @return true if accessibility features are available and active
     */

    fun isAccessibilityEnabled(): Boolean {
        val am = this.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Elvis binds tighter than &&, so this is true only when both flags are on; a missing
        // manager gives false.
        return (am?.isEnabled ?: false && am?.isTouchExplorationEnabled ?: false)
    }
    /**
     * Handle fragment visibility changes.
     * Hides keyboard when fragment is hidden.
     *
     * @param hidden true if fragment was hidden, false if shown
     */

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            // Skipped when the fragment has no context.
            context?.let {ctx-> CoreUIUtils.hideKeyboard(ctx, this.view) }
        }
    }

    /**
     * Display an alert dialog with a single OK button.
     *
     * @param context Context for dialog creation
     * @param title Dialog title
     * @param message Dialog message body
     */
    fun showAlertDialog(
        context: Context, title: String, message: String
    ) {
        // currentDialog is shared, so any alert already showing through it is closed before this
        // one replaces it.
        CoreUIUtils.getCurrentDialog()?.dismiss()
        CoreUIUtils.setCurrentDialog(AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar).create())
        CoreUIUtils.getCurrentDialog()?.setTitle(title)
        CoreUIUtils.getCurrentDialog()?.setMessage(message)
        CoreUIUtils.getCurrentDialog()?.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        CoreUIUtils.getCurrentDialog()?.show()
    }

    /**
     * Display a progress dialog with a loading spinner, or update the message
     * of the one already showing.
     * Dismissed by calling endProgressDialog().
     *
     * @param str Message to display during operation
     * @param context Context for dialog creation
     */
    fun startProgressDialog(str: String, context: Context?) {
        try {
            // An existing dialog is reused; its message changes only while it is showing.
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.setMessage(str)
                }
            } else {
                dialog = ProgressDialog.show(context, "", str, true)
                // Back can cancel the spinner, but a touch outside it cannot.
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setOnDismissListener {  }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
}
