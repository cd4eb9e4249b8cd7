/*
 * Exposes the generic error dialog's four views as public non-null fields. A subclass passes them
 * in after inflation, and callers attach listeners to the buttons directly.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the generic error dialog; the layout has no variables.
 */
public abstract class OopsGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button doneButton;

  protected OopsGenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView titleText, TextView messageText, Button doneButton) {
    // The subclass passes 0 here because no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.doneButton = doneButton;
  }
}
