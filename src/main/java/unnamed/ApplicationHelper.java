/*
 * Runs application startup and tracks when the whole app moves between foreground and background.
 * initialize decides by process name: the main process sets up statistics, user records, upgrade,
 * voice playback, the HTTP stack, lifecycle tracking, the token manager, OSS and ads, while a
 * process whose name contains ":channel" only sets up sharing, and every process gets the RxJava
 * error handler. The lifecycle callbacks share state: going to background stores "background_time"
 * in MmkvStore and raises LyMainApp.isInitialized and ConfigHelper.initialized, and coming back
 * clears them and, when the gap is long enough, declares a hot start.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.comm.common_res.entity.event.TsHotStartEvent;
import com.comm.common_res.event.TsBackgroundEvent;
import com.comm.common_sdk.helper.TsShareHelper;
import com.component.statistic.api.LyStatisticApi;
import com.dallelor.main.app.LyInitializeService;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity;
import com.dallelor.main.modules.flash.LyFlashActivity;
import com.dallelor.main.modules.flash.LyFlashHotActivity;
import com.dallelor.main.modules.flash.LyLauncherActivity;
import com.dallelor.main.modules.flash.LyMasterActivity;
import com.dallelor.main.modules.flash.LyMasterHotActivity;
import com.dallelor.main.modules.oss.LyOssService;
import com.dallelor.main.plugs.LyVoicePlayPlugin;
import com.dallelor.main.updateVersion.LyWeatherUpgradeImp;
import com.service.remind.RemindService;
import com.service.user.UserService;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 工具类
 */
public class ApplicationHelper {
    private static final String TAG = "ApplicationHelper";
    private static String sChannelName = "";
    /** The device's advertising id (OAID); no OAID provider runs in this build, so it stays empty. */
    public static String mOaid = "";
    /**
     * Becomes true in onAppForeground when a hot start is detected; this class never sets it back
     * to false.
     */
    public boolean isHotStart;
    /**
     * Raised by onAppBackground when LifecycleFlags.ignoreBackground is set, and consumed by the
     * next onAppForeground call that passes the excluded-activity check, so that one foreground
     * transition is ignored too.
     */
    private boolean skipNextForeground = false;

    /**
     * Set by initialize and read there by the upgrade setup.
     */
    private Application application;

    private Runnable pendingTask;

    private Runnable pendingDelayedTask;

    /**
     * Returns the single shared instance, created the first time this is called.
     */
    public static ApplicationHelper getInstance() {
        return ApplicationHelper.InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE, only on first access
     * and under its class-init lock, giving lazy thread-safe construction without synchronization.
     */
    private static class InstanceHolder {
        private static ApplicationHelper INSTANCE = new ApplicationHelper();
    }

    private ApplicationHelper() {
    }

    public boolean isAutoLocateEnabled = true;

    /**
     * MultiDex.install 方法调用来获取支持
     */
    public void installMultiDex(Context context) {
        // A failure of MultiDex.install is only printed, so MultiDexHelper.onInstalled runs
        // whether or not installation succeeded.
        try {
            MultiDex.install(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MultiDexHelper.onInstalled();
    }

    /**
     * Initializes statistics with the application context, preferring the channel from
     * ChannelUtils and falling back to LyMainApp.getChannel() when that is null or empty; for
     * example an empty ChannelUtils result with app channel "abc" passes "abc".
     */
    public void initStatistics(final Application application) {
        String channelId = LyMainApp.getChannel();
        String sttisticsChannel = ChannelUtils.getChannel(application.getApplicationContext());
        String resultChannel = "";
        if (!TextUtils.isEmpty(sttisticsChannel)) {
            resultChannel = sttisticsChannel;
        } else {
            resultChannel = channelId;
        }
        LyStatisticApi.init(application, application.getApplicationContext(), resultChannel);
    }

    /**
     * Same channel choice as initStatistics, but passes the given activity as the context to
     * LyStatisticApi.init instead of the application context.
     */
    public void initStatisticsForActivity(final Application application, Activity context) {
        String channelId = LyMainApp.getChannel();
        String sttisticsChannel = ChannelUtils.getChannel(application.getApplicationContext());
        String resultChannel = "";
        if (!TextUtils.isEmpty(sttisticsChannel)) {
            resultChannel = sttisticsChannel;
        } else {
            resultChannel = channelId;
        }
        LyStatisticApi.init(application, context, resultChannel);
    }

    /**
     * 其他必要初始化操作
     */
    private void initOss(Application application) {
        // Any exception during OSS setup, voice preload or skin download is printed and swallowed
        // so the rest of startup continues.
        try {
            //初始化OSS
            final LyOssService OSS = LyOssService.INSTANCE;
            OSS.initOss(application);
            Context context = application.getApplicationContext();
            if (context != null) {
                // The voice downloads are preloaded only with write-storage permission, but the skin
                // download is attempted either way.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    OSS.preloadVoice(context);
                }
                //尝试下载皮肤
                OSS.downloadSkin(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化网络请求框架
     */
    private void initHttpClient() {
        // Configures NetConfig with a default OkHttpClient, debug off and DefaultConverter, plus a
        // global handler whose convertResponse hands back the raw OkHttp Response unconverted and
        // whose onError returns the throwable unchanged; the other hooks forward to the interface
        // defaults.
        NetConfig
                .init(new OkHttpClient.Builder().build())
                .setDebug(false)
                .setConverter(DefaultConverter.INSTANCE)
                .setGlobalHandler(new GlobalResponseHandler() {

                    @Override
                    public boolean matchResult(HttpCall call, Response response, Object result) throws Throwable {
                        // Java implementations reach the interface's default bodies through
                        // DefaultImpls, so these overrides keep the default behavior.
                        return GlobalResponseHandler.DefaultImpls.matchResult(this, call, response, result);
                    }

                    //直接返回原始 response
                    @Override
                    @NonNull
                    public Object convertResponse(@NonNull HttpCall<?> call, @NonNull Response response, @NonNull Type type) {
                        return response;
                    }

                    @Override
                    @NonNull
                    public Throwable onError(@NonNull HttpCall<?> call, @NonNull Throwable t) {
                        return t;
                    }

                    @Override
                    public Throwable onException(HttpCall call, Throwable t) {
                        return GlobalResponseHandler.DefaultImpls.onException(this, call, t);
                    }

                    @Override
                    public void prepare() {
                        GlobalResponseHandler.DefaultImpls.prepare(this);
                    }

                    @Override
                    public Type getErrorType(Object result) {
                        return GlobalResponseHandler.DefaultImpls.getErrorType(this, result);
                    }

                    @Override
                    public Object parseErrorBody(HttpCall call, Type errorType, long rawContentLength) throws Throwable {
                        return GlobalResponseHandler.DefaultImpls.parseErrorBody(this, call, errorType, rawContentLength);
                    }

                })
                .apply();
    }

    /**
     * 注册前后台监听
     */
    private void registerActivityLifecycle(final Application application) {
        // With a null application nothing is registered and the callbacks below never run.
        if (application == null)
            return;
        AppLifecycleTracker.register(application, new AppLifecycleCallback() {
            @Override
            public void onActivityCreated(@Nullable Activity activity) {
            }

            @Override
            public void onActivityStarted(@Nullable Activity activity) {
            }

            @Override
            public void onAppForeground(Activity activity) {
                // Checks run in a fixed order: excluded activities, the one-shot skip flag,
                // non-app activities; only then are the background flags cleared and the hot-start
                // test made. Exceptions anywhere are printed and swallowed.
                try {
                    String simpleName = activity.getClass().getSimpleName();
                    Logger.debug("lcTag", "===>>> 前台  " + simpleName);
                    List<Class> list = AdManager.getInstance().getIgnoredActivities();
                    // Excluded activities return before the skip flag is consumed, so a pending
                    // skip waits for the next non-excluded foreground.
                    if (isExcludedActivity(activity, list)) return;

                    //跳过一次前台切换
                    if (skipNextForeground) {
                        skipNextForeground = false;
                        return;
                    }

                    if (!isAppActivity(activity)) {
                        return;
                    }

                    Logger.debug("lcTag", "===>>> 真正前台  " + simpleName);

                    // Clearing these lets the next onAppBackground record a fresh background time
                    // instead of returning early.
                    LyMainApp.isInitialized = false;
                    ConfigHelper.initialized = false;
                    EventBus.getDefault().post(new TsBackgroundEvent(false));
                    LyVoicePlayPlugin.Companion.requireInstance().notifyBackground(false);
                    ForegroundState.getInstance().setForeground(true);

                    //单位:ms
                    long backgroundTime = MmkvStore.getDefault().getLong("background_time", System.currentTimeMillis());
                    long foregroundTime = System.currentTimeMillis();

                    if (pendingTask != null) {
                        LyMainApp.removeFromMain(pendingTask);
                    }

                    if (pendingDelayedTask != null) {
                        LyMainApp.removeFromMain(pendingDelayedTask);
                    }

                    // When a remind city exists the global remind state is turned off and the
                    // method returns before the hot-start test, so no hot start happens in that
                    // case.
                    RemindService remindService = ServiceLocator.getInstance().getService(RemindService.class);
                    if (remindService.hasRemindCity()) {
                        remindService.setGlobalRemindState(false);
                        return;
                    }

                    boolean backApp = NetworkUtils.isNetworkAvailable(application);
                    // Hot start needs a gap of at least ConfigHelper.getApht2() seconds, a network
                    // connection, not arriving from LyDispatcherActivity, and HotStartBlocker not
                    // blocking; e.g. getApht2() of 30 and 45000 ms in background gives 45000 >=
                    // 30000, which passes.
                    if (foregroundTime - backgroundTime >= ConfigHelper.getApht2() * 1000 && backApp
                            && !LyDispatcherActivity.isFromDispatcherActivity && !HotStartBlocker.INSTANCE.isBlocked()) {
                        // Returning to any splash, launcher or master activity never triggers a
                        // hot start, even when the other conditions hold.
                        if (activity instanceof LyFlashActivity) {
                            return;
                        }

                        if (activity instanceof LyFlashHotActivity) {
                            return;
                        }

                        if (activity instanceof LyLauncherActivity) {
                            return;
                        }

                        if (activity instanceof LyMasterActivity) {
                            return;
                        }

                        if (activity instanceof LyMasterHotActivity) {
                            return;
                        }
                        Logger.info("lcTag", "************** 热启动 **************");
                        isHotStart = true;
                        Logger.info("pushTag", "时间=" + ConfigHelper.getApht2());
                        // The event is posted before HotStartHelper.onHotStart runs for the
                        // returning activity.
                        EventBus.getDefault().post(new TsHotStartEvent());
                        HotStartHelper.onHotStart(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAppBackground(Activity activity) {
                try {
                    // Reset before any check, so even excluded or non-app activities clear the
                    // dispatcher flag.
                    LyDispatcherActivity.isFromDispatcherActivity = false;
                    String simpleName = activity.getClass().getSimpleName();
                    Logger.debug("lcTag", "===>>> 后台  " + simpleName);
                    Logger.info("bgTag", "===>>> 后台  " + simpleName);
                    // Dialogs tied to the activity are dismissed before the exclusion checks, so
                    // this happens on every background callback.
                    ActivityDialogHelper.dismiss(activity, null);
                    List<Class> list = AdManager.getInstance().getIgnoredActivities();
                    if (isExcludedActivity(activity, list)) {
                        return;
                    }

                    // When background is to be ignored, the matching foreground is skipped as well
                    // through skipNextForeground.
                    if (LifecycleFlags.ignoreBackground) {
                        skipNextForeground = true;
                        return;
                    }

                    if (!isAppActivity(activity)) {
                        return;
                    }

                    Logger.debug("lcTag", "===>>> 真正后台  " + simpleName);

                    // A background already recorded returns here, so background_time keeps the
                    // time of the first transition until a foreground clears the flag.
                    if (LyMainApp.isInitialized) {
                        return;
                    }

                    Logger.debug("lcTag", "===>>> 真正后台  " + simpleName);

                    LyMainApp.isInitialized = true;
                    ConfigHelper.initialized = true;
                    EventBus.getDefault().post(new TsBackgroundEvent(true));
                    LyVoicePlayPlugin.Companion.requireInstance().notifyBackground(true);
                    // This timestamp in milliseconds is what onAppForeground subtracts to measure
                    // the time spent in background.
                    MmkvStore.getDefault().putLong("background_time", System.currentTimeMillis());
                    ForegroundState.getInstance().setForeground(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStopped(@Nullable Activity activity) {
            }

            @Override
            public void onActivityDestroyed(@Nullable Activity activity) {
            }

            @Override
            public void onPaused(Activity activity) {

            }

        });
    }


    /**
     * 初始化第三方 SDK
     */
    private void initThirdPartySdk(Application application) {
        // Passes doors as true only for a non-empty channel ending in "_doors", e.g. "abc_doors"
        // gives true and "abc" false; failures are printed and ignored.
        try {
            String channel = LyMainApp.getChannel();
            boolean doors = false;
            if (!TextUtils.isEmpty(channel) && channel.endsWith("_doors")) {
                doors = true;
            }
            OssTokenManager.getInstance().init(application, "1108", doors);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initTrackingIfEnabled(final Application application) {
        // Tracking starts only when ConfigHelper.isAoryEnabled() returns true.
        if (ConfigHelper.isAoryEnabled()) {
            LyStatisticApi.initTrack(application, LyMainApp.getChannel());
        }
    }

    //分享初始化
    public void initShare() {
        // Uses the static LyMainApp.application rather than a parameter, so that field must
        // already be set when this runs.
        TsShareHelper.init(LyMainApp.application, LyMainApp.getChannel());
    }

    public void initialize(final Application application) {
        TimeLogger.startTiming("ApplicationHelper 初始化总时长");
        this.application = application;
        // The process name decides the work: the main process, whose name equals the package name,
        // gets full setup, a ":channel" process only sharing, and any other process neither.
        String packageName = ProcessUtils.getCurrentProcessName();
        // 若当前是默认的主线程进程名，则做点什么
        if (packageName.equals(application.getPackageName())) {
            TimeLogger.startTiming("ApplicationHelper 初始化：网络、牛数、子线程、声明周期");
            String channelId = LyMainApp.getChannel();
            String sttisticsChannel = ChannelUtils.getChannel(application.getApplicationContext());
            String resultChannel = "";
            if (!TextUtils.isEmpty(sttisticsChannel)) {
                resultChannel = sttisticsChannel;
            } else {
                resultChannel = channelId;
            }
            // Same channel choice as initStatistics, inlined here.
            LyStatisticApi.init(application, application.getApplicationContext(), resultChannel);
            UserService userService = ServiceLocator.getInstance().getService(UserService.class);
            if (userService != null) {
                userService.openBuyRecord(application);
            }
            // Passes the same "1108" value that initThirdPartySdk gives to OssTokenManager.
            LyWeatherUpgradeImp.Companion.getInstanceLazy().initUpgrade(this.application,
                    "1108", LyMainApp.getChannel(), false);
            LyVoicePlayPlugin.Companion.requireInstance().attachContext(application);
            ChannelConfig.setChannel(LyMainApp.getChannel());
            initHttpClient();
            LyInitializeService.start(application);
            // Lifecycle tracking starts only in the main process, so background and hot-start
            // handling never run elsewhere.
            registerActivityLifecycle(application);
            initThirdPartySdk(application);
            initOss(application);
            // Ad setup failures are printed and skipped so the timing log below still closes.
            try {
                AdManager.getInstance().init(application);
                AdManager.getInstance().setDebug(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TimeLogger.endTiming("ApplicationHelper 初始化：网络、牛数、子线程、声明周期");
        } else if (packageName.contains(":channel")) { // 判断若当前进程名带有 channel 关键字，则只初始化分享
            initShare();

        }
        // Installed in every process, after whichever branch ran.
        initRxErrorHandler();
        TimeLogger.endTiming("ApplicationHelper 初始化总时长");
    }

    private void initRxErrorHandler() {
        // RxJava sends errors that cannot reach a subscriber here; they are only printed, so they
        // do not go on to the thread's uncaught-exception handler and crash the app.
        RxJavaPlugins.setErrorHandler(throwable -> handleRxError(throwable));
    }

    private static void handleRxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Matches by simple class name only, so a listed class also excludes any activity with the
     * same simple name from another package; a null list excludes nothing.
     */
    private boolean isExcludedActivity(Activity activity, List<Class> list) {
        if (list == null) {
            return false;
        }
        for (Class clazz : list) {
            if (TextUtils.equals(activity.getClass().getSimpleName(), clazz.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats an activity as the app's own when its fully qualified class name starts with one of
     * the listed package prefixes, e.g. "com.module.video.PlayActivity" is accepted; null gives
     * false, and an exception while checking gives true.
     */
    public boolean isAppActivity(Activity activity) {
        if (activity == null)
            return false;
        try {
            String className = activity.getClass().getName();
            if (TextUtils.isEmpty(className))
                return false;
            if (className.startsWith("com.cyberia.sky") ||
                    className.startsWith("com.dallelor.main") ||
                    className.startsWith("com.dallelor.weather") ||
                    className.startsWith("com.module.fortyfivedays") ||
                    className.startsWith("com.jalriria.webview") ||
                    className.startsWith("com.module.meteorogram") ||
                    className.startsWith("com.module.livinindex") ||
                    className.startsWith("com.component.modifycity") ||
                    className.startsWith("com.module.voicebroadcast") ||
                    className.startsWith("com.module.video") ||
                    className.startsWith("com.module.panorama") ||
                    className.startsWith("com.module.core") ||
                    className.startsWith("com.module.ranking") ||
                    className.startsWith("com.module.wish") ||
                    className.startsWith("com.module.weatherlist") ||
                    className.startsWith("com.module.fishing")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }
}
