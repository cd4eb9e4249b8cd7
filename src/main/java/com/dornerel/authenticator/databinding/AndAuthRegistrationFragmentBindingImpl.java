/*
 * Binds the registration screen's root layout to a RegistrationViewModel and a
 * RegistrationFragment. It paints, enables and wires the login button from the view model's
 * allFieldsValidated and buttonEnableColor, and passes both objects down to the included
 * core-registration binding. Setters and change callbacks record what changed as bits in
 * mDirtyFlags under the object lock. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. A click on the button returns through
 * _internalCallbackOnClick and is forwarded to the fragment.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.generated.callback.OnClickListener;

public class AndAuthRegistrationFragmentBindingImpl extends AndAuthRegistrationFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots in all. The included registration-content layout sits
        // inside the view in slot 0, the root, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"and_auth_content_core_registration"},
            new int[] {2},
            new int[] {R.layout.and_auth_content_core_registration});
        // No view is bound by id alone; each slot is filled from layout tags or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click callback with source id 1; clicks on the login button come back to
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /* flag mapping
        flag 0 (0x1L): regContent
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewmodel.allFieldsValidated
        flag 4 (0x10L): viewmodel.buttonEnableColor
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): background uses the light grey color
        flag 7 (0x80L): background uses viewmodel.buttonEnableColor
        flag 8 (0x100L): text uses the dark gray color
        flag 9 (0x200L): text uses the white color
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public AndAuthRegistrationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-element array: slot 0 is the root
        // RelativeLayout, slot 1 the login button and slot 2 the included content binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AndAuthRegistrationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is regContent and id 1 is the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.dornerel.authenticator.databinding.AndAuthContentCoreRegistrationBinding) bindings[2]
            );
        // Tags are cleared once the views have been located through them.
        this.buttonLogin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so a rebind requested by the
        // included binding is handled through this one.
        setContainedBinding(this.regContent);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Runs last, once the button, root and callback exist, so the first pass treats every
        // input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x20 lies in every mask
                // executeBindings tests, so one full pass refreshes every view and passes both
                // variables down.
                mDirtyFlags = 0x20L;
        }
        // The included binding is reset as well, because its views are refreshed by
        // executeBindingsOn at the end of this binding's pass.
        regContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since it is run from this binding's
        // executeBindings.
        if (regContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model and fragment ids are known here. Any other id returns false and
        // changes nothing, and a value of the wrong type fails on the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.registration.ui.RegistrationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes lifecycle-aware data with the same owner.
        regContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind is needed; an unknown field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRegContent((com.dornerel.authenticator.databinding.AndAuthContentCoreRegistrationBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegContent(com.dornerel.authenticator.databinding.AndAuthContentCoreRegistrationBinding RegContent, int fieldId) {
        // Only a whole-object change of the included binding is recorded, as bit 0x1; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.authenticator.registration.ui.RegistrationViewModel Viewmodel, int fieldId) {
        // Each view model property gets its own bit: the whole object is 0x2, allFieldsValidated
        // is 0x8 and buttonEnableColor is 0x10. Changes to any other property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.allFieldsValidated) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonEnableColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel Viewmodel) {
        // Moves the observer for local field 1 from the previous view model to this one, so its
        // later property changes reach onChangeViewmodel. Passing null just drops the observer.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment Fragment) {
        // The fragment is not observed, so nothing is registered. Bit 0x4 only triggers
        // regContent.setFragment, and the click callback reads mFragment when the click happens.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change reported during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;
        int buttonEnableColorAllFieldsValidatedViewmodelButtonEnableColor = 0;
        int viewmodelButtonEnableColor = 0;
        int buttonLoginTextColor = 0;
        boolean allFieldsValidatedViewmodelAllFieldsValidated = false;
        com.dornerel.authenticator.registration.ui.RegistrationViewModel viewmodel = mViewmodel;

        // 0x3a covers invalidate-all, the view model, allFieldsValidated and buttonEnableColor,
        // any of which can change the background. A null view model leaves allFieldsValidated
        // false.
        if ((dirtyFlags & 0x3aL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.allFieldsValidated
                    allFieldsValidatedViewmodelAllFieldsValidated = viewmodel.isAllFieldsValidated();
                }
            if((dirtyFlags & 0x3aL) != 0) {
                // The branch bit decides a later read: 0x80 asks for buttonEnableColor, which is
                // fetched only when all fields are validated.
                if(allFieldsValidatedViewmodelAllFieldsValidated) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x2a leaves out buttonEnableColor, because the text colour and enabled state depend
            // only on allFieldsValidated.
            if((dirtyFlags & 0x2aL) != 0) {
                if(allFieldsValidatedViewmodelAllFieldsValidated) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                    // read viewmodel.allFieldsValidated ? @color/white : @color/dark_gray
                    buttonLoginTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(buttonLogin, allFieldsValidatedViewmodelAllFieldsValidated ? R.color.white : R.color.dark_gray);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.buttonEnableColor
                    viewmodelButtonEnableColor = viewmodel.getButtonEnableColor();
                }
        }
        // Example: when validated with buttonEnableColor c, the background is c; when not
        // validated, it is the reg_light_grey resource colour, whatever c is.
        if ((dirtyFlags & 0x3aL) != 0) {

                    // read viewmodel.allFieldsValidated ? viewmodel.buttonEnableColor : @color/reg_light_grey
                    buttonEnableColorAllFieldsValidatedViewmodelButtonEnableColor = allFieldsValidatedViewmodelAllFieldsValidated ? viewmodelButtonEnableColor : androidx.databinding.ViewDataBinding.getColorFromResource(buttonLogin, R.color.reg_light_grey);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The chosen colour int is wrapped in a colour drawable and set as the button
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonLogin, androidx.databinding.adapters.Converters.convertColorToDrawable(buttonEnableColorAllFieldsValidatedViewmodelButtonEnableColor));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // After a change to buttonEnableColor alone, the 0x3a block repaints the background
            // but this block is skipped. With allFieldsValidated false, the button is disabled,
            // gets dark gray text and is made non-clickable while keeping its listener.
            this.buttonLogin.setEnabled(allFieldsValidatedViewmodelAllFieldsValidated);
            this.buttonLogin.setTextColor(buttonLoginTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonLogin, mCallback11, allFieldsValidatedViewmodelAllFieldsValidated);
        }
        // The fragment is passed down only when it or everything was invalidated (0x24); the view
        // model is passed only under 0x22.
        if ((dirtyFlags & 0x24L) != 0) {

            this.regContent.setFragment(fragment);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.regContent.setViewModel(viewmodel);
        }
        // Runs the included binding's pending work now, after its variables were set, so both
        // layouts update in the same pass.
        executeBindingsOn(regContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read into a local when the click happens, and with no fragment set the
        // click is dropped. sourceId is not checked because this binding creates only one click
        // callback.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onRegistrationClicked();
        }
    }
}
