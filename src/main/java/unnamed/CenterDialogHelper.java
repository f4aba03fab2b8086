/*
 * Builds and shows centred confirmation dialogs whose layouts share the view ids os_dialog_desc,
 * os_yes and os_no, and wires the buttons to dismiss the dialog and then tell a
 * ConfirmDialogListener or continue a flow. Each show method first dismisses the dialog held in
 * the static currentDialog and then stores its own there, so only the latest dialog is tracked.
 * Account removal takes two dialogs: the no button of the first logoff dialog opens the final one,
 * whose no button registers a user-service callback that clears the app's data. Description text
 * is recoloured either by regex match or by fixed character ranges.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.comm.widget.dialog.TsBaseCenterDialog;
import com.comm.widget.dialog.TsBaseCenterDialogLife;
import com.cyberia.sky.R;
import com.service.user.UserService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * os 弹框工具类，主要用于展示各个样式的dialog
 **/
public class CenterDialogHelper {

    public static final String LOG_TAG = "OsCenterDialog";
    /**
     * Shared by every show method; a dialog closed by its own button stays referenced here until
     * the next show call replaces it.
     */
    public static Dialog currentDialog;

    /**
     * 关闭当前显示的Dialog
     */
    public static void dismissCurrentDialog() {
        // Only a dialog that is still showing is dismissed and cleared; any exception is printed
        // and swallowed so the caller still goes on to build its next dialog.
        try {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示注销二次确认弹窗
     */
    public static TsBaseCenterDialog showLogoffDialog(final Context context) {
        // Closes any dialog already on screen before this one is registered as currentDialog.
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context,
                R.layout.ly_dialog_logoff_layout);
        currentDialog = dialog;
        // A failure while finding or recolouring the description is printed and ignored, so the
        // dialog still shows with its plain text.
        try {
            TextView dialogDesc = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            String loffOffTip = "不可恢复的操作";
            // Colours each occurrence of this tip inside the description text that the layout
            // supplies.
            highlightText(context, loffOffTip, dialogDesc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Yes only closes the dialog; no is the path that leads on to the final confirmation.
        dialog.setOnClickListener(R.id.os_yes, (view) -> onConfirmLogoffClick(dialog, view));

        dialog.setOnClickListener(R.id.os_no,
                (view) -> onCancelLogoffClick(context, dialog, view));
        dialog.show();
        return dialog;
    }

    public static void onConfirmLogoffClick(TsBaseCenterDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCancelLogoffClick(Context context, TsBaseCenterDialog dialog, View view) {
        // The final dialog is opened first; showLogoffEnsureDialog already dismisses this dialog
        // through currentDialog, so the dismiss that follows finds it closed.
        showLogoffEnsureDialog(context);
        dialog.dismiss();
    }

    /**
     * 显示注销最终确认弹窗
     */
    public static TsBaseCenterDialog showLogoffEnsureDialog(final Context context) {
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context,
                R.layout.ly_dialog_logoff_ensure_layout);
        currentDialog = dialog;
        try {
            TextView dialogDesc = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            String logEnsureTip = "彻底删除你的帐户信息";
            highlightText(context, logEnsureTip, dialogDesc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // As in the first logoff dialog, yes only closes; no starts the data-clearing step.
        dialog.setOnClickListener(R.id.os_yes, (view) -> onEnsureConfirmClick(dialog, view));

        dialog.setOnClickListener(R.id.os_no,
                (view) -> onEnsureCancelClick(context, dialog, view));

        dialog.show();
        return dialog;
    }

    /**
     * Works on a copy of the view's current text. The string is compiled as a regular expression,
     * so characters such as '.' or '(' act as pattern syntax, and each match gets the tips colour;
     * SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at a match's end take the colour too.
     * Example: the 7-character logoff tip found at index 3 is coloured from 3 to 10. With no match
     * the same text is set back, now as a SpannableStringBuilder.
     */
    public static void highlightText(Context context, String string, TextView textView) {
        String targetStr = textView.getText().toString();
        SpannableStringBuilder ssbMessage = new SpannableStringBuilder(
                targetStr);

        Pattern pattern = Pattern.compile(string);
        Matcher matcher = pattern.matcher(ssbMessage);
        while (matcher.find()) {
            int startPos = matcher.start();
            int endPos = matcher.end();
            ssbMessage.setSpan(new ForegroundColorSpan(ContextCompat
                            .getColor(context,
                                    R.color.app_theme_tips_color)), startPos,
                    endPos,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(ssbMessage);
    }

    public static void onEnsureConfirmClick(TsBaseCenterDialog dialog,
            View view) {
        dialog.dismiss();
    }

    public static void onEnsureCancelClick(final Context context,
            TsBaseCenterDialog dialog,
            View view) {
        // The user service is only given a listener here; app data is cleared later, when the
        // service calls onResult, whatever boolean it passes, while this dialog closes at once.
        ServiceLocator.getInstance().getService(UserService.class)
                .setUserListener(new BooleanCallback() {
                    @Override
                    public void onResult(boolean result) {
                        // The captured context's application package name is the target handed to
                        // AppDataCleaner.clean.
                        String packageName = context.getApplicationContext()
                                .getPackageName();
                        AppDataCleaner.clean(packageName);
                    }
                });
        dialog.dismiss();
    }


    /**
     * 显示用户协议确认弹窗
     */
    public static TsBaseCenterDialog showProtocolDialog(Context context,
            ConfirmDialogListener listener) {
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context,
                R.layout.ly_dialog_protocal_layout);
        currentDialog = dialog;
        try {
            TextView dialogDesc = (TextView) dialog.getChildView(R.id.os_dialog_desc);
            ProtocolTextHelper.bind(dialogDesc, new Resumable() {
                @Override
                public void onShow() {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }

                @Override
                public void onHide() {
                    if (listener != null) {
                        listener.onShown();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Without a listener neither button is wired by this method.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new TsBaseCenterDialog.OnButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    // In both buttons the dialog is dismissed before the listener is told.
                    dialog.dismiss();
                    listener.clickConfirm();
                }
            });
            dialog.setOnClickListener(R.id.os_no, new TsBaseCenterDialog.OnButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickCancel();
                }
            });
        }
        dialog.show();
        return dialog;
    }

    /**
     * 显示退出app的确认dialog
     */
    public static TsBaseCenterDialog showExitDialog(Context context,
            ConfirmDialogListener listener) {
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialog(context,
                R.layout.ly_dialog_exit_layout);
        currentDialog = dialog;
        // Same wiring as the protocol dialog: dismiss first, then notify the listener.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes, new TsBaseCenterDialog.OnButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickConfirm();
                }
            });
            dialog.setOnClickListener(R.id.os_no, new TsBaseCenterDialog.OnButtonClickListener() {
                @Override
                public void buttonClick(View v) {
                    dialog.dismiss();
                    listener.clickCancel();
                }
            });
        }
        dialog.show();
        return dialog;
    }

    public static void showVisitorExitDialog(FragmentActivity activity,
            ConfirmDialogListener listener) {
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialogLife(activity,
                R.layout.ly_dialog_visitor_exit_layout);
        currentDialog = dialog;
        // Not wrapped in try as the logoff dialogs are, so an exception while finding or
        // recolouring the text reaches the caller and the dialog is not shown.
        final TextView dialogDesc = (TextView) dialog.getChildView(R.id.os_dialog_desc);
        SpannableStringBuilder ssbMessage = new SpannableStringBuilder(
                dialogDesc.getText().toString().trim());
        // Colours characters 8 to 22 of the trimmed text (14 characters, end exclusive); the
        // layout text must be at least 22 characters after trimming, or setSpan throws
        // IndexOutOfBoundsException.
        ssbMessage.setSpan(
                new ForegroundColorSpan(
                        activity.getResources().getColor(R.color.color_ff3355)), 8,
                22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogDesc.setText(ssbMessage);
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes,
                    (view) -> onVisitorExitConfirmClick(dialog, listener, view));
            dialog.setOnClickListener(R.id.os_no,
                    (view) -> onVisitorExitCancelClick(dialog, listener, view));
        }
        dialog.show();
    }

    public static void onVisitorExitConfirmClick(TsBaseCenterDialog dialog,
            ConfirmDialogListener listener, View view) {
        dialog.dismiss();
        listener.clickConfirm();
    }

    public static void onVisitorExitCancelClick(TsBaseCenterDialog dialog,
            ConfirmDialogListener listener, View view) {
        dialog.dismiss();
        listener.clickCancel();
    }

    public static void showWechatHasBoundDialog(FragmentActivity activity,
            ConfirmDialogListener listener) {
        dismissCurrentDialog();
        TsBaseCenterDialog dialog = new TsBaseCenterDialogLife(activity,
                R.layout.ly_dialog_wechat_has_bound);
        currentDialog = dialog;
        final TextView dialogDesc = (TextView) dialog.getChildView(R.id.os_dialog_desc);
        SpannableStringBuilder ssbMessage = new SpannableStringBuilder(dialogDesc
                .getText().toString().trim());
        // Same fixed-range colouring over characters 4 to 8, so the trimmed text needs at least 8
        // characters.
        ssbMessage.setSpan(
                new ForegroundColorSpan(
                        activity.getResources().getColor(R.color.color_ff3355)), 4, 8,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogDesc.setText(ssbMessage);
        // Only the yes button is wired here; os_no, if the layout has one, gets no handler from
        // this method.
        if (listener != null) {
            dialog.setOnClickListener(R.id.os_yes,
                    (view) -> onWechatBoundConfirmClick(dialog, listener, view));
        }
        dialog.show();
    }

    public static void onWechatBoundConfirmClick(TsBaseCenterDialog dialog,
            ConfirmDialogListener listener,
            View view) {
        dialog.dismiss();
        listener.clickConfirm();
    }

}
