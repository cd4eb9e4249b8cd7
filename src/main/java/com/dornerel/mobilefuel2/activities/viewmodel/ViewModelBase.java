/*
 * Base view model giving subclasses data-binding change notification and an overridable reset
 * hook.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import androidx.databinding.BaseObservable;

public class ViewModelBase extends BaseObservable {

    /**
     * Hook for subclasses to reset their state; does nothing by default.
     */
    public void onReset() { }
}
