/*
 * Exposes the views of an email update dialog as public final fields: two FormEditText inputs, a
 * close icon, a card, the root layout, a scroll container and a submit button. It also holds two
 * bindable references, a fragment and an UpdateEmailViewModel. Their setters are left to a
 * subclass, and their getters return the stored values.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mobilefuel2.activities.fragment.UpdateEmailFragment;
import com.dornerel.mobilefuel2.activities.viewmodel.UpdateEmailViewModel;

public abstract class DialogFragmentEmailUpdateBinding extends ViewDataBinding {

    @Bindable
    protected UpdateEmailFragment mFragment;
    @Bindable
    protected UpdateEmailViewModel mViewModel;

    @NonNull
    public final FormEditText confirmEmailInput;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final CardView dialogCard;
    @NonNull
    public final FormEditText emailInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final Button submitButton;

    /**
     * Argument order differs from field order: the confirm input comes before the email input, and
     * the submit button before the scroll container. A caller passing views positionally must
     * follow this signature.
     */
    protected DialogFragmentEmailUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FormEditText confirmEmailInput, FormEditText emailInput, ImageView closeIcon, CardView dialogCard
        , ConstraintLayout rootLayout, Button submitButton, ScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmEmailInput = confirmEmailInput;
        this.emailInput = emailInput;
        this.closeIcon = closeIcon;
        this.dialogCard = dialogCard;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.scrollContainer = scrollContainer;
    }

    public abstract void setFragment(@Nullable UpdateEmailFragment fragment);

    public abstract void setViewModel(@Nullable UpdateEmailViewModel viewModel);

    /**
     * Returns the stored fragment as it stands, which is null until it is assigned.
     */
    @Nullable
    public UpdateEmailFragment getFragment() {
        return mFragment;
    }

    /**
     * Returns the stored view model as it stands, which is null until it is assigned.
     */
    @Nullable
    public UpdateEmailViewModel getViewModel() {
        return mViewModel;
    }

}
