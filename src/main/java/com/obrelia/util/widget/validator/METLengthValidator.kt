package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures that the length of the text provided is at least the provided minimum length and at most
 * the provided maximum length (the maximum only applies when it is greater than zero)
 */
class METLengthValidator(private val minLength: Int, private val maxLength: Int, pErrorMessage: String) : METValidator(pErrorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    // A maxLength of zero or less means no upper limit, e.g. min 3, max 0 accepts any text of 3 or
    // more characters.
    return isEmpty || (text.length >= minLength && (maxLength <= 0 || text.length <= maxLength))
  }

}
