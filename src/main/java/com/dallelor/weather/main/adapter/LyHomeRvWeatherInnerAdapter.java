/*
 * Binds a list of `D45WeatherX` days with `BaseMultiItemQuickAdapter`, which picks between two row
 * layouts by each item's type. Each row shows the day's date, description, weather text, icon and
 * temperature range. The row layout registers a child click, and the divider is hidden on the last
 * row.
 */
package com.dallelor.weather.main.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.entity.D45WeatherX;
import com.cyberia.sky.R;

import java.util.List;

public class LyHomeRvWeatherInnerAdapter extends BaseMultiItemQuickAdapter<D45WeatherX, BaseViewHolder> {

    public LyHomeRvWeatherInnerAdapter(List<D45WeatherX> data, Context context) {
        super(data);
        // Item types 1 and 2 map to the normal and big row layouts.
        addItemType(1, R.layout.ly_vp_rv_weather_item);
        addItemType(2, R.layout.ly_vp_rv_weather_item_big);
    }

    @Override
    public void convert(BaseViewHolder helper, D45WeatherX item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_date, item.getCurrentDateForNormal());
        helper.setText(R.id.tv_dateinfo, item.getDateDesc(3));
        helper.setText(R.id.tv_weather, item.getWeatherStatus(true));
        helper.setImageDrawable(R.id.iv_weather, item.getSkycon(mContext));
        helper.setText(R.id.tv_wendu, item.getTempScopeValue());
        // Registers `ll_item` for the adapter's child-click listener instead of a plain row click.
        helper.addOnClickListener(R.id.ll_item);
        View viewById = helper.getView(R.id.viewDivider);
        // Compares the holder's layout position with the item count, so only the final row drops
        // its divider.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }
    }

}
