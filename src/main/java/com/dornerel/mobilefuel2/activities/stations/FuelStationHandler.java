/*
 * Converts a date and a list of fuel stations to JSON with Gson and stores it in the app's private
 * shared preferences. A handler wraps an Android Context, usually obtained through create.
 * saveStation reads the preferences through that context, so the context must be set before
 * saving.
 */
package com.dornerel.mobilefuel2.activities.stations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornerel.mobilefuel2.activities.model.FuelStation;

import java.util.ArrayList;
import java.util.Date;

public class FuelStationHandler {

    /**
     * An inner class, so each instance belongs to an enclosing handler; its date and stations
     * fields are what Gson writes into the stored JSON.
     */
    public class GetStation {

        private Date date;
        private ArrayList<FuelStation> stations;

        public GetStation() {
        }

        public GetStation(Date date, ArrayList<FuelStation> stations) {
            this.date = date;
            this.stations = stations;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setStations(ArrayList<FuelStation> stations) {
            this.stations = stations;
        }
    }


    private Context context;

    public FuelStationHandler() {
    }

    public FuelStationHandler(Context context) {
        this.context = context;
    }

    public static FuelStationHandler create(Context context) {
        return new FuelStationHandler(context);
    }

    public void saveStation(GetStation getStation) {
        SharedPreferences mPreferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String upgradeData = gson.toJson(getStation);
        // The JSON is stored under the key GET_STATION in MyPrefsFile, so each save replaces the
        // previous entry; apply writes the change to disk asynchronously.
        mPreferences.edit().putString("GET_STATION", upgradeData).apply();
        " inside Store Get station  ".concat(gson.toJson(getStation));
    }

}
