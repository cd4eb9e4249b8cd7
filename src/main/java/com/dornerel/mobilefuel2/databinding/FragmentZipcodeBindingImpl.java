/*
 * Binds the ZIP-code layout to a RegisterClickViewModel. The model's three visibility ints, its
 * title, description and postal-code fields and the model itself each own a bit in mDirtyFlags,
 * from 0x1 to 0x40, and 0x80 means rebind everything. onFieldChange and setViewModel set the bits.
 * executeBindings takes and clears them, re-reads and re-registers only the matching observables,
 * then updates titleText, descriptionText, actionButton, zipiconImage and zipcodeInput. Click
 * listeners and the input watcher change only on a model rebind or a full rebind.
 */
package com.dornerel.mobilefuel2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

public class FragmentZipcodeBindingImpl extends FragmentZipcodeBinding {

    /**
     * There are no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6–12 hold views found by id; slots 0–5 are the tagged views read in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zipcode, 6);
        sViewsWithIds.put(R.id.zipcode_desc, 7);
        sViewsWithIds.put(R.id.name_layout, 8);
        sViewsWithIds.put(R.id.zipicon_layout, 9);
        sViewsWithIds.put(R.id.barline, 10);
        sViewsWithIds.put(R.id.progress_layout, 11);
        sViewsWithIds.put(R.id.register_progressbar, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;
    /**
     * These are cached listener instances, reused on every rebind; only the model inside them is
     * swapped.
     */
    private OnClickListenerImpl1 clickListenerImpl1;
    /**
     * Holds the watcher last attached to zipcodeInput, so the next model bind can remove it.
     */
    private android.text.TextWatcher attachedZipcodeWatcher;

    public FragmentZipcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentZipcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0–6). The casts follow FragmentZipcodeBinding's
        // constructor order: for example slot 2 is actionButton and slot 3 is the zipcodeInput
        // EditText.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.titleText.setTag(null);
        // Slot 0 is the layout root. It is kept only in this class, not in the public fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.zipiconImage.setTag(null);
        this.zipcodeInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x80, so the first bind reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 matches every mask in executeBindings (0xff, 0xa1, 0xa2, 0xa4, 0xa0, 0xa8,
                // 0xb0, 0xe0), so assigning it alone is enough.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 173 is the only variable id this binding accepts, and it is used for the view model; any
        // other id returns false.
        if (173 == variableId) {
            setViewModel((RegisterClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterClickViewModel ViewModel) {
        // Slot 5 watches the model object, replacing any earlier registration in that slot.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers that the view-model property (id 173) changed.
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots map as follows: 0 pin icon visibility, 1 next button visibility, 2 title
        // visibility, 3 title, 4 description, 5 model, 6 postal code. Each handler ORs in bit 1 <<
        // slot.
        switch (localFieldId) {
            case 0 :
                return onIconVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTitleVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onDescriptionTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelChanged((RegisterClickViewModel) object, fieldId);
            case 6 :
                return onZipcodeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(RegisterClickViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the model dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonVisibilityChanged(androidx.databinding.ObservableInt ButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleVisibilityChanged(androidx.databinding.ObservableInt TitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionTextChanged(androidx.databinding.ObservableField<java.lang.String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconVisibilityChanged(androidx.databinding.ObservableInt IconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onZipcodeTextChanged(androidx.databinding.ObservableField<java.lang.String> ZipcodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so updates that arrive mid-bind schedule
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int IconVisibilityGet = 0;
        int ButtonVisibilityGet = 0;
        RegisterClickViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelPinClick = null;
        int TitleVisibilityGet = 0;
        java.lang.String TitleTextGet = null;
        androidx.databinding.ObservableInt IconVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> TitleText = null;
        androidx.databinding.ObservableInt ButtonVisibility = null;
        java.lang.String DescriptionTextGet = null;
        android.text.TextWatcher viewModelGetTextWatcher = null;
        java.lang.String ZipcodeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> DescriptionText = null;
        androidx.databinding.ObservableInt TitleVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> ZipcodeText = null;
        android.view.View.OnClickListener viewModelNextClick = null;

        // 0xff covers all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1: a full rebind, a new model, or a pin-icon visibility
            // change. Example: nextButtonVisibility.set gives 0x2, and 0x2 & 0xa1 is zero, so only
            // the 0xa2 block below runs.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pinIconVisibility
                    IconVisibility = viewModel.pinIconVisibility;
                }
                // Moves slot 0 to the current model's field, or clears it when the model is null.
                updateRegistration(0, IconVisibility);


                // With no model, IconVisibilityGet stays 0, which is View.VISIBLE; the same holds
                // for the other two visibility ints.
                if (IconVisibility != null) {
                    // read viewModel.pinIconVisibility.get()
                    IconVisibilityGet = IconVisibility.get();
                }
            }
            // 0xa2 adds the next-button visibility bit 0x2 to the model and full-rebind bits.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nextButtonVisibility
                    ButtonVisibility = viewModel.nextButtonVisibility;
                }
                updateRegistration(1, ButtonVisibility);


                if (ButtonVisibility != null) {
                    // read viewModel.nextButtonVisibility.get()
                    ButtonVisibilityGet = ButtonVisibility.get();
                }
            }
            // 0xa4 adds the title-visibility bit 0x4.
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    TitleVisibility = viewModel.titleVisibility;
                }
                updateRegistration(2, TitleVisibility);


                if (TitleVisibility != null) {
                    // read viewModel.titleVisibility.get()
                    TitleVisibilityGet = TitleVisibility.get();
                }
            }
                // read viewModel != null
            if ((dirtyFlags & 0xa0L) != 0) {


                // Runs only on a model rebind or a full rebind (0xa0). With a null model, both
                // listeners and the watcher stay null, which clears them from the views.
                if (viewModel != null) {


                    // read viewModel::onPinClick
                    viewModelPinClick = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setViewModel(viewModel));
                    // read viewModel::getTextWatcher
                    viewModelGetTextWatcher = viewModel.createInputWatcher();
                    // read viewModel::onNextClick
                    viewModelNextClick = (((clickListenerImpl1 == null) ? (clickListenerImpl1 = new OnClickListenerImpl1()) : clickListenerImpl1).setViewModel(viewModel));
                }
            }
            // 0xa8 adds the title-text bit 0x8.
            if ((dirtyFlags & 0xa8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    TitleText = viewModel.title;
                }
                updateRegistration(3, TitleText);


                if (TitleText != null) {
                    // read viewModel.title.get()
                    TitleTextGet = TitleText.get();
                }
            }
            // 0xb0 adds the description bit 0x10.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    DescriptionText = viewModel.description;
                }
                updateRegistration(4, DescriptionText);


                if (DescriptionText != null) {
                    // read viewModel.description.get()
                    DescriptionTextGet = DescriptionText.get();
                }
            }
            // 0xe0 adds the postal-code bit 0x40.
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.postalCodeText
                    ZipcodeText = viewModel.postalCodeText;
                }
                // Moves slot 6 to the current postalCodeText, or clears it when there is no model.
                updateRegistration(6, ZipcodeText);


                if (ZipcodeText != null) {
                    // read viewModel.postalCodeText.get()
                    ZipcodeTextGet = ZipcodeText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa4L) != 0) {

            // titleText gets its visibility and its text from separate observables, so either one
            // can change alone.
            this.titleText.setVisibility(TitleVisibilityGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TitleTextGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // actionButton triggers onNextClick. zipiconImage triggers onUseLocationClick, through
            // the listener held in viewModelPinClick.
            this.actionButton.setOnClickListener(viewModelNextClick);
            this.zipiconImage.setOnClickListener(viewModelPinClick);
            // Every view-model rebind removes the last text watcher before adding the current one.
            this.zipcodeInput.removeTextChangedListener(attachedZipcodeWatcher);
            attachedZipcodeWatcher = viewModelGetTextWatcher;
            this.zipcodeInput.addTextChangedListener(viewModelGetTextWatcher);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Applies nextButtonVisibility to actionButton.
            this.actionButton.setVisibility(ButtonVisibilityGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Writes description into descriptionText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, DescriptionTextGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Applies pinIconVisibility to zipiconImage.
            this.zipiconImage.setVisibility(IconVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content already matches, so
            // typing into zipcodeInput does not reset its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeInput, ZipcodeTextGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        /**
         * A null model returns null, so setOnClickListener clears the handler rather than
         * installing one with a null value.
         */
        public OnClickListenerImpl setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onUseLocationClick; this is the listener attached to zipiconImage.
            this.value.onUseLocationClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterClickViewModel value;
        public OnClickListenerImpl1 setViewModel(RegisterClickViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onNextClick; this is the listener attached to actionButton.
            this.value.onNextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
