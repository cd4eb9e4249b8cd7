/*
 * A read-only row for the notification list; nothing in this class sets its four fields.
 */
package com.dornerel.mobilefuel2.activities.model;

/**
 * One notification preference row: label, value, icon (drawable id) and switch state.
 */
public class NotificationModel {
    private String notifyField;

    private String notifyValue;

    private int notificationIcon;

    /**
     * Boxed, so it can be null where a boolean could not; callers that unbox it must allow for
     * that.
     */
    private Boolean notificationSwitch;

    public String getNotifyField() {
        return notifyField;
    }

    public String getNotifyValue() {
        return notifyValue;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public Boolean getNotificationSwitch() {
        return notificationSwitch;
    }
}
