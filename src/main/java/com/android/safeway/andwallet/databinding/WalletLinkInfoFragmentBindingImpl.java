/*
 * Binds the link-information screen to a LinkAccountDetailsViewModel. The title, the details and
 * the terms link colour come from the model, and five clickable views forward to model actions.
 * Setters and property callbacks mark bits in dirtyFlags and request a rebind. executeBindings
 * consumes the bits and updates only the affected views, passing the title through Html.fromHtml
 * so its markup shows as styled text. Click listeners are attached only on full invalidation and
 * look up the current model at click time.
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
import com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel;

public class WalletLinkInfoFragmentBindingImpl extends WalletLinkInfoFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have IDs but no binding expressions. They fill slots 8 to 18 of the 19-slot
        // bindings array, after the root at slot 0 and the seven tagged views at slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.link_info_first_layout, 8);
        sViewsWithIds.put(R.id.link_info_first_icon, 9);
        sViewsWithIds.put(R.id.link_info_first_title, 10);
        sViewsWithIds.put(R.id.link_info_first_text, 11);
        sViewsWithIds.put(R.id.link_info_second_layout, 12);
        sViewsWithIds.put(R.id.link_info_second_icon, 13);
        sViewsWithIds.put(R.id.link_info_second_title, 14);
        sViewsWithIds.put(R.id.link_info_third_layout, 15);
        sViewsWithIds.put(R.id.link_info_third_icon, 16);
        sViewsWithIds.put(R.id.link_info_third_title, 17);
        sViewsWithIds.put(R.id.link_info_third_text, 18);
    }

    @Nullable
    private final android.view.View.OnClickListener termsClickListener;
    /**
     * Bits: 0x1 model replaced or all properties changed, 0x2 title, 0x4 details, 0x8 colorRes,
     * 0x10 full invalidation. The constructor replaces the initial -1 with 0x10, and every later
     * access is inside synchronized(this).
     */
    private long dirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener otpLearnMoreClickListener;
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @Nullable
    private final android.view.View.OnClickListener okClickListener;
    @Nullable
    private final android.view.View.OnClickListener fastForwardLearnMoreClickListener;
    @Nullable
    private final android.view.View.OnClickListener secureLearnMoreClickListener;

    public WalletLinkInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private WalletLinkInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; slot 0 is the observed view model. The array indices
        // match the tagged and ID-mapped slots filled by mapBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tags that mapBindings used to locate the bound views.
        this.detailsText.setTag(null);
        this.fastForwardLearnMore.setTag(null);
        this.okButton.setTag(null);
        this.otpLearnMore.setTag(null);
        this.secureLearnMore.setTag(null);
        this.termsLink.setTag(null);
        this.titleText.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.termsClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        this.otpLearnMoreClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        this.okClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        this.fastForwardLearnMoreClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        this.secureLearnMoreClickListener = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is in every mask in executeBindings, so it forces
                // every view update, and it is the only bit that attaches the click listeners.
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
        // Only viewModel is accepted. Any other ID returns false and the value is ignored, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LinkAccountDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LinkAccountDetailsViewModel ViewModel) {
        // Points the observer on local field 0 at the new model so its property notifications
        // arrive in onFieldChange. It then marks the model bit and schedules a rebind.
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
                return onChangeViewModel((LinkAccountDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LinkAccountDetailsViewModel ViewModel, int fieldId) {
        // Maps each model property to its bit and returns true to request a rebind. BR._all counts
        // as a model change, and unrecognised properties return false without marking anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.details) {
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
        // Takes and clears the bits under the lock, so changes that arrive mid-pass mark a new
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelColorRes = 0;
        Application viewModelApplication = null;
        java.lang.CharSequence viewModelHtmlFromHtmlViewModelGetTitle = null;
        java.lang.String viewModelDetails = null;
        LinkAccountDetailsViewModel viewModel = this.mViewModel;

        // Each inner mask is 0x11 plus one property bit: 0x15 details, 0x13 title, 0x19 colorRes.
        // So a model swap or full invalidation refreshes everything, and a single property change
        // refreshes only its view.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDetails()
                    viewModelDetails = viewModel.getDetails();
                }
            }
            // Unlike the other reads, fromHtml runs even with no model and receives null as its
            // source.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read android.text.Html.fromHtml(viewModel.getTitle())
                    viewModelHtmlFromHtmlViewModelGetTitle = android.text.Html.fromHtml(viewModel != null ? viewModel.getTitle() : null);
            }
            // The colour and the application are read together for the static applyTextColor
            // helper on AccessPaymentInfoViewModel. With no model, the helper is called with null
            // and 0.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColorRes()
                    viewModelColorRes = viewModel.getColorRes();
                    // read viewModel.getApplication()
                    viewModelApplication = viewModel.getApplication();
                }
            }
        }
        // The listeners never change, so attaching them on full invalidation is enough; the
        // callback reads the current model itself.
        if ((dirtyFlags & 0x10L) != 0) {
            this.okButton.setOnClickListener(this.okClickListener);
            this.fastForwardLearnMore.setOnClickListener(this.fastForwardLearnMoreClickListener);
            this.otpLearnMore.setOnClickListener(this.otpLearnMoreClickListener);
            this.termsLink.setOnClickListener(this.termsClickListener);
            this.secureLearnMore.setOnClickListener(this.secureLearnMoreClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelHtmlFromHtmlViewModelGetTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsText, viewModelDetails);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel.applyTextColor(this.termsLink, viewModelApplication, viewModelColorRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        LinkAccountDetailsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTerms();

                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLearnMoreOtp();

                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOk();

                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLearnMoreFastForward();

                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLearnMoreSecure();

                }
                break;
            }
        }
    }
}
