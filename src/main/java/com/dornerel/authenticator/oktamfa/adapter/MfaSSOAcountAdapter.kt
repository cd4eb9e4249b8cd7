/*
 * Lists AppsAccount rows, each with a radio button and a grid of logos looked up from the
 * account's banner names, and tracks one chosen row. The chosen position and the click listener
 * live in the companion object, so every instance shares them. A row tap stores its position and
 * forwards it to the listener; selectedItem rebinds the rows, and getSelectedItem reads the
 * account at the stored position.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountItemBinding
import com.dornerel.authenticator.sso.model.AppsAccount
import com.dornerel.coreui.util.Banners

class MfaSSOAcountAdapter(
    private val accounts: List<AppsAccount>,
) :
    RecyclerView.Adapter<MfaSSOAcountAdapter.DataObjectHolder>() {

    companion object {
        /**
         * Held in the companion, so listener and selection are shared by every adapter instance;
         * the selection is reset when a new adapter is created.
         */
        private var sClickListener: SingleClickListener? = null
        private var sSelected: Int = 0
    }

    init {
        sSelected = 0
    }

    private fun getObjForPosition(position: Int) = accounts[position]

    private fun selectAccount(position: Int) {
        getObjForPosition(position).isSelected = true
    }

    class DataObjectHolder(private val binding: AndAuthMfaSsoAccountItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
        fun bind(account: AppsAccount, position: Int) {
            with(binding) {
                // Each bind recomputes the flag from the shared position, so after a rebind only
                // the row equal to sSelected shows as chosen.
                account.isSelected = sSelected == position
                binding.account = account
                val ssoImages: MutableList<Int> = ArrayList()
                // A null or empty banner list leaves the logo grid empty; a null name in the list
                // is searched as an empty string.
                if (!account.banner.isNullOrEmpty()) {
                    account.banner.forEach { bannerName ->
                        root.context?.let {
                            ssoImages.add(
                                Banners.findBannerByNameContaining(it, bannerName ?: "").ssoLogo
                            )
                        }
                    }
                }
                binding.ssoImageList.adapter =
                    MfaSSOGridLayoutAdapter(ssoImages.toTypedArray())
                itemClickView.setOnClickListener {
                    // Only records the choice; rows keep their drawn radio state until they are
                    // rebound, for example through selectedItem.
                    sSelected = position
                    sClickListener?.onItemClickListener(
                        position,
                        it
                    )

                }
                radioButton.setOnClickListener {
                    // Radio taps go through the row's click handler, so both paths store the
                    // position and notify the listener the same way.
                    binding.itemClickView.performClick()
                }
                // Applies the bound values now, so a recycled row does not draw with the previous
                // account's data.
                executePendingBindings()
            }
        }
    }

    fun getSelectedAccountPosition() = sSelected

    /**
     * Throws if sSelected is past the end of this list.
     */
    fun getSelectedItem() = accounts[sSelected]

    /**
     * Rebinds every row; because bind recomputes each flag from sSelected, the displayed choice
     * follows sSelected.
     */
    fun selectedItem(position: Int) {
        selectAccount(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = accounts.size


    fun setOnItemClickListener(clickListener: SingleClickListener?) {
        // Replaces the listener for all instances at once; passing null stops the click callbacks.
        sClickListener = clickListener
    }

    override fun onBindViewHolder(holder: DataObjectHolder, position: Int) {
        holder.bind(accounts[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataObjectHolder {
        val binding = AndAuthMfaSsoAccountItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataObjectHolder(binding)
    }

    interface SingleClickListener {
        fun onItemClickListener(position: Int, view: View)
    }
}
