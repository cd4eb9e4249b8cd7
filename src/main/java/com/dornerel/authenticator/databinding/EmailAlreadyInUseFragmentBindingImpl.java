/*
 * Concrete binding of the email-already-in-use screen. It maps the layout's views and tracks
 * changes as bits in one long of dirty flags. On each rebind it copies the view model's emailId
 * into the detail text and wires three click listeners on full invalidation. Setting the view
 * model registers it as observed field 0, so its change events reach onFieldChange and set the
 * matching flag. Each click goes through an OnClickListener that calls _internalCallbackOnClick
 * with its id, which reads the current fragment or view model at that moment.
 */
package com.dornerel.authenticator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class EmailAlreadyInUseFragmentBindingImpl extends EmailAlreadyInUseFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each with its slot in the bindings
        // array; slots 0 to 4 hold the root and the four bound text views, so there are 8 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEmoji, 5);
        sViewsWithIds.put(R.id.textEmailInUseTitle, 6);
        sViewsWithIds.put(R.id.textSignInExistingText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EmailAlreadyInUseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8-slot array, indexed as in
        // sViewsWithIds and the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmailAlreadyInUseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, which setViewModel
        // registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located the bound views are cleared after mapping. setRootTag then marks
        // the root with this binding so a later bind on the view can find it.
        this.mboundView0.setTag(null);
        this.textCancel.setTag(null);
        this.textEmailInUsActionBar.setTag(null);
        this.textEmailInUseDetail.setTag(null);
        this.textSignInExisting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable behind it, and in this class only this method sets it, so
                // the listener wiring in executeBindings runs on full invalidation only. The 0xd
                // mask for the text includes it, so the text is set as well.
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
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel ViewModel) {
        // Registers the view model as observed field 0, so its property changes arrive in
        // onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is inside the 0xd mask, so a new view model re-reads emailId on the next
            // rebind. With a null view model, the text is set to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment Fragment) {
        // No flag is set and no rebind is requested. The fragment is read only when case 1 of the
        // click callback runs, so that click still uses the latest value.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed. Any id other than _all or emailId returns false,
        // so it requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emailId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. Changes that arrive while views are
            // updated then set fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailId = null;
        com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a new view model, a changed emailId or full invalidation.
        // Example: after a BR.emailId change only 0x4 is set, so the text is refreshed and the
        // listeners are left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailId
                    viewModelEmailId = viewModel.getEmailId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.textCancel.setOnClickListener(mCallback3);
            this.textEmailInUsActionBar.setOnClickListener(mCallback1);
            this.textSignInExisting.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmailInUseDetail, viewModelEmailId);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // The fragment is copied into a local first, so it cannot change between the null
                // check and the call. With no fragment set, the click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same pattern for the view model: case 2 calls onSignInBtnClicked and case 3
                // calls onCancelBtnClicked. With no view model set, both clicks are dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignInBtnClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.emailId
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
