/*
 * Keeps at most one loading dialog in a static field. Each show first dismisses the current
 * dialog, then builds a new one with a spinner above the message. The dismiss listener clears the
 * field only if it still points at that dialog, so a late dismiss of an old dialog cannot drop a
 * newer one.
 */
package com.comm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The one loading dialog of the app: a spinner with a message; showing it again replaces the last one. */
public final class TsLoadingProgressDialog {
    private static Dialog dialog;

    private TsLoadingProgressDialog() {
    }

    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 20dp of padding, for example 60 pixels at density 3.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        // Kept in a final local so the listener below compares against this dialog and not
        // whatever the field holds later.
        final Dialog shown = new Dialog(context);
        dialog = shown;
        dialog.setContentView(content);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            // Reached when show throws, for example a BadTokenException when the context's window
            // is gone; clearing the field keeps no reference to the failed dialog.
            dialog = null;
        }
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            // Cleared even if dismiss threw, so the next show starts with an empty field.
            dialog = null;
        }
    }
}
