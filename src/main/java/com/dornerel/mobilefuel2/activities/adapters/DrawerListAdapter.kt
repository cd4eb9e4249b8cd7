/*
 * Supplies navigation drawer rows. Each row pairs a title from titles with the image resource at
 * the same index in imageId, which Picasso loads into the row icon. Every getView call inflates a
 * fresh row and ignores convertView.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.vons.mobilefuel2.R

/**
 * imageId must hold at least as many entries as titles, because getCount uses titles.size and
 * getView indexes imageId with the same position.
 */
class DrawerListAdapter(context: Context, private var titles: ArrayList<String>,
                        private var imageId: IntArray) : BaseAdapter() {
    private val inflater: LayoutInflater
    inner class Holder {
        var titleView: TextView? = null
        var iconView: ImageView? = null
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Returns the position itself, not the title.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("InflateParams", "ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = Holder()
        val convertView = inflater.inflate(R.layout.layout_drawer_item, null)
        holder.titleView = convertView.findViewById<TextView>(R.id.tv_title)
        holder.iconView = convertView.findViewById<ImageView>(R.id.im_icon)

        if (holder.titleView != null)
            holder.titleView!!.setText(titles[position])
        Picasso.get().load(imageId[position]).into(holder.iconView)

        return convertView
    }
}
