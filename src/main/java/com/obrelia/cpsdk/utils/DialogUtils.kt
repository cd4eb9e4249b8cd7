/*
 * Builds and shows a status dialog from an inflated AppStatusDialogBinding, either as a compact
 * MaterialDialog or stretched to full screen. Every public overload funnels into the
 * eight-argument showDialogInternal. That method tints the toolbar from the client branding that
 * configurationManager holds, picks a status title and icon, and fills the texts. It then wires
 * the button, shows the dialog and starts the icon animation. The full-screen path differs in
 * toolbar visibility, its extra detail strings, and a window resized by FullSDialog.
 */
package com.obrelia.cpsdk.utils

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.databinding.AppStatusDialogBinding
import com.obrelia.sdk.di.get
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.setHtmlText

object DialogUtils {

    /**
     * UNKNOWN falls to the else branch of the status switch, so it gets no icon and no status
     * title.
     */
    enum class Status { ERROR, SUCCESS, WARNING, UNKNOWN }

    /**
     * Resolved through get() on every access rather than cached; showDialogInternal reads it once
     * per dialog.
     */
    val configurationManager: ConfigurationManager get() = get()

    fun showDialog(aContext: Context, aTitle: String, aContentString: String, aStatus: Status) {
        showDialog(aContext = aContext,
                aTitle = aTitle,
                aContentString = aContentString,
                aStatus = aStatus,
                listener = null)
    }

    fun showDialog(aContext: Context,
                   aTitle: String,
                   aContentString: String,
                   aStatus: Status,
                   listener: DialogInterface.OnClickListener? = null) {
        // Plain dialogs pass null for both detail strings and false for isFullScreen, so the
        // toolbar is hidden.
        showDialogInternal(aContext, aTitle, aContentString, null, null, aStatus, listener, false)
    }

    fun showFullScreenDialog(aContext: Context,
                             aTitle: String?,
                             aContentString: String,
                             aDialogTitle: String?,
                             aDialogContentString: String?,
                             aStatus: Status) {
        showFullScreenDialog(aContext = aContext,
                aTitle = aTitle,
                aContentString = aContentString,
                aDialogTitle = aDialogTitle,
                aDialogContentString = aDialogContentString,
                aStatus = aStatus,
                listener = null)
    }

    fun showFullScreenDialog(aContext: Context,
                             aTitle: String?,
                             aContentString: String,
                             aDialogTitle: String?,
                             aDialogContentString: String?,
                             aStatus: Status,
                             listener: DialogInterface.OnClickListener? = null) {
        // Passing true makes the toolbar visible and routes display through FullSDialog.
        showDialogInternal(aContext, aTitle, aContentString, aDialogTitle, aDialogContentString, aStatus, listener, true)
    }

    private fun showDialogInternal(aContext: Context,
                                   aTitle: String?,
                                   aContentString: String?,
                                   aDialogTitle: String?,
                                   aDialogContentString: String?,
                                   aStatus: Status,
                                   isFullScreen: Boolean) {
        // Arguments go by position, with the null in the listener slot just before isFullScreen.
        showDialogInternal(aContext, aTitle, aContentString, aDialogTitle, aDialogContentString, aStatus, null, isFullScreen)
    }

    private fun showDialogInternal(aContext: Context,
                                   aTitle: String?,
                                   aContentString: String?,
                                   aDialogTitle: String?,
                                   aDialogContentString: String?,
                                   aStatus: Status,
                                   listener: DialogInterface.OnClickListener? = null,
                                   isFullScreen: Boolean) {

        val dialogLayoutBinding = AppStatusDialogBinding.inflate(LayoutInflater.from(aContext))
        // A null anywhere in this chain skips both colour calls below, leaving the colours set by
        // the layout.
        val clientBranding = configurationManager.mainScreenConfiguration?.branding?.clientBranding

        clientBranding?.navigationBarBgColor?.let {
            // Branding colours are stored without a leading hash, so "1A2B3C" becomes "#1A2B3C";
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            dialogLayoutBinding.alertToolBar.setBackgroundColor(Color.parseColor("#$it"))
        }
        clientBranding?.navigationBarTextColor?.let {
            dialogLayoutBinding.alertToolBarTitle.setTextColor(Color.parseColor("#$it"))
        }

        // Both vals are assigned in every branch of the when, which Kotlin requires before they
        // are read.
        val dialogTitle: String?
        val drawable: Int?

        when (aStatus) {
            Status.SUCCESS -> {
                dialogTitle = aContext.getString(R.string.str_common_success)
                dialogLayoutBinding.dialogImage.setBackgroundResource(R.drawable.bg_circle_green)
                drawable = R.drawable.ic_done_white
            }
            Status.ERROR -> {
                dialogTitle = aContext.getString(R.string.str_common_failure)
                dialogLayoutBinding.dialogImage.setBackgroundResource(R.drawable.bg_circle_white)
                drawable = R.drawable.ic_error_white
            }
            Status.WARNING -> {
                dialogTitle = aContext.getString(R.string.str_common_warning)
                dialogLayoutBinding.dialogImage.setBackgroundResource(R.drawable.bg_circle_orange)
                drawable = R.drawable.ic_warning_white
            }
            else -> {
                dialogTitle = null
                drawable = null
            }
        }
        // For UNKNOWN the drawable is null, so the icon keeps the visibility and image the layout
        // gives it.
        drawable?.let {
            dialogLayoutBinding.dialogImage.setVisibility(View.VISIBLE)
            dialogLayoutBinding.dialogImage.setImageResource(it)
        }

        val dialogViewHolder = DialogViewHolder(dialogLayoutBinding)

        dialogViewHolder.binding.msgTxtView.setHtmlText(aContentString)
        dialogViewHolder.binding.msgDetailTxtView.setHtmlText(aDialogTitle)
        dialogViewHolder.binding.msgDetailTxtView.visibility = View.GONE
        dialogViewHolder.binding.nextButton.setHtmlText(aDialogContentString, aContext.getString(R.string.button_done))
        dialogViewHolder.binding.alertToolBarTitle.setHtmlText(aTitle, aContext.getString(R.string.app_name))
        // Only full-screen dialogs show the toolbar; plain ones hide it.
        dialogViewHolder.binding.alertToolBar.visibility = if (isFullScreen) View.VISIBLE else View.GONE

        // The custom view replaces the default content, and cancelable(false) is passed on every path;
        // builder is shared by both the full-screen and the plain branch below.
        val builder = MaterialDialog.Builder(aContext).customView(dialogLayoutBinding.root, false).cancelable(false)
        // Declared nullable before the click listener because the lambda captures it before any
        // dialog exists; it is assigned right after, when the dialog is shown.
        var materialDialog: MaterialDialog? = null

        // The button closes the dialog and reports a positive click to the caller
        dialogViewHolder.binding.nextButton.setOnClickListener {
            materialDialog?.dismiss()
            // The listener gets the already dismissed dialog; with a null listener a click only
            // dismisses.
            listener?.onClick(materialDialog, DialogInterface.BUTTON_POSITIVE)
        }

        if (isFullScreen) {
            // Constructed directly instead of through builder.show() so that FullSDialog's
            // onCreate override runs and widens the window.
            materialDialog = FullSDialog(builder)
            materialDialog.show()

        } else {
            // Title precedence is aTitle, then the status title, then the app name; for example,
            // ERROR with a null aTitle yields the failure string.
            dialogViewHolder.binding.alertToolBar.setTitle(aTitle ?: dialogTitle ?: aContext.getString(R.string.app_name))
            materialDialog = builder.show()
        }

        // The expand animation runs on the icon view after each show, whatever the status.
        val animation = AnimationUtils.loadAnimation(aContext, R.anim.expand)
        dialogLayoutBinding.dialogImage.startAnimation(animation)
    }

    private class DialogViewHolder (val binding : AppStatusDialogBinding)

    class FullSDialog(builder: MaterialDialog.Builder) : MaterialDialog(builder) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after super.onCreate has built the dialog, and stretches the window to
            // MATCH_PARENT in both dimensions; if window is null, no resize happens.
            this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)

        }
    }
}
