/*
 * Declares eighteen view references for a layout of texts, images, dividers, containers and a
 * RewardsArcProgressBar, together with a bindable RegisterClickViewModel. Reading the model and
 * writing these views is left to a subclass's setViewModel.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardsMenuFragmentBinding extends ViewDataBinding {

    // views
    @Nullable
    public final android.widget.ImageView logoImage;
    @Nullable
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.TextView titleText;
    @Nullable
    public final android.widget.RelativeLayout headerLayout;
    @Nullable
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView tierText;
    @Nullable
    public final android.widget.TextView bannerText;
    @NonNull
    public final android.widget.TextView expiryText;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final com.dornerel.mobilefuel2.activities.util.RewardsArcProgressBar progressBar;
    @NonNull
    public final android.widget.TextView rewardsText;
    @Nullable
    public final android.widget.TextView footerText;
    @Nullable
    public final android.widget.TextView noteText;
    // variables
    @Bindable
    protected com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name in declaration order, so a subclass
     * must pass views positionally in exactly this order. _localFieldCount tells the base class
     * how many observed fields the subclass will register.
     */
    protected RewardsMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView LogoImage
            , android.widget.LinearLayout ContentLayout
            , android.view.View TopDivider
            , android.view.View BottomDivider
            , android.widget.TextView TitleText
            , android.widget.RelativeLayout HeaderLayout
            , android.widget.ImageView MenuIcon
            , android.widget.TextView PointsText
            , android.widget.TextView NameText
            , android.widget.TextView LevelText
            , android.widget.TextView TierText
            , android.widget.TextView BannerText
            , android.widget.TextView ExpiryText
            , android.widget.TextView BalanceText
            , com.dornerel.mobilefuel2.activities.util.RewardsArcProgressBar ProgressBar
            , android.widget.TextView RewardsText
            , android.widget.TextView FooterText
            , android.widget.TextView NoteText
    ) {
        // The base class is set up before any view field is assigned, so it never sees these
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = LogoImage;
        this.contentLayout = ContentLayout;
        this.topDivider = TopDivider;
        this.bottomDivider = BottomDivider;
        this.titleText = TitleText;
        this.headerLayout = HeaderLayout;
        this.menuIcon = MenuIcon;
        this.pointsText = PointsText;
        this.nameText = NameText;
        this.levelText = LevelText;
        this.tierText = TierText;
        this.bannerText = BannerText;
        this.expiryText = ExpiryText;
        this.balanceText = BalanceText;
        this.progressBar = ProgressBar;
        this.rewardsText = RewardsText;
        this.footerText = FooterText;
        this.noteText = NoteText;
    }

    /**
     * This is the only abstract member. A subclass stores the model in viewModel and decides which
     * of its fields reach which views and when they are observed.
     */
    public abstract void setViewModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel);
}
