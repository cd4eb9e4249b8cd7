/*
 * Configures the dialog's input field, then receives its text once validation passes.
 */
package com.obrelia.util.utils

import com.obrelia.util.widget.MaterialEditTextHolder

interface MaterialDialogDataCallback {
	fun setupMaterialEditTextHolder(materialEditTextHolder: MaterialEditTextHolder)
	fun onDataCaptured(data: String)
}
