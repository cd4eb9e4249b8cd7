/*
 * Holds the five text values of a push notification request (message, platform, first name,
 * station name and device id) behind getters and setters, with no checks and no defaults beyond
 * null.
 */
package com.dornerel.mobilefuel2.activities.model;

public class PushNotificationRequest {
    private String message;

    private String platform;

    private String firstName;

    private String stationName;

    private String deviceId;

    public String getDeviceId ()
    {
        return deviceId;
    }

    public String getFirstName ()
    {
        return firstName;
    }

    public String getMessage ()
    {
        return message;
    }

    public String getPlatform ()
    {
        return platform;
    }

    public String getStationName ()
    {
        return stationName;
    }

    public void setDeviceId (String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setFirstName (String firstName)
    {
        this.firstName = firstName;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public void setPlatform (String platform)
    {
        this.platform = platform;
    }

    public void setStationName (String stationName)
    {
        this.stationName = stationName;
    }

    @Override
    public String toString()
    {
        // Fields print unquoted in the order message, platform, firstName, stationName, deviceId,
        // and an unset field prints as the word null.
        return "ClassPojo [message = "+message+", platform = "+platform+", firstName = "+firstName+", stationName = "+stationName+", deviceId = "+deviceId+"]";
    }
}
