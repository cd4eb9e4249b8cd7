package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Validator that ensures the provided text (including treatment of whitespaces) is a valid credit card
 * through verification of luhn check
 */
class METLuhnValidator(pErrorMessage: String) : METValidator(pErrorMessage) {

  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    if(isEmpty) {
      return true
    }
    // Spaces are removed so grouped card numbers such as "4111 1111 1111 1111" are checked as
    // digits only.
    val cc = text.toString().replace(" ", "").trim {it <= ' '}
    if (cc.length > 19) {
      return false
    }
    var sum = 0
    var alternate = false
    for (i in cc.length - 1 downTo 0) {
      // A non-digit character makes the text invalid.
      val testNum = cc.substring(i, i + 1).toIntOrNull() ?: return false
      var n = testNum
      if (alternate) {
        n *= 2
        if (n > 9) {
          // For a doubled digit of 10 to 18 this equals the sum of its digits, e.g. 7*2=14 gives
          // 5.
          n = n % 10 + 1
        }
      }
      sum += n
      alternate = !alternate
    }
    return sum % 10 == 0
  }

}
