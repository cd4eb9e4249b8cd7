package com.dornerel.authenticator.util

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.dornerel.authenticator.R

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Utility class providing helper methods for string validation, formatting, and UI interaction.
 *
 * **Validation Features:**
 * - Email address validation.
 * - US Phone number formatting and validation.
 * - General length and format checks.
 *
 * **UI Helpers:**
 * - Opening phone dialer [makeCall].
 * - Opening web pages in a browser [openWebPage].
 * - using `spannableDisclaimerText` for legal links.
 */
class StringUtils {
    companion object {

        const val URL_PRIVACY_POLICY = "https://www.retailer.example/about-us/our-policies/privacy-policy.html"
        const val URL_TERMS_AND_CONDITIONS = "https://www.retailer.example/about-us/our-policies/terms-of-use.html"

        /**
         * Returns the unformatted phone number, removing spaces, dashes and parentheses.
         */
        fun getUnformattedPhoneNumber(str: String): String {
            // Removes only dashes, parentheses and spaces; dots, plus signs and letters are kept,
            // so "(212) 555-1234" becomes "2125551234".
            return str.replace("-|[(]|[)]| ".toRegex(), "")
        }

        /**
         * Validates the format of the email address
         *
         * @param email email to validate
         *
         * @return true if email is valid, false otherwise
         */
        @JvmStatic
        fun isValidEmail(email: String): Boolean {
            if (email.isEmpty()) {
                return false // empty string is not a valid email address!
            }

            // The final label before the TLD must end in a lowercase letter or digit; with
            // CASE_INSENSITIVE below this also accepts uppercase.
            val regex = "^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$"
            val compiledPattern: Pattern = Pattern.compile(
                regex,
                Pattern.CASE_INSENSITIVE
            )

            val matcher: Matcher = compiledPattern.matcher(email)

            return matcher.matches()
        }

        /**
         * Validates that the string has a length that is >= [pMinimumLength] and <= [pMaximumLength]
         *
         * @param string  string to validate
         * @param pMinimumLength minimum length of string
         * @param pMaximumLength maximum length of string
         *
         * @return true if string matches the correct format, false otherwise
         */
        @JvmStatic
        fun isValidLength(
            string: String,
            pMinimumLength: Int,
            pMaximumLength: Int
        ): Boolean {
            // Empty input fails even when pMinimumLength is zero.
            if (string.isEmpty()) {
                return false
            }

            val stringLength: Int = string.length

            // The range is inclusive at both ends; if pMinimumLength is greater than
            // pMaximumLength the range is empty and every string fails.
            return (stringLength in pMinimumLength..pMaximumLength)
        }

        @JvmStatic
        fun isValidUSANumber(string: String, startingIndex: Int): Boolean {
            // Only an empty string is guarded; a startingIndex at or past the end of a non-empty
            // string throws StringIndexOutOfBoundsException. A leading 0 or 1 at that index
            // rejects the number.
            if (string.isEmpty() || string.get(startingIndex) == '0' || string.get(startingIndex) == '1') {
                return false;
            }
            return true;
        }

        @JvmStatic
        fun isValidUSANumberWithOneAllowed(phoneNumber: String, startingIndex: Int): Boolean {
            // Same check as isValidUSANumber but a 1 at startingIndex is accepted, so only 0 is
            // rejected; an index out of range throws.
            if (phoneNumber.isEmpty() || phoneNumber.get(startingIndex) == '0') {
                return false;
            }
            return true;
        }

        /**
         * Checks that the phone number is either empty or ten digits whose first digit is 2-9.
         */
        fun isValidUSPhoneNumberFormat(phoneNumber: String): Boolean {
            // The empty alternative makes an empty string pass, so callers must check emptiness
            // separately if the number is required. "2125551234" passes, "1125551234" fails.
            val regex = "^(^$|(^[2-9]\\d{9}))$"; // ^ = beginning of regex, $ = end of regex, |=or regex

            val compiledPattern: Pattern = Pattern.compile(regex)

            val stringMatcherPattern: Matcher = compiledPattern.matcher(phoneNumber)

            return stringMatcherPattern.find()
        }

        fun makeCall(phoneNumber: String, activity: FragmentActivity) {
            val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")) //Intent.ACTION_DIAL does not need a permission
            val packageManager: PackageManager? = activity.packageManager
            // resolveActivity returns null when no app handles the intent; starting it anyway
            // would throw ActivityNotFoundException.
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        fun openWebPage(link: String, activity: FragmentActivity) {
            val webpage: Uri = Uri.parse(link)
            val intent: Intent = Intent(Intent.ACTION_VIEW, webpage)
            val packageManager: PackageManager? = activity.packageManager
            if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        /**
         * Sets bold on the [subTitle] within [textSpannable] and converts [Terms of Use] and [Privacy Policy] to clickable links.
         *
         * @param activity FragmentActivity in which the text will be displayed
         * @param textSpannable text in which [Terms of Use] and [Privacy Policy] are turned into clickable links
         * @param textDesc TextView to display the SpannableString
         * @param textDescPretty Optional second text to also display the SpannableString
         * @param subTitle title to set bold
         * @param linkDisclaimerTextColor text color to use
         */
        fun spannableDisclaimerText(
            activity: FragmentActivity,
            textSpannable: String,
            textDesc: TextView,
            textDescPretty: TextView? = null,
            subTitle: String? = null,
            linkDisclaimerTextColor: Int = R.color.gray
        ) {
            val spannableString = SpannableStringBuilder(textSpannable)

            try {
                // indexOf returns -1 when subTitle is absent, making setSpan throw; the catch
                // below swallows that so the text is shown without bold. Only the first occurrence
                // is bolded.
                if (subTitle != null) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        textSpannable.indexOf(subTitle),
                        textSpannable.indexOf(subTitle) + subTitle.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } catch (e: Exception) {
                e.message
            }

            val termsOfUsePattern = "Terms of Use"
            val termOfUseMatcher: Matcher = Pattern.compile(termsOfUsePattern).matcher(textSpannable)
            // Only the first "Terms of Use" is linked; the match is case-sensitive and literal, so
            // other spellings stay plain text.
            if (termOfUseMatcher.find()) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebPage(
                                "https://www.retailer.example/about-us/our-policies/terms-of-use.html",
                                activity
                            )
                        }
                    },
                    termOfUseMatcher.start(),
                    termOfUseMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color span is separate from the ClickableSpan so the link takes
                // linkDisclaimerTextColor, resolved from a color resource id, rather than the
                // default link color.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(
                        activity.applicationContext,
                        linkDisclaimerTextColor
                    )
                    ),
                    termOfUseMatcher.start(),
                    termOfUseMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val privacyPolicyPattern = "Privacy Policy"
            val privacyPolicyMatcher: Matcher = Pattern.compile(privacyPolicyPattern).matcher(textSpannable)
            // Only the first "Privacy Policy" is linked, under the same literal, case-sensitive
            // match.
            if (privacyPolicyMatcher.find()) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebPage(
                                URL_PRIVACY_POLICY,
                                activity
                            )
                        }
                    },
                    privacyPolicyMatcher.start(),
                    privacyPolicyMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            linkDisclaimerTextColor
                        )
                    ),
                    privacyPolicyMatcher.start(),
                    privacyPolicyMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textDesc.text = spannableString
            // Without LinkMovementMethod the ClickableSpans receive no touches and the links do
            // nothing.
            textDesc.movementMethod = LinkMovementMethod.getInstance()
            // The same SpannableStringBuilder instance is set on both views.
            textDescPretty?.text = spannableString
            textDescPretty?.movementMethod = LinkMovementMethod.getInstance()
        }

        @JvmStatic
        fun validateEmail(email: String): Boolean {
            if (email.isEmpty()) {
                return false
            }

            val ePattern = "^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?$"
            val regex = Pattern.compile(ePattern, Pattern.CASE_INSENSITIVE)
            val matcher = regex.matcher(email)

            // find() is used here instead of matches(), but the pattern is anchored with ^ and $,
            // so the whole string must still match. With CASE_INSENSITIVE, an uppercase letter
            // just before a dot in the domain is accepted.
            return matcher.find()
        }
    }
}
