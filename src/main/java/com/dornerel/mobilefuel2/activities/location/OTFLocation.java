/*
 * A mutable holder for a location fix: provider, coordinates, status, date, accuracy, and minimum
 * time and distance between updates. Each constructor fills a different subset, and the rest keep
 * Java defaults (null or 0). LocationHandler reads the coordinates for geocoding and stores the
 * whole object as JSON through Gson. toString prints every field, so unset ones show as null or 0.
 */
package com.dornerel.mobilefuel2.activities.location;

import java.util.Date;

public class OTFLocation {

    private String provider;
    private int minTimeUpdates;
    private int minDistUpdates;

    private double longitude;
    private double latitude;

    private String status;
    private Date date;
    private float accuracy;

    public OTFLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvider(String newProvider) {
        provider = newProvider;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Time comes before distance here, the reverse of the two-int constructor.
     */
    public OTFLocation(String provider, int minTimeUpdates, int minDistUpdates) {
        this.provider = provider;
        this.minTimeUpdates = minTimeUpdates;
        this.minDistUpdates = minDistUpdates;
    }

    /**
     * Distance comes first. For example, OTFLocation(50, 1000) sets minDistUpdates to 50 and
     * minTimeUpdates to 1000.
     */
    public OTFLocation(int minDistUpdates, int minTimeUpdates) {
        this.minDistUpdates = minDistUpdates;
        this.minTimeUpdates = minTimeUpdates;

    }

    /**
     * Longitude comes before latitude. For example, OTFLocation(10.0, 20.0) gives getLatitude()
     * 20.0 and getLongitude() 10.0.
     */
    public OTFLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public OTFLocation(String provider, String status) {
        this.provider = provider;
    }

    @Override
    public String toString() {
        // String concatenation prints null provider, status or date as "null".
        return "OTFLocation{" +
                "provider='" + provider + '\'' +
                ", minTimeUpdates=" + minTimeUpdates +
                ", minDistUpdates=" + minDistUpdates +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", status='" + status + '\'' +
                ", date=" + date +
                ", accuracy=" + accuracy +
                '}';
    }
}
