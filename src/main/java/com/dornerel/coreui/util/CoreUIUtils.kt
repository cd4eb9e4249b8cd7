/*
 * Static UI helpers that hold one shared current-dialog reference, convert between dp and pixels,
 * and hide the soft keyboard.
 */
package com.dornerel.coreui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

class CoreUIUtils {
    companion object {

        private var currentDialog: AlertDialog? = null

        fun getCurrentDialog() = currentDialog

        fun setCurrentDialog(dialog: AlertDialog?) {
            currentDialog = dialog
        }

        /**
         * Scales by densityDpi over the 160 dpi baseline; at 480 dpi, 10 dp gives 30f px, and
         * pxToDp divides by the same factor.
         */
        fun dpToPx(dp: Int, context: Context): Float = dp * (context.resources.displayMetrics.densityDpi / 160f)

        fun pxToDp(px: Int, context: Context): Float = px / (context.resources.displayMetrics.densityDpi / 160f)

        fun hideKeyboard(context: Context, view: View?) {
            try {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // Hiding needs a window token, so a view that is not yet attached is skipped.
                if (imm != null && view != null && view.windowToken != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
