/*
 * Declares the views of a rewards row (description and title text, icon and switch) as public
 * final fields, plus a bindable PumpActivationViewModel, and leaves setViewModel to the concrete
 * subclass.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;

public abstract class ActivationRewardsBinding extends ViewDataBinding {

    /**
     * The concrete subclass assigns this in setViewModel and reads it when bindings run.
     */
    @Bindable
    protected PumpActivationViewModel mViewModel;

    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView rewardsIcon;
    @NonNull
    public final SwitchCompat rewardsSwitch;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in a different order from the fields (the switch comes before the icon),
     * so callers must pass views in this signature's order.
     */
    protected ActivationRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText, SwitchCompat rewardsSwitch, ImageView rewardsIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.rewardsIcon = rewardsIcon;
        this.rewardsSwitch = rewardsSwitch;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PumpActivationViewModel viewModel);

}
