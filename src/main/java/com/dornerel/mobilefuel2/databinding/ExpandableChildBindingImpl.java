/*
 * Binds a PaymentItemViewModel to a payment row: titleText shows paymentField and detailText shows
 * paymentValue. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, and only re-reads and re-sets the text views
 * whose masks match. Three observable slots are tracked: 0 for the view model, 1 for paymentField
 * and 2 for paymentValue. A change in any of them reaches onFieldChange under its slot number.
 * Every access to mDirtyFlags is synchronized on this binding, because changes can be reported
 * from another thread while the binding pass runs.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class ExpandableChildBindingImpl extends ExpandableChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider has no binding expression but still needs a field, so its id is mapped to slot 3
    // of the bindings array.
    sViewsWithIds.put(R.id.barlin1, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ExpandableChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 4-slot array: 0 is the root RelativeLayout, 1 and 2 are the text views,
    // and 3 is the divider found through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ExpandableChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the local observable count, which covers slots 0 to 2 used by updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags on the bound views removes the binding markers that mapBindings used to
    // find them.
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.detailText.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills both text views even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the "all" bit. It satisfies both the 0xb and 0xd masks in executeBindings, so
        // both text views are rewritten.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 100 is the id of the bound view-model variable
    if (100 == variableId) {
      setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel ViewModel) {
    // Moves slot 0's change listener from the old view model to the new one. A null view model
    // just drops the listener.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that variable 100 changed. requestRebind then schedules
    // executeBindings rather than running it at once.
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 is the view model, 1 is paymentField
    // and 2 is paymentValue. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel) object, fieldId);
      case 1 :
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel ViewModel, int fieldId) {
    // Only fieldId 0, a whole-object change, marks the view model dirty. Any specific property id
    // is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
    // A change to the title field sets bit 0x2. Under mask 0xb this refreshes only titleText.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetail(androidx.databinding.ObservableField<java.lang.String> Detail, int fieldId) {
    // A change to the detail field sets bit 0x4. Under mask 0xd this refreshes only detailText.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them inside one lock means any change reported during this
      // pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelTitleGet1 = null;
    com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelDetail = null;
    java.lang.String viewModelDetailGet1 = null;

    // 0xf is the union of all four bits, so nothing is read when no flag is set.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xb is 0x8, 0x2 and 0x1 together. For example, a title change sets 0x2, and 0x2 & 0xb is
        // non-zero, so only the title branch runs.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentField
                    viewModelTitle = viewModel.paymentField;
                }
                // Registers slot 1 on the current paymentField even when it is null. This unhooks
                // the previous field, so a replaced field no longer triggers rebinds.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.paymentField.get()
                    viewModelTitleGet1 = viewModelTitle.get();
                }
        }
        // 0xd is 0x8, 0x4 and 0x1 together. A paymentField-only change (0x2) skips this branch, so
        // detailText is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentValue
                    viewModelDetail = viewModel.paymentValue;
                }
                // Registering slot 2 on a null paymentValue still removes the listener from the
                // previous one.
                updateRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.paymentValue.get()
                    viewModelDetailGet1 = viewModelDetail.get();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // With no view model, or a null field, the value stays null and the text view is set to
        // show no text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelDetailGet1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.paymentField
        flag 2 (0x4L): viewModel.paymentValue
        flag 3 (0x8L): null
    flag mapping end*/
}
