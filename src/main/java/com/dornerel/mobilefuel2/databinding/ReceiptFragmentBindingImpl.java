/*
 * Binds a receipt screen's views to a PumpActivationViewModel and refreshes only the views whose
 * data changed. The constructor locates 34 views, passes most of them to the base class and
 * schedules a full first bind. setViewModel and the onChangeField handlers record changes as bits
 * in mDirtyFlags, one bit per observable field, and ask for a rebind. executeBindings later takes
 * those bits, reads the current values and copies them into text, visibility and click-listener
 * setters. Three small listener classes forward button clicks to the view model's share, map and
 * dismiss handlers.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class ReceiptFragmentBindingImpl extends ReceiptFragmentBinding  {

    /**
     * No layouts are included in this one, so mapBindings gets null here and resolves every view
     * from the root alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 14 through 33. Slots 0 to
     * 13 are filled from views that carry a binding tag instead; the constructor clears those tags
     * once the views are found.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.register_header1, 15);
        sViewsWithIds.put(R.id.barline_1, 16);
        sViewsWithIds.put(R.id.location_layout, 17);
        sViewsWithIds.put(R.id.map_logo, 18);
        sViewsWithIds.put(R.id.location_inner_layout, 19);
        sViewsWithIds.put(R.id.barline_2, 20);
        sViewsWithIds.put(R.id.bills_container_parent, 21);
        sViewsWithIds.put(R.id.payment_method_layout, 22);
        sViewsWithIds.put(R.id.payment_method, 23);
        sViewsWithIds.put(R.id.barline_3, 24);
        sViewsWithIds.put(R.id.payment_container_parent, 25);
        sViewsWithIds.put(R.id.barline_4, 26);
        sViewsWithIds.put(R.id.purchase_details_layout, 27);
        sViewsWithIds.put(R.id.expand_icon, 28);
        sViewsWithIds.put(R.id.purchase_header, 29);
        sViewsWithIds.put(R.id.barline_5, 30);
        sViewsWithIds.put(R.id.lyt_details, 31);
        sViewsWithIds.put(R.id.devider_upaytext, 32);
        sViewsWithIds.put(R.id.expandable_container, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    // listeners
    private OnClickListenerImpl clickListener;
    private OnClickListenerImpl1 clickListener1;
    private OnClickListenerImpl2 clickListener2;

    /**
     * mapBindings walks the root view once and fills an array of 34 slots, the 20 id-mapped slots
     * plus the tagged ones.
     */
    public ReceiptFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array; every later view reference is taken from it by index.
     */
    private ReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable registration slots: 0 to 11 for the view model's fields
        // and 12 for the view model itself, matching the cases in onFieldChange. Each cast
        // argument picks a slot by index, so the order must match the base constructor's parameter
        // list or views would be swapped or fail to cast.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (com.dornerel.mobilefuel2.activities.util.ExpandableLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Only the tagged views are cleared here; the id-mapped ones never carried a binding tag.
        this.detailTextView.setTag(null);
        this.dismissButton.setTag(null);
        this.maskedCardText.setTag(null);
        this.mapButton.setTag(null);
        this.footerText.setTag(null);
        // rootLayout (slot 0) and containerLayout (slot 11) are kept as private fields, not
        // base-class fields; containerLayout is needed for the rewards visibility binding.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[11];
        this.containerLayout.setTag(null);
        this.totalAmountText.setTag(null);
        this.footerImage.setTag(null);
        this.shareButton.setTag(null);
        this.totalLabelText.setTag(null);
        this.fuelingCompletedAtText.setTag(null);
        this.cardLabelText.setTag(null);
        this.infoTextView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, even before
        // any view model is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 13 (0x2000) alone. Every mask tested in executeBindings
     * includes 0x2000, so this single bit makes every block run and every view refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a change has been recorded that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 173 is accepted and routed to setViewModel; any other id returns false so
     * the caller can tell it was not handled. A value of the wrong type for 173 fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in slot 12 before storing it, so a whole-object change
     * notification from it sets bit 12 through onChangeViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel) {
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 12 (0x1000) is part of every mask in executeBindings, so a new view model makes
            // every field be read again and re-registered.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; the cast in each case relies on slot N having been
     * registered in executeBindings with that same observable type. Unknown slots return false,
     * meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeField8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeField9((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeField10((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeField11((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableInt report a new value with field id 0, so only that id sets
     * bit 0; other ids return false and leave the flags alone.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which in executeBindings reruns only the rewards visibility read and
     * containerLayout's visibility.
     */
    private boolean onChangeField1(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which reruns only the station visibility read and the dismiss button's
     * visibility.
     */
    private boolean onChangeField2(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 for the total label text.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7 for the share button's visibility.
     */
    private boolean onChangeField7(androidx.databinding.ObservableInt Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField8(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9; for example, a new total amount makes executeBindings see 0x200, and only the
     * 0x3200 blocks match, so only totalAmountText is rewritten.
     */
    private boolean onChangeField9(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField10(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField11(androidx.databinding.ObservableField<java.lang.String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object notification from the view model sets bit 12, which refreshes every view just
     * like setViewModel does.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two passes: first it reads the values whose bits are set into locals, then it calls
     * the view setters guarded by the same masks. Each mask is one field's bit OR 0x3000, so a
     * block runs when that field changed, when the view model was replaced, or after
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives while the
        // bind is running sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both passes use the same view model even if setViewModel runs
        // meanwhile.
        com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnShareReceiptClickedListener = null;
        OnClickListenerImpl1 viewModelOnMapClickedListener = null;
        OnClickListenerImpl2 viewModelOnDismissClickedListener = null;
        java.lang.String viewModelFuelingCompletedAtGet = null;
        // Visibility locals default to 0, which is View.VISIBLE, so views are shown when the view
        // model or its field is null; string locals default to null.
        int viewModelRewardsVisibilityGet = 0;
        int viewModelStationVisibilityGet = 0;
        int viewModelFooterVisibilityGet = 0;
        java.lang.String viewModelTotalLabelGet = null;
        int viewModelHeaderVisibilityGet = 0;
        java.lang.String viewModelCardLabelGet = null;
        int viewModelTotalVisibilityGet = 0;
        java.lang.String viewModelMaskedCardGet = null;
        java.lang.String viewModelTotalAmountGet = null;
        java.lang.String viewModelDetailTextGet = null;
        java.lang.String viewModelInfoTextGet = null;

        // 0x3fff covers bits 0 through 13, so this skips the whole read pass when nothing is
        // pending.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Listeners are built only for a non-null view model; otherwise the locals stay null
            // and the setters further down remove any click listeners.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // The listener objects are created once and reused; setValue only points them at
                // the current view model.
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                viewModelOnShareReceiptClickedListener = clickListener.setValue(viewModel);
                if (clickListener1 == null) {
                    clickListener1 = new OnClickListenerImpl1();
                }
                viewModelOnMapClickedListener = clickListener1.setValue(viewModel);
                if (clickListener2 == null) {
                    clickListener2 = new OnClickListenerImpl2();
                }
                viewModelOnDismissClickedListener = clickListener2.setValue(viewModel);
            }
            // Each read block also re-registers its slot, so slot 0 starts following the current
            // view model's fuelingCompletedAt field.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFuelingCompletedAt = null;
                if (viewModel != null) {
                    viewModelFuelingCompletedAt = viewModel.fuelingCompletedAt;
                }
                // Passing null when there is no view model removes the listener registered on the
                // previous field, so stale objects no longer set bits.
                updateRegistration(0, viewModelFuelingCompletedAt);
                if (viewModelFuelingCompletedAt != null) {
                    viewModelFuelingCompletedAtGet = viewModelFuelingCompletedAt.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableInt viewModelRewardsVisibility = null;
                if (viewModel != null) {
                    viewModelRewardsVisibility = viewModel.rewardsVisibility;
                }
                updateRegistration(1, viewModelRewardsVisibility);
                if (viewModelRewardsVisibility != null) {
                    viewModelRewardsVisibilityGet = viewModelRewardsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableInt viewModelStationVisibility = null;
                if (viewModel != null) {
                    viewModelStationVisibility = viewModel.stationVisibility;
                }
                updateRegistration(2, viewModelStationVisibility);
                if (viewModelStationVisibility != null) {
                    viewModelStationVisibilityGet = viewModelStationVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableInt viewModelFooterVisibility = null;
                if (viewModel != null) {
                    viewModelFooterVisibility = viewModel.footerVisibility;
                }
                updateRegistration(3, viewModelFooterVisibility);
                if (viewModelFooterVisibility != null) {
                    viewModelFooterVisibilityGet = viewModelFooterVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTotalLabel = null;
                if (viewModel != null) {
                    viewModelTotalLabel = viewModel.totalLabel;
                }
                updateRegistration(4, viewModelTotalLabel);
                if (viewModelTotalLabel != null) {
                    viewModelTotalLabelGet = viewModelTotalLabel.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableInt viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    viewModelHeaderVisibility = viewModel.headerVisibility;
                }
                updateRegistration(5, viewModelHeaderVisibility);
                if (viewModelHeaderVisibility != null) {
                    viewModelHeaderVisibilityGet = viewModelHeaderVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCardLabel = null;
                if (viewModel != null) {
                    viewModelCardLabel = viewModel.cardLabel;
                }
                updateRegistration(6, viewModelCardLabel);
                if (viewModelCardLabel != null) {
                    viewModelCardLabelGet = viewModelCardLabel.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableInt viewModelTotalVisibility = null;
                if (viewModel != null) {
                    viewModelTotalVisibility = viewModel.totalVisibility;
                }
                updateRegistration(7, viewModelTotalVisibility);
                if (viewModelTotalVisibility != null) {
                    viewModelTotalVisibilityGet = viewModelTotalVisibility.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMaskedCard = null;
                if (viewModel != null) {
                    viewModelMaskedCard = viewModel.maskedCard;
                }
                updateRegistration(8, viewModelMaskedCard);
                if (viewModelMaskedCard != null) {
                    viewModelMaskedCardGet = viewModelMaskedCard.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTotalAmount = null;
                if (viewModel != null) {
                    viewModelTotalAmount = viewModel.totalAmount;
                }
                updateRegistration(9, viewModelTotalAmount);
                if (viewModelTotalAmount != null) {
                    viewModelTotalAmountGet = viewModelTotalAmount.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDetailText = null;
                if (viewModel != null) {
                    // The detail text comes from the view model's receiptAddress field, registered
                    // in slot 10.
                    viewModelDetailText = viewModel.receiptAddress;
                }
                updateRegistration(10, viewModelDetailText);
                if (viewModelDetailText != null) {
                    viewModelDetailTextGet = viewModelDetailText.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInfoText = null;
                if (viewModel != null) {
                    // The info text comes from receiptText, registered in slot 11.
                    viewModelInfoText = viewModel.receiptText;
                }
                updateRegistration(11, viewModelInfoText);
                if (viewModelInfoText != null) {
                    viewModelInfoTextGet = viewModelInfoText.get();
                }
            }
        }
        // Writing views happens only after every read is done; each guard repeats its read block's
        // mask, so a view changes only when its value was re-read.
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, viewModelDetailTextGet);
        }
        // With a null view model these calls pass null and clear the three buttons' click
        // listeners.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.dismissButton.setOnClickListener(viewModelOnDismissClickedListener);
            this.mapButton.setOnClickListener(viewModelOnMapClickedListener);
            this.shareButton.setOnClickListener(viewModelOnShareReceiptClickedListener);
        }
        // The dismiss button's visibility follows stationVisibility.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.dismissButton.setVisibility(viewModelStationVisibilityGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskedCardText, viewModelMaskedCardGet);
        }
        // The map button's visibility follows headerVisibility.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.mapButton.setVisibility(viewModelHeaderVisibilityGet);
        }
        // footerText and footerImage share the single footerVisibility value, so they are always
        // shown or hidden together.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.footerText.setVisibility(viewModelFooterVisibilityGet);
            this.footerImage.setVisibility(viewModelFooterVisibilityGet);
        }
        // containerLayout's visibility follows rewardsVisibility.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.containerLayout.setVisibility(viewModelRewardsVisibilityGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, viewModelTotalAmountGet);
        }
        // The share button's visibility follows totalVisibility.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.shareButton.setVisibility(viewModelTotalVisibilityGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabelText, viewModelTotalLabelGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelingCompletedAtText, viewModelFuelingCompletedAtGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLabelText, viewModelCardLabelGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, viewModelInfoTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that the share click is forwarded to; executeBindings sets it
         * through setValue.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener at all instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls the view model's share handler with the clicked view.
         */
        @Override
        public void onClick(View view) { 
            this.value.onShareReceiptClicked(view); 
        }
    }
    /**
     * Same pattern for the map button, forwarding to onMapClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) { 
            this.value.onMapClicked(view); 
        }
    }
    /**
     * Same pattern for the dismiss button, forwarding to onDismissClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value;
        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) { 
            this.value.onDismissClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fuelingCompletedAt
        flag 1 (0x2L): viewModel.rewardsVisibility
        flag 2 (0x4L): viewModel.stationVisibility
        flag 3 (0x8L): viewModel.footerVisibility
        flag 4 (0x10L): viewModel.totalLabel
        flag 5 (0x20L): viewModel.headerVisibility
        flag 6 (0x40L): viewModel.cardLabel
        flag 7 (0x80L): viewModel.totalVisibility
        flag 8 (0x100L): viewModel.maskedCard
        flag 9 (0x200L): viewModel.totalAmount
        flag 10 (0x400L): viewModel.receiptAddress
        flag 11 (0x800L): viewModel.receiptText
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
