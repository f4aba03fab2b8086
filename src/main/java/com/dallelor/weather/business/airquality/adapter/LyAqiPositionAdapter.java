/*
 * Binds each LyAqiPositionBean of the list it holds to a row of ly_item_aqi_position. Each row
 * shows the rounded AQI, plus a grade text and colour that helpers derive from the AQI. A null
 * list shows no rows.
 */
package com.dallelor.weather.business.airquality.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.sky.R;
import com.dallelor.weather.business.airquality.bean.LyAqiPositionBean;

import java.util.List;

import unnamed.AqiColors;
import unnamed.WeatherDisplayHelper;

/** The nearby stations list: one row per station with its name, AQI and grade. Shows the list it was given. */
public class LyAqiPositionAdapter extends RecyclerView.Adapter<LyAqiPositionAdapter.PositionHolder> {
    /**
     * Kept by reference, not copied, so changes to the list show only after the adapter is
     * notified.
     */
    private final List<LyAqiPositionBean> mList;

    public LyAqiPositionAdapter(List<LyAqiPositionBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public PositionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PositionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_item_aqi_position, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PositionHolder holder, int position) {
        LyAqiPositionBean bean = mList.get(position);
        holder.name.setText(bean.name);
        // Rounded half up, so an AQI of 57.5 shows as 58.
        holder.aqi.setText(String.valueOf(Math.round(bean.aqi)));
        holder.grade.setText(WeatherDisplayHelper.INSTANCE.getAqiLevel((float) bean.aqi));
        // The helper gives a colour resource id, which is resolved here against the row's context.
        holder.grade.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), AqiColors.getAqiColorRes(bean.aqi)));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class PositionHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView aqi;
        final TextView grade;

        PositionHolder(View itemView) {
            super(itemView);
            // The row's three text views are looked up once per holder, not on each bind.
            name = itemView.findViewById(R.id.tv_aqi_position_name);
            aqi = itemView.findViewById(R.id.tv_aqi_position_value);
            grade = itemView.findViewById(R.id.tv_aqi_position_grade);
        }
    }
}
