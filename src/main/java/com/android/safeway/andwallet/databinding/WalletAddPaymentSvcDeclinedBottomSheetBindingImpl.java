/*
 * Binds the declined bottom sheet to an AddPaymentsViewModel. titleText shows the reload error
 * code and messageText the reload error message, and each falls back to a string resource when its
 * value is empty. Property changes on the view model set bits in mDirtyFlags under
 * synchronized(this). executeBindings consumes those bits and rewrites only the texts whose inputs
 * changed. Three numbered click listeners route through _internalCallbackOnClick, either to close
 * the sheet or to open the FAQs on the current view model.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;

public class WalletAddPaymentSvcDeclinedBottomSheetBindingImpl extends WalletAddPaymentSvcDeclinedBottomSheetBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only messageLayout is found by id, into slot 6; slots 0 to 5 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageLayout, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover view indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletAddPaymentSvcDeclinedBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the view model. Because of the base constructor's
        // parameter order, bindings[2] becomes leadingImage and bindings[1] becomes trailingImage.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // messageLayout is left out here because it was found by id, not by tag.
        this.coordinatorLayout.setTag(null);
        this.actionButton.setTag(null);
        this.leadingImage.setTag(null);
        this.trailingImage.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        mCallback2 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Brings the all-ones initial flags down to bit 0x8, so the first pass sets both texts
        // from a null view model and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both group masks, 0xb and 0xd, so a full invalidation refreshes
                // both texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
        // Registers the view model at local slot 0. Bit 0x1 is in both group masks, so both texts
        // are recomputed.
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
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all dirties everything through bit 0x1. BR.X sets 0x2, which only group 0xb (the
     * message) reads. BR.Y sets 0x4, which only group 0xd (the title) reads. Any other id returns
     * false.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.X) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.Y) {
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
        // Copying and clearing the flags under the lock means a change made during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentsViewModel viewModel = mViewModel;
        String reloadErrorMessage = null;
        boolean reloadErrorMessageEmpty = false;
        String reloadErrorCode = null;
        boolean reloadErrorCodeEmpty = false;
        String messageTextValue = null;
        String titleTextValue = null;

        // 0xf is the union of all input bits.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReloadErrorMessage()
                    reloadErrorMessage = viewModel.getReloadErrorMessage();
                }
                // A null message does not count as empty, so it skips the fallback and null is
                // passed to setText. Only "" selects the unable_to_carriforward string.
                if (reloadErrorMessage != null) {
                    reloadErrorMessageEmpty = reloadErrorMessage.equals("");
                }
                if (reloadErrorMessageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReloadErrorCode()
                    reloadErrorCode = viewModel.getReloadErrorCode();
                }
                if (reloadErrorCode != null) {
                    // The code follows the same rule. "" gives the
                    // unabletoaddfunds_trycontact_help string as the title, and any other non-null
                    // value, for example "E42", is shown as it is.
                    reloadErrorCodeEmpty = reloadErrorCode.equals("");
                }
                if (reloadErrorCodeEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // an empty value falls back to the default text
            messageTextValue = reloadErrorMessageEmpty ? messageText.getResources().getString(R.string.unable_to_carriforward) : reloadErrorMessage;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            titleTextValue = reloadErrorCodeEmpty ? titleText.getResources().getString(R.string.unabletoaddfunds_trycontact_help) : reloadErrorCode;
        }
        // The listeners never change, so they are attached only on a full invalidation. Both
        // images call onDeclinedCloseClick and actionButton calls onFaqsClick.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
            this.leadingImage.setOnClickListener(mCallback2);
            this.trailingImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }

    /**
     * mViewModel is read at click time. Sources 1 and 2 both call onDeclinedCloseClick and source
     * 3 calls onFaqsClick. A null view model or an unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeclinedCloseClick();
                }
                break;
            }
            case 2: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel1 = mViewModel;
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.onDeclinedCloseClick();
                }
                break;
            }
            case 3: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel2 = mViewModel;
                boolean viewModel2JavaLangObjectNull = false;

                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    viewModel2.onFaqsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.reloadErrorMessage
        flag 2 (0x4L): viewModel.reloadErrorCode
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
