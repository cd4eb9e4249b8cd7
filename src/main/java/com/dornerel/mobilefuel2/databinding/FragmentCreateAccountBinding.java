/*
 * Gives the last registration step typed access to its views and a place for the
 * RegisterClickViewModel. The subclass looks up the views and passes them to the protected
 * constructor. That constructor initialises ViewDataBinding with the component, root and
 * observed-field count, then stores each view in a final field. The model arrives afterwards,
 * through setModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the last registration step: terms and e-mail-offers check boxes, register and login
 * buttons, bound to a RegisterClickViewModel set through setModel.
 */
public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View barline1;

  @NonNull
  public final View barline2;

  /**
   * The two check boxes and the login button are typed as ImageView, so these fields expose only
   * ImageView methods unless a caller casts them.
   */
  @NonNull
  public final ImageView emailOffersCheckbox;

  @NonNull
  public final ImageView optionCheckbox;

  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView stepCounterTextView;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final LinearLayout receiveOffers;

  @NonNull
  public final TextView receiveOffersTxt;

  @NonNull
  public final TextView registerHeader1;

  @NonNull
  public final ProgressBar registerProgressbar;

  @NonNull
  public final LinearLayout tncLayout;

  @NonNull
  public final LinearLayout tncLayout1;

  @NonNull
  public final TextView tncText;

  @Bindable
  protected RegisterClickViewModel mModel;

  /**
   * Parameters are positional, and the two barline Views and the several TextViews and
   * LinearLayouts could be swapped without a compile error. The caller's order must therefore
   * match this list.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View barline1, View barline2, ImageView emailOffersCheckbox,
      ImageView optionCheckbox, ImageView loginButton, LinearLayout progressLayout,
      TextView stepCounterTextView, TextView registerButton, LinearLayout receiveOffers,
      TextView receiveOffersTxt, TextView registerHeader1, ProgressBar registerProgressbar,
      LinearLayout tncLayout, LinearLayout tncLayout1, TextView tncText) {
    // ViewDataBinding is set up first, with the root view and the number of observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barline1 = barline1;
    this.barline2 = barline2;
    this.emailOffersCheckbox = emailOffersCheckbox;
    this.optionCheckbox = optionCheckbox;
    this.loginButton = loginButton;
    this.progressLayout = progressLayout;
    this.stepCounterTextView = stepCounterTextView;
    this.registerButton = registerButton;
    this.receiveOffers = receiveOffers;
    this.receiveOffersTxt = receiveOffersTxt;
    this.registerHeader1 = registerHeader1;
    this.registerProgressbar = registerProgressbar;
    this.tncLayout = tncLayout;
    this.tncLayout1 = tncLayout1;
    this.tncText = tncText;
  }

  /**
   * The Nullable annotation lets callers pass null here as well as a model.
   */
  public abstract void setModel(@Nullable RegisterClickViewModel model);
}
