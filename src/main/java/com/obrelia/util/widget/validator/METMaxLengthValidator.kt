package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures that the length of the text provided is not larger than the specified length
 */
class METMaxLengthValidator(private val maxLength: Int,pErrorMessage: String) : METValidator(pErrorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    // Empty input passes regardless of maxLength.
    return isEmpty || (text.length <= maxLength)
  }

}
