/*
 * Runs the like-guide step of the dialog queue. After the validity check, a config switch picks
 * one of two paths. The first posts a `TsHomeZanGuideEvent` on `EventBus` and marks the step shown
 * at once. The second reports a replacement to `LyDialogManagerHelper`, then 100 ms later asks
 * `WeatherMainService` whether it can show the dialog in a fragment.
 */
package com.dallelor.weather.helper.dialog;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.event.TsHomeZanGuideEvent;
import com.dallelor.main.app.LyMainApp;
import com.service.main.WeatherMainService;

import org.simple.eventbus.EventBus;

import unnamed.ConfigHelper;
import unnamed.BaseDialog;
import unnamed.DialogConfig;
import unnamed.DialogEntity;
import unnamed.ServiceLocator;

public class ZanGuideTask extends BaseDialog {

    /**
     * Derived from `DialogConfig.ZAN_GUIDE`, so the key matches the config this task sets.
     */
    public static String dialogKey = String.valueOf(DialogConfig.ZAN_GUIDE);

    public ZanGuideTask(FragmentActivity activity) {
        super(activity);
        dialogConfig = DialogConfig.ZAN_GUIDE;

    }

    @Override
    public void show(DialogEntity dialogEntity) {
        if (!LyDialogManagerHelper.Companion.isValidTask(dialogKey)) {
            finishTask();
            return;
        }
        if (!ConfigHelper.isAodzEnabled()) {
            LyDialogManagerHelper.Companion.replaceShowDialog(dialogKey);
            // The service check runs on a delayed post rather than inline inside `show`.
            LyMainApp.postDelayed(this::checkServiceThenShow, 100);
            return;
        }
        EventBus.getDefault().post(new TsHomeZanGuideEvent());
        setShown(true);
        onShown();
    }

    /**
     * Marks the step shown when the service supports fragment dialogs, and otherwise ends the
     * task.
     */
    private void checkServiceThenShow() {
        WeatherMainService weatherMainService = ServiceLocator.getInstance().getService(WeatherMainService.class);
        Log.e("","");
        if (weatherMainService.supportShowDialogInFragment()) {
            Log.e("","");
            setShown(true);
            onShown();
        }else {
            finishTask();
        }

    }
}
