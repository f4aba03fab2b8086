/*
 * Renders a horizontally scrolling strip of hourly air-quality cells inside a list row, with a
 * text-link ad container below it. bindData copies the current AQI from the bean, then
 * show24HourData checks the hour list, sizes the row so about five and a half cells fit the
 * screen, finds the "现在" entry and calls addEachPart once per hour in ascending order. addEachPart
 * reuses or creates one cell and one click overlay per index, dims hours before "now" and
 * highlights the "now" cell. The constructor registers the holder on the EventBus so ad events
 * reach mTextChainAdHelper on the main thread.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.event.TsCommItemAdEvent;
import com.comm.common_res.holder.TsCommItemHolder;
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.airquality.bean.LyAirQuality24HoursBean;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter;
import com.dallelor.weather.main.bean.LyHours72Bean;
import com.dallelor.weather.main.bean.item.LyHours72ItemBean;
import com.dallelor.weather.widget.LyFontTextView;
import com.dallelor.weather.widget.radius.LyRadiusTextView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdHalfItemHolder;
import unnamed.CollectionHelper;
import unnamed.HourStatistic;
import unnamed.Logger;
import unnamed.SkyconConverter;
import unnamed.ScreenUtils;

/**
 * 24小时模块
 */
public class LyAirQuality24HoursHolderOld extends TsCommItemHolder<LyAirQuality24HoursBean> {

    /**
     * Outer wrapper of the module; set to GONE when the list is missing, has fewer than five
     * entries, or the bean's flag is false.
     */
    @BindView(10327)
    public LinearLayout llTwentyFour;
    /**
     * Scrolled back to the left edge on every show24HourData call.
     */
    @BindView(9176)
    public HorizontalScrollView homeHour24RootView;
    /**
     * Row of hour cells; child i always belongs to list entry i, and its width is set to widthPer
     * times the entry count.
     */
    @BindView(10311)
    public LinearLayout llHomeHour24Layout;
    /**
     * Parallel row of plain overlay views, one per cell, kept at the same index as the cell above
     * it.
     */
    @BindView(10312)
    public LinearLayout llHourClickView;

    /**
     * Cell width in pixels; recomputed only when the cell count changes, so binding a list of the
     * same size keeps the old value.
     */
    public int widthPer = 0;

    //广告文本链条
    @BindView(8995)
    public TsAdRelativeLayoutContainer flTextlineAd;

    @BindView(12455)
    public TextView tvModelTitle;

    /**
     * Copied from the bean before the cells are built; when positive it overwrites the aqi of the
     * "now" entry.
     */
    private long mCurrentAirQuality;

    /**
     * True until the first bindData has passed the ad-loading check at its end.
     */
    private boolean isFirstLoad;

    private final Fragment mFragment;

    private final Context mContext;

    private final HourStatistic textChainAdCommonHelper;

    /**
     * 当前时刻（“现在”）的索引。
     */
    private int mMowIndex = -1;

    /**
     * 正常状态的透明度。
     */
    private final float alpha = 1f;

    /**
     * 已过去时间的透明度。
     */
    private final float beforeAlpha = 0.4f;
    //文本链条广告控件对象
    private final AdHalfItemHolder mTextChainAdHelper = new AdHalfItemHolder();


    /**
     * The fragment is kept only for its lifecycle, which bindData hands to the ad helper on each
     * bind.
     */
    public LyAirQuality24HoursHolderOld(@NonNull View itemView, Fragment fragment) {
        super(itemView);
        // Binding must come before the title is set below, or tvModelTitle would still be null.
        ButterKnife.bind(this, itemView);

        this.mContext = itemView.getContext();

        textChainAdCommonHelper = new HourStatistic();

        tvModelTitle.setText("24小时空气质量");
        isFirstLoad = true;
        this.mFragment = fragment;
        // After this, every TsCommItemAdEvent posted to the default bus reaches receiveItemEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化24小时布局
     */
    private void addEachPart(LyHours72Bean.HoursEntity eachData, int width, int position) {
        // An existing child at this index is reused, so rebinding a list of the same size only
        // rewrites texts, alpha and background. Otherwise a new cell and overlay are appended,
        // which lands them at index position only because callers pass positions 0, 1, 2… in
        // order.
        View clickView;
        View layout;
        if (llHomeHour24Layout.getChildCount() > position) {//复用已有的子视图
            layout = llHomeHour24Layout.getChildAt(position);
            clickView = llHourClickView.getChildAt(position);
        } else {
            clickView = new View(mContext);
            // Inflated with a null parent, so its size comes from the params given to addView:
            // widthPer wide and 95dp high.
            layout = LayoutInflater.from(LyMainApp.getContext())
                    .inflate(
                            R.layout.ly_item_air_qutality_hour24_view, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                    ScreenUtils.dpToPx(LyMainApp.getContext(), 95f));
            llHomeHour24Layout.addView(layout, layoutParams);

            LinearLayout.LayoutParams clickLayoutParams = new LinearLayout.LayoutParams(width,
                    ScreenUtils.dpToPx(LyMainApp.getContext(), 95f), 1);

            llHourClickView.addView(clickView, clickLayoutParams);
        }

        TextView mHoursTime = layout.findViewById(R.id.item_hours_time);
        LinearLayout layoutRoot = layout.findViewById(R.id.layout_root);
        LyFontTextView tvAqi = layout.findViewById(R.id.tv_aqi);
        LyRadiusTextView tvGrade = layout.findViewById(R.id.tv_grade);

        // With no "现在" entry mMowIndex is -1, so no cell is dimmed.
        if (position < mMowIndex) {
            layout.setAlpha(beforeAlpha);
        } else {
            layout.setAlpha(alpha);
        }

        // An empty or one-character time shows "-时"; "现在" is shown as is; otherwise the first two
        // characters get "时", e.g. "08:00" becomes "08时".
        if (TextUtils.isEmpty(eachData.time) || eachData.time.length() < 2) {
            mHoursTime.setText("-时");
        } else {
            if ("现在".equals(eachData.time)) {
                mHoursTime.setText("现在");
            } else {
                mHoursTime.setText(eachData.time.substring(0, 2) + "时");
            }
        }
        //展示背景

        if (position == mMowIndex) {
            // Writes into the list entry itself, so the replaced value stays in the bean's list
            // after this call.
            if (mCurrentAirQuality > 0) {
                eachData.aqi = mCurrentAirQuality;
            }
            layoutRoot.setBackgroundResource(R.drawable.ly_bg_air_quality_check);
        } else {
            layoutRoot.setBackground(null);
        }
        // The number and the grade label both come from the same aqi, including a value replaced
        // just above.
        tvAqi.setText(SkyconConverter.formatNumber(eachData.aqi));
        tvGrade.setAirQualityGrade(eachData.aqi);


        // The overlay only reports the click to the tracker; it opens nothing.
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });

    }

    /**
     * isShow only toggles visibility; when it is false the cells are still built.
     */
    private void show24HourData(LyHours72ItemBean currentWeatherBean, boolean isShow) {
        List<LyHours72Bean.HoursEntity> currentRootHoursList =
                currentWeatherBean != null ? currentWeatherBean.hour24Data : null;
        if (CollectionHelper.isEmpty(currentRootHoursList)) {
            llTwentyFour.setVisibility(View.GONE);
            return;
        }
        // With fewer than five entries the module is hidden and the existing cells are left
        // untouched.
        if (currentRootHoursList.size() < 5) {
            llTwentyFour.setVisibility(View.GONE);
            return;
        }
        if (isShow) {
            llTwentyFour.setVisibility(View.VISIBLE);
        } else {
            llTwentyFour.setVisibility(View.GONE);
        }
        homeHour24RootView.scrollTo(0, 0);
        // Cells are rebuilt only when the size differs, which avoids re-inflating on every bind.
        if (llHomeHour24Layout.getChildCount() != currentRootHoursList.size()) {
            llHomeHour24Layout.removeAllViews();
            llHourClickView.removeAllViews();
            int marginPadding = ScreenUtils.dpToPx(LyMainApp.getContext(), 10f) * 2;//左右
            // Example: a 1080px screen at density 3 gives marginPadding 60, and (1080 − 60) / 5.5
            // = 185.45, truncated to 185.
            widthPer =
                    (int) ((float) (ScreenUtils.getScreenWidthSafe(LyMainApp.getContext()) - marginPadding) / 5.5f);
            // For 24 entries the row is 24 × 185 = 4440px wide, far wider than the screen, which
            // gives the scroll view room to scroll.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPer * currentRootHoursList
                    .size(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            llHomeHour24Layout.setLayoutParams(layoutParams);
        }

        // Returning false leaves the touch to the scroll view, so scrolling still works.
        homeHour24RootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = motionEvent.getX();

                }
                return false;
            }
        });

        int count = 0;
        int size = currentRootHoursList.size();
        // Reset before the search so a list without "现在" clears any earlier highlight; if several
        // entries match, the last one found wins.
        mMowIndex = -1;
        for (LyHours72Bean.HoursEntity hEntity : currentRootHoursList) {
            if (!"现在".equals(hEntity.time)) {
                continue;
            }
            mMowIndex = currentRootHoursList.indexOf(hEntity);
        }

        while (count < size) {
            addEachPart(currentRootHoursList.get(count), widthPer, count);
            count++;
        }

    }

    /**
     * Delivered on the main thread and passed straight to the ad helper.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(final TsCommItemAdEvent event) {
        mTextChainAdHelper.onItemAdEvent(event);
    }

    public void loadTextChainAd() {

    }

    @Override
    public void bindData(LyAirQuality24HoursBean item, List<Object> payloads) {

        // A null item leaves every view as it was.
        if (item == null) return;

        // Must be set before show24HourData runs, because addEachPart reads it.
        mCurrentAirQuality = item.mCurrentAirQuality;

        // Reattached on every bind, because a recycled holder may get a new item.
        mTextChainAdHelper.attachToContainer(flTextlineAd, mFragment.getLifecycle());

        Logger.log("ttttttttttttttttttttttttt", "AirQuality24HoursHolder");
        // No payloads means a full bind. Otherwise only an AIR_QUALITY_24HOURS payload redraws the
        // strip, and the cast expects every payload to be an UpdateType.
        if (payloads == null || payloads.isEmpty()) {
            show24HourData(item.mHours72ItemBean, item.mHaveQualityValue);
            // The refresh flag is cleared once the ad is requested, so a full bind loads it once;
            // the later check then only sees isFirstLoad.
            if (item.refresh) {
                item.refresh = false;
                mTextChainAdHelper.loadAd(mContext, "ly_edweather_24Hair_txtlink");
            }
        } else {
            LyWeatherDetailTypeAdapter.UpdateType type;
            for (int j = 0, size = payloads.size(); j < size; j++) {
                type = (LyWeatherDetailTypeAdapter.UpdateType) payloads.get(j);
                if (type != null) {
                    if (type == LyWeatherDetailTypeAdapter.UpdateType.AIR_QUALITY_24HOURS) {
                        show24HourData(item.mHours72ItemBean, item.mHaveQualityValue);
                        break;
                    }
                }
            }
        }

        // Runs once on the first bind, and again whenever a partial bind arrives with refresh
        // still set.
        if (isFirstLoad || item.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            item.refresh = false;
        }


    }


}
