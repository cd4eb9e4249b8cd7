/*
 * Ties the preference screen to a RegisterClickViewModel and drives three child row bindings. Only
 * the back icon is bound here: a pass that sees the view model changed or everything invalidated
 * points the icon's click listener at the current view model, then runs any pending work of the
 * rows. invalidateAll, hasPendingBindings and setLifecycleOwner pass on to the rows, so callers
 * can treat the screen and its rows as one unit.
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
 * Binds the back icon to onStatusClick; the three rows are included bindings.
 */
public class NotificationPreferenceFragmentBindingImpl extends NotificationPreferenceFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the view in slot 7 holds the three include tags, and the bindings
        // made from the named layouts go into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(7,
            new String[] {"notification_rewards_item", "notification_print_item", "notification_email_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.notification_rewards_item,
                R.layout.notification_print_item,
                R.layout.notification_email_item});
        // Header and divider have no binding tags, so mapBindings finds them by view id and places
        // them in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_header, 5);
        sViewsWithIds.put(R.id.barline_5, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnStatusClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationPreferenceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotificationPreferenceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 is the view model and 1 to 3 the rows, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.dornerel.mobilefuel2.databinding.NotificationRewardsItemBinding) bindings[2]
            , (com.dornerel.mobilefuel2.databinding.NotificationPrintItemBinding) bindings[3]
            , (com.dornerel.mobilefuel2.databinding.NotificationEmailItemBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        // Makes each row a child of this binding, so its rebinds run inside this binding's pass
        // instead of being scheduled alone.
        setContainedBinding(this.rewardsItem);
        setContainedBinding(this.printItem);
        setContainedBinding(this.emailItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in the back-button mask 0x11, so a full invalidation always rebinds the
            // listener; the rows are invalidated separately.
            mDirtyFlags = 0x10L;
        }
        rewardsItem.invalidateAll();
        printItem.invalidateAll();
        emailItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work makes the whole screen pending even when this binding's own
        // flags are clear.
        if (rewardsItem.hasPendingBindings()) {
            return true;
        }
        if (printItem.hasPendingBindings()) {
            return true;
        }
        if (emailItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Registers the view model as slot 0, so a whole-object change notification from it also
        // rebinds the listener; null only unregisters.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Rows get the same owner as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        rewardsItem.setLifecycleOwner(lifecycleOwner);
        printItem.setLifecycleOwner(lifecycleOwner);
        emailItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 1 :
                return onChangeRewardsItem((com.dornerel.mobilefuel2.databinding.NotificationRewardsItemBinding) object, fieldId);
            case 2 :
                return onChangePrintItem((com.dornerel.mobilefuel2.databinding.NotificationPrintItemBinding) object, fieldId);
            case 3 :
                return onChangeEmailItem((com.dornerel.mobilefuel2.databinding.NotificationEmailItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // Only id 0 counts; a notification for one named property of the view model is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardsItem(com.dornerel.mobilefuel2.databinding.NotificationRewardsItemBinding RewardsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrintItem(com.dornerel.mobilefuel2.databinding.NotificationPrintItemBinding PrintItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailItem(com.dornerel.mobilefuel2.databinding.NotificationEmailItemBinding EmailItem, int fieldId) {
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
        synchronized(this) {
            // Read and reset under the lock, so a change arriving during the pass sets new bits
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnStatusClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 is the view model bit plus full invalidation; with a null view model the
            // listener stays null and the back icon loses its click handler.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onStatusClick
                    viewModelOnStatusClickAndroidViewViewOnClickListener = ((mViewModelOnStatusClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStatusClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.backButton.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
        }
        // Rows are brought up to date after the back icon, in the order rewards, print, email.
        executeBindingsOn(rewardsItem);
        executeBindingsOn(printItem);
        executeBindingsOn(emailItem);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button gets no listener at all instead of
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here because setValue hands out this instance only after storing a
            // non-null view model.
            this.value.onStatusClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rewardsItem
        flag 2 (0x4L): printItem
        flag 3 (0x8L): emailItem
        flag 4 (0x10L): null
    flag mapping end*/
}
