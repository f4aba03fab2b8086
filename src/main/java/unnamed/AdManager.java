/*
 * Sits between the app and the ad services found through ServiceLocator. Every caller handles a
 * missing service, falling back to false, null, a default or an error passed to the listener. A
 * config request chains two fetches, first the positions' config and then the self-run contents
 * they name, and reports a single result. A static load builds an OsAdCommModel and checks config,
 * limits and ad list in that order. It then picks the source and type and routes the SDK's events
 * through AdCallbackProxy and ListenerCallback to the app's listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.core.commbean.OsAdCode;
import com.comm.ads.core.commbean.OsAdExtra;
import com.comm.ads.core.commbean.OsAdInfo;
import com.comm.ads.core.commbean.OsCommAdBean;
import com.comm.ads.core.commbean.OsCommYywBean;
import com.comm.ads.core.commbean.OsConfigModel;
import com.comm.ads.core.commbean.utils.OsAdLog;
import com.comm.ads.lib.AdListenerWrapper;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.ads.lib.bean.OsInitParamModel;
import com.rich.adcore.base.RcBaseMdBzFragment;
import com.rich.adcore.model.RcAdType;
import com.google.gson.Gson;
import com.rich.adproxy.RcRichAdSdk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's ad manager. The app side (getInstance()) asks the ad config service
 * (/adConfig/server) for the config and for each position's switch and show limits, and loads ads
 * through the ad lib service (/adLib/server). The lib side (the static methods, called by
 * OsAdLibServiceImpl) turns a request into an OsAdCommModel from the position's config and loads
 * it from the ad SDK, whose events reach the listener through AdCallbackProxy.
 */
public class AdManager {
    /** Show time used when the config gives none, in ms. */
    private static final long DEFAULT_SHOW_TIME = 5000L;
    /**
     * This is the one instance of the app side. The static preloadAd also asks it whether a
     * position is enabled.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Held weakly so a bound screen can still be collected; get() then returns null.
     */
    private static WeakReference<Activity> boundActivity = new WeakReference<>(null);
    private static OsInitParamModel initParamModel;
    private boolean adEnabled = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up again on every call rather than kept, and each caller handles a null result.
     */
    private static OsAdConfigService configService() {
        return ServiceLocator.getInstance().getService(OsAdConfigService.class);
    }

    private static OsAdLibService libService() {
        return ServiceLocator.getInstance().getService(OsAdLibService.class);
    }

    // ---------------------------------------------------------------- app side

    public void init() {
        OsAdConfigService config = configService();
        if (config != null) config.recordFirstInstallTime();
    }

    /**
     * The application is not passed on, so both forms end in the same call.
     */
    public void init(Application application) {
        init();
    }

    public void setDebug(boolean debug) {
        OsAdLibService lib = libService();
        // Without the lib service the switch still reaches the ad log, so logging follows it
        // either way.
        if (lib != null) lib.setDebugMode(debug);
        else OsAdLog.setDebug(debug);
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    /** Asks the server for the config of the given positions ("" = all of them). */
    public void requestConfig(Context context, String positions, ConfigListener listener) {
        OsAdConfigService config = configService();
        if (config == null) {
            if (listener != null) listener.onFailed(OsAdCode.CODE_NO_CONFIG.getCode(), "no ad config service");
            return;
        }
        config.requestNewConfig(context, positions, new ConfigListener() {
            @Override
            public void onSuccess() {
                // then the self-run contents (yyw) that the asked positions' sources name
                List<String> ids = new ArrayList<>();
                // positions is a comma list, so "a,b" looks up "a" and then "b"; a null list gives
                // no positions.
                for (String position : positions == null ? new String[0] : positions.split(",")) {
                    OsCommAdBean bean = adBean(position);
                    // A position without a config or an ad list adds nothing. Only non-empty yyw
                    // ids are collected, in config order.
                    if (bean == null || bean.getAdList() == null) continue;
                    for (OsAdInfo info : bean.getAdList()) {
                        if (info != null && info.getYywId() != null && !info.getYywId().isEmpty()) ids.add(info.getYywId());
                    }
                }
                if (positions == null || positions.isEmpty()) {
                    // all positions: the self-run contents that the answered config named (its loader keeps their ids)
                    String[] all = new Gson().fromJson(AdMmkvCache.getInstance().readString("YYW_SDK_CONFIG_ID"), String[].class);
                    if (all != null) Collections.addAll(ids, all);
                }
                // With no self-run content to fetch, the main config's success is reported at
                // once.
                if (ids.isEmpty()) {
                    if (listener != null) listener.onSuccess();
                    return;
                }
                // The ids go as one comma-joined string, so ["y1","y2"] becomes "y1,y2".
                config.requestYywConfig(String.join(",", ids), new ConfigListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) listener.onSuccess();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The positions' own config already arrived, so a failed self-run fetch
                        // still reports success and the listener gets one onSuccess either way.
                        if (listener != null) listener.onSuccess();
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only a failure of the first request reaches onFailed, carrying the service's
                // code and message.
                if (listener != null) listener.onFailed(code, msg);
            }
        });
    }

    public void requestAdConfig(Context context, String positions, ConfigListener listener) {
        requestConfig(context, positions, listener);
    }

    /** Fetches the whole config again, e.g. when the user (and so the ads he gets) changed. */
    public void refresh() {
        OsAdConfigService config = configService();
        if (config != null) config.requestNewConfig(null, "", new ConfigListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
                // Success needs no step here, and a failure is only logged.
                OsAdLog.e("refresh ad config failed: " + code + " " + msg);
            }
        });
    }

    public void start() {
        refresh();
    }

    public void refreshAd(Activity activity) {
        refresh();
    }

    /** Forgets today's clicks and show counts (a new user signed in). */
    public void reset() {
        OsAdConfigService config = configService();
        if (config != null) config.clearAdCache();
    }

    public void onLogout() {
        // The old user's counts are cleared first, then the config is asked for again.
        reset();
        refresh();
    }

    public boolean isAdOpen(String position) {
        OsAdConfigService config = configService();
        return config != null && config.isAdOpen(position);
    }

    /** On, and within its show limits. */
    public boolean isEnabled(String position) {
        OsAdConfigService config = configService();
        // getAdCountLimit returns a code, and only CODE_SUCCESS counts. Any other code, or no
        // service, gives false.
        return config != null && config.getAdCountLimit(position) == OsAdCode.CODE_SUCCESS.getCode();
    }

    public boolean isAdAvailable(String position) {
        return isEnabled(position);
    }

    public boolean hasAdPosition(String position) {
        OsAdConfigService config = configService();
        // A position the config does not know gives false before its limits are even checked.
        return config != null && config.getAdBean(position) != null && isEnabled(position);
    }

    private static OsCommAdBean adBean(String position) {
        OsAdConfigService config = configService();
        return config == null ? null : config.getAdBean(position);
    }

    public OsConfigModel getAdConfig(String position) {
        OsCommAdBean bean = adBean(position);
        if (bean == null) return null;
        OsAdExtra extra = bean.getAdExtra();
        // The delay is the extra's delayShowTime widened to double, or 0.0 when the position has
        // no extra.
        return new OsConfigModel(position, extra == null ? 0.0 : (double) extra.getDelayShowTime(), bean.getAdStyle());
    }

    /** The close style the position's ad dialogs are closed with (see getCloseStyle). */
    public int getAdStyle(String position) {
        return getCloseStyle(position);
    }

    /** How the position's operation content may be closed (its closeClickType). */
    public int getCloseStyle(String position) {
        // Uses the first content that has a yyw id, and falls back to 0 when none is found.
        OsCommYywBean yyw = firstYyw(position);
        return yyw == null ? 0 : yyw.getCloseClickType();
    }

    private long showTime(String position) {
        OsCommAdBean bean = adBean(position);
        OsAdExtra extra = bean == null ? null : bean.getAdExtra();
        // openShowMaxTime is taken as seconds, so 3 gives 3000 ms. Zero, a negative value, no
        // extra or no config all give DEFAULT_SHOW_TIME.
        return extra != null && extra.getOpenShowMaxTime() > 0 ? extra.getOpenShowMaxTime() * 1000L : DEFAULT_SHOW_TIME;
    }

    /**
     * This getter and the three below it all return showTime for the position.
     */
    public long getFullShowTime(String position) {
        return showTime(position);
    }

    public long getSplashDuration(String position) {
        return showTime(position);
    }

    public long getShowTime(String position) {
        return showTime(position);
    }

    public long getDelay(String position) {
        return showTime(position);
    }

    /** Activities of the ad SDK, which must not count as the app coming back to the front. */
    public List<Class> getIgnoredActivities() {
        OsAdLibService lib = libService();
        List<Class<?>> classes = lib == null ? null : lib.getActivityClasses();
        // Returns a fresh list, or an empty one when there is no lib service or it gives no
        // classes.
        return classes == null ? new ArrayList<>() : new ArrayList<>(classes);
    }

    public void loadAd(OsAdRequestParams params, AdListener listener) {
        OsAdLibService lib = libService();
        // Without the lib service the request fails at once with CODE_NO_CONFIG, and a null
        // listener hears nothing.
        if (lib != null) {
            lib.loadAd(params, listener);
        } else if (listener != null) {
            listener.onAdError(null, OsAdCode.CODE_NO_CONFIG.getCode(), "no ad lib service");
        }
    }

    public void load(OsAdRequestParams params, AdListener listener) {
        loadAd(params, listener);
    }

    public void requestAd(OsAdRequestParams params, AdListener listener) {
        loadAd(params, listener);
    }

    // ---------------------------------------------------------------- lib side

    public static void initSdk(OsInitParamModel model) {
        initParamModel = model;
    }

    public static void bindActivity(ComponentActivity activity) {
        // Replaces any earlier binding. loadAd uses it only when a request carries no activity of
        // its own.
        boundActivity = new WeakReference<>(activity);
    }

    public static RcBaseMdBzFragment createAdFragment(String appId, String senceId, boolean showInfo) {
        return new RcBaseMdBzFragment();
    }

    /** The placeholder ads need no preloading: the result says whether the position may show. */
    public static void preloadAd(OsAdRequestParams params, ResultCallback callback) {
        // A null params gives false; otherwise this is the isEnabled check, made through the
        // shared instance because this method is static.
        boolean ok = params != null && INSTANCE.isEnabled(params.adPosition);
        if (callback != null) callback.onResult(ok);
    }

    public static void cacheAd(OsAdRequestParams params) {
        preloadAd(params, null);
    }

    private static OsCommYywBean firstYyw(String position) {
        OsCommAdBean bean = adBean(position);
        OsAdConfigService config = configService();
        // Returns the yyw bean of the first ad info that has a non-empty yyw id, without looking
        // at later infos. Returns null when no info has one.
        if (bean == null || config == null || bean.getAdList() == null) return null;
        for (OsAdInfo info : bean.getAdList()) {
            if (info != null && info.getYywId() != null && !info.getYywId().isEmpty()) return config.getYywBean(info.getYywId());
        }
        return null;
    }

    /**
     * Loads the ad of params.adPosition: the position must be configured, on and within its show
     * limits; otherwise the listener gets onAdError with the reason's OsAdCode.
     */
    public static void loadAd(OsAdRequestParams params, AdListenerWrapper listener) {
        // The model is built first, so every error path can hand it to the listener with the
        // request and position already set.
        OsAdCommModel<Object> model = new OsAdCommModel<>();
        model.setAdRequestParams(params);
        String position = params == null ? null : params.adPosition;
        model.setAdPosition(position);
        OsAdConfigService config = configService();
        OsCommAdBean bean = config == null ? null : config.getAdBean(position);
        // The first check that fails ends the request with a single onAdError.
        if (bean == null) {
            listener.onAdError(model, OsAdCode.CODE_NO_CONFIG.getCode(), "no config for " + position);
            return;
        }
        int code = config.getAdCountLimit(position);
        // Any code but CODE_SUCCESS is passed to the listener as the error code itself.
        if (code != OsAdCode.CODE_SUCCESS.getCode()) {
            listener.onAdError(model, code, "ad not shown: " + code);
            return;
        }
        if (bean.getAdList() == null || bean.getAdList().isEmpty()) {
            listener.onAdError(model, OsAdCode.CODE_NO_CONFIG.getCode(), "no ad for " + position);
            return;
        }
        // Only the first ad info is used, and only for the timeout, while the style comes from the
        // bean.
        OsAdInfo info = bean.getAdList().get(0);
        model.setAdTimeout(info.getTimeout());
        model.adStyle = bean.getAdStyle();
        OsCommYywBean yyw = firstYyw(position);
        // A position with self-run content is marked "ziyunying" and carries that one content,
        // which ListenerCallback opens on a click. Other positions are marked "rich".
        model.setAdSource(yyw != null ? "ziyunying" : "rich");
        if (yyw != null) model.setYywList(new ArrayList<>(Collections.singletonList(yyw)));
        // The request's own activity wins; otherwise the bound one is used, which is null once
        // collected.
        Activity activity = params.activity != null ? params.activity : boundActivity.get();
        // SDK events reach AdCallbackProxy together with the model, then ListenerCallback, which
        // forwards them to the app's listener.
        RcRichAdSdk.loadAd(activity, position, adType(bean, params), new AdCallbackProxy(model, new ListenerCallback(listener)));
    }

    private static RcAdType adType(OsCommAdBean bean, OsAdRequestParams params) {
        for (RcAdType type : RcAdType.values()) {
            // Case is ignored, so "Feed" and "FEED" pick the same constant.
            if (type.adType.equalsIgnoreCase(bean.getAdType())) return type;
        }
        // No match, including a null type, falls back by container: a second container means a
        // splash, and otherwise a feed.
        return params.adContainer_2 != null ? RcAdType.SPLASH : RcAdType.FEED;
    }

    /** Hands the ad layer's events to the app's AdListener. */
    static class ListenerCallback implements AdCallback {
        /**
         * Every forwarded event calls this directly, so it must not be null.
         */
        private final AdListener listener;

        ListenerCallback(AdListener listener) {
            this.listener = listener;
        }

        /**
         * Events left with an empty body have no AdListener counterpart and are dropped.
         */
        @Override
        public void onAdRequest(OsAdCommModel<?> adModel) {
        }

        @Override
        public void onAdLoaded(OsAdCommModel<?> adModel) {
            // The SDK's load becomes onAdLoad, which is kept apart from onAdSuccess below.
            listener.onAdLoad(adModel);
        }

        @Override
        public void onAdError(OsAdCommModel<?> adModel, int errorCode, String errorMsg) {
            listener.onAdError(adModel, errorCode, errorMsg);
        }

        @Override
        public void onBeforeAdShow(OsAdCommModel<?> adModel) {
        }

        @Override
        public void onAdSuccess(OsAdCommModel<?> adModel) {
            listener.onAdSuccess(adModel);
        }

        /** A click; a self-run ad (yyw) then opens what its content names (a route, a tab, a web page ...). */
        @Override
        public void onAdClicked(OsAdCommModel<?> adModel) {
            listener.onAdClicked(adModel);
            List<OsCommYywBean> yyw = adModel == null ? null : adModel.getYywList();
            // Only the first yyw content is opened, after the listener has heard of the click. An
            // ad with an empty list opens nothing here.
            if (yyw != null && !yyw.isEmpty() && yyw.get(0) != null) {
                ContentRouter.openContent(yyw.get(0).getContentType(), yyw.get(0).getUrl(), yyw.get(0).getTitle(), yyw.get(0).getExtra());
            }
        }

        @Override
        public void onAdExposed(OsAdCommModel<?> adModel) {
            // An exposure fires two listener events, first onAdShow and then onAdExposed.
            listener.onAdShow(adModel);
            listener.onAdExposed(adModel);
        }

        @Override
        public void onAdClose(OsAdCommModel<?> adModel) {
            listener.onAdClose(adModel);
        }

        /** A reward video played to its end: the reward. */
        @Override
        public void onAdVideoComplete(OsAdCommModel<?> adModel) {
            // The reward comes before the finish, so a listener sees onAdRewarded and then
            // onAdFinish.
            listener.onAdRewarded(adModel);
            listener.onAdFinish(adModel);
        }

        @Override
        public void onAdNext(OsAdCommModel<?> adModel) {
        }

        @Override
        public void onStartActivity(OsAdCommModel<?> adModel, String routerPath, String tabName, String extraData) {
            // Route jumps are passed on unchanged as onRouterJump.
            listener.onRouterJump(adModel, routerPath, tabName, extraData);
        }

        @Override
        public void startDownload(OsAdCommModel<?> adModel, String downloadUrl, boolean silent, boolean install) {
        }

        @Override
        public void startWxMiniProgram(OsAdCommModel<?> adModel, String appId, String username, String path, int minitype) {
        }

        @Override
        public void onAdFinished() {
        }
    }
}
