/*
 * Holds a bindable URL for a web view screen and supplies the loadUrl binding adapter, which loads
 * whatever URL the layout binds into a WebView; Factory creates the model for any requested class.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.webkit.WebView

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.safeway.andwallet.BR

class WebViewModel(application: Application) : BaseObservableViewModel(application) {

    var url: String = ""
        @Bindable
        get
        set(value) {
            if (field != value) {
                field = value
            }
            // Notifies bound views on every assignment, even when the URL is unchanged.
            notifyPropertyChanged(BR.url)
        }

    companion object {
        @JvmStatic
        @BindingAdapter("loadUrl")
        fun loadUrl(view: WebView, url: String) {
            view.loadUrl(url)
        }
    }

    class Factory(
        private val application: Application
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WebViewModel(application) as T
        }
    }
}
