/*
 * Keeps the fast-forward verification screen in step with a FastForwardViewModel. Setters and
 * model property callbacks OR bits into dirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The submit button background follows the length of the entered number, the error subtitle and
 * input background follow the error flag, and the input's text watcher is swapped when the model
 * changes. Clicks on the submit button and the action text reach the model through
 * _internalCallbackOnClick, which uses whatever model is current at click time.
 */
package com.android.safeway.andwallet.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel;

/**
 * Binds the fast-forward verification layout to a FastForwardViewModel. The dirty bits are: 0x1
 * the model was replaced or all its properties changed, 0x2 inputNumber, 0x4 errorVisible, 0x8
 * inputTextColor, 0x10 errorMessage, and 0x20 full invalidation, which also wires the click listeners.
 */
public class WalletFastFwdVerificationFragmentBindingImpl extends WalletFastFwdVerificationFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have IDs but no binding expressions. They fill slots 5 to 8 of the 9-slot
        // bindings array. Slots 0 to 4 hold the root and the four tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fast_fwd_scroll_view, 5);
        sViewsWithIds.put(R.id.fast_fwd_content_layout, 6);
        sViewsWithIds.put(R.id.fast_fwd_header_text, 7);
        sViewsWithIds.put(R.id.fast_fwd_info_text, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView actionText;
    @Nullable
    private final android.view.View.OnClickListener actionTextClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. After construction, every read and write of it happens inside
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Holds the watcher this binding last attached to editCardNum, so the next model change can
     * remove it before adding the new one. It is null when none is attached.
     */
    private TextWatcher boundTextWatcher;

    public WalletFastFwdVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletFastFwdVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model, as
        // updateRegistration and onFieldChange expect.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                );
        this.editCardNum.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        this.btnSubmit.setTag(null);
        this.txtSubTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.actionTextClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        this.submitClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x20, so this
                // forces a full pass, and only this bit attaches the click listeners.
                dirtyFlags = 0x20L;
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
            setViewModel((FastForwardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FastForwardViewModel ViewModel) {
        // Moves the property-change observer on local field 0 from the old model to this one, so
        // the new model's notifications reach onFieldChange. Passing null leaves no model
        // observed.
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
                return onChangeViewModel((FastForwardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FastForwardViewModel ViewModel, int fieldId) {
        // Each recognised property sets its own bit and returns true so a rebind follows. BR._all
        // is treated like a model replacement. Unknown property IDs return false and leave
        // dirtyFlags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inputNumber) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorVisible) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inputTextColor) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a change that arrives during the
        // view updates sets a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works on one model. Every getter is behind a null check, so
        // with no model the defaults below (null, false, 0) are used.
        FastForwardViewModel viewModel = this.mViewModel;
        java.lang.String viewModelInputText = null;
        Drawable submitButtonBackground = null;
        boolean viewModelInputComplete = false;
        TextWatcher viewModelTextWatcher = null;
        Drawable codeInputBackground = null;
        java.lang.String viewModelMessage = null;
        int messageVisibility = 0;
        int viewModelTextColor = 0;
        Application viewModelApplication = null;

        // 0x3f covers bits 0x1 to 0x20. Each inner mask is 0x21 plus the property's own bit, so a
        // model swap or full invalidation refreshes every value, while a single property change
        // refreshes only its own.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    viewModelTextWatcher = viewModel.inputWatcher();
                }
            }
            // Example: errorVisible true gives VISIBLE on the subtitle and the message background
            // on the input. False, or no model, gives GONE and the plain input background.
            if ((dirtyFlags & 0x25L) != 0) {
                boolean viewModelMessageVisible = false;
                if (viewModel != null) {
                    viewModelMessageVisible = viewModel.getErrorVisible();
                }
                if(viewModelMessageVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                messageVisibility = ((viewModelMessageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                codeInputBackground = AppCompatResources.getDrawable(editCardNum.getContext(), viewModelMessageVisible ? R.drawable.input_background_message : R.drawable.input_background);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getErrorMessage();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getInputTextColor();
                    viewModelApplication = viewModel.getApplication();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelInputText = viewModel.getInputNumber();
                }
                // the input counts as complete once it has at least 10 characters
                viewModelInputComplete = (viewModelInputText != null ? viewModelInputText.length() : 0) >= 10;
                if(viewModelInputComplete) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Example: a null input counts as length 0 and "12345" as 5, and both give the
                // disabled button background. "1234567890" has length 10 and gives the enabled
                // one.
                submitButtonBackground = AppCompatResources.getDrawable(btnSubmit.getContext(), viewModelInputComplete ? R.drawable.button_background_enabled : R.drawable.button_background_disabled);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSubmit, submitButtonBackground);
        }
        // The listeners are fixed objects, so attaching them on full invalidation is enough. A
        // model change does not reattach them, because the callback reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnSubmit.setOnClickListener(this.submitClickListener);
            this.actionText.setOnClickListener(this.actionTextClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.editCardNum, codeInputBackground);
            this.txtSubTitle.setVisibility(messageVisibility);
        }
        // Runs on every full invalidation or model change, replacing the watcher added by the
        // previous pass with the one the model returns at that moment.
        if ((dirtyFlags & 0x21L) != 0) {
            // Removal comes first so editCardNum never carries two watchers from this binding.
            // With no model the old watcher is removed and nothing replaces it.
            if (boundTextWatcher != null) this.editCardNum.removeTextChangedListener(boundTextWatcher);
            boundTextWatcher = viewModelTextWatcher;
            if (viewModelTextWatcher != null) this.editCardNum.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.android.safeway.andwallet.viewmodel.FastForwardViewModel.bindApplicationTextColor(this.editCardNum, viewModelApplication, viewModelTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, viewModelMessage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        FastForwardViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.callSupport();

                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitFastForwardNumber();

                }
                break;
            }
        }
    }
}
