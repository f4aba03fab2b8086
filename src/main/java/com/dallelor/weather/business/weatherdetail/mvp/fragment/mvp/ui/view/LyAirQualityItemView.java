package com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.sky.R;
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15AirQualityItemBean;

/** One day's air quality in the day detail: the AQI value, its grade and (today) the hint to open the AQI page. */
public class LyAirQualityItemView extends LinearLayout {
    private final TextView tvValue;
    private final TextView tvDesc;
    private final TextView tvMore;

    public LyAirQualityItemView(Context context) {
        this(context, null);
    }

    public LyAirQualityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ly_view_detail15_air_quality, this, true);
        tvValue = findViewById(R.id.tv_detail_aqi_value);
        tvDesc = findViewById(R.id.tv_detail_aqi_desc);
        tvMore = findViewById(R.id.tv_detail_aqi_more);
    }

    /** Shows the day's AQI; only today's row leads on to the air quality page. */
    public void setData(boolean isToday, LyDetail15AirQualityItemBean item) {
        if (item == null || item.dayEntity == null) return;
        tvValue.setText(String.valueOf(item.dayEntity.getAqiValue()));
        tvDesc.setText(item.dayEntity.getAqiDesc());
        tvMore.setVisibility(isToday ? VISIBLE : GONE);
    }
}
