/*
 * Builds a vertical form screen from a WidgetConfiguration. It inflates a base layout and sets the
 * title and subtitle. For each field group it inflates a group view and lays out each inner list
 * of fields as a horizontal row, creating one view holder per supported field. The configured
 * buttons become either a Done button, which validates and saves, or a button that calls cancel().
 * Field values move through the injected formData map and the holders into ApiValues.apiValues,
 * and next() runs only when validation passes and some visible field has content. Subclasses
 * customise the screen through the open hooks.
 */
package com.obrelia.sdk.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.obrelia.sdk.R
import com.obrelia.sdk.di.inject
import com.obrelia.sdk.model.ButtonType
import com.obrelia.sdk.model.ConstantsConfiguration
import com.obrelia.sdk.model.FieldConfiguration
import com.obrelia.sdk.model.FieldGroup
import com.obrelia.sdk.model.FieldType
import com.obrelia.sdk.model.InputType
import com.obrelia.sdk.model.WidgetConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setHtmlTitle
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.viewholder.CompoundButtonFieldViewHolder
import com.obrelia.sdk.viewholder.DisplayAndEditFieldViewHolder
import com.obrelia.sdk.viewholder.DisplayOnlyFieldViewHolder
import com.obrelia.sdk.viewholder.FormFieldViewHolder
import com.obrelia.sdk.viewholder.HeaderFieldViewHolder
import com.obrelia.sdk.viewholder.ValidatedEditTextFieldViewHolder
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullOrEmpty
import com.obrelia.util.utils.showErrorDialog
import com.obrelia.util.widget.METextHolder

/**
 * Lint expects custom views to have the standard XML constructors. This view takes only an
 * SDKActivity, so it can be created in code but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
open class BaseWidgetView(private val activity: SDKActivity) : LinearLayout(activity) {

    /**
     * Keyed by field id; holders receive it, and populateFormFields writes default values into it
     * for hidden fields.
     */
    val formData: MutableMap<String, String?> by inject()
    val configurationManager: ConfigurationManager by inject()
    protected var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holders from every group are appended here in creation order, and validate, saveForm and
     * setLastEditViewIMEIOptionToDone all walk this list. Nothing in this class clears it, so a
     * second initializeFromConfiguration call appends to the existing holders.
     */
    val fieldViewHolders = mutableListOf<FormFieldViewHolder>()
    /**
     * Assigned in initializeFromConfiguration; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetConfiguration: WidgetConfiguration

    open fun initializeFromConfiguration(widgetConfiguration: WidgetConfiguration) {
        // Must come first, because it inflates the layout holding R.id.container, title and
        // subTitle, which every later step looks up.
        setupView()

        this.widgetConfiguration = widgetConfiguration


        setActionBarTitle(widgetConfiguration)
        setSubTitle(widgetConfiguration)

        widgetConfiguration.fieldGroups?.forEach {

            // Turns true once any field in the group is not explicitly hidden; a null isVisible
            // counts as visible. For example, fields with isVisible false, then null, give false
            // and then true.
            var showFieldGroupHeader = false

            it.fields?.forEach { col ->
                col.forEach { field ->
                    if (showFieldGroupHeader || field.isVisible != false) {
                        showFieldGroupHeader = true
                    }
                    FDLogger.logInfo("Field ", "%s-%b", field.id.orEmpty(), showFieldGroupHeader)
                }
            }

            // With attachToRoot false the group gets this view's layout params but is not added
            // yet; whether and how it is added depends on showFieldGroupHeader below.
            val fieldGroup = inflater.inflate(R.layout.layout_field_group, this, false)

            val labelTextView = fieldGroup.findViewById<AppTextView>(R.id.labelTextView)
            it.label?.takeIf { label -> label.isNotEmpty() }?.let { label ->
                labelTextView.setHtmlText(label)
                labelTextView.visibility = View.VISIBLE
            } ?: run {
                labelTextView.visibility = View.GONE
            }

            applyStyleToFieldGroup(it, labelTextView)

            // When constantsConfiguration is null, no fields or holders are created for this
            // group, but the group view is still added or hidden as below.
            configurationManager.constantsConfiguration?.let { constants ->

                val fieldGroupContainer = fieldGroup.findViewById<LinearLayout>(R.id.fieldGroupContainer)
                // Passes the shared fieldViewHolders list, so holders from all groups end up in
                // one list.
                populateFormFields(fieldGroupContainer, constants, it.fields, fieldViewHolders, formData)
            }

            if (showFieldGroupHeader) {
                findViewById<LinearLayout>(R.id.container).addView(fieldGroup)
            } else {
                // all fields of the group are hidden:
                // a non-empty group label is shown as a title,
                // otherwise the whole group is hidden

                if (it.label.isNotNullOrEmpty()) {
                    // Zeroing the label margins lets it stand alone as a centred title while the
                    // empty field container is collapsed.
                    val labelLayoutParam = labelTextView.layoutParams as LayoutParams
                    labelLayoutParam.setMargins(0, 0, 0, 0)
                    labelTextView.layoutParams = labelLayoutParam
                    fieldGroup.findViewById<AppTextView>(R.id.labelTextView).setWidgetStyle(WidgetType.TITLE)
                    fieldGroup.findViewById<AppTextView>(R.id.labelTextView).gravity = Gravity.CENTER
                    fieldGroup.findViewById<LinearLayout>(R.id.fieldGroupContainer).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.container).addView(fieldGroup)
                } else {
                    fieldGroup.visibility = View.GONE
                }
            }
        }

        // Buttons with a null or empty label are skipped entirely.
        widgetConfiguration.buttons?.filter { it.label.isNotNullOrEmpty() }?.forEach {
            when (it.type) {
                ButtonType.Done -> {
                    val nextContainer = inflater.inflate(R.layout.layout_next_container, this, false)
                    val nextButton = nextContainer.findViewById<AppButton>(R.id.nextButton)
                    nextButton.tag = "nextButton"
                    // saveForm validates, collects data and may call next().
                    nextButton.setOnClickListener { saveForm() }
                    nextContainer.findViewById<AppButton>(R.id.nextButton).setHtmlText(it.label)
                    findViewById<LinearLayout>(R.id.container).addView(nextContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    // Runs after the container is added so that findViewById can reach any views
                    // placed inside it.
                    configureSecureWarning(widgetConfiguration)
                }

                // A Cancel-typed button adds no view. Every other non-Done type falls through to
                // the generic button below, which calls cancel().
                ButtonType.Cancel -> Unit // Do nothing
                else -> {
                    val cancelButton = inflater.inflate(R.layout.layout_cancel_button, this, false) as Button
                    cancelButton.tag = "cancelButton"
                    cancelButton.setOnClickListener { cancel() }
                    cancelButton.setHtmlText(it.label)
                    findViewById<LinearLayout>(R.id.container).addView(cancelButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                }
            }
        }

        // Runs after all groups are built, so it sees every text holder.
        setLastEditViewIMEIOptionToDone()
    }


    /**
     * A non-empty "secureLogo.label" entry sets the logo text, shows the warning and returns
     * early. A missing or empty entry hides the warning. A null map leaves both views unchanged.
     */
    open fun configureSecureWarning(widgetConfiguration: WidgetConfiguration) {
        widgetConfiguration.otherResourcesMap?.let { map ->
            map["secureLogo.label"]?.let { label ->
                if (label.isNotEmpty()) {
                    findViewById<AppTextView>(R.id.secureLogo)?.setHtmlText(label)
                    findViewById<View>(R.id.secureWarningText)?.visibility = View.VISIBLE
                    return
                }
            }
            findViewById<View>(R.id.secureWarningText)?.visibility = View.GONE
        }
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    open fun applyStyleToFieldGroup(fieldGroup: FieldGroup, labelTextView: AppTextView) {
    }

    /**
     * Picks the layout and holder from fieldType, then from inputType for input fields. An
     * unsupported combination yields null, so no view is added and no holder is registered.
     */
    private fun addViewInternal(configuration: FieldConfiguration, constants: ConstantsConfiguration, inflater: LayoutInflater, parent: LinearLayout, formData: Map<String, String?>, viewHolders: MutableList<FormFieldViewHolder>) {
        val view = when (configuration.fieldType) {
            FieldType.Input, FieldType.InputMultiLine -> {
                when (configuration.inputType) {
                    InputType.String, InputType.Number -> {
                        val materialEditTextHolder = inflater.inflate(R.layout.layout_met_field, parent, false) as METextHolder
                        viewHolders.add(ValidatedEditTextFieldViewHolder(materialEditTextHolder, formData, viewHolders, constants, configuration))
                        materialEditTextHolder
                    }
                    InputType.Dropdown -> {
                        val dropdownFieldRow = inflater.inflate(R.layout.layout_display_and_edit_field, parent, false)
                        viewHolders.add(DisplayAndEditFieldViewHolder(dropdownFieldRow, formData, viewHolders, constants, configuration))
                        dropdownFieldRow
                    }
                    InputType.Switch -> {
                        val switchWidget = inflater.inflate(R.layout.layout_switch, parent, false) as SwitchCompat
                        viewHolders.add(CompoundButtonFieldViewHolder(switchWidget, formData, viewHolders, constants, configuration))
                        switchWidget
                    }
                    InputType.RadioButton -> {
                        // Radio buttons and checkboxes are created in code rather than inflated.
                        val radioButton = RadioButton(context)
                        viewHolders.add(CompoundButtonFieldViewHolder(radioButton, formData, viewHolders, constants, configuration))
                        radioButton
                    }
                    InputType.Checkbox -> {
                        val checkBoxButton = CheckBox(context)
                        viewHolders.add(CompoundButtonFieldViewHolder(checkBoxButton, formData, viewHolders, constants, configuration))
                        checkBoxButton
                    }
                    else -> {
                        null
                    }
                }
            }
            FieldType.DisplayAndEdit -> {
                val displayAndEdit = inflater.inflate(R.layout.layout_display_and_edit_field, parent, false)
                viewHolders.add(DisplayAndEditFieldViewHolder(displayAndEdit, formData, viewHolders, constants, configuration))
                displayAndEdit
            }
            FieldType.Header -> {
                val displayAndEdit = inflater.inflate(R.layout.layout_header_field, parent, false)
                // Header holders get no formData, since they display a header.
                viewHolders.add(HeaderFieldViewHolder(displayAndEdit, viewHolders, constants, configuration))
                displayAndEdit
            }
            FieldType.DisplayOnly -> {
                val displayOnly = inflater.inflate(R.layout.layout_display_only_field, parent, false)
                viewHolders.add(DisplayOnlyFieldViewHolder(displayOnly, formData, viewHolders, constants, configuration))
                displayOnly
            }
            FieldType.DisplayOnlyOptIn -> {
                val displayOnlyOptIn = inflater.inflate(R.layout.layout_display_only_optin_field, parent, false)
                viewHolders.add(DisplayOnlyFieldViewHolder(displayOnlyOptIn, formData, viewHolders, constants, configuration))
                displayOnlyOptIn
            }
            else -> {
                null
            }
        }

        view?.let {
            // Width 0 with a weight shares the row width by displayWeight, defaulting to 1. For
            // example, weights 2 and 1 give two thirds and one third.
            val fieldLayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, configuration.displayWeight?.toFloat() ?: 1f)
            parent.addView(it, fieldLayoutParams)
        }
    }

    open fun next() {
    }

    open fun cancel() {
    }

    /**
     * Stops on a failed validation; otherwise it collects every holder's data and calls next()
     * only if some visible field is non-empty.
     */
    private fun saveForm() {

        if (!validate()) {
            return
        }

        // Starts true only when holders exist. With no holders it stays false, so the form
        // proceeds straight to next().
        var noDataEntered = fieldViewHolders.isNotEmpty()

        fieldViewHolders.forEach {
            // Every holder writes into ApiValues.apiValues, even when the method then returns
            // without calling next().
            it.getFieldData(ApiValues.apiValues)
            // A field counts as entered only if it is both non-empty and visible.
            if (!it.isFieldEmpty() && it.isVisible()) noDataEntered = false
        }

        // Returns with no dialog or error shown.
        if (noDataEntered) {
            return
        }
        mapAPIDataWithFormData()
        next()
    }

    /**
     * Called to map the API values with the formData
     */
    open fun mapAPIDataWithFormData() {
        // putAll overwrites matching keys, so formData values replace any value a holder wrote
        // under the same id.
        ApiValues.apiValues.putAll(formData)
    }

    open fun getResourceId(): Int {
        return R.layout.widget_default
    }

    /**
     * attachToRoot true adds the inflated layout's children directly into this view.
     */
    open fun setupView() {
        orientation = LinearLayout.VERTICAL
        inflater.inflate(getResourceId(), this, true)
    }


    /**
     * A non-empty label becomes the activity title. The in-layout title view is hidden in both
     * branches, so the title appears only in the activity.
     */
    open fun setActionBarTitle(aConfiguration: WidgetConfiguration) {

        aConfiguration.label?.takeIf { it.isNotEmpty() }?.let { title ->
            findViewById<AppTextView>(R.id.title)?.setHtmlText(title)
            activity.setHtmlTitle(title)
            findViewById<AppTextView>(R.id.title)?.visibility = View.GONE
        } ?: run {
            // Hide title if empty
            findViewById<AppTextView>(R.id.title)?.visibility = View.GONE
        }
    }


    open fun setSubTitle(widgetConfiguration: WidgetConfiguration) {

        // Unlike the title lookup, this has no safe call, so the layout from getResourceId must
        // contain R.id.subTitle.
        widgetConfiguration.subLabel?.takeIf { it.isNotEmpty() }?.let { subLabel ->
            findViewById<AppTextView>(R.id.subTitle).setHtmlText(subLabel)
            findViewById<AppTextView>(R.id.subTitle).visibility = View.VISIBLE
        } ?: run {
            // Hide sub title if empty
            findViewById<AppTextView>(R.id.subTitle).visibility = View.GONE
        }
    }

    fun showFieldValidationError() {
        // Uses the configured "FormFieldsErrorMsg" text when present, otherwise the built-in
        // generic message.
        showErrorDialog(context, configurationManager.constantsConfiguration?.errorCodesMap?.get("FormFieldsErrorMsg") ?: context.getString(R.string.error_form_generic))
    }

    /**
     * Uses map rather than all(), so every holder validates and can show its own error. Only the
     * first failing holder takes focus. For example, if holders 2 and 3 fail, holder 2 gets focus
     * and the method returns false.
     */
    open fun validate(): Boolean {

        var firstValidationError = false

        return fieldViewHolders.map {

            val holderResults = it.validate()

            if (!holderResults && !firstValidationError) {
                firstValidationError = true
                it.requestFocus()
            }

            holderResults
        }.all { it }
    }


    /**
     * Scans from the end, so only the last String or Number text field gets IME_ACTION_DONE; the
     * others keep the options they were given.
     */
    private fun setLastEditViewIMEIOptionToDone() {

        for (i in fieldViewHolders.indices.reversed()) {
            val fieldViewHolder = fieldViewHolders[i]
            if (fieldViewHolder is ValidatedEditTextFieldViewHolder && (fieldViewHolder.getInputType() == InputType.String || fieldViewHolder.getInputType() == InputType.Number)) {
                fieldViewHolder.materialEditTextHolder.materialEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                break
            }
        }
    }

    /**
     * Each inner list becomes one horizontal row in linearLayout. Fields with a null or empty id
     * are skipped, so they get no view and no holder.
     */
    fun populateFormFields(linearLayout: LinearLayout, constantsConfiguration: ConstantsConfiguration, fields: List<List<FieldConfiguration>>?, fieldHolders: MutableList<FormFieldViewHolder>, dataMap: MutableMap<String, String?>) {
        fields?.forEach {

            val horizontalLayout = LinearLayout(context)
            horizontalLayout.orientation = LinearLayout.HORIZONTAL
            horizontalLayout.gravity = Gravity.TOP

            it.forEach {
                it.let {
                    if (!it.id.isNullOrEmpty()) {
                        // hidden fields keep their value, falling back to the default value
                        if (it.isVisible == false) {
                            // A hidden field keeps an existing non-empty value and otherwise falls
                            // back to defaultValue, which is copied into ApiValues. This writes to
                            // the formData property; holders receive dataMap, which is the same
                            // map when called from initializeFromConfiguration.
                            formData[it.id ?: ""] = if (formData[it.id ?: ""].isNullOrEmpty()) it.defaultValue else formData[it.id ?: ""]
                            ApiValues.apiValues.put(it.id ?: "", formData[it.id ?: ""])
                        }
                        addViewInternal(it, constantsConfiguration, inflater, horizontalLayout, dataMap, fieldHolders)
                    }
                }
            }

            // The row is added even when none of its fields produced a view.
            val linearParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            linearLayout.addView(horizontalLayout, linearParam)
        }

        // Runs over the whole list passed in. From initializeFromConfiguration that list also
        // holds earlier groups' holders, so those are set up again for each later group.
        fieldHolders.forEach { it.setupValidationAndListeners() }
    }
}
