/*
 * Declares the views and bindable properties of the email-already-in-use layout: a
 * ConstraintLayout and six TextViews stored as public final fields, plus the fragment and view
 * model values. A subclass supplies the located views through the constructor and implements the
 * abstract setters, while the getters return the protected fields. The inflate and bind overloads
 * each end in the library call for email_already_in_use_fragment.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel;

public abstract class EmailAlreadyInUseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutEmoji;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textEmailInUsActionBar;

  @NonNull
  public final TextView textEmailInUseDetail;

  @NonNull
  public final TextView textEmailInUseTitle;

  @NonNull
  public final TextView textSignInExisting;

  @NonNull
  public final TextView textSignInExistingText;

  @Bindable
  protected EmailAlreadyInUseFragment mFragment;

  @Bindable
  protected EmailAlreadyInUseViewModel mViewModel;

  /**
   * ViewDataBinding is first told how many observed fields the subclass uses, and then each
   * located view is stored.
   */
  protected EmailAlreadyInUseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutEmoji, TextView textCancel, TextView textEmailInUsActionBar,
      TextView textEmailInUseDetail, TextView textEmailInUseTitle, TextView textSignInExisting,
      TextView textSignInExistingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmoji = layoutEmoji;
    this.textCancel = textCancel;
    this.textEmailInUsActionBar = textEmailInUsActionBar;
    this.textEmailInUseDetail = textEmailInUseDetail;
    this.textEmailInUseTitle = textEmailInUseTitle;
    this.textSignInExisting = textSignInExisting;
    this.textSignInExistingText = textSignInExistingText;
  }

  /**
   * Abstract setters leave storing the value and any view refresh to the concrete binding.
   */
  public abstract void setFragment(@Nullable EmailAlreadyInUseFragment fragment);

  @Nullable
  public EmailAlreadyInUseFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable EmailAlreadyInUseViewModel viewModel);

  @Nullable
  public EmailAlreadyInUseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With no parent and no attachment, the result's root is detached, and the caller adds it to a
   * container if needed.
   */
  @NonNull
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the actual inflation with layout email_already_in_use_fragment;
   * the others pass DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailAlreadyInUseFragmentBinding>inflateInternal(inflater, R.layout.email_already_in_use_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static EmailAlreadyInUseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmailAlreadyInUseFragmentBinding>inflateInternal(inflater, R.layout.email_already_in_use_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the result is cast to this type.
   */
  public static EmailAlreadyInUseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailAlreadyInUseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailAlreadyInUseFragmentBinding)bind(component, view, R.layout.email_already_in_use_fragment);
  }
}
