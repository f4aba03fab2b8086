/*
 * Shows one weather page per followed city in a swipeable pager, and keeps the title, indicator
 * dots, animated background, status tips and system notification in step with the page on screen.
 * Most methods treat mAttentionCityList and mFragmentList as parallel lists: a position found in
 * one is used to read the other, so both must be changed together. Location results come in two
 * ways: through the LyLocationHelper listener and through LiveData observed from the view models.
 * They end in updateLocation and setLocationCity, which rebuild the city and page lists. initData
 * must run before anything else, because later callbacks use the models, the adapter and the timer
 * it creates. EventBus subscribers and MessageBus messages drive city switching, notification
 * refresh and guide dialogs, and onDestroy releases the registrations and timers.
 */
package com.dallelor.weather.main.vpfragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.event.TsExitEvent;
import com.comm.common_res.entity.event.TsHomeGoToModuleEvent;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.comm.common_res.entity.event.TsHomeZanGuideEvent;
import com.comm.common_res.entity.event.TsHomeZanTipsEvent;
import com.comm.common_res.entity.event.TsHotStartEvent;
import com.comm.common_res.entity.event.TsSettingsAnimEvent;
import com.comm.common_res.entity.event.TsUpdateZanViewEvent;
import com.comm.common_res.entity.event.TsZanGuideShowEvent;
import com.comm.common_res.event.TsBackgroundEvent;
import com.comm.common_res.event.TsBreakDefaultCityEvent;
import com.comm.common_res.event.TsCommItemAdEvent;
import com.comm.common_res.helper.TsWeatherDataHelper;
import com.comm.common_sdk.base.fragment.TsAppBaseFragment;
import com.comm.common_sdk.event.TsUpdateAdEvent;
import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.event.LyMainTabItem;
import com.component.statistic.helper.LyAttributionStatisticHelper;
import com.component.statistic.helper.LyLikeStatisticHelper;
import com.component.statistic.helper.LyStatisticHelper;
import com.component.statistic.helper.LyTrackStatisticHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.zalrilor.weatheranim.bean.AnimCallback;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseFragment;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.databinding.LyFragmentHomeBinding;
import com.dallelor.weather.entitys.LyRealTimeWeatherBean;
import com.dallelor.weather.helper.LyLocationHelper;
import com.dallelor.weather.helper.dialog.LyDialogManagerHelper;
import com.dallelor.weather.helper.dialog.ZanGuideTask;
import com.dallelor.weather.helper.dialog.InteractionAdTask;
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter;
import com.dallelor.weather.main.adapter.LyWeatherAdapter;
import com.dallelor.weather.main.event.LyWeatherEvent;
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment;
import com.dallelor.weather.main.vpfragment.vm.LyAttentionCityModel;
import com.dallelor.weather.main.vpfragment.vm.LyHomeModel;
import com.dallelor.weather.main.vpfragment.vm.LyLocationModel;
import com.dallelor.weather.plugs.LyMainPlugin;
import com.dallelor.weather.plugs.LySettingTabDelegateService;
import com.dallelor.weather.tips.LyTipsEntity;
import com.dallelor.weather.tips.LyTipsManager;
import com.dallelor.weather.tips.LyTipsStatus;
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.SwichAttentionDistrictEvent;
import com.service.event.RemindRefreshPositionCityEvent;
import com.service.event.ScrollToRemindCityEvent;
import com.service.remind.RemindService;
import com.service.weather.service.WeatherServerDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.RealTimeRequester;
import unnamed.EventTracker;
import unnamed.CachedAppSettings;
import unnamed.SkyconTextMapper;
import unnamed.Logger;
import unnamed.PageView;
import unnamed.LocationUtils;
import unnamed.DialogListenerDefaults;
import unnamed.DialogListener;
import unnamed.RealTimeCacheStore;
import unnamed.AdManager2;
import unnamed.SettingsManager;
import unnamed.NetworkUtils2;
import unnamed.LbsCache;
import unnamed.DateTimeUtils;
import unnamed.WeatherCacheStore;
import unnamed.ServiceLocator;
import unnamed.HomeCityStore;
import unnamed.ScreenUtils;
import unnamed.TimeHelper;
import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import unnamed.ListUtils;
import unnamed.ValueUtils;
import unnamed.PermissionDialogManager;
import unnamed.StatusNotifier;
import unnamed.ClickGuard;
import unnamed.MmkvStore;
import unnamed.LyAdSelectUtils;
import unnamed.StatusBarUtils;
import unnamed.ConfigListener;
import unnamed.Hour24AdHelper;
import unnamed.CityDbHelper;
import unnamed.DayDetailNavigator;
import unnamed.MathUtils;
import unnamed.ConfigHelper;
import unnamed.ToastUtils3;
import unnamed.Hours72CacheStore;
import unnamed.ChildScrollListener;
import unnamed.LeftDrawerListener;
import unnamed.MessageBus;
import unnamed.WeatherAnimManager;
import unnamed.GsonHelper;
import unnamed.ConfigManager;
import unnamed.ConfigCallback;
import unnamed.TimeValidator;
import unnamed.AttributionState;

/**
 * 描述 首页Fragment
 */
public class LyHomeFragment extends TsAppBaseFragment<IPresenter> implements AnimCallback,
        PageView, View.OnClickListener {

    /**
     * Created in getBindView and null before that; gotoTop checks it, but most other methods
     * assume the view already exists.
     */
    private LyFragmentHomeBinding mBinding;

    /**
     * Position last reported by onPageSelected; onBackgroundUpdate and updateTitleBarColor use it
     * as an index into mFragmentList, so it must stay below that list's size.
     */
    private int mCurrentPageIndex = 0;
    /**
     * Set only once, in initCurrentFragment, to page 0; while it is still null, the next
     * initCurrentFragment call also installs the first-data callback.
     */
    public LyWeatherFragment firstFragment;
    /**
     * Page on screen; refresh, ad update, voice and realtime requests go only to this page.
     */
    private LyWeatherFragment mCurrentFragment;
    /**
     * 关注城市对象相关
     */
    private List<AttentionCityEntity> mAttentionCityList = new ArrayList<>();
    /**
     * City list kept apart from the page list: clickAddCity checks its size for the nine-city
     * limit, and updateLocation and receiveAddAttentionDistrictEvent replace it with a freshly
     * sorted copy rather than editing it in place.
     */
    private List<AttentionCityEntity> mAttentionList = new LinkedList<>();
    /**
     * The adapter is given this same list instance, so adding, removing or sorting here changes
     * the pager only after notifyDataSetChanged.
     */
    private final List<LyWeatherFragment> mFragmentList = new ArrayList<>();
    private LyWeatherAdapter mWeatherAdapter;

    /**
     * Set at the start of initData, before initWeatherAnim and initAdAndOperate read it.
     */
    private WeakReference<FragmentActivity> mActivityWeak = null;
    /**
     * True from onPause until onResume; the ad timer callback and updateAllForAd skip their work
     * while it is set.
     */
    private boolean isPause = false;

    private final Gson gson = new Gson();
    /**
     * Last permission status passed to updatePermissionUI; permission dialogs opened from the
     * status tip or from a page reuse it.
     */
    private String mPermissionStatus = "none";

    /**
     * Key passed with every realtime request that updateNotification starts through mHomeModel.
     */
    private final String KEYS_REALTIME = "realTime";

    /**
     * Assigned only in receiveSettingsAnimEvent, as a copy of mTargetBean; updateNotification
     * reuses it when its area code matches the default city, and checkUIMode persists it.
     */
    private LyRealTimeWeatherBean mCurRealTime = null;
    /**
     * 目标对象
     */
    private LyRealTimeWeatherBean mTargetBean = null;
    /**
     * 点击通知栏准备切换的城市
     */
    private String mPushAreaCode = "";

    private LyLocationHelper mLocationHelper = null;
    private LyTipsManager mTipsManager = null;

    /**
     * Ad refresh timer created in initData; checkConfigData resets it whenever a page reports it
     * is visible, and background events and onDestroy stop it.
     */
    private TimeHelper mTimeHelper = null;
    /**
     * Every stop and start call on this timer is preceded by a null check.
     */
    private TimeHelper mPureTimeHelper = null;

    /**
     * 关注城市model类
     */
    public LyAttentionCityModel mAttentionCityModel = null;
    /**
     * 定位model类
     */
    public LyLocationModel mLocationModel = null;
    /**
     * 首页业务控制类
     */
    public LyHomeModel mHomeModel = null;
    /**
     * 是否跳转引导页
     */
    private boolean mLocationFailJumpGuidePage = false;
    /**
     * 新闻标题上一次是否可见
     */
    private boolean preVisible = false;
    /**
     * 是否第一次请求广告数据，是-延迟加载，否-立即加载
     */
    private boolean isFirstUpdateAd = true;

    /**
     * Set when a guide event arrives; if no page data has come yet, the callback registered in
     * initCurrentFragment shows the dialog once data comes.
     */
    private boolean zanGuideTask = false;
    /**
     * Turns true inside the first-data callback of the first current page and stays true.
     */
    private boolean firstRequestData = false;
    /**
     * Tips counterpart of zanGuideTask, checked by the same first-data callback.
     */
    public boolean zanTipsTask = false;
    /**
     * Set by onRemindRefreshPositionCityEvent; the next updateLocation starts the remind service
     * once and clears it.
     */
    public boolean needShowToast = false;
    /**
     * While true, checkConfigData does not re-request config. onConfigStatus clears it after a
     * successful config, and initAdAndOperate sets it back to true.
     */
    private boolean isFirstRequestConfig = true;

    /**
     * 是否第一次上传归因统计数据
     */
    public boolean firstAttributionStatistic = true;
    /**
     * Lets the config-success callback in checkConfigData upload attribution data at most once
     * during this fragment's life.
     */
    private boolean needUpload = true;

    /**
     * Called by onBackDownFromActivity when the news panel is not open, so the activity can handle
     * the back key itself.
     */
    public interface BackDownListener {
        void onBackDown();
    }

    /**
     * Result callback that showZanGuideDialog creates and calls right away.
     */
    public interface ZanGuideCallback {
        void onResult(boolean confirn);
    }

    public LyHomeFragment() {

    }

    @Override
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching to the container; the base fragment adds the returned root
        // itself.
        mBinding = LyFragmentHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public String getCurrentPageId() {
        // Same id that onResume sets on LyPageId.
        return "home_page";
    }

    @Override
    public int getLayoutId() {
        // The view comes from the binding in getBindView, not from a layout id.
        return 0;
    }

    @Override
    public void lazyFetchData() {

    }

    /**
     * @Description: 刷新城市列表
     */
    public void notifyCity() {
        // Does nothing until pages exist and the adapter is created; after that, the city list is
        // reloaded from the database instead of being patched.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        if (mWeatherAdapter == null) {
            return;
        }
        List<AttentionCityEntity> allCities = CityDbHelper.getInstance().getAllCities();
        if (allCities == null || allCities.isEmpty()) {
            return;
        }
        // Cities are sorted by their natural order, and the pages are sorted the same way below,
        // so page i shows city i again after a default-city change.
        Collections.sort(allCities);
        /**
         * 关注城市
         */
        mAttentionCityList.clear();
        mAttentionCityList.addAll(allCities);
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        // LyWeatherFragment must be Comparable in the same order as AttentionCityEntity, or pages
        // and cities drift apart here.
        Collections.sort(mFragmentList);
        mWeatherAdapter.notifyDataSetChanged();
        /**
         * 刷新通知栏天气信息
         */
        int size = mFragmentList.size();
        // Only pages flagged as the default city push to the notification. A page with no realtime
        // bean yet gets one fetched for the city at the same index; if that fails, the bean stays
        // null and updateMainViewNotification returns early.
        for (int i = 0; i < size; i++) {
            LyWeatherFragment weatherFragment = mFragmentList.get(i);
            if (weatherFragment.isDefaultCity()) {
                LyRealTimeWeatherBean rt = weatherFragment.getCurrentRealTimeBean();
                if (rt == null) {
                    try {
                        AttentionCityEntity city = mAttentionCityList.get(i);
                        if (city != null) {
                            //通知栏未获取到实时天气，重新获取
                            rt = RealTimeRequester.fetchRealTime(mContext,city.getAreaCode(),getCityName(city));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //更新通知栏
                updateMainViewNotification(rt);
            }
        }
        // After reordering, the pager jumps to page 0 without animation, and the dots, icon and
        // title are redrawn for city 0.
        mBinding.homeWeatherViewpager.setCurrentItem(0, false);
        AttentionCityEntity cityEntity = mAttentionCityList.get(0);
        updatePoint(mFragmentList.size(), 0);
        if (cityEntity != null) {
            updateLocationIcon(0, cityEntity.isPositionCity());
            updateTitle(cityEntity, cityEntity.isPositionCity());
        }
    }

    /**
     * Returns the district when one is set, otherwise the city name, and "" for a null city. It
     * supplies the name for the notification fetch in notifyCity.
     */
    private String getCityName(AttentionCityEntity city) {
        if (city == null) {
            return "";
        }
        if (!TextUtils.isEmpty(city.getDistrict())) {
            return city.getDistrict();
        }
        return city.getCityName();
    }

    public void updateTitleByPush() {
        /**
         * 当从通知渠道现在天气时，使用此方法更新标题
         */
        if (mBinding.includeTitle != null) {
            // Only shows the title bar; the title text itself was set earlier by setCurrentCity.
            mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新城市指示点
     */
    private void updatePoint(int size, int position) {
        // Rebuilds every dot on each call instead of toggling the selection. For example, size 3
        // and position 1 give three views 10 dp wide, with the middle one using the selected
        // drawable; size 0 or 1 leaves no dots.
        if (mBinding.includeTitle.weatherMainPointLlyt == null) {
            return;
        }
        if (size <= 1) {
            mBinding.includeTitle.weatherMainPointLlyt.removeAllViews();
            return;
        }
        mBinding.includeTitle.weatherMainPointLlyt.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView mIv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(mContext, 10),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.LEFT;
            mIv.setLayoutParams(lp);
            mIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (i == position) {
                mIv.setImageResource(R.drawable.ly_indicator_sel_selector);
            } else {
                mIv.setImageResource(R.drawable.ly_indicator_nor_selector);
            }
            mBinding.includeTitle.weatherMainPointLlyt.addView(mIv);
        }
    }

    /**
     * 卷页时操作定位icon
     */
    private void updateLocationIcon(int position, boolean isPositionCity) {
        // Acts only for page 0 of a location-based city, where it loads the location drawable and
        // sizes it to its minimum width in both directions; any other position does nothing.
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        if (position == 0 && isPositionCity) {
            Drawable mLocation = BaseApplication.getContext().getResources().getDrawable(R.drawable.ly_title_location_selector);
            mLocation.setBounds(0, 0, mLocation.getMinimumWidth(), mLocation.getMinimumWidth());
        }
    }


    /**
     * 滑动 viewpager 的响应事件
     */
    private final LyCustomerViewPager2.OnPageChangeListener mOnPageChangeListener = new LyCustomerViewPager2.OnPageChangeListener() {

        // Lets the first selection, made when the adapter is attached, skip the swipe statistic;
        // later selections count as a swipe.
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        private boolean isFirstSelect = true;

        @Override
        public void onPageSelected(int position) {
            // The index is recorded before any early return, so later callbacks index
            // mFragmentList correctly even when the lists are empty.
            mCurrentPageIndex = position;
            if (ListUtils.isEmpty(mFragmentList)) {
                return;
            }
            if (!isFirstSelect) {
                LyStatisticHelper.switchCitySlide();
            }
            isFirstSelect = false;
            mCurrentFragment = mFragmentList.get(position);
            // A page with no matching city (list empty or position past its end) still restarts
            // its timer and syncs alpha and background, but its title and notification are left
            // alone.
            if (ListUtils.isEmpty(mAttentionCityList) ||
                    position >= mAttentionCityList.size()) {
                if (mCurrentFragment != null) {
                    mCurrentFragment.startTimer();
                    mOnChildScrollLisener.onScroll(mCurrentFragment.getAlpha());
                    mOnChildScrollLisener.onTitleAlpha(mCurrentFragment.getBottomAlpha());
                    if (mCurrentFragment.enableBgAnim()) {
                        updateBackground(2);
                    } else {
                        updateBackground(1);
                    }
                }
                return;
            }
            AttentionCityEntity city = mAttentionCityList.get(position);
            if (city != null) {
                updateTitleUI(city, position);
                //更新当前定位城市对象
                if (mCurrentFragment != null) {
                    //如果能获取到实时天气，则拿到缓存数据
                    if (mCurrentFragment.getCurrentRealTimeBean() != null) {
                        // If the page has no realtime bean yet, mTargetBean keeps the previous
                        // page's bean, and updateBackground below uses that.
                        mTargetBean = mCurrentFragment.getCurrentRealTimeBean();
                    }
                    // For the default city, the bean goes through MessageBus to onMessage and then
                    // updateNotification, which persists it and refreshes the notification.
                    if (city.isDefaultCity() && mTargetBean != null) {
                        /**
                         * 更新通知栏
                         */
                        MessageBus.getInstance().post(
                                "msg_update_notification", mTargetBean);
                    }
                }
            }
            if (mCurrentFragment != null) {
                mCurrentFragment.startTimer();
                /**
                 * 更改按钮上的颜色
                 */
                mOnChildScrollLisener.onScroll(mCurrentFragment.getAlpha());
                mOnChildScrollLisener.onTitleAlpha(mCurrentFragment.getBottomAlpha());
                // Status 2 is passed when the page allows background animation, otherwise 1;
                // WeatherAnimManager receives the number unchanged.
                if (mCurrentFragment.enableBgAnim()) {
                    // 滑动Fragment刷新背景（非缓存）
                    updateBackground(2);
                } else {
                    // 滑动Fragment不刷新背景（非缓存）
                    updateBackground(1);
                }
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   @Px int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 更新背景
     *
     * @param animStatus
     */
    private void updateBackground(int animStatus) {
        // Swipe and settings paths always pass isCache false; only onBackgroundUpdate forwards a
        // cache flag reported by a page.
        updateBackground(false, animStatus);
    }

    /**
     * 更新背景
     *
     * @param isCache    是否从缓存中读取，true：是，false：否
     * @param animStatus
     */
    private void updateBackground(boolean isCache, int animStatus) {
        // Needs a target bean: its area code, skycon and night flag are copied into an
        // UpdateBgEntity for the animation manager, and then the container colour is taken from
        // the current page.
        if (mTargetBean == null) {
            return;
        }
        UpdateBgEntity updateBgEntity = new UpdateBgEntity();
        updateBgEntity.isCache = isCache;
        updateBgEntity.animStatus = animStatus;
        updateBgEntity.areaCode = mTargetBean.areaCode;
        updateBgEntity.skycon = mTargetBean.skycon;
        updateBgEntity.isNight = mTargetBean.isNight;
        Logger.info("dkkk", BaseFragment.TAG + "----->updateBackground()->" + "isCache: " + isCache + ",animStatus:" + animStatus);
        WeatherAnimManager.getInstance().updateBackground(updateBgEntity);
        if (mCurrentFragment != null) {
            mBinding.homeWeatherContainerAlp.setBackgroundColor(mCurrentFragment.getBackgroundResource());
        }
    }

    /**
     * 定位回调
     */
    private LyLocationHelper.LocationListener mAppLocationListener = new LyLocationHelper.LocationListener() {
        @Override
        public void onLocationResult(@Nullable OsLocationCityInfo info) {
            // Returns while detached, so a late result cannot touch the binding.
            if (getActivity() == null) {
                return;
            }
            mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);
            // The model turns the raw location into city data published through its LiveData;
            // initObserver reacts to that, mainly through updateLocation.
            mLocationModel.dealLocationSuccess(info);
            if (mFragmentList != null) {
                for (LyWeatherFragment fragment : mFragmentList) {
                    if (fragment == null) {
                        continue;
                    }
                    if (fragment.mMultiTypeAdapter == null) {
                        continue;
                    }
                    // Every page's adapter refreshes item 0 with the RealTime_Satellite payload,
                    // so only that part of the first item redraws.
                    fragment.mMultiTypeAdapter.notifyItemChanged(0,
                            LyMultiTypeAdapter.UpdateType.RealTime_Satellite);
                }
            }
        }

        @Override
        public void onLocationFailed() {
            boolean hasNetwork = NetworkUtils2.hasNetwork(LyHomeFragment.this.getContext());
            boolean hasGps = LocationUtils.isGpsEnabled(LyHomeFragment.this.getContext());
            Logger.debug("tslog", "HomeFragment onLocationFailed hasNetwork=" + hasNetwork + ", hasGps=" + hasGps + ", mLocationFailJumpGuidePage=" + mLocationFailJumpGuidePage);
            // The guide page opens only after a failure when the one-shot flag was set by a
            // start-up location check, both network and GPS are on, and config enables the page.
            // The flag is then cleared, so later failures do not open it.
            if (mLocationFailJumpGuidePage && hasNetwork && hasGps) {
                if (ConfigHelper.isShowLocationPage2()) {
                    LySettingTabDelegateService.Companion.getInstanceLazy().navigateToLocationGuide();
                }
            }
            mLocationFailJumpGuidePage = false;
        }

        @Override
        public void onCancelled() {
            // Opens location navigation only when no city is followed yet; with cities already
            // present, cancelling does nothing.
            selectCityAfterLocation();
        }

        @Override
        public void onCityInfoUpdated(@Nullable OsLocationCityInfo info) {

        }

        @Override
        public void onStatusChanged(@Nullable String status) {

        }

        @Override
        public void onStatusFailed(@Nullable String status) {
            // Status "none" hides the location tip, and any other status shows it.
            if ("none".equals(status)) {
                updatePermissionUI(false, status);
            } else {
                updatePermissionUI(true, status);
            }
        }
    };

    /**
     * 抽离刷新数据的方法
     */
    private void updateLocation(AttentionCityEntity locationCity) {
        // Runs after a successful location. It caches the city's codes and address, puts it at the
        // head of a fresh copy of mAttentionList in place of any entry with the same area code,
        // re-requests followed-city data, rebuilds the pages through setLocationCity, and updates
        // the remind city.
        Logger.warn("tslog", "定位城市成功 locationCity = " + locationCity);
        if (locationCity == null) {
            return;
        }
        LbsCache.saveAreaCode(locationCity.getAreaCode());
        CachedAppSettings.getInstance().setCachedAreaCode(locationCity.getAreaCode());
        CachedAppSettings.getInstance().setCachedDistrict(locationCity.getDistrict());
        CachedAppSettings.getInstance().setCachedDetailAddress(locationCity.getDetailAddress());
        List<AttentionCityEntity> attentionList = new LinkedList<>();
        if (mAttentionList != null && !mAttentionList.isEmpty()) {
            attentionList.addAll(mAttentionList);
            String areaCode = locationCity.getAreaCode();
            // Only the first entry with a matching area code is removed, so the located city is
            // listed once even though a fresh entity is inserted.
            for (Iterator<AttentionCityEntity> it = attentionList.iterator(); it.hasNext(); ) {
                AttentionCityEntity city = it.next();
                if (city == null
                        || !areaCode.equals(city.getAreaCode())) {
                    continue;
                }
                it.remove();
                break;
            }
        } else {
            Logger.info("dkk", "定位城市不再关注列表内");
        }
        // If the located city is the default, every other entry loses its default flag, so at most
        // one default remains in the list.
        if (locationCity.isDefaultCity()) {
            for (AttentionCityEntity city : attentionList) {
                if(city == null){
                    continue;
                }
                city.setIsDefault(0);
            }
        }
        // Inserted at 0 and then sorted, so its final place depends on the entity's compareTo and
        // not on this insert.
        attentionList.add(0, locationCity);
        Collections.sort(attentionList);
        mAttentionList = attentionList;
        //定位成功时请求关注城市接口
        Logger.info("dkk", "定位城市成功后，请求关注城市...");
        // Followed cities stored in the model are refreshed from the server; with none stored, a
        // location check is started instead, tagged "location5".
        List<AttentionCityEntity> attentionCityList = mAttentionCityModel.queryAttentionCity();
        if (attentionCityList != null && !attentionCityList.isEmpty()) {
            mAttentionCityModel.requestAttentionCityInfo(attentionCityList);
        } else {
            mLocationModel.checkLocation(this, false, false, "location5");
        }
        LySettingTabDelegateService.Companion.getInstanceLazy().onLocationSuccess();
        setLocationCity(locationCity);
        // Once the helper reports that permission is granted, the location tip is hidden with the
        // "none" status.
        if (mLocationHelper != null && mLocationHelper.hasLocationPermission(this)) {
            updatePermissionUI(false, "none");
        }
        // Three of the dialog callbacks reset MathUtils; the list-related ones are forwarded to
        // DialogListenerDefaults.
        SettingsManager.getInstance().reportLocation(locationCity.getDistrict(),
                locationCity.getDetailAddress(), new DialogListener() {
                    @Override
                    public void clickCancel() {
                        MathUtils.reset();
                    }

                    @Override
                    public void onItemClick(String location) {
                        MathUtils.reset();
                    }

                    @Override
                    public void onAction(String location) {
                        MathUtils.reset();
                    }

                    @Override
                    public void onItemsSelected(List list) {
                        DialogListenerDefaults.onItemsSelected(this, list);
                    }

                    @Override
                    public void onShow() {
                        DialogListenerDefaults.onShow(this);
                    }

                    @Override
                    public void onItemsChanged(List list) {
                        DialogListenerDefaults.onItemsChanged(this, list);
                    }
                });
        // The remind service starts only when an earlier remind event asked for it. If the current
        // remind city was location-based, the new located city is added as the remind city.
        RemindService remindService = ServiceLocator.getInstance().getService(RemindService.class);
        if(remindService != null){
            if(needShowToast){
                remindService.startRemindService(getContext());
                needShowToast = false;
            }
            AttentionCityEntity city = remindService.getRemindCity();
            if(city != null && city.isPositionCity()){
                remindService.addRemindCity(locationCity);
            }
        }
    }

    /**
     * 刷新定位城市对应的页面
     */
    private void updateLocationCity(AttentionCityEntity city) {
        // A non-null city must be in mAttentionCityList, because its indexOf result is used
        // directly as a page index; a null city refreshes the current page instead.
        if (mWeatherAdapter == null) {
            return;
        }
        LyWeatherFragment fragment;
        if (mAttentionCityList != null && city != null) {
            int index = mAttentionCityList.indexOf(city);
            fragment = mFragmentList.get(index);
        } else {
            fragment = mCurrentFragment;
        }
        if (fragment != null) {
            fragment.locationRefresh();
        }
    }

    /**
     * 添加页面，已存在同一城市的页面时切换到该页面
     */
    private void deleteChongfuAddFragment(LyWeatherFragment fragment) {
        // Pages are matched by the area code of the "city" entity in their arguments, so each
        // fragment must carry that bundle. A new area code is appended as a page, and an existing
        // one is scrolled to instead of added twice.
        if (mFragmentList == null) {
            return;
        }
        if (!mFragmentList.isEmpty()) {
            Bundle mBundle = fragment.getArguments();
            Object city = mBundle.getSerializable("city");
            AttentionCityEntity acity = (AttentionCityEntity) city;
            int position = -1;
            for (Iterator<LyWeatherFragment> it = mFragmentList.iterator();
                 it.hasNext(); ) {
                Fragment weatherFragment = it.next();
                Bundle mBundle1 = weatherFragment.getArguments();
                Object city1 = mBundle1.getSerializable("city");

                AttentionCityEntity acity1 = (AttentionCityEntity) city1;
                if (acity1 != null && acity != null
                        && acity1.getAreaCode().equals(acity.getAreaCode())) {
                    position = mFragmentList.indexOf(weatherFragment);
                    break;
                }
            }
            if (position == -1) {
                mFragmentList.add(fragment);
                mWeatherAdapter.notifyDataSetChanged();
            } else {
                mBinding.homeWeatherViewpager.setCurrentItem(position);
            }
        } else {
            mFragmentList.add(fragment);
            mWeatherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 1356 with result 0 restarts location with the settings hint on, and shows the
     * rationale only when no city is followed. Request code 1248 with result 0 refreshes the
     * current page.
     */
    public void onResultFromActivity(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.warn("dkk", "requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 1356 && resultCode == 0) {
            if (mLocationHelper != null) {
                mLocationHelper.setShowSettingsHint(true);
                if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                    mLocationHelper.setShowRationale(false);
                } else {
                    mLocationHelper.setShowRationale(true);
                }
                mLocationHelper.requestLocation();
            }
        } else if (requestCode == 1248 && resultCode == 0) {
            systemTimeRequestBean();
        }
    }

    @Override
    public void onStatisticResume(String curPageId, String curPageDes) {
        // HOME_TAB is a shared constant, so the page id and description written here stay on it
        // for every later reader.
        LyMainTabItem lyMainTabItem = LyMainTabItem.HOME_TAB;
        lyMainTabItem.pageId = curPageId;
        lyMainTabItem.elementContent = curPageDes;
        LyStatisticHelper.tabClick(lyMainTabItem);
    }

    /**
     * 时间修复行为: 重新请求天气接口
     */
    private void systemTimeRequestBean() {
        // Only the visible page refreshes; other pages keep their data until they are shown or
        // refreshed some other way.
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment != null) {
            mCurrentFragment.autoRefresh();
        }
    }

    /**
     * The decision is taken from the host activity's own intent, not from the argument. Only a
     * "hot" start_type triggers the refresh and the follow-up action.
     */
    public void initIntent(Intent intent) {
        if (getParentActivity() == null) {
            return;
        }
        Intent ft = getParentActivity().getIntent();
        if (ft == null) {
            return;
        }
        Bundle bundle = ft.getExtras();
        if (bundle == null) {
            return;
        }
        String startType = bundle.getString("start_type", "");
        if ("hot".equals(startType)) {
            Logger.warn("dkk", "---------------热启动--------------------");
            hotStartRefresh();
            nextOptionAction(ft);
            if (intent != null) {
                intent.getExtras();
            }
        } else {
            Logger.warn("dkk", "==============-冷启动--------------------");
        }
    }

    /**
     * 根据传过来的参数处理下一个行为
     */
    private void nextOptionAction(Intent bundle) {
        // pageIntentKey holds JSON parsed into a map, and its target_type picks the action. Before
        // acting, the pager moves to the switch city, or else the default city. For example,
        // target_type "skip_main_play_voice" switches city and then plays voice 200 ms later.
        String intentValue = bundle.getStringExtra("pageIntentKey");
        if (TextUtils.isEmpty(intentValue)) {
            return;
        }
        HashMap<String, String> map = GsonHelper.getInstance().fromJson(intentValue, HashMap.class);
        String nextValue = map.get("target_type");
        if (TextUtils.isEmpty(nextValue)) {
            return;
        }
        AttentionCityEntity hotCity = CityDbHelper.getInstance().getSwitchCity();
        if (hotCity == null) {
            hotCity = CityDbHelper.getInstance().getDefaultCity();
        }
        if (hotCity != null) {
            setCurrentCityForPush(hotCity.getAreaCode());
        }
        switch (nextValue) {
            case "/webPage/webpagenew/webpageactivity":
                EventTracker.INSTANCE.writeEvent(getContext(), intentValue, "/webPage/webpagenew/webpageactivity");
                break;
            case "skip_main_play_voice"://语音播报
                // The delay means the voice is started on whatever page is current once the switch
                // above has taken effect.
                LyMainApp.postDelayed(() -> startPlayCurrentVoice(), 200L);
                break;
            case "/app/AlertWarnDetailActivity"://预警
                EventTracker.INSTANCE.writeEvent(getContext(), intentValue, "/app/AlertWarnDetailActivity");
                break;
        }
    }

    /**
     * 渠道通知触发播报
     */
    private void startPlayCurrentVoice() {
        if (mCurrentFragment != null) {
            mCurrentFragment.startPlayVoice(null);
        }
    }

    public void initStatusBar() {
        // Placeholder height is the status bar height plus 44 dp. For example, a 72 px status bar
        // at density 3 gives 72 + 132 = 204 px.
        ViewGroup.LayoutParams input = mBinding.homeWeatherPlaceholderFlyt.getLayoutParams();
        input.height = DisplayUtils.getStatusBarHeight(getActivity())
                + ScreenUtils.dpToPx(getActivity(), 44);
        mBinding.homeWeatherPlaceholderFlyt.setLayoutParams(input);
    }

    /**
     * 初始化关注城市的页面
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initFragments(List<AttentionCityEntity> attentionCityList) {
        // Duplicates, as judged by equals, are dropped before pages are made, so there is exactly
        // one page per distinct city. pos picks the city whose code matches mPushAreaCode, or 0.
        mAttentionCityList = new ArrayList<>();
        for (AttentionCityEntity city : attentionCityList) {
            if (!mAttentionCityList.contains(city)) {
                mAttentionCityList.add(city);
            }
        }
        int pos = 0;
        for (AttentionCityEntity city : mAttentionCityList) {
            LyWeatherFragment fragment = LyWeatherFragment.newInstance(city);
            mFragmentList.add(fragment);
            if (TextUtils.equals(mPushAreaCode, city.getAreaCode())) {
                pos = mAttentionCityList.indexOf(city);
            }
        }
        // The current page is chosen before setCurrentItem, so the first-data callback is
        // registered on the page that is about to show.
        initCurrentFragment(pos);
        mBinding.homeWeatherViewpager.setCurrentItem(pos, false);
        // The preload limit is set to the city count, so pages next to the current one are not
        // destroyed while swiping.
        setOffscreenPageLimit();

        if (!ListUtils.isEmpty(mAttentionCityList)) {
            updateTitleUI(mAttentionCityList.get(pos), pos);
        }
    }

    /**
     * 添加关注城市 切换到当前城市
     */
    private void addCity(AttentionCityEntity attentionCityEntity) {
        // With no cities, the district becomes the title and the city is added as the first page.
        // Otherwise an existing area code is scrolled to, and a new one is added through
        // addFollowCity.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            setTitleText(attentionCityEntity.getDistrict(), false, null);
            addFollowCity(attentionCityEntity);
            return;
        }
        int position = -1;
        String locCode = attentionCityEntity.getAreaCode();
        for (AttentionCityEntity city : mAttentionCityList) {
            if (city == null || ValueUtils.isEmpty(city.getAreaCode())) {
                continue;
            }
            if (city.getAreaCode().equals(locCode)) {
                position = mAttentionCityList.indexOf(city);
                break;
            }
        }
        if (position == -1) {
            addFollowCity(attentionCityEntity);
            return;
        }
        mBinding.homeWeatherViewpager.setCurrentItem(position);
        updatePoint(mFragmentList.size(), position);
    }


    /**
     * Drawer callbacks: a deletion with a valid area code removes that page, a click selects the
     * matching page, and a default change reloads and reorders everything through notifyCity.
     */
    private LeftDrawerListener mLeftDrawerListener = new LeftDrawerListener() {

        @Override
        public void onCityDeleted(AttentionCityEntity attentionCityEntity) {
            if (attentionCityEntity == null) {
                return;
            }
            String areaCode = attentionCityEntity.getAreaCode();
            if (TextUtils.isEmpty(areaCode)) {
                return;
            }
            deleteFragment(areaCode);
        }

        @Override
        public void onCityClicked(String areaCode) {
            setItemClickCity(areaCode);
        }

        @Override
        public void onDefaultCityChanged() {
            notifyCity();
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePointView(int position) {
        // Position 1 clears every dot and reads city 0, so the city list must not be empty. Other
        // positions inside the dot count remove just that dot. deleteCompleteSwitchToFirst
        // rebuilds the dots right after in either case.
        int childCount = mBinding.includeTitle.weatherMainPointLlyt.getChildCount();
        if (position == 1) {
            mBinding.includeTitle.weatherMainPointLlyt.removeAllViews();
            AttentionCityEntity cityEntity = mAttentionCityList.get(0);
            if (cityEntity != null) {
                updateLocationIcon(0, cityEntity.isPositionCity());
            }
        } else if (position < childCount) {
            View childAt = mBinding.includeTitle.weatherMainPointLlyt.getChildAt(position);
            mBinding.includeTitle.weatherMainPointLlyt.removeView(childAt);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void deleteFragment(String areaCode) {
        // Removes the first city with this area code from both city lists and clears its cached
        // weather, realtime and 72-hour data. The page at the same index is then dropped and the
        // pager returns to page 0.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        Iterator<AttentionCityEntity> iterator = mAttentionCityList.iterator();
        int position = -1;
        while (iterator.hasNext()) {
            AttentionCityEntity attentionCityEntity = iterator.next();
            if (areaCode.equals(attentionCityEntity.getAreaCode())) {
                position = mAttentionCityList.indexOf(attentionCityEntity);
                break;
            }
        }
        if (position == -1) {
            return;
        }
        AttentionCityEntity city = mAttentionCityList.remove(position);
        if (mAttentionList != null) {
            mAttentionList.remove(city);
        }
        Logger.warn("dkk", "删除城市：" + city);
        if (city != null) {
            WeatherCacheStore.clearWeather(city.getAreaCode(), null);
            WeatherCacheStore.saveCityName(city.getAreaCode(), "");

            //删除缓存信息
            RealTimeCacheStore.clear(city.getAreaCode(), null);
            Hours72CacheStore.clear(city.getAreaCode(), null);

            // The default passes to whichever city is now first. For example, deleting default
            // city C from [A, B, C] makes A the default.
            if (city.isDefaultCity()) {
                if (mAttentionCityList != null && mAttentionCityList.size() > 0) {
                    //第一个关注城市设为默认城市
                    mAttentionCityList.get(0).setIsDefault(1);
                }
            }
        }
        //删除指定位置的Fragment
        if (!ValueUtils.isEmpty(mFragmentList)) {
            if (position < mFragmentList.size()) {
                mFragmentList.remove(position);
            }
        }
        if (mWeatherAdapter != null) {
            mWeatherAdapter.notifyDataSetChanged();
        }
        deletePointView(position);
        //刷新UI
        deleteCompleteSwitchToFirst();
    }

    /**
     * 删除后切换城市，更新子fragment自动刷新天气数据
     */
    private void deleteCompleteSwitchToFirst() {
        // The first page is forced to update before it is selected, so it shows fresh data after
        // the list has shifted.
        Logger.debug(BaseFragment.TAG, BaseFragment.TAG + "->deleteCompleteSwitchToFirst()");

        if (mFragmentList.size() <= 0) {
            return;
        }
        LyWeatherFragment lyGuideFragment = mFragmentList.get(0);
        if (lyGuideFragment != null) {
            lyGuideFragment.forceUpdate();
        }
        mBinding.homeWeatherViewpager.setCurrentItem(0);
        setPageLimit();//设置Vp+fragment预加载个数
        if (mFragmentList != null) {
            updatePoint(mFragmentList.size(), 0);
        }

        if (mAttentionCityList != null && mAttentionCityList.size() > 0) {
            updateTitleUI(mAttentionCityList.get(0), 0);
        }
    }

    // 设置预加载
    private void setOffscreenPageLimit() {
        // Keeps as many offscreen pages as there are cities; for example, 4 cities give a limit of
        // 4. Does nothing when the list is empty.
        if (mBinding.homeWeatherViewpager == null) {
            return;
        }
        if (ListUtils.isEmpty(mAttentionCityList)) {
            return;
        }
        mBinding.homeWeatherViewpager.setOffscreenPageLimit(mAttentionCityList.size());
    }

    //设置预加载个数
    private void setPageLimit() {
        // Same rule as setOffscreenPageLimit; it is called after deletions and additions.
        if (mBinding.homeWeatherViewpager == null) {
            return;
        }
        if (ListUtils.isEmpty(mAttentionCityList)) {
            return;
        }
        mBinding.homeWeatherViewpager.setOffscreenPageLimit(mAttentionCityList.size());
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        // Runs only once: later calls return at once, so listeners are not attached twice. The
        // adapter holds mFragmentList itself, not a copy.
        if (mWeatherAdapter != null) {
            return;
        }
        mWeatherAdapter = new LyWeatherAdapter(this, mFragmentList);
        mWeatherAdapter.setOnChildScrollLisener(mOnChildScrollLisener);
        mBinding.homeWeatherViewpager.setAdapter(mWeatherAdapter);
        mBinding.homeWeatherViewpager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.homeWeatherViewpager.setCurrentItem(0, false);
    }

    /**
     * Only when the position is inside the list. On the first call, page 0 is stored as
     * firstFragment, and the first-data callback goes to the page at the given position. That
     * callback marks data as arrived and runs any guide or tips work that was waiting.
     */
    private void initCurrentFragment(int position) {
        if (mFragmentList != null && mFragmentList.size() > position) {
            mCurrentFragment = mFragmentList.get(position);
            if (firstFragment == null) {
                firstFragment = mFragmentList.get(0);
                mCurrentFragment.setRespondDataCallback(() -> {
                    firstRequestData = true;
                    if (zanGuideTask) {
                        showZanGuideDialog();
                    }
                    if (zanTipsTask) {
                        showZanTips();
                    }
                });
            }
        }
    }

    private void initLocation() {
        // Only creates the helper; actual location requests come later from LiveData observers and
        // remind events.
        mLocationHelper = new LyLocationHelper(this, mAppLocationListener);
    }

    /**
     * 初始化标题栏状态视图
     */
    private void initCoreView() {
        // The tips manager needs the status view before checkGPS shows or hides a tip on it.
        mTipsManager.setTipsTextView(mBinding.includeTitle.weatherMainStatus);
        checkGPS();
        // Icon choice: the blk config gives white2, otherwise a disabled atb gives white1,
        // otherwise the plain white icon.
        mBinding.includeTitle.weatherMainMine.setImageResource(ConfigHelper.isBlk() ? R.mipmap.ts_mine_white2 : ConfigHelper.isAtbDisabled() ? R.mipmap.ts_mine_white1 :
                R.mipmap.ts_mine_white);
    }

    private void initViewModel() {
        // All three models are scoped to this fragment; mLocationModel also receives the activity
        // before use.
        mAttentionCityModel = new ViewModelProvider(this).get(LyAttentionCityModel.class);
        mLocationModel = new ViewModelProvider(this).get(LyLocationModel.class);
        mLocationModel.setActivity(getActivity());
        mHomeModel = new ViewModelProvider(this).get(LyHomeModel.class);
    }

    private void initReceiver() {
        // Registered with mContext here and unregistered with the same context in onDestroy.
        mHomeModel.registerReceiver(mContext);
    }

    /**
     * The adapter hands this listener to every page, so pages report scroll, refresh, data and
     * permission events back through it.
     */
    private ChildScrollListener mOnChildScrollLisener = new ChildScrollListener() {

        // Cleared the first time onValidate reports a visible page.
        private boolean firstValidate = true;

        @Override
        public void onTitleAlpha(float alpha) {

            // Any alpha above 0 hides the title bar and shows the news strip at that alpha. For
            // example, 0.3 hides the title and shows the news strip at 30% opacity, while 0 does
            // the reverse.
            if (null != mBinding.includeTitle.getRoot()) {
                if (alpha > 0) {
                    mBinding.includeTitle.getRoot().setVisibility(View.INVISIBLE);
                } else {
                    mBinding.includeTitle.getRoot().setVisibility(View.VISIBLE);
                }
            }

            if (mBinding.homeWeatherNewsLlyt != null) {
                mBinding.homeWeatherNewsLlyt.setAlpha(alpha);
                if (alpha > 0) {
                    mBinding.homeWeatherNewsLlyt.setVisibility(View.VISIBLE);
                } else {
                    mBinding.homeWeatherNewsLlyt.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onScroll(float alpha) {
            // Placeholder alpha follows the page, but the status bar always gets dark mode because
            // 0.0 is passed.
            updateTitleStatus(alpha);
            updateStatusBar(0.0F);
            FrameLayout homeWeatherContainerAlp = mBinding.homeWeatherContainerAlp;
        }

        @Override
        public void onConfigStatus(boolean isSuccess) {
            // Only success lowers the flag, so after a failure checkConfigData keeps skipping its
            // re-request.
            if (isSuccess) {
                isFirstRequestConfig = false;
            }
        }

        @Override
        public void onRefreshStatus(int refresh) {
            updateRefreshUI(refresh);
        }

        @Override
        public boolean isCurrentFragment(LyWeatherFragment fragment) {
            // Compared by reference, so only the exact page instance on screen counts as current.
            return fragment == mCurrentFragment;
        }

        @Override
        public void onBeanChanged(LyRealTimeWeatherBean bean) {
            mTargetBean = bean;
        }

        @Override
        public void onValidate(boolean visible) {
            // Visibility drives every check: the time tip, cache tips, GPS tip and config refresh
            // all follow it.
            validateDate(visible);
            checkNetCache(visible);
            checkGPS();
            checkConfigData(visible);
            if (visible && firstValidate) {
                firstValidate = false;
            }
        }

        @Override
        public void onPermissionRequest() {
            LyHomeFragment.this.showPermissionDialog();
        }

        @Override
        public void onBackgroundUpdate(boolean isCache, int animStatus) {
            // The current page is looked up again from mCurrentPageIndex, so that index must be
            // inside mFragmentList. The background changes only when mTargetBean belongs to this
            // page's area, but the refresh-finished tip and container colour always update.
            if (mCurrentFragment == null) {
                return;
            }
            if (mFragmentList != null) {
                mCurrentFragment = mFragmentList.get(mCurrentPageIndex);
            }
            LyWeatherFragment fragment = mCurrentFragment;
            String areaCode = fragment.getAreaCode();
            if (TextUtils.isEmpty(areaCode)) {
                return;
            }
            if (mTargetBean != null && areaCode.equals(mTargetBean.areaCode)) {
                updateBackground(isCache, animStatus);
            }
            updateRefreshUI(1);
            mBinding.homeWeatherContainerAlp
                    .setBackgroundColor(
                            fragment.getBackgroundResource());
        }

        @Override
        public int getFragmentIndex(LyWeatherFragment weatherFragment) {
            // An unknown page, or a null page list, reports index 0 instead of -1.
            int index = 0;
            if (mFragmentList == null) {
                return index;
            }
            index = mFragmentList.indexOf(weatherFragment);
            if (index == -1) {
                return 0;
            }
            return index;
        }

        @Override
        public void onNewsTitleVisible(boolean visible) {
            if (mBinding.homeWeatherNewsLlyt == null) {
                return;
            }
            if (mBinding.includeTitle.getRoot() == null) {
                return;
            }
            if (mBinding.homeWeatherViewpager == null) {
                return;
            }
            // Opening the news panel hides the title and locks swiping. Closing it only unlocks
            // swiping; the title comes back through onTitleAlpha.
            if (visible) {
                mBinding.homeWeatherNewsLlyt.setVisibility(View.VISIBLE);
                mBinding.includeTitle.getRoot().setVisibility(View.INVISIBLE);
                mBinding.homeWeatherViewpager.setUserInputEnabled(false);
            } else {
                mBinding.homeWeatherViewpager.setUserInputEnabled(true);
            }
            // The current page is told only when visibility changes, not on every repeated report.
            if (preVisible != visible) {
                LyWeatherFragment fragment = mCurrentFragment;
                if (fragment != null) {
                    fragment.setIsNewsCollapsed(visible);
                }
            }
            preVisible = visible;
        }

        @Override
        public void scrollStateChanged(int state) {
            // Every scroll state goes to the ad items and to mMainCallback; only the idle state
            // restarts the background animation, 250 ms later.
            EventBus.getDefault().post(new TsCommItemAdEvent(state));
            TsAppBaseFragment.ScrollStateCallback callback = mMainCallback;
            if (null != callback) {
                callback.scrollStateChanged(state);
            }
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                //滚动停止， 重新开始动画
                LyMainApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WeatherAnimManager.getInstance().startAnim();
                    }
                }, 250);
                return;
            }
        }

        @Override
        public void updateLocationSuccess(AttentionCityEntity locationCity) {
            // Pages can report a location city here, which takes the same updateLocation path as
            // the LiveData observer.
            updateLocation(locationCity);
        }
    };


    private TimeHelper.TimerListener mTimerListener = new TimeHelper.TimerListener() {
        @Override
        public void onTimeTick(long milliseconds) {
        }

        @Override
        public void onTimeFinish() {
            /**
             * 当定时器回调完成,则更新广告.
             */
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                return;
            }
            try {
                if (isPause && LyMainPlugin.INSTANCE.isEnabled()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Success and failure both post TsUpdateAdEvent, so ad slots refresh after every timer
            // round either way.
            AdManager2.getInstance().requestAd(mContext, "", new ConfigListener() {
                @Override
                public void onFailed(int code, @Nullable String errorMsg) {
                    EventBus.getDefault().post(new TsUpdateAdEvent());
                }

                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new TsUpdateAdEvent());
                }
            });
        }
    };

    /**
     * 初始化广告等配置
     */
    private void initAdAndOperate() {
        // Config is requested before the flag is set to true, so checkConfigData waits for a
        // success report before it re-requests.
        mHomeModel.requestAllConfig(getActivity(), true);
        isFirstRequestConfig = true;
        if (mActivityWeak.get() == null) {
            return;
        }
        SettingsManager.getInstance().requestAdConfig(getActivity());
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the weak activity is set before initWeatherAnim binds it, and
        // initViewModel must run before initReceiver, initLocation's users, initAttentionCity and
        // initObserver, which all use the models.
        mActivityWeak = new WeakReference<>(getActivity());
        mTipsManager = new LyTipsManager();
        int refreshTime = ConfigHelper.getRefreshInterval();
        // The ad timer uses the refresh interval from ConfigHelper and starts at once.
        mTimeHelper = new TimeHelper(refreshTime);
        mTimeHelper.setTimerListener(mTimerListener);
        mTimeHelper.start();
        //初始化状态栏
        initStatusBar();
        // Reads mActivityWeak, so it must follow the assignment at the top of this method.
        initWeatherAnim();
        //初始化viewPager
        initViewPager();
        //初始化核心视图
        initCoreView();
        //初始化Model
        initViewModel();
        //初始化接受者
        initReceiver();
        //初始化定位
        initLocation();
        //初始化关注城市
        initAttentionCity();
        initAdAndOperate();
        initListener();
        initObserver();
        requestZanInfo();
    }

    private void requestZanInfo(){

    }

    /**
     * 初始化观察者,观察数据的变化
     */
    private void initObserver() {
        // A non-empty refresh replaces mAttentionList and updates the drawer while the activity is
        // alive. TsBreakDefaultCityEvent is posted even for an empty result.
        mAttentionCityModel.getRefreshAttentionCity().observe(this, attention -> {
            if (attention != null && !attention.isEmpty()) {
                mAttentionList = attention;
                Logger.warn("dkk", "刷新 " + attention.size() + " 个关注城市");
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    LySettingTabDelegateService.Companion.getInstanceLazy().updateLeftDrawerUI(attention);
                }
            }
            EventBus.getDefault().post(new TsBreakDefaultCityEvent());
        });
        // Each trigger starts a location request, and shows the rationale only when no city is
        // followed yet.
        mLocationModel.getLocationData().observe(this, s -> {
            if (mLocationHelper != null) {
                if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                    mLocationHelper.setShowRationale(false);
                } else {
                    mLocationHelper.setShowRationale(true);
                }
                mLocationHelper.requestLocation();
            }
        });
        mLocationModel.getSkipLocationData().observe(this, aBoolean -> {
            // The true value records one extra status code compared with false; the codes go to
            // SettingsManager unchanged.
            if (aBoolean) {
                SettingsManager.getInstance().recordStatus(3, 4, 5);
            } else {
                SettingsManager.getInstance().recordStatus(3, 4);
            }
        });
        mLocationModel.getSelectData().observe(this, s -> {
            Logger.debug("tslog", "HomeFragment mLocationModel observe s=" + s);
            handleAddCityLogic(s);
        });
        mLocationModel.getUiData().observe(this, s -> {
            mAppLocationListener.onStatusFailed(s);
        });
        // A located city goes through updateLocation. A null result refreshes the page of the
        // stored location city, or opens city selection when no city exists.
        mLocationModel.getWeatherData().observe(this, locationCity -> {
            if (locationCity != null) {
                updateLocation(locationCity);
                EventBus.getDefault().post(new TsBreakDefaultCityEvent());
                return;
            }
            Logger.info("dkk", "++++>> 定位异常，请检查areaCode接口");
            if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                AttentionCityEntity city = mAttentionCityModel.getLocationCity(mAttentionCityList);
                updateLocationCity(city);
            } else {
                startAddCityActivity(false);
            }
        });
        mHomeModel.getConfigData().observe(this, s -> {
            //请求广告数据
            updateAllForAd();
        });
        mHomeModel.getChangeNetworkData().observe(this, bean -> {
            if (bean != null) {
                changeNetwork(bean.getFlag(), bean.isInitNetStatus());
            }
        });
    }

    /**
     * 广告请求结束后更新每个item的广告位
     */
    private void updateAllForAd() {
        // Skipped entirely while paused. The first update after start is delayed by 1000 ms, and
        // later ones run at once.
        if (isPause) {
            return;
        }
        if (isFirstUpdateAd) {
            LyMainApp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateAllAd();
                }
            }, 1000);
            isFirstUpdateAd = false;

        } else {
            updateAllAd();
        }

    }

    private void updateAllAd() {
        // Needs the adapter and a current page; only the visible page refreshes its items.
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.updateVisibleItem();
    }

    private void handleAddCityLogic(String showGuide) {
        // Any value other than "0" opens the location guide when config enables it; "0", or a
        // disabled guide, opens the city search.
        if (!TextUtils.equals(showGuide, "0")) {
            if (ConfigHelper.isShowLocationPage2()) {
                LySettingTabDelegateService.Companion.getInstanceLazy().navigateToLocationGuide();
                return;
            }
        }
        //跳转添加城市
        LySettingTabDelegateService.Companion.getInstanceLazy().navigateToSearch();
    }

    private void initListener() {
        LySettingTabDelegateService.Companion.getInstanceLazy().setLeftDrawerListener(mLeftDrawerListener);
        // The news panel gets a null click listener, and the back button inside it returns to the
        // top of the weather page.
        mBinding.homeWeatherNewsLlyt.setOnClickListener(null);
        mBinding.homeWeatherNewsBack.setText("返回天气");
        mBinding.homeWeatherNewsBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            LyStatisticHelper.infoClick("home_page", "返回按钮", "0");
            gotoTop();
        });
        // All five title views share onClick, which tells them apart by view id.
        mBinding.includeTitle.weatherMainMine.setOnClickListener(this);
        mBinding.includeTitle.weatherMainCity.setOnClickListener(this);
        mBinding.includeTitle.lineTitbar.setOnClickListener(this);
        mBinding.includeTitle.weatherMainShare.setOnClickListener(this);
        mBinding.includeTitle.weatherMainStatus.setOnClickListener(this);
    }

    private void initMmkvConfig() {
        // Comm_In_Home is written once, on the first setup; the current date string is stored
        // again on every setup.
        if (!MmkvStore.getDefault().getBoolean("Comm_In_Home", false)) {
            MmkvStore.getDefault().putBoolean("Comm_In_Home", true);
            System.currentTimeMillis();
        }
        String time = DateTimeUtils.getCurrentDateString();
        MmkvStore.getDefault().putString("current_app_date_time", time);
    }

    private void initWeatherAnim() {
        // The animation manager gets this fragment as its callback and the weakly held activity,
        // and is left disabled; setting_switch_anim is then stored as true.
        WeatherAnimManager.getInstance().initAnim();
        WeatherAnimManager.getInstance().setAnimCallback(this);
        WeatherAnimManager.getInstance().bindActivity(mActivityWeak.get());
        WeatherAnimManager.getInstance().setEnabled(false);
        MmkvStore.getDefault().putBoolean("setting_switch_anim", true);
    }

    private void initAttentionCity() {
        // With stored cities, pages are built at once, data is refreshed, and a location check
        // runs that knows whether a location-based city already exists. Without any, config
        // chooses between manual city selection and automatic location.
        List<AttentionCityEntity> attentionCityList = mAttentionCityModel.queryAttentionCity();
        if (attentionCityList != null && !attentionCityList.isEmpty()) {
            Logger.warn("dkk", "从数据库中获取关注城市 城市列表：" + attentionCityList);
            Logger.warn("dkk", "从数据库中获取关注城市 " + attentionCityList.size() + " 个");
            initFragments(attentionCityList);
            boolean hasLocationCity = false;
            for (AttentionCityEntity cityEntity : attentionCityList) {
                if (cityEntity == null) {
                    continue;
                }
                if (cityEntity.isPositionCity()) {
                    hasLocationCity = true;
                }
            }
            //请求关注城市接口
            mAttentionCityModel.refreshAttentionCitys();
            // Arms the one-shot jump to the guide page, which onLocationFailed uses on the first
            // failure.
            mLocationFailJumpGuidePage = true;
            mLocationModel.checkLocation(this, true, hasLocationCity,"定位权限提醒弹窗");
        } else {
            if (!ConfigHelper.isAolp2Enabled()) {
                selectCity(false);
                SettingsManager.getInstance().recordStatus(3, 4);
            } else {
                mLocationFailJumpGuidePage = true;
                mLocationModel.checkLocation(this, false, false,"定位权限自动定位");
            }
        }
    }

    private void selectCity(boolean onlyWhenEmpty) {
        // With true, nothing happens while cities exist; every current caller passes false.
        if (onlyWhenEmpty) {
            if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
                return;
            }
        }
        startAddCityActivity(false);
    }

    private void selectCityAfterLocation() {
        // Only when no city is followed does the location check and navigation start.
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            return;
        }
        LySettingTabDelegateService.Companion.getInstanceLazy().checkLocationAndNavigate(getActivity(), false);
    }

    private void startAddCityActivity(boolean needLocation) {
        // Config picks the location guide page; otherwise the city search opens.
        if (ConfigHelper.isShowLocationPage2()) {
            LySettingTabDelegateService.Companion.getInstanceLazy().navigateToLocationGuide();
            return;
        }
        LySettingTabDelegateService.Companion.getInstanceLazy().navigateToSearch();
    }

    /**
     * 关注城市已达上限时提示，否则跳转添加城市
     */
    private void clickAddCity() {
        // The limit is nine cities. For example, with 9 in mAttentionList a toast shows the prefix
        // string, "9" and the suffix string, and no page opens.
        if (mAttentionList != null && mAttentionList.size() > 0 && (long) mAttentionList.size() >= 9) {
            ToastUtils3.show(mContext.getResources().getString(R.string.add_city_max_hint_prefix) + "9"
                    + mContext.getResources().getString(R.string.add_city_max_hint_suffix));
            return;
        }
        selectCity(false);
    }

    private void updateStatusBar(float alpha) {
        // Alpha of 0.5 or more selects light mode and anything lower selects dark mode; onScroll
        // currently passes 0.0.
        if (alpha >= 0.5) {
            //显示白底黑色字体
            StatusBarUtils.setLightMode(getActivity());
        } else {
            //显示黑底白色字体
            StatusBarUtils.setDarkMode(getActivity());
        }
    }

    private void updateTitleStatus(float alpha) {
        //设置自定义顶部色块的透明度
        if (mBinding.homeWeatherPlaceholderFlyt != null) {
            // Only the placeholder follows the alpha; the title widgets are all deselected and the
            // title root is kept fully opaque.
            mBinding.homeWeatherPlaceholderFlyt.setAlpha(alpha);
        }
        mBinding.includeTitle.weatherMainNewstitleTop.setSelected(false);
        mBinding.includeTitle.locationIcon.setSelected(false);
        mBinding.includeTitle.weatherMainMine.setSelected(false);
        mBinding.includeTitle.weatherMainStatus.setSelected(false);
        mBinding.includeTitle.weatherMainPointLlyt.setSelected(false);
        mBinding.includeTitle.getRoot().setAlpha(1.0f);
    }


    /**
     * 更换目标天气标题
     */
    private void updateTitleUI(AttentionCityEntity attentionCityEntity, int position) {
        // Needs a non-null city and at least one page; the dot count comes from the page list, not
        // the city list.
        if (attentionCityEntity == null) {
            return;
        }
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        int count = mFragmentList.size();
        boolean isPosition = attentionCityEntity.isPositionCity();
        //修改标题
        updateTitle(attentionCityEntity, isPosition);
        updateLocationIcon(position, isPosition);
        //修改关注城市点的选中状态
        updatePoint(count, position);
    }

    private void updateTitle(AttentionCityEntity attentionCityEntity, boolean isPosition) {
        String title = "";
        // The title is "district detail" when a detail address exists, otherwise the city name.
        // For example, district "Xuhui" with detail "Tianlin" gives "Xuhui Tianlin".
        if (!TextUtils.isEmpty(attentionCityEntity.getDetailAddress())) {
            title = attentionCityEntity.getDistrict() + " " + attentionCityEntity.getDetailAddress();
        } else {
            title = attentionCityEntity.getCityName();
        }
        // The cached area code, parent code and location flag change only when the city has an
        // area code; the cached name changes only for a non-empty title.
        if (!TextUtils.isEmpty(attentionCityEntity.getAreaCode())) {
            CachedAppSettings.getInstance().setCachedAreaCode(attentionCityEntity.getAreaCode());
            CachedAppSettings.getInstance().setCachedParentAreaCode(attentionCityEntity.getParentAreaCode());
            CachedAppSettings.getInstance().setPositionCity(attentionCityEntity.isPositionCity());
        }
        if (!TextUtils.isEmpty(title)) {
            CachedAppSettings.getInstance().setCachedCityName(title);
        }
        setTitleText(title, isPosition, new AnimatorSet());
        int length = !TextUtils.isEmpty(title) ? title.length() : 0;
        setLocationIcon(isPosition);
    }

    private void setLocationIcon(boolean isPosition) {
        if (isPosition) {
            //设置标题定位icon
            mBinding.includeTitle.locationIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeTitle.locationIcon.setVisibility(View.GONE);
        }
    }

    private void setTitleText(String currentCity, boolean isLocation, AnimatorSet animator) {
        // An empty title leaves the previous text on screen.
        if (TextUtils.isEmpty(currentCity)) {
            return;
        }
        mBinding.includeTitle.weatherMainNewstitleTop.setVisibility(View.VISIBLE);
        mBinding.includeTitle.weatherMainNewstitleTop.setText(currentCity);
    }

    @Override
    public void setupView(@Nullable View view) {
        // Registers with MessageBus, and onDestroy unregisters. initIntent runs with null, so the
        // hot-start branch reads the activity's intent.
        StatusNotifier.getInstance().show(mContext);
        MessageBus.getInstance().register(this);
        initIntent(null);
        SettingsManager.getInstance().initSettings(getActivity());
        initMmkvConfig();
        fixBug();
        preLoadVideo();
        checkUIMode(getResources().getConfiguration());
    }

    private void fixBug() {
        // Replaces the process-wide default handler. A TimeoutException on the
        // FinalizerWatchdogDaemon thread is dropped, and every other exception goes to the handler
        // that was installed before; when there was none, it is dropped too.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (thread.getName().equals("FinalizerWatchdogDaemon") && ex instanceof TimeoutException) {
                } else if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                }
            }
        });
    }

    /**
     * 预加载广告
     */
    public void preLoadVideo() {
        // The 24-hour video ad is preloaded when Hour24AdHelper.needShowAd is false; the 45-day
        // one when LyAdSelectUtils says it should show.
        if (!Hour24AdHelper.needShowAd()) {
            OsAdRequestParams params = new OsAdRequestParams();
            params.setActivity(getActivity()).setAdPosition("ly_weather_24h_video");
            AdManager2.getInstance().preload(params);
        }
        if (LyAdSelectUtils.INSTANCE.shouldShowAd()) {
            OsAdRequestParams params = new OsAdRequestParams();
            params.setActivity(getActivity()).setAdPosition("ly_weather_45day_video");
            AdManager2.getInstance().preload(params);
        }
    }

    /**
     * 热启动时刷新数据
     */
    public void hotStartRefresh() {
        // Returns before the models exist. Otherwise it refreshes followed cities or re-checks
        // location, shows the hot-start dialog, resets ad state and refreshes the current page.
        if (mAttentionCityModel == null) {
            return;
        }
        List<AttentionCityEntity> attentionCityList = mAttentionCityModel.queryAttentionCity();
        if (attentionCityList != null && !attentionCityList.isEmpty()) {
            mAttentionCityModel.requestAttentionCityInfo(attentionCityList);
        } else {
            mLocationModel.checkLocation(this, false, false,"location2");
        }
        showHotDialog();
        OsAdConfigService configService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        if(configService != null){
            configService.resetAdState();
        }
        if (mCurrentFragment != null)
            mCurrentFragment.autoRefresh();

    }

    /**
     * 更新通知栏
     */
    public void updateNotification(LyRealTimeWeatherBean rt) {
        Logger.warn("dkk", "更新状态栏信息,realTimeBean:" + rt);

        // The realtime counter is reset before the switch check, so it resets even when
        // notifications are turned off.
        mHomeModel.resetRealTimeCount();

        // The switch defaults to on; when it is off, the notification is cancelled and nothing is
        // stored.
        if (!MmkvStore.getDefault().getBoolean("statusNotifySwitchKey", true)) {
            StatusNotifier.getInstance().cancel();
            return;
        }
        if (rt == null) {
            AttentionCityEntity cityEntity = CityDbHelper.getInstance().getDefaultCity();
            if (cityEntity == null) {
                return;
            }
            String areaCode = cityEntity.getAreaCode();
            if (TextUtils.isEmpty(areaCode)) {
                return;
            }
            //缓存对象不为空,且城市相同.
            if (mCurRealTime != null && areaCode.equals(mCurRealTime.areaCode)) {
                HomeCityStore.setAreaCode(mCurRealTime.areaCode);
                HomeCityStore.saveRealTime(mCurRealTime.areaCode, gson.toJson(mCurRealTime));
                AttentionCityEntity currentCity1 = CityDbHelper.getInstance().getDefaultCity();
                if (currentCity1 != null) {
                    HomeCityStore.setCityName(currentCity1.getCityName());
                }
                updateNotify(mCurRealTime);
                return;
            }
            mHomeModel.requestRealTimeData(getActivity(), cityEntity, KEYS_REALTIME);
        } else {
            HomeCityStore.setAreaCode(rt.areaCode);
            HomeCityStore.saveRealTime(rt.areaCode, gson.toJson(rt));
            AttentionCityEntity currentCity1 = CityDbHelper.getInstance().getDefaultCity();
            if (currentCity1 != null) {
                HomeCityStore.setCityName(currentCity1.getCityName());
            }
            updateNotify(rt);
        }
    }

    private void updateNotify(LyRealTimeWeatherBean rt) {
        if (!MmkvStore.getDefault().getBoolean("statusNotifySwitchKey", true)) {
            return;
        }
        // Checks the switch again because this is also reached from paths other than
        // updateNotification.
        initAndShowNotfiy(rt);
    }

    /**
     * 初始化通知栏
     *
     * @param rt
     */
    private void initAndShowNotfiy(LyRealTimeWeatherBean rt) {
        // A null bean hides the notification. Otherwise the bean, the area code, the default
        // city's name and the city's JSON are stored before the notifier is updated.
        if (rt == null) {
            StatusNotifier.getInstance().hide();
            return;
        }
        if (StatusNotifier.getInstance().isShowing()) {
            StatusNotifier.getInstance().show(getActivity());
        }
        HomeCityStore.setAreaCode(rt.areaCode);
        HomeCityStore.saveRealTime(rt.areaCode, gson.toJson(rt));
        AttentionCityEntity currentCity1 = CityDbHelper.getInstance().getDefaultCity();
        if (currentCity1 != null) {
            HomeCityStore.setCityName(currentCity1.getCityName());
            HomeCityStore.saveCityJson(gson.toJson(currentCity1));
        }
        StatusNotifier.getInstance().update(rt);
        StatusNotifier.getInstance().hide();
    }

    /**
     * 推送切换城市
     */
    private void setCurrentCityForPush(String areaCode) {
        // The pager moves first, then gotoTop resets the page, then the title bar is shown.
        setCurrentCity(areaCode);
        gotoTop();
        updateTitleByPush();
    }

    /**
     * 点击默认城市
     */
    public void clickDefaultCity() {
        AttentionCityEntity defaultCity = CityDbHelper.getInstance().getDefaultCity();
        // Only a default city with an area code is selected, but gotoTop runs in every case.
        if (defaultCity != null && !TextUtils.isEmpty(defaultCity.getAreaCode())) {
            setItemClickCity(defaultCity.getAreaCode());
        }
        gotoTop();
    }

    /**
     * 点击关注城市
     */
    private void setItemClickCity(String areaCode) {
        // Cities are matched by area code. LyMainPlugin.onRestart runs before the page changes,
        // and the dots are sized from the city list. Exceptions, including a null area code, are
        // printed and ignored.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        try {
            int index = -1;
            for (AttentionCityEntity city : mAttentionCityList) {
                if (areaCode.equals(city.getAreaCode())) {
                    index = mAttentionCityList.indexOf(city);
                    break;
                }
            }
            if (index == -1 || index >= mAttentionCityList.size()) {
                return;
            }
            LyMainPlugin.INSTANCE.onRestart();
            mBinding.homeWeatherViewpager.setCurrentItem(index);
            updatePoint(mAttentionCityList.size(), index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取定位后的UI处理
     */
    private void setLocationCity(AttentionCityEntity currentCity) {
        // Merges a freshly located city into the pages. With no cities it becomes the only page.
        // If it is already the location-based city, it is updated in place. Otherwise the list is
        // adjusted and every page is rebuilt.
        if (currentCity == null) {
            return;
        }
        initViewPager();
        String detailAddress = currentCity.getDetailAddress();
        String phoneAreaCode = currentCity.getAreaCode();
        // First-city path: a new list holds only this city, and it is shown as a location-based
        // page 0.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            mAttentionCityList = new ArrayList<>();
            mAttentionCityList.add(currentCity);
            deleteChongfuAddFragment(LyWeatherFragment.newInstance(currentCity));
            mBinding.homeWeatherViewpager.setCurrentItem(0);
            updateTitle(currentCity, true);
            updateLocationIcon(0, true);
            initCurrentFragment(0);
            return;
        }
        AttentionCityEntity positionEntity = null;
        AttentionCityEntity curEntity = null;
        // curEntity is the entry with the located area code; positionEntity is the last entry
        // still flagged as location-based.
        for (AttentionCityEntity attentionEntity : mAttentionCityList) {
            if (phoneAreaCode.equals(attentionEntity.getAreaCode())) {
                attentionEntity.setReset(currentCity.isReset());
                curEntity = attentionEntity;
            }
            if (attentionEntity.isPositionCity()) {
                positionEntity = attentionEntity;
            }
        }
        if (curEntity != null) {
            // Same place as before: district and address are updated. The pager jumps to page 0
            // only when the city was marked reset or is already on screen, and the pages
            // themselves are left as they are.
            if (curEntity.isPositionCity()) {
                curEntity.setDistrict(currentCity.getDistrict());
                curEntity.setDetailAddress(detailAddress);
                curEntity.setIsPosition(1);
                boolean isChange = false;
                LyWeatherFragment fragment = mCurrentFragment;

                if (curEntity.isReset()) {
                    curEntity.setReset(false);
                    isChange = true;
                } else {
                    if (fragment != null && phoneAreaCode.equals(fragment.getAreaCode())) {
                        isChange = true;
                    }
                }
                if (isChange) {
                    int index = 0;
                    mBinding.homeWeatherViewpager.setCurrentItem(index);
                    if (mFragmentList != null)
                        updatePoint(mFragmentList.size(), index);
                    updateLocationIcon(index, true);
                    Logger.warn("dkk", "=================>>>> locationCity " + currentCity);
                    updateTitle(currentCity, true);
                }
                updateLocationCity(curEntity);
                return;
            } else {
                // A followed city that is now the location: the old entry is replaced, keeping its
                // attention time, its insertFrom value of 1 and its default flag. The old
                // location-based city loses its flag and is removed when insertFrom is 0, passing
                // its default flag on.
                mAttentionCityList.remove(curEntity);
                currentCity.setAttentionTime(curEntity.getAttentionTime());
                if (1 == curEntity.getInsertFrom()) {
                    currentCity.setInsertFrom(1);
                }
                if (curEntity.isDefaultCity()) {
                    curEntity.setIsDefault(0);
                    currentCity.setIsDefault(1);
                }
                if (positionEntity != null) {
                    positionEntity.setIsPosition(0);
                    if (positionEntity.getInsertFrom() == 0) {
                        if (mAttentionCityList.remove(positionEntity)
                                && positionEntity.isDefaultCity()) {
                            positionEntity.setIsDefault(0);
                            currentCity.setIsDefault(1);
                        }
                    }
                }
            }
        } else {
            // The located city is new to the list: the previous location-based city is removed
            // when insertFrom is 0, and the default moves when that city held it. When insertFrom
            // is not 0, the default moves only if defaultCityFrom is 0.
            if (positionEntity != null) {
                positionEntity.setIsPosition(0);
                if (positionEntity.getInsertFrom() == 0) {
                    mAttentionCityList.remove(positionEntity);
                    if (positionEntity.isDefaultCity()) {
                        positionEntity.setIsDefault(0);
                        currentCity.setIsDefault(1);
                    }
                } else {
                    if (positionEntity.getDefaultCityFrom() == 0) {
                        if (positionEntity.isDefaultCity()) {
                            positionEntity.setIsDefault(0);
                            currentCity.setIsDefault(1);
                        }
                    }
                }
            }
        }
        // When the new city is the default, all others are cleared, so one default remains.
        if (currentCity.isDefaultCity()) {
            for (AttentionCityEntity city : mAttentionCityList) {
                if(city == null){
                    continue;
                }
                city.setIsDefault(0);
            }
        }
        mAttentionCityList.add(currentCity);
        Collections.sort(mAttentionCityList);
        if (mAttentionCityList != null && !mAttentionCityList.isEmpty()) {
            // Every page is recreated from the sorted list, so old page instances and their state
            // are dropped.
            mFragmentList.clear();
            for (AttentionCityEntity city : mAttentionCityList) {
                LyWeatherFragment lyGuideFragment = LyWeatherFragment.newInstance(city);
                mFragmentList.add(lyGuideFragment);
            }
            mWeatherAdapter.notifyDataSetChanged();
            mBinding.homeWeatherViewpager.setCurrentItem(0);
            updatePoint(mFragmentList.size(), 0);
            updateLocationIcon(0, true);
            updateTitle(currentCity, true);
        }
        //Vp预加载
        setOffscreenPageLimit();
    }


    /**
     * ----------------------------------------- 权限处理方法 ----------------------------------------------------------------------------
     */

    /**
     * 更新StatusView的UI
     *
     * @param isShow
     */
    private void updatePermissionUI(boolean isShow, String status) {
        // The status is stored even when the tip is hidden, so later permission dialogs use the
        // latest value.
        mPermissionStatus = status;
        LyTipsEntity permission_tips = new LyTipsEntity();
        permission_tips.show = isShow;
        LyTipsStatus permissionStatus = LyTipsStatus.location;
        permission_tips.level = permissionStatus.getLevel();
        permission_tips.status = permissionStatus;
        if (isShow) {
            showStatusTips(permission_tips);
        } else {
            dimissStatusTips(permission_tips);
        }
    }

    @Override
    public void updateTitleBarColor(@Nullable String skycon, boolean isNight) {
        int type = SkyconTextMapper.getSkyconType(skycon);
        int color = SkyconTextMapper.getTitleColor(type, isNight);
        // The colour is stored on the page at mCurrentPageIndex, which must be a valid index.
        mFragmentList.get(mCurrentPageIndex).currentTitleColor = color;
    }

    /**
     * 权限异常，点击弹窗弹出权限dialog
     */
    private void showPermissionDialog() {
        if (mLocationModel != null) {
            // The stored status and the two flags go to the model, which opens the permission
            // dialog.
            mLocationModel.addAndShowPermissionDialog(this, mPermissionStatus, true, false);
        }
    }

    /**
     * 通知更新通知栏天气
     */
    private void updateMainViewNotification(LyRealTimeWeatherBean realTimeBean) {
        if (realTimeBean == null) {
            return;
        }
        // The bean is marked as a location city after it is posted.
        MessageBus.getInstance().post("msg_update_notification", realTimeBean);
        realTimeBean.setIsLoactionCity(true);
    }

    /**
     * 显示隐藏 验证GPS
     */
    private void checkGPS() {
        if (mContext == null) {
            return;
        }
        // GPS on removes the GPS tip and GPS off shows it; without a context nothing changes.
        boolean isGpsStatus = LocationUtils.isGpsEnabled(mContext);
        LyTipsEntity gpsTips = new LyTipsEntity();
        gpsTips.show = isGpsStatus;
        LyTipsStatus gpsStatus = LyTipsStatus.gps;
        gpsTips.level = gpsStatus.getLevel();
        gpsTips.status = gpsStatus;
        if (isGpsStatus) {
            dimissStatusTips(gpsTips);
        } else {
            showStatusTips(gpsTips);
        }
    }

    /**
     * 显示隐藏 缓存数据提示
     */
    private void checkNetCache(boolean isShow) {
        LyTipsEntity cacheTips = new LyTipsEntity();
        cacheTips.show = isShow;
        LyTipsStatus statusCache = LyTipsStatus.network_cache;
        cacheTips.level = statusCache.getLevel();
        cacheTips.status = statusCache;


        LyTipsEntity cacheTips2 = new LyTipsEntity();
        cacheTips2.show = isShow;
        LyTipsStatus statusNetworkCache = LyTipsStatus.unnetwork_cache;
        cacheTips2.level = statusNetworkCache.getLevel();
        cacheTips2.status = statusNetworkCache;
        // false means the page is showing cached data: with a network the network_cache tip shows,
        // without one the unnetwork_cache tip. true removes both.
        if (!isShow) {
            //显示缓存
            if (mContext != null && NetworkUtils2.hasNetwork(mContext)) {
                Logger.info("dkk", "tipsText 显示 有网络，使用缓存数据");
                showStatusTips(cacheTips);
            } else {
                Logger.info("dkk", "tipsText 显示 无网络，使用缓存数据");
                showStatusTips(cacheTips2);
            }
        } else {
            dimissStatusTips(cacheTips);
            dimissStatusTips(cacheTips2);
        }
    }

    /**
     * 检测配置接口信息
     */
    private void checkConfigData(boolean isShow) {
        Log.w("dkkk", "定时器：天气接口刷新");
        // Runs only for a visible page with a timer. The ad timer restarts each time, and the
        // config requests run only after a successful first config.
        if (!isShow) {
            return;
        }
        if (mTimeHelper != null) {
            mTimeHelper.reset();
            if (!isFirstRequestConfig) {
                mHomeModel.requestAllConfig(getActivity(), false);
                ConfigManager.getInstance().loadConfig(mContext, new ConfigCallback() {
                    @Override
                    public void onConfigSuccess() {
                        // Attribution "4" is uploaded once, and only when the cln config is set;
                        // needUpload is cleared even when it is not.
                        if (needUpload) {
                            if (ConfigHelper.isCln()) {
                                LyAttributionStatisticHelper.allPure("4");
                            }
                            needUpload = false;
                        }
                    }

                    @Override
                    public void onConfigFailed(int code) {

                    }
                });
                // Before privacy is agreed, the attribution source and two config requests are
                // recorded once, through firstAttributionStatistic.
                if (!LyMainPlugin.INSTANCE.isPrivacyAgreed()) {
                    if (firstAttributionStatistic) {
                        AttributionState.source = "4";
                        LyAttributionStatisticHelper.disposeRequest("开关配置", "4");
                        LyAttributionStatisticHelper.disposeRequest("广告配置", "4");
                        firstAttributionStatistic = false;
                    }
                }
            }
        }
    }

    /**
     * 验证系统时间
     */
    private void validateDate(boolean isShow) {
        // A last sync time of 0 skips the check. A gap of more than one hour (3,600,000 ms) in
        // either direction shows the time tip; for example, a sync 90 minutes ago shows it and one
        // 30 minutes ago removes it.
        long time = TimeValidator.lastSyncTime;

        //0 的时候不去做验证
        if (isShow && time != 0) {
            boolean isOutOfDate = false;
            isOutOfDate = Math.abs(System.currentTimeMillis() - time) > (60L * 60L * 1000L);

            LyTipsEntity timeTips = new LyTipsEntity();
            timeTips.show = isOutOfDate;
            LyTipsStatus timeStatus = LyTipsStatus.time_invalidate;
            timeTips.level = timeStatus.getLevel();
            timeTips.status = timeStatus;
            if (isOutOfDate) {
                showStatusTips(timeTips);
            } else {
                dimissStatusTips(timeTips);
            }
        }
    }

    /**
     * 网络变化
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void changeNetwork(boolean hasNet, boolean isFirstLogin) {
        // The network tip updates first. Pages are told about the change only while the news panel
        // is closed, and a null page ends the loop early.
        updateNetUI(hasNet);
        if (mFragmentList == null || mFragmentList.isEmpty()) {
            return;
        }
        try {
            if (mBinding.homeWeatherNewsLlyt.getVisibility() == View.VISIBLE) {
                return;
            }
            for (LyWeatherFragment fragment : mFragmentList) {
                if (fragment == null) {
                    return;
                }
                fragment.updateNetwork(!isFirstLogin, hasNet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络变化
     */
    private void updateNetUI(boolean isShow) {
        LyTipsEntity network_tips = new LyTipsEntity();
        network_tips.show = isShow;
        LyTipsStatus networkStatus = LyTipsStatus.unnetwork_cache;
        network_tips.level = networkStatus.getLevel();
        network_tips.status = networkStatus;
        // hasNet true removes the no-network tip; false shows it.
        if (isShow) {
            dimissStatusTips(network_tips);
        } else {
            showStatusTips(network_tips);
        }
    }

    /**
     * 刷新的UI变化
     */
    private void updateRefreshUI(int status) {
        LyTipsEntity refreshTips = new LyTipsEntity();
        LyTipsStatus refresh = LyTipsStatus.refresh_loading;
        refreshTips.level = refresh.getLevel();
        refreshTips.status = refresh;
        // Status 2 shows the loading tip. Status 1 swaps it for a refresh-finished tip that is
        // removed 2000 ms later. Other values change nothing.
        if (2 == status) {
            refreshTips.show = true;
            showStatusTips(refreshTips);
        } else if (1 == status) {
            refreshTips.show = false;
            dimissStatusTips(refreshTips);

            LyTipsEntity refreshTips1 = new LyTipsEntity();
            refreshTips1.show = true;
            LyTipsStatus refreshFinish = LyTipsStatus.refresh_finish;
            refreshTips1.level = refreshFinish.getLevel();
            refreshTips1.status = refreshFinish;
            showStatusTips(refreshTips1);
            //两秒后消失刷新成功
            LyMainApp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LyTipsEntity refreshTips = new LyTipsEntity();
                    refreshTips.show = false;
                    LyTipsStatus refreshFinish = LyTipsStatus.refresh_finish;
                    refreshTips.level = refreshFinish.getLevel();
                    refreshTips.status = refreshFinish;
                    dimissStatusTips(refreshTips);
                }
            }, 2000);
        }
    }

    /**
     * 显示TipsBar
     */
    private void showStatusTips(LyTipsEntity tipsEntity) {
        if (mTipsManager == null) {
            return;
        }
        // The tip is added and shown, and the dots are hidden while any tip occupies the title.
        mTipsManager.addTips(tipsEntity);
        mTipsManager.showTips(tipsEntity);
        mBinding.includeTitle.weatherMainPointLlyt.setVisibility(View.GONE);
    }

    /**
     * 消失TipsBar
     */
    private void dimissStatusTips(LyTipsEntity tipsEntity) {
        if (mTipsManager == null) {
            return;
        }
        // The dots come back only when this tip was present and no other tip is waiting.
        if (mTipsManager.removeTips(tipsEntity)) {
            if (!mTipsManager.hanNextTips()) {
                mTipsManager.dismissTips(mBinding.includeTitle.weatherMainStatus);
                mBinding.includeTitle.weatherMainPointLlyt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Rapid clicks are dropped, and any exception while handling a click is swallowed.
        if (ClickGuard.isFastClick()) {
            return;
        }
        try {
            int id = v.getId();
            if (id == R.id.weather_main_mine) {
                ServiceLocator.getInstance().build("/setting/main").navigation();
                LyStatisticHelper.homeClick("1", "mine");
            } else if (id == R.id.line_titbar) {
                EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.SEARCH_WEATHER_TAB));
            } else if (id == R.id.weather_main_share) {
                LyStatisticHelper.homeClick("2", "share");
                PermissionDialogManager.getInstance().showShareDialog(getActivity(), new PermissionDialogManager.PlayVoiceBaseCallback() {
                    @Override
                    public void onPlayEnd() {
                    }
                });
            } else if (id == R.id.weather_main_status) {
                // The status tip's type picks the action: permission dialog, GPS settings, system
                // settings or date settings.
                if (mBinding.includeTitle.weatherMainStatus.isLocationStatus()) {
                    mLocationModel.addAndShowPermissionDialog(this, mPermissionStatus, true, false);
                } else if (mBinding.includeTitle.weatherMainStatus.isGPSStatus()) {
                    DayDetailNavigator.openGpsSettings(mContext);
                } else if (mBinding.includeTitle.weatherMainStatus.isNetStatus()) {
                    mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else if (mBinding.includeTitle.weatherMainStatus.isTimeStatus()) {
                    DayDetailNavigator.openDateSettings(mContext);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 当前页面 7_8 holder 的 hashCode
     *
     * @return
     */
    private String get2DaysHolderHashCode() {
        try {
            // Returns the holder's hash code as text, or "" when anything in the chain fails,
            // including a null current page.
            return mCurrentFragment.mMultiTypeAdapter.getHome2DayHolder().hashCode() + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 当前页面 24_48 holder 的 hashCode
     *
     * @return
     */
    private String getHourHolderHashCode() {
        try {
            // Same pattern as get2DaysHolderHashCode, for the hour holder.
            return mCurrentFragment.mMultiTypeAdapter.getHourHolder().hashCode() + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 注册界面广播事件
     */
    @Override
    public void onMessage(@Nullable String message, @Nullable Object data) {
        if ("msg_update_notification".equals(message)) {

            // Data that is not a realtime bean is passed on as null, so updateNotification falls
            // back to the default city.
            if (data instanceof LyRealTimeWeatherBean) {
                updateNotification((LyRealTimeWeatherBean) data);
            } else {
                updateNotification(null);
            }

        } else if ("msg_request_realtime_weather".equals(message)) {
            // Offline requests are skipped; otherwise only the visible page asks for realtime
            // data.
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                return;
            }
            Logger.warn("dkk", "请求通知栏里面的实时天气信息");
            requestRealTimeBean();
        }
    }


    /**
     * 请求实时天气
     */
    public void requestRealTimeBean() {
        // Needs the adapter; the request goes only to the current page.
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment != null) {
            mCurrentFragment.requestRealTimeData();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A night-mode change stores the new mode and saves the cached realtime bean again.
        checkUIMode(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes setupView and initData: settings, MessageBus, location dialogs, both timers, the
        // model's receiver and the animation manager.
        SettingsManager.getInstance().release();
        MessageBus.getInstance().unregister(this);
        if (mLocationHelper != null) {
            mLocationHelper.dismissAllDialogs();
        }
        if (mTimeHelper != null) {
            mTimeHelper.stop();
        }
        if (mPureTimeHelper != null) {
            mPureTimeHelper.stop();
        }
        mHomeModel.unRegisterReceiver(mContext);
        WeatherAnimManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the pause flag before resuming the animation, so timer ad refreshes start again.
        isPause = false;
        WeatherAnimManager.getInstance().resumeAnim();
        LyPageId.getInstance().setPageId("home_page");
        LyStatistic.onViewPageStart("page_start_home_page");
        LyTrackStatisticHelper.onEvent4();
        TsWeatherDataHelper.Companion.getInstance().reportPageView("home_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        // The attribution source is cleared on every pause.
        AttributionState.source = "";
        WeatherAnimManager.getInstance().pauseAnim();
        LyStatistic.onViewPageEnd("page_end_home_page", "");
    }

    /**
     * 滚动到关注城市的提醒城市
     *
     * @param remindCity
     */
    private void scrollToRemindCity(AttentionCityEntity remindCity) {
        // The remind city must be non-null; an area code not in the list leaves the page
        // unchanged.
        int index = -1;
        for (AttentionCityEntity city : mAttentionCityList) {
            if (city == null) {
                continue;
            }
            if (remindCity.getAreaCode().equals(city.getAreaCode())) {
                index = mAttentionCityList.indexOf(city);
                break;
            }
        }
        if (index >= 0) {
            mBinding.homeWeatherViewpager.setCurrentItem(index, false);
        }
    }

    private void setCurrentCity(String source) {
        // The code is stored before the emptiness checks, so initFragments can still open this
        // city when pages are built later.
        mPushAreaCode = source;
        if (TextUtils.isEmpty(mPushAreaCode)) {
            return;
        }
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            return;
        }
        int index = -1;
        for (AttentionCityEntity city : mAttentionCityList) {
            if (city == null) {
                continue;
            }
            if (mPushAreaCode.equals(city.getAreaCode())) {
                index = mAttentionCityList.indexOf(city);
                break;
            }
        }
        if (index >= 0 && index < mAttentionCityList.size()) {
            mBinding.homeWeatherViewpager.setCurrentItem(index, false);
            int type = mAttentionCityList.get(index).getIsPosition();
            updateTitle(mAttentionCityList.get(index), type == 1);
            updatePoint(mAttentionCityList.size(), index);
        }
    }

    public void setCurrentCity(AttentionCityEntity cityEntity) {
        if (cityEntity == null) {
            return;
        }
        // A city not already followed, or an empty list, falls through to addFollowCity, which
        // adds a page and shows it.
        String areaCode = cityEntity.getAreaCode();
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        if (ListUtils.isEmpty(mAttentionCityList)) {
            addFollowCity(cityEntity);
            return;
        }
        int index = -1;
        for (AttentionCityEntity city : mAttentionCityList) {
            if (city == null) {
                continue;
            }
            if (areaCode.equals(city.getAreaCode())) {
                index = mAttentionCityList.indexOf(city);
                break;
            }
        }
        if (index >= 0 && index < mAttentionCityList.size()) {
            mBinding.homeWeatherViewpager.setCurrentItem(index, false);
            int type = mAttentionCityList.get(index).getIsPosition();
            updateTitle(mAttentionCityList.get(index), type == 1);
            updatePoint(mAttentionCityList.size(), index);
        } else {
            addFollowCity(cityEntity);
        }
    }

    /**
     * 直接添加当前城市到关注列表中
     */
    private void addFollowCity(AttentionCityEntity locationCity) {
        // The first city becomes the default. The new page goes in at the city's index after
        // sorting; for example, adding B to [A, C] puts its page at index 1.
        if (mAttentionCityList == null || mAttentionCityList.isEmpty()) {
            mAttentionCityList = new ArrayList<>();
            locationCity.setIsDefault(1);
            mAttentionCityList.add(locationCity);
        } else {
            if (!mAttentionCityList.contains(locationCity)) {
                mAttentionCityList.add(locationCity);
            }
        }
        Collections.sort(mAttentionCityList);
        if (!ListUtils.isEmpty(mAttentionCityList)) {
            int position = mAttentionCityList.indexOf(locationCity);
            try {
                LyWeatherFragment lyGuideFragment = LyWeatherFragment.newInstance(locationCity);
                mFragmentList.add(position, lyGuideFragment);
                if (mWeatherAdapter != null)
                    mWeatherAdapter.notifyDataSetChanged();
                mBinding.homeWeatherViewpager.setCurrentItem(position, false);
                mBinding.homeWeatherViewpager.setUserInputEnabled(true);
                //修改关注城市点的选中状态
                if (mFragmentList != null && !mFragmentList.isEmpty() && position < mFragmentList.size()) {
                    updatePoint(mFragmentList.size(), position);
                }
                // Shows the location icon only when the city at the inserted position is
                // location-based.
                updateTitle(locationCity, position >= mAttentionCityList.size()
                        || !mAttentionCityList.get(position).isPositionCity() ? false : true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //Vp预加载
        setPageLimit();
    }

    /**
     * 跳转到城市选择界面， 可带定位筛选
     */
    private void goToSelectCity(boolean needLocation) {
        // Opens add-city, passing the location filter flag and the current city list.
        LySettingTabDelegateService.Companion.getInstanceLazy().navigateToAddCity(needLocation, mAttentionCityList);
    }

    /**
     * 开始显示热启动弹窗
     */
    public void showHotDialog() {
        Log.d("kkkk", BaseFragment.TAG + "->checkHomeInteractionAd()");
        // Returns while an interaction ad is already showing, so a second hot-start dialog is not
        // stacked on it.
        if (InteractionAdTask.isShowing) {
            return;
        }
        SettingsManager.getInstance().showHotInteraction(getActivity());
    }


    /**
     * [添加城市] ->[跳转添加城市]->[选中一个区县]->[获得热门区县并立即选择]
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveAddAttentionDistrictEvent(@NonNull AddAttentionDistrictEvent event) {
        Logger.info("dkk", "添加城市，选择热门城市");
        final AttentionCityEntity attentionCityEntity = event.getAttentionCityEntity();
        // Every source except "remind" first switches to the home tab.
        if (TextUtils.isEmpty(attentionCityEntity.getSource()) || !TextUtils.equals(attentionCityEntity.getSource(), "remind")) {
            requestSwitchToHomeTab();
        }
        List<AttentionCityEntity> attentionList = new LinkedList<>();
        int position = -1;
        // mAttentionList is rebuilt as a sorted copy: any entry with the same area code is
        // dropped, and a minimal entity with name, code and location flag is added.
        if (mAttentionList != null && !mAttentionList.isEmpty()) {
            attentionList.addAll(mAttentionList);
            for (int i = 0, size = attentionList.size(); i < size; i++) {
                AttentionCityEntity city = attentionList.get(i);
                if (city == null) {
                    continue;
                }
                if (attentionCityEntity.getAreaCode().equals(String.valueOf(city.getAreaCode()))) {
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                attentionList.remove(position);
            }
        }
        AttentionCityEntity addCity = new AttentionCityEntity();
        addCity.setCityName(attentionCityEntity.getDistrict());
        addCity.setAreaCode(attentionCityEntity.getAreaCode());
        addCity.setIsPosition(attentionCityEntity.getIsPosition());
        attentionList.add(addCity);
        Collections.sort(attentionList);
        mAttentionList = attentionList;
        List<AttentionCityEntity> attentionCityList = mAttentionCityModel.queryAttentionCity();
        if (attentionCityList != null && !attentionCityList.isEmpty()) {
            mAttentionCityModel.requestAttentionCityInfo(attentionCityList);
        } else {
            mLocationModel.checkLocation(this, false, false, "location6");
        }
        // addCity then scrolls to an existing page or adds a new one; the remind source goes back
        // to the remind tab afterwards.
        addCity(attentionCityEntity);
        if (!TextUtils.isEmpty(attentionCityEntity.getSource()) && TextUtils.equals(attentionCityEntity.getSource(), "remind")) {
            EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.REMIND_TAB, "remind"));
        }
    }


    /**
     * 处理定位结果并切换到首页
     */
    public void receiveLocationEvent(OsLocationCityInfo event) {
        if (mLocationModel != null) {
            // The cold-start permission flag is stored before the location is handled, and the
            // home tab is then requested.
            MmkvStore.getDefault().putBoolean("zx_permsssion_cold", true);
            mLocationModel.dealLocationSuccess(event);
            EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.HOME_TAB));
        }
    }

    public void receiveLocationEvent(OsLocationCityInfo event, String source) {
        if (mLocationModel != null) {
            MmkvStore.getDefault().putBoolean("zx_permsssion_cold", true);
            mLocationModel.dealLocationSuccess(event);
            // Same as the one-argument version, but stays on the current tab when the source is
            // "remind".
            if (TextUtils.isEmpty(source) || !TextUtils.equals(source, "remind")) {
                EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.HOME_TAB));
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveWeatherEvent(LyWeatherEvent event) {
        // Only the visible page reloads its weather data.
        if (mWeatherAdapter == null) {
            return;
        }
        if (mCurrentFragment == null) {
            return;
        }
        mCurrentFragment.updateWeatherData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void receiveSwichDistrictEvent(@NonNull SwichAttentionDistrictEvent event) {
        // The switch to the home tab is requested before the null check, so it happens even for a
        // null event.
        ValueUtils.logDebug("receiveSwichDistrictEvent進入");
        requestSwitchToHomeTab();
        if (event == null) {
            return;
        }
        ValueUtils.logDebug("receiveSwichDistrictEvent ");
        AttentionCityEntity switchCity = event.getAttentionCityEntity();
        setCurrentCity(switchCity);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onScrollToRemindCityEvent(ScrollToRemindCityEvent event) {
        // Scrolls the pager to the remind city without animation.
        AttentionCityEntity remindCity = event.getRemindCity();
        scrollToRemindCity(remindCity);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onRemindRefreshPositionCityEvent(RemindRefreshPositionCityEvent event){
        // After scrolling, needShowToast makes the next updateLocation start the remind service
        // once.
        AttentionCityEntity remindCity = event.getRemindCity();
        scrollToRemindCity(remindCity);
        needShowToast = true;
        if(mLocationHelper != null){
            mLocationHelper.requestLocation();
        }
    }

    /**
     * 退出事件，关闭页面
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveExitEvent(TsExitEvent event) {
        try {
            // Finishes the host activity unless it is already finishing; errors are printed.
            if (!getParentActivity().isFinishing()) {
                getParentActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveSettingsAnimEvent(TsSettingsAnimEvent event) {
        // Stores the operate flag, keeps the target bean as mCurRealTime for the notification, and
        // redraws the background with status 2.
        if (event == null) {
            return;
        }
        MmkvStore.getDefault().putBoolean("setting_switch_anim_operate", true);
        if (mTargetBean != null) {
            mCurRealTime = mTargetBean;
        }
        updateBackground(2);
    }

    private void requestSwitchToHomeTab() {
        // Implemented as LyMainPlugin.onPause.
        LyMainPlugin.INSTANCE.onPause();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void smoothScrollModule(TsHomeGoToModuleEvent event) {
        // Only logs the module name; the page does not scroll.
        Logger.verbose("gff", "smoothScrollModule HomeGoToModuleEvent");
        if (event == null) {
            return;
        }
        String moduleName = event.getModuleName();
        Logger.verbose("gff", "smoothScrollModule moduleName=" + moduleName);
    }

    /**
     * 返回键处理
     */
    public void onBackDownFromActivity(BackDownListener callback) {
        // With the news panel open, back returns to the weather page; otherwise the callback gets
        // the key.
        if (isShowNews()) {
            gotoTop();
        } else {
            if (callback != null) {
                callback.onBackDown();
            }
        }
    }

    /**
     * 是否打开新闻界面
     *
     * @return
     */
    private boolean isShowNews() {
        // The news panel counts as open only while it is VISIBLE.
        if (mBinding.homeWeatherNewsLlyt == null) {
            return false;
        }
        return mBinding.homeWeatherNewsLlyt.getVisibility() == View.VISIBLE;
    }

    /**
     * 返回顶部
     */
    public void gotoTop() {

        // Shares the fast-click guard with onClick, so a call right after a click is dropped.
        // Otherwise it redraws the background, unlocks swiping and resets the current page.
        if (mBinding == null) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        updateBackground(2);
        if (mBinding.homeWeatherViewpager != null) {
            mBinding.homeWeatherViewpager.setUserInputEnabled(true);
        }
        LyWeatherFragment fragment = mCurrentFragment;
        if (fragment != null) {
            fragment.reset();
        }
    }

    private void checkUIMode(Configuration newConfig) {
        if (newConfig == null) {
            return;
        }
        // 获取当前的 UI 模式
        int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        MmkvStore.getDefault().putInt("UI_Mode", uiMode);
        if (mCurRealTime == null) {
            return;
        }
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                HomeCityStore.setAreaCode(mCurRealTime.areaCode);
                HomeCityStore.saveRealTime(mCurRealTime.areaCode, gson.toJson(mCurRealTime));
                AttentionCityEntity currentCity1 = CityDbHelper.getInstance().getDefaultCity();
                if (currentCity1 != null) {
                    HomeCityStore.setCityName(currentCity1.getCityName());
                }
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                HomeCityStore.setAreaCode(mCurRealTime.areaCode);
                HomeCityStore.saveRealTime(mCurRealTime.areaCode, gson.toJson(mCurRealTime));
                AttentionCityEntity currentCity2 = CityDbHelper.getInstance().getDefaultCity();
                if (currentCity2 != null) {
                    HomeCityStore.setCityName(currentCity2.getCityName());
                }
                break;
        }
    }

    public Activity getParentActivity() {
        // Assumes mContext is an Activity; any other context makes the cast throw.
        return (Activity) mContext;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(TsBackgroundEvent event) {
        // Going to the background stops both timers, and coming back restarts them.
        if (event.isBackground()) {
            //退到后台，停掉定时器
            if (mPureTimeHelper != null) {
                mPureTimeHelper.stop();
            }
            if (mTimeHelper != null) {
                mTimeHelper.stop();
            }
        } else {
            if (mPureTimeHelper != null) {
                mPureTimeHelper.start();
            }
            if (mTimeHelper != null) {
                mTimeHelper.start();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void updateDianZan(TsUpdateZanViewEvent event) {

    }

    public void showZanGuideDialog() {
        // The callback is called at once with false, so the dialog key is marked not shown before
        // showNextDialog ends the guide.
        new ZanGuideCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    //弹窗互斥标记消除
                    LyDialogManagerHelper.Companion.markDismissed(ZanGuideTask.dialogKey);//点赞弹窗
                } else {
                    LyDialogManagerHelper.Companion.markUnShown(ZanGuideTask.dialogKey);//点赞弹窗
                }
            }
        }.onResult(false);
        showNextDialog();
    }

    private void showFirstGuideView() {
        //跳转板块模块界面
        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.HOME_TAB));
        // The home tab is requested, the page scrolls to item type 405, and the guide start event
        // is posted.
        smoothScrollItemHolder(405);
        startZanGuide();
        LyLikeStatisticHelper.dianZanNewGuideShow("弹窗后的新手引导");
    }

    private void smoothScrollItemHolder(int type) {
        // Positions outside the adapter's range are ignored; otherwise the list scrolls there 300
        // ms later.
        int postion = mCurrentFragment.mMultiTypeAdapter.getPosition(type);
        if (postion < 0 || postion >= mCurrentFragment.mMultiTypeAdapter.getItemCount()){
            return;
        }
        LyMainApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrentFragment.getRecyclerView().smoothScrollToPosition(postion);
            }
        },300);
    }

    /**
     * Ends the guide and resets weather state through WeatherServerDelegate, which must be
     * registered.
     */
    private void showNextDialog() {
        finishZanGuide();
        ServiceLocator.getInstance().getService(WeatherServerDelegate.class).resetWeatherState();
    }

    private void showZanTips() {

    }

    private void showZanTipsDay() {
        // Records when the tips were last shown and logs the bubble statistic.
        MmkvStore.getDefault().putLong("last_zan_dialog_tips_time", System.currentTimeMillis());
        LyLikeStatisticHelper.dianZanGuideShow("老用户提醒气泡");
    }

    private void startZanGuide() {
        EventBus.getDefault().post(new TsZanGuideShowEvent(true));
    }

    private void finishZanGuide() {
        EventBus.getDefault().post(new TsZanGuideShowEvent(false));
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onHomeZanGuideEvent(TsHomeZanGuideEvent event) {
        // The request is remembered, and the dialog shows at once only if page data has arrived or
        // privacy is agreed; otherwise the first-data callback shows it.
        zanGuideTask = true;
        if (firstRequestData || LyMainPlugin.INSTANCE.isPrivacyAgreed()) {
            showZanGuideDialog();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onHomeZanTipsEvent(TsHomeZanTipsEvent event) {
        // Same gating as onHomeZanGuideEvent, for the tips.
        zanTipsTask = true;
        if (firstRequestData || LyMainPlugin.INSTANCE.isPrivacyAgreed()) {
            showZanTips();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onTsHotStartEvent(TsHotStartEvent event) {
    }
}
