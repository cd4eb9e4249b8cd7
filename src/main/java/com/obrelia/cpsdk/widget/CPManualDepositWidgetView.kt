/*
 * Collects the last four digits of an account number and two deposit amounts, checks each amount
 * against a per-field minimum length, and turns them into one numeric authentication answer.
 * initializeFromConfiguration runs first. It fills each field from the shared ApiValues map,
 * attaches the deposit validator and adds a watcher that formats the amounts as the user types.
 * next() then rechecks the lengths and computes the answer with getData. It stores the answer in
 * formData and ApiValues, blanks the three raw entries there and hands off to the base class.
 */
package com.obrelia.cpsdk.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.obrelia.cpsdk.R
import com.obrelia.cpsdk.utils.getDecimalValue
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.ui.ApiValues
import com.obrelia.sdk.ui.AppButton
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.ui.SDKActivity
import com.obrelia.sdk.ui.WidgetType
import com.obrelia.sdk.viewholder.FormFieldViewHolder
import com.obrelia.sdk.viewholder.ValidatedEditTextFieldViewHolder
import com.rengwuxian.materialedittext.validation.METValidator

@SuppressLint("ViewConstructor")
class CPManualDepositWidgetView(val activity: SDKActivity) : BaseCPWidgetView(activity) {

    /**
     * These ids are matched against getId() of the field holders, and the same strings serve as
     * keys in ApiValues.apiValues.
     */
    companion object {
        const val FIRST_DEPOSIT_AMOUNT_ID = "firstDepositedAmount"
        const val SECOND_DEPOSIT_AMOUNT_ID = "secondDepositedAmount"
        const val ACCOUNT_NUMBER_ID = "accountNumber"
        const val AUTHENTICATION_ANSWER = "authenticationAnswer"
    }

    /**
     * Takes the trimmed last four characters of the account field and multiplies them by the sum
     * of both deposits times 100, truncated to Int. For example, account "12345678" with deposits
     * "0.25" and "0.50" gives 5678 × (25 + 50) = 425850. All three fields must exist and hold
     * numeric text, or the !!, toInt and toFloat calls throw.
     */
    private fun getData(): Int {
        var numberStr = fieldViewHolders.filter { it.getId() == ACCOUNT_NUMBER_ID }.run {
            if (isNotEmpty()) {
                get(0).getStringValue()
                    .run {
                        if (length > 4) {
                            substring(length - 4, length)
                        } else
                            this
                    }
                    .trim()
            } else
                null
        }

        val number = numberStr!!.toInt()
        val firstDA = fieldViewHolders.filter { it.getId() == FIRST_DEPOSIT_AMOUNT_ID }.firstOrNull()
        val secondDA = fieldViewHolders.filter { it.getId() == SECOND_DEPOSIT_AMOUNT_ID }.firstOrNull()

        val depositAmount = firstDA!!.getStringValue().toFloat() * 100 +
                secondDA!!.getStringValue().toFloat() * 100
        return (number * depositAmount).toInt()
    }

    /**
     * Fields whose validation data gives no Int min are skipped, and true comes back only when no
     * deposit field fails.
     */
    private fun validateDepositMinLength(): Boolean {
        fieldViewHolders.filter {
            it.getId() == FIRST_DEPOSIT_AMOUNT_ID ||
                    it.getId() == SECOND_DEPOSIT_AMOUNT_ID
        }.forEach { holder ->
            val min = holder.getValidationData(activity).first as Int?
            if (min != null) {
                val stringValue = holder.getStringValue().trim()

                // With min 4, "0.12" is rejected because it contains "0." and its length of 4 is
                // not above min. "1.25" passes because it has no "0." and its length is not below
                // min.
                if (
                    (stringValue.contains("0.") && stringValue.length <= min) ||
                    (stringValue.contains(".") && stringValue.length < min)
                )
                    return false
            }
        }
        return true
    }

    override fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
        super.applyStyleToFieldGroup(fieldGroup, labelTextView)
        // override the label text style.
        labelTextView.setWidgetStyle(WidgetType.DEFAULT)

        labelTextView.gravity = Gravity.CENTER
    }

    public override fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        super.initializeFromConfiguration(widgetConfiguration)

        // Each holder is first filled from the shared ApiValues map, so value holds the stored
        // text that the deposit fields are then formatted from.
        fieldViewHolders.forEachIndexed { i, _ ->
            fieldViewHolders[i].getFieldData(ApiValues.apiValues)
            var value = fieldViewHolders[i].getStringValue()

            if (fieldViewHolders[i].getId() == FIRST_DEPOSIT_AMOUNT_ID || fieldViewHolders[i].getId() == SECOND_DEPOSIT_AMOUNT_ID) {
                val materialEditTextHolder =
                    (fieldViewHolders[i] as ValidatedEditTextFieldViewHolder).materialEditTextHolder

                materialEditTextHolder.addValidator(object : METValidator("Invalid deposit amount") {
                    override fun isValid(
                        text: CharSequence, isEmptyAllowed: Boolean
                    ): Boolean {
                        // This uses the same rule as validateDepositMinLength, but a missing min
                        // marks the field invalid here, and the holder's value is checked rather
                        // than text.
                        val min = (fieldViewHolders[i].getValidationData(activity).first as Int?) ?: return false
                        val stringValue = fieldViewHolders[i].getStringValue().trim()

                        if (
                            (stringValue.contains("0.") && stringValue.length <= min) ||
                            (stringValue.contains(".") && stringValue.length < min)
                        )
                            return false

                        return true
                    }
                })
                materialEditTextHolder.materialEditText?.setText(getDecimalValue(value))

                materialEditTextHolder.materialEditText?.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        materialEditTextHolder.materialEditText?.let {
                            val value = it.text.toString()
                            val valuePrepared = value.toFloatOrNull()

                            // Text containing "." always qualifies. Text without "." qualifies
                            // when its number is above zero, or is zero or unparsable while
                            // characters were inserted. Typing "5" qualifies, but deleting down to
                            // "" gives 0 with count 0 and is left alone.
                            val shouldFormat =
                                if (!value.contains("."))
                                    if (value != "0." && (valuePrepared?.toInt()
                                            ?: 0) > 0) true // second char is not ".", so add 0. when you entered any number
                                    else {
                                        if (value != "0." && (valuePrepared?.toInt()
                                                ?: 0) == 0 && count > 0
                                        ) true
                                        else false
                                    }
                                else true // always want to add 0. when it is already contains .

                            // setText fires this listener again, and skipping text that already
                            // contains "0." stops that re-entry once "0." is written.
                            if (shouldFormat && !value.contains(
                                    "0."
                                )
                            ) { // 1) if value is missing ".", go in and if it contains 0. means: init or invalid value, skip
                                val amount = it.text.toString()
                                // A lone "." or "0" becomes "0.", and any other text goes through
                                // getDecimalValue.
                                if (amount != "." && amount != "0") it.setText(
                                    getDecimalValue(
                                        amount.trim()
                                    )
                                )
                                else it.setText("0.")

                                // move cursor to the end.
                                it.setSelection(it.text.toString().length)
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
            }
        }

        val privacyPolicy = findViewById<AppButton>(R.id.privacyPolicyButton)
        privacyPolicy?.setupPrivacyPolicy(activity, widgetConfiguration)

        // Non-empty labels from the configuration replace the description and next-button text,
        // and empty ones count as absent.
        widgetConfiguration.otherResourcesMap?.run {
            get("description.label")?.ifEmpty { null }?.let { description ->
                findViewById<AppTextView>(R.id.description).setHtmlText(description)
            }

            get("bankLoginButton.label")?.ifEmpty { null }?.let {
                findViewById<AppButton>(R.id.nextButton).setHtmlText(it)
            }
        }
    }

    override fun next() {
        if (widgetConfiguration.type != "CPManualDepositWidget") return

        if (!validateDepositMinLength()) return

        formData.put(AUTHENTICATION_ANSWER, "${getData()}")

        // The shared map keeps the computed answer, while the account and deposit entries are
        // overwritten with empty strings.
        ApiValues.apiValues.put(AUTHENTICATION_ANSWER, formData[AUTHENTICATION_ANSWER])
        ApiValues.apiValues.put(FIRST_DEPOSIT_AMOUNT_ID, "")
        ApiValues.apiValues.put(SECOND_DEPOSIT_AMOUNT_ID, "")
        ApiValues.apiValues.put(ACCOUNT_NUMBER_ID, "")
        super.next()
    }

}
