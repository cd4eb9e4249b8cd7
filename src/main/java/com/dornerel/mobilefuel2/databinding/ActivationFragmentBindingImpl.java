/*
 * Binds a PumpActivationViewModel to the pump activation screen and runs the two included layout
 * bindings as children. The constructor maps the layout into 40 slots, stores them, links the
 * children and marks everything stale. Each observed object owns one dirty bit (0x1 to 0x200), and
 * invalidateAll uses 0x400. setViewModel and change notices from the model's observable fields set
 * bits and request a rebind. executeBindings then takes the bits, re-reads and re-registers only
 * the fields whose mask matches, applies them to the views, and finally runs the children.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.vons.mobilefuel2.R;

public class ActivationFragmentBindingImpl extends ActivationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 matches the bindings array size. Slot 4 is the container of the two included layouts,
        // which land in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(4, 
            new String[] {"activation_preset", "activation_rewards"},
            new int[] {8, 9},
            new int[] {R.layout.activation_preset,
                R.layout.activation_rewards});
        // Views found by id fill slots 7 and 10 to 39. Slots 0, 1, 2, 3, 5 and 6 have no id entry
        // and are found by their binding tags, and slot 4 is the include container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_pay_activate, 7);
        sViewsWithIds.put(R.id.toolbar_station_address, 10);
        // The toolbar id comes from another package's R class rather than this app's.
        sViewsWithIds.put(com.obrelia.cpsdk.R.id.toolbar, 11);
        sViewsWithIds.put(R.id.header_layout, 12);
        sViewsWithIds.put(R.id.register_header1, 13);
        sViewsWithIds.put(R.id.address_layout, 14);
        sViewsWithIds.put(R.id.barline, 15);
        sViewsWithIds.put(R.id.blue_layout, 16);
        sViewsWithIds.put(R.id.myImageView, 17);
        sViewsWithIds.put(R.id.pump_text, 18);
        sViewsWithIds.put(R.id.recyclerViewLayout, 19);
        sViewsWithIds.put(R.id.picker, 20);
        sViewsWithIds.put(R.id.barline11, 21);
        sViewsWithIds.put(R.id.barline122, 22);
        sViewsWithIds.put(R.id.barline2, 23);
        sViewsWithIds.put(R.id.debtcard_layout, 24);
        sViewsWithIds.put(R.id.debit_card, 25);
        sViewsWithIds.put(R.id.debtcard_text, 26);
        sViewsWithIds.put(R.id.edit_card_text, 27);
        sViewsWithIds.put(R.id.imgFade, 28);
        sViewsWithIds.put(R.id.btnVerifyPayment, 29);
        sViewsWithIds.put(R.id.barline3, 30);
        sViewsWithIds.put(R.id.print_receipt_layout, 31);
        sViewsWithIds.put(R.id.print_receipt_icon, 32);
        sViewsWithIds.put(R.id.receipt_layout, 33);
        sViewsWithIds.put(R.id.print_header, 34);
        sViewsWithIds.put(R.id.print_inline, 35);
        sViewsWithIds.put(R.id.progress_layout, 36);
        sViewsWithIds.put(R.id.find_station_view, 37);
        sViewsWithIds.put(R.id.pump_selection_layout, 38);
        sViewsWithIds.put(R.id.wallet_setup_layout, 39);
    }
    /**
     * The container of the included layouts has no public field; it is held here so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Listener objects are created lazily in executeBindings and reused on later passes; only the
     * view model inside them is replaced.
     */
    private OnClickListenerImpl mViewModelOnPayClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnActivationMapClickedAndroidViewViewOnClickListener;

    public ActivationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed objects. Registration slots 0 to 9 each match a case in
        // onFieldChange and one dirty bit.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.dornerel.mobilefuel2.databinding.ActivationPresetBinding) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.dornerel.mobilefuel2.databinding.ActivationRewardsBinding) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            );
        // Clears the markers that located the tagged views, now that the references are stored.
        this.rootLayout.setTag(null);
        this.infoIcon.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressLayout.setTag(null);
        // Marks the included binding as contained in this one, so its updates are run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.activationPreset);
        this.activateButton.setTag(null);
        this.switchCompat.setTag(null);
        setContainedBinding(this.rewardsBinding);
        this.stationAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask tested in executeBindings, so this forces each view
                // update to run once. The children are invalidated too because they keep their own
                // flags.
                mDirtyFlags = 0x400L;
        }
        activationPreset.invalidateAll();
        rewardsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, since the children are executed only as part
        // of this binding's pass.
        if (activationPreset.hasPendingBindings()) {
            return true;
        }
        if (rewardsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the view-model variable id, the same one notified in setViewModel; other ids
        // return false.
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
        // Slot 8 observes the model object itself. A whole-object notice (fieldId 0) later sets
        // the same bit 0x100 through onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask, so a new model makes executeBindings re-read every field and
            // move each registration to the new model's observables. Example: setViewModel(m)
            // gives flags 0x100, and 0x100 & 0x501 is non-zero, so m.loadingFlag is registered in
            // slot 0 and read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        activationPreset.setLifecycleOwner(lifecycleOwner);
        rewardsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registration slot maps to one handler and one dirty bit: 0 loadingFlag 0x1, 1
        // iconVisibility 0x2, 2 statusText 0x4, 3 header 0x8, 4 preset binding 0x10, 5 sendEnabled
        // 0x20, 6 fadeButtonColor 0x40, 7 rewards binding 0x80, 8 view model 0x100, 9 grayColor
        // 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVisibilityField((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHeaderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresetBinding((com.dornerel.mobilefuel2.databinding.ActivationPresetBinding) object, fieldId);
            case 5 :
                return onChangeCheckedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeColorField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeRewardsBinding((com.dornerel.mobilefuel2.databinding.ActivationRewardsBinding) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
            case 9 :
                return onChangeTextColorField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> EnabledField, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // untouched. The handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityField(androidx.databinding.ObservableInt VisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderField(androidx.databinding.ObservableField<java.lang.String> HeaderField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresetBinding(com.dornerel.mobilefuel2.databinding.ActivationPresetBinding PresetBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x10 and 0x80 are in none of the masks in executeBindings. When set
                    // alone they update no views of this binding, and only the trailing
                    // executeBindingsOn calls do work.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedField(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorField(androidx.databinding.ObservableField<java.lang.Integer> ColorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsBinding(com.dornerel.mobilefuel2.databinding.ActivationRewardsBinding RewardsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColorField(androidx.databinding.ObservableField<java.lang.Integer> TextColorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
            // Flags are copied and cleared under the lock, so notices arriving during the pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        PumpActivationViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnPayClickedListener;
        boolean activateEnabledValue;
        int iconVisibilityValue;
        String activateButtonTextValue;
        String stationAddressValue;
        boolean switchCheckedValue;
        OnClickListenerImpl1 viewModelOnActivationMapClickedListener;
        Integer buttonColorValue;
        int textColorValue;
        // 0x76f is the union of every bit read below (0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x100,
        // 0x200, 0x400) and leaves out the child bits 0x10 and 0x80. If none match, the else
        // branch gives every value its default.
        if ((dirtyFlags & 0x76fL) != 0) {
            // Each mask is a field's own bit plus 0x100 and 0x400, e.g. 0x501 = 0x400 | 0x100 |
            // 0x1. A field is therefore re-read when it changed, when the model changed, or when
            // everything was invalidated.
            if ((dirtyFlags & 0x501L) != 0) {
                ObservableField<Boolean> enabledField;
                if (viewModel != null) {
                    if (mViewModelOnPayClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnPayClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnPayClickedListener = mViewModelOnPayClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    enabledField = viewModel.loadingFlag;
                } else {
                    viewModelOnPayClickedListener = null;
                    enabledField = null;
                }
                // Registering a null field drops any earlier observer in slot 0, so a removed
                // model stops driving this button.
                updateRegistration(0, enabledField);
                // safeUnbox turns a null Boolean into false. With no model or an unset
                // loadingFlag, the button therefore ends up not clickable.
                activateEnabledValue = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
            } else {
                // Values given defaults in these branches are never applied, because the apply
                // step at the end tests the same mask.
                activateEnabledValue = false;
                viewModelOnPayClickedListener = null;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                ObservableInt visibilityField;
                if (viewModel != null) {
                    visibilityField = viewModel.iconVisibility;
                } else {
                    visibilityField = null;
                }
                updateRegistration(1, visibilityField);
                // A missing field yields 0, which is View.VISIBLE, so rootLayout stays shown when
                // there is no model.
                if (visibilityField != null) {
                    iconVisibilityValue = visibilityField.get();
                } else {
                    iconVisibilityValue = 0;
                }
            } else {
                iconVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                ObservableField<String> headerField;
                if (viewModel != null) {
                    // The activate button's label comes from statusText, while header, read next,
                    // feeds the station address text.
                    headerField = viewModel.statusText;
                } else {
                    headerField = null;
                }
                updateRegistration(2, headerField);
                if (headerField != null) {
                    activateButtonTextValue = headerField.get();
                } else {
                    activateButtonTextValue = null;
                }
            } else {
                activateButtonTextValue = null;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.header;
                } else {
                    subtitleField = null;
                }
                updateRegistration(3, subtitleField);
                if (subtitleField != null) {
                    stationAddressValue = subtitleField.get();
                } else {
                    stationAddressValue = null;
                }
            } else {
                stationAddressValue = null;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                ObservableField<Boolean> checkedField;
                if (viewModel != null) {
                    // sendEnabled drives the switch's checked state; null unboxes to false, so the
                    // switch is unchecked.
                    checkedField = viewModel.sendEnabled;
                } else {
                    checkedField = null;
                }
                updateRegistration(5, checkedField);
                switchCheckedValue = ViewDataBinding.safeUnbox(checkedField != null ? checkedField.get() : null);
            } else {
                switchCheckedValue = false;
            }
            // This listener depends only on the model, so it uses just 0x100 and 0x400 (mask
            // 0x500). A null model leaves it null and clears the info icon's click listener.
            if ((dirtyFlags & 0x500L) != 0 && viewModel != null) {
                if (mViewModelOnActivationMapClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnActivationMapClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnActivationMapClickedListener = mViewModelOnActivationMapClickedAndroidViewViewOnClickListener.setValue(viewModel);
            } else {
                viewModelOnActivationMapClickedListener = null;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                ObservableField<Integer> colorField;
                if (viewModel != null) {
                    // fadeButtonColor stays boxed here and is unboxed only when applied, where
                    // null becomes 0 before being turned into a background drawable.
                    colorField = viewModel.fadeButtonColor;
                } else {
                    colorField = null;
                }
                updateRegistration(6, colorField);
                if (colorField != null) {
                    buttonColorValue = colorField.get();
                } else {
                    buttonColorValue = null;
                }
            } else {
                buttonColorValue = null;
            }
            // grayColor uses bit 0x200, giving mask 0x700; a null value unboxes to 0 for the text
            // color.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<Integer> textColorField;
                if (viewModel != null) {
                    textColorField = viewModel.grayColor;
                } else {
                    textColorField = null;
                }
                updateRegistration(9, textColorField);
                textColorValue = ViewDataBinding.safeUnbox(textColorField != null ? textColorField.get() : null);
            } else {
                textColorValue = 0;
            }
        } else {
            viewModelOnPayClickedListener = null;
            buttonColorValue = null;
            textColorValue = 0;
            iconVisibilityValue = 0;
            activateEnabledValue = false;
            switchCheckedValue = false;
            viewModelOnActivationMapClickedListener = null;
            activateButtonTextValue = null;
            stationAddressValue = null;
        }
        // Views are updated only after all values are read, each under the same mask that decided
        // whether its value was read.
        if ((dirtyFlags & 0x502L) != 0) {
            this.rootLayout.setVisibility(iconVisibilityValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.infoIcon.setOnClickListener(viewModelOnActivationMapClickedListener);
            // The rewards child receives the view model whenever the model changes or everything
            // is invalidated.
            this.rewardsBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // Example: fadeButtonColor holding null gives safeUnbox 0, so the background becomes a
            // drawable for color 0.
            ViewBindingAdapter.setBackground(this.activateButton, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(buttonColorValue)));
        }
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.activateButton, activateButtonTextValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.activateButton.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // setOnClick sets both the listener and clickability. While loadingFlag is false or
            // missing, the pay listener is attached but the button does not respond to taps.
            ViewBindingAdapter.setOnClick(this.activateButton, viewModelOnPayClickedListener, activateEnabledValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, switchCheckedValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.stationAddress, stationAddressValue);
        }
        // Children run after this binding's own views, each doing work only when it has pending
        // bindings.
        executeBindingsOn(activationPreset);
        executeBindingsOn(rewardsBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        /**
         * Returns null for a null model, so executeBindings installs no pay listener; otherwise it
         * returns this same reused instance.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every tap to the model's onPayClicked with the tapped view.
            this.value.onPayClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        /**
         * Same pattern as the pay listener, forwarding taps on the info icon to
         * onActivationMapClicked.
         */
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActivationMapClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
