/*
 * Backs a screen that asks the user to allow access to payment information. It exposes bindable
 * text and a color for data binding and reports the user's choice through the callback LiveData,
 * which starts at NONE and is set to ALLOW or TERMS by the button handlers. Factory passes the
 * WalletSettings and Application that the constructor needs.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.configurations.WalletSettings

class AccessPaymentInfoViewModel(private val settings : WalletSettings, application : Application)
    : BaseObservableViewModel(application) {

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["application", "text_color"], requireAll = true)
        fun applyTextColor(
                view : TextView, application : Application, colorResource : Int) {
            // colorResource is a color resource id, such as textColor, resolved against the
            // application; requireAll means both attributes must be set for the adapter to run.
            view.setTextColor(ContextCompat.getColor(application, colorResource))
        }
    }

    enum class CALLBACK {NONE, ALLOW, TERMS}

    // "@banner" in the text is replaced by the banner name with each word capitalized
    @get:Bindable
    val acceptanceMessage : String = getApplication<Application>().getString(R.string.wallet_access_allow_desc)
            .replace("@banner", settings.bannerName.split(' ').joinToString(" ") { it.capitalize() })

    @get:Bindable
    val textColor : Int = R.color.access_payment_text

    @get:Bindable
    var paymentsDescription : String = getApplication<Application>().getString(R.string.wallet_access_payments_desc)
        set(value) {
            if (field != value) {
                field = value
            }
            // Notifies even when the value is unchanged, so bound views re-read it on every
            // assignment.
            notifyPropertyChanged(BR.paymentsDescription)
        }

    val callback : MutableLiveData<CALLBACK> = MutableLiveData(CALLBACK.NONE)

    fun allow() {
        // The value stays ALLOW afterwards; nothing here resets it to NONE.
        callback.value = CALLBACK.ALLOW
    }

    fun showTerms() {
        callback.value = CALLBACK.TERMS
    }

    class Factory(private val settings : WalletSettings, private val application : Application)
        : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass : Class<T>) : T {
            // modelClass is not checked: an AccessPaymentInfoViewModel is always built and cast to
            // T.
            return AccessPaymentInfoViewModel(settings, application) as T
        }
    }
}
