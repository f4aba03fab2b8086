/*
 * Runs the app's main screen, where a bottom tab strip drives a pager that cannot be swiped, and
 * each tab index matches one page index. initData builds the home tab and then appends optional
 * tabs in a fixed order. An optional tab appears only when its provider returns a fragment class
 * and its config switch is on. Tab changes go through setCurrentItem, which hands the new fragment
 * any pending data that changeTabbyEvent stored (click type, source, video fields) and clears red
 * dots. Back presses first return to the home tab, then reach exitDealWith, which picks a coupon
 * exit ad, an exit dialog or an immediate exit. Bus subscribers and onNewIntent turn
 * notifications, widget launches and hot starts into tab switches, ad reloads and widget
 * refreshes.
 */
package com.dallelor.main.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.TsHomeGuideEvent;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.comm.common_res.entity.event.TsZanGuideShowEvent;
import com.comm.common_res.event.TsHomeVideoGuideEvent;
import com.comm.common_res.helper.TsWeatherDataHelper;
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity;
import com.comm.common_sdk.base.fragment.TsAppBaseFragment;
import com.comm.common_sdk.event.TsUpdateAdEvent;
import com.component.statistic.event.LyMainTabItem;
import com.component.statistic.helper.RemindStatisticHelper;
import com.component.statistic.utils.LyStatisticCacheUtil;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.main.databinding.LyActivityWeatherMainBinding;
import com.dallelor.weather.main.adapter.LyBaseFragmentPagerAdapter;
import com.dallelor.main.main.bean.LyBottomTabBean;
import com.dallelor.main.modules.bean.LyAppWidgetShowBean;
import com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity;
import com.dallelor.main.modules.widget.LyBaseMainTabItem;
import com.dallelor.main.modules.widget.LyBottomTab;
import com.dallelor.main.modules.widget.LyCenterBottomTab;
import com.dallelor.main.plugs.WeatherForecastPlugin;
import com.dallelor.main.service.LySettingTabDelegateServiceMain;
import com.jess.arms.di.component.AppComponent;
import com.service.main.event.XtChangeTabEvent;
import com.service.remind.RemindService;
import com.service.user.event.OsLoginEvent;
import com.service.user.event.OsLogoutEvent;
import com.service.weather.service.WeatherServerDelegate;
import com.tencent.mmkv.MMKV;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import unnamed.AdLoader;
import unnamed.ConfigHelper;
import unnamed.AppExitHelper;
import unnamed.AdManager;
import unnamed.ActivityStack;
import unnamed.ApplicationHelper;
import unnamed.AppStateHelper;
import unnamed.BaseMainView;
import unnamed.BusRegistry;
import unnamed.ColdStartHelper;
import unnamed.CouponsExitAdHolder;
import unnamed.DisplayUtils;
import unnamed.EventType;
import unnamed.ExitHelper;
import unnamed.FloatHelper;
import unnamed.GsonHelper;
import unnamed.GuideManager;
import unnamed.Logger;
import unnamed.MmkvStore;
import unnamed.ServiceLocator;
import unnamed.SharedPrefsHelper;
import unnamed.ShortcutHelper;
import unnamed.StartupInit;
import unnamed.StartupTracker;
import unnamed.StatusBarHelper;
import unnamed.TabAnimator;
import unnamed.TabFragmentProvider;
import unnamed.TabStripDelegate;
import unnamed.WidgetDataLoader;
import unnamed.WidgetRefresher;
import unnamed.ViewAnimHelper;

/**
 * Registers the screen with the router under this path so other modules can open it by path
 * instead of by class.
 */
@Route(path = "/main/MainActivity")
public class LyMainActivity extends TsBaseBusinessPresenterActivity implements BaseMainView {

    /**
     * Prefixed to the startup log lines in onCreate and onResume; the trailing spaces separate it
     * from the message.
     */
    private static final String TAG = LyMainActivity.class.getSimpleName() + "   ";

    public static String currentSelectTab = "home_page";
    /**
     * Set to true at the very start of onCreate, before any other work; nothing here sets it back.
     * Because it is static, it stays readable from other classes for the life of the process.
     */
    static public boolean mainCreated = false;
    /**
     * Page id of the most recently selected fragment, written in setCurrentItem. It stays null
     * until the first tab switch, and supportShowDialogInFragment then returns false.
     */
    static public String currentFragmentPageId;

    /**
     * Pending arguments for the video tab. changeTabbyEvent fills them, and setCurrentItem passes
     * them to the fragment and then resets them to "", "" and false.
     */
    public boolean videoAutoPlay;
    public String videoId;
    public String videoPublishDate;

    /**
     * True only while a remind-tab switch was requested by a TsHomeTabEvent. setCurrentItem then
     * keeps the event's source, skips the manual-entry statistic and clears the flag.
     */
    private boolean isEventShowRemind;
    /**
     * Values of the FROM_KEY extra that onNewIntent checks: the enter value selects tab 0, the
     * day15 value selects the first EVERY tab.
     */
    public static final String CLICK_NOTIFICATION_ENTER = "click_notification_enter";
    public static final String CLICK_NOTIFICATION_DAY15 = "click_notification_day15";
    public static final String TO_RANKING = "to_ranking";
    public static final String TO_LUCK_DRAW = "to_luck_draw";
    public static final String FROM_KEY = "from";

    private LyActivityWeatherMainBinding mBinding;
    /**
     * The bottom tab strip. Tab i always pairs with adapter page i, because addOrRemoveFragment
     * appends both at the same index.
     */
    private TabStripDelegate navigationController;
    private ExitHelper mExitHelper;
    /**
     * Null until onCreate creates it after super.onCreate, so the scroll callback checks for null
     * before it toggles the floats.
     */
    private FloatHelper mFloatHelper = null;
    /**
     * Tab views kept for red-dot handling. mMainTab always exists; the other three are set only
     * when addOrRemoveFragment adds the matching bean, and stay null otherwise.
     */
    private LyBaseMainTabItem mMainTab;
    private LyBaseMainTabItem mVoiceTab;
    private LyBaseMainTabItem mSettingTab;
    private LyBaseMainTabItem mSearchWeatherTab;
    private LyBaseFragmentPagerAdapter mBaseFragmentPagerAdapter;
    /**
     * Pending data for the voice, search and remind tabs, set by changeTabbyEvent and read in
     * setCurrentItem. Selecting the video tab or a non-special tab resets curClickType to
     * EventType.DEFAULT_TYPE.
     */
    private int curClickType = 0;
    private String curSource = null;
    /**
     * One handle per floating ad slot. onCreate creates the right-side slots with false and the
     * left-side slots with true, and loadAd fills all four.
     */
    private FloatHelper.FloatHandle mRight1Float;
    private FloatHelper.FloatHandle mRight2Float;
    private FloatHelper.FloatHandle mLeft1Float;
    private FloatHelper.FloatHandle mLeft2Float;
    /**
     * Each bean is non-null only when its provider returned a fragment class. Its show method then
     * decides whether the tab is actually added.
     */
    private LyBottomTabBean videoTabItem;
    private LyBottomTabBean searchWeatherTabItem;
    private LyBottomTabBean remindTabItem;
    private LyBottomTabBean voiceTabItem;
    private LyBottomTabBean shoppingTabItem;

    private LyBottomTabBean activityTabItem;
    private LyBottomTabBean settingTabItem;
    private LyBottomTabBean jieQiTabItem;
    private LyBottomTabBean oceanTabItem;
    private LyBottomTabBean luckDrawTabItem;

    /**
     * When true, setCurrentItem shows the animated bottom guide on every tab except video and
     * voice. Selecting the video tab clears it.
     */
    private boolean needShowVideoGuide;
    /**
     * True while the guide overlay is up. onKeyDown swallows the back key during that time.
     */
    public boolean zanGuideShow = false;

    /**
     * Used by the exit dialog of ExitHelper: confirming runs exit(), and cancelling leaves the
     * screen open.
     */
    private final ExitHelper.ExitCallback mExitCallback = new ExitHelper.ExitCallback() {
        @Override
        public void onExit() {
            exit();
        }

        @Override
        public void onCancel() {
        }
    };


    /**
     * Two-step hot-start flag. The first onResume that sees ApplicationHelper's isHotStart sets
     * it; the next onResume clears it and recomputes red dots.
     */
    public Boolean fromHotStartTag = Boolean.FALSE;
    /**
     * Holds the latest new intent that has a non-empty "type" extra. On a hot start, onNewIntent
     * hands this intent to the plugin instead of the incoming one and then clears it.
     */
    private Intent pushIntent = null;

    /**
     * Scroll state 0 shows the floating ads and any other state hides them. The callback is
     * attached to the first page when it loads and to every page selected later.
     */
    private final TsAppBaseFragment.ScrollStateCallback mMainCallback = new TsAppBaseFragment.ScrollStateCallback() {
        @Override
        public void scrollStateChanged(int scrollState) {
            if (mFloatHelper != null) {
                Log.w("dkkk", "$$$$$$$$$$$$$$$$$$$$$$ = " + scrollState);
                mFloatHelper.setVisible(scrollState == 0);
            }
        }
    };


    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * No layout id is supplied here; the view tree comes from getBindingView.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        // Every later use of mBinding depends on this assignment having run.
        mBinding = LyActivityWeatherMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers the @Subscriber methods below for bus events delivered on the main thread;
        // onDestroy unregisters them.
        EventBus.getDefault().register(this);
        setNotiCheckButton();//检测 通知栏开关
        Logger.logInfo("\u5224\u65ad\u662f\u5426\u6709\u5e95\u90e8\u5bfc\u822a\u6309\u952e");
        // Each callback stores whether a navigation bar is present under "isNavigationBar" in the
        // default store.
        DisplayUtils.registerNavigationBarListener(this, isNavigationBar -> MmkvStore.getDefault().putBoolean("isNavigationBar", isNavigationBar));
        ActivityStack.addActivity(this, getClass());
        BusRegistry.getInstance().register(this);
        try {
            // Wrapped so that a failure while styling the status bar does not stop the rest of
            // initData.
            setHomeStatusBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBinding != null && mBinding.relBottomTab != null) {
            // Tag 1 means the bottom tab bar is shown and 0 means hidden; tabViewAnim parses this
            // tag to decide which way to animate.
            mBinding.relBottomTab.setTag(1);
        }
        initAd();

        //------------------------------------------------底部 控制逻辑---------------------------------
        WeatherForecastPlugin weatherForecastPlugin = WeatherForecastPlugin.instance;
        // The plugin's forecast fragment class, which setList makes page 0 to pair with mMainTab.
        Class cls = weatherForecastPlugin.getDetailFragmentClass(this);
        // The home tab is always built and always sits at index 0, which is the index
        // onBackPressed, onKeyDown and requestSwitchToHomeTab return to.
        mMainTab = newItem(R.drawable.ly_tab_main, null, LyMainTabItem.HOME_TAB.elementName, false);

        /*语音*/
        Class voiceFragment = weatherForecastPlugin.getSettingsFragmentClass(this);
        // Each optional tab below follows the same pattern: a bean is created only when the
        // provider returns a class, so a missing module simply leaves its bean null.
        if (voiceFragment != null) {
            voiceTabItem = new LyBottomTabBean(voiceFragment, LyMainTabItem.VOICE_TAB.elementName, null, "", R.drawable.ly_tab_voice);
        }

        /*视频*/
        Class<Fragment> videoFragment = TabFragmentProvider.getInstance().getVideoTabClass(this);
        if (videoFragment != null) {
            videoTabItem = new LyBottomTabBean(videoFragment, LyMainTabItem.VIDEO_TAB.elementName, null, "", R.drawable.ly_tab_video_selector);
        }

        /*抽奖*/
        Class<Fragment> luckDrawFragment = TabFragmentProvider.getInstance().getLuckDrawTabClass(this);
        if (luckDrawFragment != null) {
            // The luck-draw name makes newItem build a LyCenterBottomTab with its own icon, so the
            // drawable given here is not the one displayed.
            luckDrawTabItem = new LyBottomTabBean(luckDrawFragment, LyMainTabItem.LUCK_DRAW_TAB.elementName, null, "", R.drawable.ly_tab_voice);
        }

        /*购物车*/
        Class<Fragment> shoppingFragment = TabFragmentProvider.getInstance().getShoppingTabClass(this);
        if (shoppingFragment != null) {
            shoppingTabItem = new LyBottomTabBean(shoppingFragment, LyMainTabItem.SHOPPING_TAB.elementName,"w_shopping", "", R.drawable.ly_tab_shopping);
        }

        /*活动*/
        Class<Fragment> activityFragment = TabFragmentProvider.getInstance().getActivityTabClass(this);
        if (activityFragment != null) {
            activityTabItem = new LyBottomTabBean(activityFragment, LyMainTabItem.ACTIVITY_TAB.elementName,"w_webview", "", R.drawable.ly_tab_webview);
        }

        /*查询*/
        Class<Fragment> searchFragmentClass = LySettingTabDelegateServiceMain.companion.getInstance().getSearchFragmentClass(this);
        if (searchFragmentClass != null) {
            searchWeatherTabItem = new LyBottomTabBean(searchFragmentClass, LyMainTabItem.SEARCH_WEATHER_TAB.elementName,null, "", R.drawable.ly_tab_search_weather);
        }

        /**提醒*/
        Class<Fragment> remindFragmentClass = TabFragmentProvider.getInstance().getRemindTabClass(this);
        if (remindFragmentClass != null) {
            remindTabItem = new LyBottomTabBean(remindFragmentClass, LyMainTabItem.REMIND_TAB.elementName,null, "", R.drawable.ly_tab_remind);
        }
        /*设置*/
        Class<Fragment> settingFragmentClass = LySettingTabDelegateServiceMain.companion.getInstance().getSettingFragmentClass(this);
        if (settingFragmentClass != null) {
            settingTabItem = new LyBottomTabBean(settingFragmentClass, LyMainTabItem.SET_TAB.elementName,null, "", R.drawable.ly_tab_setting);
        }

        /*节气*/
        Class<Fragment> jieQiFragment = TabFragmentProvider.getInstance().getJieQiTabClass(this);
        if (jieQiFragment != null) {
            jieQiTabItem = new LyBottomTabBean(jieQiFragment, LyMainTabItem.JIE_QI_TAB.elementName,null, "", R.drawable.ly_tab_jie_qi);
        }

        /*海洋*/
        Class<Fragment> oceanFragment = TabFragmentProvider.getInstance().getOceanTabClass(this);
        if (oceanFragment != null) {
            oceanTabItem = new LyBottomTabBean(oceanFragment, LyMainTabItem.OCEAN_TAB.elementName, null, "", R.drawable.ly_tab_ocean);
        }


        // The strip starts with only the home tab; the show methods below append the rest.
        navigationController = mBinding.navTab.newBuilder().addItem(mMainTab).build();
        mBaseFragmentPagerAdapter = new LyBaseFragmentPagerAdapter(this);
        mBaseFragmentPagerAdapter.setList(cls);
        mBinding.viewPager.setAdapter(mBaseFragmentPagerAdapter);
        // At most 10 pages exist (home plus nine optional tabs), so a limit of 10000 keeps every
        // page within the offscreen window once it is created.
        mBinding.viewPager.setOffscreenPageLimit(10000);
        // Swiping is disabled, so pages change only through the tab strip's selection.
        mBinding.viewPager.setUserInputEnabled(false);
        // The call order sets the left-to-right tab order, because each call appends at the end.
        // For example, with remind and voice enabled and video disabled, remind is index 1 and
        // voice index 2.
        showRemindTab();
        showVoicePlayTab();
        showVideoPlayTab();
        showJieQiTab();
        showOceanTab();
        showLuckDrawTab();
        showShoppingTab();
        showSearchWeatherTab();
        showWebViewTab();
        //设置 红点
        setRedDots();
        // Every selection change on the strip goes through setCurrentItem, which is the single
        // place where pages and pending tab data are synchronised.
        navigationController.setListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int select, int oldSelect) {
                setCurrentItem(select, oldSelect);
            }

            @Override
            public void onUnselected(int unselect) {

            }
        });

        //-------------------------------------------------------------------------------------------------
        jugeGoto15Days();

        // The helper owns the exit dialog. showExit displays it, and its callback leads to exit().
        mExitHelper = new ExitHelper(this);
        mExitHelper.setCallback(mExitCallback);
        mExitHelper.start();
        AdManager.getInstance().setAdEnabled(false);

        ShortcutHelper.init(getApplicationContext());
        ColdStartHelper.run();

        // Widget data is requested here at creation and again at the end of every onNewIntent.
        requestAppWidgetData();
        initBottomGuide();
        // Page 0 is created by the adapter, so the float-visibility callback is attached to it
        // once it finishes loading.
        mBaseFragmentPagerAdapter.setOnFirstFragmentLoadFinish(new LyBaseFragmentPagerAdapter.OnFirstFragmentLoadFinishListener() {
            @Override
            public void onFirstFragmentLoaded(TsAppBaseFragment fragment) {
                if (fragment != null) {
                    fragment.setMainCallback(mMainCallback);
                    // The home page is the forecast fragment that back, results and new intents
                    // are handed to; nothing else attaches it.
                    WeatherForecastPlugin.instance.bindFragment(fragment);
                }
            }
        });
    }

    private void initBottomGuide() {

    }

    public void getSingInfo() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plugin receives every activity result after the base class has handled it.
        WeatherForecastPlugin.instance.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        // Leaving a non-home tab returns to tab 0 instead of closing; only on the home tab does
        // the default back behaviour run.
        if (navigationController.getSelected() != 0) {   //退回头部
            if (!isFinishing()) {
                navigationController.setSelect(0);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before any other work, so it is already true while the rest of startup runs.
        mainCreated = true;
        //-----------------------------------------------------------------
        Logger.debug(TAG);
        StartupTracker.markStart();
        Logger.logInfo(TAG + "\u9996\u9875\u521d\u59cb\u5316");
        Logger.logInfo(TAG + "\u9996\u9875\u542f\u52a8\u5230\u7528\u6237\u53ef\u89c1");
        // These startup steps, the forecast refresh and ad start all run before super.onCreate.
        StartupInit.run();
        WeatherForecastPlugin.instance.refreshForecast();
        AdManager.getInstance().init();
        AdManager.getInstance().start();
        //-----------------------------------------------------------------
        super.onCreate(savedInstanceState);
        getSingInfo();
        // The posted event is handled by changeTabbyEvent, which selects the luck-draw tab only if
        // that tab was added; otherwise the position stays -1 and nothing changes.
        if (getIntent().getBooleanExtra(TO_LUCK_DRAW, false)) {
            EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.LUCK_DRAW_TAB));
        }
        // Right slots are registered with false and left slots with true, and loadAd fills the
        // handles right after.
        mFloatHelper = new FloatHelper();
        mRight1Float = mFloatHelper.addFloat(mBinding.adRight1, false);
        mRight2Float = mFloatHelper.addFloat(mBinding.adRight2, false);
        mLeft1Float = mFloatHelper.addFloat(mBinding.adLeft1, true);
        mLeft2Float = mFloatHelper.addFloat(mBinding.adLeft2, true);
        loadAd();

        // The guide is shown only when this config switch is on.
        if (ConfigHelper.isAo2345aEnabled()) {
            GuideManager.getInstance().show(this);
        }
        // The remind service may not be registered, so the dialog is skipped when the lookup
        // returns null.
        RemindService remindService = ServiceLocator.getInstance().getService(RemindService.class);
        if (remindService != null) {
            remindService.showRemindDialog(this);
        }
    }

    private void initAd() {
        WeatherForecastPlugin.instance.onEnter(this);
    }

    /**
     * Reloads all four floating slots and both push banners on each call. The calls come from
     * onCreate, every onNewIntent and every TsUpdateAdEvent. The second argument of each call is
     * the slot id and the fourth is its label.
     */
    private void loadAd() {
        AdLoader.loadFloat(this, mRight1Float, "ly_weather_icon_right_amongsmall", "\u53f3\u4fa7\u4e2d\u90e8\u5c0ficon");
        AdLoader.loadFloat(this, mRight2Float, "ly_weather_icon_right_amongbig", "\u53f3\u4fa7\u4e2d\u90e8\u5927icon");
        AdLoader.loadFloat(this, mLeft1Float, "ly_weather_icon_left_amongsmall", "\u5de6\u4fa7\u4e2d\u90e8\u5c0ficon");
        AdLoader.loadFloat(this, mLeft2Float, "ly_weather_icon_left_amongbig", "\u5de6\u4fa7\u4e2d\u90e8\u5927icon");
        AdLoader.loadBanner(this, mBinding.adTopPush, "ly_weather_top_push", "\u53f3\u4fa7\u4e0b\u65b9");
        AdLoader.loadBanner(this, mBinding.adBottomPush, "ly_weather_bottom_card", "\u53f3\u4fa7\u4e0b\u65b9");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exit helper is disposed and the bus unregistered so no dialog or event reaches the
        // destroyed screen.
        if (mExitHelper != null) {
            mExitHelper.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    //是否是底部 tab 引导，如果是底部 tab 引导的引导，让手势隐藏
    @Subscriber(mode = ThreadMode.MAIN)
    public void onGuideShowEvent(TsZanGuideShowEvent event) {
        // While the guide shows, the overlay is made visible and given a click listener. A view
        // with a click listener consumes taps, so taps stop there and are only reported to the
        // tracker instead of reaching the views below.
        if (event.getShow()) {
            zanGuideShow = true;
            mBinding.prohibitUseView.setVisibility(View.VISIBLE);
            mBinding.prohibitUseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                }
            });
        } else {
            zanGuideShow = false;
            mBinding.prohibitUseView.setVisibility(View.GONE);
        }
    }

    /**
     * 屏蔽一个返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Only the first press counts; auto-repeat events skip this block and go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (zanGuideShow) {
                return true;
            }
            try {
                if (!isFinishing()) {
                    // On the home tab, exitDealWith is handed to the forecast plugin as its back
                    // action, and the plugin decides when to run it. The lambda returns null to
                    // satisfy the function type.
                    if (navigationController.getSelected() == 0) {
                        WeatherForecastPlugin.instance.setBackAction(()->{
                            exitDealWith();
                            return null;
                        });
                    } else if (navigationController.getSelected() != 0) {//当前tab 不等于 第一个就跳转到第一个
                        try {
                            // The EVERY tab gets the provider's own back handling before the
                            // fragment is asked.
                            if (TextUtils.equals(LyMainTabItem.EVERY_TAB.elementName, navigationController.getTabTitle(navigationController.getSelected()))) {
                                TabFragmentProvider.getInstance().handleBack();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The selected fragment handles back first. Only when it calls onKeyBack
                        // does the strip return to the home tab, so a fragment can consume back
                        // internally, for example to close its own view.
                        mBaseFragmentPagerAdapter.getPrimaryItem(navigationController.getSelected()).toKeyCodeBack(new TsAppBaseFragment.KeyBackCallback() {
                            @Override
                            public void onKeyBack() {
                                navigationController.setSelect(0);
                            }

                            @Override
                            public void onKeyBackFinished() {
                            }
                        });
                    } else {
                        exitDealWith();
                    }
                    // The key is consumed on every path while the activity is not finishing. If it
                    // is finishing, or an exception is thrown, the key falls through to super.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void exitDealWith() {
        // Four conditions must all hold for the coupon exit ad: the Aob switch is on, the
        // "ly_apply_back_huafei" slot is enabled, the weather delegate exists, and its weather
        // page is not visible. Otherwise, and also when the ad is cancelled, the "ly_apply_back"
        // slot decides between the exit dialog and an immediate exit.
        WeatherServerDelegate weatherServerDelegate = ServiceLocator.getInstance().getService(WeatherServerDelegate.class);
        //优惠券
        if (ConfigHelper.isAobEnabled() && AdManager.getInstance().isEnabled("ly_apply_back_huafei") && weatherServerDelegate != null && !weatherServerDelegate.isWeatherPageVisible()) {
            weatherServerDelegate.onWeatherPageStart();
            CouponsExitAdHolder.showExitAd(LyMainActivity.this, new CouponsExitAdHolder.ExitAdManager.ExitAdCallback() {
                @Override
                public void onExit() {
                    exit();
                }

                @Override
                public void onCancel() {
                    if (AdManager.getInstance().isEnabled("ly_apply_back")) {
                        showExit();
                    } else {
                        exit();
                    }
                }
            });
        } else if (AdManager.getInstance().isEnabled("ly_apply_back")) {
            showExit();
        } else {
            exit();
        }
    }

    /**
     * Clears app state, disposes the exit helper and finishes the app. If anything throws, the
     * activity at least finishes itself.
     */
    private void exit() {
        AppStateHelper.clearState();
        try {
            if (mExitHelper != null) {
                mExitHelper.dispose();
            }
            AppExitHelper.finishApp(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Does nothing when mExitHelper is null; confirming the dialog reaches exit() through
     * mExitCallback.
     */
    private void showExit() {
        if (mExitHelper != null) {
            mExitHelper.show();
        }
    }

    /**
     * On the very first run ever, this only stores the flag and schedules no dots; later launches
     * and hot-start resumes schedule them. Each tab's dot is further gated by its config mode.
     */
    private void setRedDots() {
        if (MmkvStore.getDefault().getBoolean("HOME_RED_DOT_SHOW", false)) {
            setRedDot(mMainTab, ConfigHelper.isLocalMode());
            setRedDot(mVoiceTab, ConfigHelper.isVoiceMode());
            setRedDot(mSettingTab, ConfigHelper.isMineMode());
            String tabTitle = navigationController.getTabTitle(navigationController.getSelected());
            // Marks the currently selected tab as shown right away, so its delayed red-dot check
            // finds true and shows nothing.
            resetTabRedDotState(tabTitle);
        } else {
            MmkvStore.getDefault().putBoolean("HOME_RED_DOT_SHOW", true);
        }
    }

    /**
     * Switches the page without animation and then feeds the new fragment the data that depends on
     * which tab it is.
     */
    public void setCurrentItem(int select, int oldSelect) {
        mBinding.viewPager.setCurrentItem(select, false);
        String tabTitle = navigationController.getTabTitle(select);
        if (mBaseFragmentPagerAdapter != null) {
            TsAppBaseFragment primaryItem = mBaseFragmentPagerAdapter.getPrimaryItem(select);
            primaryItem.setMainCallback(mMainCallback);
            currentFragmentPageId = primaryItem.getCurrentPageId();
            // The voice tab receives the pending click type and source from changeTabbyEvent and
            // hides the bottom guide.
            if (TextUtils.equals(LyMainTabItem.VOICE_TAB.elementName, tabTitle)) {
                primaryItem.initCurrentData(curClickType, curSource);
                mBinding.bottomTabGuide.setVisibility(View.GONE);
            } else if (TextUtils.equals(LyMainTabItem.VIDEO_TAB.elementName, tabTitle)) {
                // The video arguments are cleared after use, so a later plain tap on the video tab
                // opens it without a stale id or autoplay.
                curClickType = EventType.DEFAULT_TYPE;
                primaryItem.initCurrentData(videoPublishDate, videoId, videoAutoPlay);
                videoPublishDate = "";
                videoId = "";
                videoAutoPlay = false;
            } else if (TextUtils.equals(LyMainTabItem.SEARCH_WEATHER_TAB.elementName, tabTitle)) {
                primaryItem.initCurrentData(curClickType, curSource);
            } else if (TextUtils.equals(LyMainTabItem.REMIND_TAB.elementName, tabTitle)) {
                // A manual tap on the remind tab clears the source, so a source left by an earlier
                // event is not reused.
                if (!isEventShowRemind) {
                    curSource = "";
                }
                primaryItem.initCurrentData(curClickType, curSource);
            } else {
                // Every other tab resets the click type and is initialised with 0.
                curClickType = EventType.DEFAULT_TYPE;
                primaryItem.initCurrentData(0);
            }
            resetTabRedDotState(tabTitle);
            // Page statistics: the new fragment is given the previous page's id and a label made
            // of the tab title plus "TAB".
            TsAppBaseFragment primaryItemOld = mBaseFragmentPagerAdapter.getPrimaryItem(oldSelect);
            if (primaryItemOld != null) {
                //页面埋点
                primaryItem.onStatisticResume(primaryItemOld.getCurrentPageId(), tabTitle + "TAB");
            }
        }
        // The manual-entry statistic and the manual_click_item_remind flag are recorded only for a
        // tap. isEventShowRemind is cleared after every remind selection, so the next selection
        // counts as manual unless another event arrives.
        if (TextUtils.equals(LyMainTabItem.REMIND_TAB.elementName, tabTitle)) {
            if (!isEventShowRemind) {
                RemindStatisticHelper.aiRemindEnterClick("tab\u5165\u53e3");
                MmkvStore.getDefault().putBoolean("manual_click_item_remind", true);
            }
            isEventShowRemind = false;
        }
        if (TextUtils.equals(LyMainTabItem.VIDEO_TAB.elementName, tabTitle)) {
            mBinding.bottomTabGuide.setVisibility(View.GONE);
            needShowVideoGuide = false;
        } else if (TextUtils.equals(LyMainTabItem.VOICE_TAB.elementName, tabTitle)) {
            mBinding.bottomTabGuide.setVisibility(View.GONE);
        } else {
            // Any tab other than video or voice replays the guide animation while
            // needShowVideoGuide is still true.
            if (needShowVideoGuide) {
                mBinding.bottomTabGuide.setVisibility(View.VISIBLE);
                ViewAnimHelper.playAnimation(mBinding.bottomTabGuide);
            }
        }
        Log.w("dkkkk", "\u9996\u9875 ===================>>>>>>>>> setCurrentItem");

        // Unless the new page allows dialogs (see supportShowDialogInFragment), the weather
        // delegate's state is reset on every switch.
        if (!supportShowDialogInFragment()) {
            WeatherServerDelegate weatherServerDelegate = ServiceLocator.getInstance().getService(WeatherServerDelegate.class);
            if (weatherServerDelegate != null) {
                weatherServerDelegate.resetWeatherState();
            }
        }

        // Posted after every tab switch, whichever tab was chosen.
        EventBus.getDefault().post(new XtChangeTabEvent());
        Log.w("dkkkk", "\u9996\u9875 ===================>>>>>>>>> post XtChangeTabEvent");

    }

    /**
     * True only for the page ids "jiangchi_page" and "goods_page"; a null or any other id gives
     * false.
     */
    public static boolean supportShowDialogInFragment() {
        if (TextUtils.equals(currentFragmentPageId, "jiangchi_page") || TextUtils.equals(currentFragmentPageId, "goods_page")) {
            return true;
        }
        return false;
    }

    /**
     * Marks the tab as shown and removes its dot. Only the home, voice and setting titles are
     * handled; any other title does nothing.
     */
    private void resetTabRedDotState(String tabTitle) {
        if (TextUtils.equals(LyMainTabItem.HOME_TAB.elementName, tabTitle)) {
            mMainTab.setTag(R.id.fragmentHasBeenShowed, true);
            mMainTab.clearRedDot();
        } else if (TextUtils.equals(LyMainTabItem.VOICE_TAB.elementName, tabTitle)) {
            mVoiceTab.setTag(R.id.fragmentHasBeenShowed, true);
            mVoiceTab.clearRedDot();
        } else if (TextUtils.equals(LyMainTabItem.SET_TAB.elementName, tabTitle)) {
            mSettingTab.setTag(R.id.fragmentHasBeenShowed, true);
            mSettingTab.clearRedDot();
        }
    }

    /**
     * Example: the dot is scheduled at 0 s with the tag set to false. If the tab is selected at 4
     * s, resetTabRedDotState sets the tag to true, and the check at 10 s (10 * 1000 ms) shows
     * nothing. If the tab is never selected, the dot appears at 10 s.
     */
    private void setRedDot(LyBaseMainTabItem tab, boolean flag) {
        // 10秒后该页面仍未显示过时处理红点
        if (flag && tab != null) {
            tab.setTag(R.id.fragmentHasBeenShowed, false);
            tab.postDelayed(() -> {
                Object fragmentHasBeenShowed = tab.getTag(R.id.fragmentHasBeenShowed);
                if (fragmentHasBeenShowed != null && !((Boolean) fragmentHasBeenShowed)) {
                    tab.showRedDot();
                }
            }, 10 * 1000L);
        }
    }

    /**
     * Acts only when the launch source equals the dispatcher marker. After 1.5 s it parses the
     * cached 4x2 widget JSON and takes the date for KEY_INDEX. getInt returns 0 when that key is
     * absent. It then shares the weather for that date from "desk_page".
     */
    private void jugeGoto15Days() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            String fromSource = getIntent().getExtras().getString(LyDispatcherActivity.KEY_SOURCE);
            if (TextUtils.equals(fromSource, LyDispatcherActivity.fromDispatcherActivity)) {
                LyMainApp.postToMainDelayed(() -> {
                    String widget4x2Datainfo = SharedPrefsHelper.getString("widget4x2_datainfo_key", "");
                    LyAppWidgetShowBean widgetShowBean = GsonHelper.getInstance().fromJson(widget4x2Datainfo, LyAppWidgetShowBean.class);
                    if (widgetShowBean != null) {
                        // getIntent() is read when the delayed task runs, not when it is
                        // scheduled, so an intent set by onNewIntent in the meantime is the one
                        // used.
                        int type = getIntent().getExtras().getInt(LyDispatcherActivity.KEY_INDEX);
                        // Appending "" turns whatever getCurrentDate returns into a String for
                        // shareWeather.
                        String date = widgetShowBean.getCurrentDate(type) + "";
                        TsWeatherDataHelper.Companion.getInstance().shareWeather(LyMainActivity.this, date, "desk_page");
                    }
                }, 1500L);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() reads, including the delayed one in
        // jugeGoto15Days, see this launch.
        setIntent(intent);
        if (intent != null) {
            // Intents with a non-empty "type" extra are remembered for the hot-start branch below.
            if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                pushIntent = intent;
            }
            Logger.debug("dkk", "########################### onNewIntent #############");
            jugeGoto15Days();
            WidgetRefresher.refresh();
            // Each new intent counts as one more app start in the statistics cache.
            LyStatisticCacheUtil.plusStartTimes();
            loadAd();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String start_type = bundle.getString("start_type", "");
                // On a hot start with no pending push, the bottom bar is animated back in. With a
                // pending push, that push intent replaces the incoming one and is cleared.
                if ("hot".equals(start_type)) {
                    Logger.debug("dkk", "---------------Main\u70ed\u542f\u52a8--------------------");
                    if (pushIntent == null) {
                        if (navigationController != null) {
                            // This only animates if the bar's tag currently marks it hidden.
                            tabViewAnim(true);
                            setBottomTabVisible(true);
                        }
                    } else {
                        intent = pushIntent;
                        pushIntent = null;
                    }
                }
                // The plugin gets the intent in every branch; after a hot start with a pending
                // push, it gets the stored push intent.
                WeatherForecastPlugin.instance.handleNewIntent(intent);
            } else {
                WeatherForecastPlugin.instance.handleNewIntent(intent);
            }
            // intent may now be the stored push intent, so the from and remind extras below are
            // read from that intent.
            String from = intent.getStringExtra(FROM_KEY);
            if (!TextUtils.isEmpty(from)) {
                if (from.equals(CLICK_NOTIFICATION_ENTER)) {
                    if (navigationController != null) {
                        navigationController.setSelect(0);
                    }
                } else if (from.equals(CLICK_NOTIFICATION_DAY15)) {
                    if (navigationController != null) {
                        // The search starts at index 1 because index 0 is always home, and it
                        // stops at the first EVERY tab.
                        for (int i = 1; i < navigationController.getItemCount(); i++) {
                            String tabTitle = navigationController.getTabTitle(i);
                            if (TextUtils.equals(LyMainTabItem.EVERY_TAB.elementName, tabTitle)) {
                                navigationController.setSelect(i);
                                break;
                            }
                        }
                    }
                }
            }
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // remind_from may be null; the value is passed to the statistic as is.
                String remindFrom = extras.getString("remind_from");
                RemindStatisticHelper.iShow(remindFrom);
            }
        }
        // Runs even when the new intent is null.
        requestAppWidgetData();
    }

    private void requestAppWidgetData() {
        WidgetDataLoader.load(this, null);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(OsLoginEvent event) {
        // After a login, ads are refreshed only when the event flag is set; a logout always
        // refreshes them.
        if (event.flag) {
            AdManager.getInstance().refreshAd(this);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLogoutEvent(OsLogoutEvent event) {
        AdManager.getInstance().refreshAd(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An exit dialog still showing when the screen resumes is disposed.
        if (mExitHelper != null && mExitHelper.isShowing()) {
            mExitHelper.dispose();
        }
        Logger.verbose(TAG + "\u9996\u9875\u542f\u52a8\u5230\u7528\u6237\u53ef\u89c1");
        // The old flag is consumed before the new one is set. Example: a resume that sees a hot
        // start sets the flag, and the following resume clears it and runs setRedDots.
        if (fromHotStartTag) {
            fromHotStartTag = false;
            setRedDots();
        }
        ApplicationHelper instance = ApplicationHelper.getInstance();
        if (instance.isHotStart) {
            fromHotStartTag = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setStatusBar() {
    }


    public void refreshTodayWeather(@NonNull String city, @NonNull D45WeatherX todayWeather) {
        // An empty city is ignored and the left view is not refreshed.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        LySettingTabDelegateServiceMain.companion.getInstance().refreshLeftView(city, todayWeather);
    }

    //---------------------FragmentBottomSelect---------------------

    @Override
    public void onSelected(int select, int prvSelect) {

    }

    public void setHomeStatusBar() {
        StatusBarHelper.applyHomeStyle(this);
    }

    //---------------------------FragmentBottomSelect end-------------
    @Subscriber(mode = ThreadMode.MAIN)
    public void showButtomVoiceEvent(TsHomeGuideEvent event) {//语音 弹窗
    }

    //视频 全屏 弹窗
    @Subscriber(mode = ThreadMode.MAIN)
    public void showBottomVideoEvent(TsHomeVideoGuideEvent event) {

    }


    /**
     * Builds the tab view for an appended bean: the luck-draw tab becomes a centre tab with a
     * fixed icon and title, and every other tab becomes an animated tab with the home-tab text
     * colours.
     */
    private LyBaseMainTabItem newItem(int checkedImgId, String selectAnimationName, String defaultAnimationName, String animationCommissionText, boolean showSelect, String elementName) {
        if (LyMainTabItem.LUCK_DRAW_TAB.elementName.equals(elementName)) {
            LyCenterBottomTab item = new LyCenterBottomTab(this);
            item.setTabIcon(R.mipmap.ly_tab_luckdraw);
            item.setTitle(LyMainTabItem.LUCK_DRAW_TAB.elementName);
            return item;
        } else {
            LyBottomTab item = new LyBottomTab(this);
            item.initAnimatedTab(checkedImgId, selectAnimationName, defaultAnimationName, animationCommissionText);
            item.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
            item.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
            if (showSelect) {
                item.enableSelectScale();
            }
            return item;
        }
    }

    /**
     * Used only for the home tab; it takes one animation name instead of a selected and a default
     * animation.
     */
    private LyBaseMainTabItem newItem(int checkedImgId, String animationName, String text, boolean showSelect) {
        LyBottomTab item = new LyBottomTab(this);
        item.initTab(checkedImgId, animationName, text);
        item.setTextDefaultColor(ContextCompat.getColor(this, R.color.home_bottom_tab_default_color));
        item.setTextCheckedColor(ContextCompat.getColor(this, R.color.home_bottom_tab_checked_color));
        if (showSelect) {
            item.enableSelectScale();
        }
        return item;
    }

    /**
     * A missing key counts as enabled. When the SDK store holds false, false is copied into the
     * default store and the SDK store is set back to true. Any exception is ignored, so a storage
     * failure leaves both stores unchanged.
     */
    private void setNotiCheckButton() {

        String NOTI_IS_OPEN = "statusNotifySwitchKey";
        try {
            MMKV cacheInfoForSdk = MMKV.mmkvWithID("com.cyberia.sky", 2);
            boolean mmkvBool = !cacheInfoForSdk.containsKey(NOTI_IS_OPEN) || cacheInfoForSdk.decodeBool(NOTI_IS_OPEN);
            if (!mmkvBool) {
                MmkvStore.getDefault().putBoolean(NOTI_IS_OPEN, false);
                cacheInfoForSdk.encode(NOTI_IS_OPEN, true);
            }
        } catch (Exception exception) {

        }
    }

    public void setBottomTabVisible(boolean visible) {

    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateAd(TsUpdateAdEvent event) {
        loadAd();
    }

    /**
     * Animates only when the state changes. Example: hiding when the tag is 1 sets it to 0 and
     * animates the bar out, and a second hide call is then a no-op. Showing works the same way
     * from 0 to 1.
     */
    public void tabViewAnim(boolean isShow) {
        if (mBinding.relBottomTab == null) {
            return;
        }
        if (!isShow && Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 1) {
            mBinding.relBottomTab.setTag(0);
            TabAnimator.animate(mBinding.relBottomTab, false, navigationController);
        } else if (isShow && Integer.parseInt(mBinding.relBottomTab.getTag().toString()) == 0) {
            mBinding.relBottomTab.setTag(1);
            TabAnimator.animate(mBinding.relBottomTab, true, navigationController);
        }
    }

    /**
     * 切换到首页 tab
     */
    public void requestSwitchToHomeTab() {
        try {
            if (navigationController != null) {
                navigationController.setSelect(0);
            }
        } catch (Exception ex) {
            Logger.error(TAG, "requestSwitchToHomeTab()->Exception:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Each show method below adds its tab only when the bean exists; the search and voice tabs are
     * always enabled, and the others depend on their own config switch.
     */
    private void showWebViewTab() {
        if (activityTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAoatEnabled(), activityTabItem, false);
        }
    }

    private void showSearchWeatherTab() {
        if (searchWeatherTabItem != null) {
            addOrRemoveFragment(true, searchWeatherTabItem, false);
        }
    }

    private void showRemindTab() {
        if (remindTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAosrtEnabled(), remindTabItem, false);
        }
    }
    private void showVoicePlayTab() {
        if (voiceTabItem != null) {
            addOrRemoveFragment(true, voiceTabItem, false);
        }
    }

    private void showVideoPlayTab() {
        if (videoTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAotnEnabled(), videoTabItem, false);
        }
    }

    private void showLuckDrawTab() {
        if (luckDrawTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAoctEnabled(), luckDrawTabItem, false);
        }
    }

    private void showJieQiTab() {
        if (jieQiTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAojqtEnabled(), jieQiTabItem, false);
        }
    }

    private void showOceanTab() {
        if (oceanTabItem != null) {
            addOrRemoveFragment(ConfigHelper.isAootEnabled(), oceanTabItem, false);
        }
    }

    private void showShoppingTab() {
        if(shoppingTabItem != null){
            addOrRemoveFragment(ConfigHelper.isAogtEnabled(),shoppingTabItem,false);
        }
    }

    /**
     * Despite the name, this only appends: when enable is false, neither the strip nor the adapter
     * changes. The index is the item count before the add, so the new tab and its page land at the
     * same position. Identity checks keep references to the voice, setting and search tab views
     * for red-dot handling.
     */
    public void addOrRemoveFragment(boolean enable, LyBottomTabBean lyBottomTabBean, boolean scale) {
        if (!enable) {
            return;
        }
        int logo = lyBottomTabBean.tabLogo;
        String SelectedIcon = lyBottomTabBean.animationName;
        String normalIconName = lyBottomTabBean.normalAnimationName;
        String tabText = lyBottomTabBean.tabName;
        String tabName = lyBottomTabBean.tabName;
        LyBaseMainTabItem newTab = newItem(logo, SelectedIcon, normalIconName, tabText, scale, tabName);
        if (lyBottomTabBean == voiceTabItem) {
            mVoiceTab = newTab;
        } else if (lyBottomTabBean == settingTabItem) {
            mSettingTab = newTab;
        } else if (lyBottomTabBean == searchWeatherTabItem) {
            mSearchWeatherTab = newTab;
        }
        int index = navigationController.getItemCount();
        navigationController.addItem(index, newTab);
        mBaseFragmentPagerAdapter.appendList(index, lyBottomTabBean.currentFragment);
    }

    /**
     * Linear scan of tab titles that returns the first match, or -1 when no tab has that title.
     */
    private int getTabPosition(String title) {
        int num = -1;
        for (int i = 0; i < navigationController.getItemCount(); i++) {
            String tabTitle = navigationController.getTabTitle(i);
            if (TextUtils.equals(title, tabTitle)) {
                num = i;
                break;
            }
        }
        return num;
    }

    /**
     * Maps the requested tab to its index and stores any per-tab data before calling setSelect, so
     * setCurrentItem can read that data when the selection listener fires. Unknown tabs fall back
     * to the setting tab. A -1 position leaves the selection unchanged, and any exception is
     * swallowed.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabbyEvent(TsHomeTabEvent tab) {
        try {
            int position = -1;
            if (TextUtils.equals(LyMainTabItem.HOME_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.HOME_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.VOICE_TAB.elementName, tab.tabItem.elementName)) {
                curClickType = tab.playType;
                curSource = tab.source;
                position = getTabPosition(LyMainTabItem.VOICE_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.EVERY_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.EVERY_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.VIDEO_TAB.elementName, tab.tabItem.elementName)) {
                videoPublishDate = tab.videoPublishDate;
                videoId = tab.videoId;
                videoAutoPlay = tab.videoAutoPlay;
                position = getTabPosition(LyMainTabItem.VIDEO_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.AQI_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.AQI_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.LUCK_DRAW_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.LUCK_DRAW_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.SHOPPING_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.SHOPPING_TAB.elementName);
            } else if (TextUtils.equals(LyMainTabItem.ACTIVITY_TAB.elementName, tab.tabItem.elementName)) {
                position = getTabPosition(LyMainTabItem.ACTIVITY_TAB.elementName);
            }else if (TextUtils.equals(LyMainTabItem.SEARCH_WEATHER_TAB.elementName,tab.tabItem.elementName)){
                position = getTabPosition(LyMainTabItem.SEARCH_WEATHER_TAB.elementName);
                curSource = tab.source;
            } else if (TextUtils.equals(LyMainTabItem.REMIND_TAB.elementName, tab.tabItem.elementName)) {
                isEventShowRemind = true;
                curSource = tab.source;
                position = getTabPosition(LyMainTabItem.REMIND_TAB.elementName);
            } else {
                position = getTabPosition(LyMainTabItem.SET_TAB.elementName);
            }
            if (position != -1) {
                Log.w("dkkkk", "\u9996\u9875 ===================>>>>>>>>> changeTabbyEvent");
                navigationController.setSelect(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
