/*
 * Carries a geofence transition (fence id, request id, latitude, longitude) across a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order: latitude, longitude,
 * requestId, fenceId.
 */
package com.dornerel.mobilefuel2.activities.location;

import android.os.Parcel;
import android.os.Parcelable;

public class FenceTransition implements Parcelable {

    private double latitude;
    private double longitude;
    private String requestId;
    private String fenceId;

    /**
     * This raw Creator rebuilds instances through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public FenceTransition createFromParcel(Parcel source) {
            return new FenceTransition(source);
        }

        public FenceTransition[] newArray(int size) {
            return new FenceTransition[size];
        }
    };

    public FenceTransition() {

    }

    /**
     * Changing this order breaks reading unless the Parcel constructor changes to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(requestId);
        dest.writeString(fenceId);
    }

    /**
     * Ids come first here and coordinates last, unlike the order in the parcel.
     */
    public FenceTransition(String fenceId, String requestId, double latitude, double longitude) {
        this.fenceId = fenceId;
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;

    }

    public FenceTransition(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        requestId = in.readString();
        fenceId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }
}
