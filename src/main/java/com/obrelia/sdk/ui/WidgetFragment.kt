/*
 * Builds a screen of widgets from the main screen configuration held by ConfigurationManager.
 * onCreateView inflates the layout once and returns the same view on later calls. onViewCreated
 * then either restores only the title on a reused view, or fills widgetContainer. With a WIDGET_ID
 * argument it shows that one widget full screen. Otherwise showDisplayWidgetsForMainScreen walks
 * the widget groups and passes each widget to showWidget. showWidget either adds a view from
 * WidgetProvider or adds a list row whose tap navigates to singleWidgetFragment with that widget's
 * id.
 */
package com.obrelia.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.obrelia.sdk.R
import com.obrelia.sdk.di.inject
import com.obrelia.sdk.model.DisplayType
import com.obrelia.sdk.model.DisplayWidget
import com.obrelia.sdk.model.DisplayWidgetGroup
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.WidgetProvider

class WidgetFragment : Fragment() {

    /**
     * Set by onCreateView to true when it returned the cached view, so onViewCreated skips
     * rebuilding and widgets are not added a second time.
     */
    var hasPrevView = false

    val configurationManager: ConfigurationManager by inject()

    val widgetProvider: WidgetProvider by inject()

    /**
     * Cached root view that outlives view recreation, so widgets added earlier stay in place when
     * the fragment shows again.
     */
    var myView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call; later calls return the same view with its widgets
        // already attached.
        if(myView==null){
            hasPrevView=false
            myView = inflater.inflate(R.layout.fragment_base, container, false)
        }else hasPrevView=true
        return myView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainConfiguration = configurationManager.mainScreenConfiguration
        val title = mainConfiguration?.label
        if(hasPrevView){
            (activity as SDKActivity).title=title?:myView!!.findViewById<AppTextView>(R.id.title)?.text.toString()
            return
        }
        (activity as SDKActivity).title=title



        val config = configurationManager.mainScreenConfiguration
        if(config != null) {

                // The list rows built in showWidget put the widget id here; its presence means
                // this instance shows only that one widget.
                val singleWidgetId = this.arguments?.getString("WIDGET_ID")
                if(singleWidgetId!=null){
                    // Only the id is filled in, which is all the FullScreen path of showWidget
                    // reads from innerWidget.
                    showWidget(
                        outerWidgetGroup = null,
                        conatinerView = requireView().findViewById<LinearLayout>(R.id.widgetContainer),
                        configuration = config,
                        innerWidget = DisplayWidget(singleWidgetId),
                        displayType = DisplayType.FullScreen
                    )
                    return
                }

            showDisplayWidgetsForMainScreen(config)
        }
    }

    private fun showDisplayWidgetsForMainScreen(configuration: MainScreenConfiguration) {
        // With exactly one group, its widgets go straight into widgetContainer with no group
        // header. For example, one group of three widgets gives three direct children.
        val singleGroupWidgets = configuration.displayWidgetGroups?.takeIf {
            it.size == 1
        }?.get(0)?.widgets
        if(singleGroupWidgets!=null) {
            singleGroupWidgets.forEach { widget ->
                showWidget(
                    outerWidgetGroup = configuration.displayWidgetGroups[0],
                    conatinerView = requireView().findViewById<LinearLayout>(R.id.widgetContainer),
                    configuration = configuration,
                    innerWidget = widget,
                    displayType = widget.displayType ?: DisplayType.FullScreen
                )
            }
            return
        }

        // With zero or several groups, each group gets its own layout_field_group view, and its
        // widgets go into that view's fieldGroupContainer.
        configuration.displayWidgetGroups.forEach { widgetGroup ->
            val groupItemView = layoutInflater.inflate(
                R.layout.layout_field_group,
                requireView().findViewById<LinearLayout>(R.id.widgetContainer),
                false
            )
            // A null or empty group label hides the label view instead of showing blank space.
            widgetGroup.label?.takeIf {
                it.isNotEmpty()
            }?.let { labelText ->
                groupItemView.findViewById<AppTextView>(R.id.labelTextView).apply {
                    setHtmlText(labelText)
                    visibility = View.VISIBLE
                }
            } ?: run {
                groupItemView.findViewById<AppTextView>(R.id.labelTextView).visibility = View.GONE
            }
            widgetGroup.widgets?.let { widgetList ->
                widgetList.forEach { widget ->
                    showWidget(
                        outerWidgetGroup = widgetGroup,
                        conatinerView = groupItemView.findViewById<LinearLayout>(R.id.fieldGroupContainer),
                        configuration = configuration,
                        innerWidget = widget,
                        displayType = widget.displayType ?: DisplayType.FullScreen
                    )
                }
            }
            // The group view is attached only after its widgets are added, because it was inflated
            // with attachToRoot false.
            requireView().findViewById<LinearLayout>(R.id.widgetContainer).addView(groupItemView)
        }
    }

    /**
     * Adds one widget to conatinerView in the form chosen by displayType. FullScreen and Expanded
     * look up the widget's configuration by id and add the view that WidgetProvider returns. List
     * adds a tappable row. Any other type adds nothing.
     */
    private fun showWidget(
        outerWidgetGroup: DisplayWidgetGroup? = null,
        conatinerView : ViewGroup,
        configuration: MainScreenConfiguration,
        innerWidget: DisplayWidget,
        displayType: DisplayType
    ) {
        when (displayType) {
            DisplayType.FullScreen,
            DisplayType.Expanded -> {
                configuration.widgets[innerWidget.id]?.let { widgetConfiguration ->
                    (this.activity as? SDKActivity)?.also { sdkActivity ->
                        widgetProvider.getWidget(widgetConfiguration.type, sdkActivity)?.apply {
                            // In FullScreen, full width with weight 1f lets the widget take the
                            // remaining space of the LinearLayout. Expanded keeps the container's
                            // default layout params.
                            if (displayType == DisplayType.FullScreen) {
                                conatinerView.addView(
                                    this, LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                                )
                            } else {
                                conatinerView.addView(this)
                            }

                            (this as? BaseWidgetView)?.let { baseWidgetView ->
                                baseWidgetView.initializeFromConfiguration(widgetConfiguration)
                            }
                        }
                    }
                }
                // These privacy views are hidden even when no configuration matched the widget id.
                requireView().findViewById<LinearLayout>(R.id.privacyPolicyParentView).visibility = View.GONE
                requireView().findViewById<AppButton>(R.id.privacyPolicyButtonInList).visibility = View.GONE
            }

            DisplayType.List -> {

                // Create a list item view for the widget
                val widgetItemView = layoutInflater.inflate(
                    R.layout.layout_widget_list_stub,
                    conatinerView,
                    false
                )

                // localization
                val titleLocalization = "${outerWidgetGroup?.id}.${innerWidget.id}.label"
                // Looks up the key "groupId.widgetId.label" in the first localized resource set.
                // For example, group g1 and widget w2 give "g1.w2.label". When there is no group
                // the prefix is "null". A missing or empty entry falls back to the widget's own
                // label.
                val label = configuration.localizedResources
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)?.strings?.get(titleLocalization).takeIf {
                        !it.isNullOrEmpty()
                    }
                        ?: innerWidget.label.toString()

                widgetItemView.findViewById<AppTextView>(R.id.listItemLabel).setHtmlText(label)

                val subtitleLocalization = "${outerWidgetGroup?.id}.${innerWidget.id}.subLabel"
                // Uses the same lookup with the ".subLabel" suffix, and gives an empty string when
                // nothing is found.
                val subLabel = configuration.localizedResources
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)?.strings?.get(subtitleLocalization).takeIf {
                        !it.isNullOrEmpty()
                    } ?: ""


                widgetItemView.findViewById<AppTextView>(R.id.listItemSubLabel)
                    .setHtmlText(subLabel)

                // Stores the widget id as the tag on the clickable row.
                widgetItemView.findViewById<LinearLayout>(R.id.listItemClickableLayout).tag =
                    innerWidget.id

                // content description for accessibility
                val defaultDescription =
                    getString(R.string.content_des_select) + " " + innerWidget.label
                // The subLabel is added on a new line only when it is non-empty. The default part
                // uses the widget's own label, not the localized one.
                val widgetDescription =
                    if (subLabel.isNotEmpty()) "$defaultDescription\n$subLabel"
                    else defaultDescription

                widgetItemView.findViewById<LinearLayout>(R.id.listItemClickableLayout).contentDescription = widgetDescription

                // A tap opens singleWidgetFragment with WIDGET_ID, which onViewCreated reads to
                // show this widget alone in FullScreen.
                widgetItemView.findViewById<LinearLayout>(R.id.listItemClickableLayout)
                    .setOnClickListener(Navigation.createNavigateOnClickListener(R.id.singleWidgetFragment, Bundle().apply {
                        putString(
                            "WIDGET_ID",
                            innerWidget.id
                        )
                    }))
                // After the row is added, each list widget that has a configuration calls
                // setupPrivacyPolicy on the one shared privacyPolicyButtonInList in turn.
                conatinerView.addView(
                    widgetItemView
                )

                // show privacy for list items
                configuration.widgets[innerWidget.id]?.let { widgetConfiguration ->
                    requireView().findViewById<AppButton>(R.id.privacyPolicyButtonInList)
                        .setupPrivacyPolicy(
                            activity!!,
                            widgetConfiguration
                        )
                }
            }
            else -> {}
        }

    }

}
