/*
 * Concrete binding of a carousel page. Setting the page data flags it dirty and schedules a
 * rebind, and executeBindings then copies the data's image resource, description and accessibility
 * flag into the image view. The data object is not observed, so a change inside the same object
 * shows only after it is set again or invalidateAll runs. The dirty flags live in one long guarded
 * by the instance lock.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;

public class OktaSignupCarouselItemBindingImpl extends OktaSignupCarouselItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ids beyond the two bound views, so mapBindings fills a two-slot array: 0 is
        // the root and 1 is the image.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OktaSignupCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OktaSignupCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change events, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. Because the 0x3 mask covers both bits, full
                // invalidation re-applies the data just as a new setCarouselData does.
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
        if (BR.carouselData == variableId) {
            setCarouselData((com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarouselData(@Nullable com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            // Flag 0x1 is set even when the same object is passed again, so resetting it re-reads
            // its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carouselData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when carouselData is null: resource id 0, no description and false for
        // accessibility. They are still applied in the update block below.
        int carouselDataImageResId = 0;
        java.lang.String carouselDataImageDesc = null;
        boolean carouselDataIsImportantForAccessibility = false;
        com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData carouselData = mCarouselData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (carouselData != null) {
                    // read carouselData.imageResId
                    carouselDataImageResId = carouselData.getImageResId();
                    // read carouselData.imageDesc
                    carouselDataImageDesc = carouselData.getImageDesc();
                    // read carouselData.isImportantForAccessibility
                    carouselDataIsImportantForAccessibility = carouselData.isImportantForAccessibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // The description is set only when the build SDK is at least 4; the image and the
                // accessibility update below are not guarded.
                this.appCompatImageView.setContentDescription(carouselDataImageDesc);
            }
            this.appCompatImageView.setImageResource(carouselDataImageResId);
            // Hands the flag to the app's binding adapter on every rebind, passing false when no
            // data is set.
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.appCompatImageView, carouselDataIsImportantForAccessibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
