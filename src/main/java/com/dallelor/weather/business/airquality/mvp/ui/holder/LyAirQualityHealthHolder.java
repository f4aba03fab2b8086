/*
 * Shows four short health-advice texts and opens a detail dialog when one of their rows is tapped.
 * bindData passes the advice list and a visibility flag to showHealth, which stores the list and
 * fills each text view by its type key. onViewClicked maps the tapped row's id to a type key, and
 * showHealthyDialog looks that key up in the stored list. A tap before any non-empty list has been
 * shown finds nothing and does nothing.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.weather.business.airquality.bean.LyAirQualityHealthBean;
import com.dallelor.weather.business.weatherdetail.mvp.fragment.mvp.adapter.LyWeatherDetailTypeAdapter;
import com.dallelor.weather.entitys.LyHealthAdviceBean;

import java.util.List;

import unnamed.WeatherDialogs;
import unnamed.Logger;
import unnamed.CollectionHelper;
import unnamed.ClickGuard;

/**
 * 健康建议模块
 */
public class LyAirQualityHealthHolder extends TsCommItemHolder<LyAirQualityHealthBean> {


    /**
     * Set to GONE when the list is empty or the bean's flag is false.
     */
    @BindView(10305)
    public LinearLayout llHealth;

    @BindView(12442)
    public TextView tvKongtiao;

    @BindView(12372)
    public TextView tvChenglian;

    @BindView(12440)
    public TextView tvKongqi;

    @BindView(12421)
    public TextView tvGuomin;

    @BindView(8995)
    public FrameLayout flTextlineAd;

    @BindView(12455)
    public TextView tvModelTitle;


    private boolean isFirstLoad;


    /**
     * Replaced only by a non-empty list, because showHealth returns before assigning; after an
     * empty bind, taps still use the previous list.
     */
    private List<LyHealthAdviceBean> mHealthAdviceBeanList;

    public LyAirQualityHealthHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        tvModelTitle.setText("健康建议");
        isFirstLoad = true;
    }

    private void showHealth(List<LyHealthAdviceBean> healthAdviceBeanList, boolean isShow) {
        if (CollectionHelper.isEmpty(healthAdviceBeanList)) {
            llHealth.setVisibility(View.GONE);
            return;
        }
        if (isShow) {
            llHealth.setVisibility(View.VISIBLE);
        } else {
            llHealth.setVisibility(View.GONE);
        }

        mHealthAdviceBeanList = healthAdviceBeanList;

        // Unknown types are skipped; if a type appears twice the later brief wins, and a type that
        // is missing keeps whatever text the view held before.
        for (LyHealthAdviceBean healthAdviceBean : healthAdviceBeanList) {
            if ("ac".equals(healthAdviceBean.getType())) {
                tvKongtiao.setText(healthAdviceBean.getBrief());
            } else if ("morning_sport".equals(healthAdviceBean.getType())) {
                tvChenglian.setText(healthAdviceBean.getBrief());
            } else if ("allergy".equals(healthAdviceBean.getType())) {
                tvGuomin.setText(healthAdviceBean.getBrief());
            } else if ("air_pollution".equals(healthAdviceBean.getType())) {
                tvKongqi.setText(healthAdviceBean.getBrief());
            }
        }

    }

    /**
     * An empty type, an empty stored list or no matching entry all return without a dialog;
     * otherwise the first entry whose type matches is used.
     */
    private void showHealthyDialog(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if (CollectionHelper.isEmpty(mHealthAdviceBeanList)) {
            return;
        }
        LyHealthAdviceBean healthAdviceBean = null;
        for (LyHealthAdviceBean healthAdviceBeanTemp : mHealthAdviceBeanList) {
            if (type.equals((healthAdviceBeanTemp.getType()))) {
                healthAdviceBean = healthAdviceBeanTemp;
                break;
            }
        }

        if (healthAdviceBean == null) {
            return;
        }
        // mContext is not assigned in this class.
        WeatherDialogs.showAirQualityDialog(mContext, healthAdviceBean);
    }


    public void loadTextChainAd() {

    }

    @Override
    public void bindData(LyAirQualityHealthBean item, List<Object> payloads) {
        if (item == null) return;
        Logger.log("ttttttttttttttttttttttttt", "AirQualityHealthHolder");
        // The payload handling mirrors the 24-hour holder: only AIR_QUALITY_HEALTH redraws, and
        // every payload is cast to UpdateType.
        if (payloads == null || payloads.isEmpty()) {
            showHealth(item.healthAdviceBeanList, item.mHaveQualityValue);
        } else {
            LyWeatherDetailTypeAdapter.UpdateType type;
            for (int j = 0, size = payloads.size(); j < size; j++) {
                type = (LyWeatherDetailTypeAdapter.UpdateType) payloads.get(j);
                if (type != null) {
                    if (type == LyWeatherDetailTypeAdapter.UpdateType.AIR_QUALITY_HEALTH) {
                        showHealth(item.healthAdviceBeanList, item.mHaveQualityValue);
                        break;
                    }
                }
            }
        }
        // The refresh flag is consumed here and isFirstLoad turns false after the first bind.
        if (isFirstLoad || item.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            item.refresh = false;
        }

    }


    /**
     * Row ids map to type keys in the order ac, morning_sport, air_pollution, allergy; the third
     * row reads from tvKongqi, not the third text view bound.
     */
    @OnClick({10306, 10307, 10308, 10309})
    public void onViewClicked(View view) {
        // Checked before any dialog or statistic, so a rapid second tap is dropped entirely.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_healthy0) {
            showHealthyDialog("ac");
            LyStatisticHelper.healthClick("空调开启", "0");
        } else if (id == R.id.ll_healthy1) {
            showHealthyDialog("morning_sport");
            LyStatisticHelper.healthClick("晨练", "1");
        } else if (id == R.id.ll_healthy2) {
            showHealthyDialog("air_pollution");
            LyStatisticHelper.healthClick("空气污染扩散条件", "2");
        } else if (id == R.id.ll_healthy3) {
            showHealthyDialog("allergy");
            LyStatisticHelper.healthClick("过敏", "3");
        }
    }
}
