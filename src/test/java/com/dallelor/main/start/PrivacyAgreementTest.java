/*
 * Exercises the privacy dialog that the manifest's launcher shows on a first start. Agreeing
 * stores the flag, starts the initialize service and moves on to the steward page. Refusing twice
 * finishes the launcher with the flag still unset.
 */
package com.dallelor.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.cyberia.sky.R;
import com.dallelor.main.app.LyInitializeService;
import com.dallelor.main.modules.flash.LyMasterActivity;
import com.jalriria.component.regular.dialog.OsProtocalDialogLy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrivacyHelper;

/** The privacy agreement on a first start, from the launcher of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest extends StartTestBase {

    /**
     * Taps a button of the newest dialog, which must be showing, then drains the main looper so
     * work posted by the click runs before the assertions.
     */
    private void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeSavesTheFlagInitialisesAndGoesOn() throws Exception {
        startLauncher(new Intent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof OsProtocalDialogLy);
        click(R.id.tv_regular_positive);
        assertTrue(PrivacyHelper.isProtocolAccepted());
        assertEquals(LyInitializeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(LyMasterActivity.class.getName(), name(nextActivity(15000)));
    }

    @Test
    public void refuseTwiceClosesTheApp() throws Exception {
        Activity launcher = startLauncher(new Intent());
        // The first refusal leads to a second dialog, which getLatestDialog then returns, so the
        // second tap lands on it.
        click(R.id.tv_regular_negative);
        click(R.id.tv_regular_negative);
        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyHelper.isProtocolAccepted());
    }
}
