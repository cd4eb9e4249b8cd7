/*
 * Sends three kinds of repository requests (validate a nonce, delete a nonce, update the payment
 * profile) and handles each result only by logging or auditing it. Results arrive through
 * observeForever on the LiveData each repository returns. The handlers live in the companion
 * object and take the ViewModel explicitly so they can read logTag. The only state that binding
 * can see is the refreshing flag.
 */
package com.android.safeway.andwallet.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.model.GetCpNonceValidationRequest
import com.android.safeway.andwallet.model.GetCpNonceValidationRequestDelete
import com.android.safeway.andwallet.model.GetCpNonceValidationResponse
import com.android.safeway.andwallet.model.UpdatePaymentProfileRequest
import com.android.safeway.andwallet.model.UpdatePaymentProfileResponse
import com.android.safeway.andwallet.repository.GetCpNonceValidationRepository
import com.android.safeway.andwallet.repository.UpdatePaymentProfileRepository
import com.android.safeway.andwallet.util.WalletAnalyticsHelper
import com.android.safeway.andwallet.util.WalletLogger
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.core.component.data.DataWrapper

class HomeViewModel(
    settings: WalletSettings,
    application: Application
) : BaseObservableViewModel(application) {
    private val logTag = "HomeViewModel"
    /**
     * Both repositories are built once per ViewModel from the settings passed to the constructor.
     */
    private val cpNonceValidateRepository = GetCpNonceValidationRepository(settings)

    private val updatePaymentProfileRepository = UpdatePaymentProfileRepository(settings)

    /**
     * A null emission throws at the !! below before any handler runs.
     */
    fun validateCpNonce(getCpNonceRequest: GetCpNonceValidationRequest) {
        cpNonceValidateRepository.fetchCpNonceValidation(getCpNonceRequest)
            .observeForever { dataWrapper: DataWrapper<*>? ->
                onCpNonceValidation(
                    this,
                    dataWrapper!!
                )
            }
    }

    fun deleteCpNonce(request: GetCpNonceValidationRequestDelete) {
        cpNonceValidateRepository.fetchCpNonceValidationDelete(request).observeForever { dataWrapper: DataWrapper<*>? ->
            onCpNonceDeleteResponse(
                this,
                dataWrapper!!
            )
        }
    }

    class Factory(
        private val settings: WalletSettings,
        private val application: Application
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeViewModel(settings, application) as T
    }

    private var refreshing = false

    /**
     * Notifies BR.refreshing and then every property, whether or not the flag changed.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (this.refreshing != refreshing) this.refreshing = refreshing
        notifyPropertyChanged(BR.refreshing)
        notifyAllProperties()
    }

    fun updatePaymentProfile(updatePaymentProfileRequest: UpdatePaymentProfileRequest) {
        // Each call adds a new observer to the LiveData that the repository returns for that
        // request.
        updatePaymentProfileRepository.fetchUpdatePaymentProfile(updatePaymentProfileRequest)
            .observeForever { setPaymentProfile(it) }
    }

    companion object {
        /**
         * Success with a non-null ack logs success. Success with a null ack prints the wrapper and
         * audits a failure flagged true. Success with null data does nothing, and any other status
         * audits and then prints.
         */
        private fun onCpNonceValidation(viewModel: HomeViewModel, dataWrapper: DataWrapper<*>) {
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                (dataWrapper.data as GetCpNonceValidationResponse?)?.apply {
                    if (ack != null) {
                        WalletLogger.log(viewModel.logTag, "CP Validation success")
                    } else {
                        WalletLogger.print(dataWrapper)

                        WalletAnalyticsHelper.audit(
                            viewModel.logTag,
                            "CP Validation failed",
                            true
                        )
                    }
                }
            } else {
                WalletAnalyticsHelper.audit(viewModel.logTag, "CP Validation failed", true)
                WalletLogger.print(dataWrapper)
            }
        }

        /**
         * Reads the response as GetCpNonceValidationResponse. A non-null ack logs the success
         * message and a null ack prints and audits; a non-success status is only printed, with no
         * audit.
         */
        private fun onCpNonceDeleteResponse(viewModel: HomeViewModel, dataWrapper: DataWrapper<*>) {
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                (dataWrapper.data as GetCpNonceValidationResponse?)?.apply {
                    if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                        (dataWrapper.data as GetCpNonceValidationResponse?)?.apply {
                            if (ack != null) {
                                WalletLogger.log(viewModel.logTag, "CP Validation success")
                            } else {
                                WalletLogger.print(dataWrapper)

                                WalletAnalyticsHelper.audit(
                                    viewModel.logTag,
                                    "CP Validation failed",
                                    true
                                )
                            }
                        }
                    } else {
                        WalletAnalyticsHelper.audit(viewModel.logTag, "CP Validation failed", true)
                        WalletLogger.print(dataWrapper)
                    }
                }
            } else {
                WalletLogger.print(dataWrapper)
            }
        }

        /**
         * Changes no state. On success it prints the wrapper's message only when ack is null, and
         * any other status prints the whole wrapper.
         */
        private fun setPaymentProfile(dataWrapper: DataWrapper<*>) {
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                (dataWrapper.data as UpdatePaymentProfileResponse?)?.apply {
                    if (ack == null) {
                        WalletLogger.print(dataWrapper.message)
                    }
                }
            } else {
                WalletLogger.print(dataWrapper)
            }
        }
    }
}
