/*
 * Builds two dialogs the screens reuse. One is a wait dialog that the caller shows and dismisses
 * around a request. The other is a blocking message whose button logs the user out and opens the
 * login screen.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * The dialogs that most screens share: the "Please wait..." progress dialog and the
 * session-expired dialog shown for ERROR "9".
 */
public class Dialogclass {

    /**
     * The dialog is returned without being shown. An outside tap cannot close it, but the back key
     * still can, because cancelable is left at its default.
     */
    public static ProgressDialog dialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows the server's message; its button clears the stored token, marks the login as logged
     * out and opens LoginActivity.
     */
    public static void authdialog(Context context, String message, Activity activity) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.auth_error);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither back nor an outside tap closes the dialog, so the button is
        // the only way out.
        dialog.setCancelable(false);

        TextView mess = dialog.findViewById(R.id.error);
        Button ok = dialog.findViewById(R.id.error_button);
        mess.setText(message);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit() writes synchronously, so both preference files are updated before
                // LoginActivity starts. The whole "tokenvalue" file is emptied, not just one key.
                SharedPreferences.Editor editor = context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                SharedPreferences.Editor editor1 = context.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit();
                editor1.putString("value", "logout_success");
                editor1.commit();
                dialog.dismiss();
                // The current activity is not finished, so it stays on the back stack below the
                // login screen.
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        dialog.show();
        // Widens the dialog window to the screen width while the height follows its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
