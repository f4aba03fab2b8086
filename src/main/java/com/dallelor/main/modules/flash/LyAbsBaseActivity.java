/*
 * Base class for the splash screens that decides when and how to leave for the main screen, for
 * both cold and hot starts (isFlashHot). preInit may skip straight to main when the activity is
 * brought to the front; otherwise it sets a full-screen window. initView updates stored MMKV flags
 * and then runs initData. Online, initData fires config requests, follows a "route" extra if one
 * is present, and otherwise loads ads or the master flow; offline, it goes to the master flow or
 * main. Every exit to main goes through gotoMainActivity, which onResume and onPause gate through
 * canJump, and which isGotoMain limits to a single launch.
 */
package com.dallelor.main.modules.flash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyAttributionStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.main.activity.LyMainActivity;
import com.dallelor.main.modules.flash.vm.LyLauncherRequestHelper;
import com.dallelor.main.plugs.WeatherForecastPlugin;
import com.jess.arms.integration.AppManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import unnamed.ActivityStack;
import unnamed.AdManager;
import unnamed.ConfigHelper;
import unnamed.ConfigCallback;
import unnamed.ConfigManager;
import unnamed.ApplicationHelper;
import unnamed.AttributionStatus;
import unnamed.ConfigListener;
import unnamed.DateTimeUtils;
import unnamed.Logger;
import unnamed.MessageHandler;
import unnamed.MmkvStore;
import unnamed.NetworkUtils;
import unnamed.PermissionDialogHelper;
import unnamed.PrivacyHelper;
import unnamed.ServiceLocator;
import unnamed.UserKeys;

/**
 * 所有闪屏页的基类
 */
public abstract class LyAbsBaseActivity<X extends ViewDataBinding> extends TsBaseBusinessActivity<X> implements MessageHandler.Callback, com.jess.arms.integration.lifecycle.ActivityLifecycleable {

    public static final String TAG = "XtAbsBaseActivity==》》 ";
    /**
     * 生命周期事件
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * 异步任务处理
     */
    public final MessageHandler mHandler = new MessageHandler(this);

    /*闪屏切换去主页*/
    private boolean isGotoMain = false;
    /*是否需要跳转到主界面*/
    public boolean canJump = false;
    //是否通过路由跳转后返回
    public boolean schemeBack = false;

    //是否是进入页面后的第一次onResume
    public boolean resumeFirst = true;

    /**
     * Jumps only while canJump is true, which onPause clears, so it does nothing while the
     * activity is in the background.
     */
    public final Runnable mAdCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (canJump) {
                startMainActivityByAd();
            }
        }
    };

    /**
     * Goes through gotoMainActivity's canJump and isGotoMain checks like any other exit. The log
     * text names a 6 s display limit.
     */
    public final Runnable mainRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.print(TAG, "展现时间 超过6s 进入首页");
            gotoMainActivity();
        }
    };


    @Override
    public void preInit() {
        setEnalbeTranslation(false);
        // When an existing task brings the splash back to the front and the protocol is already
        // accepted, canJump is set first so gotoMainActivity launches at once. The return also
        // skips initTheme.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (PrivacyHelper.isProtocolAccepted()) {
                canJump = true;
                startMainActivityByException();
                finish();
                return;
            }
        }
        initTheme();
    }

    @Override
    public void initView() {
        WeatherForecastPlugin.instance.releaseForecast();
        // Cold starts run the full MMKV setup; hot starts only refresh the coupon flag and clear
        // the application's isHotStart flag.
        if (!isFlashHot()) {
            optionMmkv();
        } else {
            optionHotMmkv();
            ApplicationHelper.getInstance().isHotStart = false;
        }
        try {
            // A second guard on top of initData's own catch: any exception still ends in the
            // main-screen path.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            //处理异常情况
            startMainActivityByException();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result for request code 200 restarts the whole init flow.
        if (resultCode == RESULT_CANCELED && requestCode == 200) {
            initData();
        }
    }

    /**
     * 全屏主题设置
     */
    private void initTheme() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // requestWindowFeature throws if content was already added, so a failure is caught and
            // the other window flags are still applied.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // From Android P the window may draw into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 初始化基本配置
     */

    private void initData() {
        try {
            // requestConfig only fires requests; it does not wait for them before the route check
            // and doNext.
            if (NetworkUtils.isNetworkConnected(this)) {
                requestConfig();
                if (jumpRoute()) {
                    return;
                }
                doNext();
            } else {
                // Offline, master users get only initMaster, without initMasterRequest; everyone
                // else goes to main.
                if (isMaster()) {
                    initMaster();
                } else {
                    gotoMainActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            //出现异常 直接进入主页面
            startMainActivityByException();
        }
    }

    /**
     * A "route" extra sends the user there instead of to ads. schemeBack tells the next onResume
     * that the user came back from that route.
     */
    private boolean jumpRoute() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String route = extras.getString("route");
            if (route != null) {
                ServiceLocator.getInstance().build(route).navigation(this);
                schemeBack = true;
                return true;
            }
        }
        return false;
    }

    //执行下一步操作
    private void doNext() {
        // A subclass that needs partial config first fetches the start ad positions and then loads
        // the ad; otherwise master users run the master request and init, and others load the ad
        // directly.
        if (isRequestPartConfig()) {
            requestConfigAndLoadAd();
        } else {
            if (isMaster()) {
                initMasterRequest();
                initMaster();
            } else {
                loadAd();
            }
        }
    }

    /**
     * 执行基本的初始化配置
     */
    private void optionMmkv() {
        initCoupons();
        initVoiceTips();
        // Read before any branch because every branch below decides how it is written back.
        int enter3dVersionTimes = MmkvStore.getDefault().getInt("ENTER_3D_VERSION_TIMES", 0);
        MmkvStore.getDefault().putBoolean("HOME_VIDEO_TIPS_CAN_SHOW_KEY", true);

        long firstOptionTime = MmkvStore.getDefault().getLong(UserKeys.first_launch_app_time, 0l);
        // A zero first-launch time means a first launch: mark a new user, record the time and hide
        // the 3D guide. The counter keeps the value it was read with.
        if (firstOptionTime == 0) {
            Logger.log(TAG, "first_new_user= true");
            MmkvStore.getDefault().putBoolean(UserKeys.first_new_user, true);
            MmkvStore.getDefault().putLong(UserKeys.first_launch_app_time, System.currentTimeMillis());
            MmkvStore.getDefault().putBoolean("CAN_SHOW_3D_GUIDE", false);
        } else if (enter3dVersionTimes == 0 || enter3dVersionTimes == 1) {
            MmkvStore.getDefault().putBoolean("CAN_SHOW_3D_GUIDE", true);
            enter3dVersionTimes = -1;
        } else {
            MmkvStore.getDefault().putBoolean("CAN_SHOW_3D_GUIDE", false);
        }
        // Non-negative counters are written back unchanged; any negative value is stored as -1,
        // which never shows the guide again.
        if (enter3dVersionTimes >= 0) {
            MmkvStore.getDefault().putInt("ENTER_3D_VERSION_TIMES", enter3dVersionTimes);
        } else {
            MmkvStore.getDefault().putInt("ENTER_3D_VERSION_TIMES", -1);
        }
        AdManager.getInstance().refresh();

        // first_new_user stays true only on the same calendar day as the first launch and is
        // cleared on the first launch of a later day.
        if (!DateTimeUtils.isSameDay(
                MmkvStore.getDefault().getLong(UserKeys.first_launch_app_time, 0), System.currentTimeMillis())) {
            MmkvStore.getDefault().putBoolean(UserKeys.first_new_user, false);
            Logger.log(TAG, "first_new_user= false");
        }

        // Paired with ActivityStack.removeActivity in onDestroy.
        ActivityStack.addActivity(LyAbsBaseActivity.this, getClass());
    }

    //初始化签到得数据
    private void initCoupons() {
        //开始应用红包翻倍的广告处理
        if (MmkvStore.getDefault().getBoolean("coupons_has_double", false)) {
            // Defaults to now, so a set flag with no stored time counts as same day and is kept.
            long lastCouponsDoubleTime = MmkvStore.getDefault().getLong("coupons_double_TIME",
                    System.currentTimeMillis());
            boolean sameDay = DateTimeUtils.isSameDay(lastCouponsDoubleTime, System.currentTimeMillis());
            if (!sameDay) {
                MmkvStore.getDefault().putBoolean("coupons_has_double", false);
            }
        }
    }

    //初始化语音提示框
    private void initVoiceTips() {
        // The show flag is reset on every launch and set to true only when the last show time is
        // not today. The default of 0 is never today, so the tip may show.
        long last_voice_tips_show_time = MmkvStore.getDefault().getLong("home_voice_tips_last_time_key", 0);
        MmkvStore.getDefault().putBoolean("home_voice_tips_is_show_key", false);
        if (!DateTimeUtils.isSameDay(last_voice_tips_show_time, System.currentTimeMillis())) {
            //还可以弹
            MmkvStore.getDefault().putBoolean("home_voice_tips_is_show_key", true);
        }
    }


    public void optionHotMmkv() {
        initCoupons();
    }

    /**
     * 配置请求及弹窗请求
     */
    private void requestConfig() {
        // Cold starts only report the user type ("3" for master, "2" otherwise) for the switch and
        // ad configs. Hot starts actually refresh both configs, with an empty ad-position list.
        // Both kinds of start then request the dialog priority.
        if (!isFlashHot()) {
            AttributionStatus.userType = isMaster() ? "3" : "2";
            LyAttributionStatisticHelper.disposeRequest("开关配置", isMaster() ? "3" : "2");
            LyAttributionStatisticHelper.disposeRequest("广告配置", !isMaster() ? "2" : "3");
        } else {
            //刷新配置
            ConfigManager.getInstance().requestConfig(this, new ConfigCallback() {
                @Override
                public void onConfigSuccess() {
                    //是否全量wt广告
                    if (ConfigHelper.isAllPureEnabled()) {
                        LyAttributionStatisticHelper.allPure(isMaster() ? "3" : "2");
                    }
                }

                @Override
                public void onConfigFailed(int errorCode) {

                }
            });

            AdManager.getInstance().requestAdConfig(this, "", new ConfigListener() {
                @Override
                public void onFailed(int code, String msg) {
                    // Both overrides delegate to the listener interface's default implementations.
                    ConfigListener.DefaultImpls.onFailed(this, code, msg);
                }

                @Override
                public void onSuccess() {
                    ConfigListener.DefaultImpls.onSuccess(this);
                }
            });
        }
        LyLauncherRequestHelper.requestDialogPriority();
    }

    /**
     * 广告配置请求并加载广告
     */
    private void requestConfigAndLoadAd() {
        //区分冷热
        if (!isFlashHot()) {
            // Only cold starts record the user type. Ad-config failure goes to main, and success
            // loads the ad.
            AttributionStatus.userType = isMaster() ? "3" : "2";
            LyAttributionStatisticHelper.disposeRequest("广告配置", !isMaster() ? "2" : "3");
        }
        AdManager.getInstance().requestAdConfig(this, "ly_start_cold,ly_start_activity_cold_3.0,ly_weather_biginsert_cold,ly_apply_back",
                new ConfigListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        startMainActivityByException();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.print(TAG, "请求冷、热、退出广告配置成功");
                        loadAd();
                    }
                });
    }

    /**
     * 跳转到主界面
     */
    public void startMainActivity() {
        // Without a network no ad is attempted and the user goes straight to main.
        if (NetworkUtils.isNetworkConnected(this)) {
            loadAd();
        } else {
            gotoMainActivity();
        }
    }

    //主界面并且利用广告回调主界面
    public void startMainActivityByAd() {
        gotoMainActivity();
    }

    /**
     * The first call while canJump is false only arms the flag. For example, an ad that closes
     * while the activity is paused sets canJump to true, and the next onResume sees it and
     * completes the jump.
     */
    private void gotoMainActivity() {
        if (!canJump) {
            canJump = true;
            return;
        }
        if (isGotoMain) {
            return;
        }
        // Set before startMain so a start that throws is not retried; the activity is finished
        // instead.
        isGotoMain = true;
        try {
            startMain();
        } catch (Exception e) {
            e.printStackTrace();
            //把当前页面finish掉
            finish();
        }
    }

    private void startMain() {
        if (!isFlashHot()) {
            // On a cold start, a non-master user with both cold switches on goes to the subclass's
            // next master activity; everyone else opens LyMainActivity with no visible transition.
            boolean sccEnabled = ConfigHelper.isAosccEnabled();
            boolean sdcEnabled = ConfigHelper.isAosdcEnabled();
            if (!isMaster() && sccEnabled && sdcEnabled) {
                startNextMasterActivity();
            } else {
                try {
                    Intent intent = new Intent(LyAbsBaseActivity.this, LyMainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.ly_enter_exit_anim_no, R.anim.ly_enter_exit_anim_no);
                } catch (Exception e) {
                    finish();
                }
            }
        } else {
            // Hot starts use the hot switches. A deep link whose "activity" extra names a screen
            // other than LyMainActivity shows the forecast over the previous activity and finishes
            // without opening main.
            boolean shhEnabled = ConfigHelper.isAoshhEnabled();
            boolean sdhEnabled = ConfigHelper.isAosdhEnabled();
            if (!isMaster() && shhEnabled && sdhEnabled) {
                startNextMasterActivity();
            } else {
                //深度链接跳到非首页
                if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("activity"))) {
                    if (!TextUtils.equals(LyMainActivity.class.getSimpleName(), getIntent().getStringExtra("activity"))) {
                        //进行热启动广告
                        showInteractionAdAtNextActivity();
                        finish();
                        return;
                    }
                }
                String pageIntentKey = getIntent().getStringExtra("pageIntentKey");
                Intent intent = new Intent(LyAbsBaseActivity.this, LyMainActivity.class);
                // Tells LyMainActivity this is a hot start and forwards the page key from the
                // incoming intent, which may be null.
                intent.putExtra("start_type", "hot");
                intent.putExtra("pageIntentKey", pageIntentKey);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.ly_enter_exit_anim_no, R.anim.ly_enter_exit_anim_no);
            }
        }
    }

    private void showInteractionAdAtNextActivity() {
        List<Activity> activities = AppManager.getInstance().getActivityList();
        // Picks the second-to-last entry in the app's activity list; with three activities that is
        // index 1. The size check keeps the index from going negative when only one activity
        // exists.
        int nextPage = activities.size() - 2;
        if (activities.size() > 1) {
            WeatherForecastPlugin.instance.openForecast(activities.get(nextPage));
        }
    }

    private void startMainActivityByException() {
        //处理异常情况
        gotoMainActivity();
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    @NonNull
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * Order matters: canJump is tested before it is set to true, so only a jump deferred during a
     * pause fires here. The first resume then returns before the route-return check.
     */
    @Override
    public void onResume() {
        super.onResume();
        resume();
        LyPageId.getInstance().setPageId(currentPageId());
        if (canJump) {
            gotoMainActivity();
        }
        canJump = true;
        if (resumeFirst) {
            resumeFirst = false;
            return;
        }
        if (schemeBack) {
            schemeBack = false;
            // After returning from a route, if main has not been created yet the normal ad flow
            // continues; otherwise the splash just closes.
            if (!LyMainActivity.mainCreated) {
                doNext();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so ad callbacks that arrive while paused defer the jump until the next resume.
        canJump = false;
        pause();
    }

    @Override
    public void onDestroy() {
        destroy();
        if (mHandler != null) {
            // Clears work still queued on mHandler so it does not run after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        PermissionDialogHelper.getInstance().dismissProtocolDialog();
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }


    // 屏蔽back homeKey
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so the splash cannot be left with these keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 是否热启动
     */
    public abstract boolean isFlashHot();

    /**
     * 上级页面判断 是否需要请求启动页图片
     */
    public void requestSplashImage() {

    }

    //是否进入第三方用户
    public abstract boolean isMaster();

    /**
     * Called instead of opening LyMainActivity when the matching cold or hot switches are both on
     * and the user is not a master user.
     */
    public abstract void startNextMasterActivity();

    /**
     * Chooses between fetching the start ad config before loading the ad and loading it directly.
     */
    public abstract boolean isRequestPartConfig();

    public abstract void loadAd();

    /**
     * Default no-op; master subclasses override it with their request step, which doNext runs
     * before initMaster.
     */
    public void initMasterRequest() {
    }

    public void initMaster() {
    }

    /**
     * Registered with LyPageId on every resume.
     */
    public abstract String currentPageId();

    @Override
    public abstract void destroy();

    public abstract void resume();

    public abstract void pause();
}
