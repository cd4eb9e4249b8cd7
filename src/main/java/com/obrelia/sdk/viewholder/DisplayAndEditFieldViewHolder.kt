/*
 * A form field view holder that shows a value in a text view and lets the user change it on tap.
 * Depending on the field's input and value types, the tap opens a date spinner, a single-choice
 * list or a text-entry dialog. The value is held as display text in displayValue. setFieldData
 * turns incoming ids into that text through idToDisplayValue, and getFieldData turns it back
 * through displayValueToId unless the dropdown config asks for the raw text. Every user choice
 * goes through setValueAndNotify, which redraws the value and tells the other field holders. State
 * lists read the sibling holder whose id matches dropDownValues.fieldId, so that sibling's value
 * decides which states are offered.
 */
package com.obrelia.sdk.viewholder

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.obrelia.sdk.R
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.ValueType
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.ui.AppTextView
import com.obrelia.sdk.utility.convertDate
import com.obrelia.sdk.utility.getValidDisplayDate
import com.obrelia.sdk.utility.getValidDisplayDateStr
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.MaterialDialogDataCallback
import com.obrelia.util.utils.isNotNullOrEmpty
import com.obrelia.util.utils.showMaterialEditTextHolderDialog
import com.obrelia.util.widget.MaterialEditTextHolder
import com.obrelia.util.widget.datepicker.DatePickerDialog
import com.obrelia.util.widget.datepicker.SpinnerDatePickerDialogBuilder
import org.joda.time.DateTime

class DisplayAndEditFieldViewHolder(
    private val view: View,
    formData: Map<String, String?>,
    otherFormFieldViewHolders: List<FormFieldViewHolder>,
    constantsConfiguration: ConstantsConfiguration,
    fieldConfiguration: FieldConfiguration
) : FormFieldViewHolder(
    view, constantsConfiguration,
    otherFormFieldViewHolders, fieldConfiguration
) {

    /**
     * Holds the text shown to the user, not the submitted id. It stays null until a non-empty
     * value arrives, and getStringValue and isFieldEmpty both read it.
     */
    var displayValue: String? = null

    init {
        // The default is applied first so that a non-empty entry in formData for the same id
        // replaces it. An empty or missing entry leaves the default in place, because setFieldData
        // ignores empty values.
        setFieldData(mapOf((fieldConfiguration.id ?: "") to fieldConfiguration.defaultValue))
        setFieldData(formData)
        view.tag = fieldConfiguration.id ?: ""
        // The label is made invisible rather than gone, so it keeps its space in the layout when
        // no label is configured.
        view.findViewById<AppTextView>(R.id.labelTextView).visibility = View.INVISIBLE
        val label = fieldConfiguration.label
        if (!label.isNullOrEmpty()) {
            view.findViewById<AppTextView>(R.id.labelTextView).setHtmlText(label)
            view.findViewById<AppTextView>(R.id.labelTextView).visibility = View.VISIBLE
            val contentDescription =
                String.format(view.context.getString(R.string.content_des_choose), label)
            view.findViewById<AppTextView>(R.id.labelTextView).contentDescription = contentDescription
        }
        fieldConfiguration.inputFormat?.let {
            // The input format, upper-cased, serves as the hint while no value is shown.
            view.findViewById<AppTextView>(R.id.valueTextView).hint = it.uppercase()
        }
        view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.INVISIBLE
        view.setOnClickListener {
            // Each tap hides any earlier validation error before an editor opens.
            view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.INVISIBLE
            // Dropdown fields open a date spinner or a choice list and return early. Every other
            // input type falls through to the text-entry dialog at the end.
            when (fieldConfiguration.inputType) {
                InputType.Dropdown -> {
                    when (fieldConfiguration.valueType) {
                        ValueType.DateOfBirth -> {
                            // With no parsable display value the picker starts at year 1990, month
                            // 0, day 1. Months are zero-based for the picker, so a parsed
                            // monthOfYear of 3 becomes 2.
                            var year = 1990
                            var month = 0
                            var day = 1
                            val displayValue = displayValue
                            displayValue
                                .takeIf { !it.isNullOrEmpty() }
                                ?.let { getValidDisplayDate(fieldConfiguration.inputFormat, it) }
                                ?.let {
                                    year = it.year
                                    month = (it.monthOfYear) - 1
                                    day = it.dayOfMonth
                                }
                            // The picker reports a zero-based month, so one is added before
                            // formatting. The spinner is bounded by the fixed minimum and maximum
                            // dates below.
                            SpinnerDatePickerDialogBuilder()
                                .context(view.context)
                                .callback(DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                                    setValueAndNotify(
                                        getValidDisplayDateStr(
                                            fieldConfiguration.inputFormat, selectedYear,
                                            (selectedMonth + 1), selectedDay
                                        )
                                    )
                                })
                                .showTitle(true)
                                .spinnerTheme(R.style.FD_Theme_NumberPickerStyle)
                                .defaultDate(year, month, day)
                                .minDate(1900, 0, 1)
                                .maxDate(2010, 0, 1)
                                .build().show()
                            return@setOnClickListener
                        }
                        ValueType.CreditCardExpiry -> {
                            // The year defaults to the current one, and the day stays 1 because
                            // the day spinner is hidden.
                            val dt = DateTime.now()
                            var year = dt.year
                            var month = 0
                            val day = 1
                            val displayValue = displayValue
                            displayValue
                                .takeIf { !it.isNullOrEmpty() }
                                ?.let { getValidDisplayDate(fieldConfiguration.inputFormat, it) }
                                ?.let {
                                    year = it.year
                                    month = (it.monthOfYear) - 1
                                }
                            // The maximum is computed from year after any parse, while the minimum
                            // stays at the current year. For example, a stored year of 2030 allows
                            // picking up to 2040, and with no stored value in 2025 the range is
                            // 2025 to 2035.
                            SpinnerDatePickerDialogBuilder()
                                .context(view.context)
                                .showDaySpinner(false)
                                .callback(DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                                    setValueAndNotify(
                                        getValidDisplayDateStr(
                                            fieldConfiguration.inputFormat, selectedYear,
                                            (selectedMonth + 1), selectedDay
                                        )
                                    )
                                })
                                .showTitle(true)
                                .spinnerTheme(R.style.FD_Theme_NumberPickerStyle)
                                .defaultDate(year, month, day)
                                .minDate(dt.year, 0, 1)
                                .maxDate(year + 10, 0, 1)
                                .build().show()
                            return@setOnClickListener
                        }
                        else -> {}
                    }
                    // Only the labels are listed. The preselected index is the position of the
                    // current display value, or -1 when it is not among them.
                    val itemsList = getItemsList().map { it.second }
                    val title = view.findViewById<AppTextView>(R.id.labelTextView).text
                    val dialog = MaterialDialog.Builder(view.context)
                        .title(title)
                        .items(itemsList)
                        .itemsCallbackSingleChoice(
                            itemsList.indexOf(getStringValue()),
                            MaterialDialog.ListCallbackSingleChoice { _, itemView, _, text ->
                                itemView.requestFocusFromTouch()
                                // Empty selections are ignored. Because
                                // alwaysCallSingleChoiceCallback is set, a value is applied as
                                // soon as an item is tapped, not only on the positive button.
                                text?.toString()?.takeIf { it.isNotEmpty() }?.let {
                                    setValueAndNotify(it)
                                }
                                true
                            }
                        )
                        .alwaysCallSingleChoiceCallback()
                        .positiveText(R.string.button_ok)
                        .build()
                    dialog?.titleView?.setPadding(0, 8, 0, 0)
                    dialog.show()
                    return@setOnClickListener
                }
                else -> {}
            }
            // Non-dropdown fields open a text editor titled with the label text.
            showMaterialEditTextHolderDialog(view.context,
                view.findViewById<AppTextView>(R.id.labelTextView).text.toString(),
                object : MaterialDialogDataCallback {
                    override fun setupMaterialEditTextHolder(materialEditTextHolder: MaterialEditTextHolder) {
                        // The editor is set up from the field configuration and checked with the
                        // same validators that this holder's own validation uses.
                        materialEditTextHolder.populateWithFormField(fieldConfiguration)
                        materialEditTextHolder.setupValidators(getValidationData(view.context))
                    }

                    // The captured text becomes the display value, which notifies the other
                    // fields again.
                    override fun onDataCaptured(data: String) {
                        // set the captured text as the display value
                        data.takeIf { it.isNotEmpty() }?.let {
                            setValueAndNotify(it)
                        }
                    }
                }
            )
        }
    }

    /**
     * Builds (id, label) pairs for the choice list. Entries missing either part are dropped, so
     * the !! calls below cannot fail.
     */
    private fun getItemsList(): List<Pair<String, String>> {
        return when (fieldConfiguration.valueType) {
            ValueType.Country -> {
                // Countries come from the constants, in their order, and are kept only if their id
                // appears among this field's dropdown values. With no supported countries or no
                // dropdown values, the list is empty.
                constantsConfiguration.supportedCountries?.asSequence()
                    ?.filter { country ->
                        fieldConfiguration.dropDownValues
                            ?.values?.asSequence()?.map { dropDownValue -> dropDownValue.id }
                            ?.contains(country.id) ?: false
                    }?.mapNotNull {
                        if (it.id.isNotNullOrEmpty() && it.label.isNotNullOrEmpty()) {
                            Pair(it.id!!, it.label!!)
                        } else null
                    }?.toList() ?: listOf()
            }
            ValueType.State -> {
                // The country is the string value of the sibling whose id equals
                // dropDownValues.fieldId, matched against country ids. No such sibling, no value
                // or no matching country gives an empty list.
                val countryId =
                    otherFormFieldViewHolders.firstOrNull { fieldConfiguration.dropDownValues?.fieldId?.equals(it.getId()) ?: false }
                        ?.getStringValue()
                countryId?.let { countryIdStr ->
                    constantsConfiguration.supportedCountries?.firstOrNull { countryIdStr == it.id }
                        ?.states
                        ?.filter { it.id.isNotNullOrEmpty() && it.label.isNotNullOrEmpty() }
                        ?.map { Pair(it.id!!, it.label!!) } ?: listOf()
                } ?: listOf()
            }
            else -> {
                fieldConfiguration.dropDownValues?.values?.filter {
                    it.id.isNotNullOrEmpty() && it.label.isNotNullOrEmpty()
                }?.map { Pair(it.id!!, it.label!!) } ?: listOf()
            }
        }
    }

    /**
     * Converts a stored value into shown text. Non-dropdown fields and empty input pass through
     * unchanged, dates are reformatted, and an id with no matching item gives null.
     */
    private fun idToDisplayValue(id: String): String? {
        return when {
            id.isNotEmpty() && fieldConfiguration.inputType == InputType.Dropdown -> {
                when (fieldConfiguration.valueType) {
                    ValueType.DateOfBirth, ValueType.CreditCardExpiry -> {
                        getValidDisplayDateStr(fieldConfiguration.inputFormat, id)
                    }
                    ValueType.State -> {
                        // the label of the last matching state across all countries is used
                        var stateLabel: String? = null
                        // This search does not consult the sibling country field, so it can find a
                        // label even while no country is chosen.
                        constantsConfiguration.supportedCountries?.forEach { country ->
                            country.states?.firstOrNull { it.id.equals(id) }?.label?.let {
                                stateLabel = it
                            }
                        }
                        stateLabel
                    }
                    else -> getItemsList().firstOrNull { it.first == id }?.second
                }
            }
            else -> id
        }
    }

    /**
     * Inverse of idToDisplayValue. Dates are converted from inputFormat into
     * apiMetadata.valueFormat, and list labels map back to the first item carrying that label, or
     * null if none does. For State, the items depend on the sibling country field's current value.
     */
    fun displayValueToId(value: String): String? {
        return when {
            value.isNotEmpty() && fieldConfiguration.inputType == InputType.Dropdown -> {
                when (fieldConfiguration.valueType) {
                    ValueType.DateOfBirth, ValueType.CreditCardExpiry -> {
                        convertDate(
                            fieldConfiguration.inputFormat, fieldConfiguration.apiMetadata?.valueFormat, value
                        )
                    }
                    else -> getItemsList().firstOrNull { it.second == value }?.first
                }
            }
            else -> value
        }
    }

    /**
     * Fields that are gone always pass. Otherwise any error text is shown under the field and the
     * result is false.
     */
    override fun validate(): Boolean =
        if (view.visibility == View.GONE) true
        else getErrorsOrNull(view.context)?.let {
            view.findViewById<AppTextView>(R.id.errorTextView).setHtmlText(it)
            view.findViewById<AppTextView>(R.id.errorTextView).visibility = View.VISIBLE
            false
        } ?: true

    /**
     * Setup here only refreshes visibility, which can hide the field and so make validate pass.
     */
    override fun setupValidationAndListeners() {
        refreshVisibility()
    }

    override fun getFieldData(formData: MutableMap<String, String?>) {
        // Nothing is written when the field has no id or shouldUseValue is false. Otherwise the
        // key is set, even to null, as when a label matches no item.
        fieldConfiguration.id?.let { key ->
            (key.takeIf { shouldUseValue() })?.let { validKey ->
                val value = when {
                    // With useValue the shown text is sent as is. Otherwise it is mapped back to
                    // an id. A null display value becomes "" and, because displayValueToId passes
                    // empty input through, is sent as "".
                    fieldConfiguration.dropDownValues?.useValue == true -> {
                        displayValue
                    }
                    else -> displayValueToId(displayValue.orEmpty())
                }
                formData[validKey] = value
                FDLogger.logInfo("TEMP_DEBUG", key)
            }
        }
    }

    override fun setFieldData(formData: Map<String, String?>) {
        // Absent or empty entries keep the current displayValue. The text view is redrawn either
        // way, so an empty map simply redraws the current value.
        fieldConfiguration.id?.let { key ->
            formData[key]?.takeIf { it.isNotEmpty() }?.let {
                displayValue = idToDisplayValue(it)
            }
        }
        view.findViewById<AppTextView>(R.id.valueTextView).setHtmlText(displayValue)
    }

    override fun getStringValue(): String {
        return displayValue ?: ""
    }

    override fun isFieldEmpty(): Boolean {
        return displayValue.isNullOrEmpty()
    }

    /**
     * The assignment comes before the notify so that any sibling reading this field's value while
     * being notified sees the new one.
     */
    fun setValueAndNotify(value: String) {
        displayValue = value
        view.findViewById<AppTextView>(R.id.valueTextView).setHtmlText(value)
        notifyOtherFormFieldViewHolders()
    }
}
