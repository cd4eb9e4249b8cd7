/*
 * Turns a broadcast with action "com.dornerel.mobilefuel.SILENT_PUSH" into a launch of
 * PumpActivity in a new task. The launch carries a flag chosen from message_type and the
 * transaction id.
 */
package com.dornerel.mobilefuel2.activities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornerel.mobilefuel2.activities.activity.PumpActivity;

public class SilentPushBroadcastReceiver extends BroadcastReceiver {

    private String launchFlag;
    private String transactionId;
    private String messageType;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is caught and dropped, for example when the action or message_type is
        // null, and then nothing is launched.
        try {
            if ((intent != null) && (intent.getAction().equals("com.dornerel.mobilefuel.SILENT_PUSH"))) {
                // Without a trans_id extra, launchFlag and transactionId keep the values the
                // fields already hold, which are null on a new receiver.
                if ((intent.getExtras() != null) && (intent.getExtras().containsKey("trans_id"))) {
                    transactionId = intent.getExtras().getString("trans_id");
                    messageType = intent.getExtras().getString("message_type");
                    // Case is ignored here: "receipt" selects the receipt flag, "beginFlow" the
                    // pumping flag, and any other value the activation flag.
                    if (messageType.equalsIgnoreCase("receipt")) {
                        launchFlag = "LAUNCH_RECEIPT_FROM_NOTIFICATION";
                    } else if (messageType.equalsIgnoreCase("beginFlow")) {
                        launchFlag = "LAUNCH_PUMPING_FROM_NOTIFICATION";
                    } else {
                        launchFlag = "LAUNCH_ACTIVATION_FROM_NOTIFICATION";
                    }
                }
                Intent pushIntent = new Intent(context, PumpActivity.class);
                pushIntent.putExtra("launch_flag", launchFlag);
                pushIntent.putExtra("trans_id", transactionId);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(pushIntent);
            }
        } catch (Exception exception) {
        }
    }
}
