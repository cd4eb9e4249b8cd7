package com.obrelia.util.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.obrelia.util.library.R
import com.obrelia.util.widget.MaterialEditTextHolder

/**
 * Used to create a default 'loading dialog'. The progress dialog is non cancellable, so it is
 * recommended to make sure this dialog gets hidden eventually.
 *
 * @param[context] must be forwarded from UI.
 * @return non cancellable material dialog, or null if no context was given
 */
fun createDialog(context: Context?): MaterialDialog? {
	// A null context yields a null dialog, so callers must handle null before showing or
	// dismissing it.
	return when (context) {
		null -> null
		else -> MaterialDialog.Builder(context)
				.cancelable(false)
				.content(R.string.l)
				.progress(true, 0)
				.show()
				.also { dialog -> applyButtonDescriptions(dialog, context) }
	}
}

/**
 * Used to replace the standard 'dialog.dismiss()' call. Any exception thrown while dismissing,
 * for example because the dialog was already dismissed, is ignored.
 *
 * @param[dialog] materialDialog that should be hidden
 */
fun dismissDialog(dialog: Any?) {
	try {
		(dialog as? MaterialDialog)?.dismiss()
	} catch (e: Exception) {
		// ignored
	}
}

/**
 * Generic method used to show an error dialog.
 * This dialog is not managed and therefore it is not returned to the caller.
 *
 * @param[context] must be forwarded from UI.
 * @param[errorMessage] message that will be displayed.
 */
fun showErrorDialog(context: Context?, errorMessage: String) {

	// Without a context nothing is shown and no error is raised.
	context ?: return

	// Any failure while building or showing is swallowed, so the caller gets no sign that the
	// error was not displayed.
	try {
		MaterialDialog.Builder(context)
				.title(R.string.m)
				.cancelable(false)
				.content(errorMessage)
				.negativeText(R.string.b)
				.onNegative { dialog, _ -> dialog.dismiss() }
				.show().also { dialog -> applyButtonDescriptions(dialog, context) }
	} catch (e: Exception) {
		// ignored
	}
}

/**
 * The callback sets up the holder before the dialog is built. It receives the text only after
 * validation passes.
 */
fun showMaterialEditTextHolderDialog(context: Context?, title: String, materialDialogDataCallback: MaterialDialogDataCallback) {

	context ?: return

	// Inflate the dialog layout
	val dialogView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.c, null)

	val materialEditTextHolder = dialogView.findViewById<MaterialEditTextHolder>(R.id.b)

	// get callback, and setup materialEditTextHolder
	materialDialogDataCallback.setupMaterialEditTextHolder(materialEditTextHolder)

	// Build up the MaterialDialog Buttons positive and negative support
	MaterialDialog.Builder(context)
			.title(title)
			.customView(dialogView, false)
			.cancelable(false)
			.positiveText(R.string.b)
			.negativeText(R.string.a)
			.autoDismiss(false)
			.onPositive { dialog, _ ->
				when (materialEditTextHolder.validate()) {
					true -> {
						// A null editTextString is passed on as an empty string, so onDataCaptured
						// never receives null.
						materialDialogDataCallback.onDataCaptured(materialEditTextHolder.getEditTextString() ?: "")
						dialog.dismiss()
					}
					// The dialog stays open while validate() returns false, letting the user
					// correct the input.
					false -> { /*Validation will continue until valid data is entered */ }
				}
			}
			.onNegative { dialog, _ -> dialog.dismiss() }.show().also { dialog -> applyButtonDescriptions(dialog, context) }
}

/**
 * Used to replace the standard 'dialog.show()' call. Any exception thrown while showing,
 * for example because the dialog was already visible, is ignored.
 *
 * @param[dialog] materialDialog that should be shown
 */
fun showDialog(dialog: Any?) {
	try {
		(dialog as? MaterialDialog)?.show()
	} catch (e: Exception) {
		// ignored
	}
}

private fun applyButtonDescription(context: Context, materialButton: MDButton?) {
	materialButton ?: return

	materialButton.text ?: return

	// Only non-empty labels get a description. The suffix string is appended with no separator.
	if (TextUtils.isEmpty(materialButton.text.toString()).not()) {
		materialButton.contentDescription = materialButton.text.toString() + context.getString(R.string.c)
	}
}

/**
 * All three actions are handled; a missing button or a button without text is skipped.
 */
fun applyButtonDescriptions(dialog: MaterialDialog?, context: Context) {
	dialog ?: return

	applyButtonDescription(context, dialog.getActionButton(DialogAction.NEGATIVE))
	applyButtonDescription(context, dialog.getActionButton(DialogAction.NEUTRAL))
	applyButtonDescription(context, dialog.getActionButton(DialogAction.POSITIVE))
}
