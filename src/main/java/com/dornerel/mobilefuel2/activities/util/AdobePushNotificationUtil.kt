/*
 * Turns one push message's data map into either a private broadcast or a notification. Pump-flow
 * pushes are forwarded whole and stop there. Any other push needs a text, or nothing is shown.
 */
package com.dornerel.mobilefuel2.activities.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.vons.mobilefuel2.R

/**
 * Shows a push message (Adobe campaign messages carry their text under "message", others under
 * "body") as a notification that opens the app. A silent push of the pump flow (its data carry a
 * trans_id) goes to the app's silent-push receiver instead.
 */
object AdobePushNotificationUtil {
    private const val CHANNEL_ID = "push_messages"

    fun handleRemoteMessage(context: Context, message: RemoteMessage) {
        val data = message.data
        if (data.containsKey("trans_id")) {
            // setPackage keeps the broadcast inside this app; each data entry becomes a string
            // extra under the same key.
            val silent = Intent("com.dornerel.mobilefuel.SILENT_PUSH").setPackage(context.packageName)
            data.forEach { (key, value) -> silent.putExtra(key, value) }
            context.sendBroadcast(silent)
            return
        }
        // With neither key present, the message is dropped without any notice.
        val text = data["message"] ?: data["body"] ?: return
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from Android 8 on. Creating one that already exists leaves it in
        // place, so this runs for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Falls back to a system icon when the app's icon id is 0, and to the app name when no
        // title is sent. With no launch intent, tapping opens nothing. FLAG_IMMUTABLE is required
        // for PendingIntents from Android 12 on.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(data["title"] ?: context.getString(R.string.app_name))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // The id comes from the message id, or from the text when there is none. A repeat of
        // either replaces the shown notification instead of adding a second one.
        manager.notify((data["adb_m_id"] ?: text).hashCode(), notification)
    }
}
