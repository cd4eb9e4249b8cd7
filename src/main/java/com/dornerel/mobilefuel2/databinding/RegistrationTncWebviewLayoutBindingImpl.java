/*
 * Binds the terms-of-registration screen to a RegisterClickViewModel, and the only thing it binds
 * is the close button's click handler. The constructor finds five views (slot 0 the root, slot 1
 * the tagged close button, slots 2 to 4 by id) and schedules a first bind. setViewModel and
 * whole-object changes set bit 0, and invalidateAll sets bit 1. executeBindings then installs a
 * reused listener that forwards clicks to onStatusClick, or clears the listener when there is no
 * view model. The header text, header layout and web view are only exposed as references.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class RegistrationTncWebviewLayoutBindingImpl extends RegistrationTncWebviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the header layout, header text and web view ids to slots 2, 3 and 4 of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyt_header, 2);
        sViewsWithIds.put(com.obrelia.sdk.R.id.header, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnStatusClickAndroidViewViewOnClickListener;

    public RegistrationTncWebviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrationTncWebviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot (0) is used, for the view model itself. The cast arguments follow
        // the base constructor's parameter order, so the header text comes from slot 3 and the
        // header layout from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the binding tags on the two views that were found by tag.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-refresh bit; the 0x3 mask in executeBindings includes it, so
                // the close button's listener is set on the first bind even with no view model.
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
        // Only id 173 sets the view model; any other id returns false.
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
        // Registers the view model in slot 0 so its whole-object notifications reach
        // onChangeViewModel.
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
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0; other property ids are ignored
        // because nothing else from the view model is bound.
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
        // Takes and clears the pending bits under the lock, so a change during the bind schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnStatusClickAndroidViewViewOnClickListener = null;

        // The listener is bound only when the view model is non-null; otherwise the local stays
        // null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mViewModelOnStatusClickAndroidViewViewOnClickListener == null) {
                mViewModelOnStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelOnStatusClickAndroidViewViewOnClickListener = mViewModelOnStatusClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // Runs on either bit, so a null view model removes the close button's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that close-button clicks are forwarded to.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed instead of one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) { 
            this.value.onStatusClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
