/*
 * Runs as a WorkManager worker that posts a local notification from its input data, but only while
 * the app's process is not in the foreground. When the app is in front, doWork posts nothing and
 * returns an output message. Otherwise it reads the title, text, tag, id, icon and an optional
 * activity class name. showNotification then builds the notification on the "default" channel and
 * adds a tap intent only when a class is given. The companion keys serve both the input data and
 * that intent's extras.
 */
package com.dornerel.core.component.notifications

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

class NotificationScheduler(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val onBackground = inputData.getBoolean("onBackground", false)

        if (isAppInForeground()) {
            val outputData = workDataOf("onBackground" to "App on Foreground")
            // Work marked onBackground counts the foreground case as a failure. Other work treats
            // skipping the notification as success, and both cases carry the same output message.
            return if (onBackground) {
                Result.failure(outputData)
            } else {
                Result.success(outputData)
            }
        } else {
            val tag = inputData.getString(NOTIFICATION_SCHEDULER_TAG) ?: ""
            val title = inputData.getString(TITLE) ?: ""
            val text = inputData.getString(TEXT) ?: ""
            val id = inputData.getInt(ID, 0)
            val iconResourceId = inputData.getInt(ICON_RESOURCE_ID, 0)
            // An empty class name means the notification opens nothing on tap. A non-empty name
            // must resolve through Class.forName, which throws if the class is not found.
            val activityClassName = inputData.getString(ACTIVITY_CLASS) ?: ""
            showNotification(
                title,
                text,
                tag,
                id,
                iconResourceId,
                if (activityClassName.isEmpty()) null else Class.forName(activityClassName)
            )
        }
        return Result.success()
    }

    private fun isAppInForeground(): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only a process named like the package and at foreground importance returns true. Other
        // processes, or a lower importance, leave the result false.
        activityManager.runningAppProcesses.forEach {
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == applicationContext.packageName) {
                return true
            }
        }
        return false
    }

    private fun showNotification(
        title: String,
        text: String,
        tag: String,
        id: Int,
        iconResourceId: Int,
        activityClass: Class<out Any>?
    ) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating the same "default" id on each run keeps a
        // single channel rather than adding new ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "default",
                    "Default",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(applicationContext, "default")
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSmallIcon(iconResourceId)
            .setAutoCancel(true)

        if (activityClass != null) {
            val resultIntent = Intent(applicationContext, activityClass)
            resultIntent.putExtra(ID, id)
            resultIntent.putExtra(NOTIFICATION_SCHEDULER_TAG, tag)
            // The back stack is built from the activity's declared parent. Request code 0 with
            // FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent, so the latest
            // run's id and tag extras replace earlier ones.
            val resultPendingIntent: PendingIntent? = TaskStackBuilder.create(applicationContext).run {
                addNextIntentWithParentStack(resultIntent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            notification.setContentIntent(resultPendingIntent)
        }

        // Posting again with the same id replaces a notification that is still shown. Auto-cancel
        // removes it once tapped.
        notificationManager.notify(id, notification.build())
    }

    companion object {
        // Keys of the worker's input data and of the extras passed to the opened activity
        const val NOTIFICATION_SCHEDULER_TAG = "NOTIFICATION_SCHEDULER_TAG"
        const val TITLE = "title"
        const val TEXT = "text"
        const val ID = "id"
        const val ICON_RESOURCE_ID = "iconResourceId"
        const val ACTIVITY_CLASS = "activityClass"
    }
}
