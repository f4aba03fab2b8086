/*
 * Shows one 45-day weather card in a RecyclerView list. The card has a rain panel and a
 * temperature-trend panel, a play/pause control for the 45-day voice readout, and an ad slot.
 * bindData does a full bind or, when it gets payloads, only reloads the ad. A full bind fills the
 * panels from the bean, trims the day list to start at today, wires the click listener and loads
 * the ad. An activity-scoped TsVoiceViewModel drives the play icon and the isPlay flag. While
 * isPlay is true, bindData skips rebinds, and changeAnim and resetAnim switch between the two
 * panels with slide animations.
 */
package com.dallelor.weather.main.holder.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.Skycon;
import com.comm.common_res.entity.TsD45RainDayInfo;
import com.comm.common_res.entity.TsHomeDay45AdClickEvent;
import com.comm.common_res.entity.TsHomeDay45AdErrorEvent;
import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.weather.business.voice.vm.TsVoiceViewModel;
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter;
import com.dallelor.weather.main.bean.item.LyVideo45DayItemBean;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AdLoader;
import unnamed.HolderCallback;
import unnamed.Logger;
import unnamed.LyAdSelectUtils;
import unnamed.VoiceStatus;
import unnamed.ClickGuard;

/**
 * Holds a card whose view fields are filled by ButterKnife.bind in the constructor.
 */
public class LyVideo45DayItemHolder extends TsCommItemHolder<LyVideo45DayItemBean> {

    @BindView(R.id.root_view)
    public ViewGroup rootView;

    @BindView(R.id.top_voice)
    public View top_voice;

    @BindView(R.id.top_voice_icon)
    public ImageView playIcon;

    @BindView(R.id.video_45day_rain)
    public View rainLlyt;
    @BindView(R.id.video45dayAll)
    public View video45dayAll;

    @BindView(R.id.video_45day_rain_tianshu)
    public TextView rainDays;

    @BindView(R.id.video_45day_rain_one_time)
    public TextView rainOneTime;

    @BindView(R.id.video_45day_voice_title)
    public TextView video_45day_voice_title;
    @BindView(R.id.video_45day_voice_title_all)
    public TextView video_45day_voice_title_all;

    @BindView(R.id.tab_one)
    public LinearLayout tabOne;

    @BindView(R.id.tab_two)
    public LinearLayout tabTwo;

    @BindView(R.id.tab_three)
    public LinearLayout tabThree;

    @BindView(R.id.video_45day_rain_one_desc)
    public TextView rainOneDesc;

    @BindView(R.id.video_45day_rain_two_time)
    public TextView rainTwoTime;

    @BindView(R.id.video_45day_rain_two_desc)
    public TextView rainTwoDesc;

    @BindView(R.id.video_45day_rain_three_time)
    public TextView rainThreeTime;

    @BindView(R.id.video_45day_rain_three_desc)
    public TextView rainThreeDesc;

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    @BindView(R.id.tvHeatDays)
    public TextView tvHeatDays;

    @BindView(R.id.tvCoolDays)
    public TextView tvCoolDays;

    @BindView(R.id.tvDiffTemp)
    public TextView tvDiffTemp;

    @BindView(R.id.tvHeatDate)
    public TextView tvHeatDate;

    @BindView(R.id.tvCoolDate)
    public TextView tvCoolDate;

    @BindView(R.id.tvDiffTemp2)
    public TextView tvDiffTemp2;

    /**
     * The bean from the last full bind. It stays null until bindData accepts data, so initView and
     * resetData must only run after it is set.
     */
    private LyVideo45DayItemBean tsVideo45DayItemBean;
    /**
     * Receives the play and stop requests from the voice button. Clicks do nothing until
     * setFragmentCallback supplies it.
     */
    private HolderCallback mCallback;

    private Lifecycle mLifecycle;

    /**
     * The rain days from the bean's 15-day rain trend. Only the first three entries reach the
     * tabs, but the whole count is shown as the number of rain days.
     */
    public List<TsD45RainDayInfo> rainList;

    /**
     * The panel now on screen, either rainLlyt or video45dayAll. startAnim compares against it so
     * that it animates only when the panel really changes.
     */
    public View currentView = null;

    /**
     * Mirrors the view model's month-play value. bindData checks it so that a running readout is
     * not interrupted by a rebind.
     */
    public boolean isPlay = false;

    /**
     * The fragment supplies the lifecycle, the activity for the shared view model and the view
     * lifecycle owner for the observer. The holder is also registered on the default EventBus for
     * the two ad event subscribers below.
     */
    public LyVideo45DayItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        mLifecycle = fragment.getLifecycle();
        ButterKnife.bind(this, itemView);
        EventBus.getDefault().register(this);

        // The view model is scoped to the activity, so every holder shares one month-play state.
        // The fragment must be attached here, because getActivity() supplies the provider. The
        // observer is tied to the fragment's view lifecycle.
        ViewModelProvider provider = new ViewModelProvider(fragment.getActivity());
        TsVoiceViewModel viewModel = provider.get(TsVoiceViewModel.class);
        viewModel.getMonthPlay().observe(fragment.getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean isPlaying) {
                // Every change updates both the flag and the icon, so the pause icon shows only
                // while a 45-day readout is playing.
                isPlay = isPlaying;
                if (isPlaying) {
                    playIcon.setImageResource(R.mipmap.ly_icon_voice_pause);
                } else {
                    playIcon.setImageResource(R.mipmap.ly_icon_voice_play);
                }

            }
        });

    }

    /**
     * Installs a new click listener on each full bind, replacing the one set before.
     */
    private void initListener() {
        top_voice.setOnClickListener(v -> {
            Tracker.onClick(v);
            // Drops taps that come too soon after the previous one, so a double tap cannot start
            // and stop playback at once.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // If a readout is already playing, the day-type readout is stopped first. The month
            // readout is then toggled below.
            if (VoiceStatus.isPlaying) {
                if (mCallback != null) {

                    mCallback.stop(playIcon, TsVoiceViewModel.TYPE_DAY);
                }
            }
            if (mCallback != null) {
                // Toggles playback: a running month readout is stopped, otherwise one is started.
                // Each branch logs a voice-page click statistic with its own label.
                if(VoiceStatus.isMonthPlaying()){
                    LyStatisticHelper.voicePageClick("停止播放45日天气");
                    mCallback.stop(playIcon, TsVoiceViewModel.TYPE_MONTH);

                }else {
                    LyStatisticHelper.voicePageClick("播放45日天气");
                    mCallback.play(playIcon, TsVoiceViewModel.TYPE_MONTH);

                }


            }
        });



    }


    /**
     * Chooses the panel by hasRainDays: the rain panel when there are rain days, otherwise the
     * temperature panel. Both panels are hidden first, so only the chosen one is left visible.
     */
    private void initView() {
        rainLlyt.setVisibility(View.GONE);
        video45dayAll.setVisibility(View.GONE);

        if (!tsVideo45DayItemBean.hasRainDays()) {
            video45dayAll.setVisibility(View.VISIBLE);
            currentView = video45dayAll;
        } else {
            rainLlyt.setVisibility(View.VISIBLE);
            currentView = rainLlyt;

            // The rain branch reads index 0 without a size check, so it relies on hasRainDays
            // meaning the list is not empty.
            rainList = tsVideo45DayItemBean.day15RainTrend.getDayInfos();
            rainDays.setText(rainList.size() + "");
            TsD45RainDayInfo day1 = rainList.get(0);
            rainOneTime.setText(day1.getDateDesc2());
            Skycon skycon = day1.getSkycon();
            if (skycon != null) {
                // Builds the first day's description from a daytime part and a night part. Each
                // part is added only when that half of the day has rain. A " ," separator goes
                // between them only when both are present, so rain at night only gives just the
                // night label and its weather text.
                StringBuffer buffer = new StringBuffer();

                if (skycon.isRain(skycon.getDay())) {
                    String dayDesc = skycon.getWeatherDesc(skycon.getDay());
                    buffer.append("白天有");
                    buffer.append(dayDesc);

                }
                if (skycon.isRain(skycon.getNight())) {
                    String dayDesc = skycon.getWeatherDesc(skycon.getNight());
                    if (buffer.length() > 0) {
                        buffer.append(" ,");
                    }
                    buffer.append("夜间有");
                    buffer.append(dayDesc);
                }
                rainOneDesc.setText(buffer.toString());
            }

            // The second and third tabs repeat the first tab's text logic for indexes 1 and 2.
            // Each tab is hidden when the list is too short for it. For example, two rain days
            // show tab two and hide tab three.
            if (rainList.size() > 1) {
                tabTwo.setVisibility(View.VISIBLE);
                TsD45RainDayInfo rain2 = rainList.get(1);
                rainTwoTime.setText(rain2.getDateDesc2());
                Skycon skycon2 = rain2.getSkycon();
                if (skycon2 != null) {
                    StringBuffer buffer = new StringBuffer();
                    if (skycon2.isRain(skycon2.getDay())) {
                        String dayDesc = skycon2.getWeatherDesc(skycon2.getDay());
                        buffer.append("白天有");
                        buffer.append(dayDesc);

                    }
                    if (skycon2.isRain(skycon2.getNight())) {
                        String dayDesc = skycon2.getWeatherDesc(skycon2.getNight());
                        if (buffer.length() > 0) {
                            buffer.append(" ,");
                        }
                        buffer.append("夜间有");
                        buffer.append(dayDesc);
                    }
                    rainTwoDesc.setText(buffer.toString());

                }
            }else {
                tabTwo.setVisibility(View.GONE);
            }

            if (rainList.size() > 2) {
                tabThree.setVisibility(View.VISIBLE);
                TsD45RainDayInfo rain3 = rainList.get(2);
                rainThreeTime.setText(rain3.getDateDesc2());
                Skycon skycon3 = rain3.getSkycon();
                if (skycon3 != null) {
                    StringBuffer buffer = new StringBuffer();
                    if (skycon3.isRain(skycon3.getDay())) {
                        String dayDesc = skycon3.getWeatherDesc(skycon3.getDay());
                        buffer.append("白天有");
                        buffer.append(dayDesc);

                    }
                    if (skycon3.isRain(skycon3.getNight())) {
                        String dayDesc = skycon3.getWeatherDesc(skycon3.getNight());
                        if (buffer.length() > 0) {
                            buffer.append(" ,");
                        }
                        buffer.append("夜间有");
                        buffer.append(dayDesc);
                    }
                    rainThreeDesc.setText(buffer.toString());
                }
            }else {
                tabThree.setVisibility(View.GONE);
            }
        }

        if (tsVideo45DayItemBean != null) {
            // The temperature panel is filled only when the trend exists. Counts get a times
            // suffix, temperatures get a degree sign, and each date line joins a date description
            // with its extreme value.
            if (tsVideo45DayItemBean.day15TempTrend != null) {
                tvHeatDays.setText(tsVideo45DayItemBean.day15TempTrend.getHeatDays() + "次");
                tvCoolDays.setText(tsVideo45DayItemBean.day15TempTrend.getCoolDays() + "次");
                tvDiffTemp.setText(tsVideo45DayItemBean.day15TempTrend.getDiffTemp() + "°");
                tvHeatDate.setText(tsVideo45DayItemBean.day15TempTrend.getHeatDateDesc() + " 最高" + tsVideo45DayItemBean.day15TempTrend.getHeadTemp() + "°");
                tvCoolDate.setText(tsVideo45DayItemBean.day15TempTrend.getCoolDateDesc() + " 最低" + tsVideo45DayItemBean.day15TempTrend.getCoolTemp() + "°");
                tvDiffTemp2.setText(tsVideo45DayItemBean.day15TempTrend.getDiffDateDesc() + " 最大" + tsVideo45DayItemBean.day15TempTrend.getDiffTemp() + "°");
            }

            // The city name goes into the titles of both panels, so the right title shows
            // whichever panel is visible.
            video_45day_voice_title.setText(tsVideo45DayItemBean.cityName);
            video_45day_voice_title_all.setText(tsVideo45DayItemBean.cityName);

        }


    }

    // Drops the days before today from the 45-day list.
    private void resetData() {
        // With no entry marked as today, the index stays -1 and the list is left unchanged. If
        // several entries match, the last one wins. For example, 45 days with today at index 2
        // become the 43 entries from index 2 on.
        int currentItemPosition = -1;
        int size = tsVideo45DayItemBean.day45List.size();
        for (int i = 0; i < size; i++) {
            if (tsVideo45DayItemBean.day45List.get(i).isToday()) {
                currentItemPosition = i;
            }
        }
        if (currentItemPosition < size && currentItemPosition >= 0) {
            // subList returns a view backed by the bean's original list, which now replaces the
            // field.
            tsVideo45DayItemBean.day45List = tsVideo45DayItemBean.day45List.subList(currentItemPosition, size);

        }
    }


    /**
     * Plays the exit animation on the old panel and the enter animation on the new one only when
     * they differ. In either case it then forces visibility so that only v is shown.
     */
    private void startAnim(View v) {
        if (currentView != v) {
            exit(currentView);
            enter(v);
        }
        currentView = v;
        rainLlyt.setVisibility(View.GONE);
        video45dayAll.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);

    }


    /**
     * Maps a readout step name to a panel. The heat-up and cool-down steps show the temperature
     * panel only when the bean has that trend. The diff step shows it without any check, and the
     * day45 step shows the rain panel only when there are rain days. Empty or unknown names change
     * nothing.
     */
    public void changeAnim(String type) {
        Logger.info("TsVideo45DayItemHolder", "type=" + type);

        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {

            case "month_headup":
                if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasTempUp()) {
                    startAnim(video45dayAll);
                }

                break;
            case "month_diff":
                startAnim(video45dayAll);

                break;
            case "month_headdown":
                if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasTempDown()) {
                    startAnim(video45dayAll);
                }

                break;
            case "month_day45":
                if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasRainDays()) {
                    startAnim(rainLlyt);
                }

                break;
        }


    }

    /**
     * Slides the view in over 500 ms. setFillAfter keeps the view at the animation's end state
     * after the animation finishes.
     */
    public void enter(View view) {
        if (itemView != null && view != null) {
            Animation fadeIn = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.ly_slide_left_to_right_in);
            fadeIn.setDuration(500);
            fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeIn.setFillAfter(true);
            view.startAnimation(fadeIn);
        }
    }

    /**
     * The exit slide lasts 300 ms, shorter than the 500 ms enter slide, so the outgoing panel
     * finishes leaving first.
     */
    public void exit(View view) {
        if (itemView != null && view != null) {
            Animation fadeIn = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.ly_slide_left_to_right_out);
            fadeIn.setDuration(300);
            fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeIn.setFillAfter(true);
            view.startAnimation(fadeIn);
        }
    }


    private void toLoadAd() {
        // Calls the shared ad check with the fragment's activity and nulls for the other two
        // arguments.
        LyAdSelectUtils.INSTANCE.checkAndShowAd(mFragment.getActivity(), null, null);


    }

    public void loadAd() {
        // Loads the ad for the given placement key into adContainer. It is called on every full
        // bind and on every Ad payload.
        AdLoader.load(mFragment.getActivity(), adContainer, "ly_voice_15day_corner");
    }

    /**
     * With rain days it always calls startAnim on the rain panel, which animates only if another
     * panel is current. Without rain days it switches to the temperature panel only when that
     * panel is not already current.
     */
    public void resetAnim() {
        if (tsVideo45DayItemBean.hasRainDays()) {
            startAnim(rainLlyt);
        } else {
            if (currentView != video45dayAll) {
                startAnim(video45dayAll);
            }

        }

    }

    public void setFragmentCallback(HolderCallback callback) {
        mCallback = callback;
    }

    /**
     * Collapses or restores the item inside the RecyclerView. Height 0 with zero margins makes a
     * hidden item take up no space, and WRAP_CONTENT restores it. It returns null whenever an
     * exception occurs, for example when the existing params are not RecyclerView.LayoutParams.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup view, boolean isVisible) {
        try {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (null == params) {
                params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            if (isVisible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = 0;
            }
            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
            return params;
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public void bindData(LyVideo45DayItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        // While the month readout plays, the whole bind is skipped, including payload-only ad
        // refreshes, so the views being narrated keep their state.
        if (isPlay) {

            return;
        }
        if (payloads == null || payloads.isEmpty()) {
            // A full bind needs at least five days of data. With fewer days or a null bean, the
            // item is collapsed to zero height and hidden.
            if (data != null && data.day45List != null && data.day45List.size() >= 5) {
                setViewVisible(rootView, true);
                rootView.setVisibility(View.VISIBLE);
                tsVideo45DayItemBean = data;
                // The views are filled before resetData trims day45List. Then the listener is set,
                // the show event is logged and the ad is loaded.
                initView();
                resetData();
                initListener();
                LyEventBean lyEventBean = new LyEventBean();
                lyEventBean.eventCode = "45day_show";
                lyEventBean.pageId = "voice_page";

                LyStatistic.onShow(lyEventBean);

                loadAd();
            } else {
                setViewVisible(rootView, false);
                rootView.setVisibility(View.GONE);
            }
        } else {
            try {
                // Payloads are treated as UpdateType values. Only Ad triggers work, and a payload
                // of another type ends up in the catch and is only printed.
                for (LyMultiTypeAdapter.UpdateType update : (List<LyMultiTypeAdapter.UpdateType>) (List<?>) payloads) {
                    if (update == LyMultiTypeAdapter.UpdateType.Ad) {
                        loadAd();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Registered with EventBus in the constructor. The handler has an empty body, so an ad click
     * event has no effect on the card.
     */
    @Subscriber
    public void onAdCloseListener(TsHomeDay45AdClickEvent adCloseEvent) {
    }

    @Subscriber
    public void onAdErrorListener(TsHomeDay45AdErrorEvent adCloseEvent) {
    }
}
