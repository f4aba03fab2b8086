/*
 * Binds the home-page hourly card. With three or more hour entries it shows up to three rows,
 * starting at the entry whose time is "现在", plus a voice button and a more button; with fewer it
 * collapses to zero height. The more button either opens the day detail page or first runs an ad
 * via Hour24AdHelper, depending on isUnmock at click time. Closing the ad posts
 * LyHour24VideoFinishEvent, and every registered holder, this one included, then sets isUnmock to
 * true in onVideoFinish.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.weather.main.adapter.LyHourThreeAdapter;
import com.dallelor.weather.main.bean.LyHourBean;
import com.dallelor.weather.main.bean.LyHours72Bean;
import com.dallelor.weather.main.bean.item.LyHours72ItemBean;
import com.dallelor.weather.main.event.LyHour24VideoFinishEvent;
import com.dallelor.weather.main.event.LyShow24HourEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdListener;
import unnamed.AppVersion;
import unnamed.CachedAppSettings;
import unnamed.DayDetailNavigator;
import unnamed.Hour24AdHelper;
import unnamed.HolderCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LyHours24ItemHolder extends TsCommItemHolder<LyHours72ItemBean> {

    @BindView(R.id.root_24hour)
    public RelativeLayout rootView;
    @BindView(R.id.tv_24hour_voice_rlyt)
    public View voiceRlyt;
    @BindView(R.id.tv_24hour_voice)
    public TextView voiceView;
    @BindView(R.id.tv_24hours_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_24hour_more_rlyt)
    public View moreRlyt;
    @BindView(R.id.tv_24hours_more)
    public TextView more;
    @BindView(R.id.tv_24hours_more_tips)
    public ImageView moreTips;

    private LyHourThreeAdapter adapter;
    private final HolderCallback mFragmentCallback;

    public LyHours24ItemHolder(@NonNull View itemView, Fragment fragment, HolderCallback listener) {
        super(itemView, fragment);
        mFragmentCallback = listener;
        ButterKnife.bind(this, itemView);
        // Registration lets onVideoFinish receive LyHour24VideoFinishEvent, including the one this
        // holder posts itself after an ad closes.
        EventBus.getDefault().register(this);
    }

    /**
     * True makes the more button navigate directly, false makes it load an ad first. setButton
     * sets it on each bind, and onVideoFinish forces it to true.
     */
    public boolean isUnmock;

    @Override
    public void bindData(LyHours72ItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        // Fewer than three entries, null and empty included, sets zero height and GONE together,
        // so the slot takes no space.
        if (data == null || data.hour24Data == null || data.hour24Data.isEmpty() || data.hour24Data.size() < 3) {
            setViewVisible(rootView, false);
            rootView.setVisibility(View.GONE);
            return;
        }
        //统计
        LyStatisticHelper.hour24Show("home_page");
        setViewVisible(rootView, true);
        rootView.setVisibility(View.VISIBLE);
        // Must be created before initData, which calls adapter.setData; on a first bind the field
        // would otherwise still be null.
        adapter = new LyHourThreeAdapter(getLifecycle());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        initData(data);

        voiceRlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mFragmentCallback != null) {
                    // Plays the voice for the cached area code, and is skipped when no callback
                    // was passed to the constructor.
                    mFragmentCallback.playVoice(CachedAppSettings.getInstance().getCachedAreaCode(), null);
                }
                LyStatisticHelper.hour24Click("home_page", "小时语音播报", "1");


            }
        });

        // Re-reads Hour24AdHelper.needShowAd() on every bind, overwriting a true set earlier by
        // onVideoFinish.
        setButton();

    }

    private void setButton() {
        isUnmock = Hour24AdHelper.needShowAd(); //true 本跳转 false 播广告
        setButtonView(isUnmock);
        moreRlyt.setOnClickListener(v -> {
            Tracker.onClick(v);


            // Reads the field at click time, so onVideoFinish changes what this listener does
            // without a rebind.
            if (isUnmock) {
                //已经开锁，直接跳转
                LyStatisticHelper.hour24Click("home_page", "解锁后-更多预报", "1");
                gotoDetail24Hour();
            } else {
                LyStatisticHelper.hour24Click("home_page", "解锁前-更多预报", "1");
                toLoadAd();
            }
        });
    }

    /**
     * Only the icon differs between the two states; both use the same label.
     */
    private void setButtonView(boolean isUnmock) {
        if (isUnmock) {
            moreTips.setImageResource(R.mipmap.ts_icon_home_goto_more);
            more.setText("更多指标");
        } else {
            moreTips.setImageResource(R.mipmap.ts_icon_home_goto_video);
            more.setText("更多指标");
        }
    }

    /**
     * 初始化数据
     */
    private void initData(LyHours72ItemBean data) {
        List<LyHourBean> list = new ArrayList<>();
        // Stays 0 when no time equals "现在", so the rows then start at the first entry.
        int currentPosition = 0;
        for (int i = 0; i < data.hour24Data.size(); i++) {
            if ("现在".equals(data.hour24Data.get(i).time)) {
                currentPosition = i;
                break;
            }
        }
        if (currentPosition >= data.hour24Data.size() || currentPosition < 0) { //防止数组溢出
            currentPosition = 0;
        }

        List<LyHours72Bean.HoursEntity> tempList;
        // Takes at most three rows. With 24 entries and "现在" at index 22, 22 + 3 = 25 exceeds 24,
        // so subList(22, 24) gives two rows. At index 5 it gives indices 5 to 7.
        if (currentPosition + 3 > data.hour24Data.size()) {
            tempList = data.hour24Data.subList(currentPosition, data.hour24Data.size());
        } else {
            tempList = data.hour24Data.subList(currentPosition, currentPosition + 3);
        }

        for (LyHours72Bean.HoursEntity hoursEntity : tempList) {
            LyHourBean hourBean = new LyHourBean();
            hourBean.setHoursEntity(hoursEntity);
            list.add(hourBean);
        }
        adapter.setData(list);

    }


    private void toLoadAd() {
        Hour24AdHelper.getInstance().start2(mFragment.getActivity(), new AdListener() {
            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osAdCommModel) {

            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> osAdCommModel, int errorCode, @Nullable String msg) {
                //广告加载失败
                gotoDetail24Hour();
                // A failed ad still opens the detail page at once, then posts LyShow24HourEvent
                // after a 1 * 1000 delay through LyMainApp.postDelayed.
                LyMainApp.postDelayed(() -> {
                    EventBus.getDefault().post(new LyShow24HourEvent());
                }, 1 * 1000);
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> osAdCommModel) {
                //关闭广告后跳转到新模块
                gotoDetail24Hour();
                // Updates the icon right away. The isUnmock field only flips when onVideoFinish
                // handles the event posted next, which every registered holder receives.
                setButtonView(true);

                EventBus.getDefault().post(new LyHour24VideoFinishEvent());
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osAdCommModel) {
                //这里不处理曝光
            }
        });

    }


    private void gotoDetail24Hour() {
        //跳转详情页面
        DayDetailNavigator.navigate(getContext(), CachedAppSettings.getInstance().getCachedAreaCode(), CachedAppSettings.getInstance().getCachedCityName(), AppVersion.getToday());
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onVideoFinish(LyHour24VideoFinishEvent event) {
        isUnmock = true;
        setButtonView(true);
    }

    /**
     * 设置卡片区域是否显示，不显示时高度为0
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup view, boolean isVisible) {
        // The cast requires RecyclerView.LayoutParams or null; any other type throws
        // ClassCastException. Missing params become MATCH_PARENT by WRAP_CONTENT.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        if (isVisible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = 0;
        }
        // Margins are zeroed in both states, so showing the card also removes any margins set
        // before.
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        return params;
    }

}
