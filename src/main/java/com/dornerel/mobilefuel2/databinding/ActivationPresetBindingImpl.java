/*
 * Binds a preset row layout. At construction the root view is scanned once, and the three child
 * views listed in the static id table land in fixed slots of the bindings array; they are handed
 * to the base class, while the root ConstraintLayout is kept here. A PumpActivationViewModel can
 * be supplied through setVariable or setViewModel, but executeBindings writes nothing to the
 * views. The class only tracks dirty bits so that hasPendingBindings and the rebind cycle keep
 * working.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vons.mobilefuel2.R;

public class ActivationPresetBindingImpl extends ActivationPresetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are indexes into the array that mapBindings returns. Slot 0 is the root, so
        // the children take 1 to 3, which is why the array size passed below is 4.
        sViewsWithIds.put(R.id.preset_icon, 1);
        sViewsWithIds.put(R.id.preset_text, 2);
        sViewsWithIds.put(R.id.edit_preset_text, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivationPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivationPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and only slot 0 is dispatched in onFieldChange.
        // The casts must match the slot numbers in sViewsWithIds: slot 3 is the edit text, 1 the
        // icon and 2 the preset text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, the invalidate-all
        // bit, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 173 is the only id routed to setViewModel; any other id returns false, so the caller
        // knows the variable was not taken.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel) {
        // Only stores the model: no registration is made and no dirty bit or rebind is requested
        // here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel_, int fieldId) {
        // Only field id 0 sets bit 0x1; any other property id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the model; the pass just clears every pending bit, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
