package com.dornerel.mobilefuel2.activities.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;

/**
 * This class is used to create a multiple-exclusion scope for a set of radio
 * buttons existed in RelativeLayout. Checking one radio button that belongs to a radio
 * group unchecks any previously checked radio button within the same group.
 */
public class PresetRadioGroup extends RelativeLayout {
    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
    // when true, childOnCheckedChangeListener discards events
    private boolean ignoringChecks = false;
    private PresetRadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    private PresetRadioGroup.PassThroughHierarchyChangeListener passThroughListener;

    public PresetRadioGroup(Context context) {
        super(context);
        init();
    }

    public PresetRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    private void init() {
        childOnCheckedChangeListener = new PresetRadioGroup.CheckedStateTracker();
        passThroughListener = new PresetRadioGroup.PassThroughHierarchyChangeListener();
        // The super call installs the internal listener directly. The public override below only
        // replaces the delegate, so the internal listener can never be removed.
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    private void setButtonChecked(int buttonId, boolean checked) {
        View radioButton = findViewById(buttonId);
        // The instanceof check already excludes null. Ids that belong to non-RadioButton views are
        // ignored.
        if (radioButton != null && radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(checked);
        }
    }

    /**
     * The listener fires on every set, even when the id is unchanged, for example when the state
     * is re-applied after inflation.
     */
    private void setCheckedId(@IdRes int buttonId) {
        checkedId = buttonId;
        if (onCheckedChangeListener != null) {
            // It can be called with View.NO_ID if the checked button has no id.
            onCheckedChangeListener.onCheckedChanged(this, buttonId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                // A newly added checked button takes over the selection. The previously checked
                // one is unchecked while the tracker is muted, so this step does not fire its own
                // change event.
                ignoringChecks = true;
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false);
                }
                ignoringChecks = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only RelativeLayout params are accepted, so children can keep their relative positioning
        // rules.
        return p instanceof RelativeLayout.LayoutParams;
    }

    @Override
    protected RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return PresetRadioGroup.class.getName();
    }

    /**
     * Defines the id of the child radio button that is currently checked in this
     * PresetRadioGroup or {@link View#NO_ID} if no radio button is checked.
     *
     * @return the unique id of the selected child radio button in this
     * PresetRadioGroup, or {@link View#NO_ID} if no button is checked. It is
     * defaulted to {@link View#NO_ID}.
     *
     * @see #setOnCheckedChangeListener(OnCheckedChangeListener)
     */
    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // re-applies the checked state of the selected radio button
        if (checkedId != View.NO_ID) {
            // Checks are muted so that setChecked does not re-enter the tracker. setCheckedId then
            // reports the selection once.
            ignoringChecks = true;
            setButtonChecked(checkedId, true);
            ignoringChecks = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * Register a callback to be invoked when the checked radio button changes in
     * this PresetRadioGroup.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(PresetRadioGroup.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.setDelegate(listener);
    }

    /**
     * <p>This listener makes sure a child RadioButton has an id and delegates
     * the call to the OnHierarchyChangeListener set by the end user.</p>
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == PresetRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // checks if the RadioButton has an id. If not, a valid id
                // is generated
                if (id == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Before API 17 the id stays NO_ID. Such a button can be tracked but never
                    // found again by findViewById.
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(childOnCheckedChangeListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Clearing the tracker on removal keeps a detached button from changing this group's
            // selection.
            if (parent == PresetRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }

        void setDelegate(ViewGroup.OnHierarchyChangeListener delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * <p>A pure UI state tracker showing that a child radio button has been
     * checked.</p>
     */
    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // prevents from infinite recursion
            if (ignoringChecks) {
                return;
            }

            // An unchecked button clears the selection only if it was the checked one.
            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    checkedId = View.NO_ID;
                }
                return;
            }

            ignoringChecks = true;
            // Unchecking the old button happens even when it is the same button that fired.
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            ignoringChecks = false;

            // The group records the button that was checked.
            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this PresetRadioGroup.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed.</p>
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the id of the newly checked radio button
         */
        public void onCheckedChanged(PresetRadioGroup group, @IdRes int checkedId);
    }
}
