/*
 * Binds a create-account layout to a RegisterClickViewModel. It shows two checkboxes, a
 * step-counter text and a button whose colors and clickability follow the optionChecked flag, and
 * it routes six click targets to the model. Observable slot 0 watches optionChecked, 1
 * emailOffersChecked, 2 stepCounterText and 3 the model. Their callbacks, setModel and
 * invalidateAll set bits in the shared mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits, computes drawables, colors, text and listeners for the groups whose masks
 * match, and then applies them; until a model is set, every value stays at its unchecked or null
 * default.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.vons.mobilefuel2.R;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding  {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry names the slot of the mapBindings array that will hold the view with that id;
     * these ids use slots 8 to 17. Slots 0 to 7 hold the root, the unnamed Button in slot 6 and
     * the six views whose tags the constructor clears. The constructor's casts use the same
     * numbers: for example, barline1 in slot 11 is the second view passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register_header1, 8);
        sViewsWithIds.put(R.id.receive_offers, 9);
        sViewsWithIds.put(R.id.receive_offers_txt, 10);
        sViewsWithIds.put(R.id.barline1, 11);
        sViewsWithIds.put(R.id.tnc_layout, 12);
        sViewsWithIds.put(R.id.tnc_layout1, 13);
        sViewsWithIds.put(R.id.tnc_text, 14);
        sViewsWithIds.put(R.id.barline2, 15);
        sViewsWithIds.put(R.id.progress_layout, 16);
        sViewsWithIds.put(R.id.register_progressbar, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot 6 Button is kept here because the superclass has no field for it; executeBindings
     * colors it and sets its click handler from optionChecked.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListenerImpl;
    /**
     * Cached adapters, each created once in executeBindings and re-pointed at the current model on
     * later passes.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl1;
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl2;
    private OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl3;
    private OnClickListenerImpl4 mAndroidViewViewOnClickListenerImpl4;
    private OnClickListenerImpl5 mAndroidViewViewOnClickListenerImpl5;

    /**
     * The 18 is the size of the array mapBindings fills, slots 0 to 17.
     */
    public FragmentCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observable slots, 0 to 3, used by updateRegistration and
     * onFieldChange.
     */
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // These views have already been located by mapBindings, so their tags are reset to null
        // once the fields hold them.
        this.backButton.setTag(null);
        this.emailOffersCheckbox.setTag(null);
        this.optionCheckbox.setTag(null);
        this.loginButton.setTag(null);
        // Slot 0 is the root LinearLayout, which the superclass does not hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.stepCounterTextView.setTag(null);
        this.registerButton.setTag(null);
        // Ties the root view to this binding, then marks everything dirty so the first pass fills
        // all views with their defaults.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10, a bit that every mask tested in executeBindings includes, so
     * everything is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while a recorded change is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 173 is accepted, and it is routed to setModel; other ids return false. A
     * non-null object of another type passed for id 173 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (173 == variableId) {
            setModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observable slot 3 to the new model, stores it, and sets bit 0x8, which every mask
     * contains, so all views and listeners are recomputed on the next pass.
     * notifyPropertyChanged(173) informs observers of this binding. Null is accepted; the next
     * pass then shows the unchecked defaults and clears every click handler.
     */
    @Override
    public void setModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel Model) {
        updateRegistration(3, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * Dispatches a callback by slot. Slot 0 is optionChecked, handled by onSecondBooleanChanged; 1
     * is emailOffersChecked, handled by onFirstBooleanChanged; 2 is stepCounterText and 3 the
     * model. Unknown slots return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSecondBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFirstBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, optionChecked: a change with field id 0, which is what ObservableBoolean.set
     * reports, sets bit 0x1; other ids are ignored.
     */
    private boolean onSecondBooleanChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, emailOffersChecked: a whole-value change sets bit 0x2.
     */
    private boolean onFirstBooleanChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, stepCounterText: a whole-value change sets bit 0x4.
     */
    private boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the model: only a whole-object change with id 0 sets 0x8 and refreshes everything; a
     * change to a single named property returns false.
     */
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. It reads and computes values for each dirty group, then writes them to
     * the views under the same masks, so a group's views change only when its inputs did.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a change reported after this point sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel viewModel = mModel;
        androidx.databinding.ObservableBoolean viewModelOptionChecked = null;
        // Defaults to false. With no model or no optionChecked field, the pass therefore shows the
        // unchecked look: checkbox_off, the faded background, gray text and a button that ignores
        // taps.
        boolean viewModelOptionCheckedGet = false;
        int androidxDatabindingConvertersStringToColorInt = 0;
        int androidxDatabindingConvertersStringToColorInt1 = 0;
        android.graphics.drawable.Drawable optionCheckboxDrawable = null;
        androidx.databinding.ObservableBoolean viewModelEmailOffersChecked = null;
        boolean viewModelEmailOffersCheckedGet = false;
        android.graphics.drawable.Drawable emailOffersCheckboxDrawable = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerImpl1 = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerImpl2 = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerImpl3 = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerImpl4 = null;
        OnClickListenerImpl5 androidViewViewOnClickListenerImpl5 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepCounterText = null;
        java.lang.String viewModelStepCounterTextGet = null;

        // 0x1f covers bits 0 to 4, every reason a rebind can be requested; the higher bits are
        // only ever set inside this method.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is optionChecked (0x1), the model (0x8) or full invalidation (0x10).
            // Example: optionChecked.set(true) alone gives 0x1, so this group runs, while 0x1 &
            // 0x1a, 0x1 & 0x18 and 0x1 & 0x1c are all zero, leaving the other checkbox, the
            // listeners and the step text untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    // onTellMoreClick is read in this section, not with the other listeners, because
                    // line 682 applies it together with the checked state.
                    if (viewModel != null) {
                        // read viewModel.optionChecked
                        viewModelOptionChecked = viewModel.optionChecked;
                        // read viewModel::onTellMoreClick
                        androidViewViewOnClickListenerImpl1 = (((mAndroidViewViewOnClickListenerImpl1 == null) ? (mAndroidViewViewOnClickListenerImpl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerImpl1).setValue(viewModel));
                    }
                    // Points slot 0 at the current optionChecked field, or at null when there is
                    // no model, so a field swapped in by a new model is the one observed.
                    updateRegistration(0, viewModelOptionChecked);


                    if (viewModelOptionChecked != null) {
                        // read viewModel.optionChecked.get()
                        viewModelOptionCheckedGet = viewModelOptionChecked.get();
                    }

                // These bits record which branch the ternaries below take. They are set on the
                // local snapshot only, so mDirtyFlags and the next pass are unaffected.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOptionCheckedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.optionChecked.get() ? @color/createAccount_button_color : @color/fade_button_color
                    androidxDatabindingConvertersStringToColorInt = ((viewModelOptionCheckedGet) ? (getColorFromResource(mboundView6, R.color.createAccount_button_color)) : (getColorFromResource(mboundView6, R.color.fade_button_color)));
                    // read viewModel.optionChecked.get() ? @color/textColorWhite : @color/colorGray
                    androidxDatabindingConvertersStringToColorInt1 = ((viewModelOptionCheckedGet) ? (getColorFromResource(mboundView6, R.color.textColorWhite)) : (getColorFromResource(mboundView6, R.color.colorGray)));
                    // read viewModel.optionChecked.get() ? @drawable/checkbox_on : @drawable/checkbox_off
                    optionCheckboxDrawable = ((viewModelOptionCheckedGet) ? (AppCompatResources.getDrawable(optionCheckbox.getContext(), R.drawable.checkbox_on)) : (AppCompatResources.getDrawable(optionCheckbox.getContext(), R.drawable.checkbox_off)));
            }
            // Mask 0x1a is emailOffersChecked (0x2), the model or full invalidation. Only the
            // checkbox image depends on it; the checkbox's click handler comes from the 0x18
            // group.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailOffersChecked
                        viewModelEmailOffersChecked = viewModel.emailOffersChecked;
                    }
                    // Points slot 1 at the current emailOffersChecked field, or at null without a
                    // model.
                    updateRegistration(1, viewModelEmailOffersChecked);


                    if (viewModelEmailOffersChecked != null) {
                        // read viewModel.emailOffersChecked.get()
                        viewModelEmailOffersCheckedGet = viewModelEmailOffersChecked.get();
                    }

                // As with optionChecked, 0x40 for true or 0x20 for false is set in the local copy
                // only.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmailOffersCheckedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.emailOffersChecked.get() ? @drawable/checkbox_on : @drawable/checkbox_off
                    emailOffersCheckboxDrawable = ((viewModelEmailOffersCheckedGet) ? (AppCompatResources.getDrawable(emailOffersCheckbox.getContext(), R.drawable.checkbox_on)) : (AppCompatResources.getDrawable(emailOffersCheckbox.getContext(), R.drawable.checkbox_off)));
            }
            // Mask 0x18 is only a new model or full invalidation, because these five handlers
            // depend on nothing but the model reference.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onEmailOffersToggle
                        androidViewViewOnClickListenerImpl = (((mAndroidViewViewOnClickListenerImpl == null) ? (mAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerImpl).setValue(viewModel));
                        // read viewModel::onToggleClick
                        androidViewViewOnClickListenerImpl2 = (((mAndroidViewViewOnClickListenerImpl2 == null) ? (mAndroidViewViewOnClickListenerImpl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerImpl2).setValue(viewModel));
                        // read viewModel::onBackClick
                        androidViewViewOnClickListenerImpl3 = (((mAndroidViewViewOnClickListenerImpl3 == null) ? (mAndroidViewViewOnClickListenerImpl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerImpl3).setValue(viewModel));
                        // read viewModel::onLoginClick
                        androidViewViewOnClickListenerImpl4 = (((mAndroidViewViewOnClickListenerImpl4 == null) ? (mAndroidViewViewOnClickListenerImpl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnClickListenerImpl4).setValue(viewModel));
                        // read viewModel::onRegisterClick
                        androidViewViewOnClickListenerImpl5 = (((mAndroidViewViewOnClickListenerImpl5 == null) ? (mAndroidViewViewOnClickListenerImpl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnClickListenerImpl5).setValue(viewModel));
                    }
            }
            // Mask 0x1c is stepCounterText (0x4), the model or full invalidation; slot 2 is moved
            // onto the current field before it is read.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCounterText
                        viewModelStepCounterText = viewModel.stepCounterText;
                    }
                    updateRegistration(2, viewModelStepCounterText);


                    if (viewModelStepCounterText != null) {
                        // read viewModel.stepCounterText.get()
                        viewModelStepCounterTextGet = viewModelStepCounterText.get();
                    }
            }
        }
        // The checkbox image and the button's background and text colors all come from one
        // optionChecked value, so they always agree. For true they are checkbox_on,
        // createAccount_button_color and textColorWhite; for false they are checkbox_off,
        // fade_button_color and colorGray. convertColorToDrawable wraps the color int so
        // setBackground can take it.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.optionCheckbox, optionCheckboxDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingConvertersStringToColorInt));
            this.mboundView6.setTextColor(androidxDatabindingConvertersStringToColorInt1);
            // Sets onTellMoreClick on the button, then its clickable state from optionChecked, so
            // the button ignores taps while the option is unchecked. A later plain
            // setOnClickListener on this view would make it clickable again.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView6, androidViewViewOnClickListenerImpl1, viewModelOptionCheckedGet);
        }
        // Only the image follows emailOffersChecked; the checkbox stays tappable either way.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emailOffersCheckbox, emailOffersCheckboxDrawable);
        }
        // Null listeners, which come from a null model, remove the handlers. optionCheckbox taps
        // go to onToggleClick and emailOffersCheckbox taps go to onEmailOffersToggle.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backButton.setOnClickListener(androidViewViewOnClickListenerImpl3);
            this.emailOffersCheckbox.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.optionCheckbox.setOnClickListener(androidViewViewOnClickListenerImpl2);
            this.loginButton.setOnClickListener(androidViewViewOnClickListenerImpl4);
            this.registerButton.setOnClickListener(androidViewViewOnClickListenerImpl5);
        }
        // The text is null when there is no model or no field, which clears the counter.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepCounterTextView, viewModelStepCounterTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds the model it forwards to; setValue returns null for a null
         * model, so no listener is installed instead of one that would call through null. This
         * adapter serves emailOffersCheckbox.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEmailOffersToggle(arg0);
        }
    }
    /**
     * Same pattern; this adapter goes to the slot 6 Button through setOnClick, together with the
     * optionChecked clickable state.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTellMoreClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves optionCheckbox.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onToggleClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves backButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl3 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves loginButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl4 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onLoginClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves registerButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl5 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onRegisterClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.optionChecked
        flag 1 (0x2L): viewModel.emailOffersChecked
        flag 2 (0x4L): viewModel.stepCounterText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.emailOffersChecked.get() false
        flag 6 (0x40L): viewModel.emailOffersChecked.get() true
        flag 7 (0x80L): viewModel.optionChecked.get() false
        flag 8 (0x100L): viewModel.optionChecked.get() true
        flag 9 (0x200L): viewModel.optionChecked.get() false
        flag 10 (0x400L): viewModel.optionChecked.get() true
        flag 11 (0x800L): viewModel.optionChecked.get() false
        flag 12 (0x1000L): viewModel.optionChecked.get() true
        flag 13 (0x2000L): viewModel.optionChecked.get() false
        flag 14 (0x4000L): viewModel.optionChecked.get() true
    flag mapping end*/
}
