/*
 * Tests the protocol dialog helper on a plain application and a bare FragmentActivity, apart from
 * the app's launcher. showAgreement configures the helper's regular dialogs, shows the agreement
 * and records each agree or refuse callback in events. click taps a button of the newest dialog
 * and drains the looper. The tests compare the whole event list, so an extra or repeated callback
 * fails them.
 */
package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.cyberia.sky.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionDialogHelper;
import unnamed.ProtocolListener;

/** Privacy agreement on a first start: refuse shows the detain dialog, refusing again reports refuse; agree reports agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ProtocolDialogTest {
    /**
     * Fresh for each test, as JUnit makes a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();

    private FragmentActivity showAgreement() {
        // The regular dialog config is set up before any dialog is shown; idling afterwards lets
        // the dialog appear before the first click looks for it.
        PermissionDialogHelper.getInstance().initRegularDialogConfig(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionDialogHelper.getInstance().showProtocolDialog(activity, new ProtocolListener() {
            @Override public void onAgree() { events.add("agree"); }
            @Override public void onRefuse() { events.add("refuse"); }
            @Override public void onGranted(List<String> list) { }
            @Override public void onDenied(List<String> list) { }
            @Override public void onSettingBack() { }
        });
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refuseTwiceReportsRefuse() {
        showAgreement();
        // The first refusal must not report anything; only the second, on the follow-up dialog,
        // does, leaving exactly one entry.
        click(R.id.tv_regular_negative);
        click(R.id.tv_regular_negative);
        assertEquals(List.of("refuse"), events);
    }

    @Test
    public void agreeReportsAgree() {
        showAgreement();
        click(R.id.tv_regular_positive);
        assertEquals(List.of("agree"), events);
    }
}
