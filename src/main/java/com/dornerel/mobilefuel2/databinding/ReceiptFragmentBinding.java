/*
 * Gives the receipt screen's code direct access to its views through public non-null fields and
 * keeps the PumpActivationViewModel the layout is bound to. A subclass passes every view, already
 * cast, through the constructor and implements setViewModel to attach the model. Callers reach the
 * share, map, dismiss and expand controls and the text fields through these references, with no
 * lookups by id.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.util.ExpandableLayout;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

/**
 * Views of the receipt screen: total, card, station, fuelling time and the share, map and dismiss
 * buttons, bound to a PumpActivationViewModel.
 */
public abstract class ReceiptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView dismissButton;

  /**
   * The five barline fields and deviderUpaytext are plain Views; anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View barline1;

  @NonNull
  public final View barline2;

  @NonNull
  public final View barline3;

  @NonNull
  public final View barline4;

  @NonNull
  public final View barline5;

  /**
   * billsContainerParent and paymentContainerParent are LinearLayouts, so child views can be added
   * to them directly.
   */
  @NonNull
  public final LinearLayout billsContainerParent;

  @NonNull
  public final TextView maskedCardText;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View deviderUpaytext;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Typed as the project's ExpandableLayout rather than a framework layout, so its own methods are
   * available without a cast.
   */
  @NonNull
  public final ExpandableLayout expandableContainer;

  @NonNull
  public final LinearLayout locationInnerLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout lytDetails;

  @NonNull
  public final ImageView mapLogo;

  @NonNull
  public final LinearLayout paymentContainerParent;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final RelativeLayout purchaseDetailsLayout;

  @NonNull
  public final TextView purchaseHeader;

  @NonNull
  public final TextView registerHeader1;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView totalLabelText;

  @NonNull
  public final TextView fuelingCompletedAtText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView cardLabelText;

  @NonNull
  public final TextView infoTextView;

  @Bindable
  protected PumpActivationViewModel viewModel;

  /**
   * The thirty-two views arrive in the same order as the fields are assigned below. A subclass
   * must keep that order: many parameters share a type, so a swap would compile but put views in
   * the wrong fields.
   */
  protected ReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTextView, ImageView dismissButton, View barline1, View barline2, View barline3,
      View barline4, View barline5, LinearLayout billsContainerParent, TextView maskedCardText,
      ImageView mapButton, TextView footerText, View deviderUpaytext, ImageView expandIcon,
      ExpandableLayout expandableContainer, LinearLayout locationInnerLayout,
      LinearLayout locationLayout, LinearLayout lytDetails, ImageView mapLogo,
      LinearLayout paymentContainerParent, TextView paymentMethod,
      RelativeLayout paymentMethodLayout, TextView totalAmountText,
      RelativeLayout purchaseDetailsLayout, TextView purchaseHeader, TextView registerHeader1,
      ImageView footerImage, ImageView shareButton, TextView totalLabelText,
      TextView fuelingCompletedAtText, LinearLayout toolbarLayout, TextView cardLabelText,
      TextView infoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTextView = detailTextView;
    this.dismissButton = dismissButton;
    this.barline1 = barline1;
    this.barline2 = barline2;
    this.barline3 = barline3;
    this.barline4 = barline4;
    this.barline5 = barline5;
    this.billsContainerParent = billsContainerParent;
    this.maskedCardText = maskedCardText;
    this.mapButton = mapButton;
    this.footerText = footerText;
    this.deviderUpaytext = deviderUpaytext;
    this.expandIcon = expandIcon;
    this.expandableContainer = expandableContainer;
    this.locationInnerLayout = locationInnerLayout;
    this.locationLayout = locationLayout;
    this.lytDetails = lytDetails;
    this.mapLogo = mapLogo;
    this.paymentContainerParent = paymentContainerParent;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLayout = paymentMethodLayout;
    this.totalAmountText = totalAmountText;
    this.purchaseDetailsLayout = purchaseDetailsLayout;
    this.purchaseHeader = purchaseHeader;
    this.registerHeader1 = registerHeader1;
    this.footerImage = footerImage;
    this.shareButton = shareButton;
    this.totalLabelText = totalLabelText;
    this.fuelingCompletedAtText = fuelingCompletedAtText;
    this.toolbarLayout = toolbarLayout;
    this.cardLabelText = cardLabelText;
    this.infoTextView = infoTextView;
  }

  /**
   * Null is allowed by the annotation; how the model reaches the views is decided by the
   * implementing class.
   */
  public abstract void setViewModel(@Nullable PumpActivationViewModel viewModel);
}
