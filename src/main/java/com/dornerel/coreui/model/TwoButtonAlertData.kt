/*
 * Holds everything showTwoButtonAlert needs to build a dialog: the texts, the button and dialog
 * listeners, whether an outside touch cancels it, and the negative button's typeface style.
 */
package com.dornerel.coreui.model

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View

/**
 * A null negativeButtonText leaves the negative button unconfigured.
 */
data class TwoButtonAlertData(
    val title: String = "",
    val dialogMessage: String = "",
    val positiveButtonText: String = "OK",
    val positiveButtonClickListener: View.OnClickListener? = null,
    val negativeButtonText: String? = null,
    val negativeButtonClickListener: View.OnClickListener? = null,
    val cancelOnTouchOutside: Boolean = true,
    val onDismissListener: DialogInterface.OnDismissListener? = null,
    val onCancelListener: DialogInterface.OnCancelListener? = null,
    val negativeButtonTypeFace: Int? = Typeface.BOLD,
)
