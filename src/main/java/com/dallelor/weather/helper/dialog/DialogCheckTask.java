/*
 * Marks the dialog-check task in the dialog queue. `show` ends the task only when
 * `LyDialogManagerHelper` reports `dialogKey` invalid; otherwise `show` leaves the task open.
 */
package com.dallelor.weather.helper.dialog;

import androidx.fragment.app.FragmentActivity;

import unnamed.BaseDialog;
import unnamed.DialogConfig;
import unnamed.DialogEntity;

public class DialogCheckTask extends BaseDialog {

    /**
     * Key that this task passes to `LyDialogManagerHelper.isValidTask`; it is static, so every
     * instance shares it.
     */
    public static String dialogKey = "";

    public DialogCheckTask(FragmentActivity activity) {
        super(activity);
        dialogConfig = DialogConfig.DIALOG_CHECK;

    }

    @Override
    public void show(DialogEntity dialogEntity) {
        if (!LyDialogManagerHelper.Companion.isValidTask(dialogKey)) {
            finishTask();
        }
    }
}
