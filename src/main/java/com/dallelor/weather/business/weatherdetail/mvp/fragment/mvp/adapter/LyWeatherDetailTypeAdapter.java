/*
 * Builds and binds the rows of the day detail list from TsCommItemBean rows held in the base
 * adapter's mList. onCreateBaseViewHolder picks the holder by view type, and onBindBaseViewHolder
 * hands each row's bean and payloads to that holder. WeatherHolder writes the day's fields into
 * the inflated weather layout. AirQualityHolder passes the bean to LyAirQualityItemView. Both
 * holders ignore payloads, so a partial refresh redraws the whole row.
 */
package com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.adapter.TsCommAdapter;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15AirQualityItemBean;
import com.dallelor.weather.business.weatherdetail.bean.LyDetail15WeatherItemBean;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.ui.view.LyAirQualityItemView;

import java.util.List;

import unnamed.DayDetailNavigator;

/**
 * The rows of a weather detail list (one day's weather and AQI; the air quality page adds its own
 * rows in LyAirQualityAdapter). Each row binds its TsCommItemBean; a partial refresh passes an
 * UpdateType as payload.
 */
public class LyWeatherDetailTypeAdapter extends TsCommAdapter {

    /** The part of the list a partial refresh redraws. */
    public enum UpdateType {
        AIR_QUALITY_24HOURS, AIR_QUALITY_15DAYS, AIR_QUALITY_HEALTH, AIR_QUALITY_POSITION
    }

    /**
     * The activity given at construction, kept for the rows' click handling.
     */
    protected Activity mContext;
    protected Fragment mFragment;

    /**
     * A null datas leaves the list empty; otherwise its rows are copied in order, and the
     * fragment's lifecycle goes to the base adapter.
     */
    public LyWeatherDetailTypeAdapter(Activity context, Fragment fragment, List<? extends TsCommItemBean> datas) {
        super(fragment.getLifecycle());
        mContext = context;
        mFragment = fragment;
        if (datas != null) mList.addAll(datas);
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 gets the air quality view; any other type, including 1 from
        // LyDetail15WeatherItemBean, gets the weather layout.
        if (viewType == LyDetail15AirQualityItemBean.VIEW_TYPE) {
            return new AirQualityHolder(new LyAirQualityItemView(parent.getContext()));
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_item_detail15_weather, parent, false);
        return new WeatherHolder(view);
    }

    /**
     * The raw holder takes the bean from mList unchecked. Bean and holder match only because each
     * bean's getViewType picks the holder in onCreateBaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        holder.bindData(mList.get(position), payloads);
    }

    /** One day's weather: sky, temperatures, wind, humidity, UV, visibility, pressure, sunrise and sunset. */
    static class WeatherHolder extends TsCommItemHolder<LyDetail15WeatherItemBean> {
        WeatherHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks the view up again on every call, with no caching; each id must be a TextView in
         * ly_item_detail15_weather.
         */
        private void text(int id, String value) {
            ((TextView) itemView.findViewById(id)).setText(value);
        }

        @Override
        public void bindData(LyDetail15WeatherItemBean bean, List<Object> payloads) {
            // A null bean or day returns before any setText, so a recycled row keeps the previous
            // day's text.
            D45WeatherX day = bean == null ? null : bean.dayEntity;
            if (day == null) return;
            text(R.id.tv_detail_date, day.getDateDesc());
            text(R.id.tv_detail_skycon, day.getWeatherStatus(true));
            text(R.id.tv_detail_temp, day.getTempScopeValue());
            // Direction and value are joined by a space, e.g. "NE" and "3 m/s" give "NE 3 m/s".
            text(R.id.tv_detail_wind, day.getWindDirection() + " " + day.getWindValue());
            text(R.id.tv_detail_humidity, day.getHumidityValue());
            text(R.id.tv_detail_uv, day.getUltravioletDesc());
            text(R.id.tv_detail_visibility, day.getVisibleDistanceValue());
            text(R.id.tv_detail_pressure, day.getPressureValue());
            // Sunrise "06:12" and sunset "18:40" read "06:12 / 18:40".
            text(R.id.tv_detail_sun, day.getSunrise() + " / " + day.getSunset());
        }
    }

    /** One day's AQI; today's opens the air quality page. */
    static class AirQualityHolder extends TsCommItemHolder<LyDetail15AirQualityItemBean> {
        AirQualityHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LyDetail15AirQualityItemBean item, List<Object> payloads) {
            // A null item keeps whatever the recycled view showed before.
            if (item == null) return;
            ((LyAirQualityItemView) itemView).setData(item.isToday, item);
            // Set on every bind, replacing the earlier listener, so a recycled view does not keep
            // another day's click; rows not marked today do nothing when tapped.
            itemView.setOnClickListener(v -> {
                if (item.isToday) DayDetailNavigator.navigate(mContext, "", "");
            });
        }
    }
}
