/*
 * Base for one form field: subclasses move values between value maps and their widget, while this
 * class builds and caches the field's validators from its configuration and evaluates filter rules
 * against sibling fields to decide whether the field is enabled and shown. Validators are built on
 * the first getValidationData call and reused by getErrorsOrNull afterwards. Rules that name other
 * field ids resolve them among otherFormFieldViewHolders and read those siblings' current values
 * each time a check runs. After this field's value changes, notifyOtherFormFieldViewHolders
 * refreshes the visibility of siblings whose filter rules name it and calls invalidateDependent on
 * Phone or DriverLicense siblings whose validation rules name it.
 */
package com.obrelia.sdk.viewholder

import android.content.Context
import android.view.View
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.ValidationRuleType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.singleton.getCreditCardBrand
import com.obrelia.util.sendAccessibilityEvent
import com.obrelia.util.widget.validator.METEmailAddressValidator
import com.obrelia.util.widget.validator.METLengthValidator
import com.obrelia.util.widget.validator.METLuhnValidator
import com.obrelia.util.widget.validator.METMaxLengthValidator
import com.obrelia.util.widget.validator.METMinLengthValidator
import com.obrelia.util.widget.validator.METPhoneNumberValidator
import com.obrelia.util.widget.validator.METRegexValidator
import com.obrelia.util.widget.validator.METRequiredValidator
import com.rengwuxian.materialedittext.validation.METValidator
import java.util.regex.Pattern

abstract class FormFieldViewHolder(private val view: View,
                          protected val constantsConfiguration: ConstantsConfiguration,
                          protected val otherFormFieldViewHolders: List<FormFieldViewHolder>,
                          protected val fieldConfiguration: FieldConfiguration) {

    /**
     * Filled on the first notifyOtherFormFieldViewHolders call and never reset, so it keeps the
     * siblings whose filter rules named this field at that moment.
     */
    private var otherFormFieldViewHoldersToNotify: List<FormFieldViewHolder>? = null

    /**
     * Cached result of getValidationData as (minimum length, maximum length, validators); once set
     * it is returned unchanged, so a later Context is never used for default messages.
     */
    private var validationTriple: Triple<Int?, Int?, List<METValidator>>? = null

    abstract fun getFieldData(values: MutableMap<String, String?>)

    abstract fun setFieldData(values: Map<String, String?>)

    abstract fun getStringValue(): String

    abstract fun setupValidationAndListeners()

    /**
     * Called by notifyOtherFormFieldViewHolders on dependent Phone or DriverLicense holders; the
     * default does nothing.
     */
    open fun invalidateDependent() {}

    /**
     * Every StateMatch rule is visited and each one overwrites stateField, so the last such rule
     * decides the result; null when no StateMatch rule exists. Example: matchValue "CA" with
     * selectedState "CA" and no changeValue gives (fieldId, "Y"); any other state gives
     * defaultValue or "N".
     */
    fun checkState(selectedState: String): Pair<String, String>?{
        var stateField: Pair<String, String>? = null
        fieldConfiguration.validationRules?.forEach { validationRule ->
            if(validationRule.type == ValidationRuleType.StateMatch) {
                // The first element of "fieldIds" names the field that should be updated
                val mappedFieldID = validationRule.fieldIds?.get(0) ?: "genericFlag2"
                stateField = if(validationRule.matchValue == selectedState) {
                    // State Matches
                    Pair(mappedFieldID,validationRule.changeValue ?: "Y")
                }else {
                    // State Does Not Match
                    Pair(mappedFieldID, validationRule.defaultValue ?: "N")
                }
            }
        }
        return stateField
    }

    fun changeTestField(fieldId : String, fieldValue: String){

    }


    abstract fun validate(): Boolean

    abstract fun isFieldEmpty(): Boolean

    /**
     * Runs each cached validator on the value, which defaults to the widget's current string, with
     * an empty string counted as empty. Messages of failing validators are joined with newlines in
     * validator order, and the result is null when all pass. Example: failures "Too short" and
     * "Digits only" give "Too short\nDigits only".
     */
    fun getErrorsOrNull(context: Context, fieldValue: String = getStringValue()): String? = getValidationData(context).third
        .map {
            if(!it.isValid(fieldValue, fieldValue.isEmpty()))
                it.errorMessage
            else
                null
        }
        .mapNotNull {
            it
        }.takeIf {
            it.isNotEmpty()
        }?.reduce { acc, s ->
            "$acc\n$s"
        }

    fun getId(): String =
        fieldConfiguration.id.orEmpty()

    fun getInputType(): InputType? =
        fieldConfiguration.inputType

    fun getLabel(): String? =
        fieldConfiguration.label

    /**
     * Validators are added in a fixed order: brand-based card or CVV length check, then configured
     * rules in their order, then length validators last.
     */
    fun getValidationData(context: Context): Triple<Int?, Int?, List<METValidator>> {
        validationTriple?.let {
            return it
        }
        var minimumLength: Int? = null
        var maximumLength: Int? = null
        var minimumLengthErrorLabel: String? = null
        var maximumLengthErrorLabel: String? = null

        val metValidators = mutableListOf<METValidator>()

        // For credit card fields, check the number's length against the valid lengths of its brand
        if (fieldConfiguration.valueType == ValueType.CreditCard) {
            metValidators.add(
                object : METValidator(
                    constantsConfiguration.defaultGenericStringsMap?.get("CreditCardLengthError") ?: ""
                ) {
                    // With no matching brand, or a brand without a list of valid lengths, the
                    // number passes. A matched brand's errorLabel replaces this validator's
                    // message, and that message stays for later calls. Example: valid lengths [15,
                    // 16] and 14 digits fails.
                    override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean {
                        val brand = getCreditCardBrand(constantsConfiguration.creditCardBrands, _text.toString())
                        if (brand != null) {
                            brand.errorLabel?.let{ label ->
                                errorMessage = label
                            }
                            return brand.validCardLengths?.contains(_text.length) ?: return true
                        } else
                            return true
                    }

                }
            )
        }
        // For CVV fields, check the length against the CVV length of the brand
        if (fieldConfiguration.valueType == ValueType.CVV) {
            metValidators.add(
                object : METValidator(
                    constantsConfiguration.defaultGenericStringsMap?.get("CVVLengthError") ?: ""
                ) {
                    // The brand comes from the current value of the first sibling whose value type
                    // is CreditCard, or from "" when there is none. No brand means pass; a matched
                    // brand requires the CVV length to equal its cvvLength.
                    override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean =
                        getCreditCardBrand(constantsConfiguration.creditCardBrands, otherFormFieldViewHolders.firstOrNull { it.fieldConfiguration.valueType == ValueType.CreditCard }?.getStringValue() ?: "")?.let{ brand ->
                            brand.errorLabel?.let{ label ->
                                errorMessage = label
                            }
                            _text.length == brand.cvvLength ?: false
                        }?: true
                }
            )
        }

        // Relevant siblings keep the order of otherFormFieldViewHolders, not of fieldIds, so
        // "first" in the rules below means first in the sibling list.
        fieldConfiguration.validationRules?.forEach { validationRule ->
            val relevantOtherFormFieldViewHolders = otherFormFieldViewHolders.filter { otherFormFieldViewHolder ->
                validationRule.fieldIds?.contains(otherFormFieldViewHolder.getId()) ?: false
            }
            // A rule without errorLabel adds nothing, not even a length bound; a rule without a
            // type is skipped as well.
            validationRule.errorLabel?.let { ruleErrorLabel ->
                when (validationRule.type ?: return@forEach) {
                    ValidationRuleType.MaxLength -> {
                        // A later MaxLength rule overwrites an earlier one; the same holds for
                        // MinLength below.
                        maximumLength = validationRule.value?.toInt()
                        maximumLengthErrorLabel = ruleErrorLabel
                    }
                    ValidationRuleType.MinLength -> {
                        minimumLength = validationRule.value?.toInt()
                        minimumLengthErrorLabel = ruleErrorLabel
                    }
                    ValidationRuleType.Luhn -> {
                        metValidators.add(METLuhnValidator(ruleErrorLabel))
                    }
                    ValidationRuleType.Regex -> {
                        validationRule.regex?.let { validationRuleRegex ->
                            metValidators.add(METRegexValidator(validationRuleRegex, ruleErrorLabel))
                        }
                    }
                    ValidationRuleType.Phone -> {
                        metValidators.add(METPhoneNumberValidator(ruleErrorLabel))
                    }
                    ValidationRuleType.Email -> {
                        metValidators.add(METEmailAddressValidator(ruleErrorLabel))
                    }
                    ValidationRuleType.IsRequired -> {
                        metValidators.add(METRequiredValidator(ruleErrorLabel))
                    }
                    ValidationRuleType.IsRequiredIfFieldNotEmpty -> {
                        metValidators.add(object : METValidator(ruleErrorLabel) {
                            // Passes whenever this field has text; when it is empty, fails only if
                            // the first relevant sibling is not empty, and passes if there is no
                            // such sibling.
                            override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean {
                                if (!_isEmpty) return true
                                else return relevantOtherFormFieldViewHolders.firstOrNull()?.isFieldEmpty() ?: true
                            }
                        })
                    }
                    ValidationRuleType.IsRequiredIfFieldPresent -> {
                        metValidators.add(object : METValidator(ruleErrorLabel) {
                            override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean {
                                // Presence means only that some sibling listed in fieldIds exists,
                                // whatever its value; an empty field then fails.
                                if(_isEmpty) return relevantOtherFormFieldViewHolders.isEmpty()
                                return true
                            }
                        })
                    }
                    ValidationRuleType.MatchField -> {
                        metValidators.add(object : METValidator(ruleErrorLabel) {
                            override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean {
                                // Compares exact strings with the first relevant sibling, also
                                // when this field is empty; passes when no sibling is found.
                                // Example: "abc" against "abd" fails.
                                return relevantOtherFormFieldViewHolders.firstOrNull()?.getStringValue()?.let {
                                    it == _text.toString()
                                } ?: true
                            }
                        })
                    }

                    ValidationRuleType.NotMatchField -> {
                        metValidators.add(object : METValidator(ruleErrorLabel) {
                            override fun isValid(_text: CharSequence, _isEmpty: Boolean): Boolean {
                                // Fails only when this field has text equal to the first relevant
                                // sibling's value; an empty field always passes.
                                if(!_isEmpty && relevantOtherFormFieldViewHolders.firstOrNull()?.getStringValue()?.let {
                                        it == _text.toString()
                                    } ?: false)
                                    return false
                                return true
                            }
                        })
                    }
                    else -> {
                    }
                }
            }
        }
        // With both bounds one combined validator is added, labelled with the minimum rule's label
        // or a formatted default naming both numbers.
        if (maximumLength != null && minimumLength != null)
            metValidators.add(
                METLengthValidator(
                    minimumLength!!,
                    maximumLength!!,
                    minimumLengthErrorLabel ?: context.getString(
                        R.string.default_required_length_message_min_max,
                        minimumLength,
                        maximumLength
                    )
                )
            )
        else {
            // With a single bound its own validator is added, and an empty or missing label falls
            // back to the resource message with that number.
            maximumLength?.let {
                metValidators.add(
                    METMaxLengthValidator(
                        it,
                        maximumLengthErrorLabel.takeUnless {
                            it.isNullOrEmpty()
                        } ?: context.getString(R.string.default_required_length_message_max, maximumLength)
                    )
                )
            }
            minimumLength?.let {
                metValidators.add(
                    METMinLengthValidator(
                        it,
                        minimumLengthErrorLabel.takeUnless {
                            it.isNullOrEmpty()
                        } ?: context.getString(R.string.default_required_length_message_min, minimumLength)
                    )
                )
            }
        }
        // Stored so later calls, including every getErrorsOrNull call, skip the rebuild.
        return Triple(minimumLength, maximumLength, metValidators).also {
            validationTriple = it
        }
    }

    /**
     * Each filter rule tests its regex with find, so a match anywhere in the text counts, against
     * every sibling listed in its fieldIds. A rule that names no existing sibling is ignored; the
     * field is enabled only when every remaining rule matches all its siblings, and with no filter
     * rules or no applicable ones it is enabled. Example: regex "^US$" against a sibling holding
     * "CA" disables the field.
     */
    fun isFieldEnabled(): Boolean {
        fieldConfiguration.filterRules?.let{ filterRules ->
            return filterRules.map { filterRule ->
                val relevantOtherFormFieldViewHolders = otherFormFieldViewHolders.filter { otherFormFieldViewHolder ->
                    filterRule.fieldIds?.contains(otherFormFieldViewHolder.getId()) ?: false
                }
                relevantOtherFormFieldViewHolders.map { formFieldViewHolder ->
                    Pattern.compile(filterRule.regex).matcher(formFieldViewHolder.getStringValue()).find()
                }.takeIf { it.isNotEmpty() }?.all { it }
            }.filterNotNull().takeIf { it.isNotEmpty() }?.all { it } ?: true
        } ?: return true
    }

    /**
     * Focus is requested first so the accessibility event reports the field once it holds focus.
     */
    open fun requestFocus() {
        view.requestFocusFromTouch()
        sendAccessibilityFocusEvent()
    }

    open fun sendAccessibilityFocusEvent() {
        sendAccessibilityEvent(view)
    }

    /**
     * A value is used unless ignoreValue is true or the filter rules currently disable the field.
     */
    fun shouldUseValue() = fieldConfiguration.ignoreValue != true && isFieldEnabled()
    /**
     * Reads only the configuration; a null setting counts as visible, and filter rules are not
     * considered here, unlike refreshVisibility.
     */
    fun isVisible(): Boolean {
        fieldConfiguration.isVisible?.let {
            return it
        } ?: return true
    }

    fun notifyOtherFormFieldViewHolders() {
        // The dependent list is built once; later calls reuse it even if sibling configuration
        // changes.
        if (otherFormFieldViewHoldersToNotify == null) {
            otherFormFieldViewHoldersToNotify = otherFormFieldViewHolders.filter { formFieldViewHolders ->
                formFieldViewHolders.fieldConfiguration.filterRules?.any { filterRule ->
                    filterRule.fieldIds?.contains(fieldConfiguration.id) ?: false
                } ?: false
            }
        }
        otherFormFieldViewHoldersToNotify?.forEach {
            it.refreshVisibility()
        }

        // Unlike the list above, this set is recomputed on every call, keeping only Phone or
        // DriverLicense siblings whose validation rules list this field's id.
        val fieldViewHoldersWithValidationsForThisField = otherFormFieldViewHolders.filter {
            (it.fieldConfiguration.valueType?.let { valueType ->
                when (valueType) {
                    ValueType.Phone,
                    ValueType.DriverLicense -> true
                    else -> false
                }
            } ?: false) && it.fieldConfiguration.validationRules?.any { validationRule ->
                validationRule.fieldIds?.contains(fieldConfiguration.id) ?: false
            } ?: false
        }
        fieldViewHoldersWithValidationsForThisField.forEach {
            it.invalidateDependent()
        }
    }

    fun refreshVisibility() {
        // Shown only when isVisible is not false and the filter rules enable the field; otherwise
        // GONE, so the view takes no layout space.
        view.visibility = if (fieldConfiguration.isVisible != false && isFieldEnabled()) View.VISIBLE else View.GONE
    }

}
