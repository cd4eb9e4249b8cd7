/*
 * Holds the text view of an FAQ parent row together with a RegisterClickViewModel variable. The
 * text view is assigned by position in the constructor.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

public abstract class FaqExpandableListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView parentText;

  /**
   * Has no abstract setter here. The subclass declares setViewModel itself.
   */
  @Bindable
  protected RegisterClickViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected FaqExpandableListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView parentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentText = parentText;
  }
}
