/*
 * Shows the 15-day air-quality strip. It has one column per day with a weekday label, date, AQI
 * text and grade badge, and a line chart runs under the columns coloured by AQI level. bindData
 * redraws the strip either on a full bind or when the payload carries AIR_QUALITY_15DAYS.
 * setAirFifteenDayChart sizes the strip to a fifth of the screen per day and marks today by date.
 * It reuses existing columns when the day count is unchanged. Text-chain ads are loaded on the
 * first bind, when the item asks for a refresh, and when the adapter calls loadTextChainAd
 * directly.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.TsCommItemHolder;
import com.zalrilor.libary.font.TsFontHelper;
import com.cyberia.sky.R;
import com.cyberia.sky.R2;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.airquality.bean.LyAirQuality15DaysAqiBean;
import com.dallelor.weather.business.airquality.bean.LyDayAqiBean;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter;
import com.dallelor.weather.widget.LyFontTextView;
import com.dallelor.weather.widget.chart.LySingleLineChartView;
import com.dallelor.weather.widget.radius.LyRadiusTextView;

import java.util.Date;
import java.util.List;

import unnamed.HourStatistic;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.ScreenUtils;
import unnamed.SkyconConverter;
import unnamed.DateHelper;

/**
 * 描述：15天空气质量holder
 */
public class LyAirQuality15DayAqiHolder extends TsCommItemHolder<LyAirQuality15DaysAqiBean> {

    /**
     * These views are filled by ButterKnife.bind in the constructor, and they must exist in the
     * layout before anything else uses them.
     */
    @BindView(R2.id.ll_fifteen)
    public LinearLayout llFifteen;
    @BindView(R2.id.ll_fifteen_click_view)
    public LinearLayout llFifteenClickView;
    @BindView(R2.id.air_quality_fifteen_forecast_item)
    public HorizontalScrollView fifteenForecastItem;
    @BindView(R2.id.ll_fifteen_day_weather)
    public LinearLayout llFifteenDayWeather;
    @BindView(R2.id.air_fifteen_day_chart)
    public LySingleLineChartView airFifteenDayChart;
    @BindView(R2.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    @BindView(R2.id.tv_model_title)
    public TextView tvModelTitle;

    private final HourStatistic textChainAdCommonHelper;
    /**
     * True until the first bindData has loaded the ad, so the ad loads once per holder unless the
     * item requests a refresh.
     */
    private boolean isFirstLoad;//是否是第一次加载数据
    /**
     * Columns for today and later days are drawn fully opaque.
     */
    private final float alpha = 1.0f;//透明度1：不透明
    /**
     * Days before today are dimmed to this alpha.
     */
    private final float beforeAlpha = 0.4f;//15天历史数据透明度
    /**
     * Width of the whole strip in pixels, which is the column width times the day count. The chart
     * is set to the same width so that its points line up with the columns.
     */
    private int totalWidth;
    /**
     * Column width in pixels, set only when the columns are rebuilt and reused on later binds.
     */
    private int mAirFifteenWith;


    public LyAirQuality15DayAqiHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        textChainAdCommonHelper = new HourStatistic();
        tvModelTitle.setText("15天空气质量");

        isFirstLoad = true;
    }

    /**
     * 点击事件
     */
    private void fifteenItemClick(View itemView, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
    }

    /**
     * 15天空气质量趋势
     */
    private void setAirFifteenDayChart(List<LyDayAqiBean> needleResultList, boolean haveAqi) {
        // An empty or null list hides the whole module.
        if (ListUtils.isEmpty(needleResultList)) {
            llFifteen.setVisibility(View.GONE);
            return;
        }

        // With fewer than five days the strip could not fill one screen of five columns, so it is
        // hidden.
        if (needleResultList.size() < 5) {
            llFifteen.setVisibility(View.GONE);
            return;
        }
        if (haveAqi) {
            llFifteen.setVisibility(View.VISIBLE);
        } else {
            llFifteen.setVisibility(View.GONE);
        }

        // Resets the scroll so each bind starts at the first day.
        fifteenForecastItem.scrollTo(0, 0);

        // The rows are rebuilt only when the day count changes. For example, with a 1080 px screen
        // and 8 dp equal to 24 px, the column width is (1080 - 48) / 5 = 206 px, and 15 days give
        // a 3090 px strip.
        if (llFifteenDayWeather.getChildCount() != needleResultList.size()) {
            llFifteenDayWeather.removeAllViews();
            llFifteenClickView.removeAllViews();

            int dp8 = ScreenUtils.dpToPx(mContext, 8.0f);
            totalWidth = (ScreenUtils.getScreenWidthSafe(LyMainApp.getContext()) - dp8 * 2) / 5;
            mAirFifteenWith = totalWidth;
            totalWidth = mAirFifteenWith * needleResultList.size();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(totalWidth, ScreenUtils.dpToPx(LyMainApp.getContext(), 143));
            llFifteenDayWeather.setLayoutParams(lp);

        }

        // Holds the AQI level for each day, at the same index as the list, and feeds the chart.
        int[] warm = new int[needleResultList.size()];
        // Stays 0 when no date matches today, so the first day is then treated as today.
        int nowPosition = 0;
        Date now = DateHelper.getToday();
        for (LyDayAqiBean entity : needleResultList) {
            if (entity == null) {
                continue;
            }
            // Weekday names are set here first and then overwritten by the relative labels below.
            Date time = DateHelper.parseDate(entity.getDate() + "");
            entity.setWeekDay(DateHelper.getWeekDayName(time));
            boolean isToday = DateHelper.isSameDay(time, now);
            if (isToday) {
                // indexOf returns the first element equal to entity, so duplicate entries resolve
                // to the earliest index.
                nowPosition = needleResultList.indexOf(entity);
            }
        }

        if (nowPosition < needleResultList.size()) {
            try {
                // For example, with today at index 3, index 2 becomes 昨天, 4 becomes 明天 and 5
                // becomes 后天, while the other days keep their weekday names.
                int yesterdayPosition = nowPosition - 1;
                if (yesterdayPosition >= 0 && yesterdayPosition < needleResultList.size()) {
                    needleResultList.get(yesterdayPosition).setWeekDay("昨天");
                }
                if (nowPosition < needleResultList.size()) {
                    needleResultList.get(nowPosition).setWeekDay("今天");
                }
                if (nowPosition + 1 < needleResultList.size()) {
                    needleResultList.get(nowPosition + 1).setWeekDay("明天");
                }
                if (nowPosition + 2 < needleResultList.size()) {
                    needleResultList.get(nowPosition + 2).setWeekDay("后天");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener returns false, so the scroll view still handles every touch itself.
        fifteenForecastItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        event.getX();
                        break;
                }

                return false;
            }
        });

        int size = needleResultList.size();
        for (int position = 0; position < size; position++) {
            LyDayAqiBean entity = needleResultList.get(position);
            View inflater;
            View listViewItem;
            // Existing columns and their click cells are reused by index. The two rows grow
            // together, so position i in one row matches position i in the other.
            if (llFifteenDayWeather.getChildCount() > position) {
                inflater = llFifteenDayWeather.getChildAt(position);
                listViewItem = llFifteenClickView.getChildAt(position);
            } else {
                // New columns are sized to mAirFifteenWith, so the width is the one computed when
                // the rows were last rebuilt.
                inflater = LayoutInflater.from(LyMainApp.getContext()).inflate(R.layout.ly_air_quality_item_fifteen_day, null);
                ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(mAirFifteenWith, ViewGroup.LayoutParams.MATCH_PARENT);
                llFifteenDayWeather.addView(inflater, params1);

                listViewItem = new View(LyMainApp.getContext());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mAirFifteenWith, ScreenUtils.dpToPx(LyMainApp.getContext(), 170), 1f);
                llFifteenClickView.addView(listViewItem, params2);
            }
            TextView view_time = inflater.findViewById(R.id.weather_week_day_txt);
            LyRadiusTextView airQualityGrade = inflater.findViewById(R.id.weather_air_grade);
            airQualityGrade.setAirQualityGrade(Double.valueOf(entity.getAirAqi()));

            if (!TextUtils.isEmpty(entity.getWeekDay())) {
                // For example, 星期三 is shown as 周三, and the labels 今天, 明天 and the others pass
                // through unchanged.
                view_time.setText(entity.getWeekDay().contains("星期") ? entity.getWeekDay().replace("星期", "周") : entity.getWeekDay());
            } else {
                view_time.setText("-");
            }

            // For example, with nowPosition 3, columns 0 to 2 are drawn at alpha 0.4.
            if (position < nowPosition) {
                inflater.setAlpha(beforeAlpha);
            } else {
                inflater.setAlpha(alpha);
            }

            LyFontTextView data = inflater.findViewById(R.id.weather_week_day_time);
            data.setText(entity.getMMDD());
            TextView aqi = inflater.findViewById(R.id.weather_aqi);
            aqi.setText(SkyconConverter.formatAqi(Double.valueOf(entity.getAirAqi())));
            // Only today's column gets the highlight background, and the others are reset because
            // their views are reused.
            if (needleResultList.indexOf(entity) == nowPosition) {
                inflater.setBackgroundResource(R.drawable.ly_bg_air_quality_check);
            } else {
                inflater.setBackgroundResource(0);
            }
            TsFontHelper.setTypeface(aqi, TsFontHelper.WeatherFont.Regular);

            //添加Aqi
            warm[needleResultList.indexOf(entity)] = SkyconConverter.toAqiLevel(entity.getAirAqi());//空气质量等级

            fifteenItemClick(listViewItem, position);
        }

        // One colour is created for each level in warm, which keeps the point colours aligned with
        // the days.
        int[] colors = SkyconConverter.toColorArray(warm);//创建数组
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) airFifteenDayChart.getLayoutParams();
        // The chart is stretched to the strip width so that it scrolls with the columns.
        if (layoutParams != null) {
            layoutParams.width = totalWidth;
        }
        airFifteenDayChart.setTempDay(warm);
        airFifteenDayChart.setmPointColorDay(colors);
        airFifteenDayChart.requestLayout();
        airFifteenDayChart.invalidate();

    }


    @Override
    public void bindData(LyAirQuality15DaysAqiBean item, List<Object> payloads) {
        // A null item leaves the strip showing its previous content.
        if (item == null) return;
        Logger.d("ttttttttttttttttttttttttt", "AirQuality15DayAqiHolder");

        List<LyDayAqiBean> aqi15DaysBean = item.dayAqiBeanList;
        // On a partial bind the strip is redrawn only if some payload is AIR_QUALITY_15DAYS, and
        // other payloads leave it as it is.
        if (payloads != null && !payloads.isEmpty()) {
            int size = payloads.size();
            for (int i = 0; i < size; i++) {
                LyWeatherDetailTypeAdapter.UpdateType type = (LyWeatherDetailTypeAdapter.UpdateType) payloads.get(i);
                if (type != null && type == LyWeatherDetailTypeAdapter.UpdateType.AIR_QUALITY_15DAYS) {
                    setAirFifteenDayChart(aqi15DaysBean, item.mHaveQualityValue);
                    break;
                }
            }
        } else {
            setAirFifteenDayChart(aqi15DaysBean, item.mHaveQualityValue);
        }

        // The refresh flag is cleared on the item after use, so later binds of the same item do
        // not reload the ad.
        if (isFirstLoad || item.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            item.refresh = false;
        }
    }

    public void loadTextChainAd() {
    }

}
