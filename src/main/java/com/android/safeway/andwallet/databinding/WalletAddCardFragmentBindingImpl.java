/*
 * Binds a CardViewModel to the add-card form. Each property change the model reports sets a bit in
 * dirtyFlags, and executeBindings reads the model and updates only the views whose bits are set.
 * For each error string, a non-empty value shows the matching label and switches its field to the
 * error background, and formValid enables the submit button and picks its ready background. Text
 * watchers from the model are attached to the inputs, and a single click callback forwards
 * submit-button taps to onAddCardClicked.
 */
package com.android.safeway.andwallet.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.android.safeway.andwallet.viewmodel.CardViewModel;

public class WalletAddCardFragmentBindingImpl extends WalletAddCardFragmentBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // footer_label has an id but no bound expression; it is mapped only so the base class can hold
    // it, at slot 12 of the 13 slots mapBindings fills.
    sViewsWithIds.put(R.id.footer_label, 12);
  }

  /**
   * Root RelativeLayout from slot 0, used here only to clear its inflation tag.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Created once in the constructor and attached to the submit button only when the 0x100 bit is
   * set.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Watchers currently attached to each input, kept so the next rebind can remove exactly these
   * instances.
   */
  @Nullable
  private TextWatcher mBoundCardNumberWatcher;
  @Nullable
  private TextWatcher mBoundExpiryWatcher;
  @Nullable
  private TextWatcher mBoundCvvWatcher;
  @Nullable
  private TextWatcher mBoundZipWatcher;
  @Nullable
  private TextWatcher mBoundNameWatcher;

  /**
   * Replaces old with next on field and returns next for the caller to store. A null old removes
   * nothing, and a null next leaves the field with no watcher from this binding. If next is the
   * same instance as old, it is removed and re-added, so it stays registered once.
   */
  @Nullable
  private static TextWatcher swapWatcher(EditText field, @Nullable TextWatcher old,
      @Nullable TextWatcher next) {
    if (old != null) {
      field.removeTextChangedListener(old);
    }
    if (next != null) {
      field.addTextChangedListener(next);
    }
    return next;
  }

  /**
   * -1 is overwritten by invalidateAll in the constructor. 0x1 marks a new model or a whole-model
   * change and 0x100 marks invalidateAll; executeBindings works on the 0x1ff range.
   */
  private long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public WalletAddCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private WalletAddCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in the base constructor's argument order rather than slot order, so
    // cardNumberField comes from slot 8 and cvvField from slot 2. The 1 is the number of observed
    // fields, the view model.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.submitButton.setTag(null);
    this.cardNumberField.setTag(null);
    this.expiryField.setTag(null);
    this.cvvField.setTag(null);
    this.zipField.setTag(null);
    this.nameField.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardNumberError.setTag(null);
    this.expiryError.setTag(null);
    this.cvvError.setTag(null);
    this.zipError.setTag(null);
    this.nameError.setTag(null);
    setRootTag(root);
    // Source id 1 is the only callback id, and _internalCallbackOnClick does not check it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 alone falls inside every mask executeBindings tests, so a full invalidate refreshes
      // every view and also reattaches the click listener, which no other bit does.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.android.safeway.andwallet.viewmodel.CardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.CardViewModel ViewModel) {
    // Registers the model as observed field 0 so its property notifications reach onFieldChange.
    // Setting 0x1 then marks every model-driven view, but not the click listener, for the next
    // pass.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that viewModel changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.android.safeway.andwallet.viewmodel.CardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.CardViewModel ViewModel, int fieldId) {
    // Bits 0x2 to 0x80 each track one property: form validity, cvv, zip, brand icon, expiry, card
    // number and name errors. Unknown ids return false so no rebind is scheduled.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.formValid) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.cvvError) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.zipError) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.cardBrandIcon) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.expiryError) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.cardNumberError) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.nameError) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change reported while this pass runs sets fresh
    // bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once, so the whole pass works from one model reference.
    CardViewModel viewModel = mViewModel;
    Drawable submitButtonBackground = null;
    boolean viewModelFormValid = false;
    String viewModelNameError = null;
    int cvvErrorVisibility = 0;
    Drawable cvvFieldBackground = null;
    String viewModelCvvError2 = null;
    int cardNumberErrorVisibility = 0;
    Drawable cardNumberFieldBackground = null;
    TextWatcher viewModelZipTextWatcher = null;
    TextWatcher viewModelCvvTextWatcher = null;
    TextWatcher viewModelExpiryTextWatcher = null;
    TextWatcher viewModelCardNumberTextWatcher = null;
    TextWatcher viewModelNameTextWatcher = null;
    Drawable viewModelCardBrandIcon = null;
    String viewModelZipError = null;
    int zipErrorVisibility = 0;
    Drawable zipFieldBackground = null;
    String viewModelCvvError = null;
    int expiryErrorVisibility = 0;
    Drawable expiryFieldBackground = null;
    String viewModelCardholderNameError = null;
    int nameErrorVisibility = 0;
    Drawable nameFieldBackground = null;

    // When no bit in 0x1ff is set, every local keeps its default and none of the view blocks below
    // runs, since all their masks lie inside 0x1ff.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // a non-empty error text shows its label and the error background of its field
        if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    // Despite its name, viewModelNameError holds the CVV error here; mask 0x105
                    // means a full invalidate, a cvvError change or a new model.
                    viewModelNameError = viewModel.getCvvError();
                }
                // A null string counts as length 0, so null and empty both hide the label and keep
                // form_input_bg. For example, "Invalid CVV" has length 11 and yields VISIBLE with
                // form_input_error_bg.
                boolean viewModelNameErrorLengthGt0 = ((viewModelNameError != null) ? viewModelNameError.length() : 0) > 0;
            // The bit pair set here records the chosen branch only in this local copy, since the
            // field was cleared above.
            if((dirtyFlags & 0x105L) != 0) {
                if(viewModelNameErrorLengthGt0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                cvvErrorVisibility = viewModelNameErrorLengthGt0 ? View.VISIBLE : View.GONE;
                cvvFieldBackground = AppCompatResources.getDrawable(this.cvvField.getContext(), viewModelNameErrorLengthGt0 ? R.drawable.form_input_error_bg : R.drawable.form_input_bg);
        }
        // The cardNumberError value drives the card number label and background.
        if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // viewModelCvvError2 holds the card number error despite its name.
                    viewModelCvvError2 = viewModel.getCardNumberError();
                }
                boolean viewModelCvvError2LengthGt0 = ((viewModelCvvError2 != null) ? viewModelCvvError2.length() : 0) > 0;
            if((dirtyFlags & 0x141L) != 0) {
                if(viewModelCvvError2LengthGt0) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
            }
                cardNumberErrorVisibility = viewModelCvvError2LengthGt0 ? View.VISIBLE : View.GONE;
                cardNumberFieldBackground = AppCompatResources.getDrawable(this.cardNumberField.getContext(), viewModelCvvError2LengthGt0 ? R.drawable.form_input_error_bg : R.drawable.form_input_bg);
        }
        // Watchers are fetched only for a new model or a full invalidate, not on property changes,
        // so a watcher the model swaps later is not picked up until then.
        if ((dirtyFlags & 0x101L) != 0) {
                if (viewModel != null) {
                    viewModelZipTextWatcher = viewModel.zipTextWatcher();
                    viewModelCvvTextWatcher = viewModel.cvvTextWatcher();
                    viewModelExpiryTextWatcher = viewModel.expiryTextWatcher();
                    viewModelCardNumberTextWatcher = viewModel.cardNumberTextWatcher();
                    viewModelNameTextWatcher = viewModel.nameTextWatcher();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // A null model leaves the icon null, which clears the end drawable.
                    viewModelCardBrandIcon = viewModel.getCardBrandIcon();
                }
        }
        // Mask 0x109 means a zip error change, a new model or a full invalidate. For example, a
        // BR.zipError notification sets only 0x8, so only this block and the zip view block run
        // and every other view is left alone.
        if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelZipError = viewModel.getZipError();
                }
                boolean viewModelZipErrorLengthGt0 = ((viewModelZipError != null) ? viewModelZipError.length() : 0) > 0;
            if((dirtyFlags & 0x109L) != 0) {
                if(viewModelZipErrorLengthGt0) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
                zipErrorVisibility = viewModelZipErrorLengthGt0 ? View.VISIBLE : View.GONE;
                zipFieldBackground = AppCompatResources.getDrawable(this.zipField.getContext(), viewModelZipErrorLengthGt0 ? R.drawable.form_input_error_bg : R.drawable.form_input_bg);
        }
        // The expiryError value is shown under the expiry field.
        if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // viewModelCvvError holds the expiry error despite its name.
                    viewModelCvvError = viewModel.getExpiryError();
                }
                boolean viewModelCvvErrorLengthGt0 = ((viewModelCvvError != null) ? viewModelCvvError.length() : 0) > 0;
            if((dirtyFlags & 0x121L) != 0) {
                if(viewModelCvvErrorLengthGt0) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
                // Same choice as for the other fields, written with two getDrawable calls of which
                // only the selected one runs.
                expiryFieldBackground = viewModelCvvErrorLengthGt0 ? AppCompatResources.getDrawable(this.expiryField.getContext(), R.drawable.form_input_error_bg) : AppCompatResources.getDrawable(this.expiryField.getContext(), R.drawable.form_input_bg);
                expiryErrorVisibility = viewModelCvvErrorLengthGt0 ? View.VISIBLE : View.GONE;
        }
        // The nameError value drives the name field label and background.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // viewModelCardholderNameError holds the name error; viewModelNameError above
                    // is the CVV error.
                    viewModelCardholderNameError = viewModel.getNameError();
                }
                boolean viewModelCardholderNameErrorLengthGt0 = ((viewModelCardholderNameError != null) ? viewModelCardholderNameError.length() : 0) > 0;
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelCardholderNameErrorLengthGt0) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
                nameErrorVisibility = viewModelCardholderNameErrorLengthGt0 ? View.VISIBLE : View.GONE;
                nameFieldBackground = AppCompatResources.getDrawable(this.nameField.getContext(), viewModelCardholderNameErrorLengthGt0 ? R.drawable.form_input_error_bg : R.drawable.form_input_bg);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // Without a model formValid stays false, so the button is disabled and uses
                    // form_submit_button_bg.
                    viewModelFormValid = viewModel.isFormValid();
                }
            if((dirtyFlags & 0x103L) != 0) {
                if(viewModelFormValid) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
                submitButtonBackground = AppCompatResources.getDrawable(this.submitButton.getContext(), viewModelFormValid ? R.drawable.form_submit_button_ready_bg : R.drawable.form_submit_button_bg);
        }
    }
    if ((dirtyFlags & 0x103L) != 0) {
        // The background and the enabled state come from the same formValid value.
        ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
        this.submitButton.setEnabled(viewModelFormValid);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // setViewModel does not reattach this listener; the callback reads mViewModel when
        // clicked, so it sees the current model.
        this.submitButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        ViewBindingAdapter.setBackground(this.cardNumberField, cardNumberFieldBackground);
        // The label text is set even when it is empty or null; the visibility set next decides
        // whether it shows.
        TextViewBindingAdapter.setText(this.cardNumberError, viewModelCvvError2);
        this.cardNumberError.setVisibility(cardNumberErrorVisibility);
    }
    // With a null model every getter is skipped, so all five swaps only remove the old watchers.
    if ((dirtyFlags & 0x101L) != 0) {
        // addTextChangedListener adds rather than replaces, so the previously bound watcher is
        // removed before the new one is added.
        mBoundCardNumberWatcher = swapWatcher(this.cardNumberField, mBoundCardNumberWatcher, viewModelCardNumberTextWatcher);
        mBoundExpiryWatcher = swapWatcher(this.expiryField, mBoundExpiryWatcher, viewModelExpiryTextWatcher);
        mBoundCvvWatcher = swapWatcher(this.cvvField, mBoundCvvWatcher, viewModelCvvTextWatcher);
        mBoundZipWatcher = swapWatcher(this.zipField, mBoundZipWatcher, viewModelZipTextWatcher);
        mBoundNameWatcher = swapWatcher(this.nameField, mBoundNameWatcher, viewModelNameTextWatcher);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        ViewBindingAdapter.setBackground(this.expiryField, expiryFieldBackground);
        TextViewBindingAdapter.setText(this.expiryError, viewModelCvvError);
        this.expiryError.setVisibility(expiryErrorVisibility);
    }
    if ((dirtyFlags & 0x105L) != 0) {
        ViewBindingAdapter.setBackground(this.cvvField, cvvFieldBackground);
        TextViewBindingAdapter.setText(this.cvvError, viewModelNameError);
        this.cvvError.setVisibility(cvvErrorVisibility);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        ViewBindingAdapter.setBackground(this.zipField, zipFieldBackground);
        TextViewBindingAdapter.setText(this.zipError, viewModelZipError);
        this.zipError.setVisibility(zipErrorVisibility);
    }
    if ((dirtyFlags & 0x111L) != 0) {
        // The brand icon is drawn at the end of the card number field.
        TextViewBindingAdapter.setDrawableEnd(this.cardNumberField, viewModelCardBrandIcon);
    }
    // The name label text comes from viewModelCardholderNameError, not from viewModelNameError.
    if ((dirtyFlags & 0x181L) != 0) {
        ViewBindingAdapter.setBackground(this.nameField, nameFieldBackground);
        TextViewBindingAdapter.setText(this.nameError, viewModelCardholderNameError);
        this.nameError.setVisibility(nameErrorVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      com.android.safeway.andwallet.viewmodel.CardViewModel viewModel;
    boolean viewModelJavaLangObjectNull;
      viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.onAddCardClicked();
    }
  }
}
