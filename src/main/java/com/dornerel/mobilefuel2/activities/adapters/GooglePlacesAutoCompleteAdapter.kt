/*
 * Fetches United States city suggestions from the Places SDK and shows each suggestion's primary
 * text as a row in a RecyclerView. The Filter's performFiltering calls requestPredictions. That
 * method starts a predictions request and returns a list that the success listener fills in later.
 * publishResults then stores that list in results, which getItemCount, getPlace and
 * onBindViewHolder all read. The Places API key is read from the app's manifest meta-data into a
 * companion field that all instances share. That key is used to initialize Places only when the
 * SDK is not yet initialized.
 */
package com.dornerel.mobilefuel2.activities.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics
import com.dornerel.mobilefuel2.activities.util.AppDynamics
import com.vons.mobilefuel2.R

/**
 * layoutId is the row layout inflated for each holder and must contain address_text_view; filter
 * is the query text sent in every predictions request.
 */
class GooglePlacesAutoCompleteAdapter(private val context: Context, private val layoutId: Int,
        private val filter: String
) : RecyclerView.Adapter<GooglePlacesAutoCompleteAdapter.PredictionHolder>(), Filterable {

    /**
     * Stays null until the first publishResults, and getItemCount reports 0 while it is null.
     */
    private var results: ArrayList<ATPlace>? = null

    /**
     * Runs only while the shared apiKey is still null, so once any instance finds a key, later
     * instances skip the package lookup.
     */
    init {
        if (apiKey == null) {
            var ai: ApplicationInfo? = null
            try {
                ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                // On failure ai stays null, so apiKey stays null and the next instance tries the
                // lookup again.
                e.printStackTrace()
            }

            if (ai != null) {
                // Bundle.getString returns null when the entry is absent, which leaves apiKey
                // null.
                apiKey = ai.metaData.getString("com.google.android.geo.API_KEY")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun requestPredictions(): ArrayList<ATPlace> {

        // A new session token is made for every request, so no two requests share a session.
        val token = AutocompleteSessionToken.newInstance()

        // Results are limited to cities in the US, and the query is the constructor's filter
        // string.
        val request = FindAutocompletePredictionsRequest.builder()
                .setCountry("us")
                .setTypeFilter(TypeFilter.CITIES)
                .setSessionToken(token)
                .setQuery(filter)
                .build()

        // Places is initialized at most once per process, and the step is skipped entirely when no
        // key was found.
        if (!Places.isInitialized()) {
            apiKey?.let { Places.initialize(context , it) }
        }
        val placesClient = Places.createClient(context)
        // This same object is returned to the caller and later appended to by the success
        // listener.
        val resultList: ArrayList<ATPlace> = ArrayList()

        // The predictions arrive asynchronously; the returned list is filled in later
        placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    val predictions = response.autocompletePredictions
                    // Each prediction is added as ATPlace(placeId, primary text) followed by its
                    // own refresh, so three predictions cause three notifyDataSetChanged calls.
                    for (prediction in predictions) {
                        Log.d(TAG, "Adding ${prediction.placeId} ${prediction.getPrimaryText(null).toString()}")
                        resultList.add(ATPlace(prediction.placeId, prediction.getPrimaryText(null)))
                        notifyDataSetChanged()
                    }
                }
                .addOnFailureListener{ exception ->
                    if (exception is ApiException) {
                        val apiException = exception
                        // Only ApiException failures are logged, with their status code; any other
                        // failure is dropped and the list stays empty.
                        Log.d(TAG, "Place not found: ${apiException.statusCode}")
                    }
                }
        return resultList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The constraint is only logged and passed to analytics; the request itself uses the
             * constructor's filter.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()

                Log.d(TAG, "SEARCH ======= Google Places Adapter $constraint")
                // The list is handed to publishResults while still empty; rows show up only as
                // the async callback adds to it.
                val newResults: ArrayList<ATPlace>? = requestPredictions()
                // requestPredictions always returns a non-null list, so this branch always runs.
                if (newResults != null) {
                    filterResults.values = newResults
                    // count is the list size at the moment requestPredictions returns, so
                    // analytics and the log record that value, not the number of predictions that
                    // arrive later.
                    filterResults.count = newResults.size
                    context.let {
                        AdobeAnalytics.getInstance(it).trackSearch("appand:search:", constraint.toString(), filterResults.count)
                        AppDynamics.getInstance().eventInfo("$constraint Search Count: " + filterResults.count)
                        Log.d(TAG, "SEARCH ======= Google Places Adapter " + filterResults.count)
                    }
                }
                return filterResults
            }

            /**
             * The cast is unchecked because FilterResults.values is typed Any?, and
             * performFiltering only stores an ArrayList<ATPlace> there.
             */
            @Suppress("UNCHECKED_CAST")
            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The adapter's list is swapped here on the main thread and the view refreshed;
                // later rows arrive through the success listener's own notifyDataSetChanged.
                this@GooglePlacesAutoCompleteAdapter.results = results.values as ArrayList<ATPlace>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (results != null) {
            results!!.size
        } else {
            0
        }
    }

    fun getPlace(position: Int): ATPlace? {
        // An out-of-range position throws, as with any ArrayList index.
        return if (results == null) null else results!![position]
    }

    override fun onBindViewHolder(predictionHolder: PredictionHolder, i: Int) {
        // Shows the prediction's description, or clears the text when results is null.
        predictionHolder.addressTextView.text = if (results != null && results!![i] != null) results!![i]!!.description else null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PredictionHolder {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(layoutId, viewGroup, false)
        return PredictionHolder(view)
    }

    inner class PredictionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressTextView: TextView = itemView.findViewById(R.id.address_text_view)
    }

    /**
     * toString returns the description, so an ATPlace shows its city text wherever it is turned
     * into a string.
     */
    class ATPlace(val placeId: CharSequence, val description: CharSequence) {
        override fun toString(): String {
            return description.toString()
        }
    }


    companion object {
        /**
         * Held in the companion, so the key persists across instances for the life of the process.
         */
        private var apiKey: String? = null
        private val TAG = GooglePlacesAutoCompleteAdapter::class.java.simpleName
    }

}
