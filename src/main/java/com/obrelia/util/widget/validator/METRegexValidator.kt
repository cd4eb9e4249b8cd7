package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.RegexpValidator
import java.util.regex.Pattern

/**
 * Validator that ensures that the provided text meets (or fails to meet, if {@code invert} is {@code true}
 * a the {@code pRegex} regular expression provided
 */
class METRegexValidator : RegexpValidator {

  private val regex: String
  private val invert: Boolean

  constructor(pRegex: String, pErrorMessage: String) : this(pRegex, false, pErrorMessage) {}

  constructor(pRegex: String, pInvert: Boolean, pErrorMessage: String) : super(pErrorMessage, pRegex) {
    regex = pRegex
    invert = pInvert
  }

  /**
   * Empty input passes whether or not invert is set.
   */
  override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
    if(isEmpty) {
      return true
    }
    val m = Pattern.compile(regex).matcher(text.toString())
    // find accepts a match anywhere in the text; anchors in the regex are needed to require a
    // whole-text match.
    val valid = m.find()
    return if (invert) !valid else valid
  }

}
