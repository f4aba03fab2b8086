package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Store rules the app relies on: what MmkvStore / the MMKV stand-in write is read back by a new
 * instance of the same store, and a missing key gives the caller's default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    @Test
    public void valuesPersistAcrossNewInstancesAndMissingKeysGiveDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        MmkvStore.initialize(context);

        MmkvStore.getDefault().putString("city", "101010100");
        MmkvStore.getDefault().putBoolean("isNavigationBar", true);
        MmkvStore.getDefault().putInt("location_permission_tip_index", 2);

        // the default store's file, opened again as MmkvStore opens it
        MMKV reopened = MMKV.mmkvWithID("luckWeather_share_data", MMKV.MULTI_PROCESS_MODE);
        assertEquals("101010100", reopened.decodeString("city"));
        assertTrue(reopened.decodeBool("isNavigationBar", false));
        assertEquals(2, reopened.decodeInt("location_permission_tip_index", -1));

        // defaults for keys never written
        assertEquals(-1, MmkvStore.getDefault().getInt("never_written", -1));
        assertEquals("", MmkvStore.getDefault().getString("never_written", ""));
        assertFalse(reopened.containsKey("never_written"));
        assertTrue(reopened.decodeBool("never_written", true));

        // encode writes at once (no commit), a removed key falls back to the default
        MMKV store = MMKV.mmkvWithID("com.cyberia.sky", 2);
        store.encode("noti_is_open", true);
        assertTrue(MMKV.mmkvWithID("com.cyberia.sky", 2).decodeBool("noti_is_open", false));
        store.removeValueForKey("noti_is_open");
        assertFalse(MMKV.mmkvWithID("com.cyberia.sky").containsKey("noti_is_open"));

        // a one-time import of old SharedPreferences data
        SharedPreferences old = context.getSharedPreferences("old_prefs", Context.MODE_PRIVATE);
        old.edit().putString("token", "abc").putLong("time", 5L).commit();
        MMKV migrated = MMKV.mmkvWithID("old_prefs", MMKV.MULTI_PROCESS_MODE);
        assertEquals(2, migrated.importFromSharedPreferences(old));
        assertEquals("abc", MMKV.mmkvWithID("old_prefs").getString("token", null));
        assertEquals(5L, MMKV.mmkvWithID("old_prefs").decodeLong("time", 0L));

        // the user cache keeps the token under its aliases
        LocalCache.put(LocalCache.TOKEN_KEY, "t1");
        assertEquals("t1", LocalCache.getString(LocalCache.KEY_TOKEN));
    }
}
