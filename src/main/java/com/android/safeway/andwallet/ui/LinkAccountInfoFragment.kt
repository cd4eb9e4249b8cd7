/*
 * Shows the screen explaining account linking and turns LinkAccountDetailsViewModel events into
 * navigation. onCreateView inflates the binding and passes it to initUi, which builds the view
 * model, sets its HTML title and subscribes to its callback LiveData. handleCallback opens FAQ or
 * terms pages through BaseFragment.showWebView, toggles progress, opens the fast-forward screen,
 * or, on OK, shows a leaving dialog whose Continue button requests an FD token.
 */
package com.android.safeway.andwallet.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.BuildConfig
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBinding
import com.android.safeway.andwallet.model.FDTokenRequest
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel
import org.apache.commons.lang3.StringUtils

class LinkAccountInfoFragment : BaseFragment()
{
    private lateinit var viewModel: LinkAccountDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WalletLinkInfoFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_link_info_fragment, container, false)
        // Lets the layout's LiveData bindings update while this fragment is active.
        binding.lifecycleOwner = this
        initUi(binding)
        return binding.root
    }
    private fun showLeavingDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(walletActivity)
        // "@banner" is replaced by the build flavor with its first letter upper-cased;
        // setCancelable(false) means only the two buttons can close the dialog.
        builder.setMessage(getString(R.string.wallet_leaving_to_3rdParty_SDK).replace("@banner", StringUtils.capitalize(BuildConfig.FLAVOR)))
            .setCancelable(false)
            .setPositiveButton(
                R.string.wallet_continue
            ) { dialog: DialogInterface, id: Int -> startLinkAccount(dialog, id) }
            .setNegativeButton(
                R.string.wallet_cancel
            ) { dialog: DialogInterface, id: Int -> dismissDialog(dialog, id) }
        val alert: AlertDialog = builder.create()
        alert.setTitle(walletActivity.getString(R.string.wallet_alert_title))
        alert.show()
    }

    private fun dismissDialog(dialog: DialogInterface, id: Int) {
    }

    private fun startLinkAccount(dialogInterface: DialogInterface, i: Int) {
        // The request carries an empty first field and the GUID from settings; the AlertDialog
        // button itself closes the dialog, so nothing dismisses it here.
        viewModel.requestFDToken(
            walletActivity, FDTokenRequest(
                "",
                walletActivity.getSettings().getGuid()
            )
        )
    }

    @SuppressLint("DefaultLocale")  private fun initUi(binding: WalletLinkInfoFragmentBinding) {
        val apiService = walletActivity.getSettings()
        val application: Application = walletActivity.getApplication()
        val factory: LinkAccountDetailsViewModel.Factory =
            LinkAccountDetailsViewModel.Factory(apiService, application)
        // ViewModelProvider keeps one instance per fragment, so the factory only builds it when
        // none is stored.
        viewModel =
            ViewModelProvider(this, factory).get(LinkAccountDetailsViewModel::class.java)
        binding.apply {
            this.viewModel = this@LinkAccountInfoFragment.viewModel
        }
        // Each space-separated word of the banner name gets its first letter upper-cased, then the
        // result is wrapped in bold tags ahead of fixed text; for example "abc def" becomes
        // "<b>Abc Def</b> uses ...".
        viewModel.title = (
            "<b>" + walletActivity.getSettings().getBannerName()
                .split(' ').joinToString(" ") { it.capitalize() } +
                "</b> uses <b>Fiserv</b> to access your Bank"
        )
        // Tied to viewLifecycleOwner so events stop arriving once the view is destroyed.
        viewModel.callback.observe(
            viewLifecycleOwner
        ) { callback -> handleCallback(callback) }
    }

    /**
     * A null or unlisted callback falls through to the empty else branch.
     */
    private fun handleCallback(callback: LinkAccountDetailsViewModel.CALLBACK?) {
        when (callback) {
            // Both learn-more events open the same page: the environment's FAQ URL for the banner
            // with a fixed category query appended.
            LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_SECURE, LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_OTP -> {
                val url = walletActivity.getSettings().getEnvironment()
                    .getFaqUrl(walletActivity.getSettings().getBannerName()) + "?category=%23ca3questions"
                showWebView(url, getString(R.string.wallet_faq))
            }
            LinkAccountDetailsViewModel.CALLBACK.TERMS -> {
                // The terms URL for the banner is shown as returned, with no extra query.
                val termsUrl = walletActivity.getSettings().getEnvironment()
                    .getTermsUrl(walletActivity.getSettings().getBannerName())
                showWebView(termsUrl, getString(R.string.wallet_terms))
            }
            LinkAccountDetailsViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgress(walletActivity)
            LinkAccountDetailsViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissDialog()
            // Pushes FastForwardFragment on top of this screen and the back stack.
            LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_FAST_FORWARD -> showFastForward()
            LinkAccountDetailsViewModel.CALLBACK.OK -> {
                showLeavingDialog()
            }
            else -> {}
        }
    }
}
