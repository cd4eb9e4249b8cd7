/*
 * Builds and shows a modal dialog from a custom layout, with the given title and message text and
 * one button. The dialog can't be dismissed by back or outside taps; only the button closes it,
 * which also sets the static isShowing flag to false.
 */
package com.dornerel.mobilefuel2.activities.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vons.mobilefuel2.R;

public class ViewDialog {

    public static boolean isShowing  = false;
    public void showDialog(Context context, String title, String msg, Drawable logo){
        // A null context falls back to the one GlobalSettings reports as current, so callers may
        // pass null.
        if(context == null){
        	context = GlobalSettings.obtainInstance().getCurrentContext();
        	}
        final Dialog dialog = new Dialog(context);
        dialog.setTitle(title);
        dialog.setCancelable(false);//make it false if you don't want to dismiss this dialogue.
        dialog.setContentView(R.layout.alertdialog_customtitle_view);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(view->dismissDialog(dialog,view));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view){
        dialog.dismiss();
        isShowing = false;
    }
}
