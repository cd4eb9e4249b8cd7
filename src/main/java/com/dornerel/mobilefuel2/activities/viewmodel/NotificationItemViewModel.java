/*
 * Copies a notification's field label, value, icon and switch state into observable fields for
 * data binding. A null notification leaves all four fields unset.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.dornerel.mobilefuel2.activities.model.NotificationModel;

public class NotificationItemViewModel extends ViewModelBase {
    public ObservableField<String> field = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>();
    public ObservableField<Boolean> switchState = new ObservableField<>();
    private Context context;

    public NotificationItemViewModel(NotificationModel notification,Context context) {
        this.context = context;
        if (notification != null) {
            field.set(notification.getNotifyField());
            value.set(notification.getNotifyValue());
            // Turning the icon resource id into a Drawable needs resources, so without a context
            // the icon stays null while the other three fields are still filled.
            if(context !=null) {
                icon.set(context.getResources().getDrawable(notification.getNotificationIcon()));
            }
            switchState.set(notification.getNotificationSwitch());
        }
    }
}
