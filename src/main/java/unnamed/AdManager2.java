package unnamed;

import android.app.Activity;
import android.content.Context;

import com.comm.ads.core.commbean.OsConfigModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * The ad manager under the names the home, voice and phone-bill screens call it by; it is
 * AdManager.
 */
public class AdManager2 extends AdManager {
    public static final AdManager2 instance = new AdManager2();

    public static AdManager2 getInstance() {
        return instance;
    }

    public static AdManager2 e() {
        return instance;
    }

    public void init(Context context, String positions, ConfigListener listener) {
        requestConfig(context, positions, listener);
    }

    public void requestAd(Context context, String positions, ConfigListener listener) {
        requestConfig(context, positions, listener);
    }

    public boolean isAdEnabled(String position) {
        return isEnabled(position);
    }

    public boolean canLoadAd(String position) {
        return isEnabled(position);
    }

    public OsConfigModel getConfig(String position) {
        return getAdConfig(position);
    }

    public OsConfigModel getConfigModel(String position) {
        return getAdConfig(position);
    }

    public OsConfigModel configFor(String position) {
        return getAdConfig(position);
    }

    public int getAdKind(String position) {
        return getCloseStyle(position);
    }

    public int getAdIndex(String position) {
        return getCloseStyle(position);
    }

    public int getCloseCode(String position) {
        return getCloseStyle(position);
    }

    public int c(String position) {
        return getCloseStyle(position);
    }

    public void h(OsAdRequestParams params, AdListener listener) {
        loadAd(params, listener);
    }

    public void preload(OsAdRequestParams params) {
        preloadAd(params, null);
    }
}
