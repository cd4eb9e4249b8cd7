/*
 * Binds the access-payments message screen to an AccessPaymentInfoViewModel. The description and
 * acceptance texts come from the model, the terms link takes a model colour, and the allow button
 * and terms link forward clicks to model actions. Setters and property callbacks mark bits in
 * dirtyFlags and request a rebind. executeBindings consumes those bits to update only the affected
 * views.
 */
package com.android.safeway.andwallet.databinding;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel;

public class WalletMsgAccessPamentsFragmentBindingImpl extends WalletMsgAccessPamentsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have IDs but no expressions, and they fill slots 5 and 6 of the 7-slot
        // bindings array. Slot 0 is the root, passed to the superclass as contentLayout, and slots
        // 1 to 4 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.access_payments_icon, 5);
        sViewsWithIds.put(R.id.access_payments_header_text, 6);
    }

    @Nullable
    private final android.view.View.OnClickListener termsClickListener;
    /**
     * Bits: 0x1 model replaced or all properties changed, 0x2 paymentsDescription, 0x4
     * acceptanceMessage, 0x8 colorRes, 0x10 full invalidation. The constructor replaces the
     * initial -1 with 0x10.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener allowClickListener;

    public WalletMsgAccessPamentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WalletMsgAccessPamentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        this.allowButton.setTag(null);
        this.acceptanceMessage.setTag(null);
        this.contentLayout.setTag(null);
        this.paymentsDescription.setTag(null);
        this.termsLink.setTag(null);
        setRootTag(root);
        // listeners
        this.termsClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        this.allowClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so a full invalidation refreshes
                // all views. It is also the only case that attaches the click listeners.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AccessPaymentInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccessPaymentInfoViewModel ViewModel) {
        // Moves the observer on local field 0 to the new model so its property changes reach
        // onFieldChange. A null model leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccessPaymentInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccessPaymentInfoViewModel ViewModel, int fieldId) {
        // BR._all counts as a model change. Unknown properties return false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paymentsDescription) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.acceptanceMessage) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.colorRes) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a change during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        Application viewModelApplication = null;
        java.lang.String viewModelPaymentsDescription = null;
        java.lang.String viewModelAcceptanceMessage = null;
        AccessPaymentInfoViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The colorRes bit 0x8 drives the read of getTextColor, which goes with the
            // application into applyTextColor. With no model the helper gets null and 0.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTextColor()
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.getApplication()
                    viewModelApplication = viewModel.getApplication();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPaymentsDescription()
                    viewModelPaymentsDescription = viewModel.getPaymentsDescription();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAcceptanceMessage()
                    viewModelAcceptanceMessage = viewModel.getAcceptanceMessage();
                }
            }
        }
        // The listeners are fixed objects attached on full invalidation; the callback reads the
        // current model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.allowButton.setOnClickListener(this.allowClickListener);
            this.termsLink.setOnClickListener(this.termsClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptanceMessage, viewModelAcceptanceMessage);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentsDescription, viewModelPaymentsDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel.applyTextColor(this.termsLink, viewModelApplication, viewModelTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        AccessPaymentInfoViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showTerms();

                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.allow();

                }
                break;
            }
        }
    }
}
