package com.obrelia.util.widget.validator

import android.text.TextUtils
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures some text has been provided in the {@link com.rengwuxian.materialedittext.MaterialEditText}s
 * text (note that {@link com.rengwuxian.materialedittext.MaterialEditText}s "hint" text does not count as entered text)
 */
class METRequiredValidator(errorMessage: String) : METValidator(errorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    // Text of only whitespace or control characters counts as empty, and the isEmpty flag is
    // ignored.
    return !TextUtils.isEmpty(text.toString().trim { it <= ' ' })
  }

}
