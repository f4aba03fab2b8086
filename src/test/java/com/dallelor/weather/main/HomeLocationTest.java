/*
 * Checks the location service got from ServiceLocator and the located-place dialog opened by
 * SettingsManager. locate() asks the service once, drains the main looper, and returns every
 * result delivered; the tests judge the last one. The sky.location property gives the position
 * that is reported, so failsWithoutAPosition runs without it.
 */
package com.dallelor.weather.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cyberia.sky.R;
import com.zalrilor.locationservice.bean.LocationStatus;
import com.zalrilor.locationservice.bean.OsLocationResultBean;
import com.zalrilor.locationservice.service.OsLocationServerDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogListener;
import unnamed.ServiceLocator;
import unnamed.SettingsManager;

/** The user's location, through the location service (/locationServer/location) the home page asks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeLocationTest {

    @After
    public void clearSetting() {
        // System properties outlive a test in the same JVM, so without this a later test would
        // still find a position.
        System.clearProperty("sky.location");
    }

    private List<OsLocationResultBean> locate() {
        OsLocationServerDelegate service = ServiceLocator.getInstance().getService(OsLocationServerDelegate.class);
        assertNotNull(service);
        List<OsLocationResultBean> results = new ArrayList<>();
        // results::add collects each result the service passes back, in order.
        service.requestLocationByContext(RuntimeEnvironment.getApplication(), results::add);
        // Idling runs the tasks queued on the main thread, so results posted there arrive before
        // the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void locatesAtTheSettingsPosition() {
        System.setProperty("sky.location", "39.90,116.40,北京市,北京市,东城区");
        List<OsLocationResultBean> results = locate();
        // The last result is the final state of the request.
        OsLocationResultBean last = results.get(results.size() - 1);
        assertEquals(LocationStatus.LOCATION_SUCCESS, last.getLocationStatus());
        assertEquals("东城区", last.getLocationCityInfo().getDistrict());
        // The property gives "39.90" and "39.9" is expected back, so the latitude is not echoed
        // unchanged.
        assertEquals("39.9", last.getLocationCityInfo().getLatitude());
    }

    /** The located place's dialog (确定 / 重新定位) closes on either answer. */
    @Test
    public void theLocatedPlaceDialogClosesOnEitherAnswer() {
        SettingsManager.getInstance().initSettings(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Each pass opens a fresh dialog, so each button is checked on its own dialog.
        for (int button : new int[] {R.id.yes, R.id.no}) {
            SettingsManager.getInstance().reportLocation("浦东新区", "", new DialogListener() { });
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void failsWithoutAPosition() {
        // No position is set here, so the request is expected to end in LOCATION_FAILED.
        List<OsLocationResultBean> results = locate();
        assertEquals(LocationStatus.LOCATION_FAILED, results.get(results.size() - 1).getLocationStatus());
    }
}
