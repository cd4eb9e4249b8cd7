/*
 * Concrete binding for the status dialog: it finds the dialog's views in the inflated hierarchy by
 * id and hands them to the base class. The layout declares no binding variables or observed
 * fields, so setVariable, onFieldChange and executeBindings have nothing to push into the views.
 * The only state is the dirty-flag word, which invalidateAll sets and executeBindings clears, both
 * under the instance monitor.
 */
package com.obrelia.cpsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrelia.cpsdk.R;
import com.obrelia.sdk.ui.AppButton;
import com.obrelia.sdk.ui.AppImageView;
import com.obrelia.sdk.ui.AppTextView;

public class AppStatusDialogBindingImpl extends AppStatusDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is kept for the
        // root LinearLayout, giving eight slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_tool_bar, 1);
        sViewsWithIds.put(R.id.alert_tool_bar_title, 2);
        sViewsWithIds.put(R.id.dialogImage, 3);
        sViewsWithIds.put(R.id.dialogContentContainer, 4);
        sViewsWithIds.put(R.id.msgTxtView, 5);
        sViewsWithIds.put(R.id.msgDetailTxtView, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AppStatusDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns an eight-entry array indexed as in
        // sViewsWithIds, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppStatusDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.obrelia.sdk.ui.AppTextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (com.obrelia.sdk.ui.AppImageView) bindings[3]
            , (com.obrelia.sdk.ui.AppTextView) bindings[6]
            , (com.obrelia.sdk.ui.AppTextView) bindings[5]
            , (com.obrelia.sdk.ui.AppButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root so that later bind calls on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so the rebind requested next runs
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
