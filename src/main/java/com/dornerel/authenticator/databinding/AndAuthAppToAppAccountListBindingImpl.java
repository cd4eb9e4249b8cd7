/*
 * Keeps the account list views in step with SSOAccountListViewModel and routes the two button
 * clicks to the fragment. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose mask matches. The view model is watched in observable slot 1 and
 * its accounts list in slot 0; the list is re-registered each time the accounts are read. The
 * fragment is never drawn into a view and is read only when a click arrives.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Implements the click Listener so both buttons share one callback; the source id given to each
 * OnClickListener tells them apart.
 */
public class AndAuthAppToAppAccountListBindingImpl extends AndAuthAppToAppAccountListBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bottomLayout is located by its view id, at binding slot 6; the other views are
        // found through the binding tags in the layout.
        sViewsWithIds.put(R.id.bottomLayout, 6);
    }
    /**
     * The root RelativeLayout and the inner LinearLayout are held privately; the LinearLayout is
     * visible only while the progress bar is hidden.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Click listener for the guest button, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Click listener for the select button, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public AndAuthAppToAppAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped, from the root at 0 up to bottomLayout at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the accounts list, 1 for the view model. The
        // array indices are 6 card, 5 guest button, 1 progress bar, 3 list and 4 select button.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // The tags held the binding markers used to find these views; clearing them leaves the
        // tags free.
        this.contAsGuest.setTag(null);
        this.indeterminateBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvAccountList.setTag(null);
        this.selectbtn.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to set every view and to attach the click listeners,
        // which happens only under flag 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x80, which every view mask in executeBindings
                // includes, so all views update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including a fragment bit that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id, so the caller can tell that the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.sso.ui.SSOAccountListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.sso.ui.SSOAccountListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is excluded by the outer 0xfb mask in executeBindings, so this rebind
            // changes no view; the new fragment is seen on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel ViewModel) {
        // Moves the slot 1 listener from the old view model to the new one before storing it, so
        // property changes on the old one stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so a new view model refreshes all bound views but
            // does not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 comes from the accounts list registered in
        // executeBindings, 1 from setViewModel. Returning true marks the change as one that needs
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccounts((androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccounts(androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount> ViewModelAccounts, int fieldId) {
        // List changes are reported with field id BR._all. Bit 0x1 matches only mask 0x83, so only
        // the RecyclerView is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as a new view model and refreshes every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    // progressBarShown sets 0x8, which matches only mask 0x8a: the progress bar
                    // and the LinearLayout swap visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                    // Example: buttonColor sets 0x10, which matches only mask 0x92, so only the
                    // progress tint and the select button background are reapplied.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.acctSelected) {
            synchronized(this) {
                    // acctSelected sets 0x20, which matches mask 0xa2 and re-evaluates whether the
                    // select button is enabled.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.guestUserText) {
            synchronized(this) {
                    // guestUserText sets 0x40, which matches mask 0xc2 and resets only the guest
                    // button text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other view model properties are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressBarShown = false;
        boolean viewModelProgressBarHidden = false;
        boolean viewModelAcctSelected = false;
        int viewModelConfigurationBannerLinkColor = 0;
        java.lang.String viewModelGuestUserText = null;
        int viewModelButtonColor = 0;
        androidx.databinding.ObservableArrayList<com.dornerel.authenticator.sso.model.AppsAccount> viewModelAccounts = null;
        // Read once into a local, so every read in this pass sees the same view model.
        com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel viewModel = mViewModel;
        com.dornerel.authenticator.sso.config.SSOAccountListSettings viewModelConfiguration = null;
        com.dornerel.coreui.util.Banners viewModelConfigurationBanner = null;

        // 0xfb covers every bit except the fragment bit 0x4; values are read only when some
        // view-related bit is set.
        if ((dirtyFlags & 0xfbL) != 0) {


            // With a null view model the bar counts as not shown, so the list container is shown
            // instead.
            if ((dirtyFlags & 0x8aL) != 0) {

                    // read viewModel.progressBarShown
                    viewModelProgressBarShown = (viewModel != null) ? viewModel.isProgressBarShown() : false;

                    // read !viewModel.progressBarShown
                    viewModelProgressBarHidden = !viewModelProgressBarShown;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.guestUserText
                    viewModelGuestUserText = (viewModel != null) ? viewModel.getGuestUserText() : null;
            }
            // The banner link color has no bit of its own. It is reread only when the view model
            // is replaced or everything is invalidated, and a null configuration or banner gives
            // color 0.
            if ((dirtyFlags & 0x82L) != 0) {

                    // read viewModel.getConfiguration()
                    viewModelConfiguration = (viewModel != null) ? viewModel.getConfiguration() : null;
                    // read viewModel.getConfiguration().getBanner()
                    viewModelConfigurationBanner = (viewModelConfiguration != null) ? viewModelConfiguration.getBanner() : null;
                    // read viewModel.getConfiguration().getBanner().getLinkColor()
                    viewModelConfigurationBannerLinkColor = (viewModelConfigurationBanner != null) ? viewModelConfigurationBanner.getLinkColor() : 0;
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    // read viewModel.buttonColor
                    viewModelButtonColor = (viewModel != null) ? viewModel.getButtonColor() : 0;
            }
            // Re-registering slot 0 moves the list listener to the current accounts list, or drops
            // it when the list is null.
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.accounts
                    viewModelAccounts = (viewModel != null) ? viewModel.getAccounts() : null;
                    updateRegistration(0, viewModelAccounts);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read viewModel.acctSelected
                    viewModelAcctSelected = (viewModel != null) ? viewModel.isAcctSelected() : false;
            }
        }
        // Only the full-refresh bit attaches the listeners, so this happens once after
        // construction and again on each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            // click listeners are attached through the AppDynamics agent
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.contAsGuest, mCallback23);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.selectbtn, mCallback22);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contAsGuest, viewModelGuestUserText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTextColor(this.contAsGuest, viewModelConfigurationBannerLinkColor);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The progress bar and the LinearLayout receive opposite flags, so exactly one of them
            // is shown.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.indeterminateBar, viewModelProgressBarShown);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelProgressBarHidden);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTint(this.indeterminateBar, viewModelButtonColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setBackgroundColor(this.selectbtn, viewModelButtonColor);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Hands the list and the current accounts to the view model's static helper; the
            // accounts are null when there is no view model.
            com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel.setRecyclerViewProperties(this.rvAccountList, viewModelAccounts);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The select button is enabled only while the view model reports a selected account;
            // with no view model it is disabled.
            this.selectbtn.setEnabled(viewModelAcctSelected);
        }
    }
    /**
     * Runs on a click from either button; sourceId is the id given when that listener was created.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean fragmentNull = false;
        // fragment
        com.dornerel.authenticator.sso.ui.SSOAccountListFragment fragment = mFragment;
        // fragment != null
        fragmentNull = (fragment) != (null);
        // Example: a tap on the guest button arrives as sourceId 2 and calls
        // onContinueAsGuestBtnClicked; if no fragment is set, the tap does nothing.
        switch(sourceId) {
            case 2: {
                // fragment != null
                if (fragmentNull) {



                    fragment.onContinueAsGuestBtnClicked();
                }
                break;
            }
            case 1: {
                // fragment != null
                if (fragmentNull) {



                    fragment.onContinueBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accounts
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel.progressBarShown
        flag 4 (0x10L): viewModel.buttonColor
        flag 5 (0x20L): viewModel.acctSelected
        flag 6 (0x40L): viewModel.guestUserText
        flag 7 (0x80L): null
    flag mapping end*/
}
