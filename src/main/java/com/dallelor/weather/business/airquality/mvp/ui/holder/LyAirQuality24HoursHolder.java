/*
 * Shows the 24-hour air-quality chart for a day. It sets the root's bottom margin from a config
 * flag and a stored setting, and it records a show event on every bind. A click on the chart opens
 * the day-detail screen, but only when the item is for today.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R2;
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15AirQualityItemBean;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.LyAirQualityItemView;

import java.util.List;

import unnamed.ConfigHelper;
import unnamed.DayDetailNavigator;
import unnamed.MmkvStore;
import unnamed.SkyconConverter;

/**
 * 描述：24小时空气质量
 */
public class LyAirQuality24HoursHolder extends TsCommItemHolder<LyDetail15AirQualityItemBean> {
    @BindView(R2.id.view_air_quality_chart)
    public LyAirQualityItemView airQualityItemView;
    @BindView(R2.id.first_guide_layout)
    public RelativeLayout firstGuideLayout;
    @BindView(R2.id.layout_root)
    public FrameLayout mLayoutRoot;

    public LyAirQuality24HoursHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(final LyDetail15AirQualityItemBean item, List payloads) {
        super.bindData(item, payloads);
        // Checked after super.bindData, so the parent still sees a null item.
        if (item == null || itemView == null) return;
        // The chart data is set only on full binds, and payload-only binds keep the current chart.
        if (payloads == null || payloads.isEmpty()) {
            airQualityItemView.setData(item.isToday, item);
        }

        boolean aoeEnabled = ConfigHelper.isAoeEnabled();
        // The default is true when the key has never been written, which gives the normal margin.
        boolean isFirstOpen = MmkvStore.getDefault().getBoolean("setting_recommend", true);

        // The tab margin is used only when both the stored flag and the config flag are false.
        if (!isFirstOpen && !aoeEnabled) {
            setTabBottomMargin(mLayoutRoot);
        } else {
            setNormalBottomMargin(mLayoutRoot);
        }
        // A new listener is set on each bind, so it always uses the item that was bound last.
        airQualityItemView.setOnClickListener(view -> {
            Tracker.onClick(view);
            Context mContext = this.mContext;
            if (mContext != null && item != null) {

                // Clicks on items that are not today do nothing, with no navigation and no click
                // event.
                if (!item.isToday) return;

                DayDetailNavigator.navigate(mContext, "", "");

                LyStatisticHelper.airQualityClick(SkyconConverter.aqiLevel(item.dayEntity.getAqiValue()));

            }
        });

        // The show event fires on every bind, payload binds included, not only when the row first
        // appears.
        LyStatisticHelper.airqualityShowShow(SkyconConverter.aqiShowLevel(item.dayEntity.getAqiValue()));

    }


}
