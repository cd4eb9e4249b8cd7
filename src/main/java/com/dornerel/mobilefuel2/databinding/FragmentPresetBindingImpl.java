/*
 * Binds a layout for entering an amount to a PumpActivationViewModel. The constructor finds 21
 * views, hands them to the superclass and starts a full bind. setViewModel and onFieldChange only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * under the lock, then pushes the view model's amount label into the amount field and wires the
 * back image and save button to the view model's click handlers. The bits are 0x1 for the amount
 * label's content, 0x2 for a new or changed view model and 0x4 for a full invalidate.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrelia.cpsdk.R;

public class FragmentPresetBindingImpl extends FragmentPresetBinding {

    /**
     * sIncludes is null, so no layout is included. sViewsWithIds maps view ids to slots 4 to 20 of
     * the bindings array; slots 0 to 3 are not in this table and have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.header_layout, 5);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.register_header1, 6);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.imageView14, 7);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView19, 8);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.text_input_layout, 9);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.barline11, 10);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.or, 11);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView21, 12);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.top_radio_grp, 13);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView10, 14);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView20, 15);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView50, 16);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView30, 17);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textView40, 18);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.textViewFillUp, 19);
        sViewsWithIds.put(com.vons.mobilefuel2.R.id.pump_button_state_anchor, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl mCallBackTaskFirstClickListener;
    private com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl1 mCallBackTaskSecondClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, which covers slots 0 to 20, the highest slot
        // used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the amount label field and slot 1 the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.dornerel.mobilefuel2.activities.util.PresetRadioGroup) bindings[13]
            );
        // Once the views have been mapped into the array, the tags on the mapped views and the
        // root are cleared.
        this.backImage.setTag(null);
        this.amountEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any other bits. That loses nothing,
                // because 0x4 is inside both masks used in executeBindings (0x6 and 0x7), so every
                // branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction on, since the flags start at -1, and false only after
            // executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 173 is accepted. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel) {
        // Registering the view model under slot 1 routes its property changes to
        // onChangeViewModel, which sets the same 0x2 bit as below.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 for the label field
        // and 1 for the view model. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        // Only field id 0 marks the label dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel, int fieldId) {
        // A change to the view model itself sets 0x2. That refreshes both the listeners and the
        // label, because 0x2 is in the 0x6 and 0x7 masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being written sets a fresh bit for the next pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountLabel = null;
        java.lang.String textFieldGet = null;
        com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel = this.viewModel;
        com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl viewModelOnClearAmountClickedAndroidViewViewOnClickListener = null;
        com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl1 viewModelOnAmountConfirmedAndroidViewViewOnClickListener = null;

        // 0x6 is the view model bit or the invalidate bit. A label-only change (0x1) skips this,
        // since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model both listeners stay null, so the writes further down
                // remove any click listeners set earlier.
                if (viewModel != null) {
                    // read viewModel::onClearAmountClicked
                    viewModelOnClearAmountClickedAndroidViewViewOnClickListener = (((mCallBackTaskFirstClickListener == null) ? (mCallBackTaskFirstClickListener = new com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl()) : mCallBackTaskFirstClickListener).setValue(viewModel));
                    // read viewModel::onAmountConfirmed
                    viewModelOnAmountConfirmedAndroidViewViewOnClickListener = (((mCallBackTaskSecondClickListener == null) ? (mCallBackTaskSecondClickListener = new com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl1()) : mCallBackTaskSecondClickListener).setValue(viewModel));
                }
        }

        // 0x7 adds the label bit. For example, a label change sets 0x1, and 0x1 & 0x7 is 1, so the
        // text is refreshed while the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountLabel
                    viewModelAmountLabel = viewModel.amountLabel;
                }
                // Re-registering slot 0 on every pass moves observation to whichever label field
                // the current view model holds. Passing null ends observation when there is no
                // view model.
                updateRegistration(0, viewModelAmountLabel);

                if (viewModelAmountLabel != null) {
                    // read viewModel.amountLabel.get()
                    textFieldGet = viewModelAmountLabel.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backImage.setOnClickListener(viewModelOnClearAmountClickedAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(viewModelOnAmountConfirmedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // textFieldGet is still null when there is no view model or no label, and that null is
            // written to the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, textFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener objects are cached in fields and reused across passes, with only the view
         * model they call being replaced.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that would call through a null reference.
         */
        public com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back image's click to onClearAmountClicked on the view model set at the
            // last bind.
            this.value.onClearAmountClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the save button's click to
     * onAmountConfirmed.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        public com.dornerel.mobilefuel2.databinding.FragmentPresetBindingImpl.OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAmountConfirmed(arg0);
        }
    }
}
