/*
 * Binds an OTP sign-in layout to an OTPAuthViewModel: a phone-number field, four single-digit
 * cells, two buttons, header, message and footer texts, and an included selection screen. Setting
 * the view model, or any property change it reports, ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those flags under the lock, calls only the getters
 * whose bits are set, and pushes the results into the views. Every view update is guarded by a
 * mask that includes bit 0x2 (view model replaced) and bit 0x40000 (invalidateAll), so either of
 * those refreshes everything. The included screen gets the same view model and lifecycle owner,
 * and it runs its own bindings at the end of each pass.
 */
package com.android.safeway.andwallet.databinding;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel;
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel;

public class WalletOtpFragmentBindingImpl extends WalletOtpFragmentBinding {
    /**
     * Tells mapBindings that the root (index 0) contains one included layout, the selection
     * screen, which goes in binding slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are mapped to slots 14 to 17, so the
     * superclass constructor can still receive them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: included selection screen, bit 1: view model, higher bits: its properties and branch states
    private long dirtyFlags;
    /**
     * Made once and reused on later passes; setValue points it at the current view model before it
     * is attached.
     */
    private OnClickListenerImpl clickListener;
    // Text watchers currently attached to the digit and phone inputs, removed before new ones are added.
    private TextWatcher boundDigit1Watcher;
    private TextWatcher boundDigit2Watcher;
    private TextWatcher boundDigit3Watcher;
    private TextWatcher boundDigit4Watcher;
    private TextWatcher boundInputWatcher;

    static {
        // 18 is the size of the bindings array, slots 0 to 17, covering the root, the bound views,
        // the include and the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"wallet_otp_selection_screen"}, new int[]{13}, new int[]{R.layout.wallet_otp_selection_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otp_title_text, 14);
        sViewsWithIds.put(R.id.otp_content_layout, 15);
        sViewsWithIds.put(R.id.otp_subtitle_text, 16);
        sViewsWithIds.put(R.id.otp_digits_layout, 17);
    }

    public WalletOtpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 18 slots, which the private constructor
        // then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private WalletOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots: slot 0 for the included binding and slot 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[12]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[17]
                , (WalletOtpSelectionScreenBinding) bindings[13]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        // Sets every bit as a starting state; invalidateAll below then replaces it with the single
        // 0x40000 bit.
        this.dirtyFlags = -1;
        // Clears the tags on bound views once they have been mapped, leaving only the root tag set
        // below.
        this.headerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.phoneNumberInput.setTag(null);
        // Registers the included binding as a child, so it is tied to this binding's rebinds.
        setContainedBinding(this.selectionScreen);
        this.messageLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.errorText.setTag(null);
        this.timerText.setTag(null);
        this.linkText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full bind; nothing is shown from the view model until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x40000 is in every update mask in
            // executeBindings, so this one bit stands for all the others.
            dirtyFlags = 0x40000;
        }
        // The included screen is invalidated separately because its own flags are not covered by
        // this bit.
        selectionScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (selectionScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OTPAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OTPAuthViewModel ViewModel) {
        // Moves observation slot 1 to the new model and stops listening to the old one, so later
        // property changes arrive in onFieldChange as case 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is part of every view-model mask, so a new model refreshes every view as
            // well as all listeners and watchers.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectionScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectionScreen((WalletOtpSelectionScreenBinding) object, fieldId);
            case 1:
                return onChangeViewModel((OTPAuthViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectionScreen(WalletOtpSelectionScreenBinding selectionScreen, int fieldId) {
        // Only whole-object changes of the included binding are tracked; any other field id is
        // ignored and does not cause a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Each observed property id sets its own bit, and BR._all sets 0x2 just as a new model does;
     * ids not listed return false and leave the views unchanged.
     */
    private boolean onChangeViewModel(OTPAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else if (fieldId == BR.Z) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == BR.a0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == BR.g) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == BR.M) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == BR.P) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == BR.Q) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == BR.O) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == BR.K) {
            synchronized (this) {
                dirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId == BR.t) {
            synchronized (this) {
                dirtyFlags |= 0x400;
            }
            return true;
        } else if (fieldId == BR.H) {
            // messageColor is both the error state (the error colour) and the link text colour.
            synchronized (this) {
                // Setting both bits makes one notification refresh the masks with 0x800 (secondary
                // button visibility and digit backgrounds) and the mask with 0x10000 (link text
                // colour).
                dirtyFlags |= 0x800 | 0x10000;
            }
            return true;
        } else if (fieldId == BR.u) {
            synchronized (this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        } else if (fieldId == BR.v) {
            synchronized (this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        } else if (fieldId == BR.w) {
            synchronized (this) {
                dirtyFlags |= 0x4000;
            }
            return true;
        } else if (fieldId == BR.J) {
            synchronized (this) {
                dirtyFlags |= 0x8000;
            }
            return true;
        } else if (fieldId == BR.linkTextColor) {
            synchronized (this) {
                dirtyFlags |= 0x10000;
            }
            return true;
        } else if (fieldId == BR.I) {
            synchronized (this) {
                dirtyFlags |= 0x20000;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OTPAuthViewModel viewModel = this.viewModel;
        // 8 is View.GONE and 0 is View.VISIBLE wherever these int values are used below.
        int goneVisibility = 8;
        Drawable digit2Background = null;
        boolean digit1Entered;
        boolean digit3Entered;
        OnClickListenerImpl listenerImpl;
        TextWatcher digit1Watcher;
        boolean selectionVisible;
        boolean digit2Entered;
        boolean digit4Entered;
        boolean otpStage;
        String linkTextValue;
        int linkTextColor;
        int secondaryButtonVisibility;
        int timerTextColor;
        Drawable secondaryButtonBackground;
        String secondaryButtonText;
        TextWatcher inputWatcher;
        int footerVisibility;
        String timerTextValue;
        boolean errorState;
        TextWatcher digit3Watcher;
        Drawable messageIcon;
        View.OnFocusChangeListener digitFocusListener;
        int inputTextColor;
        TextWatcher digit2Watcher;
        Drawable inputBackground;
        TextWatcher digit4Watcher;
        int secondaryButtonTextColor;
        String primaryButtonText;
        int buttonColor;
        int primaryButtonVisibility;
        int selectionScreenVisibility;
        Application application;
        // 0x7fffe covers bits 1 to 18, which are the view model and its properties; when none of
        // them are set, every local takes the default in the else branch and only the included
        // screen is executed.
        if ((0x7fffeL & dirtyFlags) != 0L) {
            // For example, a change to the property with id BR.t sets 0x400, which is inside
            // 0x40c02, so cell 1's emptiness is read again and its background is rebuilt.
            long digit1Flags = dirtyFlags & 0x40c02L;
            if (digit1Flags != 0L) {
                if (viewModel != null) {
                    digit1Entered = !viewModel.getCell1Empty();
                } else {
                    digit1Entered = false;
                }
                if (digit1Flags != 0L) {
                    if (digit1Entered) {
                        // Records which branch cell 1 took; the empty-cell bit 0x800000000 is
                        // tested later to give cell 1 the error or default background.
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                digit1Entered = false;
            }
            long digit3Flags = dirtyFlags & 0x42802L;
            if (digit3Flags != 0L) {
                if (viewModel != null) {
                    digit3Entered = !viewModel.getCell3Empty();
                } else {
                    digit3Entered = false;
                }
                if (digit3Flags != 0L) {
                    if (digit3Entered) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                digit3Entered = false;
            }
            // Colour ints stay 0 when the model is null or the bit is clear; the matching view
            // updates are then skipped, because they use the same masks.
            if ((dirtyFlags & 0x40102L) != 0L && viewModel != null) {
                timerTextColor = viewModel.getSecondaryColor();
            } else {
                timerTextColor = 0;
            }
            timerTextValue = (dirtyFlags & 0x40082L) != 0L && viewModel != null ? viewModel.getFeedbackMessage() : null;
            if ((dirtyFlags & 0x48002L) != 0L && viewModel != null) {
                linkTextValue = viewModel.getOtpHint();
            } else {
                linkTextValue = null;
            }
            // Listeners and watchers are rebuilt only when the model is replaced or everything is
            // invalidated; property bits are not in this mask, so typing in a cell does not
            // reattach watchers.
            if ((dirtyFlags & 0x40002L) != 0L && viewModel != null) {
                OnClickListenerImpl clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                    this.clickListener = clickListener;
                }
                // Reuses the single cached listener object; both buttons get it below.
                listenerImpl = clickListener.setValue(viewModel);
                // The create* methods are called again on every such pass, and swapWatcher
                // replaces the watchers attached on the previous one.
                digit1Watcher = viewModel.createCell1Watcher();
                inputWatcher = viewModel.createPhoneWatcher();
                digit3Watcher = viewModel.createCell3Watcher();
                digitFocusListener = viewModel.getFocusListener();
                digit2Watcher = viewModel.createCell2Watcher();
                digit4Watcher = viewModel.createCell4Watcher();
            } else {
                listenerImpl = null;
                digit1Watcher = null;
                inputWatcher = null;
                digit3Watcher = null;
                digitFocusListener = null;
                digit2Watcher = null;
                digit4Watcher = null;
            }
            if ((dirtyFlags & 0x50002L) != 0L && viewModel != null) {
                linkTextColor = viewModel.getMessageColor();
            } else {
                linkTextColor = 0;
            }
            long inputFlags = dirtyFlags & 0x40022L;
            if (inputFlags != 0L) {
                boolean inputInvalid;
                if (viewModel != null) {
                    inputInvalid = viewModel.getPhoneInvalid();
                } else {
                    inputInvalid = false;
                }
                if (inputFlags != 0L) {
                    // Records the branch taken; the input background is then the error drawable
                    // when getPhoneInvalid is true and the default drawable otherwise.
                    dirtyFlags |= inputInvalid ? 268435456L : 134217728L;
                }
                inputBackground = inputInvalid ? AppCompatResources.getDrawable(phoneNumberInput.getContext(), R.drawable.bg_input_error)
                        : AppCompatResources.getDrawable(phoneNumberInput.getContext(), R.drawable.bg_input_default);
            } else {
                inputBackground = null;
            }
            inputTextColor = (0x40042L & dirtyFlags) != 0L && viewModel != null ? viewModel.getPrimaryColor() : 0;
            // Reached when bit 0x8 or a full change is dirty; getPrefilled decides whether the
            // selection screen or the primary button is shown.
            long selectionFlags = dirtyFlags & 0x4000aL;
            if (selectionFlags != 0L) {
                if (viewModel != null) {
                    selectionVisible = viewModel.getPrefilled();
                } else {
                    selectionVisible = false;
                }
                if (selectionFlags != 0L) {
                    if (selectionVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x800004000aL) != 0L) {
                    dirtyFlags |= selectionVisible ? 281474976710656L : 140737488355328L;
                }
                // For example, prefilled true gives the selection screen 0 (visible) and the
                // primary button 8 (gone); false gives the reverse.
                if (selectionVisible) {
                    selectionScreenVisibility = 0;
                } else {
                    selectionScreenVisibility = 8;
                }
                primaryButtonVisibility = selectionVisible ? 8 : 0;
            } else {
                selectionScreenVisibility = 0;
                selectionVisible = false;
                primaryButtonVisibility = 0;
            }
            long digit2Flags = dirtyFlags & 0x41802L;
            if (digit2Flags != 0L) {
                if (viewModel != null) {
                    digit2Entered = !viewModel.getCell2Empty();
                } else {
                    digit2Entered = false;
                }
                if (digit2Flags != 0L) {
                    if (digit2Entered) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
            } else {
                digit2Entered = false;
            }
            // getResendPending picks three things together for the secondary button: its text
            // colour, its background and its label.
            long secondaryFlags = dirtyFlags & 0x60002L;
            if (secondaryFlags != 0L) {
                boolean secondaryActive;
                if (viewModel != null) {
                    secondaryActive = viewModel.getResendPending();
                } else {
                    secondaryActive = false;
                }
                if (secondaryFlags != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (secondaryActive) {
                        branchFlags = dirtyFlags | 0x100000000L | 0x10000000000000L;
                        extraFlag = 72057594037927936L;
                    } else {
                        branchFlags = dirtyFlags | 0x80000000L | 0x8000000000000L;
                        extraFlag = 36028797018963968L;
                    }
                    dirtyFlags = branchFlags | extraFlag;
                }
                // Resolves the colour resource against the button's context; when inactive, the
                // platform white is used.
                secondaryButtonTextColor = ViewDataBinding.getColorFromResource(secondaryButton,
                        secondaryActive ? R.color.secondary_button_active_text : android.R.color.white);
                if (secondaryActive) {
                    secondaryButtonBackground = AppCompatResources.getDrawable(secondaryButton.getContext(), R.drawable.bg_secondary_button_active);
                } else {
                    secondaryButtonBackground = AppCompatResources.getDrawable(secondaryButton.getContext(), R.drawable.bg_secondary_button_inactive);
                }
                secondaryButtonText = secondaryButton.getResources().getString(
                        secondaryActive ? R.string.secondary_button_active_label : R.string.secondary_button_inactive_label);
            } else {
                secondaryButtonBackground = null;
                secondaryButtonText = null;
                secondaryButtonTextColor = 0;
            }
            long digit4Flags = dirtyFlags & 0x44802L;
            if (digit4Flags != 0L) {
                if (viewModel != null) {
                    digit4Entered = !viewModel.getCell4Empty();
                } else {
                    digit4Entered = false;
                }
                if (digit4Flags != 0L) {
                    if (digit4Entered) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                digit4Entered = false;
            }
            long messageFlags = dirtyFlags & 0x40202L;
            if (messageFlags != 0L) {
                boolean messagePositive;
                if (viewModel != null) {
                    messagePositive = viewModel.getVerified();
                } else {
                    messagePositive = false;
                }
                if (messageFlags != 0L) {
                    dirtyFlags |= messagePositive ? 16777216L : 8388608L;
                }
                messageIcon = messagePositive ? AppCompatResources.getDrawable(this.errorText.getContext(), R.drawable.ic_message_positive)
                        : AppCompatResources.getDrawable(this.errorText.getContext(), R.drawable.ic_message_negative);
            } else {
                messageIcon = null;
            }
            // Passed below, together with the Application, to
            // FastForwardViewModel.bindApplicationBackground instead of being set on the view
            // directly.
            buttonColor = (dirtyFlags & 0x40012L) != 0L && viewModel != null ? viewModel.getButtonColor() : 0;
            if ((dirtyFlags & 0x40802L) != 0L) {
                // errorState is true when the model's message colour equals one fixed colour
                // resource id; it hides the secondary button and chooses the backgrounds of empty
                // digit cells.
                if (viewModel != null) {
                    errorState = viewModel.getMessageColor() == R.color.a;
                } else {
                    errorState = false;
                }
                // These branch bits are recorded only for cells already marked empty, because
                // filled cells ignore errorState.
                if ((dirtyFlags & 0x20000000000000L) != 0L) {
                    dirtyFlags |= errorState ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    dirtyFlags |= errorState ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x40802L) != 0L) {
                    dirtyFlags |= errorState ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    dirtyFlags |= errorState ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= errorState ? 1125899906842624L : 562949953421312L;
                }
                if (errorState) {
                    secondaryButtonVisibility = 8;
                } else {
                    secondaryButtonVisibility = 0;
                }
            } else {
                errorState = false;
                secondaryButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x4000eL) != 0L) {
                // getOtpSent decides the primary button label, the footer visibility and, further
                // down, the header visibility.
                if (viewModel != null) {
                    otpStage = viewModel.getOtpSent();
                } else {
                    otpStage = false;
                }
                if ((dirtyFlags & 0x40006L) != 0L) {
                    long branchFlags;
                    long extraFlag;
                    if (otpStage) {
                        // OTP sent means the header is gone; not sent sets 0x8000000000, so the
                        // prefilled state is read again below to decide the header.
                        branchFlags = dirtyFlags | 0x400000L;
                        extraFlag = 1073741824L;
                    } else {
                        branchFlags = dirtyFlags | 0x200000L;
                        extraFlag = 536870912L;
                    }
                    dirtyFlags = branchFlags | extraFlag;
                }
                if ((dirtyFlags & 0x4000eL) != 0L) {
                    if (otpStage) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x40006L) != 0L) {
                    primaryButtonText = primaryButton.getResources().getString(
                            otpStage ? R.string.primary_button_otp_label : R.string.primary_button_default_label);
                    // The footer is shown only after the OTP has been sent.
                    footerVisibility = otpStage ? 0 : 8;
                } else {
                    footerVisibility = 0;
                    primaryButtonText = null;
                }
            } else {
                primaryButtonText = null;
                footerVisibility = 0;
                otpStage = false;
            }
            if ((dirtyFlags & 0x50152L) != 0L) {
                // The Application is fetched only when a binding that needs it is dirty: one of
                // the three text colours or the button background.
                application = viewModel != null ? viewModel.getApplication() : null;
            } else {
                application = null;
            }
        } else {
            // No view-model bit is dirty, so every local gets a default; all update masks below
            // fall inside bits that only the first branch can set, so no view is touched.
            digitFocusListener = null;
            inputWatcher = null;
            digit4Watcher = null;
            digit2Watcher = null;
            listenerImpl = null;
            digit1Watcher = null;
            application = null;
            primaryButtonText = null;
            digit3Watcher = null;
            timerTextValue = null;
            messageIcon = null;
            inputBackground = null;
            secondaryButtonText = null;
            secondaryButtonBackground = null;
            linkTextValue = null;
            buttonColor = 0;
            footerVisibility = 0;
            selectionScreenVisibility = 0;
            selectionVisible = false;
            digit1Entered = false;
            digit3Entered = false;
            errorState = false;
            timerTextColor = 0;
            inputTextColor = 0;
            secondaryButtonTextColor = 0;
            primaryButtonVisibility = 0;
            digit4Entered = false;
            digit2Entered = false;
            otpStage = false;
            linkTextColor = 0;
            secondaryButtonVisibility = 0;
        }
        // Bit 0x8000000000 is set only when the OTP has not been sent; prefilled is then read
        // again, because the header copies primaryButtonVisibility in that state.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            if (viewModel != null) {
                selectionVisible = viewModel.getPrefilled();
            }
            if ((dirtyFlags & 0x4000aL) != 0L) {
                dirtyFlags |= selectionVisible ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x800004000aL) != 0L) {
                dirtyFlags |= selectionVisible ? 281474976710656L : 140737488355328L;
            }
            primaryButtonVisibility = selectionVisible ? 8 : 0;
        }
        Drawable digit2StateBackground;
        Drawable digit1Background;
        Drawable digit3Background;
        Drawable digit4Background;
        // The mask combines the four empty-cell bits; each empty cell gets the error drawable when
        // errorState is true and the default drawable otherwise.
        if ((dirtyFlags & 0x20022800000000L) != 0L) {
            if (viewModel != null) {
                errorState = viewModel.getMessageColor() == R.color.a;
            }
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                dirtyFlags |= errorState ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                dirtyFlags |= errorState ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x40802L) != 0L) {
                dirtyFlags |= errorState ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                dirtyFlags |= errorState ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                dirtyFlags |= errorState ? 1125899906842624L : 562949953421312L;
            }
            // Cell 2's state background is kept separately and used only in the empty branch at
            // the cell 2 step.
            if ((dirtyFlags & 0x20000000000000L) != 0L) {
                Context context;
                int drawableId;
                if (errorState) {
                    context = otpDigit2.getContext();
                    drawableId = R.drawable.bg_digit_error;
                } else {
                    context = otpDigit2.getContext();
                    drawableId = R.drawable.bg_digit_default;
                }
                digit2StateBackground = AppCompatResources.getDrawable(context, drawableId);
            } else {
                digit2StateBackground = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (errorState) {
                    digit1Background = AppCompatResources.getDrawable(otpDigit1.getContext(), R.drawable.bg_digit_error);
                } else {
                    digit1Background = AppCompatResources.getDrawable(otpDigit1.getContext(), R.drawable.bg_digit_default);
                }
            } else {
                digit1Background = null;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (errorState) {
                    digit4Background = AppCompatResources.getDrawable(otpDigit4.getContext(), R.drawable.bg_digit_error);
                } else {
                    digit4Background = AppCompatResources.getDrawable(otpDigit4.getContext(), R.drawable.bg_digit_default);
                }
            } else {
                digit4Background = null;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (errorState) {
                    digit3Background = AppCompatResources.getDrawable(otpDigit3.getContext(), R.drawable.bg_digit_error);
                } else {
                    digit3Background = AppCompatResources.getDrawable(otpDigit3.getContext(), R.drawable.bg_digit_default);
                }
            } else {
                digit3Background = null;
            }
        } else {
            digit3Background = null;
            digit4Background = null;
            digit2StateBackground = null;
            digit1Background = null;
        }
        // Filled cells replace the state background with bg_digit_filled. For example, cell 1
        // empty with errorState true shows bg_digit_error, while cell 1 holding a digit shows
        // bg_digit_filled whatever the error state.
        long digit1Dirty = dirtyFlags & 0x40c02L;
        if (digit1Dirty != 0L) {
            if (digit1Entered) {
                digit1Background = AppCompatResources.getDrawable(otpDigit1.getContext(), R.drawable.bg_digit_filled);
            }
        } else {
            digit1Background = null;
        }
        long digit3Dirty = dirtyFlags & 0x42802L;
        if (digit3Dirty != 0L) {
            if (digit3Entered) {
                digit3Background = AppCompatResources.getDrawable(otpDigit3.getContext(), R.drawable.bg_digit_filled);
            }
        } else {
            digit3Background = null;
        }
        long headerDirty = dirtyFlags & 0x4000eL;
        // For example, with OTP not sent and prefilled false, the header gets
        // primaryButtonVisibility 0 (visible); once the OTP is sent it gets 8 (gone).
        int headerVisibility = headerDirty != 0L ? !otpStage ? primaryButtonVisibility : goneVisibility : 0;
        long digit4Dirty = dirtyFlags & 0x44802L;
        if (digit4Dirty != 0L) {
            if (digit4Entered) {
                digit4Background = AppCompatResources.getDrawable(otpDigit4.getContext(), R.drawable.bg_digit_filled);
            }
        } else {
            digit4Background = null;
        }
        long digit2Dirty = dirtyFlags & 0x41802L;
        // Unlike the other cells, cell 2 picks between filled and the state background in one
        // step.
        if (digit2Dirty != 0L) {
            if (digit2Entered) {
                digit2Background = AppCompatResources.getDrawable(otpDigit2.getContext(), R.drawable.bg_digit_filled);
            } else {
                digit2Background = digit2StateBackground;
            }
        }
        // Listener, focus listener and watchers are attached together, only when the model was
        // replaced or everything was invalidated.
        if ((dirtyFlags & 0x40002L) != 0L) {
            this.primaryButton.setOnClickListener(listenerImpl);
            this.secondaryButton.setOnClickListener(listenerImpl);
            // The returned watcher is stored so the next pass can remove it; without this, each
            // pass would add another watcher to the cell.
            this.boundDigit1Watcher = swapWatcher(this.otpDigit1, this.boundDigit1Watcher, digit1Watcher);
            this.otpDigit1.setOnFocusChangeListener(digitFocusListener);
            this.boundDigit2Watcher = swapWatcher(this.otpDigit2, this.boundDigit2Watcher, digit2Watcher);
            this.otpDigit2.setOnFocusChangeListener(digitFocusListener);
            this.boundDigit3Watcher = swapWatcher(this.otpDigit3, this.boundDigit3Watcher, digit3Watcher);
            this.otpDigit3.setOnFocusChangeListener(digitFocusListener);
            this.boundDigit4Watcher = swapWatcher(this.otpDigit4, this.boundDigit4Watcher, digit4Watcher);
            this.otpDigit4.setOnFocusChangeListener(digitFocusListener);
            this.boundInputWatcher = swapWatcher(this.phoneNumberInput, this.boundInputWatcher, inputWatcher);
            // Passes the same model to the included screen, so both bindings read the same state.
            this.selectionScreen.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40006L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x4000aL) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.selectionScreen.getRoot().setVisibility(selectionScreenVisibility);
        }
        if ((dirtyFlags & 0x40012L) != 0L) {
            // The colour is applied through a static adapter that also receives the Application,
            // which is null when the model is null.
            FastForwardViewModel.bindApplicationBackground(this.primaryButton, application, buttonColor);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            ViewBindingAdapter.setBackground(this.secondaryButton, secondaryButtonBackground);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
            this.secondaryButton.setTextColor(secondaryButtonTextColor);
        }
        if ((dirtyFlags & 0x40802L) != 0L) {
            // Hidden while errorState is true, separately from the label, colour and background
            // set just above.
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if (digit1Dirty != 0L) {
            ViewBindingAdapter.setBackground(this.otpDigit1, digit1Background);
        }
        if (digit2Dirty != 0L) {
            ViewBindingAdapter.setBackground(this.otpDigit2, digit2Background);
        }
        if (digit3Dirty != 0L) {
            ViewBindingAdapter.setBackground(this.otpDigit3, digit3Background);
        }
        if (digit4Dirty != 0L) {
            ViewBindingAdapter.setBackground(this.otpDigit4, digit4Background);
        }
        if ((dirtyFlags & 0x40022L) != 0L) {
            ViewBindingAdapter.setBackground(this.phoneNumberInput, inputBackground);
        }
        if ((dirtyFlags & 0x40042L) != 0L) {
            FastForwardViewModel.bindApplicationTextColor(this.phoneNumberInput, application, inputTextColor);
        }
        if (headerDirty != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x40202L) != 0L) {
            TextViewBindingAdapter.setDrawableTop(this.errorText, messageIcon);
        }
        if ((dirtyFlags & 0x40082L) != 0L) {
            TextViewBindingAdapter.setText(this.timerText, timerTextValue);
        }
        if ((dirtyFlags & 0x40102L) != 0L) {
            FastForwardViewModel.bindApplicationTextColor(this.timerText, application, timerTextColor);
        }
        if ((dirtyFlags & 0x48002L) != 0L) {
            TextViewBindingAdapter.setText(this.linkText, linkTextValue);
        }
        if ((dirtyFlags & 0x50002L) != 0L) {
            FastForwardViewModel.bindApplicationTextColor(this.linkText, application, linkTextColor);
        }
        // Runs the included screen's pending bindings after this binding's own views are updated,
        // in the same pass.
        executeBindingsOn(selectionScreen);
    }

    /**
     * Removes the previous watcher and adds the new one, skipping either when it is null, and
     * returns the new one for tracking; passing the same watcher as both leaves it attached once.
     */
    private static TextWatcher swapWatcher(android.widget.TextView view, TextWatcher oldWatcher, TextWatcher newWatcher) {
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
        return newWatcher;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * One instance serves both buttons and passes the clicked view to onButtonClick, so the
         * model receives which button was pressed.
         */
        private OTPAuthViewModel value;

        /**
         * Returns null for a null model, so the buttons get no listener instead of one that has
         * nothing to call.
         */
        public OnClickListenerImpl setValue(OTPAuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonClick(arg0);
        }
    }
}
