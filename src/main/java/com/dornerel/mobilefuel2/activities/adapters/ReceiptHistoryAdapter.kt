/*
 * Binds a list of ReceiptsRequested to ListView rows, each showing the fueling completion time,
 * the store name and the amount. getView inflates receipt_list_item only when no recycled view is
 * passed in. It stores the row's three TextViews in a ViewHolder under the viewStoreHolder tag, so
 * recycled rows skip the findViewById lookups. getItem reads from the same list that is handed to
 * ArrayAdapter.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dornerel.mobilefuel2.activities.model.ReceiptsRequested
import com.vons.mobilefuel2.R

class ReceiptHistoryAdapter(context: Context,
                            private val mReceiptList: ArrayList<ReceiptsRequested>)
    : ArrayAdapter<ReceiptsRequested>(context, R.layout.receipt_list_item, mReceiptList) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItem(position: Int) = mReceiptList[position]

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            // No parent is passed, so layout params on the XML root are not applied.
            view = inflater.inflate(R.layout.receipt_list_item, null)
            viewHolder = ViewHolder()
            viewHolder.dateView = view.findViewById(R.id.receipt_date)
            viewHolder.priceView = view.findViewById(R.id.receipt_price)
            viewHolder.stationView = view.findViewById(R.id.receipt_station)
            view.setTag(R.id.viewStoreHolder, viewHolder)
        } else {
            view = convertView
            // A recycled view must have come from this method, or the tag cast fails.
            viewHolder = view.getTag(R.id.viewStoreHolder) as ViewHolder
        }
        val item = getItem(i)
        viewHolder.dateView?.text = item.fuelingCompleteAt
        // A null amount shows "$0.00"; otherwise the amount's string form is prefixed with "$" and
        // not formatted further.
        if (item.txnAmount != null) viewHolder.priceView?.text = "$${item.txnAmount}"
        else viewHolder.priceView?.text = "$0.00"
        viewHolder.stationView?.text = item.storeName
        return view
    }

    class ViewHolder {
        var dateView: TextView? = null
        var stationView: TextView? = null
        var priceView: TextView? = null
    }

}
