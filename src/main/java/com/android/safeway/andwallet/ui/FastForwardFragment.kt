/*
 * Shows the fast-forward verification screen and reacts to events from FastForwardViewModel.
 * onCreateView inflates the data-bound layout, builds the view model from the activity's settings
 * and application, and bindViewModel subscribes to callbackValue. handleCallback routes each event
 * to a leaving dialog, the phone dialer, a progress indicator or an error alert. Choosing Continue
 * in the leaving dialog asks the view model to request an FD token for the current GUID.
 */
package com.android.safeway.andwallet.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BuildConfig
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel
import org.apache.commons.lang3.StringUtils

class FastForwardFragment : BaseFragment()
{
    private lateinit var binding: WalletFastFwdVerificationFragmentBinding
    private lateinit var viewModel: FastForwardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wallet_fast_fwd_verification_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        val apiService = walletActivity.getSettings()
        val application = walletActivity.application
        val factory = FastForwardViewModel.Factory(apiService, application)
        // Scoped to this fragment by ViewModelProvider, so the same instance survives
        // configuration changes and the factory only runs when none is stored yet.
        viewModel =
            ViewModelProvider(this, factory).get(FastForwardViewModel::class.java)

        bindViewModel()
        return binding.root
    }


    private fun showLeavingDialog() {
        val builder = AlertDialog.Builder(walletActivity)
        // The "@banner" placeholder is replaced by the build flavor with its first letter
        // upper-cased, e.g. flavor "abc" gives "Abc"; setCancelable(false) means Back cannot close
        // the dialog, so the user must pick a button.
        builder.setMessage(getString(R.string.wallet_leaving_to_3rdParty_SDK).replace("@banner", StringUtils.capitalize(BuildConfig.FLAVOR)))
            .setCancelable(false)
            .setPositiveButton(
                R.string.wallet_continue
            ) { dialog: DialogInterface, id: Int -> submitFastForward(dialog, id) }
            .setNegativeButton(
                R.string.wallet_cancel
            ) { dialog: DialogInterface, id: Int -> dismissDialog(dialog, id) }

        val alert = builder.create()
        alert.setTitle(walletActivity.getString(R.string.wallet_alert_title))
        alert.show()
    }

    private fun submitFastForward(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
        // The request carries an empty first field and the GUID from the activity's settings.
        viewModel.requestFdToken(
            walletActivity,
            FDTokenRequest("", walletActivity.getSettings().getGuid())
        )
    }

    private fun dismissDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }


      private fun bindViewModel() {
        binding.apply {
            viewModel = this@FastForwardFragment.viewModel
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so events
        // do not reach a discarded binding.
        viewModel.callbackValue.observe(
            viewLifecycleOwner
        ) { callback ->
            handleCallback(
                callback
            )
        }
    }

    /**
     * A null or unlisted callback falls through to the empty else branch.
     */
    private fun handleCallback(callback: FastForwardViewModel.CALLBACK?) {
        when (callback) {
            FastForwardViewModel.CALLBACK.SUBMIT_FAST_FWD_NUMBER -> showLeavingDialog()
            // Opens the dialer prefilled with the support number; the call is only placed if the
            // user confirms there.
            FastForwardViewModel.CALLBACK.CALL_SUPPORT -> walletActivity.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + walletActivity.getString(R.string.wallet_support_phone_number))
                )
            )
            FastForwardViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgress(walletActivity)
            FastForwardViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissDialog()
            FastForwardViewModel.CALLBACK.SHOW_GENERIC_ERROR -> Utils.showAlert(
                walletActivity,
                "",
                walletActivity.getString(R.string.wallet_generic_error)
            )
            else -> {}
        }
    }


   }
