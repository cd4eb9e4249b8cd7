/*
 * Binds an account screen's layout to a RegisterClickViewModel: it finds the views once, copies
 * the model's phoneText, emailText and deviceIdText values into three text views, and routes seven
 * buttons' clicks to the model. Changes reach it in three ways: setModel, the slot callbacks in
 * onFieldChange and invalidateAll each OR a bit into the shared mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views their masks
 * cover. Each method's reads and writes of mDirtyFlags lock on this, so a change reported during a
 * pass lands either in that pass's snapshot or in the next one. No text or click handler appears
 * until a model arrives through setModel or setVariable.
 */
package com.dornerel.mobilefuel2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vons.mobilefuel2.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    /**
     * No other layouts are included, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which slot of its result array holds the view with each id. The
     * constructor reads the same slots, so app_version lands in slot 15 and becomes the first view
     * handed to the superclass. Ids use slots 11 to 27, while slots 0 to 10 hold the root and the
     * ten views whose tags the constructor clears. Changing a slot here means changing the
     * matching cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyt_header, 11);
        sViewsWithIds.put(R.id.register_header1, 12);
        sViewsWithIds.put(R.id.bills_container_parent, 13);
        sViewsWithIds.put(R.id.justForU, 14);
        sViewsWithIds.put(R.id.app_version, 15);
        sViewsWithIds.put(R.id.bar0, 16);
        sViewsWithIds.put(R.id.email_layout, 17);
        sViewsWithIds.put(R.id.email_method, 18);
        sViewsWithIds.put(R.id.bar1, 19);
        sViewsWithIds.put(R.id.phone_layout, 20);
        sViewsWithIds.put(R.id.phone_method, 21);
        sViewsWithIds.put(R.id.bar3, 22);
        sViewsWithIds.put(R.id.bar4, 23);
        sViewsWithIds.put(R.id.bar5, 24);
        sViewsWithIds.put(R.id.bar6, 25);
        sViewsWithIds.put(R.id.bar7, 26);
        sViewsWithIds.put(R.id.bar8, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListenerImpl;
    /**
     * Each listener field caches one click adapter. It is created on first use in executeBindings
     * and re-pointed at the current model on later passes, so rebinding does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl1;
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl2;
    private OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl3;
    private OnClickListenerImpl4 mAndroidViewViewOnClickListenerImpl4;
    private OnClickListenerImpl5 mAndroidViewViewOnClickListenerImpl5;
    private OnClickListenerImpl6 mAndroidViewViewOnClickListenerImpl6;

    /**
     * mapBindings walks the root's view tree into an array of 28 slots, 0 to 27, which covers the
     * highest slot used here; the private constructor then picks the views out of it.
     */
    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the superclass is the number of observable slots, 0 to 3, that
     * updateRegistration and onFieldChange use below.
     */
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]);
        // These views have already been located by mapBindings, so their tags are reset to null
        // once the fields hold them.
        this.editButton.setTag(null);
        this.deleteAccountButton.setTag(null);
        this.emailValue.setTag(null);
        // Slot 0 is the root LinearLayout; the superclass has no field for it, so this class keeps
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationPrefsButton.setTag(null);
        this.phoneValue.setTag(null);
        this.privacyPolicyButton.setTag(null);
        this.continueButton.setTag(null);
        this.termsAndConditionsButton.setTag(null);
        this.policyButton.setTag(null);
        this.deviceIdValue.setTag(null);
        // Ties the root view to this binding object, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even before a model exists.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x10 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x10, so the next pass recomputes every view and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning a change has been recorded that executeBindings
     * has not yet applied.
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
     * Generic setter for when the variable id is known only at run time: id 5 goes to setModel,
     * and any other id returns false so the caller knows this layout has no such variable. A
     * non-null object of another type passed for id 5 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in observable slot 2 before storing it, so the model's own change
     * callbacks arrive at onFieldChange as slot 2. Bit 0x4 is in every mask, so the next pass
     * reruns every section; notifyPropertyChanged(5) informs anyone observing this binding, and
     * requestRebind schedules the pass. Null is accepted; the next pass then clears all three
     * texts and every click handler.
     */
    @Override
    public void setModel(@Nullable com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel Model) {
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Dispatches a callback by the slot its source was registered in. Slot 0 is the phoneText
     * field, 1 emailText, 2 the model and 3 deviceIdText, as set by the updateRegistration calls
     * in setModel and executeBindings. Returning true tells the caller a rebind is needed; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel) object, fieldId);
            case 3 :
                return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds phoneText, so this sets bit 0x1. Only field id 0, the whole-value change that
     * ObservableField.set reports, counts; any other id returns false and leaves the flags alone.
     */
    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds emailText; a whole-value change sets bit 0x2.
     */
    private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the model itself. Only a change reported with field id 0, which covers the whole
     * object, sets bit 0x4 and so refreshes every view; a change to one named property of the
     * model returns false here.
     */
    private boolean onViewModelChanged(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds deviceIdText; a whole-value change sets bit 0x8.
     */
    private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it reads each value that the set bits call for into locals, then
     * it writes only the views whose mask matches, so a view whose inputs did not change is not
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a change reported after this point sets
        // a fresh bit and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so a missing model or field yields null text and null listeners,
        // which then clear the views below.
        androidx.databinding.ObservableField<java.lang.String> mobilefuel2androidBuildingNumberInputFirstViewModel = null;
        com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> mobilefuel2androidBuildingNumberInputSecondViewModel = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerImpl1 = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerImpl2 = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerImpl3 = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerImpl4 = null;
        OnClickListenerImpl5 androidViewViewOnClickListenerImpl5 = null;
        java.lang.String androidTextTextViewAndroidGetPhoneText = null;
        androidx.databinding.ObservableField<java.lang.String> mobilefuel2androidBuildingNumberInputThirdViewModel = null;
        OnClickListenerImpl6 androidViewViewOnClickListenerImpl6 = null;
        java.lang.String androidTextTextViewAndroidGetEmailText = null;
        java.lang.String androidTextTextViewAndroidGetDeviceIdText = null;

        // 0x1f covers bits 0 to 4; with none of them set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Mask 0x14 means the model was replaced or everything was invalidated. The
                // handlers depend only on the model reference, so a text change alone skips this
                // block.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (model != null) {
                        // read model::onPolicyClick
                        androidViewViewOnClickListenerImpl = (((mAndroidViewViewOnClickListenerImpl == null) ? (mAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerImpl).setValue(model));
                        // read model::onPrivacyPolicyClick
                        androidViewViewOnClickListenerImpl1 = (((mAndroidViewViewOnClickListenerImpl1 == null) ? (mAndroidViewViewOnClickListenerImpl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerImpl1).setValue(model));
                        // read model::onEditClick
                        androidViewViewOnClickListenerImpl2 = (((mAndroidViewViewOnClickListenerImpl2 == null) ? (mAndroidViewViewOnClickListenerImpl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerImpl2).setValue(model));
                        // read model::onTermsAndConditionsClick
                        androidViewViewOnClickListenerImpl3 = (((mAndroidViewViewOnClickListenerImpl3 == null) ? (mAndroidViewViewOnClickListenerImpl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerImpl3).setValue(model));
                        // read model::onDeleteAccountClick
                        androidViewViewOnClickListenerImpl4 = (((mAndroidViewViewOnClickListenerImpl4 == null) ? (mAndroidViewViewOnClickListenerImpl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnClickListenerImpl4).setValue(model));
                        // read model::onNotificationPrefsClick
                        androidViewViewOnClickListenerImpl5 = (((mAndroidViewViewOnClickListenerImpl5 == null) ? (mAndroidViewViewOnClickListenerImpl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnClickListenerImpl5).setValue(model));
                        // read model::onContinueClick
                        androidViewViewOnClickListenerImpl6 = (((mAndroidViewViewOnClickListenerImpl6 == null) ? (mAndroidViewViewOnClickListenerImpl6 = new OnClickListenerImpl6()) : mAndroidViewViewOnClickListenerImpl6).setValue(model));
                    }
                }
                // Mask 0x15 is phoneText, the model or a full invalidation. Example: phoneText.set
                // alone gives flags 0x1; 0x1 & 0x15 is nonzero so the phone number is reread,
                // while 0x1 & 0x16 and 0x1 & 0x1c are zero, so email and device id stay as they
                // are.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.phoneText
                            mobilefuel2androidBuildingNumberInputSecondViewModel = model.phoneText;
                        }
                        // Moves slot 0 onto the current phoneText field, or onto null when there
                        // is no model, so a field swapped in by a new model is the one observed.
                        updateRegistration(0, mobilefuel2androidBuildingNumberInputSecondViewModel);


                        if (mobilefuel2androidBuildingNumberInputSecondViewModel != null) {
                            // read model.phoneText.get()
                            androidTextTextViewAndroidGetPhoneText = mobilefuel2androidBuildingNumberInputSecondViewModel.get();
                        }
                }
                // Mask 0x16 covers emailText (0x2), the model and full invalidation; slot 1
                // follows the current emailText field the same way.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (model != null) {
                            // read model.emailText
                            mobilefuel2androidBuildingNumberInputFirstViewModel = model.emailText;
                        }
                        updateRegistration(1, mobilefuel2androidBuildingNumberInputFirstViewModel);


                        if (mobilefuel2androidBuildingNumberInputFirstViewModel != null) {
                            // read model.emailText.get()
                            androidTextTextViewAndroidGetEmailText = mobilefuel2androidBuildingNumberInputFirstViewModel.get();
                        }
                }
                // Mask 0x1c covers deviceIdText (0x8), the model and full invalidation, with slot
                // 3 following the current deviceIdText field.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.deviceIdText
                            mobilefuel2androidBuildingNumberInputThirdViewModel = model.deviceIdText;
                        }
                        updateRegistration(3, mobilefuel2androidBuildingNumberInputThirdViewModel);


                        if (mobilefuel2androidBuildingNumberInputThirdViewModel != null) {
                            // read model.deviceIdText.get()
                            androidTextTextViewAndroidGetDeviceIdText = mobilefuel2androidBuildingNumberInputThirdViewModel.get();
                        }
                }
        }
        // Applied under the same 0x14 mask as they were read, so each handler is null exactly when
        // the model is, and a null handler removes the click handler from its button.
        if ((dirtyFlags & 0x14L) != 0) {

            this.editButton.setOnClickListener(androidViewViewOnClickListenerImpl2);
            this.deleteAccountButton.setOnClickListener(androidViewViewOnClickListenerImpl4);
            this.notificationPrefsButton.setOnClickListener(androidViewViewOnClickListenerImpl5);
            this.privacyPolicyButton.setOnClickListener(androidViewViewOnClickListenerImpl1);
            this.continueButton.setOnClickListener(androidViewViewOnClickListenerImpl6);
            this.termsAndConditionsButton.setOnClickListener(androidViewViewOnClickListenerImpl3);
            this.policyButton.setOnClickListener(androidViewViewOnClickListenerImpl);
        }
        // Each text is written under the same mask it was read with; pairing a text with another
        // field's mask would refresh the wrong view when only one field changes.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, androidTextTextViewAndroidGetEmailText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, androidTextTextViewAndroidGetPhoneText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdValue, androidTextTextViewAndroidGetDeviceIdText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Each listener class holds the model it forwards to. setValue returns null for a null
         * model, so executeBindings installs no listener instead of one that would call through a
         * null reference.
         */
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view; this adapter serves policyButton.
            value.onPolicyClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves privacyPolicyButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl1 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPrivacyPolicyClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves editButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl2 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEditClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves termsAndConditionsButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl3 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTermsAndConditionsClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves deleteAccountButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl4 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDeleteAccountClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves notificationPrefsButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl5 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onNotificationPrefsClick(arg0);
        }
    }
    /**
     * Same pattern; this adapter serves continueButton.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value;
        public OnClickListenerImpl6 setValue(com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onContinueClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneText
        flag 1 (0x2L): model.emailText
        flag 2 (0x4L): model
        flag 3 (0x8L): model.deviceIdText
        flag 4 (0x10L): null
    flag mapping end*/
}
