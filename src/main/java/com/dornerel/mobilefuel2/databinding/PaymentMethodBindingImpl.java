/*
 * Keeps a row's two texts in step with a PaymentItemViewModel. setItem stores the model, marks it
 * dirty and schedules a rebind. The model and its two observables report changes through
 * onFieldChange into mDirtyFlags. executeBindings takes and clears the bits, re-reads only the
 * affected observables and writes the matching texts. All flag access happens under the instance
 * lock.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * Binds the row's label to item.paymentField and its value to item.paymentValue. Bit 0 is the item,
 * bits 1 and 2 the two fields, bit 3 a full rebind.
 */
public class PaymentMethodBindingImpl extends PaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds the root LinearLayout at index 0 and the two texts at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the item, 1 for paymentField and 2 for paymentValue.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x8 alone, so both texts are written from null values until
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value; 0x8 is in both per-text masks, so one pass
            // refreshes both texts.
            mDirtyFlags = 0x8L;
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
        // 100 is the only variable id accepted; anything else returns false without touching the
        // binding.
        if (100 == variableId) {
            setItem((com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel Item) {
        // Slot 0 moves to the new item before it is stored, so a replaced item no longer marks
        // this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        // Only schedules executeBindings; the texts change on the next bind, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel) object, fieldId);
            case 1 :
                return onChangePaymentField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePaymentValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentField(androidx.databinding.ObservableField<java.lang.String> PaymentField, int fieldId) {
        // A change reported under any field id other than 0 is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentValue(androidx.databinding.ObservableField<java.lang.String> PaymentValue, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-bind leaves a bit set
            // for the next pass.
            mDirtyFlags = 0;
        }
        // A null item leaves both values null, so both texts are written from null.
        com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel viewModel = this.mItem;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentField = null;
        java.lang.String viewModelPaymentFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentValue = null;
        java.lang.String viewModelPaymentValueGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8 | 0x2 | 0x1. Example: only paymentValue changed, so dirtyFlags is 0x4;
            // 0x4 & 0xb is 0 and the title is skipped, while 0x4 & 0xd is 0x4 and the value is
            // re-read and written.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentField
                    viewModelPaymentField = viewModel.paymentField;
                }
                // Moves slot 1 to the paymentField of the current item, so the watch follows an
                // item swap.
                updateRegistration(1, viewModelPaymentField);
                if (viewModelPaymentField != null) {
                    // read viewModel.paymentField.get()
                    viewModelPaymentFieldGet = viewModelPaymentField.get();
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentValue
                    viewModelPaymentValue = viewModel.paymentValue;
                }
                updateRegistration(2, viewModelPaymentValue);
                if (viewModelPaymentValue != null) {
                    // read viewModel.paymentValue.get()
                    viewModelPaymentValueGet = viewModelPaymentValue.get();
                }
            }
        }
        // Each text is written under the same mask that decided its read, so a skipped read never
        // overwrites a shown value.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPaymentFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelPaymentValueGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.paymentField
        flag 2 (0x4L): viewModel.paymentValue
        flag 3 (0x8L): null
    flag mapping end*/
}
