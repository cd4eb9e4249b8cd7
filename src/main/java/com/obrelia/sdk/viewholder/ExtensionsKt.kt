/*
 * Two pairs of extensions configure the two edit-text holder types from a FieldConfiguration.
 * populateWithFormField sets the label, the helper text and the Android input type;
 * setupValidators attaches validators and character limits. The logic is duplicated for
 * MaterialEditTextHolder and METextHolder, so a change to one copy needs the same change in the
 * other. The input type is chosen by precedence: a multi-line field type wins, then the value
 * type, then the input type. When none of them matches, setInputType is never called and the
 * holder keeps its existing type.
 */
package com.obrelia.sdk.viewholder

import android.text.InputType
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.InputType as FieldInputType
import com.obrelia.sdk.model.ValueType
import com.obrelia.util.widget.METextHolder
import com.obrelia.util.widget.MaterialEditTextHolder
import com.rengwuxian.materialedittext.validation.METValidator

internal fun MaterialEditTextHolder.populateWithFormField(fieldConfiguration: FieldConfiguration) {
    fieldConfiguration.label?.takeIf { it.isNotEmpty() }
        ?.let { setLabelAndHintText(it) }

    fieldConfiguration.hint?.takeIf { it.isNotEmpty() }
        ?.let { setHelperText(it) }

    // A null isPassword is treated as false.
    val passwordFlag = if (fieldConfiguration.isPassword == true) {
        InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        0
    }
    // Non-zero only for password fields; used only in the TYPE_CLASS_NUMBER branches, while
    // passwordFlag goes into the text ones.
    val numberPasswordFlag = if (passwordFlag != 0) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0
    when(fieldConfiguration.fieldType) {
        // Multi-line fields ignore isPassword and valueType entirely, so their input is never
        // masked.
        FieldType.InputMultiLine -> setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)

        else -> when (fieldConfiguration.valueType) {
            ValueType.Phone -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag)
            ValueType.Email -> setInputType(InputType.TYPE_CLASS_TEXT or passwordFlag or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            ValueType.Amount -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            else -> when (fieldConfiguration.inputType) {
                FieldInputType.String -> setInputType(InputType.TYPE_CLASS_TEXT or passwordFlag)
                FieldInputType.Number -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag)
                else -> {}
            }
        }
    }

    updateContentDescription()
}

/**
 * Same precedence and flags as the MaterialEditTextHolder overload, applied through METextHolder's
 * own setters.
 */
internal fun METextHolder.populateWithFormField(fieldConfiguration: FieldConfiguration) {
    fieldConfiguration.label?.takeIf { it.isNotEmpty() }
        ?.let { setLabelAndHintText(it) }

    fieldConfiguration.hint?.takeIf { it.isNotEmpty() }
        ?.let { setHelperText(it) }

    // The text password variation is OR'd into text classes and the number password variation
    // into number classes, so numeric fields also mask their input.
    val passwordFlag = if (fieldConfiguration.isPassword == true) {
        InputType.TYPE_TEXT_VARIATION_PASSWORD
    } else {
        0
    }
    val numberPasswordFlag = if (passwordFlag != 0) InputType.TYPE_NUMBER_VARIATION_PASSWORD else 0
    when(fieldConfiguration.fieldType) {
        FieldType.InputMultiLine -> setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)

        else -> when (fieldConfiguration.valueType) {
            ValueType.Phone -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag)
            ValueType.Email -> setInputType(InputType.TYPE_CLASS_TEXT or passwordFlag or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            ValueType.Amount -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            else -> when (fieldConfiguration.inputType) {
                FieldInputType.String -> setInputType(InputType.TYPE_CLASS_TEXT or passwordFlag)
                FieldInputType.Number -> setInputType(InputType.TYPE_CLASS_NUMBER or numberPasswordFlag)
                else -> {}
            }
        }
    }

    updateContentDescription()
}

/**
 * The Triple holds an optional minimum length, an optional maximum length and extra validators.
 * Validators are added first. When both limits are present they go through a single
 * applyCharacterLimits call; otherwise each present limit is applied alone. For example, (null,
 * 20, []) results only in applyMaxCharacters(20, false).
 */
internal fun MaterialEditTextHolder.setupValidators(
        validators: Triple<Int?, Int?, List<METValidator>>
) {
    validators.third.forEach { addValidator(it) }

    when {
        validators.first != null && validators.second != null -> {
            // Both limits were checked non-null in this branch and Triple's properties cannot
            // change, so the !! cannot throw.
            applyCharacterLimits(validators.first!!, validators.second!!, false)
        }
        else -> {
            validators.first?.let { applyMinCharacters(it, false) }
            validators.second?.let { applyMaxCharacters(it, false) }
        }
    }
}

/**
 * Same order as the MaterialEditTextHolder version, but through setMinMaxCharacters and the
 * Internal setters. For example, (3, null, list) adds each validator and then calls only
 * setMinCharactersInternal(3, false).
 */
internal fun METextHolder.setupValidators(
        validators: Triple<Int?, Int?, List<METValidator>>
) {
    validators.third.forEach { addValidator(it) }

    when {
        validators.first != null && validators.second != null -> {
            setMinMaxCharacters(validators.first!!, validators.second!!, false)
        }
        else -> {
            validators.first?.let { setMinCharactersInternal(it, false) }
            validators.second?.let { setMaxCharactersInternal(it, false) }
        }
    }
}
