/*
 * Shows a selectable list of accounts for single sign-on and reports the user's choice to an
 * SSOActions callback. newInstance packs the accounts and SSOAccountListSettings into the
 * arguments bundle. onCreateView unpacks them, seeds the view model once, and wires up data
 * binding and the list adapter. When isLoginRequired is set, Continue asks the view model to fetch
 * an access token, and tokenObserver forwards the result as a login success or failure; otherwise
 * Continue hands the selected account straight to the callback. The host must call
 * onPostLoginCompleted afterwards to hide the progress indicator that Continue switched on.
 */
package com.dornerel.authenticator.sso.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBinding
import com.dornerel.authenticator.sso.adapter.SSOAccountListAdapter
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

open class SSOAccountListFragment : Fragment(),
    SSOAccountListAdapter.OnItemClickListener {
    private lateinit var binding: AndAuthAppToAppAccountListBinding
    private lateinit var viewModelSSO: SSOAccountListViewModel
    /**
     * Filled from the arguments in onCreateView; newInstance also sets it directly when it has to
     * copy a list that is not an ArrayList.
     */
    private lateinit var accountList: List<AppsAccount>
    private lateinit var SSOAccountAdapter: SSOAccountListAdapter
    private lateinit var accessTokenLiveData: LiveData<DataWrapper<OktaAccessToken>>
    protected lateinit var ssoConfiguration: SSOAccountListSettings
    /**
     * Set by the three-argument newInstance or, if still null, from the host context in onAttach.
     * It is not stored in the arguments bundle, so after the system recreates the fragment only
     * the onAttach path can restore it.
     */
    protected var ssoCallback: SSOActions? = null

    companion object {
        private const val ACCOUNT_LIST = "ACCOUNT_LIST"
        private const val SSO_CONFIGURATION = "SSO_CONFIGURATION"

        /**
         * A callback passed here takes priority over the host activity, because onAttach fills
         * ssoCallback only when it is still null.
         */
        @JvmStatic
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings, actions: SSOActions?
        ): SSOAccountListFragment = newInstance(accountsList, settings).apply { ssoCallback = actions }

        @JvmStatic
        fun newInstance(
            accountsList: List<AppsAccount>,
            settings: SSOAccountListSettings
        ): SSOAccountListFragment {
            val fragment = SSOAccountListFragment()
            val args = Bundle()
            // Only an ArrayList fits in the Bundle. Any other list type is copied into one so
            // it survives if the system recreates the fragment.
            if (accountsList is ArrayList) {
                args.putParcelableArrayList(ACCOUNT_LIST, accountsList)
            } else {
                fragment.accountList = accountsList
                args.putParcelableArrayList(ACCOUNT_LIST, ArrayList(accountsList))
            }
            args.putParcelable(SSO_CONFIGURATION, settings)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initViews() {
        binding.fragment = this
        binding.viewModel = viewModelSSO

        SSOAccountAdapter = SSOAccountListAdapter(requireContext(), ssoConfiguration.banner)
        SSOAccountAdapter.setClickListener(this)
        binding.rvAccountList.adapter = SSOAccountAdapter

        // Adds the underline flag to the existing paint flags and keeps the others.
        with(binding.contAsGuest) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.getParcelableArrayList<AppsAccount>(ACCOUNT_LIST)?.let { accountList = it }
        arguments?.getParcelable<SSOAccountListSettings>(SSO_CONFIGURATION)?.let {
            ssoConfiguration = it
        }
        // Without a host context no view is built and null is returned.
        context ?: return null

        binding = DataBindingUtil.inflate(
            inflater, R.layout.and_auth_app_to_app_account_list, container, false
        )
        // The factory supplies the context and configuration. ViewModelProviders keeps this view
        // model across configuration changes, so its state outlives this view.
        viewModelSSO =
            ViewModelProviders.of(
                this, SSOAccountListViewModel.Factory(requireContext(), ssoConfiguration)
            ).get(
                SSOAccountListViewModel::class.java
            )
        // Seeds the accounts only on first creation, because a retained view model already holds
        // them; re-adding them would duplicate the list and call makePreselection again.
        if (viewModelSSO.accounts.size == 0) {
            viewModelSSO.accounts.addAll(accountList)
            viewModelSSO.makePreselection()
        }

        accessTokenLiveData = viewModelSSO.accessTokenLiveData
        viewModelSSO.bannerImage = ssoConfiguration.banner.image
        viewModelSSO.guestUserText = ssoConfiguration.guestUserText
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Without
        // required login no token is ever requested, so nothing is observed.
        if (ssoConfiguration.isLoginRequired) accessTokenLiveData.observe(
            viewLifecycleOwner,
            tokenObserver
        )
        initViews()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SSOActions && ssoCallback == null) ssoCallback = context
    }

    override fun onItemClicked(position: Int, account: AppsAccount?) {
        // The adapter returns -1 when no row is selected, so a click that deselects a row sets
        // isAcctSelected to false.
        val isAccountSelected = SSOAccountAdapter.getSelectedAccountPosition() != -1
        viewModelSSO.isAcctSelected = isAccountSelected

        // The announced text is the selected word, or an empty string when nothing is selected,
        // followed by the account email and the adapter's banner text for that account.
        @Suppress("DEPRECATION")
        binding.rvAccountList.announceForAccessibility(
            getString(
                R.string.account_selected,
                if (viewModelSSO.isAcctSelected) getString(R.string.selected) else "",
                account?.email + SSOAccountAdapter.getBannerString(account)
            )
        )
    }

    fun onBackPressed() {
        activity?.finish()
    }

    fun onContinueAsGuestBtnClicked() {
        ssoCallback?.onContinueAsGuestSelected()
    }

    /**
     * Does nothing when no account is selected.
     */
    fun onContinueBtnClicked() {
        viewModelSSO.getSelectedAccount()?.let {
            if (ssoConfiguration.isLoginRequired) {
                // The progress indicator stays on until the host calls onPostLoginCompleted,
                // because tokenObserver never clears it.
                viewModelSSO.isProgressBarShown = true
                viewModelSSO.doFetchAccessToken(it)
            } else ssoCallback?.onAccountSelected(it)
        }
    }

    /**
     * Any result other than SUCCESS with data is reported as onLoginFailed, including a SUCCESS
     * whose data is null. The email falls back to an empty string if no account is selected any
     * more.
     */
    private val tokenObserver = Observer<DataWrapper<OktaAccessToken>> {
        if (it.status == DataWrapper.STATUS.SUCCESS && it.data != null) {
            ssoCallback?.onAccountSelectedAndLoggedIn(
                it.data as OktaAccessToken, viewModelSSO.getSelectedAccount()?.email ?: ""
            )
        } else ssoCallback?.onLoginFailed()
    }

    fun onPostLoginCompleted() {
        viewModelSSO.isProgressBarShown = false
    }

    override fun onDestroy() {
        // The callback is kept across view recreation and dropped only when the fragment is
        // destroyed.
        ssoCallback = null
        super.onDestroy()
    }
}
