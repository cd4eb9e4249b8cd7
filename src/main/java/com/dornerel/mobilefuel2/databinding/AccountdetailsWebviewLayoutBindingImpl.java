/*
 * Connects a RegisterClickViewModel to the web-view screen, where the only bound behaviour is the
 * back button's click listener. The constructor looks the views up once into a five-slot array,
 * stores them in the base fields and schedules a full rebind. Setting the view model, or a change
 * notice from it, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and installs or removes the listener.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vons.mobilefuel2.R;

public class AccountdetailsWebviewLayoutBindingImpl extends AccountdetailsWebviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by view id; the action bar's id comes from another package's R
        // class. Slots 0 and 1 have no entry here, so the root layout and back button are located
        // by their binding tags instead.
        sViewsWithIds.put(com.appsflyer.R.id.action_bar, 2);
        sViewsWithIds.put(R.id.program_header, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    private OnClickListenerImpl mViewModelOnStatusClickAndroidViewViewOnClickListener;

    public AccountdetailsWebviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountdetailsWebviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the tags that located these views during mapping, now that the views are stored.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale and replaces any other bits. executeBindings
                // treats it like a view-model change because both fall under mask 0x3.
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
        // 173 is the variable id this binding uses for its view model, the same id notified in
        // setViewModel. Any other id returns false and changes nothing.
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
        // Registration slot 0 is the single observed object allowed by the local field count of 1.
        // Re-registering moves the observer to the new model, so later notices from a previous
        // model are ignored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
        // Only fieldId 0 marks the binding dirty. A notice carrying any other property id returns
        // false and leaves the back button alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnStatusClickListener = null;

        // The listener object is created once and reused, and setValue returns null for a null
        // model. Example: setViewModel(null) sets bit 0x1 and this block is skipped, so the
        // listener stays null and the back button's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mViewModelOnStatusClickAndroidViewViewOnClickListener == null) {
                mViewModelOnStatusClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelOnStatusClickListener = mViewModelOnStatusClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(viewModelOnStatusClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all;
            // otherwise the same reused instance comes back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStatusClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
