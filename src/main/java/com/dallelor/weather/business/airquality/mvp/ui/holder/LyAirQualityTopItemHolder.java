/*
 * Renders the top air-quality card: AQI number, progress bar, grade, release time, a description,
 * and six pollutant readings with coloured badges. bindData converts the bean's AQI to a long.
 * When the raw AQI is above zero it calls setSixContent, which caches each pollutant reading in
 * value0..value5 and fills its text and badge; otherwise the detail block is swapped for no-data
 * texts. The click handler reads those cached values to decide whether a pollutant opens its
 * detail page. gotoH5 builds that page's URL from realAqiBean, so both depend on a bind with a
 * non-null realtime bean.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.business.airquality.bean.LyAirQualityRealTimeBean;
import com.dallelor.weather.business.airquality.bean.LyRealAqiBean;
import com.dallelor.weather.widget.LyFontTextView;
import com.dallelor.weather.widget.chart.LyNewAirQualityProgressView;
import com.dallelor.weather.widget.radius.LyRadiusTextView;

import java.util.List;

import unnamed.DayDetailNavigator;
import unnamed.ClickGuard;
import unnamed.H5Urls;
import unnamed.Logger;
import unnamed.SkyconConverter;
import unnamed.TimeUtils2;

public class LyAirQualityTopItemHolder extends TsCommItemHolder<LyAirQualityRealTimeBean> {
    @BindView(8201)
    public TextView airPropose;

    @BindView(8506)
    public TextView mAqiQuestion;
    @BindView(11563)
    public TextView mTextNoDataBottom;
    @BindView(11564)
    public TextView mTextNoDataTop;

    @BindView(12506)
    public TextView tvValue0;
    @BindView(12507)
    public TextView tvValue1;
    @BindView(12508)
    public TextView tvValue2;
    @BindView(12509)
    public TextView tvValue3;
    @BindView(12510)
    public TextView tvValue4;
    @BindView(12511)
    public TextView tvValue5;
    @BindView(12758)
    public LyRadiusTextView viewBottomValue0;
    @BindView(12759)
    public LyRadiusTextView viewBottomValue1;
    @BindView(12760)
    public LyRadiusTextView viewBottomValue2;
    @BindView(12761)
    public LyRadiusTextView viewBottomValue3;
    @BindView(12762)
    public LyRadiusTextView viewBottomValue4;
    @BindView(12763)
    public LyRadiusTextView viewBottomValue5;
    @BindView(12441)
    public TextView tvKongqiGrade;
    @BindView(12412)
    public TextView tvFabuTime;
    @BindView(12756)
    public LyNewAirQualityProgressView mAirQualityProgressView;
    @BindView(12365)
    public LyFontTextView tvAqiNumber;
    @BindView(10291)
    public ConstraintLayout llAqiDetail;
    /**
     * True only when the last bound raw AQI was above zero; it decides whether the six pollutant
     * values are refreshed.
     */
    private boolean mHaveQualityValue;
    private long mCurrentAirQuality;
    /**
     * Readings cached by setSixContent for click handling; they start at 0 and keep their previous
     * values when a bind carries no AQI.
     */
    private long value0, value1, value2,value3,value4,value5;
    /**
     * Overwritten on each non-null bind, even with null; gotoH5 returns early while it is null.
     */
    public LyRealAqiBean realAqiBean;
    public LyAirQualityTopItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick({8205, 8206, 8207, 8208, 8209, 8210, 8506})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.aqi_question) {//aqi指数
            LyStatisticHelper.airQuality1Click("AQI指数");
            DayDetailNavigator.openH5(mContext, H5Urls.AQI_DESCRIPTION_URL, "AQI指数", "aqi_page", "airquality_page");
        } else if (id == R.id.air_target0) {
            // A negative reading was shown as '-', so tapping that pollutant does nothing.
            if (value0 >= 0) {
                gotoH5(0);
            }
        } else if (id == R.id.air_target1) {
            if (value1 >= 0) {
                gotoH5(1);
            }
        } else if (id == R.id.air_target2) {
            if (value2 >= 0) {
                gotoH5(2);
            }
        } else if (id == R.id.air_target3) {
            if (value3 >= 0) {
                gotoH5(3);
            }
        } else if (id == R.id.air_target4) {
            if (value4 >= 0) {
                gotoH5(4);
            }
        } else if (id == R.id.air_target5) {
            if (value5 >= 0) {
                gotoH5(5);
            }
        }
    }

    /**
     * clickPosition 0 to 5 follows the order of the six pollutant targets. Any other value leaves
     * requestUrl null, so the method returns before logging or navigating.
     */
    private void gotoH5(int clickPosition) {
        if (realAqiBean == null) {
            return;
        }
        String title = null;
        String stringPrecision = null;
        String requestUrl = null;
        switch (clickPosition) {
            case 0:
                title = "细颗粒物 PM2.5";
                stringPrecision = "pm2.5_page";
                // The format gets the position and the reading re-read from realAqiBean. For
                // position 1 it is filled with 1 and the PM10 value, and openH5 receives a
                // per-pollutant page tag alongside the title.
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition, TimeUtils2.toLong(realAqiBean.getAirPm25()));
                break;
            case 1:
                title = "粗颗粒物 PM10";
                stringPrecision = "pm10_page";
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition, TimeUtils2.toLong(realAqiBean.getAirPm10()));
                break;
            case 2:
                title = "二氧化硫";
                stringPrecision = "so2_page";
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition, TimeUtils2.toLong(realAqiBean.getAirSo2()));
                break;
            case 3:
                title = "二氧化氮";
                stringPrecision = "no2_page";
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition, TimeUtils2.toLong(realAqiBean.getAirNo2()));
                break;
            case 4:
                title = "一氧化碳";
                stringPrecision = "co_page";
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition, TimeUtils2.toLong(realAqiBean.getAirCo()));
                break;
            case 5:
                title = "臭氧";
                stringPrecision = "o3_page";
                requestUrl = String.format(H5Urls.AIR_QUALITY_DETAIL_URL_FORMAT, clickPosition,TimeUtils2.toLong(realAqiBean.getAirO3()));
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(requestUrl))
            return;
        LyStatisticHelper.airQuality1Click(title);
        DayDetailNavigator.openH5(mContext, requestUrl, title, stringPrecision, "airquality_page");
    }

    /**
     * Each pollutant goes through the same steps: convert the reading and tint its badge with the
     * colour SkyconConverter picks for that pollutant and value. A value of zero or more shows the
     * number with the badge; a negative value shows '-' and hides the badge. For example, value0
     * of 35 shows '35' with a visible badge, while -1 shows '-' and hides it. Requires realAqiBean
     * to be non-null.
     */
    private void setSixContent() {
        value0 = TimeUtils2.toLong(realAqiBean.getAirPm25());
        // The tint is applied before the sign check, so a negative value is still coloured even
        // though its badge is then hidden.
        viewBottomValue0.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getPm25Color(value0)));
        if(value0 >=0){
            tvValue0.setText(String.valueOf(value0));
            viewBottomValue0.setVisibility(View.VISIBLE);
        }else {
            tvValue0.setText("-");
            viewBottomValue0.setVisibility(View.GONE);
        }
        value1 = TimeUtils2.toLong(realAqiBean.getAirPm10());
        viewBottomValue1.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getPm10Color(value1)));
        if(value1 >=0){
            tvValue1.setText(String.valueOf(value1));
            viewBottomValue1.setVisibility(View.VISIBLE);
        }else {
            tvValue1.setText("-");
            viewBottomValue1.setVisibility(View.GONE);
        }
        value2 = TimeUtils2.toLong(realAqiBean.getAirSo2());
        viewBottomValue2.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getSo2Color(value2)));
        if(value2 >=0){
            tvValue2.setText(String.valueOf(value2));
            viewBottomValue2.setVisibility(View.VISIBLE);
        }else {
            tvValue2.setText("-");
            viewBottomValue2.setVisibility(View.GONE);
        }
        value3 = TimeUtils2.toLong(realAqiBean.getAirNo2());
        viewBottomValue3.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getNo2Color(value3)));
        if(value3 >=0){
            tvValue3.setText(String.valueOf(value3));
            viewBottomValue3.setVisibility(View.VISIBLE);
        }else {
            tvValue3.setText("-");
            viewBottomValue3.setVisibility(View.GONE);
        }
        value4 = TimeUtils2.toLong(realAqiBean.getAirCo());
        viewBottomValue4.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getCoColor(value4)));
        if(value4 >=0){
            tvValue4.setText(String.valueOf(value4));
            viewBottomValue4.setVisibility(View.VISIBLE);
        }else {
            tvValue4.setText("-");
            viewBottomValue4.setVisibility(View.GONE);
        }
        value5 = TimeUtils2.toLong(realAqiBean.getAirO3());
        viewBottomValue5.getDelegate().setBackgroundColor(ContextCompat.getColor(LyMainApp.getContext(), SkyconConverter.getO3Color(value5)));
        if(value5 >=0){
            tvValue5.setText(String.valueOf(value5));
            viewBottomValue5.setVisibility(View.VISIBLE);
        }else {
            tvValue5.setText("-");
            viewBottomValue5.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空气质量详情描述
     */
    private void showAirQualityDetail(String airQualityDetail) {
        airPropose.setText(airQualityDetail);
    }


    @Override
    public void bindData(LyAirQualityRealTimeBean qualityRealTimeBean,List<Object> payloads) {
        if (qualityRealTimeBean == null) {
            return;
        }
        Logger.log("ttttttttttttttttttttttttt", "AirQualityTopItemHolder");
        // The bean is stored before the null check. An empty realtime bean therefore clears
        // realAqiBean and disables gotoH5, while the views keep their previous content.
        realAqiBean = qualityRealTimeBean.realtimeBean;
        if (realAqiBean == null) {
            return;
        }
        // Number, progress bar, grade and release time are written before the availability check,
        // so they update even when AQI is zero or below, though the number and grade are then
        // hidden.
        mCurrentAirQuality = TimeUtils2.toLong(realAqiBean.getAirAqi());
        tvAqiNumber.setText(String.valueOf(mCurrentAirQuality));
        mAirQualityProgressView.setValue(mCurrentAirQuality);
        tvKongqiGrade.setText(SkyconConverter.getAqiGrade(realAqiBean.getAirAqi()));
        tvFabuTime.setText(realAqiBean.getReleaseTime());
        // Availability uses the raw AQI rather than the converted long: any value above zero
        // counts as data.
        mHaveQualityValue = realAqiBean.getAirAqi() > 0;
        if (mHaveQualityValue) {
            setSixContent();
            llAqiDetail.setVisibility(View.VISIBLE);
            tvAqiNumber.setVisibility(View.VISIBLE);
            tvKongqiGrade.setVisibility(View.VISIBLE);
            mAqiQuestion.setVisibility(View.VISIBLE);
            mTextNoDataBottom.setVisibility(View.GONE);
            mTextNoDataTop.setVisibility(View.GONE);
            tvFabuTime.setVisibility(View.VISIBLE);
            showAirQualityDetail(realAqiBean.getAirAqiDetail());
        } else {
            llAqiDetail.setVisibility(View.GONE);
            tvAqiNumber.setVisibility(View.GONE);
            tvKongqiGrade.setVisibility(View.GONE);
            mAqiQuestion.setVisibility(View.GONE);
            mTextNoDataBottom.setVisibility(View.VISIBLE);
            mTextNoDataTop.setVisibility(View.VISIBLE);
            tvFabuTime.setVisibility(View.GONE);
            // Fallback description shown whenever no AQI is available.
            showAirQualityDetail("当前城市暂无空气质量详情~");
        }
    }
}
