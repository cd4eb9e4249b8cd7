package com.obrelia.util.widget.validator

import android.util.Patterns
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures a valid email address has been entered
 */
class METEmailAddressValidator(pErrorMessage: String) : METValidator(pErrorMessage) {

  /**
   * Empty input passes here; requiring a value is left to METRequiredValidator.
   */
  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    if(isEmpty) {
      return true
    }
    return Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
  }

}
