/*
 * Binds a RegisterClickViewModel to the forgot-password screen. The email input shows
 * resetEmailText, the status text shows errorMessage and takes spinnerVisibility as its
 * visibility, the back icon calls onBackClick, and the submit button calls submitForgotPassword.
 * Four observable slots are tracked: 0 for resetEmailText, 1 for spinnerVisibility, 2 for the view
 * model and 3 for errorMessage. A change sets the matching bit in mDirtyFlags and requests a
 * rebind. executeBindings then refreshes only the views whose masks include a set bit. The submit
 * listener is created once and reads the view model when clicked. The back listener and the email
 * watcher are rebuilt whenever the view model changes.
 */
package com.dornerel.mobilefuel2.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements com.dornerel.mobilefuel2.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These six views have no binding expressions, so their ids map them to slots 5 to 10. Slots 0
    // to 4 hold the root and the four bound views.
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.faq_header, 6);
    sViewsWithIds.put(R.id.imageView9, 7);
    sViewsWithIds.put(R.id.textView12, 8);
    sViewsWithIds.put(R.id.textView8, 9);
    sViewsWithIds.put(R.id.barline, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * Reused across binding passes. Only its target view model is swapped, rather than a new
   * listener being created each time.
   */
  private OnClickListenerImpl mViewModelBackButtonAndroidViewViewOnClickListener;
  /**
   * Remembers the watcher currently attached to emailInput so the next pass can remove it before
   * adding a new one.
   */
  @Nullable
  private TextWatcher mEmailTextWatcher;

  public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 is the size of the bindings array: slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local observable count of 4 covers slots 0 to 3 used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clearing tags on the bound views removes the binding markers that mapBindings used to find
    // them.
    this.backIcon.setTag(null);
    this.submitButton.setTag(null);
    this.statusText.setTag(null);
    this.emailInput.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dornerel.mobilefuel2.generated.callback.OnClickListener(this, 1);
    // Sets the all bit, so the first pass attaches the submit listener and clears the bound text
    // values before any view model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the all bit. It satisfies every mask in executeBindings, including 0x10 alone,
        // which only this bit sets and which attaches the submit listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 173 is the id of the bound view-model variable
    if (173 == variableId) {
      setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel) {
    // Slot 2 follows the view model. Re-registering moves the change listener from the old
    // instance to the new one, or drops it when given null.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is part of 0x15, 0x16, 0x1c and 0x14. A new view model therefore refreshes the
      // email text, visibility, status text, back listener and watcher, but not the submit
      // listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(173);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls: 0 is resetEmailText, 1 is
    // spinnerVisibility, 2 is the view model and 3 is errorMessage.
    switch (localFieldId) {
      case 0 :
        return onChangeEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
      case 3 :
        return onChangeStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmail(androidx.databinding.ObservableField<java.lang.String> Email, int fieldId) {
    // A whole-object change to resetEmailText sets 0x1. Under mask 0x15 this refreshes only the
    // email input text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibility(androidx.databinding.ObservableInt Visibility, int fieldId) {
    // A change to spinnerVisibility sets 0x2. Under mask 0x16 this refreshes only the status text
    // visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
    // Only fieldId 0, a whole-object change, counts. Notifications for a single property of the
    // view model return false and set no bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatusText(androidx.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
    // A change to errorMessage sets 0x8. Under mask 0x1c this refreshes only the status text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them inside one lock means a change reported during this pass
    // sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelStatusTextGet = null;
    androidx.databinding.ObservableInt viewModelVisibility = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
    // Starts at 0 so that a null view model or a null spinnerVisibility passes 0 to setVisibility.
    int viewModelVisibilityGet = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
    java.lang.String viewModelEmailGet = null;
    OnClickListenerImpl viewModelBackButtonListener = null;
    TextWatcher viewModelEmailTextWatcher = null;
    com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;

    // 0x1f is the union of all five bits, so nothing is read when no flag is set.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x15 is 0x10, 0x4 and 0x1. For example, an email change sets 0x1, so this branch runs
        // while the visibility and status branches are skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resetEmailText
                    viewModelEmail = viewModel.resetEmailText;
                }
                // Registering slot 0 even with null unhooks the previous resetEmailText, so a
                // replaced field stops triggering rebinds.
                updateRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.resetEmailText.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        // 0x16 is 0x10, 0x4 and 0x2, so this branch runs for an all-refresh, a new view model, or
        // a spinnerVisibility change.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.spinnerVisibility
                    viewModelVisibility = viewModel.spinnerVisibility;
                }
                updateRegistration(1, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.spinnerVisibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
        }

        // 0x1c is 0x10, 0x8 and 0x4, so this branch runs for an all-refresh, a new view model, or
        // an errorMessage change.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelStatusText = viewModel.errorMessage;
                }
                updateRegistration(3, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.errorMessage.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
        }
        // 0x14 is 0x10 and 0x4. Both listeners depend only on the view model, so field-level
        // changes skip this branch.
        if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onBackButtonClick
                    mViewModelBackButtonAndroidViewViewOnClickListener = (mViewModelBackButtonAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mViewModelBackButtonAndroidViewViewOnClickListener;
                    // setValue returns null when the view model is null, so the back icon then
                    // ends up with no click listener.
                    viewModelBackButtonListener = mViewModelBackButtonAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.createEmailWatcher()
                    viewModelEmailTextWatcher = viewModel.createEmailWatcher();
                }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // Receives null when there is no view model, which removes the back icon's click listener.
        this.backIcon.setOnClickListener(viewModelBackButtonListener);
        // addTextChangedListener adds rather than replaces, so the previous watcher is removed
        // before the current one is attached.
        if (mEmailTextWatcher != null) {
            this.emailInput.removeTextChangedListener(mEmailTextWatcher);
        }
        // The new watcher is recorded even when it is null, so a later pass has nothing stale to
        // remove.
        mEmailTextWatcher = viewModelEmailTextWatcher;
        if (viewModelEmailTextWatcher != null) {
            this.emailInput.addTextChangedListener(viewModelEmailTextWatcher);
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Set only on an all-refresh, because mCallback1 never changes. It looks up the view model
        // at click time instead.
        this.submitButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // A null view model or a null errorMessage leaves the value null, so the status text is
        // set to show no text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
    }
    if ((dirtyFlags & 0x16L) != 0) {

        // The status text's visibility is driven by spinnerVisibility. Without a view model it
        // receives 0.
        this.statusText.setVisibility(viewModelVisibilityGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // The email input's text is overwritten from resetEmailText on each matching pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the current view model at click time. A click with no view model does nothing.
    // sourceId is not consulted, since only the submit button uses this callback.
    RegisterClickViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.submitForgotPassword();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.resetEmailText
        flag 1 (0x2L): viewModel.spinnerVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      /**
       * The view model the next click is forwarded to. It is replaced on each pass that reaches
       * setValue.
       */
      private RegisterClickViewModel value;
      public OnClickListenerImpl setValue(RegisterClickViewModel value) {
          this.value = value;
          // Returning null for a null value means setOnClickListener then receives null, so
          // onClick is never reached with a null target.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Forwards the clicked view to the view model's onBackClick.
          value.onBackClick(arg0);
      }
  }
}
