/*
 * Concrete binding for the picker item layout, whose root view is the pickerText TextView at
 * bindings slot 0. setVariable accepts the view model under id 173 and setViewModel stores it.
 * onFieldChange can mark it dirty, and executeBindings only clears mDirtyFlags without writing to
 * pickerText.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PickerItemLayoutBindingImpl extends PickerItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Bit 0: view model, bit 1: full rebind.
    private long mDirtyFlags = -1L;

    public PickerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PickerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[0]
        );
        this.pickerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with just the full-rebind bit before requesting the first
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only: it registers no observer, sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards
        // until a field change or invalidateAll sets a bit again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
