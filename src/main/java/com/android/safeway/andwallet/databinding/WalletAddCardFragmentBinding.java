/*
 * Declares the abstract binding for the add-card form: five EditText inputs (card number, expiry,
 * CVV, zip, name), an error TextView for each, a footer label, a submit button and a bindable
 * CardViewModel. Subclasses fill the view fields through the constructor and implement
 * setViewModel, and getViewModel returns whatever model was last stored.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.CardViewModel;

public abstract class WalletAddCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardNumberField;

  @NonNull
  public final TextView cardNumberError;

  @NonNull
  public final TextView cvvError;

  @NonNull
  public final EditText expiryField;

  @NonNull
  public final TextView expiryError;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText zipField;

  @NonNull
  public final TextView zipError;

  @Bindable
  protected CardViewModel mViewModel;

  @NonNull
  public final EditText cvvField;

  /**
   * The argument order differs from the field order: the button first, then the five inputs, their
   * five error labels in the same order, and the footer label last. Subclasses must pass views in
   * exactly this order.
   */
  protected WalletAddCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText cardNumberField, EditText expiryField,
      EditText cvvField, EditText zipField, EditText nameField, TextView cardNumberError,
      TextView expiryError, TextView cvvError, TextView zipError, TextView nameError,
      TextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.cardNumberField = cardNumberField;
    this.expiryField = expiryField;
    this.cvvField = cvvField;
    this.zipField = zipField;
    this.nameField = nameField;
    this.cardNumberError = cardNumberError;
    this.expiryError = expiryError;
    this.cvvError = cvvError;
    this.zipError = zipError;
    this.nameError = nameError;
    this.footerLabel = footerLabel;
  }

  public abstract void setViewModel(@Nullable CardViewModel viewModel);

  /**
   * Null until a model has been stored.
   */
  @Nullable
  public CardViewModel getViewModel() {
    return mViewModel;
  }
}
