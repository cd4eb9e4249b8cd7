/*
 * Holds direct references to the views of the pump activation screen, including two nested
 * bindings for included layouts and the bound PumpActivationViewModel. A subclass maps the
 * layout's views and passes them to the constructor, which stores each in the field of the same
 * name. setViewModel is left to that subclass, which stores the model and schedules a rebind. The
 * fields are public and final, so callers read views straight from the binding instead of
 * searching the view hierarchy.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

public abstract class ActivationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final View bannerPayActivate;

  @NonNull
  public final View barline;

  @NonNull
  public final View barline11;

  @NonNull
  public final View barline122;

  @NonNull
  public final View barline2;

  @NonNull
  public final View barline3;

  @NonNull
  public final RelativeLayout blueLayout;

  @NonNull
  public final Button btnVerifyPayment;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView debitCard;

  @NonNull
  public final RelativeLayout debitCardLayout;

  @NonNull
  public final TextView debitCardText;

  @NonNull
  public final TextView editCardText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imgFade;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView picker;

  /**
   * Binding of an included layout with its own views and dirty state. The subclass invalidates,
   * checks and executes it along with this binding.
   */
  @NonNull
  public final ActivationPresetBinding activationPreset;

  @NonNull
  public final TextView printHeader;

  @NonNull
  public final TextView printInline;

  @NonNull
  public final ImageView printReceiptIcon;

  @NonNull
  public final RelativeLayout printReceiptLayout;

  @NonNull
  public final RelativeLayout receiptLayout;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final TextView pumpText;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final RelativeLayout receiptLayout1;

  @NonNull
  public final TextView registerHeader1;

  /**
   * Binding of the second included layout. The subclass hands it the same view model whenever its
   * own model is set or everything is invalidated.
   */
  @NonNull
  public final ActivationRewardsBinding rewardsBinding;

  @NonNull
  public final TextView stationAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarStationAddress;

  /**
   * Set through setViewModel. The subclass reads observable fields such as loadingFlag,
   * statusText, header and iconVisibility from it to drive the activate button, station address,
   * switch and root layout.
   */
  @Bindable
  protected PumpActivationViewModel mViewModel;

  /**
   * These three are declared after mViewModel but arrive as the last three constructor arguments,
   * so callers must follow the parameter order, not the field order.
   */
  @NonNull
  public final View findStationView;

  @NonNull
  public final View pumpSelectionLayout;

  @NonNull
  public final View walletSetupLayout;

  /**
   * Arguments are positional and many share a type (View, RelativeLayout, TextView). A caller that
   * swaps two of the same type still compiles but stores the wrong view. Nothing is looked up
   * here; only the supplied references are kept.
   */
  protected ActivationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout addressLayout, View bannerPayActivate, View barline,
      View barline11, View barline122, View barline2, View barline3, RelativeLayout blueLayout,
      Button btnVerifyPayment, ImageView infoIcon, ImageView debitCard,
      RelativeLayout debitCardLayout, TextView debitCardText, TextView editCardText,
      RelativeLayout headerLayout, ImageView imgFade, ImageView myImageView,
      RelativeLayout progressLayout, RecyclerView picker, ActivationPresetBinding activationPreset,
      TextView printHeader, TextView printInline, ImageView printReceiptIcon,
      RelativeLayout printReceiptLayout, RelativeLayout receiptLayout, Button activateButton,
      TextView pumpText, LinearLayout recyclerViewLayout, SwitchCompat switchCompat,
      RelativeLayout receiptLayout1, TextView registerHeader1, ActivationRewardsBinding rewardsBinding,
      TextView stationAddress, Toolbar toolbar, RelativeLayout toolbarStationAddress,
      View findStationView, View pumpSelectionLayout, View walletSetupLayout) {
    // The local field count tells the superclass how many observable objects the subclass may
    // register; the subclass passes 10.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.findStationView = findStationView;
    this.pumpSelectionLayout = pumpSelectionLayout;
    this.walletSetupLayout = walletSetupLayout;
    this.addressLayout = addressLayout;
    this.bannerPayActivate = bannerPayActivate;
    this.barline = barline;
    this.barline11 = barline11;
    this.barline122 = barline122;
    this.barline2 = barline2;
    this.barline3 = barline3;
    this.blueLayout = blueLayout;
    this.btnVerifyPayment = btnVerifyPayment;
    this.infoIcon = infoIcon;
    this.debitCard = debitCard;
    this.debitCardLayout = debitCardLayout;
    this.debitCardText = debitCardText;
    this.editCardText = editCardText;
    this.headerLayout = headerLayout;
    this.imgFade = imgFade;
    this.myImageView = myImageView;
    this.progressLayout = progressLayout;
    this.picker = picker;
    this.activationPreset = activationPreset;
    this.printHeader = printHeader;
    this.printInline = printInline;
    this.printReceiptIcon = printReceiptIcon;
    this.printReceiptLayout = printReceiptLayout;
    this.receiptLayout = receiptLayout;
    this.activateButton = activateButton;
    this.pumpText = pumpText;
    this.recyclerViewLayout = recyclerViewLayout;
    this.switchCompat = switchCompat;
    this.receiptLayout1 = receiptLayout1;
    this.registerHeader1 = registerHeader1;
    this.rewardsBinding = rewardsBinding;
    this.stationAddress = stationAddress;
    this.toolbar = toolbar;
    this.toolbarStationAddress = toolbarStationAddress;
  }

  public abstract void setViewModel(@Nullable PumpActivationViewModel viewModel);
}
