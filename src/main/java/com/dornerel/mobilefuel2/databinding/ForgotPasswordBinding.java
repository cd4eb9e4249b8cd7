/*
 * Holds typed references to the views of the forgot-password screen: back icon, email input,
 * submit button, status text, header, images and divider. It also holds the RegisterClickViewModel
 * that drives them. A subclass wires the email text, status message, visibility and click handling
 * from that view model.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View barline;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView faqHeader;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView heroImage;

  /**
   * Read by the subclass when it binds fields and when it handles a submit click. Assign it
   * through setViewModel so registration and rebinding happen.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * Parameters are not in field declaration order, so callers must pass views by position exactly
   * as listed. For example, submitButton is third and titleText is last.
   */
  protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barline, ImageView backIcon, Button submitButton, TextView statusText,
      TextView faqHeader, EditText emailInput, ImageView heroImage, RelativeLayout linearLayout,
      TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barline = barline;
    this.backIcon = backIcon;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.faqHeader = faqHeader;
    this.emailInput = emailInput;
    this.heroImage = heroImage;
    this.linearLayout = linearLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
