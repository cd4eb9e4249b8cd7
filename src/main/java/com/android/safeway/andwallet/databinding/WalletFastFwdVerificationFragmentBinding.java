/*
 * Holds the views of the fast-forward verification fragment and a FastForwardViewModel slot.
 * setViewModel is left to a subclass, and getViewModel reads the slot back.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.viewmodel.FastForwardViewModel;

public abstract class WalletFastFwdVerificationFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editCardNum;

  @NonNull
  public final LinearLayout fastForwardContainer;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected so that a subclass's setViewModel can assign it.
   */
  @Bindable
  protected FastForwardViewModel mViewModel;

  /**
   * txtTitle, txtSubTitle and txtFooter are all TextViews and arrive in a different order from the
   * fields. A caller must follow this parameter order, or the texts land in the wrong views.
   */
  protected WalletFastFwdVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText editCardNum, LinearLayout fastForwardContainer,
      ScrollView scrollview, TextView txtTitle, TextView txtSubTitle, TextView txtFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editCardNum = editCardNum;
    this.fastForwardContainer = fastForwardContainer;
    this.scrollview = scrollview;
    this.txtFooter = txtFooter;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable FastForwardViewModel viewModel);

  @Nullable
  public FastForwardViewModel getViewModel() {
    return mViewModel;
  }
}
