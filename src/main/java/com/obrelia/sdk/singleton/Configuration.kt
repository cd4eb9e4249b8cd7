/*
 * Prepares a parsed screen configuration for display and submission by walking its object tree and
 * filling in derived values. extractApiMetaDataList stamps every field with a composite ID built
 * from its widget's type and its own id, then maps that ID to the field's API metadata.
 * getCreditCardBrand picks a single card brand, or sub-brand, whose regex matches a number. The
 * populateStringValues extensions pass a dotted key prefix from parent to child, and every label
 * is resolved through getLocalizedString.
 */
package com.obrelia.sdk.singleton

import android.content.Context
import com.obrelia.sdk.model.ApiMetadata
import com.obrelia.sdk.model.ButtonConfiguration
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.Country
import com.obrelia.sdk.model.CreditCardBrand
import com.obrelia.sdk.model.DisplayWidget
import com.obrelia.sdk.model.DisplayWidgetGroup
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.LocalizedResource
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.model.State
import com.obrelia.sdk.model.ValidationRule
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import kotlin.text.Charsets

/**
 * Returns the API metadata of every field, keyed by its composite ID. It also writes compositeID
 * onto each field as a side effect, so callers can rely on compositeID being set after this runs.
 * For example, field "number" in a widget of type "card" gets the ID "card.number". If two fields
 * share an ID, toMap keeps the later one.
 */
fun extractApiMetaDataList(configuration: MainScreenConfiguration?): Map<String, ApiMetadata> {
    // A null configuration or a null widget map yields an empty map rather than null.
    val widgets = configuration?.widgets ?: return LinkedHashMap()
    val fieldGroups = widgets
            .map { widget ->
                val fieldGroups1 = widget.value.fieldGroups ?: return@map emptyList<FieldConfiguration>()
                // Inside this lambda, return@map targets the innermost map, so an empty group
                // skips only that group.
                fieldGroups1.map { fieldGroup ->
                    val fields = fieldGroup.fields?.takeIf { it.isNotEmpty() }
                            ?: return@map emptyList<FieldConfiguration>()
                    // map is used here only for its assignments, and its result is discarded;
                    // fields are stored as rows, so both levels are visited.
                    fields.map { row ->
                        row.map { it.compositeID = "${widget.value.type}.${it.id}" }
                    }
                    // The takeIf above guarantees at least one row, because reduce throws on an
                    // empty sequence.
                    fields.asSequence().reduce { acc, row -> acc + row }
                }.takeIf { it.isNotEmpty() }?.asSequence()?.reduce { acc, list -> acc + list }
                        ?: emptyList()
            }
            .takeIf { it.isNotEmpty() } ?: return LinkedHashMap()
    // widgets is non-empty here, so this reduce cannot throw; it concatenates the per-widget field
    // lists.
    return fieldGroups.asSequence().reduce { acc, list -> acc + list }
            .asSequence()
            .mapNotNull { field ->
                // fields without API metadata get an empty one
                field.takeIf { it.compositeID != null }?.let {
                    it.apiMetadata?.let { apiMetadata -> it.compositeID!! to apiMetadata }
                            ?: it.compositeID!! to ApiMetadata(null, null, null, null, "")
                }
            }
            .toMap()
            .toMutableMap()
}

/**
 * Keeps brands whose regex is found anywhere in the number; find, not a full match, is used. A
 * brand with exactly one matching sub-brand is replaced by that sub-brand. The result is non-null
 * only when exactly one candidate remains; a null list, no match, or two matching brands all give
 * null.
 */
fun getCreditCardBrand(list: List<CreditCardBrand>?, creditCardNumber: String): CreditCardBrand? =
        list
                ?.filter { Pattern.compile(it.regex).matcher(creditCardNumber).find() }
                ?.map {
                    val subBrands = it.subBrands ?: return@map it

                    val filteredMap = subBrands.filter { subBrand ->
                        Pattern.compile(subBrand.regex).matcher(creditCardNumber).find()
                    }

                    // When no sub-brand matches, or several do, the parent brand stands.
                    if (filteredMap.size == 1){
                        filteredMap[0]
                    } else {
                        return@map it
                    }
                }
                ?.let {
                    if (it.size == 1){
                        it[0]
                    } else {
                        null
                    }
                }

/**
 * The receiver is the string key. An empty key gives "" instead of null. A locale such as "en_GB"
 * becomes "en-GB", and the text "null" maps to "en-US". The en-US fallback applies only when no
 * resource exists for the locale; a key missing from the chosen resource still yields null.
 */
fun String.getLocalizedString(locale: String, localizedResources: List<LocalizedResource>): String? {
    if (isEmpty()) return ""
    val localeString = locale.replace("_", "-")
            .let {
                if (it == "null"){
                    "en-US"
                } else {
                    it
                }
            }
    val selectedResource = localizedResources.firstOrNull { it.locale == localeString }
            ?: localizedResources.firstOrNull { it.locale == "en-US" }
    return selectedResource?.strings?.get(this)
}

/**
 * Looks up a raw resource by name in the app's own package and reads it in 1 KB chunks as UTF-8. A
 * missing name makes getIdentifier return 0, and openRawResource then throws. Any failure is
 * logged and "{}" is returned, so JSON parsing downstream still gets an empty object.
 */
fun loadResource(context: Context, fileName: String): String {
    try {
        val rawResource = context.resources.openRawResource(
                context.resources.getIdentifier(fileName, "raw", context.packageName)
        )

        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length = rawResource.read(buffer)
        while (length != -1) {
            outputStream.write(buffer, 0, length)
            length = rawResource.read(buffer)
        }
        return outputStream.toString(Charsets.UTF_8.name())
    } catch (e: Exception) {
        FDLogger.reportThrowable(e, "failed to load $fileName")
        return "{}"
    }
}

/**
 * Only entries with a non-empty id are localized, because the id forms part of the lookup key.
 */
fun ConstantsConfiguration.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    creditCardBrands?.filter { it.id.isNotNullOrEmpty() }?.forEach { creditCardBrand ->
        creditCardBrand.populateStringValues(localeString, "creditCardBrands.${creditCardBrand.id}", localizedResources)
    }
    supportedCountries?.filter { supportedCountry ->
        supportedCountry.id.isNotNullOrEmpty()
    }?.forEach { country ->
        country.populateStringValues(localeString, "supportedCountries.${country.id}", localizedResources)
    }
    // Always holds 12 entries, with index 0 read from "month.1.label"; entries may be null when a
    // key is missing.
    months = (1..12).map { i ->
        "month.$i.label".getLocalizedString(localeString, localizedResources)
    }
    // Each non-empty error code maps to its text under "errorCodes.<code>".
    errorCodesMap = errorCodes?.filter { it.isNotEmpty() }?.map {
        it to "errorCodes.$it".getLocalizedString(localeString, localizedResources)
    }?.toMap()?.toMutableMap()
    defaultGenericStringsMap = defaultGenericStrings?.filter { it.isNotEmpty() }?.map {
        it to "defaultGenericStrings.$it".getLocalizedString(localeString, localizedResources)
    }?.toMap()?.toMutableMap()
}

fun CreditCardBrand.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
    errorLabel = "$id.errorLabel".getLocalizedString(localeString, localizedResources)
    // Sub-brands are keyed as "creditCardBrands.<subId>", flat rather than nested under the parent
    // brand's key.
    subBrands?.filter { subBrand ->
        subBrand.id.isNotNullOrEmpty()
    }?.forEach { subBrand ->
        subBrand.populateStringValues(localeString, "creditCardBrands.${subBrand.id}", localizedResources)
    }
}

fun State.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
}

fun Country.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
    // States nest under the country prefix, giving keys such as
    // "supportedCountries.<countryId>.<stateId>.label".
    states?.filter { state -> state.id.isNotNullOrEmpty() }?.forEach { state ->
        state.populateStringValues(localeString, "$id.${state.id}", localizedResources)
    }
}

/**
 * The screen's own label and subLabel use bare keys with no prefix. Widgets are keyed by their map
 * key, not by their type as in extractApiMetaDataList.
 */
fun MainScreenConfiguration.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    label = "label".getLocalizedString(localeString, localizedResources)
    subLabel = "subLabel".getLocalizedString(localeString, localizedResources)
    displayWidgetGroups.forEach { displayWidgetGroup ->
        displayWidgetGroup.populateStringValues(localeString, localizedResources)
    }
    widgets.forEach { (widgetId, widget) ->
        widget.populateStringValues(localeString, widgetId, localizedResources)
    }
    buttons?.filter { button ->
        button.id.isNotNullOrEmpty()
    }?.forEach { button ->
        button.populateStringValues(localeString, "${button.id}", localizedResources)
    }
}

fun DisplayWidgetGroup.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    label = "${id}.label".getLocalizedString(localeString, localizedResources)
    subLabel = "${id}.subLabel".getLocalizedString(localeString, localizedResources)
    icon = "${id}.icon".getLocalizedString(localeString, localizedResources)
    // Each display widget uses only its own id, not the group's id, as its prefix.
    widgets?.forEach { displayWidget ->
        displayWidget.populateStringValues(localeString, localizedResources)
    }
}

fun DisplayWidget.populateStringValues(localeString: String, localizedResources: List<LocalizedResource>) {
    label = "${id}.label".getLocalizedString(localeString, localizedResources)
    subLabel = "${id}.subLabel".getLocalizedString(localeString, localizedResources)
    icon = "${id}.icon".getLocalizedString(localeString, localizedResources)
}

/**
 * The parameter named context carries the locale string, not an Android Context.
 */
fun WidgetConfiguration.populateStringValues(context: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(context, localizedResources)
    subLabel = "$id.subLabel".getLocalizedString(context, localizedResources)
    fieldGroups?.filter { fieldGroup ->
        fieldGroup.id.isNotNullOrEmpty()
    }?.forEach { fieldGroup ->
        fieldGroup.populateStringValues(context, id, localizedResources)
    }
    buttons?.filter { button ->
        button.id.isNotNullOrEmpty()
    }?.forEach { button ->
        button.populateStringValues(context, "$id.${button.id}", localizedResources)
    }
    // Unlike the lists above, otherResources entries are not filtered for empty values.
    otherResourcesMap = otherResources?.map {
        it to "$id.$it".getLocalizedString(context, localizedResources)
    }?.toMap()?.toMutableMap()
}

fun FieldGroup.populateStringValues(context: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.${this.id}.label".getLocalizedString(context, localizedResources)
    // Fields are keyed by widget id plus field id, so fields with the same id in different groups
    // of one widget resolve to the same strings.
    fields?.flatten()?.forEach { field ->
        field.populateStringValues(context, "$id.${field.id}", localizedResources)
    }
}

fun ValidationRule.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    errorLabel = "$id.errorLabel".getLocalizedString(localeString, localizedResources)
}

fun FieldConfiguration.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
    subLabel = "$id.subLabel".getLocalizedString(localeString, localizedResources)
    hint = "$id.hint".getLocalizedString(localeString, localizedResources)
    validationRules?.filter { rule ->
        rule.id.isNotNullOrEmpty()
    }?.forEach { rule ->
        rule.populateStringValues(localeString, "$id.${rule.id}", localizedResources)
    }
    // Drop-down labels nest under the field's key, for example
    // "<widgetId>.<fieldId>.<valueId>.label".
    dropDownValues?.values?.filter { dropDownValue -> dropDownValue.id.isNotNullOrEmpty() }?.forEach { dropDownValue ->
        dropDownValue.label = "$id.${dropDownValue.id}.label".getLocalizedString(localeString, localizedResources)
    }
}

fun ButtonConfiguration.populateStringValues(localeString: String, id: String, localizedResources: List<LocalizedResource>) {
    label = "$id.label".getLocalizedString(localeString, localizedResources)
    hint = "$id.hint".getLocalizedString(localeString, localizedResources)
}
