/*
 * Inflates the web-view binding, gives it a WebViewModel scoped to this fragment, then sets the
 * url from the URL argument, with a missing argument becoming an empty string. Setting the url
 * after setViewModel works because the rebind it schedules runs later and reads the url at that
 * point.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.WalletWebviewFragmentBinding
import com.android.safeway.andwallet.viewmodel.WebViewModel

/**
 * Shows the web page whose address comes in the argument "URL" (terms, FAQ).
 */
class WalletWebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: WalletWebviewFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.wallet_webview_fragment, container, false)
        binding.lifecycleOwner = this
        val viewModel = ViewModelProvider(this, WebViewModel.Factory(walletActivity.application))
            .get(WebViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.url = arguments?.getString("URL").orEmpty()
        return binding.root
    }
}
