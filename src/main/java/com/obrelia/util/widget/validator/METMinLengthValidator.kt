package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures that the length of the text provided is at least the specified minimum length
 * (see {@link METLengthValidator} for an additional validation requiring minimum AND maximum of text provided)
 */
class METMinLengthValidator(private val minLength: Int, pErrorMessage: String) : METValidator(pErrorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    // Empty input passes even when minLength is above zero.
    return isEmpty || (text.length >= minLength)
  }

}
