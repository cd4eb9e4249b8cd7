/*
 * Shows a grid of drawable resource ids, one ImageView per entry, each inflated from the grid item
 * layout. The item count is the array length, and each bind sets the image at that position.
 */
package com.dornerel.authenticator.oktamfa.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.authenticator.R

class MfaSSOGridLayoutAdapter(
    private val mData: Array<Int>,
) :
    RecyclerView.Adapter<MfaSSOGridLayoutAdapter.DataObjectHolder>() {
    class DataObjectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Throws when the item is created if the layout has no ImageView with this id.
         */
        var imageView: ImageView = itemView.findViewById<View>(R.id.imageView) as ImageView

    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: DataObjectHolder, position: Int) {
        // Each entry must be a valid drawable id, because it is passed to setImageResource without
        // a check.
        holder.imageView.setImageResource(mData[position])
    }

    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataObjectHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.and_auth_grid_layout_item, parent, false)
        context = parent.context
        return DataObjectHolder(view)
    }
}
