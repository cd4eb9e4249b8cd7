/*
 * Accepts empty text, or text matching the platform phone pattern whose digits number exactly ten
 * once every non-digit is stripped.
 */
package com.obrelia.util.widget.validator

import android.util.Patterns
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures the text is a valid phone number
 */
class METPhoneNumberValidator(pErrorMessage: String) : METValidator(pErrorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    if(isEmpty) {
      return true
    }
    return Patterns.PHONE.matcher(text.toString()).run {
      // For example, "(555) 123-4567" keeps ten digits.
      val stringNumbers = text.toString().replace("[^\\d]".toRegex(), "")
      stringNumbers.length == 10 && matches()
    }
  }

}
