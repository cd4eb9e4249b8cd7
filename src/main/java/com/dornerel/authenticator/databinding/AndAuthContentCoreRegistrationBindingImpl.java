/*
 * Binds a registration form layout to a RegistrationFragment and an observable
 * RegistrationViewModel, keeping five FormEditText fields and two buttons in step with both.
 * Setters and viewModel property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, calls only the
 * viewModel getters whose bits are set, and pushes the results into the fields through the
 * CustomFormEditTextBindingAdaptersKt adapters. Text typed into a field flows back through an
 * inverse binding listener that calls the matching viewModel setter. Focus and editor-action
 * events reach the fragment through reusable listener wrappers, and button clicks reach it through
 * _internalCallbackOnClick, keyed by numeric source id.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Implementing the OnClickListener.Listener interface lets the two click listener objects built in
 * the constructor call back into this binding with their source ids 1 and 2, so one switch handles
 * both buttons.
 */
public class AndAuthContentCoreRegistrationBindingImpl extends AndAuthContentCoreRegistrationBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes stays null, so mapBindings gets no included-layout table; only the tagged views
     * and the ids in sViewsWithIds are located.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by resource id, rather than by binding tag, to fixed slots 8 to 12 of
        // the 13-slot bindings array; mapBindings fills slots 0 to 7 from the binding tags on the
        // remaining views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_content, 8);
        sViewsWithIds.put(R.id.buttonPrivacyRulesText, 9);
        sViewsWithIds.put(R.id.layout_privacy, 10);
        sViewsWithIds.put(R.id.checkboxTermsLayout, 11);
        sViewsWithIds.put(R.id.checkboxTerms, 12);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 carries source id 1 and is attached to buttonTerms, while mCallback21 carries id
     * 2 and goes to buttonPrivacy; both are created once in the constructor and attached only
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * The eight listener wrapper fields start null and are each created the first time
     * executeBindings runs with a non-null fragment; after that the same instances are kept and
     * only retargeted through setValue, so replacing the fragment allocates no new listeners.
     */
    private AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl1 mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl1 mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl2 mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl2 mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl3 mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener;
    private AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl4 mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree from root and returns a 13-slot array, which the
     * private constructor then unpacks into typed view fields.
     */
    public AndAuthContentCoreRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 passed to the superclass is the count of observed local fields, matching the
     * single slot 0 that setViewModel registers with updateRegistration. Each cast in the argument
     * list assumes the layout puts a view of exactly that type in that slot; a mismatch throws
     * ClassCastException here. Slot 0, the ScrollView, is the layout root.
     */
    private AndAuthContentCoreRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[3]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these eight views.
        // setRootTag then ties this binding to the root view so the binding can later be looked up
        // from it.
        this.buttonPrivacy.setTag(null);
        this.buttonTerms.setTag(null);
        this.scrollMain.setTag(null);
        this.tvEmailAddress.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvLastName.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhoneNumOrCC.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // The numeric id given to each listener is what _internalCallbackOnClick switches on: id 1
        // leads to onTermsClicked and id 2 to onPrivacyClicked.
        mCallback20 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass; invalidateAll replaces the all-ones starting
        // value of mDirtyFlags with the single full-rebind bit 0x2000000.
        invalidateAll();
    }

    /**
     * Assigning 0x2000000 instead of OR-ing it drops any pending per-property bits. Nothing is
     * lost, because 0x2000000 is part of every mask tested in executeBindings, so a full pass
     * re-reads and re-applies every value and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // requestRebind defers executeBindings to a later pass rather than updating the views
        // inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a setter or property change has set a bit that no executeBindings
        // run has cleared yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting a variable by BR id. It returns false for ids this layout
     * does not declare, so callers can tell the variable was ignored. A value of the wrong class
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.registration.ui.RegistrationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The fragment is not observed, so setting it only raises bit 0x2. The next pass then
     * refreshes the eight focus and editor-action listeners and skips every viewModel getter.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.registration.ui.RegistrationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object, not of the fragment, that the fragment
        // variable changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the property-change subscription in local slot 0 to the new
     * viewModel, or removes it for null, so notifications from a replaced model stop reaching
     * onFieldChange. Bit 0x1 then appears in every viewModel mask, so the next pass re-reads all
     * 23 viewModel values.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.registration.ui.RegistrationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the viewModel, is registered, so any other slot returns false and requests no
     * rebind. A true result tells the base class to schedule executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.registration.ui.RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit, from 0x4 for firstNameError up to 0x1000000 for
     * phone, following the order of the branches below. BR._all sets 0x1, the same bit as
     * replacing the viewModel, so every viewModel value is refreshed. An unknown id returns false
     * and leaves the flags alone. Example: a BR.emailError notification sets 0x400, and the next
     * pass matches only masks containing 0x400, so only the email error message is read and
     * applied.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.registration.ui.RegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.firstNameStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.lastNameStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.emailStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.validatingEmailProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.passwordErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneLabelDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneValidationProgressShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One pass snapshots and clears the dirty bits, reads only the viewModel values whose masks
     * hit, rebuilds the fragment listeners if needed, and then calls each view adapter whose mask
     * hits. Values are read before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means a change notified while this pass
        // runs sets fresh bits for a later pass instead of being lost or half applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to false or null. With no viewModel bound they keep those defaults
        // and are still pushed to the views whenever their bits are dirty, so clearing the
        // viewModel blanks field values and turns the flags off.
        boolean viewModelPhoneValidationProgressShown = false;
        boolean viewModelFirstNameErrorShown = false;
        boolean viewModelPhoneErrorShown = false;
        java.lang.CharSequence viewModelEmailError = null;
        boolean viewModelPhoneStatus = false;
        boolean viewModelValidatingEmailProgress = false;
        boolean viewModelLastNameStatus = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhone = null;
        boolean viewModelLastNameErrorShown = false;
        boolean viewModelEmailErrorShown = false;
        java.lang.String viewModelLastNameError = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPhoneLabel = null;
        java.lang.String viewModelLastName = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelFirstNameError = null;
        java.lang.String viewModelPhoneLabelDesc = null;
        boolean viewModelPasswordErrorShown = false;
        java.lang.CharSequence viewModelPhoneError = null;
        boolean viewModelEmailStatus = false;
        java.lang.String viewModelPasswordError = null;
        boolean viewModelFirstNameStatus = false;

        // Reading both variables once into locals keeps the whole pass on a single fragment and
        // viewModel even if a setter runs on another thread meanwhile.
        com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;
        com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;
        AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl1 fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl2 fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl1 fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl3 fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl2 fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl4 fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = null;

        // 0x3fffffd covers every flag bit from 0x1 through 0x2000000 except the fragment bit 0x2,
        // so a pass caused only by setFragment skips all getters. Each inner mask is 0x2000000
        // plus 0x1 plus one property bit: 0x2200001 calls isPhoneValidationProgressShown when the
        // binding was invalidated, the viewModel replaced, or phoneValidationProgressShown
        // (0x200000) changed.
        if ((dirtyFlags & 0x3fffffdL) != 0) {
            if ((dirtyFlags & 0x2200001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneValidationProgressShown = viewModel.isPhoneValidationProgressShown();
                }
            }
            if ((dirtyFlags & 0x2000009L) != 0) {
                if (viewModel != null) {
                    viewModelFirstNameErrorShown = viewModel.isFirstNameErrorShown();
                }
            }
            if ((dirtyFlags & 0x2400001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneErrorShown = viewModel.isPhoneErrorShown();
                }
            }
            // getEmailError, like getPhoneError, yields a CharSequence while the other error
            // getters yield String; each is handed to setErrorMessage without conversion.
            if ((dirtyFlags & 0x2000401L) != 0) {
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
            }
            if ((dirtyFlags & 0x2800001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneStatus = viewModel.getPhoneStatus();
                }
            }
            if ((dirtyFlags & 0x2002001L) != 0) {
                if (viewModel != null) {
                    viewModelValidatingEmailProgress = viewModel.getValidatingEmailProgress();
                }
            }
            if ((dirtyFlags & 0x2000101L) != 0) {
                if (viewModel != null) {
                    viewModelLastNameStatus = viewModel.getLastNameStatus();
                }
            }
            if ((dirtyFlags & 0x2004001L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
            }
            // phone owns the highest property bit, so its mask is 0x2000000 + 0x1000000 + 0x1 =
            // 0x3000001, the only mask with a leading 3.
            if ((dirtyFlags & 0x3000001L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
            }
            if ((dirtyFlags & 0x2000081L) != 0) {
                if (viewModel != null) {
                    viewModelLastNameErrorShown = viewModel.isLastNameErrorShown();
                }
            }
            if ((dirtyFlags & 0x2000801L) != 0) {
                if (viewModel != null) {
                    viewModelEmailErrorShown = viewModel.isEmailErrorShown();
                }
            }
            if ((dirtyFlags & 0x2000041L) != 0) {
                if (viewModel != null) {
                    viewModelLastNameError = viewModel.getLastNameError();
                }
            }
            if ((dirtyFlags & 0x2020001L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
            }
            if ((dirtyFlags & 0x2080001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneLabel = viewModel.getPhoneLabel();
                }
            }
            if ((dirtyFlags & 0x2000201L) != 0) {
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
            }
            if ((dirtyFlags & 0x2000021L) != 0) {
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
            }
            if ((dirtyFlags & 0x2000005L) != 0) {
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getFirstNameError();
                }
            }
            if ((dirtyFlags & 0x2100001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneLabelDesc = viewModel.getPhoneLabelDesc();
                }
            }
            if ((dirtyFlags & 0x2010001L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordErrorShown = viewModel.isPasswordErrorShown();
                }
            }
            if ((dirtyFlags & 0x2040001L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneError = viewModel.getPhoneError();
                }
            }
            if ((dirtyFlags & 0x2001001L) != 0) {
                if (viewModel != null) {
                    viewModelEmailStatus = viewModel.getEmailStatus();
                }
            }
            if ((dirtyFlags & 0x2008001L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x2000011L) != 0) {
                if (viewModel != null) {
                    viewModelFirstNameStatus = viewModel.getFirstNameStatus();
                }
            }
        }
        // Runs on a full rebind or a fragment change. With a null fragment the block is skipped
        // and all eight listener locals stay null, so the adapters below receive null listeners.
        if ((dirtyFlags & 0x2000002L) != 0) {
            // api target 1
            if (fragment != null) {
                if (mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = new AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl();
                }
                // setValue points the shared wrapper at the current fragment and returns the
                // wrapper itself; the same pattern repeats for the seven wrappers below.
                fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = mFragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
                if (mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = new AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl1();
                }
                fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener = mFragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
                if (mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = new AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl2();
                }
                fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener = mFragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
                if (mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = new AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl();
                }
                fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener = mFragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
                if (mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = new AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl1();
                }
                fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener = mFragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
                if (mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = new AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl3();
                }
                fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = mFragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
                if (mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener == null) {
                    mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = new AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl2();
                }
                fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener = mFragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(fragment);
                if (mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                    mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = new AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl4();
                }
                fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener = mFragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener.setValue(fragment);
            }
        }
        // Only a full rebind installs the two click callbacks and the five inverse listeners.
        // These objects never change for the life of the binding, and each one reads mFragment or
        // mViewModel at the moment it fires, so fragment or viewModel changes need no reinstall.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // api target 1
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonPrivacy, mCallback21);
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonTerms, mCallback20);
        // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.tvEmailAddress, tvEmailAddressvalueAttrChanged);
            // Each field gets its own inverse listener; when one fires it reads that field's value
            // through getValue and passes it to the matching viewModel setter.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.tvFirstName, tvFirstNamevalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.tvLastName, tvLastNamevalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.tvPassword, tvPasswordvalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueAttrChanged(this.tvPhoneNumOrCC, tvPhoneNumOrCCvalueAttrChanged);
        }
        // Every adapter call below uses the same mask as the getter that produced its value, so a
        // view is touched only when its value was re-read. For example, a change to emailError
        // alone (0x400) updates just the email field's error message.
        if ((dirtyFlags & 0x2000401L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvEmailAddress, viewModelEmailError);
        }
        // Email and phone get only focus listeners, while first name, last name and password get
        // both focus and editor-action listeners.
        if ((dirtyFlags & 0x2000002L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvEmailAddress, (android.view.View.OnFocusChangeListener)fragmentOnEmailFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvFirstName, (android.widget.TextView.OnEditorActionListener)fragmentOnFirstNameEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvFirstName, (android.view.View.OnFocusChangeListener)fragmentOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvLastName, (android.widget.TextView.OnEditorActionListener)fragmentOnLastNameEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvLastName, (android.view.View.OnFocusChangeListener)fragmentOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnEditorAction(this.tvPassword, (android.widget.TextView.OnEditorActionListener)fragmentOnPasswordEditorActionAndroidWidgetTextViewOnEditorActionListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvPassword, (android.view.View.OnFocusChangeListener)fragmentOnPasswordFocusChangeAndroidViewViewOnFocusChangeListener);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.tvPhoneNumOrCC, (android.view.View.OnFocusChangeListener)fragmentOnPhoneFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvEmailAddress, viewModelEmailErrorShown);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvEmailAddress, viewModelEmailStatus);
        }
        // The email field's loading state follows validatingEmailProgress (bit 0x2000).
        if ((dirtyFlags & 0x2002001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.tvEmailAddress, viewModelValidatingEmailProgress);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvEmailAddress, viewModelEmail);
        }
        // First and last name each take four values from the viewModel: error message, whether the
        // error is shown, status, and the field value.
        if ((dirtyFlags & 0x2000005L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvFirstName, viewModelFirstNameError);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvFirstName, viewModelFirstNameErrorShown);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvFirstName, viewModelFirstNameStatus);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvFirstName, viewModelFirstName);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvLastName, viewModelLastNameError);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvLastName, viewModelLastNameErrorShown);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvLastName, viewModelLastNameStatus);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvLastName, viewModelLastName);
        }
        // Password takes only error message, error-shown flag and value; it has no status or
        // loading binding.
        if ((dirtyFlags & 0x2008001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvPassword, viewModelPasswordError);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvPassword, viewModelPasswordErrorShown);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.tvPhoneNumOrCC, viewModelPhoneError);
        }
        // The phone field alone gets its label and its content description from the viewModel,
        // through setLabelName and setContentDescription2.
        if ((dirtyFlags & 0x2080001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLabelName(this.tvPhoneNumOrCC, viewModelPhoneLabel);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setContentDescription2(this.tvPhoneNumOrCC, viewModelPhoneLabelDesc);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setLoading(this.tvPhoneNumOrCC, viewModelPhoneValidationProgressShown);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.tvPhoneNumOrCC, viewModelPhoneErrorShown);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.tvPhoneNumOrCC, viewModelPhoneStatus);
        }
        // The phone value is set last of all the phone bindings, after its label, description,
        // loading, error and status.
        if ((dirtyFlags & 0x3000001L) != 0) {
        // api target 1
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.tvPhoneNumOrCC, viewModelPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback20 on buttonTerms and id 2 from mCallback21 on
        // buttonPrivacy; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // With no fragment bound, the click is dropped without any effect.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onTermsClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.authenticator.registration.ui.RegistrationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // Same null guard as the terms case, here for the privacy button.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPrivacyClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvEmailAddressvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the email field's current value and stores it with setEmail. If no viewModel is
        // bound the typed value is not saved anywhere. The viewModel is read when the listener
        // fires, so the listener keeps working after the viewModel is replaced.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            java.lang.String tvEmailAddressvalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvEmailAddress);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (tvEmailAddressvalue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvFirstNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the first name field's value into setFirstName, reading mViewModel at call time
        // and skipping the write when none is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            java.lang.String tvFirstNamevalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvFirstName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(((java.lang.String) (tvFirstNamevalue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvLastNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the last name field's value into setLastName, skipping the write when no
        // viewModel is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            java.lang.String tvLastNamevalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvLastName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(((java.lang.String) (tvLastNamevalue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPasswordvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the password field's value into setPassword, skipping the write when no viewModel
        // is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.String tvPasswordvalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (tvPasswordvalue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPhoneNumOrCCvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the phone field's value into setPhone, skipping the write when no viewModel is
        // bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            java.lang.String tvPhoneNumOrCCvalue = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(tvPhoneNumOrCC);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.authenticator.registration.ui.RegistrationViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(((java.lang.String) (tvPhoneNumOrCCvalue)));
            }
        }
    };
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The fragment this wrapper forwards to; setValue replaces it on each rebind that carries
         * the fragment bit.
         */
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        /**
         * Returning null for a null fragment gives the caller either a ready listener or null to
         * pass to the adapter; this same contract holds for all eight wrappers below.
         */
        public AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its focus flag unchanged to onFirstNameFocusChange. value must
            // be non-null here, which holds whenever the listener came from a setValue call with a
            // non-null fragment.
            this.value.onFirstNameFocusChange(arg0, arg1);
        }
    }
    /**
     * Focus wrapper for the password field; forwards to onPasswordFocusChange.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl1 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPasswordFocusChange(arg0, arg1);
        }
    }
    /**
     * Focus wrapper for the phone field; forwards to onPhoneFocusChange.
     */
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl2 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onPhoneFocusChange(arg0, arg1);
        }
    }
    /**
     * Editor-action wrapper for the last name field; forwards to onLastNameEditorAction.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Returns the fragment's result, which tells the TextView whether the editor action
            // was consumed.
            return this.value.onLastNameEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Editor-action wrapper for the first name field; forwards to onFirstNameEditorAction and
     * returns its result.
     */
    public static class OnEditorActionListenerImpl1 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl1 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onFirstNameEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Focus wrapper for the last name field; forwards to onLastNameFocusChange.
     */
    public static class OnFocusChangeListenerImpl3 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl3 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onLastNameFocusChange(arg0, arg1);
        }
    }
    /**
     * Editor-action wrapper for the password field; forwards to onPasswordEditorAction and returns
     * its result.
     */
    public static class OnEditorActionListenerImpl2 implements android.widget.TextView.OnEditorActionListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnEditorActionListenerImpl2 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            return this.value.onPasswordEditorAction(arg0, arg1, arg2);
        }
    }
    /**
     * Focus wrapper for the email field; forwards to onEmailFocusChange. Email has no
     * editor-action wrapper.
     */
    public static class OnFocusChangeListenerImpl4 implements android.view.View.OnFocusChangeListener{
        private com.dornerel.authenticator.registration.ui.RegistrationFragment value;
        public AndAuthContentCoreRegistrationBindingImpl.OnFocusChangeListenerImpl4 setValue(com.dornerel.authenticator.registration.ui.RegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onEmailFocusChange(arg0, arg1);
        }
    }
}
