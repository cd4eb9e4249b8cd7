/*
 * Setting the view model, or a change in its title field, only sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views those bits cover. The view model sits in observable slot 0 and its termsTitle
 * field in slot 1, so onFieldChange knows which one changed. One listener object is kept across
 * rebinds and pointed at whichever view model is current.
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
 * Binds the close icon to onStatusClick and the title to viewModel.termsTitle.
 */
public class TncWebviewLayoutBindingImpl extends TncWebviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id, and each value is the view's index in the
        // bindings array: lyt_header lands at 2 and webview at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_header, 2);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnStatusClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TncWebviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a five-slot array, placing tagged views at
        // their tag number and the two id-only views at the indices set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TncWebviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot count of 2 reserves slot 0 for the view model and slot 1 for termsTitle in
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        // The binding tags were needed only by mapBindings, so clearing them leaves these views'
        // tags free.
        this.closeImage.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Construction ends with bit 0x4 alone set, which matches both the title mask 0x7 and the
        // listener mask 0x5, so the first pass fills everything.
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
        // 173 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding untouched.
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
        // Moves slot 0's change listener from the old view model to the new one, or drops it on
        // null, so later notices come only from the current object.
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
                return onChangeTermsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice with field id 0 marks the view model dirty; any other property id returns
     * false and triggers nothing.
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
     * A new termsTitle value sets only bit 0x2, which the listener mask ignores (0x2 & 0x5 = 0),
     * so only the title is reset.
     */
    private boolean onChangeTermsTitle(androidx.databinding.ObservableField<java.lang.String> TermsTitle, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and is handled by the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermsTitle = null;
        java.lang.String viewModelTermsTitleGet = null;
        OnClickListenerImpl viewModelOnStatusClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.termsTitle
                    viewModelTermsTitle = viewModel.termsTitle;
                }
                // Registers whichever termsTitle the current model holds in slot 1, or unregisters
                // it on null, so a swapped field is watched in place of the old one.
                updateRegistration(1, viewModelTermsTitle);
                if (viewModelTermsTitle != null) {
                    // read viewModel.termsTitle.get()
                    viewModelTermsTitleGet = viewModelTermsTitle.get();
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model the listener stays null, so closeImage loses any click
                // handler below; otherwise the cached OnClickListenerImpl is repointed rather than
                // rebuilt.
                if (viewModel != null) {
                    // read viewModel::onStatusClick
                    viewModelOnStatusClickAndroidViewViewOnClickListener = ((mViewModelOnStatusClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStatusClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeImage.setOnClickListener(viewModelOnStatusClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTermsTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onStatusClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.termsTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
