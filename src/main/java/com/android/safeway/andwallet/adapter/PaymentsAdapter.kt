package com.android.safeway.andwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.safeway.andwallet.BR
import com.android.safeway.andwallet.model.Account
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel

class PaymentsAdapter(private val viewType: Int, private val viewModel: AddPaymentsViewModel) :
    RecyclerView.Adapter<PaymentsAdapter.PaymentsViewHolder>() {

    /**
     * Null until setAccounts is called; the adapter then reports zero items.
     */
    private var accounts: List<Account>? = null

    /**
     * Returns null only while no list is set; an out-of-range position still throws from List.get.
     */
    private fun getAccountAt(position: Int): Account? {
        return accounts?.get(position)
    }

    /**
     * Sets the accounts shown by this adapter.
     *
     * @param items accounts to display
     */
    fun setAccounts(items: List<Account>) {
        // Replaces the list without notifying observers, so the caller must trigger a refresh
        // afterwards.
        this.accounts = items
    }

    override fun onBindViewHolder(holder: PaymentsViewHolder, position: Int) {
        val account = getAccountAt(position)
        // Rows are left unbound when no list is set, keeping earlier contents.
        if (account != null) {
            holder.bind(account)
        }
    }

    /**
     * Inflates the binding for the layout resource passed as the view type.
     *
     * @param parent layout file of PaymentsAdapter where viewHolder need to added
     * @param viewType defines the layout to be inflated
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        return PaymentsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return accounts?.size ?: 0
    }

    /**
     * Every row shares the single layout passed to the constructor.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    inner class PaymentsViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: Account) {
            binding.setVariable(BR.account, obj)
            // The shared view model is set on each row so layout bindings can call back into it.
            binding.setVariable(BR.viewModel, viewModel)
            // Binds immediately so recycled rows never show the previous account for a frame.
            binding.executePendingBindings()
        }
    }

}
