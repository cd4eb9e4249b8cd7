/*
 * Keeps final references to the views of the account menu layout, covering the header, value rows,
 * divider bars and text buttons, together with a slot for the RegisterClickViewModel. The subclass
 * resolves every view first and hands them all to the protected constructor. That constructor
 * passes the binding component, root and observed-field count to ViewDataBinding before it stores
 * the views. After construction the view fields never change, and only the model slot is written
 * again, through setModel.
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

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

/**
 * Views of the account menu: the e-mail, phone and device id values and the menu buttons, bound to
 * a RegisterClickViewModel set through setModel.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and NonNull and is set once in the constructor, so callers can read
   * it at any point after construction without a null check.
   */
  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView editButton;

  /**
   * The bar fields run bar0, bar1 and then bar3 to bar8, with no bar2, so code that walks the bars
   * by number must skip that index.
   */
  @NonNull
  public final View bar0;

  @NonNull
  public final View bar1;

  @NonNull
  public final View bar3;

  @NonNull
  public final View bar4;

  @NonNull
  public final View bar5;

  @NonNull
  public final View bar6;

  @NonNull
  public final View bar7;

  @NonNull
  public final View bar8;

  @NonNull
  public final LinearLayout billsContainerParent;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailMethod;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final ImageView justForU;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final TextView notificationPrefsButton;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneMethod;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView privacyPolicyButton;

  @NonNull
  public final TextView registerHeader1;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView termsAndConditionsButton;

  @NonNull
  public final TextView policyButton;

  @NonNull
  public final TextView deviceIdValue;

  /**
   * Bindable marks this field as a property the data binding library can observe. The field is
   * protected, so setModel is the public way to fill it.
   */
  @Bindable
  protected RegisterClickViewModel mModel;

  /**
   * Arguments are positional and many share a type: there are eight View bars and many TextViews.
   * A caller that swaps two of them still compiles but wires the wrong view, so the argument order
   * must match this list exactly.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText, ImageView editButton, View bar0, View bar1, View bar3, View bar4,
      View bar5, View bar6, View bar7, View bar8, LinearLayout billsContainerParent,
      TextView deleteAccountButton, LinearLayout emailLayout, TextView emailMethod,
      TextView emailValue, ImageView justForU, RelativeLayout lytHeader,
      TextView notificationPrefsButton, LinearLayout phoneLayout, TextView phoneMethod,
      TextView phoneValue, TextView privacyPolicyButton, TextView registerHeader1,
      TextView continueButton, TextView termsAndConditionsButton, TextView policyButton,
      TextView deviceIdValue) {
    // The base constructor runs first and records the root view and the number of observable
    // fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
    this.editButton = editButton;
    this.bar0 = bar0;
    this.bar1 = bar1;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.billsContainerParent = billsContainerParent;
    this.deleteAccountButton = deleteAccountButton;
    this.emailLayout = emailLayout;
    this.emailMethod = emailMethod;
    this.emailValue = emailValue;
    this.justForU = justForU;
    this.lytHeader = lytHeader;
    this.notificationPrefsButton = notificationPrefsButton;
    this.phoneLayout = phoneLayout;
    this.phoneMethod = phoneMethod;
    this.phoneValue = phoneValue;
    this.privacyPolicyButton = privacyPolicyButton;
    this.registerHeader1 = registerHeader1;
    this.continueButton = continueButton;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.policyButton = policyButton;
    this.deviceIdValue = deviceIdValue;
  }

  public abstract void setModel(@Nullable RegisterClickViewModel model);
}
