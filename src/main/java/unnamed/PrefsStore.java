/*
 * Lazily created singleton over SharedPreferences files opened with AdSdk's context. A null
 * section selects the base file; any other section selects a file named with the section appended
 * after a dot. Reads and writes catch exceptions, print the stack trace and fall back to null or
 * the default, except putLong, which catches nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bwt.top.AdSdk;

public class PrefsStore {

    public static PrefsStore instance;

    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    /**
     * Example: section "ads" opens file "SP_com.bwt.top.ads", and null opens "SP_com.bwt.top".
     */
    public final SharedPreferences getPreferences(String section) {
        if (section == null) {
            return SharedPrefsHelper.getSharedPreferences(AdSdk.getInstance().getContext(), "SP_com.bwt.top", Context.MODE_PRIVATE);
        } else {
            return SharedPrefsHelper.getSharedPreferences(AdSdk.getInstance().getContext(), "SP_com.bwt.top." + section, Context.MODE_PRIVATE);
        }
    }

    public void putString(String key, String value) {
        putStringInSection(null, key, value);
    }

    public String getString(String key, String defValue) {
        String value = getStringInSection(null, key);
        // An absent key and a caught exception both arrive here as null, so either one yields
        // defValue.
        return value == null ? defValue : value;
    }

    public long getLong(String key, long defValue) {
        try {
            // A stored value of a different type throws ClassCastException, which is caught below
            // and turned into defValue.
            return getPreferences(null).getLong(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
    }

    public void putLong(String key, long value) {
        // Has no try/catch, so any failure while opening or editing the preferences reaches the
        // caller.
        getPreferences(null).edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getStringInSection(null, key);
    }

    public String getStringInSection(String section, String key) {
        try {
            return getPreferences(section).getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putStringInSection(String section, String key, String value) {
        try {
            // apply updates memory at once and writes to disk in the background, so a failed disk
            // write is not reported here.
            getPreferences(section).edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
