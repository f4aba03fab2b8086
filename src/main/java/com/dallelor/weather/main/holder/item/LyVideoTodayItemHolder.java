/*
 * Binds one list row that shows a city's weather in five panels (warnings, real time, today,
 * tomorrow, and rain start or stop) and switches between them on request. A full bind fills every
 * panel from the bean, picks the first panel by whether warnings exist, wires the voice button and
 * loads an ad. A payload bind only reloads the ad. The play flag from an activity-scoped ViewModel
 * swaps the button icon and turns bindData into a no-op while playback runs. Callers change panels
 * through changeAnim and resetAnim, and resetAnim needs an earlier full bind to know the bean.
 */
package com.dallelor.weather.main.holder.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.comm.common_sdk.utils.TsRecyclerViewUtilKt;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel;
import com.dallelor.weather.entitys.push.LyWarnWeatherPushEntity;
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter;
import com.dallelor.weather.main.adapter.LyVideo24HourAdapter;
import com.dallelor.weather.main.adapter.LyVideoTodayAlertAlertAdapter;
import com.dallelor.weather.main.bean.LyHourBean;
import com.dallelor.weather.main.bean.LyHours72Bean;
import com.dallelor.weather.main.bean.item.LyHours72ItemBean;
import com.dallelor.weather.main.bean.item.LyVideoTodayItemBean;

import unnamed.AdLoader;
import unnamed.ClickGuard;
import unnamed.HolderCallback;
import unnamed.Logger;
import unnamed.SkyconAnimationManager;
import unnamed.SkyconConverter;
import unnamed.TimeUtils;
import unnamed.VoiceState;
import unnamed.WeatherTextHelper;
import unnamed.WindUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LyVideoTodayItemHolder extends TsCommItemHolder<LyVideoTodayItemBean> {

    /**
     * The panel now shown. initView resets it on each full bind, and startAnim compares it with
     * the requested panel to decide whether to run the slide pair.
     */
    public View currentView = null;
    /**
     * Mirrors the shared day-play flag from the observer in the constructor. While it is true,
     * bindData ignores both full binds and payload binds.
     */
    public boolean isPlay = false;

    @BindView(com.cyberia.sky.R.id.root_view)
    public ViewGroup rootView;


    @BindView(R.id.top_voice)
    public View top_voice;

    @BindView(R.id.top_voice_icon)
    public ImageView playIcon;

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    @BindView(com.cyberia.sky.R.id.alertRoot)
    public View alertRoot;
    @BindView(com.cyberia.sky.R.id.alertCityName)
    public TextView alertCityName;
    @BindView(com.cyberia.sky.R.id.alertRecyclerView)
    public RecyclerView alertRecyclerView;

    @BindView(com.cyberia.sky.R.id.realTimeRoot)
    public View realTimeRoot;
    @BindView(com.cyberia.sky.R.id.realTimeCityName)
    public TextView realTimeCityName;
    @BindView(com.cyberia.sky.R.id.realTimeSkyconFlyt)
    public FrameLayout realTimeSkyconFlyt;
    @BindView(com.cyberia.sky.R.id.realTimeSkycon)
    public ImageView realTimeSkycon;
    @BindView(com.cyberia.sky.R.id.realTimeTemperature)
    public TextView realTimeTemperature;
    @BindView(com.cyberia.sky.R.id.realTimeWeather)
    public TextView realTimeWeather;
    @BindView(com.cyberia.sky.R.id.realTimeWindDirection)
    public TextView realTimeWindDirection;
    @BindView(com.cyberia.sky.R.id.realTimeAqiDesc)
    public TextView realTimeAqiDesc;

    @BindView(com.cyberia.sky.R.id.todayRoot)
    public View todayRoot;
    @BindView(com.cyberia.sky.R.id.todayCityName)
    public TextView todayCityName;
    @BindView(com.cyberia.sky.R.id.todaySkycon)
    public ImageView todaySkycon;
    @BindView(com.cyberia.sky.R.id.todayTemperature)
    public TextView todayTemperature;
    @BindView(com.cyberia.sky.R.id.todayWeather)
    public TextView todayWeather;
    @BindView(com.cyberia.sky.R.id.todayNightWeather)
    public TextView todayNightWeather;
    @BindView(com.cyberia.sky.R.id.todayNightSkycon)
    public ImageView todayNightSkycon;
    @BindView(com.cyberia.sky.R.id.todayDiffTemp)
    public TextView todayDiffTemp;

    @BindView(com.cyberia.sky.R.id.tomorrowRoot)
    public View tomorrowRoot;
    @BindView(com.cyberia.sky.R.id.tomorrowCityName)
    public TextView tomorrowCityName;
    @BindView(com.cyberia.sky.R.id.tomorrowSkycon)
    public ImageView tomorrowSkycon;
    @BindView(com.cyberia.sky.R.id.tomorrowTemperature)
    public TextView tomorrowTemperature;
    @BindView(com.cyberia.sky.R.id.tomorrowWeather)
    public TextView tomorrowWeather;
    @BindView(com.cyberia.sky.R.id.tomorrowNightWeather)
    public TextView tomorrowNightWeather;
    @BindView(com.cyberia.sky.R.id.tomorrowNightSkycon)
    public ImageView tomorrowNightSkycon;
    @BindView(com.cyberia.sky.R.id.tomorrowDiffTemp)
    public TextView tomorrowDiffTemp;

    @BindView(com.cyberia.sky.R.id.waterRoot)
    public View waterRoot;
    @BindView(com.cyberia.sky.R.id.waterDay)
    public TextView waterDay;
    @BindView(com.cyberia.sky.R.id.waterCityName)
    public TextView waterCityName;
    @BindView(com.cyberia.sky.R.id.waterSkyconFlyt)
    public FrameLayout waterSkyconFlyt;
    @BindView(com.cyberia.sky.R.id.waterSkycon)
    public ImageView waterSkycon;
    @BindView(com.cyberia.sky.R.id.waterRainTime)
    public TextView waterRainTime;
    @BindView(com.cyberia.sky.R.id.waterWeather)
    public TextView waterWeather;


    /**
     * Set only through setFragmentCallback. While it is null, taps on the voice button are tracked
     * but start or stop nothing.
     */
    private HolderCallback mCallback;
    private Fragment mFragment;
    private Lifecycle mLifecycle;

    /**
     * Receives the 24-hour entries built in initData. It is created once per holder with the
     * fragment's own lifecycle, not the view lifecycle used by the play observer.
     */
    public LyVideo24HourAdapter adapter;

    @Override
    public void bindData(LyVideoTodayItemBean weatherVideoTodayItemBean, List<Object> list) {
        super.bindData(weatherVideoTodayItemBean, list);
        // This check comes before the payload check, so an ad refresh that arrives during playback
        // is dropped as well.
        if (isPlay) {
            return;
        }
        // A non-empty payload list means a partial update: each entry is read as an UpdateType,
        // only Ad has an effect, and the full bind below is skipped. An entry of another type
        // fails the cast inside the loop, is printed, and also ends the bind.
        if (list != null && !list.isEmpty()) {
            try {
                for (LyMultiTypeAdapter.UpdateType update : (List<LyMultiTypeAdapter.UpdateType>) (List) list) {
                    switch (update) {
                        case Ad:
                            loadAd();
                            break;
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A missing bean or missing hourly data collapses the row to zero height as well as hiding
        // it, so the RecyclerView leaves no gap for it.
        if(weatherVideoTodayItemBean==null||weatherVideoTodayItemBean.tsHours72ItemBean==null){
            setViewVisible(rootView, false);
            rootView.setVisibility(View.GONE);
        }else {
            setViewVisible(rootView, true);
            rootView.setVisibility(View.VISIBLE);
            // Kept for resetAnim, which works out the starting panel again from this bean.
            this.tsVideoTodayItemBean = weatherVideoTodayItemBean;
            initView(weatherVideoTodayItemBean);
            initData(weatherVideoTodayItemBean.tsHours72ItemBean);
            initListener();
            loadAd();
        }
    }

    /**
     * Needs a fragment that is attached to an activity and has a view, because getActivity() feeds
     * the ViewModel and the fragment's view lifecycle feeds the observer. The observer is bound to
     * that view lifecycle, not to this holder. The play state is shared by everything that uses
     * this ViewModel in that activity.
     */
    public LyVideoTodayItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        mFragment = fragment;
        mLifecycle = mFragment.getLifecycle();
        // Registers this holder as a subscriber on the default EventBus once, at construction.
        EventBus.getDefault().register(this);
        // Binding must stay ahead of the observe call below. When the fragment's view is already started,
        // LiveData delivers its current value during observe(), and onChanged uses playIcon.
        ButterKnife.bind(this, itemView);

        adapter = new LyVideo24HourAdapter(mLifecycle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        TsVoiceViewModel alarmViewModel = new ViewModelProvider(mFragment.getActivity()).get(TsVoiceViewModel.class);
        alarmViewModel.getDayPlay().observe(mFragment.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean play) {
                // Stored before the icon changes, so any bind that arrives afterwards already sees
                // the new state.
                isPlay = play;
                if (play) {
                    playIcon.setImageResource(R.mipmap.ly_icon_voice_pause);
                } else {
                    playIcon.setImageResource(R.mipmap.ly_icon_voice_play);

                }
            }
        });
    }

    /**
     * Wraps each hourly entity in a LyHourBean and hands the new list to the adapter. When
     * hour24Data is null it returns early and the adapter keeps what it already held.
     */
    private void initData(LyHours72ItemBean tsHours72ItemBean) {
        if (tsHours72ItemBean.hour24Data == null) return;
        List<LyHourBean> list = new ArrayList<>();
        for (LyHours72Bean.HoursEntity hoursEntity : tsHours72ItemBean.hour24Data) {
            LyHourBean tsHourBean = new LyHourBean();
            tsHourBean.setHoursEntity(hoursEntity);
            list.add(tsHourBean);
        }
        adapter.setData(list);
    }

    private void initListener() {
        // Each full bind replaces this listener, so listeners never stack. Playback itself is
        // delegated to mCallback along with the play icon.
        top_voice.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Tracker records the tap before the debounce, so taps ignored as too fast are still
            // reported.
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (!VoiceState.monthPlaying) {
                if (mCallback != null) {
                    mCallback.stop(playIcon, TsVoiceViewModel.TYPE_MONTH);
                }
            }
            if (mCallback != null) {
                // The day toggle reads VoiceState.isDayPlaying(), not isPlay. The statistic label
                // sent matches the action taken: stop when day audio is already playing, play
                // otherwise.
                if (VoiceState.isDayPlaying()) {
                    LyStatisticHelper.voicePageClick("停止播放今日天气");
                    mCallback.stop(playIcon, TsVoiceViewModel.TYPE_DAY);
                } else {
                    LyStatisticHelper.voicePageClick("播放今日天气");
                    mCallback.play(playIcon, TsVoiceViewModel.TYPE_DAY);
                }
            }
        });
    }

    private void initView(LyVideoTodayItemBean weatherVideoTodayItemBean) {
        // Picks the starting panel: alerts when warnings exist, real time otherwise. currentView
        // is set here so the first startAnim knows which panel to slide out.
        if (!weatherVideoTodayItemBean.hasWarnData()) {
            currentView = realTimeRoot;
            alertRoot.setVisibility(View.GONE);
            realTimeRoot.setVisibility(View.VISIBLE);
        } else {
            currentView = alertRoot;
            alertRoot.setVisibility(View.VISIBLE);
            realTimeRoot.setVisibility(View.GONE);
            alertCityName.setText(weatherVideoTodayItemBean.cityName);
            TsRecyclerViewUtilKt.setupVerticalLinearLayoutManager(alertRecyclerView, false, true, true);
            List<LyWarnWeatherPushEntity> lyWarnWeatherPushEntities = new ArrayList<>();
            LyVideoTodayAlertAlertAdapter lyVideoTodayAlertAlertAdapter = new LyVideoTodayAlertAlertAdapter();
            // A new adapter is built on every bind, and only the first three warnings are copied.
            // With five warnings, indices 0 to 2 are shown and 3 and 4 are dropped.
            for (int index = 0; index < weatherVideoTodayItemBean.warnList.size(); index++) {
                if (index < 3) {
                    lyWarnWeatherPushEntities.add(weatherVideoTodayItemBean.warnList.get(index));
                }
            }
            lyVideoTodayAlertAlertAdapter.setNewData(lyWarnWeatherPushEntities);
            alertRecyclerView.setAdapter(lyVideoTodayAlertAlertAdapter);
        }

        // Each of the four sections below writes only when its data is present. Otherwise its
        // views keep what the last bind wrote, because nothing clears them.
        if (weatherVideoTodayItemBean.hasTodayData()) {
            // Today is element 0 and tomorrow is element 1 of day2List, and each is read only
            // after its matching has-check passes.
            D45WeatherX today = weatherVideoTodayItemBean.day2List.get(0);
            todayCityName.setText(weatherVideoTodayItemBean.cityName);
            todayTemperature.setText(today.getMinTemp() + "°~" + today.getMaxTemp() + "°");
            todayWeather.setText(today.getDaySkyStatusDesc());
            todayNightWeather.setText(today.getNightSkyStatusDesc());
            todaySkycon.setImageDrawable(today.getSkycon(itemView.getContext()));
            todayNightSkycon.setImageDrawable(today.getNightSkycon(itemView.getContext()));
            // The spread is max minus min, so a day from 12 to 20 shows 8.
            todayDiffTemp.setText((today.getMaxTemp() - today.getMinTemp()) + "°");
        }

        if (weatherVideoTodayItemBean.hasTomorrowData()) {
            D45WeatherX tomorrow = weatherVideoTodayItemBean.day2List.get(1);
            tomorrowCityName.setText(weatherVideoTodayItemBean.cityName);
            tomorrowTemperature.setText(tomorrow.getMinTemp() + "°~" + tomorrow.getMaxTemp() + "°");
            tomorrowWeather.setText(tomorrow.getDaySkyStatusDesc());
            tomorrowNightWeather.setText(tomorrow.getNightSkyStatusDesc());
            tomorrowSkycon.setImageDrawable(tomorrow.getSkycon(itemView.getContext()));
            tomorrowNightSkycon.setImageDrawable(tomorrow.getNightSkycon(itemView.getContext()));
            tomorrowDiffTemp.setText((tomorrow.getMaxTemp() - tomorrow.getMinTemp()) + "°");
        }

        if (weatherVideoTodayItemBean.realTime != null) {
            realTimeCityName.setText(weatherVideoTodayItemBean.cityName);
            // The animated icon is rebuilt inside realTimeSkyconFlyt, and realTimeSkycon's image
            // is not set here.
            initSkyconAnim(realTimeSkyconFlyt, weatherVideoTodayItemBean.realTime.skycon, weatherVideoTodayItemBean.realTime.isNight);
            // Math.round rounds half up, so 23.5 shows 24 and -0.5 shows 0.
            realTimeTemperature.setText(String.valueOf(Math.round(weatherVideoTodayItemBean.realTime.getTemperature())) + "°");
            realTimeWeather.setText(SkyconConverter.toWeatherDesc(weatherVideoTodayItemBean.realTime.skycon));
            // The direction text is followed by the level computed from wind speed, then a unit
            // suffix.
            realTimeWindDirection.setText(weatherVideoTodayItemBean.realTime.windDirectionDesc + WindUtils.getWindLevel(weatherVideoTodayItemBean.realTime.windSpeed) + "级");
            realTimeAqiDesc.setText(weatherVideoTodayItemBean.realTime.aqiDesc);
        }

        // Needs both the trend bean and its skycon. If either is null, the rain panel is left as
        // it was.
        if (weatherVideoTodayItemBean.hourRainTrendBean != null && weatherVideoTodayItemBean.hourRainTrendBean.skycon != null) {
            waterCityName.setText(weatherVideoTodayItemBean.cityName);
            if (weatherVideoTodayItemBean.hourRainTrendBean.isToday()) {
                waterDay.setText("今天天气");
            } else {
                waterDay.setText("明天天气");
            }
            // Before rain starts, the panel reports the hour taken from rainTime. While it is
            // raining, it reports the hour taken from rainStopTime. Both strings are parsed with
            // the pattern yyyy-MM-dd HH:mm.
            if (!weatherVideoTodayItemBean.hourRainTrendBean.isRaining) {  //开始
                int hour = TimeUtils.getHour(TimeUtils.parseDate(weatherVideoTodayItemBean.hourRainTrendBean.rainTime, "yyyy-MM-dd HH:mm"));
                waterRainTime.setText(hour + "点开始下");
                waterSkycon.setImageResource(R.mipmap.ts_icon_voice_water_start);
            } else {
                int hour = TimeUtils.getHour(TimeUtils.parseDate(weatherVideoTodayItemBean.hourRainTrendBean.rainStopTime, "yyyy-MM-dd HH:mm"));
                waterRainTime.setText(hour + "点停止下");
                waterSkycon.setImageResource(R.mipmap.ly_icon_voice_water_end);
            }
            waterWeather.setText(WeatherTextHelper.getWeatherText(weatherVideoTodayItemBean.hourRainTrendBean.skycon));

        }
    }

    /**
     * Leaves exactly one of the five panels visible. The slide pair runs only when the target
     * differs from currentView, so asking for the current panel again just reapplies visibility.
     * An exception is printed and leaves visibility as far as it got.
     */
    private void startAnim(View view) {
        try {
            if (currentView != view) {
                exit(currentView);
                enter(view);
            }
            currentView = view;
            alertRoot.setVisibility(View.GONE);
            todayRoot.setVisibility(View.GONE);
            realTimeRoot.setVisibility(View.GONE);
            waterRoot.setVisibility(View.GONE);
            tomorrowRoot.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides a panel in over 500 ms, and fillAfter holds the view at the animation's end state
     * afterwards.
     */
    public void enter(View view) {
        if (itemView == null || view == null) return;
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), com.cyberia.sky.R.anim.ly_slide_left_to_right_in);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Works like enter but uses the exit resource and a 300 ms duration, so the outgoing slide
     * ends before the incoming one does.
     */
    public void exit(View view) {
        if (itemView == null || view == null) return;
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), com.cyberia.sky.R.anim.ly_slide_left_to_right_out);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * The last bean that went through a full bind. It is null until then, which makes resetAnim do
     * nothing.
     */
    private LyVideoTodayItemBean tsVideoTodayItemBean;

    /**
     * Returns to the same starting panel that initView chose for this bean.
     */
    public void resetAnim() {
        if (tsVideoTodayItemBean == null) return;
        if (!tsVideoTodayItemBean.hasWarnData()) {  //实时
            startAnim(realTimeRoot);
        } else {
            startAnim(alertRoot);
        }
    }

    /**
     * Maps a segment type string to its panel. day_current and day_wind share the real-time panel,
     * and an empty or unknown type changes nothing.
     */
    public void changeAnim(String type) {

        Logger.debug("TsVideoTodayItemHolder", "type=" + type);
        if (TextUtils.isEmpty(type)) return;
            switch (type) {
                case "day_warning"://预警
                    startAnim(alertRoot);
                    break;
                case "day_today":
                    startAnim(todayRoot);
                    break;
                case "day_tomorrow":
                    startAnim(tomorrowRoot);
                    break;
                case "day_current":
                case "day_wind":
                    startAnim(realTimeRoot);
                    break;
                case "day_next":
                    startAnim(waterRoot);
                    break;

            }
    }

    public void setFragmentCallback(HolderCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Expects the view to sit directly in a RecyclerView, because its layout params are cast to
     * RecyclerView.LayoutParams. If it has no params yet, new match-parent by wrap-content params
     * are made. Hidden means height 0, margins are zeroed in both cases, and the applied params
     * are returned.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup view, boolean visible) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        } else {
            layoutParams.height = 0;
        }
        layoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);
        return layoutParams;
    }

    /**
     * Only an Activity context gets an animation: the container is emptied and given one newly
     * built animated view that auto-plays at size 24. With any other context the container is only
     * made visible and keeps its old children.
     */
    public void initSkyconAnim(ViewGroup container, String realtimeSky, boolean realTimeIsNight) {
        container.setVisibility(View.VISIBLE);
        if (mContext instanceof Activity) {
            SkyconAnimationManager realSkyconManager = new SkyconAnimationManager(((Activity) mContext));
            container.removeAllViews();
            container.addView(realSkyconManager.getView());
            realSkyconManager.setAutoPlay(true);
            realSkyconManager.setSize(24);
            realSkyconManager.setSkycon(realtimeSky, realTimeIsNight);
        }
    }

    /**
     * Fills adContainer for the slot key given here, using the fragment's activity. It runs on
     * every full bind and on every Ad payload.
     */
    public void loadAd() {
        AdLoader.load(mFragment.getActivity(), adContainer, "ly_voice_today_corner");
    }

}
