/*
 * Keeps the header banner image and its content description in step with
 * SSOAccountListHeaderViewModel. setViewModel and the view model's property callbacks set bits in
 * mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears the bits,
 * reads only the values whose bits are set and applies them. The view model is observed in slot 0,
 * and a bannerImage or contentDesc change touches one view property each.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthAppToAppAccountListHeaderBindingImpl extends AndAuthAppToAppAccountListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // txtChooseAcct is found by its id at slot 2; the image and the root are found through
        // binding tags.
        sViewsWithIds.put(R.id.txtChooseAcct, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AndAuthAppToAppAccountListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: root at 0, image at 1, text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AndAuthAppToAppAccountListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks, so the first pass sets both the image and the
                // description.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model before storing it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel ViewModel, int fieldId) {
        // BR._all counts as a new view model: bit 0x1 is in both masks, so both values are reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.bannerImage) {
            synchronized(this) {
                    // bannerImage sets bit 0x2, which matches only mask 0xb, so only the image
                    // source is reapplied.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contentDesc) {
            synchronized(this) {
                    // contentDesc sets bit 0x4, which matches only mask 0xd, so only the
                    // description is reapplied.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids are ignored and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel viewModel = mViewModel;
        int viewModelBannerImage = 0;
        java.lang.String viewModelContentDesc = null;

        // 0xf covers all four bits; the null check is done once and serves both reads.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read viewModel != null
                    boolean viewModelNull = (viewModel) != (null);
                if ((dirtyFlags & 0xbL) != 0) {

                        // read viewModel != null ? viewModel.getBannerImage() : 0
                        viewModelBannerImage = ((viewModelNull)) ? (viewModel.getBannerImage()) : 0;
                }
                // A null view model leaves the description null.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null ? viewModel.getContentDesc() : null
                        viewModelContentDesc = ((viewModelNull)) ? (viewModel.getContentDesc()) : viewModelContentDesc;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model this passes resource 0.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setSrcCompat(this.imageViewBanner, viewModelBannerImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The description is set only when the level from getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageViewBanner.setContentDescription(viewModelContentDesc);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bannerImage
        flag 2 (0x4L): viewModel.contentDesc
        flag 3 (0x8L): null
    flag mapping end*/
}
