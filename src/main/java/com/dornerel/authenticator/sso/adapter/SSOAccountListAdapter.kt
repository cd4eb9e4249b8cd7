/*
 * Shows a list of accounts beneath one header row in a RecyclerView and tracks which account is
 * selected. Row 0 is always the header and account i sits at adapter position i + 1, so every
 * account lookup subtracts one. setData replaces the list and derives the selected position from
 * the accounts' isSelected flags. A click comes back through onItemClicked, which moves the
 * selection and then tells the outside listener. The adapter keeps the RecyclerView it is attached
 * to so it can refresh only rows that are on screen.
 */
package com.dornerel.authenticator.sso.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dornerel.authenticator.BR
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBinding
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBinding
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.authenticator.sso.viewmodel.SSOAccountListHeaderViewModel
import com.dornerel.coreui.listener.ItemClickListener
import com.dornerel.coreui.util.Banners

/**
 * This class is used to update the SSO account list when the list changes.
 */

class SSOAccountListAdapter(val context: Context, val banner: Banners) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<AppsAccount>>, ItemClickListener<AppsAccount> {
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    /**
     * Set in onAttachedToRecyclerView; until then it is null and notifyItem refreshes nothing.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Accounts in display order; the adapter changes each item's isSelected flag in place.
     */
    var accounts: MutableList<AppsAccount> = ArrayList()
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Adapter position of the selected account, counting the header row, or -1 when no account is
     * selected.
     */
    private var selectedAccountPosition = -1
    private var selectedAccountID = ""


    /**
     * To get itemCount; one extra row for the header.
     */
    override fun getItemCount(): Int {
        // For example, three accounts give four rows: the header at 0 and the accounts at 1 to 3.
        return accounts.size + 1
    }


    /**
     * This method, overrides from the Adapter class. This method used to bind our model class
     * with your adapter.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is VHAccountList) {
            val binding = viewHolder.binding
            // Position 0 is the header, so position 1 maps to accounts[0].
            val account = accounts[position - 1]
            binding.account = account
            // The position is stored with the header counted, which is the form selectAccount
            // expects when a click comes back.
            binding.position = position
            binding.itemClickListener = this


            val bannerLogoContainer = binding.bannerLogoContainer
            addImageViewsToConstraintLayout(bannerLogoContainer, account)

            // Gives the row a custom label for its click action and a content description built
            // from the selected word, the email and the banner names; the delegate captures this
            // account, so it is set again on every bind.
            ViewCompat.setAccessibilityDelegate(binding.accountContainer, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    var announceText = host.resources.getText(R.string.double_tap_to_select_account)

                    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, announceText))
                    var twstring = ""

                    // twstring stays empty for unselected accounts, so their description has no
                    // selected word.
                    if (account.isSelected)
                        twstring = host.resources.getString(R.string.selected)

                    var acctid = account.email + getBannerString(account)
                    announceText = host.resources.getString(R.string.account_selected, twstring, acctid)
                    info.setContentDescription(announceText)
                }
            })
            // Applies the bound values now instead of on the next frame, so a recycled holder is
            // not drawn with the previous account's data.
            binding.executePendingBindings()

        } else {
            val headerBinding = (viewHolder as VHHeader).binding
            // A new header view model is created each time the header row is bound.
            headerBinding.viewModel = SSOAccountListHeaderViewModel(banner, context)
        }
    }


    private fun addImageViewsToConstraintLayout(layout: FlexboxLayout, account: AppsAccount) {
        // The holder may be recycled from another account, so its old banner images are cleared
        // before this account's are added.
        layout.removeAllViewsInLayout()

        val banners = account.banner

        // A null or empty banner list leaves the container empty.
        if (banners != null && !banners.isEmpty()) {
            for ((counter, eachbanner) in banners.withIndex()) {
                val imgView = getImageView(eachbanner, counter)
                layout.addView(imgView)

            }
        }
    }

    private fun getImageView(eachbanner: String?, counter: Int): ImageView {
        val imgView = ImageView(context)

        val buns = Banners.findBannerByName(context, eachbanner ?: "")
        val res = buns.image
        imgView.setImageResource(res)

        // Each image's id is its index in the banner list, so the same ids appear in every row.
        imgView.id = counter
        imgView.scaleType = ImageView.ScaleType.FIT_START
        imgView.adjustViewBounds = true
        // 15 dp converted to pixels; at a density of 2.0 this gives 30 px.
        val imgHeight: Int = (15 * context.resources.displayMetrics.density).toInt()
        val imgWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        imgView.layoutParams = FlexboxLayout.LayoutParams(imgWidth, imgHeight)

        val p = imgView.layoutParams as FlexboxLayout.LayoutParams
        // The right and bottom margins reuse the image height, so at a density of 2.0 each image
        // has 30 px of space after it and below it.
        p.setMargins(0, 0, imgHeight, imgHeight)
        return imgView
    }


    private fun getObjForPosition(position: Int): AppsAccount {
        return accounts[position - 1]
    }

    private fun getViewHolderByPosition(position: Int): RecyclerView.ViewHolder? {
        // Null when the row is not currently laid out (e.g. scrolled off screen)
        return mRecyclerView?.findViewHolderForAdapterPosition(position)
    }

    /**
     * Refreshes a visible row in place instead of rebinding it; a row that is not laid out is
     * skipped and picks up the flag at its next bind.
     */
    private fun notifyItem(position: Int) {
        if (getViewHolderByPosition(position) is VHAccountList) {
            (getViewHolderByPosition(position) as VHAccountList).binding.notifyPropertyChanged(BR.account)
            (getViewHolderByPosition(position) as VHAccountList).binding.btnSelect.setChecked(getObjForPosition(position).isSelected)
        }
    }


    /**
     * Sets the listener notified when an account is clicked.
     */
    fun setClickListener(clickListener: OnItemClickListener) {
        onItemClickListener = clickListener
    }

    /**
     * To dynamically set data to the adapter.
     */
    override fun setData(data: List<AppsAccount>) {
        accounts.clear()
        accounts.addAll(data)
        // For example, if only the second account is flagged, selectedIndex is 1 and
        // selectedAccountPosition becomes 2; with none flagged it is -1. If several are flagged,
        // only the first is tracked.
        val selectedIndex = accounts.indexOfFirst { it.isSelected }
        selectedAccountPosition = if (selectedIndex >= 0) selectedIndex + 1 else -1
        selectedAccountID = if (selectedIndex >= 0) accounts[selectedIndex].email ?: "" else ""
        // Rebinds every row, including the header.
        notifyDataSetChanged()

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }


    /**
     * This function, overrides from the Adapter class. This function used to inflate XML & return row
     * layout wrapped in a ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only position 0 gets the header type, as decided in getItemViewType.
        return if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.and_auth_app_to_app_account_list_header, parent, false) as AndAuthAppToAppAccountListHeaderBinding
            VHHeader(binding)
        } else {

            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.and_auth_app_to_app_item_layout, parent, false) as AndAuthAppToAppItemLayoutBinding
            VHAccountList(binding)
        }

    }

    /**
     * This function, overrides from the Adapter class. This method return view type
     * either header or item layout
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * The selection is updated before the outside listener runs, so getSelectedAccountPosition
     * already returns the new position inside that callback.
     */
    override fun onItemClicked(item: AppsAccount, position: Int) {
        selectAccount(position)
        onItemClickListener?.onItemClicked(position, item)
    }


    /**
     * This class is used to hold reference of the account list
     */
    class VHAccountList(val binding: AndAuthAppToAppItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This class is used to hold reference of the accounts header
     */
    class VHHeader(val binding: AndAuthAppToAppAccountListHeaderBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * This interface  used to handle item clicks from it's parent view
     */
    interface OnItemClickListener {
        /**
         * The position passed here counts the header row.
         */
        fun onItemClicked(position: Int, account: AppsAccount?)
    }


    /**
     * Marks the account at the given position as selected and deselects the previous one.
     */
    private fun selectAccount(position: Int) {
        val checkedAccount = getObjForPosition(position)
        // Clicking the account that is already selected changes nothing, so this path can move the
        // selection but never clear it.
        if (position != selectedAccountPosition) {
            if (selectedAccountPosition != -1) {
                // The previous account is unflagged and its row refreshed first, so only one
                // account tracked by this adapter stays flagged.
                val currentSelectedAccount = getObjForPosition(selectedAccountPosition)
                currentSelectedAccount.isSelected = false
                notifyItem(selectedAccountPosition)
            }

            selectedAccountPosition = position
            selectedAccountID = checkedAccount.email ?: ""

            checkedAccount.isSelected = true
            notifyItem(selectedAccountPosition)
        }
    }

    /**
     * Returns the selected position counting the header, or -1.
     */
    fun getSelectedAccountPosition(): Int {
        return selectedAccountPosition
    }

    /**
     * Builds the spoken banner text: the banner label, then a space and each banner's display
     * name. For example, two banners give label + " " + name1 + " " + name2, and an account
     * without banners gets just the label.
     */
    fun getBannerString(account: AppsAccount?): String{
        var bannerstring = context.resources.getString(R.string.banner)
        if (account?.banner != null) {
            account?.banner?.forEach {
                val res = Banners.findBannerByName(context, it ?: "").displayName
                bannerstring += " " + context.getString(res)
            }
        }
        return bannerstring
    }
}
