/*
 * Shows the typhoons from the presenter, the track of one typhoon on a seek bar timeline, a map
 * and a news flipper. setupActivityComponent builds the model and presenter by hand and writes the
 * presenter into BaseActivity's mPresenter field. initData wires the seek bar and asks the
 * presenter for typhoons and news, which arrive through getTyphoonInfo and showFlipperNews. Each
 * move of the seek bar, by hand or by the play loop, shows that point's jl text. The play loop
 * advances the seek bar on a main-thread handler every 500 ms and stops on pause.
 */
package com.dallelor.weather.business.typhoon.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity;
import com.comm.common_sdk.widget.TsShadowLayout;
import com.cyberia.sky.R;
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew;
import com.dallelor.weather.business.typhoon.mvp.model.LyTyphoonDetailModel;
import com.dallelor.weather.business.typhoon.mvp.presenter.LyTyphoonDetailPresenter;
import com.dallelor.weather.main.view.LyMarqueeTextView;
import com.dallelor.weather.newz.LyFlipperNewsEntity;
import com.dallelor.weather.widget.LyFixViewFlipper;
import com.dallelor.weather.widget.LyMinWaterSeekView1;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DayDetailNavigator;
import unnamed.LyTyphoonDetailContract;

/**
 * The typhoon page: the typhoons of the typhoon_v3 block with the track of the one shown (its
 * points on the timeline), the map, and a flipper of the latest news.
 */
public class LyTyphoonDetailActivity extends TsBaseBusinessPresenterActivity<LyTyphoonDetailPresenter>
        implements LyTyphoonDetailContract.View {
    public LyMarqueeTextView tvTitle;
    public MapView mapView;
    public ImageView location;
    public ImageView ivAlertWarnDetailBack;
    public ImageView ivSeekbarStatus;
    public RelativeLayout rlPlay;
    public LyMinWaterSeekView1 seekBar;
    public LyFixViewFlipper mFixViewFlipper;
    public ImageView mPlusIV;
    public ImageView mMinusIV;
    public TextView mLocationAddressTv;
    public TextView mTyphoonPublishTv;
    public TextView mTyphoonLocation;
    public TextView mTyphoonStrong;
    public TextView mMostTyphoonLevel;
    public TextView mWindDirection;
    public TextView mMineLocation;
    public TextView mTyphoonShare;
    public LinearLayout mSaleWeatherLL;
    public TsShadowLayout mNewsTipsRl;
    public ImageView expandImageView;
    public RelativeLayout bottom_view;
    public LinearLayout no_permission_view;
    public View landscape_line;
    public View info_view;

    /**
     * The latest typhoons from the presenter; getTyphoonInfo replaces them whole.
     */
    private final List<LyTyphoonSingleNew> typhoons = new ArrayList<>();
    /**
     * Main-looper handler that runs the play loop; onDestroy removes all its callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the timeline plays; step checks it before each move.
     */
    private boolean playing;
    /**
     * Index in typhoons of the typhoon shown; getTyphoonInfo resets it to 0.
     */
    private int shown;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The model and presenter get their dependencies from the app component one field at a
        // time.
        LyTyphoonDetailModel model = new LyTyphoonDetailModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        LyTyphoonDetailPresenter presenter = new LyTyphoonDetailPresenter(model, this);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mApplication = appComponent.application();
        try {
            // The presenter is set by reflection; if that field is renamed or removed, the lookup
            // fails at runtime.
            Field field = BaseActivity.class.getDeclaredField("mPresenter");
            field.setAccessible(true);
            field.set(this, presenter);
        } catch (Exception e) {
            // Any reflection failure stops the activity instead of letting it run without a
            // presenter.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.ly_activity_typhoon_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before it is used.
        mapView.onCreate(savedInstanceState);
        tvTitle.setText(R.string.details_typhoon_title);
        seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                // Runs for drags and for setProgress calls alike, so the play loop updates the
                // text through here.
                showPoint(progress);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar bar) {
            }
        });
        // The same request backs the refresh button.
        mPresenter.requestTyphoonInfos(false);
        // Asks for news with arguments 1 and 5; the result arrives in showFlipperNews.
        mPresenter.requestFlipperNews(1, 5);
    }

    /**
     * Handles the back, play/pause, zoom and refresh buttons by view id; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        AMap map = mapView.getMap();
        if (id == R.id.iv_water_detail_back) {
            finish();
        } else if (id == R.id.iv_seekbar_status) {
            setPlaying(!playing);
        } else if (id == R.id.plus_iv) {
            map.animateCamera(CameraUpdateFactory.zoomIn());
        } else if (id == R.id.minus_iv) {
            map.animateCamera(CameraUpdateFactory.zoomOut());
        } else if (id == R.id.iv_refresh) {
            mPresenter.requestTyphoonInfos(false);
        }
    }

    /**
     * One playback tick: it moves one point ahead and posts itself again 500 ms later, and stops
     * once the end is reached. For 10 points (max 9) starting at 0, the last point shows about 4 s
     * after play, and playback stops 0.5 s later.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after pausing exits without moving.
            if (!playing) return;
            if (seekBar.getProgress() >= seekBar.getMax()) {
                setPlaying(false);
                return;
            }
            seekBar.setProgress(seekBar.getProgress() + 1);
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Pending ticks are removed first, so only one loop runs even after repeated taps on play.
     */
    private void setPlaying(boolean play) {
        playing = play;
        ivSeekbarStatus.setSelected(play);
        handler.removeCallbacks(step);
        // Playing from the end rewinds to the first point.
        if (play && seekBar.getProgress() >= seekBar.getMax()) seekBar.setProgress(0);
        // The first tick runs on the next turn of the main loop, without a delay.
        if (play) handler.post(step);
    }

    /** Shows the typhoons; the first with its track on the timeline. No typhoon: the page says so. */
    @Override
    public void getTyphoonInfo(ArrayList<LyTyphoonSingleNew> list) {
        typhoons.clear();
        // A null list is treated as empty.
        if (list != null) typhoons.addAll(list);
        // With no typhoon, the info block and the play control are hidden; the seek bar keeps its
        // old range.
        if (typhoons.isEmpty()) {
            mTyphoonPublishTv.setText(R.string.details_typhoon_none);
            info_view.setVisibility(View.GONE);
            rlPlay.setVisibility(View.GONE);
            return;
        }
        // Always shows the first typhoon of the new list.
        shown = 0;
        LyTyphoonSingleNew typhoon = typhoons.get(shown);
        info_view.setVisibility(View.VISIBLE);
        rlPlay.setVisibility(View.VISIBLE);
        mTyphoonPublishTv.setText(typhoon.getTitle());
        mTyphoonStrong.setText(typhoon.getName());
        int points = typhoon.getHistory().size();
        // The timeline indexes the track points: with 7 points, the max and the start are both 6,
        // the last point; an empty track gives 0.
        seekBar.setMax(Math.max(0, points - 1));
        seekBar.setProgress(Math.max(0, points - 1));
        // Shows the last point directly instead of relying only on the seek bar listener.
        showPoint(seekBar.getProgress());
    }

    private void showPoint(int index) {
        // Ignores calls that arrive before any typhoon or after an empty update.
        if (typhoons.isEmpty()) return;
        List<LyTyphoonSingleNew.HistoryBean> history = typhoons.get(shown).getHistory();
        // An index out of range, such as 0 on an empty track, leaves the previous text in place.
        if (index < 0 || index >= history.size()) return;
        mTyphoonLocation.setText(history.get(index).getJl());
    }

    /** The flipper shows each news title; a tap opens the news page. */
    @Override
    public void showFlipperNews(LyFlipperNewsEntity entity) {
        // Old items are removed first, so null data leaves the flipper empty.
        mFixViewFlipper.removeAllViews();
        if (entity == null || entity.list == null) return;
        for (LyFlipperNewsEntity.NewsItem item : entity.list) {
            TextView text = new TextView(this);
            text.setText(item.title);
            text.setSingleLine(true);
            // Each item opens its own url with its title.
            text.setOnClickListener(v -> DayDetailNavigator.open(item.url, item.title));
            mFixViewFlipper.addView(text);
        }
        // loopTime is in seconds, and values below 1 become 1: 0 gives 1000 ms, 4 gives 4000 ms.
        mFixViewFlipper.setFlipInterval(Math.max(1, entity.loopTime) * 1000);
        // Flipping starts only with two or more items.
        if (mFixViewFlipper.getChildCount() > 1) mFixViewFlipper.startFlipping();
        mNewsTipsRl.setVisibility(View.VISIBLE);
    }

    /**
     * This page ignores messages and loading states.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void launchActivity(@NonNull android.content.Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the activity's resume and pause.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing also stops playback and removes its pending tick.
        setPlaying(false);
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick, so no step still waits on the handler after the activity ends.
        handler.removeCallbacksAndMessages(null);
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }
}
