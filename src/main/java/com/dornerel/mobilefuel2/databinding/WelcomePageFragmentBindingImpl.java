/*
 * The heading text follows the model's registrationInProgress flag, and each button gets a click
 * listener that forwards to the model. Notices from the model (slot 0) or from its
 * registrationInProgress field (slot 1) only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits under the lock. It refreshes the heading for any bit, but
 * rebuilds the listeners only when bit 0x1 or 0x4 is set. Each button keeps one listener object
 * across passes, repointed at the current model.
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
 * Binds the close button to onCloseRegistration, the call button to onCallClick and the heading to
 * registrationInProgress (welcome or failure). Bit 0 is the view model, bit 1 registrationInProgress,
 * bit 2 a full rebind.
 */
public class WelcomePageFragmentBindingImpl extends WelcomePageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all four come from their binding tags, with the heading TextView
        // at index 3 and the root layout at 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The heading; it is private, and only executeBindings writes its text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnCloseRegistrationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnCallClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WelcomePageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, close button, call button and heading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WelcomePageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its registrationInProgress field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.closeButton.setTag(null);
        this.callButton.setTag(null);
        setRootTag(root);
        // Bit 0x4 alone matches both masks, 0x7 for the heading and 0x5 for the listeners, so the
        // first pass sets all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 173 is the only accepted variable id; any other id returns false.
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
        // Moves slot 0's change listener to the new model, or drops it on null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelRegistrationInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with field id 0 dirties the model; any other id returns false.
     */
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A flag change sets bit 0x2, which only the heading's 0x7 mask covers (0x2 & 0x5 = 0), so the
     * button listeners stay as they are.
     */
    private boolean onChangeViewModelRegistrationInProgress(androidx.databinding.ObservableBoolean ViewModelRegistrationInProgress, int fieldId) {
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
        // Reading and zeroing the flags under the lock keeps a notice that lands mid-pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnCloseRegistrationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnCallClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelRegistrationInProgress = null;
        boolean viewModelRegistrationInProgressGet = false;
        java.lang.String viewModelRegistrationInProgressHeading = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.registrationInProgress
                viewModelRegistrationInProgress = viewModel.registrationInProgress;
            }
            // Re-registered on every pass, so a model holding a different registrationInProgress
            // object is watched in place of the old one; a null value unregisters slot 1.
            updateRegistration(1, viewModelRegistrationInProgress);
            // With a null model or null field the flag stays false, so the heading falls back to
            // app_registration_failed, while true picks app_registration_done. The strings are
            // read through the heading view's resources.
            if (viewModelRegistrationInProgress != null) {
                // read viewModel.registrationInProgress.get()
                viewModelRegistrationInProgressGet = viewModelRegistrationInProgress.get();
            }
            // read viewModel.registrationInProgress.get() ? @string/app_registration_done : @string/app_registration_failed
            viewModelRegistrationInProgressHeading = ((viewModelRegistrationInProgressGet) ? (mboundView3.getResources().getString(R.string.app_registration_done)) : (mboundView3.getResources().getString(R.string.app_registration_failed)));
            // This check sits inside the 0x7 branch, so the listeners are rebuilt only when bit
            // 0x1 or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves both listeners null, so both buttons below lose their click
                // handlers.
                if (viewModel != null) {
                    // read viewModel::onCloseRegistration
                    viewModelOnCloseRegistrationAndroidViewViewOnClickListener = ((mViewModelOnCloseRegistrationAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseRegistrationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseRegistrationAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onCallClick
                    viewModelOnCallClickAndroidViewViewOnClickListener = ((mViewModelOnCallClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCallClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCallClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRegistrationInProgressHeading);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both buttons are reset together, from the same read of the model.
            this.closeButton.setOnClickListener(viewModelOnCloseRegistrationAndroidViewViewOnClickListener);
            this.callButton.setOnClickListener(viewModelOnCallClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCloseRegistration(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Follows the same null rule as OnClickListenerImpl, but forwards to onCallClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCallClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.registrationInProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
