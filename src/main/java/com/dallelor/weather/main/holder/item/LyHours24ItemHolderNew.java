/*
 * Binds one hourly row: a time-range label built from the entry's hour, a weather icon loaded with
 * Glide, the sky description and the temperature with a degree sign. Clicking the row reports the
 * label text as a statistic.
 */
package com.dallelor.weather.main.holder.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.weather.main.bean.LyHourBean;
import com.dallelor.weather.main.bean.LyHours72Bean;

import java.util.List;

import unnamed.DateHelper;
import unnamed.TimeUtils2;

public class LyHours24ItemHolderNew extends TsCommItemHolder<LyHourBean> {

    @BindView(R.id.root_view)
    public View rootView;
    @BindView(R.id.text_date)
    public TextView timeView;
    @BindView(R.id.image_icon_weather)
    public ImageView icon;
    @BindView(R.id.text_weather_status)
    public TextView desc;
    @BindView(R.id.text_temperature)
    public TextView temp;

    public LyHours24ItemHolderNew(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds "HH-HH时" from a two-character hour string, using TimeUtils2.getHour(time) plus one
     * and wrapping 24 to 0. If getHour returns 8 for "08", the result is "08-09时". For "09" the
     * next hour is 10, so no zero is padded and the result is "09-10时". "23" gives "23-00时" and
     * "14" gives "14-15时".
     */
    public String dealTimeArea(String time) {
        int timeArea = TimeUtils2.getHour(time) + 1;
        if (timeArea >= 24) {
            timeArea = 0;
        }
        StringBuilder sb = new StringBuilder();
        if (time.startsWith("0")) {
            if (timeArea == 10) {
                sb.append(time);
                sb.append("-");
            } else {
                sb.append(time);
                sb.append("-0");
            }
            sb.append(timeArea);
            sb.append("时");
        } else {
            if (timeArea == 0) {
                sb.append(time);
                sb.append("-00时");
            } else {
                sb.append(time);
                sb.append("-");
                sb.append(timeArea);
                sb.append("时");
            }
        }
        return sb.toString();
    }

    @Override
    public void bindData(LyHourBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        LyHours72Bean.HoursEntity hoursEntity = data.getHoursEntity();
        // Empty or one-character times show the placeholder "-时" instead of reaching substring(0,
        // 2).
        if (TextUtils.isEmpty(hoursEntity.time) || hoursEntity.time.length() < 2) {
            timeView.setText("-时");
        } else {
            if ("现在".equals(hoursEntity.time)) {
                // A "现在" entry carries no hour in time, so the hour is taken from the first two
                // characters of its date after DateHelper reformats it.
                String nowTime = DateHelper.format(DateHelper.parse(hoursEntity.date));
                timeView.setText(dealTimeArea(nowTime.substring(0, 2)));
            } else {
                timeView.setText(dealTimeArea(hoursEntity.time.substring(0, 2)));
            }
        }

        Context mContext = this.mContext;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Glide rejects loads for a destroyed Activity, so the icon is skipped while the
            // hosting Activity is finishing or destroyed. Other contexts always load.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(this.mContext).load(hoursEntity.getSkyconDrawable()).into(icon);
            }
        } else {
            Glide.with(mContext).load(hoursEntity.getSkyconDrawable()).into(icon);
        }
        desc.setText(hoursEntity.getSkyConDesc());
        temp.setText(hoursEntity.getTemperValue() + "°");

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Wrapped so that an exception from the page id lookup or the reporting only
                // prints a stack trace and never breaks the click.
                try {
                    LyStatisticHelper.hour24Click(LyPageId.Companion.getInstance().getPageId(), timeView.getText().toString(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
