/*
 * Binds the select-grade layout to a PumpActivationViewModel and wires a single click handler:
 * gradeButton forwards clicks to onCancelTransactionClicked. Setting the view model or receiving a
 * notification from it sets a dirty bit and requests a rebind. executeBindings then installs or
 * clears the listener, and no other view is written.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

/**
 * Uses one observable slot (0) for the view model and two dirty bits.
 */
public class SelectGradeFragmentBindingImpl extends SelectGradeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id only, in slots 2 to 8. Slot 0 is rootLayout and slot 1 is
        // gradeButton, which gives the count of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pump_number_text, 2);
        sViewsWithIds.put(R.id.anim_layout, 3);
        sViewsWithIds.put(R.id.grade_icon, 4);
        sViewsWithIds.put(R.id.fuel_icon, 5);
        sViewsWithIds.put(R.id.fuel_text1, 6);
        sViewsWithIds.put(R.id.fuel_text2, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
    }
    /**
     * Created lazily on the first pass with a non-null view model, then reused by swapping its
     * target.
     */
    private SelectGradeFragmentBindingImpl.OnClickListenerImpl mClickListener;
    /**
     * Starts at all ones until the constructor's invalidateAll sets 0x2. After construction it is
     * read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SelectGradeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots from root's view tree; the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectGradeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: bindings[3] to animLayout, bindings[5] to
        // fuelIcon, and so on down to bindings[0] for rootLayout.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Only the two bound views, gradeButton and rootLayout, need their lookup tags cleared.
        this.gradeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with no view model, so gradeButton starts without a click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the next pass redoes the listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 66 is accepted; other ids return false. A value of another type fails
        // the cast.
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model so its notifications reach
        // onViewModelChanged. A null argument leaves the slot unwatched.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 66, then schedules executeBindings instead of running it.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel, int fieldId) {
        // A notification with field id 0 sets bit 0x1, which redoes the listener. Other field ids
        // are ignored.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass schedules a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel = this.viewModel;
        com.dornerel.mobilefuel2.databinding.SelectGradeFragmentBindingImpl.OnClickListenerImpl viewModelOnCancelTransactionClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. For example, flags of 0x1 after setViewModel or 0x2 after
        // invalidateAll both reach this block.
        if ((dirtyFlags & 0x3L) != 0) {




                    // read !viewModel
                    if (viewModel != null) {
                        // read viewModel::onCancelTransactionClicked
                        if (mClickListener == null) {
                            mClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener itself because viewModel is non-null here.
                        viewModelOnCancelTransactionClickedAndroidViewViewOnClickListener = mClickListener.setValue(viewModel);
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null local, meaning there is no view model, removes any earlier handler from
            // gradeButton.
            this.gradeButton.setOnClickListener(viewModelOnCancelTransactionClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            // Returning null for a null value lets the result be passed straight to
            // setOnClickListener to clear it.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only for a non-null value, so value is set whenever an
            // installed handler fires.
            value.onCancelTransactionClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
