/*
 * Shows one or more weather alerts for an area as swipeable pages, with a tab strip of alert
 * titles and a city name in the header. The launch helpers put the alert list, the start index and
 * an entry-path flag into the Intent. initData reads the flag and then does one of two things: it
 * builds the pages straight from the passed list, or it asks the presenter for fresh alerts, which
 * come back through setAlertWarnCollection. Either way the pages are built by
 * initMultiAlertWarnPager and then initMagicIndicator, which share warnWeatherPushEntities,
 * currentItem and the fragment and title lists.
 */
package com.dallelor.weather.business.alertDetail.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity;
import com.comm.common_sdk.widget.smarttablayout.TsSmartTabLayout;
import com.comm.widget.popup.TsSelectPopup;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.helper.LyStatisticHelper;
import com.jess.arms.base.BaseActivity;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.alertDetail.adapters.LyWarnFragmentPagerAdapter;
import com.dallelor.weather.business.alertDetail.fragments.LyAlertWarnDetailFragment;
import com.dallelor.weather.business.alertDetail.mvp.presenter.LyAlertWarnDetailPresenter;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.dallelor.weather.main.view.LyMarqueeTextView;
import com.dallelor.weather.widget.titles.LyScaleTransitionPagerTitleView;
import com.jess.arms.di.component.AppComponent;
import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.ActivityComponent;
import unnamed.AlertCacheStore;
import unnamed.BgAnimationHelper;
import unnamed.CachedAppSettings;
import unnamed.CityDbHelper;
import unnamed.CollectionUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.LbsCache;
import unnamed.LyAlertWarnDetailContract;
import unnamed.Logger;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import unnamed.OnTabSelectListener;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtils;

@Route(path = "/app/AlertWarnDetailActivity")
public class LyAlertWarnDetailActivity extends TsBaseBusinessPresenterActivity<LyAlertWarnDetailPresenter>
        implements LyAlertWarnDetailContract.View {

    public AttentionCityEntity positionAttentionCityEntity;
    /**
     * Intent extra keys shared by the launch helpers and by the readers in initData,
     * initViewByHome and initViewByNotify. The entry-path flag uses the literal key "from"
     * instead.
     */
    public static final String warnWeatherPushEntitiesKey = "warnWeatherPushEntities";
    public static final String currentItemKey = "currentItem";
    public static final String areaCodeKey = "areaCode";

    /**
     * Alerts shown as pages, one fragment each. The list starts empty and is replaced by the
     * Intent's list on the home and notification paths, where it can become null.
     * setAlertWarnCollection later refills it or marks its entries overdue.
     */
    public ArrayList<LyWarnWeatherPushEntity> warnWeatherPushEntities = new ArrayList<>();
    public ArrayList<LyWarnWeatherPushEntity> warnWeatherNotifyEntities = new ArrayList<>();
    @BindView(R.id.iv_alert_warn_detail_back)
    public ImageView ivAlertWarnDetailBack;
    @BindView(R.id.tv_alert_warn_detail_city_name)
    public LyMarqueeTextView tvAlertWarnDetailCityName;

    @BindView(R.id.fl_alert_warn_detail_head_layout)
    public FrameLayout flAlertWarnDetailHeadLayout;

    // 横向滚动ViewPager
    @BindView(R.id.alert_warn_detail_pager)
    public ViewPager alertWarnDetailPager;
    // 预警tab滚动指示器
    @BindView(R.id.tab_alert)
    public TsSmartTabLayout magicIndicator;
    //预警更多提示
    @BindView(R.id.tab_more_rl)
    public LinearLayout tabMoreRl;
    @BindView(R.id.layout_tab)
    public RelativeLayout mLayoutTab;

    /**
     * Fragment i and title i belong to entry i of warnWeatherPushEntities. initMultiAlertWarnPager
     * appends to both lists without clearing them.
     */
    public List<LyAlertWarnDetailFragment> alertWarnDetailFragments = new ArrayList<LyAlertWarnDetailFragment>();
    public LyWarnFragmentPagerAdapter warnFragmentPagerAdapter;
    private AlertNameAdapter mAlertNameAdapter;
    public List<String> titleLists = new ArrayList<>();
    /**
     * Id of the alert the user opened. setAlertWarnCollection looks for it in fresh data so that
     * alert stays selected.
     */
    private String mId;
    private String mAreaCode;
    /**
     * Index of the page shown first. It is read from the Intent and replaced by the matched index
     * when fresh data contains mId.
     */
    private int currentItem = 0;
    private int mFrom = 0;//0：从首页进来，1：从通知栏进来，其他：从其他页面进来
    private String mSourcePageId;//以前的页面id
    private String mPassAreaCode;//以前的页面areaCode

    /**
     * Used when an alert notification is tapped; it sets from to 1 so initData takes the
     * notification path. NEW_TASK lets a non-Activity context start the screen, and CLEAR_TOP
     * removes whatever sits above an existing instance of it in the task.
     */
    public static void clickNotifyLaunch(@NonNull Context context,
                                         int currentItem,
                                         @NonNull ArrayList<LyWarnWeatherPushEntity> warnWeatherPushList) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LyAlertWarnDetailActivity.class);
        intent.putExtra("from", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(warnWeatherPushEntitiesKey, warnWeatherPushList);
        context.startActivity(intent);
    }

    /**
     * Used from the home screen; from is 0, so initData builds the pages directly from the passed
     * list without a request. areaCode decides whether the header shows the located place.
     */
    public static void launch(@NonNull Context context,
                              int currentItem,
                              @NonNull ArrayList<LyWarnWeatherPushEntity> warnWeatherPushEntities, String areaCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LyAlertWarnDetailActivity.class);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(areaCodeKey, areaCode);
        intent.putExtra("from", 0);
        intent.putExtra(warnWeatherPushEntitiesKey, warnWeatherPushEntities);
        context.startActivity(intent);
    }

    /**
     * Sets tab visibility from the list size: more than three entries shows the "more" button, and
     * exactly one hides both the tab strip and its container. For example, 4 alerts show the tabs
     * and the button, 2 show only the tabs, and 1 shows neither. A null or empty list counts as 0
     * and leaves the tabs visible.
     */
    private void initMagicIndicator(List<LyWarnWeatherPushEntity> alertWarnCollection){
        int listSize = alertWarnCollection == null ? 0 : alertWarnCollection.size();
        if(listSize > 3){
            tabMoreRl.setVisibility(View.VISIBLE);
        }else{
            tabMoreRl.setVisibility(View.GONE);
        }
        // Both callers run this after initMultiAlertWarnPager, so the pager already has its
        // adapter when the strip is attached.
        magicIndicator.setViewPager(alertWarnDetailPager);
        magicIndicator.setVisibility(listSize == 1 ? View.GONE : View.VISIBLE);
        mLayoutTab.setVisibility(listSize == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Notification path: keeps the pushed list and start index, takes the area code and id from
     * the first entry, and requests fresh alerts. The pages are built later, in
     * setAlertWarnCollection. With an empty list mAreaCode stays null and the request is still
     * made.
     */
    private void initViewByNotify(){
        Intent intent = getIntent();
        warnWeatherPushEntities = (ArrayList<LyWarnWeatherPushEntity>) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
        // Loaded so setAlertWarnCollection can show the location icon when an alert's area matches
        // the stored located city.
        positionAttentionCityEntity = CityDbHelper.getInstance().getPositionCity();
        if(!CollectionUtils.isEmpty(warnWeatherPushEntities)){
            LyWarnWeatherPushEntity warnWeatherPushEntity = warnWeatherPushEntities.get(0);
            mAreaCode = warnWeatherPushEntity.areaCode;
            mId = warnWeatherPushEntity.id;
        }

        mPresenter.getWeatherGroup(mAreaCode);
    }

    /**
     * Home path: builds everything from the Intent without a request. The back listener is set
     * before the empty-list check, so the button works even when no pages are built.
     */
    private void initViewByHome() {
        Intent intent = getIntent();
        warnWeatherPushEntities = (ArrayList<LyWarnWeatherPushEntity>) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
         mPassAreaCode = intent.getStringExtra(areaCodeKey);
        ivAlertWarnDetailBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            back();
        });
        if (warnWeatherPushEntities == null || warnWeatherPushEntities.isEmpty()) {
            return;
        }
        positionAttentionCityEntity = CityDbHelper.getInstance().getPositionCity();
        Logger.d(TAG, TAG + "->initData()->warnWeatherPushEntities:" + warnWeatherPushEntities.size());
        // An out-of-range start index skips the header text and icon but still builds the pages.
        if (currentItem < warnWeatherPushEntities.size()) {
            LyWarnWeatherPushEntity alertWarnEntity = warnWeatherPushEntities.get(currentItem);
            if (alertWarnEntity != null) {
                // When the passed area equals the current location area, the header uses cached
                // location text: the district alone, or the district and detail address joined by
                // one space. Otherwise it shows the county name of the alert at currentItem.
                if (TextUtils.equals(mPassAreaCode, LbsCache.getAreaCode())) {//定位城市
                    if (TextUtils.isEmpty(CachedAppSettings.getInstance().getCachedDetailAddress())) {
                        tvAlertWarnDetailCityName.setText(CachedAppSettings.getInstance().getCachedDistrict());
                    } else {
                        tvAlertWarnDetailCityName.setText(String.format("%s %s", CachedAppSettings.getInstance().getCachedDistrict(), CachedAppSettings.getInstance().getCachedDetailAddress()));
                    }
                } else {
                    tvAlertWarnDetailCityName.setText(alertWarnEntity.getCountyName());
                }
                updateLocationIcon(TextUtils.equals(mPassAreaCode, LbsCache.getAreaCode()));
                AlertCacheStore.saveAlertState(alertWarnEntity.areaCode, true);
            }
        }
        initMultiAlertWarnPager();
        initMagicIndicator(warnWeatherPushEntities);
    }

    /**
     * 初始化ly预警控件
     *
     */
    private void initMultiAlertWarnPager() {
        // Builds one detail fragment and one "<type>预警" title per alert, in list order, then shows
        // the page at currentItem.
        if (warnWeatherPushEntities == null) {
            return;
        }
        for (int i = 0; i < warnWeatherPushEntities.size(); i++) {
            LyAlertWarnDetailFragment fragment = LyAlertWarnDetailFragment.newInstance(warnWeatherPushEntities.get(i));
            alertWarnDetailFragments.add(fragment);
            titleLists.add(warnWeatherPushEntities.get(i).getType() + "预警");
        }
        warnFragmentPagerAdapter = new LyWarnFragmentPagerAdapter(getSupportFragmentManager(), alertWarnDetailFragments, titleLists);
        alertWarnDetailPager.setAdapter(warnFragmentPagerAdapter);
        alertWarnDetailPager.setCurrentItem(currentItem);

        // Only page selection matters here: it plays the background animation inside the tab at
        // the newly selected position.
        alertWarnDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                View bgAnimationView = magicIndicator.getTabAt(position).
                        findViewById(R.id.layout_bg_animation);
                BgAnimationHelper.startAnimation(bgAnimationView);
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d(TAG, TAG + "->initData()");
        // The header's top padding is 3dp plus the status bar height, so the header clears the
        // status bar. For example, at density 3 with a 72px status bar that is 9 + 72 = 81px, and
        // the bottom padding is 8dp = 24px.
        int topHeight = ScreenUtils.dpToPx(LyMainApp.getContext(), 3)
                + StatusBarUtils.getStatusBarHeight(this);
        flAlertWarnDetailHeadLayout.setPadding(0, topHeight, 0, ScreenUtils.dpToPx(LyMainApp.getContext(), 8));
        Intent intent = getIntent();
        mFrom = intent.getIntExtra("from", 0);//默认从首页进来
        // Any value other than 0 or 1 takes the third path. That path reads the area, alert id,
        // start index and source page from the Intent, and leaves the pages to
        // setAlertWarnCollection.
        if(mFrom == 0) {
            initViewByHome();
        } else if(mFrom == 1) {
            initViewByNotify();
        }else{
            mAreaCode = intent.getStringExtra(areaCodeKey);
            mId = intent.getStringExtra("currentAlertId");
            currentItem = intent.getIntExtra(currentItemKey, 0);
            mSourcePageId = intent.getStringExtra("sourcePageId");
            mPresenter.getWeatherGroup(mAreaCode);
        }
        tabMoreRl.setOnClickListener(v -> {
            Tracker.onClick(v);
            showTabDialog();
        });
        magicIndicator.setFadingEdgeLength(ScreenUtils.dpToPx(this, 20));
        magicIndicator.setHorizontalFadingEdgeEnabled(true);
    }

    /**
     * Opens a popup anchored at the "more" button that lists all titles, with the current page
     * passed as the selected index. Picking an entry moves the pager, and position -1 is ignored.
     */
    private void showTabDialog() {
        int currentItem = alertWarnDetailPager.getCurrentItem();
        new TsSelectPopup(this, titleLists, currentItem, new OnTabSelectListener() {
            @Override
            public void onTabSelected(String tabText, int position) {
                if (position != -1 && alertWarnDetailPager != null) {
                    alertWarnDetailPager.setCurrentItem(position);
                }
            }
        }).setShowPopupWindow(tabMoreRl);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ly_activity_alert_warn_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 返回
     */
    public void back() {
        LyStatisticHelper.backClick("warning_page");
        finish();
    }

    /**
     * Tab adapter for a CommonNavigator: one title per alert and a fixed-size line under the
     * selected one.
     */
    public class AlertNameAdapter extends CommonNavigatorAdapter {
        public List<LyWarnWeatherPushEntity> warnEntities = new ArrayList<>();

        public AlertNameAdapter(List<LyWarnWeatherPushEntity> alertWarnEntities) {
            this.warnEntities = alertWarnEntities;
        }
        @Override
        public int getCount() {
            return warnEntities == null ? 0 : warnEntities.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // In MODE_EXACTLY the line keeps its set size of 20dp by 3dp, with 2dp rounded ends,
            // whatever the title width.
            indicator.setLineWidth(ScreenUtils.dipToPx(context, 20));
            indicator.setLineHeight(ScreenUtils.dipToPx(context, 3));
            indicator.setColors(ContextCompat.getColor(context, R.color.color_1E9DFF));
            indicator.setRoundRadius(ScreenUtils.dipToPx(context, 2));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            LyScaleTransitionPagerTitleView titleView = new LyScaleTransitionPagerTitleView(context);
            // Title width is capped at half the value ScreenUtils.getScreenHeightSafe returns.
            // Titles match titleLists, and tapping one selects that page.
            titleView.setMaxWidth(ScreenUtils.getScreenHeightSafe(context) / 2);
            titleView.setNormalColor(Color.parseColor("#666666"));
            titleView.setSelectedColor(Color.parseColor("#1E9DFF"));
            titleView.setTextSize(18);
            titleView.setText(warnEntities.get(index).getType() + "预警");
            titleView.setScrollBarSize(14);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    alertWarnDetailPager.setCurrentItem(index);
                }
            });
            return titleView;
        }

        @Override
        public float getTitleWeight(Context context, int index) {
            return super.getTitleWeight(context, index);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        StatusBarUtils.setLightStatusBar(this);
    }

    /**
     * Receives fresh alerts from the presenter and rebuilds the screen from them. If an entry's id
     * equals mId, that list replaces the held one and the entry's index becomes currentItem. For
     * example, a match at index 2 of 3 sets currentItem to 2. If nothing matches, or the list is
     * null or empty, the held entries stay and each is flagged overdue.
     */
    @Override
    public void setAlertWarnCollection(List<LyWarnWeatherPushEntity> alertWarnEntities) {
        // The notification path leaves this null when the Intent carries no list.
        if (warnWeatherPushEntities == null) {
            warnWeatherPushEntities = new ArrayList<>();
        }
        boolean needOverdue = true;
        if(!CollectionUtils.isEmpty(alertWarnEntities)){
            for(int i = 0 ; i < alertWarnEntities.size() ; i ++){
                LyWarnWeatherPushEntity entity = alertWarnEntities.get(i);
                if(TextUtils.equals(mId,entity.id)){
                    needOverdue = false;
                    // The first match wins. A null mId matches only an entry whose id is also
                    // null.
                    currentItem = i ;
                    break;
                }
            }
            if(needOverdue){
                //当前预警已不在新数据中，标记为过期
                for(LyWarnWeatherPushEntity entity : warnWeatherPushEntities){
                    entity.overdue = true;
                }
            }else{
                warnWeatherPushEntities.clear();
                warnWeatherPushEntities.addAll(alertWarnEntities);
            }
        }else {
            for(LyWarnWeatherPushEntity entity : warnWeatherPushEntities){
                entity.overdue = true;
            }
        }
        // currentItem can point past a shorter list; the header and icon are then left unchanged.
        if (currentItem < warnWeatherPushEntities.size()) {
            LyWarnWeatherPushEntity alertWarnEntity = warnWeatherPushEntities.get(currentItem);
            if (alertWarnEntity != null) {
                tvAlertWarnDetailCityName.setText(alertWarnEntity.getCountyName());
                // The icon shows when the alert's area equals the stored located city.
                // positionAttentionCityEntity is set only on the home and notification paths, so
                // on the third path the icon is cleared.
                updateLocationIcon(positionAttentionCityEntity != null && positionAttentionCityEntity.getAreaCode().equals(alertWarnEntity.getAreaCode()));
                AlertCacheStore.saveAlertState(alertWarnEntity.areaCode, true);
            }
        }
        // Set here as well because only the home path sets it in initViewByHome.
        ivAlertWarnDetailBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            back();
        });
        initMultiAlertWarnPager();
        initMagicIndicator(warnWeatherPushEntities);
    }

    /**
     * setCompoundDrawables draws with the drawable's bounds, so they are set first: a square whose
     * side is the drawable's minimum width. Passing false removes any right-hand icon.
     */
    private void updateLocationIcon(boolean isLocation){
        if(isLocation){
            Drawable drawableRight = LyMainApp.getContext().getResources()
                    .getDrawable(R.mipmap.ts_comm_title_location_black);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumWidth());
            tvAlertWarnDetailCityName.setCompoundDrawables(null, null,
                    drawableRight, null);
        }else{
            tvAlertWarnDetailCityName.setCompoundDrawables(null, null,
                    null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LyStatistic.onViewPageStart("warning_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timer with a source. That is mSourcePageId when non-empty, otherwise
        // "home_page" for from 0 and "push" for every other value, including the third path
        // without a source id.
        LyStatistic.onViewPageEnd("warning_page",
                TextUtils.isEmpty(mSourcePageId) ? (mFrom == 0 ? "home_page" : "push") : mSourcePageId);
    }
}
