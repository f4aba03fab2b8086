/*
 * Shows a paged, vertically scrolling list of weather videos and starts playback of whichever row
 * crosses a line at 16:9 of the screen width. requestData asks the presenter for page 1 or the
 * next page, and onLoadDataFinish replaces or appends adapter content, advances pageNumber and
 * updates the refresh layout, status view and tips. The scroll listener triggers both load-more
 * and auto-play, and forwards scroll state and header offset to an optional outside listener.
 * Playback state lives in static fields of XwBaseNewsInfoVideoHolder, which initData resets.
 * pauseRequested, set by onPause, a hidden visibility hint or a "pauseInfoVideo" event, stops all
 * scroll-driven loading and playing.
 */
package com.module.weathernews.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.base.fragment.TsAppBaseFragment;
import com.comm.common_sdk.helper.HandlerHelper;
import unnamed.ViewStatusListener;
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer;
import com.comm.widget.empty.TsStatusView;
import unnamed.StatusViewConfig;
import com.comm.widget.helper.DoubleClickUtils;
import com.comm.widget.helper.LottieHelper;
import com.comm.widget.recyclerview.TsChildRecyclerView;
import com.component.statistic.XtPageId;
import com.component.statistic.helper.XtStatisticHelper;
import com.component.videoplayer.ConfigManage;
import com.jess.arms.di.component.AppComponent;
import com.zalrilor.libary.utils.TsDisplayUtils;
import com.zalrilor.libary.utils.TsDoubleClickUtils;
import com.zalrilor.libary.utils.log.TsLog;
import com.cyberia.sky.R;
import com.module.weathernews.adapter.XwVideoNewsAdapter;
import com.module.weathernews.bean.XwInfoStreamAd;
import com.module.weathernews.bean.XwWeatherVideoBean;
import com.module.weathernews.databinding.XwFragmentNewsVideoLayoutBinding;
import com.module.weathernews.holders.video.XwBaseNewsInfoVideoHolder;
import com.module.weathernews.listener.XwOnNewsScrollListener;
import com.module.weathernews.listener.XwVideoUrlCallback;
import com.module.weathernews.mvp.contract.XwVideosContract;
import com.module.weathernews.mvp.presenter.XwNewsVideoPresenter;
import com.module.weathernews.util.XwNetworkUtil;
import com.module.weathernews.util.XwTabUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.news.video.di.component.dagger.VideoComponent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class XwVideoNewsFragment extends TsAppBaseFragment<XwNewsVideoPresenter> implements XwVideosContract.View {
    public static final String TAG = "XzbInFosVideoFragment";

    /**
     * Argument keys read by initData. newInstance only puts the statistic type, so these fall back
     * to their defaults unless a caller adds them.
     */
    public static final String KEY_FORECAST_VIDEO = "WeatherForecastResponseEntity"; //预报视频数据
    public static final String KEY_CURRENT_VIDEO_ID = "currentVideoIdKey";
    public static final String KEY_PUBLISH_TIME = "WeatherForecastPublishTime";   //数据发布时间
    public static final String KEY_IS_HOME = "isHome";
    public static final String KEY_IS_SHOW_MORE = "isShowMore";

    /**
     * How long the refresh-count tip stays up, in milliseconds, before MSG_HIDE_REFRESH_TIPS fades
     * it out.
     */
    public static final int TIPS_DELAY_MILLIS = 2000;
    /**
     * Message codes for the handler below. Each fades a view out with AnimUtils.hideTips.
     */
    public static final int MSG_HIDE_REFRESH_TIPS = 123;
    public static final int MSG_HIDE_TIPS_CONTAINER = 124;

    public XwFragmentNewsVideoLayoutBinding binding;

    public TsStatusView statusView;
    public TsChildRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout refreshButton;
    public ImageView refreshIcon;
    public TsAdRelativeLayoutContainer adContainer;
    public TextView refreshTips;
    public ImageView bannerImage;
    public RelativeLayout tipsContainer;
    public Animation refreshAnimation = null;
    public LottieHelper lottieHelper;
    public LottieAnimationView lottieView;
    public XwVideoNewsAdapter adapter;
    /**
     * Video passed in through the arguments. It is shown alone when the first load returns no
     * list.
     */
    public XwWeatherVideoBean forecastVideo;
    /**
     * Latest list from onLoadDataFinish, kept so the tips-container callback can report how many
     * items arrived.
     */
    public List<XwWeatherVideoBean> videoList;
    /**
     * Holder that was playing when pauseVideo last ran. onDestroy releases it.
     */
    public XwBaseNewsInfoVideoHolder currentHolder;
    public XwBaseNewsInfoVideoHolder pausedHolder;

    /**
     * Page to request on the next load-more. A refresh loads page 1 and then sets this to 2, and
     * each appended page increments it.
     */
    public int pageNumber = 1;
    /**
     * Height of the header shield, read from resources in initRecyclerView. Scroll offsets
     * reported to scrollListener are clamped to it.
     */
    public int shieldHeight;
    /**
     * Vertical line, in pixels from the top of the list, that a row must straddle to be
     * auto-played. Set to width*9/16, e.g. 1080 px wide gives 9720/16 = 607.
     */
    public int videoHeight;
    public int likeNum;

    public String publishTime;
    public String currentVideoId;
    public boolean isHome;
    public boolean showMore;
    /**
     * Must be set through setHideRefresh before initData runs, because the button is only hidden
     * there. It also makes a refresh request the top banner ad.
     */
    public boolean hideRefresh = false;
    public String statisticType = "";
    /**
     * Last target given to scrollToPosition. Used again when a long scroll finishes and by
     * restoreScrollPosition.
     */
    public int pendingPosition = -1;
    /**
     * Flipped by the ad container's window callbacks: true after detach, false after attach. The
     * delayed pause checks it.
     */
    public boolean attached = false;
    /**
     * While true, loadMoreIfNeeded returns at once, so neither paging nor auto-play happens.
     */
    public boolean pauseRequested;
    public final boolean enabled = true;
    /**
     * Last RecyclerView scroll state: 0 idle, 1 dragging, 2 settling.
     */
    public int scrollType;
    public XwOnNewsScrollListener scrollListener = null;
    /**
     * Lets onResume tell the first resume from later ones. Only later resumes clear
     * pauseRequested.
     */
    public boolean resumed = false;
    /**
     * True until the first onLoadDataFinish. It decides whether the full loading view shows and
     * whether the forecast video is used as a fallback.
     */
    public boolean firstLoad = true;
    /**
     * Set true on every finished load and false only when a page comes back empty, which stops
     * load-more requests.
     */
    public boolean hasMore = false;
    /**
     * Cleared as soon as the user starts dragging, so restoreScrollPosition will not jump the list
     * after manual scrolling.
     */
    public boolean scrollPending = true;
    /**
     * Set when the target of scrollToPosition lay below the visible rows. The idle-state callback
     * then repeats the scroll so the row is aligned to the top.
     */
    public boolean scrollToEnd;
    /**
     * Guards requestData against overlapping requests. It is cleared only in onLoadDataFinish.
     */
    public boolean isLoading;


    /**
     * Main-thread handler for the delayed tip hiding. If hideTips returns null, no listener is
     * added and the view keeps its visibility.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_REFRESH_TIPS: {
                    // Fades the count tip, then sets it GONE when the animation ends. The null
                    // check covers the view being gone by then.
                    ObjectAnimator animator = AnimUtils.hideTips(refreshTips);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                TextView tips = refreshTips;
                                if (tips == null) {
                                    return;
                                }
                                tips.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                }
                case MSG_HIDE_TIPS_CONTAINER: {
                    // Hides the tips container first. Only after its fade ends is the
                    // refresh-count tip shown, so the two tips never appear together.
                    ObjectAnimator animator = AnimUtils.hideTips(tipsContainer);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                RelativeLayout container = tipsContainer;
                                if (container == null) {
                                    return;
                                }
                                container.setVisibility(View.GONE);

                                // Reads videoList at animation end, so the count reflects the list
                                // stored by the latest onLoadDataFinish.
                                showFragmentTips(XwVideoNewsFragment.this, getVideoList(XwVideoNewsFragment.this));
                            }
                        });
                    }
                    break;
                }
            }
        }
    };

    public XwVideoNewsFragment() {

    }

    /**
     * Caches the binding's views into fields. onCreateView calls it right after inflating, and the
     * setup methods later dereference these fields without null checks.
     */
    private void bindViews() {
        statusView = binding.statusView;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        refreshButton = binding.refreshButton;
        refreshIcon = binding.refreshIcon;
        adContainer = binding.adContainer;
        refreshTips = binding.refreshTips;
        bannerImage = binding.bannerImage;
        tipsContainer = binding.tipsContainer;
    }

    /**
     * Ties video pausing to the ad container's window. On detach the flag is set and a pause is
     * posted 200 ms later. An attach within that time clears the flag, so the pause is skipped.
     */
    private void setupViewStatus() {
        adContainer.setViewStatusListener(new ViewStatusListener() {
            @Override
            public void onDispatchTouchEvent(final MotionEvent event) {
            }

            @Override
            public void onWindowVisibilityChanged(final int visibility) {

            }

            @Override
            public void onWindowFocusChanged(final boolean hasWindowFocus) {

            }

            @Override
            public void onAttachToWindow() {
                XwVideoNewsFragment.setAttached(XwVideoNewsFragment.this, false);
            }

            @Override
            public void onDetachFromWindow() {
                adContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAttached(XwVideoNewsFragment.this)) {
                            pauseFragmentVideo(XwVideoNewsFragment.this);
                        }
                    }
                }, 200);
                XwVideoNewsFragment.setAttached(XwVideoNewsFragment.this, true);
            }
        });
    }

    /**
     * Marks the forecast video as new data only outside the home screen and caches its like count.
     * Called at setup and again on every successful refresh.
     */
    private void syncVideoState() {
        if (forecastVideo != null) {
            forecastVideo.isNewData = !isHome;
            likeNum = forecastVideo.likeNum;
        }
    }

    /**
     * Shows the status view's loading state plus the looping Lottie animation. requestData calls
     * it only for the first load.
     */
    private void showLoadingState() {
        if (statusView != null) {
            statusView.showLoadingView();
        }
        showLoadingLottie();
    }

    /**
     * Builds the rotation once and reuses it. It repeats forever with a linear interpolator, so
     * the icon spins at constant speed until clearRefreshAnimation runs.
     */
    private void startRefreshAnimation() {
        if (refreshAnimation == null) {
            refreshAnimation = AnimationUtils.loadAnimation(mContext, R.anim.xw_refresh_rotate_anim);
            refreshAnimation.setRepeatMode(Animation.RESTART);
            refreshAnimation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator interpolator = new LinearInterpolator();
            refreshAnimation.setInterpolator(interpolator);
        }
        refreshIcon.startAnimation(refreshAnimation);
    }

    /**
     * The Lottie view is looked up each time, but the helper is created only on the first call and
     * stays bound to that first view.
     */
    private void showLoadingLottie() {
        if (statusView != null) {
            lottieView = statusView.findViewById(R.id.view_lottie);
            lottieView.setImageAssetsFolder("loading");
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            if (lottieHelper == null) {
                lottieHelper = new LottieHelper(lottieView);
            }
            lottieHelper.start(mContext, null, "loading.json");
        }
    }

    /**
     * Pauses the Lottie animation and hides the status view at once. The refresh icon's spin is
     * cleared 500 ms later, so a quick reload still shows a visible turn.
     */
    private void hideLoadingState() {
        if (lottieHelper != null) {
            lottieHelper.pauseAnimation();
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        HandlerHelper.postDelay(new Runnable() {
            @Override
            public void run() {
                clearRefreshAnimationOf(XwVideoNewsFragment.this);
            }
        }, 500);
    }

    private void clearRefreshAnimation() {
        refreshIcon.clearAnimation();
    }

    /**
     * Pull-to-refresh reloads page 1 and pull-up loads the next page, both through requestData and
     * so both subject to the isLoading guard.
     */
    private void setupRefreshLayout() {
        refreshLayout.e(true);
        refreshLayout.b(false);
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestFragmentData(XwVideoNewsFragment.this, true);
            }
        });
        refreshLayout.a(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestFragmentData(XwVideoNewsFragment.this, false);
            }
        });
        refreshLayout.l(false);
        refreshLayout.s(false);
    }

    /**
     * Refresh button: a fast double tap is ignored. Otherwise the icon starts spinning, a click
     * statistic is sent with the current page id, and page 1 is requested.
     */
    private void initListener() {
        refreshButton.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            startRefreshAnimationOf(XwVideoNewsFragment.this);

            XwTabUtils.getTabPosition();
            XtStatisticHelper.infoClick(XtPageId.getInstance().getPageId(), "刷新按钮", "2");
            requestFragmentData(XwVideoNewsFragment.this, true);
        });

    }

    /**
     * shieldHeight must be read before scrolling starts because onScrolled uses it.
     * clearOnScrollListeners makes sure a repeated setup leaves only one listener attached.
     */
    private void initRecyclerView() {
        shieldHeight = (int) (getContext().getResources().getDimension(R.dimen.news_switch_shield_height));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a scroll to a row below the screen. When the first scroll
                // settles, the row is on screen, so scrollToPosition now aligns it with its top.
                if (isScrollToEnd(XwVideoNewsFragment.this) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setScrollToEnd(XwVideoNewsFragment.this, false);
                    scrollToPosition(recyclerView, getPendingPosition(XwVideoNewsFragment.this));
                }
                // State 1 is dragging. Any user drag cancels the pending restoreScrollPosition
                // jump.
                if (1 == newState) {
                    setScrollPending(XwVideoNewsFragment.this, false);
                }
                setScrollType(XwVideoNewsFragment.this, newState);
                // Paging and auto-play are checked on every state change. Exceptions are caught
                // and printed so a failed check does not stop scroll handling.
                try {
                    loadMoreFor(XwVideoNewsFragment.this, recyclerView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getScrollListener(XwVideoNewsFragment.this) != null) {
                    getScrollListener(XwVideoNewsFragment.this).onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    loadMoreFor(XwVideoNewsFragment.this, recyclerView);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // Only the adapter's first row is used. While it is laid out and its top is
                    // above the list, the offset is reported clamped to the shield height. With
                    // shieldHeight 120, top -50 reports (-50,120) and top -300 reports (-120,120).
                    View firstVisibleItemView = layoutManager.findViewByPosition(0);
                    if (firstVisibleItemView != null) {
                        int top = firstVisibleItemView.getTop();
                        if (top < 0) {
                            if (getScrollListener(XwVideoNewsFragment.this) != null) {
                                if (top > -getShieldHeight(XwVideoNewsFragment.this)) {
                                    getScrollListener(XwVideoNewsFragment.this).onScroll(top, getShieldHeight(XwVideoNewsFragment.this));
                                } else {
                                    getScrollListener(XwVideoNewsFragment.this).onScroll(-getShieldHeight(XwVideoNewsFragment.this), getShieldHeight(XwVideoNewsFragment.this));
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both retry buttons on the empty and error views debounce double taps and reload page 1.
     */
    private void initStatusView() {
        statusView.config(new StatusViewConfig.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (TsDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    requestData(true);
                })
                .setOnErrorRetryClickListener(v -> {
                    if (TsDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    requestData(true);
                })
                .build());
    }

    /**
     * One request at a time: the flag set here is cleared in onLoadDataFinish, and calls made
     * before then return without effect. A refresh always asks for page 1, and load-more asks for
     * pageNumber.
     */
    private void requestData(boolean refresh) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (firstLoad) {
            showLoading();
        }
        if (refresh) {
            mPresenter.loadFirstVideoData(refresh, 1);
        } else {
            mPresenter.loadFirstVideoData(refresh, this.pageNumber);
        }
    }

    /**
     * Runs on every scroll event. It first triggers paging near the end of the list, then, unless
     * blocked, starts playback of the row crossing the videoHeight line.
     */
    private void loadMoreIfNeeded(RecyclerView recyclerView) {
        if (pauseRequested) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Fetches the next page when the last visible row is within three rows of the end. With 20
        // items and row 17 visible, 17+2 >= 19 triggers a request, and isLoading stops repeats.
        if (lastVisibleItem + 2 >= (adapter.getItemCount() - 1) && hasMore) {
            requestData(false);
        }

        // Static flags shared by every video holder. blockAutoPlay stops auto-play in any state,
        // and blockIdlePlay stops it only while idle.
        if (XwBaseNewsInfoVideoHolder.blockAutoPlay) {
            return;
        }

        if (scrollType == 0 && XwBaseNewsInfoVideoHolder.blockIdlePlay)
            return;

        // While dragging, nothing plays once the list can no longer move down or its extent plus
        // offset reaches the range. Otherwise the idle block is lifted so the row under the line
        // can play after the list stops.
        if (scrollType == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (!recyclerView.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)
                    || recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange()) {
                return;
            }
            XwBaseNewsInfoVideoHolder.blockIdlePlay = false;
        }

        // At the bottom of the list and idle, a holder already playing the last row is left alone
        // instead of being restarted.
        if (null != XwBaseNewsInfoVideoHolder.playingHolder && scrollType == 0 && !recyclerView.canScrollVertically(RecyclerView.SCROLL_STATE_DRAGGING)) {
            if (XwBaseNewsInfoVideoHolder.playingHolder.position == adapter.getItemCount() - 1)
                return;
        }

        // play the visible item that crosses the video-height line
        if (scrollType == RecyclerView.SCROLL_STATE_DRAGGING || scrollType == RecyclerView.SCROLL_STATE_IDLE) {
            // Child indexes 0..end cover the visible rows. The first child whose top and bottom
            // straddle videoHeight is chosen, e.g. top 400 and bottom 900 straddle 607.
            int end = lastVisibleItem - firstVisibleItem;
            View target = null;
            for (int i = 0; i <= end; ++i) {
                View child = recyclerView.getChildAt(i);
                if (child == null) {
                    continue;
                }

                int top = child.getTop();
                int bottom = child.getBottom();
                int playTop = videoHeight;
                if (top <= playTop && bottom >= playTop) {
                    target = child;
                    break;
                }
            }

            // Only rows whose view tag is a video holder with an enabled play view are started.
            // Other rows, such as ads, are skipped.
            if (target != null && target.getTag() instanceof XwBaseNewsInfoVideoHolder) {
                XwBaseNewsInfoVideoHolder holder = (XwBaseNewsInfoVideoHolder) target.getTag();
                if (holder.playView == null) {
                    return;
                }
                if (holder.playView.isEnabled()) {
                    holder.startPlay();
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new XwVideoNewsAdapter(getActivity());
        initListener();
        initData();
        initRecyclerView();
        setupRefreshLayout();
        initStatusView();
        setupViewStatus();
    }

    /**
     * Reads the arguments, then resets the static playback state shared by video holders so
     * nothing from an earlier screen keeps playing or blocking. Registers for EventBus, which
     * onDestroy undoes.
     */
    public void initData() {
        if (getArguments() != null) {
            forecastVideo = (XwWeatherVideoBean) getArguments().getSerializable(KEY_FORECAST_VIDEO);
            isHome = getArguments().getBoolean(KEY_IS_HOME, false);
            showMore = getArguments().getBoolean(KEY_IS_SHOW_MORE, false);
            statisticType = (String) getArguments().getString("mStatisticType", "");
            currentVideoId = getArguments().getString(KEY_CURRENT_VIDEO_ID, "");
        }

        if (hideRefresh) {
            //隐藏刷新按钮
            refreshButton.setVisibility(View.GONE);
        }

        syncVideoState();
        XwBaseNewsInfoVideoHolder.playingHolder = null;
        XwBaseNewsInfoVideoHolder.blockIdlePlay = false;
        XwBaseNewsInfoVideoHolder.blockAutoPlay = false;
        videoHeight = TsDisplayUtils.getWidthPixels(mContext) * 9 / 16;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
            adapter = null;
        }

        if (currentHolder != null) {
            currentHolder.release();
            currentHolder = null;
        }
        EventBus.getDefault().unregister(this);
        ConfigManage.releaseAll();
    }

    /**
     * Sets the flag that stops auto-play and remembers the playing holder before pausing it, so
     * onDestroy can release it later.
     */
    private void pauseVideo() {
        pauseRequested = true;
        if (XwBaseNewsInfoVideoHolder.playingHolder != null) {
            currentHolder = XwBaseNewsInfoVideoHolder.playingHolder;
            XwBaseNewsInfoVideoHolder.playingHolder.onPause();
        }
    }

    @Subscriber
    public void onPauseEvent(String key) {
        if (TextUtils.equals("pauseInfoVideo", key)) {
            pauseVideo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedHolder = XwBaseNewsInfoVideoHolder.playingHolder;
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            pauseRequested = false;
        }
        resumed = true;

        if (XwBaseNewsInfoVideoHolder.playingHolder != null) {
            XwBaseNewsInfoVideoHolder.playingHolder.onResume();
        }
        XtStatisticHelper.showEvent("info_show", XwTabUtils.getTabPosition(), "视频");
    }

    /**
     * Scrolls so the row at position sits at the top. If it is above the visible rows, it scrolls
     * there directly. If it is visible, it scrolls by its child's top; with rows 3..6 visible and
     * position 5, child index 2 is used. If it is below, it scrolls until the row appears and sets
     * scrollToEnd for a second, aligning pass.
     */
    public void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }
        pendingPosition = position;
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - firstPosition).getTop());
        } else {
            recyclerView.smoothScrollToPosition(position);
            scrollToEnd = true;
        }
    }

    private void insertCurrentVideo(final List<XwWeatherVideoBean> bean) {
        if (bean == null || forecastVideo == null) {
            return;
        }

        int size = bean.size();
        Log.w("dkk", "===============>>>> size = " + size);
        XwWeatherVideoBean target = null;
        for (int i = 0; i < size; ++i) {
            XwWeatherVideoBean item = bean.get(i);
            if (forecastVideo != null && TextUtils.equals(item.videoId, forecastVideo.videoId)) {
                target = item;
                break;
            }
        }
        if (target != null) {
            bean.remove(target);
        }
        bean.add(0, forecastVideo);
    }

    /**
     * An active network means the server returned nothing, so the empty view shows. No network
     * shows the error view with its retry.
     */
    private void showEmptyOrError(boolean isAvailable) {
        if (isAvailable) {
            statusView.showEmptyView();
        } else {
            statusView.showErrorView();
        }
    }

    /**
     * Shows how many items the last load returned, or the failure text when the list is empty.
     * Removing pending messages first restarts the 2000 ms hide timer on a repeated refresh. If
     * showTips reports it did not show the tip, no hide is scheduled.
     */
    private void showRefreshTips(List<XwWeatherVideoBean> dataList) {
        if (refreshTips == null) {
            return;
        }

        if (dataList == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        int count = dataList.size();
        String format = getActivity().getResources().getString(R.string.comm_refresh_tips);
        String tips = String.format(format, count + "");
        if (dataList.size() == 0) {
            tips = getActivity().getResources().getString(R.string.water_refresh_failed);
        }

        refreshTips.setText(tips);

        boolean handled = AnimUtils.showTips(refreshTips, null);
        if (!handled) {
            return;
        }

        handler.removeMessages(MSG_HIDE_REFRESH_TIPS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_REFRESH_TIPS, TIPS_DELAY_MILLIS);
    }

    public void setScrollListener(XwOnNewsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setHideRefresh(boolean hideRefresh) {
        this.hideRefresh = hideRefresh;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        VideoComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views come from view binding. bindViews copies them into fields before any setup method
        // reads them.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = XwFragmentNewsVideoLayoutBinding.inflate(inflater, container, false);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            pauseVideo();
            pauseRequested = true;
        } else {
            pauseRequested = false;
        }
    }

    /**
     * Pauses when the page is hidden. Showing it again does nothing here.
     */
    public void onPageVisible(boolean isVisible) {
        if (!isVisible) {
            pauseVideo();
        }
    }

    public TsChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Public entry for reloading page 1. It is ignored while a request is already running.
     */
    public void refreshData() {
        requestData(true);
    }

    /**
     * 重新定位当前播放视频
     */
    public void scrollToVideo(String videoId) {
        if (adapter == null || adapter.getVideoDataList() == null) {
            return;
        }

        pauseRequested = false;
        List<Object> list = adapter.getList();
        int pos = 0;
        for (int i = 0; i < list.size(); ++i) {
            Object item = list.get(i);
            if (item instanceof XwWeatherVideoBean && TextUtils.equals(((XwWeatherVideoBean) item).videoId, videoId)) {
                pos = i;
                break;
            }
        }

        TsLog.e("sdsdsgfsdf", "===当前的item==========" + pos);

        final int targetPosition = pos;
        HandlerHelper.postDelay(() -> {
            if (targetPosition < 0 || recyclerView == null || adapter == null) {
                return;
            }

            scrollToPosition(recyclerView, targetPosition);
            if (targetPosition == 0 && adapter != null && XwBaseNewsInfoVideoHolder.playingHolder != null) {
                XwBaseNewsInfoVideoHolder.playingHolder.replay();
            }
        }, 200);

    }

    @Override
    public void insertHotWeatherFirstAd(XwInfoStreamAd hotWeatherFirstAd) {
        if (null != hotWeatherFirstAd && null != adapter) {
            adapter.insertFirstPositionAd(hotWeatherFirstAd);
        }
    }

    @Override
    public void closeAd(XwInfoStreamAd adEntity) {
        if (null != adapter && adEntity != null) {
            adapter.closeAd(adEntity);
        }
    }

    @Override
    public void lazyFetchData() {

        requestData(true);
    }

    /**
     * Applies a saved scroll target only once and only if the user has not dragged since, because
     * scrollPending is cleared either way.
     */
    public void restoreScrollPosition() {
        if (pendingPosition > 0 && scrollPending)
            scrollToPosition(recyclerView, pendingPosition);
        scrollPending = false;
    }

    @Override
    public void requestVideoUrl(String fileUrl, XwVideoUrlCallback callback) {
        if (null != mPresenter) {
            mPresenter.requestVideoUrl(fileUrl, callback);
        }
    }

    /**
     * Only the statistic type is stored, under the same "mStatisticType" key that initData reads
     * back.
     */
    public static XwVideoNewsFragment newInstance(String statisticType) {
        XwVideoNewsFragment fragment = new XwVideoNewsFragment();
        Bundle args = new Bundle();
        args.putString("mStatisticType", statisticType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.xw_fragment_news_video_layout;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void updateNetwork(boolean availableNetwork, boolean isWifi) {

    }

    /**
     * Static accessors that take the fragment explicitly. The anonymous listeners, handler and
     * runnables reach fragment state through them, and each setter returns the value it stored.
     */
    public static List getVideoList(XwVideoNewsFragment fragment) {
        return fragment.videoList;
    }

    public static boolean setAttached(XwVideoNewsFragment fragment, boolean value) {
        fragment.attached = value;
        return value;
    }

    public static int setScrollType(XwVideoNewsFragment fragment, int value) {
        fragment.scrollType = value;
        return value;
    }

    public static void loadMoreFor(XwVideoNewsFragment fragment, RecyclerView recyclerView) {
        fragment.loadMoreIfNeeded(recyclerView);
    }

    public static void clearRefreshAnimationOf(XwVideoNewsFragment fragment) {
        fragment.clearRefreshAnimation();
    }

    public static boolean setScrollToEnd(XwVideoNewsFragment fragment, boolean value) {
        fragment.scrollToEnd = value;
        return value;
    }

    public static void showFragmentTips(XwVideoNewsFragment fragment, List list) {
        fragment.showRefreshTips(list);
    }

    public static int getShieldHeight(XwVideoNewsFragment fragment) {
        return fragment.shieldHeight;
    }

    public static boolean setScrollPending(XwVideoNewsFragment fragment, boolean value) {
        fragment.scrollPending = value;
        return value;
    }

    public static void requestFragmentData(XwVideoNewsFragment fragment, boolean refresh) {
        fragment.requestData(refresh);
    }

    public static boolean isAttached(XwVideoNewsFragment fragment) {
        return fragment.attached;
    }

    public static void startRefreshAnimationOf(XwVideoNewsFragment fragment) {
        fragment.startRefreshAnimation();
    }

    public static boolean isScrollToEnd(XwVideoNewsFragment fragment) {
        return fragment.scrollToEnd;
    }

    public static int getPendingPosition(XwVideoNewsFragment fragment) {
        return fragment.pendingPosition;
    }

    public static void pauseFragmentVideo(XwVideoNewsFragment fragment) {
        fragment.pauseVideo();
    }

    public static XwOnNewsScrollListener getScrollListener(XwVideoNewsFragment fragment) {
        return fragment.scrollListener;
    }

    @Override
    public void setupView(View view) {
    }

    @Override
    public void onLoadDataFinish(boolean refresh, List<XwWeatherVideoBean> list) {
        if (refreshLayout == null) {
            return;
        }
        isLoading = false;
        hasMore = true;
        boolean hasData = false;
        if (list != null) {
            hasData = true;
        }
        videoList = list;
        if (refresh) {
            handler.removeMessages(MSG_HIDE_TIPS_CONTAINER);
            handler.sendEmptyMessage(MSG_HIDE_TIPS_CONTAINER);
        }

        // Success with rows re-enables loading more, and an empty page turns off hasMore. A null
        // list passes false as hasData to the layout.
        if (hasData) {
            if (list.size() <= 0) {
                hasMore = false;
                refreshLayout.f();
            } else {
                refreshLayout.i(true);
            }
        } else {
            refreshLayout.i(hasData);
        }

        refreshLayout.f(hasData);
        refreshLayout.s(true);
        hideLoadingState();

        if (scrollListener != null) {
            scrollListener.onRefresh(hasData);
        }

        // A refresh replaces the rows, sets the next page to 2, releases the old playing holder
        // (its row is gone), and jumps to the top. A load-more appends and advances the page.
        if (hasData) {
            if (refresh) {
                syncVideoState();
                pageNumber = 2;
                adapter.replace(list);

                if (XwBaseNewsInfoVideoHolder.playingHolder != null) {
                    XwBaseNewsInfoVideoHolder.playingHolder.release();
                    XwBaseNewsInfoVideoHolder.playingHolder = null;
                }
                if (hideRefresh) {
                    mPresenter.requestTopBannerAd(getActivity(), 0, "ly_hot_topbanner", statisticType);
                }
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(list);
                pageNumber++;
            }
        } else {
            // When the first load fails, the forecast video from the arguments is shown as the
            // only row instead of an empty list.
            if (firstLoad && forecastVideo != null) {
                List<XwWeatherVideoBean> tmp = new ArrayList<>();
                tmp.add(forecastVideo);
                adapter.replace(tmp);
            }
        }

        // The empty or error view shows only when the adapter holds no rows after this update, so
        // a failed load-more keeps the existing list.
        if (adapter.getItemCount() == 0 && statusView != null) {
            showEmptyOrError(XwNetworkUtil.isNetworkActive(getActivity()));
        }

        // From here on, loads skip the full-screen loading view and the forecast fallback.
        firstLoad = false;
    }

    @Override
    public void hideLoading() {
        // Delegates to the fragment's own loading teardown, which also stops the refresh icon
        // after a delay.
        hideLoadingState();
    }

    @Override
    public void showLoading() {
        // Delegates to the fragment's own loading display.
        showLoadingState();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NotNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }
}
