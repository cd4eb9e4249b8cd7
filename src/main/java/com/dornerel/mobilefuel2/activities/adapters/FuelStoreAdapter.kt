/*
 * Renders fuel station search results as list rows with name, address, an optional regular price,
 * and call and directions actions. getView inflates store_list_item once per recycled view, caches
 * its subviews in a ViewHolder tagged under viewStoreHolder, then rebinds visibility, text and
 * listeners on every call. A station with an empty storeId becomes a placeholder row showing
 * noStoreMessage, and a station with a storeId restores the views the placeholder hid. Row 0 can
 * show a header whose tap forwards to clickTrigger, which the owner assigns along with the
 * expandable flag.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dornerel.mobilefuel2.activities.model.FuelStation
import com.vons.mobilefuel2.R

/**
 * Custom adapter for the store search results.
 */
class FuelStoreAdapter(private val mContext: Context, resource: Int) : ArrayAdapter<FuelStation>(mContext, resource) {
    /**
     * View whose click is simulated when the first-row header is tapped; left null, the tap does
     * nothing.
     */
    var clickTrigger: ImageView? = null
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * When false, the header stays hidden even on row 0.
     */
    var expandable = true

    internal class ViewHolder {
        var nameView: TextView? = null
        var numberView: TextView? = null
        var cityView: TextView? = null
        var addressView: TextView? = null
        var priceView: TextView? = null
        var directIcon: ImageView? = null
        var callIcon: ImageView? = null
        var oneTouchLayout: LinearLayout? = null
        var callDetailsLayout: LinearLayout? = null
        var directionDetailsLayout: LinearLayout? = null
        /**
         * Refreshed on every bind, so the header check uses the row's current position, not the
         * one it was inflated for.
         */
        var position: Int = 0
        var headerLayout: ConstraintLayout? = null
    }

    private fun triggerClick(adapter: FuelStoreAdapter, view: View) {
        adapter.clickTrigger?.performClick()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, and if
     * no app resolves the intent, nothing happens.
     */
    private fun dialPhone(phone: String?, adapter: FuelStoreAdapter, view: View) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + phone)

        if (callIntent.resolveActivity(adapter.mContext.packageManager) != null) {
            adapter.mContext.startActivity(callIntent)
        }
    }

    /**
     * Builds a geo query from the three parts joined by commas, so "12 Main St", "Reno" and "NV"
     * give geo:0,0?q=12 Main St,Reno,NV. The intent is limited to the Google Maps package, so
     * without that app resolveActivity returns null and no activity starts.
     */
    private fun openMapDirections(address: String?, city: String?, state: String?, adapter: FuelStoreAdapter, view: View) {
        val gmmIntentUri = Uri.parse("geo:0,0?q=$address,$city,$state")
        val directMapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        directMapIntent.setPackage("com.google.android.apps.maps")
        if (directMapIntent.resolveActivity(adapter.mContext.packageManager) != null) {
            adapter.mContext.startActivity(directMapIntent)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val fuelStation = getItem(position)
        val holder: ViewHolder
        var convertView = convertView

        if(convertView == null){
            convertView = inflater.inflate(R.layout.store_list_item, null)
            holder = ViewHolder()
            holder.nameView = convertView.findViewById<TextView>(R.id.store_name)
            holder.numberView = convertView.findViewById<TextView>(R.id.store_number)
            holder.nameView?.setTypeface(null, Typeface.BOLD)
            holder.cityView = convertView.findViewById<TextView>(R.id.store_city)
            holder.addressView = convertView.findViewById<TextView>(R.id.store_address)
            holder.priceView = convertView.findViewById<TextView>(R.id.fuel_price)
            holder.oneTouchLayout = convertView.findViewById<LinearLayout>(R.id.one_touch)
            holder.callDetailsLayout = convertView.findViewById<LinearLayout>(R.id.callDetails)
            holder.directionDetailsLayout = convertView.findViewById<LinearLayout>(R.id.directionDetails)
            // The header id comes from the com.obrelia.sdk R class, so store_list_item must
            // contain a view with that id.
            holder.headerLayout = convertView.findViewById<ConstraintLayout>(com.obrelia.sdk.R.id.header)
            // This setup runs only when a new row is inflated, and the same placeholder state is
            // set again below on each bind, so a recycled row still gets it.
            if (fuelStation != null) {
                if (TextUtils.isEmpty(fuelStation.storeId)) {
                    holder.callDetailsLayout?.visibility = View.GONE
                    holder.directionDetailsLayout?.visibility = View.GONE
                    holder.cityView?.text = ""
                    holder.nameView?.text = ""
                    holder.priceView?.text = ""
                    holder.oneTouchLayout?.visibility = View.INVISIBLE
                    holder.numberView?.text = ""
                    holder.addressView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    holder.addressView?.text = mContext.getString(R.string.noStoreMessage)
                }
            } else {
                // With no station at this position the header starts hidden, though the position
                // check below decides its final visibility.
                holder.headerLayout?.visibility = View.GONE
            }
            convertView.setTag(R.id.viewStoreHolder, holder)
        }else {
            holder = convertView.getTag(R.id.viewStoreHolder) as ViewHolder
        }

        holder.position = position

        // Only the first row shows the header, and only while the list is expandable.
        if (holder.position == 0 && expandable) {
            holder.headerLayout?.visibility = View.VISIBLE
            if(holder.headerLayout != null && holder.headerLayout?.visibility == View.VISIBLE) {
                holder.headerLayout?.setOnClickListener {
                    triggerClick(this, it)
                }
            }
        } else {
            holder.headerLayout?.visibility = View.GONE
        }

        fuelStation?.also {
            if (!TextUtils.isEmpty(it.storeId)) {

                // A recycled row may carry the placeholder's GONE and INVISIBLE states, so those
                // views are made visible again before binding.
                if(holder.callDetailsLayout?.visibility == View.GONE) {
                    holder.callDetailsLayout?.visibility = View.VISIBLE

                }
                if(holder.directionDetailsLayout?.visibility == View.GONE) {
                    holder.directionDetailsLayout?.visibility = View.VISIBLE
                }
                if(holder.oneTouchLayout?.visibility == View.INVISIBLE) {
                    holder.oneTouchLayout?.visibility = View.VISIBLE
                }

                // OTFenabled is compared case-insensitively, so "yes" also shows the one-touch
                // layout and the price.
                if (it.OTFenabled.equals("YES", ignoreCase = true)) {
                    holder.oneTouchLayout?.visibility = View.VISIBLE
                    holder.priceView?.visibility = View.VISIBLE

                    val fuelTypes = it.fuelTypes
                    if (fuelTypes != null && !fuelTypes.isEmpty()) {
                        // Only the first fuel type's credit price is shown, so a creditPrice of
                        // 3.49 gives "Regular: $3.49". With no fuel types the price text keeps
                        // whatever it held.
                        holder.priceView?.text = "Regular: $${fuelTypes[0].creditPrice}"
                    }
                } else {
                    holder.oneTouchLayout?.visibility = View.GONE
                    holder.priceView?.visibility = View.GONE
                }

                // Numbers are one-based, so position 2 shows "3.".
                holder.numberView?.text = "${(position + 1)}."
                holder.nameView?.text = it.name
                // cityView receives the street address and addressView the city and state, for
                // example "Reno, NV".
                holder.cityView?.text = it.address
                holder.addressView?.text = "${it.city}, ${it.state}"


                val phone = it.phoneNumber
                holder.callIcon = convertView.findViewById<ImageView>(R.id.call_icon)
                val address = it.address
                val city = it.city
                val state = it.state
                holder.directIcon = convertView.findViewById<ImageView>(R.id.direct_icon)

                // The lambdas capture this row's phone and address values, so reassigning the
                // listeners on each bind keeps a recycled row pointing at its current station.
                val callClickListener = View.OnClickListener { v -> dialPhone(phone, this, v) }
                val directionsClickListener = View.OnClickListener { v -> openMapDirections(address, city, state, this, v) }

                holder.callDetailsLayout?.setOnClickListener(callClickListener)
                holder.directionDetailsLayout?.setOnClickListener(directionsClickListener)

            } else {

                holder.callDetailsLayout?.visibility = View.GONE
                holder.directionDetailsLayout?.visibility = View.GONE

                holder.cityView?.text = ""
                holder.nameView?.text = ""
                holder.numberView?.text = ""
                holder.priceView?.text = ""
                holder.oneTouchLayout?.visibility = View.INVISIBLE
                holder.addressView?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                holder.addressView?.text = mContext.getString(R.string.noStoreMessage)
            }
        }

        return convertView
    }
}
