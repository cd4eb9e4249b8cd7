/*
 * Lets an AndroidViewModel act as a data-binding Observable by keeping its property-change
 * callbacks in a PropertyChangeRegistry. Subclasses call notifyPropertyChanged with a generated BR
 * id for one property, or notifyAllProperties for all of them.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

open class BaseObservableViewModel(application : Application)
    : AndroidViewModel(application), Observable {
    private val registry : PropertyChangeRegistry = PropertyChangeRegistry()

    fun notifyAllProperties() {
        // Field id 0 is BR._all, which tells data binding to refresh every bound property.
        registry.notifyCallbacks(this, 0, null)
    }

    override fun addOnPropertyChangedCallback(callback : Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    fun notifyPropertyChanged(fieldId : Int) {
        registry.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback : Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }
}
