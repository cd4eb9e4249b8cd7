/*
 * Holds final references to the update screen's close icon, title, description and link button,
 * each passed in already resolved by a subclass constructor.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the app-update screen; the layout has no variables.
 */
public abstract class UpdateappLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final Button btnLink;

  /**
   * With no layout variables, the subclass passes 0 as _localFieldCount, so no observable slots
   * exist.
   */
  protected UpdateappLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView txtTitle, TextView txtDesc, Button btnLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
    this.btnLink = btnLink;
  }
}
