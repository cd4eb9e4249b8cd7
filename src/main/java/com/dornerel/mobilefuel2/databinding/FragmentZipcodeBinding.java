/*
 * Declares the view references and the view-model slot for the ZIP-code layout.
 * FragmentZipcodeBindingImpl supplies the views from its bindings array and implements
 * setViewModel and the rebinding logic. Each view field is final and is set once in the
 * constructor.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class FragmentZipcodeBinding extends ViewDataBinding {
  @NonNull
  public final View barlineView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView zipcodeDescText;

  @NonNull
  public final ImageView zipiconImage;

  @NonNull
  public final EditText zipcodeInput;

  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots; the
   * subclass passes 7. The views arrive positionally, so the subclass's casts must follow this
   * parameter order, and registerProgressbar is stored in registerProgressBar.
   */
  protected FragmentZipcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barlineView, TextView titleText, RelativeLayout nameLayout, Button actionButton,
      LinearLayout progressLayout, TextView descriptionText, ProgressBar registerProgressbar,
      TextView zipcodeText, TextView zipcodeDescText, ImageView zipiconImage, EditText zipcodeInput,
      LinearLayout zipiconLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barlineView = barlineView;
    this.titleText = titleText;
    this.nameLayout = nameLayout;
    this.actionButton = actionButton;
    this.progressLayout = progressLayout;
    this.descriptionText = descriptionText;
    this.registerProgressBar = registerProgressbar;
    this.zipcodeText = zipcodeText;
    this.zipcodeDescText = zipcodeDescText;
    this.zipiconImage = zipiconImage;
    this.zipcodeInput = zipcodeInput;
    this.zipiconLayout = zipiconLayout;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar registerProgressBar;

  @NonNull
  public final TextView zipcodeText;

  @NonNull
  public final LinearLayout zipiconLayout;

  /**
   * The implementation stores the model, registers it for change notifications and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable RegisterClickViewModel viewModel);
}
