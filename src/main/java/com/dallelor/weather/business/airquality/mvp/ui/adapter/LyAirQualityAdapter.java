/*
 * Builds the row holders for the air-quality detail list and adds refresh and attach hooks on top
 * of the shared weather-detail adapter. onCreateViewHolder maps five view-type numbers to their
 * layouts and holders and passes every other type to the parent adapter. The adapter keeps the
 * health and 15-day holders it created so that onLoadRefreshData can later ask both of them to
 * reload their text-chain ads. When the position-map row is attached to the window, its map is
 * replaced.
 */
package com.dallelor.weather.business.airquality.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.dallelor.weather.business.airquality.bean.LyCommonAirQualityBean;
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQuality15DayAqiHolder;
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQuality24HoursHolderOld;
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQualityHealthHolder;
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQualityPositionHolder;
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQualityTopItemHolder;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter;

import java.util.List;

import unnamed.ClickGuard;

/**
 * 描述：空气质量详情adapter
 */
public class LyAirQualityAdapter extends LyWeatherDetailTypeAdapter {

    /**
     * Set only when view type 10 is created and replaced by each new one, so it is null until that
     * row has been built.
     */
    private LyAirQualityHealthHolder airQualityHealthHolder;
    private LyAirQuality15DayAqiHolder airQuality15DayHolder;

    public LyAirQualityAdapter(Activity mContext, Fragment fragment, List<LyCommonAirQualityBean> datas) {
        super(mContext, fragment, datas);
    }

    /**
     * 刷新各模块的文字链广告，2秒内重复调用忽略
     */
    public void onLoadRefreshData() {
        // The guard is checked before either holder is touched, so a call that is too soon
        // refreshes neither module.
        if (ClickGuard.isFastClick(2000L)) {
            return;
        }
        // Null until a view type 11 row has been created, so calling this early is a no-op for
        // that module.
        if (airQuality15DayHolder != null) {
            airQuality15DayHolder.loadTextChainAd();
        }
        if (airQualityHealthHolder != null) {
            airQualityHealthHolder.loadTextChainAd();
        }
    }

    @Override
    public TsCommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TsCommItemHolder holder = null;
        // Only types 9, 10, 11, 12 and 14 are built here, and holder stays null for any other
        // type.
        if (viewType == 9) {
            // aqi详情头部
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_air_quality_aqi_detail, parent, false);
            holder = new LyAirQualityTopItemHolder(view);
        } else if (viewType == 10) {
            // 空气质量与健康
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_air_quality_health, parent, false);
            // The chained assignment returns the new holder and also keeps it for
            // onLoadRefreshData.
            holder = airQualityHealthHolder = new LyAirQualityHealthHolder(view);
        } else if (viewType == 14) {
            // 24小时预报
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_layout_item_air_quality_24hours, parent, false);
            holder = new LyAirQuality24HoursHolderOld(view, mFragment);
        } else if (viewType == 11) {
            // 15天预报
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_layout_item_air_quality_15day, parent, false);
            holder = airQuality15DayHolder = new LyAirQuality15DayAqiHolder(view);
        } else if (viewType == 12) {
            // 位置地图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_air_quality_position, parent, false);
            holder = new LyAirQualityPositionHolder(view, mFragment);
        }

        // A null holder means the type belongs to the shared weather-detail rows.
        if (holder != null) {
            return holder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TsCommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the position holder has this hook, and it runs on every attach, including when a
        // recycled row comes back on screen.
        if (holder instanceof LyAirQualityPositionHolder) {
            try {
                ((LyAirQualityPositionHolder) holder).onMapReplace();
            } catch (Exception e) {
                // The exception is logged and swallowed so that a map failure does not break
                // attaching the row.
                e.printStackTrace();
            }
        }
    }
}
