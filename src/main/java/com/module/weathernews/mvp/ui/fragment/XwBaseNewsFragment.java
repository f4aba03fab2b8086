/*
 * Shows a paged news feed in a RecyclerView inside a SmartRefreshLayout, with loading, empty and
 * error states, ad placeholders mixed into each page, a spinning refresh button and short-lived
 * "new items" tips. setupView reads the serialized jump params, onCreateView inflates and binds
 * the views, and onViewCreated runs initView, which wires the refresh layout, list and click
 * handlers and then shows the loading animation. Requests go from refreshData, onRefresh,
 * onLoadMore or lazyFetchData through requestData to the fetchPage hook. Results come back through
 * getNewsList into appendNewsList, which inserts ad slots, replaces or appends adapter data,
 * settles the refresh layout and advances pageIndex. pageIndex is the shared cursor: refresh paths
 * reset it to 1, each non-empty page increments it, and it also picks the ad tags and decides
 * replace versus append.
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
import android.view.LayoutInflater;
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
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.base.fragment.TsAppBaseFragment;
import com.comm.common_sdk.helper.HandlerHelper;
import com.comm.common_sdk.utils.CollectionUtil;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.empty.TsStatusView;
import unnamed.StatusViewConfig;
import com.comm.widget.helper.DoubleClickUtils;
import com.comm.widget.helper.LottieHelper;
import com.comm.widget.recyclerview.TsChildRecyclerView;
import com.component.statistic.XtPageId;
import com.component.statistic.helper.XtStatisticHelper;
import com.jess.arms.di.component.AppComponent;
import com.zalrilor.libary.utils.TsDoubleClickUtils;
import com.zalrilor.libary.utils.log.TsLog;
import com.cyberia.sky.R;
import com.module.weathernews.adapter.XwInfoNewsAdapter;
import com.module.weathernews.bean.XwInfoItemBean;
import com.module.weathernews.bean.XwInfoStreamAd;
import com.module.weathernews.bean.XwNewsJumpParamsBean;
import com.module.weathernews.bean.XwResultBean;
import com.module.weathernews.databinding.XwNewsFragmentBinding;
import com.module.weathernews.databinding.XwNoMoreDataItemBinding;
import com.module.weathernews.listener.XwOnNewsScrollListener;
import com.module.weathernews.mvp.contract.XwNewsContract;
import com.module.weathernews.mvp.presenter.XwNewsPresenter;
import com.module.weathernews.util.XwNetworkUtil;
import com.module.weathernews.util.XwTabUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.feed.news.listener.NewsListListener;
import com.base.adapter.entity.ListItem;
import com.ad.monitor.report.ViewMonitor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class XwBaseNewsFragment extends TsAppBaseFragment<XwNewsPresenter> implements XwNewsContract.View, OnLoadMoreListener, OnRefreshListener {

    public final static String TAG = "InfosFragment";
    /**
     * Milliseconds the refresh tip stays visible before updateRefreshTips schedules
     * MSG_HIDE_REFRESH_TIPS.
     */
    public final static int TIPS_DELAY_MS = 2000;
    /**
     * The two message codes below are handled only by uiHandler; each one starts a fade-out of one
     * tip view.
     */
    public final static int MSG_HIDE_REFRESH_TIPS = 123;
    public final static int MSG_HIDE_TIPS_LAYOUT = 124;

    public TsChildRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;//刷新加载容器
    public ImageView topIcon;
    public View contentView;
    public RelativeLayout bannerLayout;
    public TextView refreshTipsView;
    public RelativeLayout refreshButtonLayout;
    public RelativeLayout tipsLayout;
    public ImageView rotateView;
    public TsStatusView statusView;
    public AdFrameLayoutContainer adContainer;

    public XwNewsFragmentBinding mBinding;
    public XwNoMoreDataItemBinding xwNoMoreDataItemBinding;
    public LottieAnimationView lottieView;
    public LottieHelper lottieHelper;
    /**
     * One-based page cursor: refreshData, onRefresh and lazyFetchData set it to 1, and
     * appendNewsList increments it after every non-empty page, so onLoadMore asks for the next
     * page without changing it itself.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Set in onDestroyView and cleared in onViewCreated; appendNewsList and onError return early
     * while it is true, so late results do not touch a torn-down view.
     */
    public boolean destroyed = false;
    public XwInfoNewsAdapter adapter;
    public RefreshHeader headerView = null;
    /**
     * Size of the last list handed to the adapter, counting inserted ad placeholders;
     * cancelLoading(false) resets it to 0.
     */
    public int dataCount = 0;
    /**
     * When true, newsFlag is forced to a fixed value, the refresh button is hidden, the tip
     * styling changes and a top banner ad is put first whenever the adapter data is replaced.
     */
    public boolean isWeatherHot;
    /**
     * When true, cancelLoading does not post MSG_HIDE_TIPS_LAYOUT, so the tips layout is not faded
     * out and the refresh tip that follows that fade is never shown.
     */
    public boolean refreshDisabled = false;//是否禁用刷新
    public final boolean cacheEnabled = true;
    /**
     * statisticChannel keeps the raw channel name for the onResume show event, while channelName
     * receives an "info_" prefix in setupView (for example "sports" becomes "info_sports") and is
     * passed to the adapter.
     */
    public String statisticChannel = "";
    public String channelName = "";
    /**
     * When false and a page has items, updateRefreshTips hides the refresh tip instead of
     * animating it in.
     */
    public boolean firstShowRemind = true;
    public LinearLayoutManager layoutManager;
    /**
     * Whether targetPosition was inside the visible range at the last scroll-state change; the
     * exposure report fires only when this flips from false to true.
     */
    public boolean itemVisible = false;
    /**
     * Adapter index whose XwResultBean exposure URLs are reported when it scrolls into view.
     */
    public int targetPosition = 31;
    public float scrollOffset = 0;
    public boolean firstVisible = true;
    public XwNewsJumpParamsBean jumpParams;
    public String channelId, newsFlag, source;
    /**
     * Working list that appendNewsList clears and refills for each page before inserting ad
     * placeholders; MSG_HIDE_TIPS_LAYOUT also passes it to updateRefreshTips to count the new
     * items.
     */
    public List<ListItem> dataList;
    /**
     * Called only for the first page, with true when the returned list is null or empty.
     */
    public NewsListListener newsListListener;//资讯数据是否为空的回调
    /**
     * Pixel height from a dimension resource; onScrolled clamps the first item's offset to minus
     * this value before reporting it.
     */
    public int shieldHeight;
    /**
     * Both cases fade a view out with AnimUtils.hideTips and set it to GONE when the animation
     * ends; if hideTips returns null, no listener is added and the view's visibility is left as it
     * is.
     */
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_REFRESH_TIPS: {
                    ObjectAnimator hideAnim = AnimUtils.hideTips(refreshTipsView);
                    if (hideAnim != null) {
                        hideAnim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (refreshTipsView == null) {
                                    return;
                                }
                                refreshTipsView.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                }
                case MSG_HIDE_TIPS_LAYOUT: {
                    ObjectAnimator tipsAnim = AnimUtils.hideTips(tipsLayout);
                    if (tipsAnim != null) {
                        tipsAnim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (tipsLayout == null) {
                                    return;
                                }
                                tipsLayout.setVisibility(View.GONE);
                                // Hiding the tips layout chains into the refresh tip, so after a
                                // first-page load the count message appears only once the tips
                                // layout is gone.
                                showRefreshTips(XwBaseNewsFragment.this, dataList);
                            }
                        });
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Optional external listener; it receives every scroll-state change, the clamped header offset
     * from onScrolled and the result of each updateRefreshState.
     */
    public XwOnNewsScrollListener scrollListener = null;

    @Override
    public int getLayoutId() {
        return R.layout.xw_news_fragment;
    }

    //刷新
    public Animation rotateAnimation = null;

    private void stopRotateAnimation() {
        rotateView.clearAnimation();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is enabled from the start, but load-more stays off until appendNewsList
        // has shown a page; with content not disabled during refresh, the list can still be
        // touched while the header is busy.
        headerView = new ClassicsHeader(getActivity());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(headerView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setupView(View view) {
        if (getArguments() != null) {
            jumpParams = (XwNewsJumpParamsBean) getArguments().getSerializable("news_jump_params_bean_key");
            if (jumpParams != null) {
                statisticChannel = jumpParams.channelName;
                channelName = jumpParams.channelName;
                channelId = jumpParams.channelID;
                source = jumpParams.source;
                firstShowRemind = jumpParams.isFirstShowRemind;
                isWeatherHot = jumpParams.isWeatherHot;
                if (isWeatherHot) {
                    newsFlag = "news_hot_main";
                } else {
                    newsFlag = jumpParams.currentNewsFlag;
                }
                refreshDisabled = jumpParams.disableRefresh;
            }
            // The prefix is added whenever arguments exist, even when the bean inside them is
            // missing.
            channelName = "info_" + channelName;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded; the binding root is the view the fragment
        // actually uses.
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = XwNewsFragmentBinding.inflate(inflater, container, false);
        // Both bindings share the same root view.
        xwNoMoreDataItemBinding = XwNoMoreDataItemBinding.bind(mBinding.getRoot());
        // Copies the binding's views into the public fields that all other methods use;
        // contentView and recyclerView point to the same view.
        bindViews();
        return mBinding.getRoot();
    }

    private void bindViews() {
        recyclerView = mBinding.recyclerView;
        refreshLayout = mBinding.refreshLayout;
        contentView = mBinding.recyclerView;
        bannerLayout = mBinding.bannerLayout;
        refreshTipsView = mBinding.refreshTipsView;
        topIcon = mBinding.topIcon;
        tipsLayout = mBinding.tipsLayout;
        refreshButtonLayout = mBinding.refreshButtonLayout;
        rotateView = mBinding.rotateView;
        statusView = mBinding.statusView;
        adContainer = mBinding.adContainer;
    }

    public TsChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Only calls initPresenter2, which just logs; no presenter is built in this method.
        initPresenter2();
    }

    public void initPresenter2() {
        TsLog.d(TAG, "initPresenter()");
    }

    private void startRotateAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.xw_refresh_rotate_anim);
            // Mode 1 is Animation.RESTART and count -1 is Animation.INFINITE, so the icon keeps
            // spinning until stopRotateAnimation clears it.
            rotateAnimation.setRepeatMode(1);
            rotateAnimation.setRepeatCount(-1);
            LinearInterpolator lir = new LinearInterpolator();
            rotateAnimation.setInterpolator(lir);
        }

        rotateView.startAnimation(rotateAnimation);
    }

    private void initRecyclerView() {
        shieldHeight = (int) getContext().getResources().getDimension(R.dimen.news_switch_shield_height);
        adapter = new XwInfoNewsAdapter(getActivity(), channelName, getLifecycle());
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Removes listeners left by an earlier view so that scroll callbacks are not registered
        // twice.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Passes every scroll-state change to ad items through the default EventBus.
                EventBus.getDefault().post(new CommItemAdEvent(newState));
                boolean wasVisible = itemVisible;
                // The visible range comes from the field layoutManager; for example, with items 28
                // to 33 on screen, index 31 counts as visible.
                itemVisible = targetPosition >= layoutManager.findFirstVisibleItemPosition() && targetPosition <= layoutManager.findLastVisibleItemPosition() ? true : false;

                // 目标条目刚进入可见区域时上报曝光
                if (itemVisible && !wasVisible) {
                    if (adapter.getDataList().get(targetPosition) instanceof XwResultBean) {
                        XwResultBean item = (XwResultBean) adapter.getDataList().get(targetPosition);
                        if (item.getViewMonitorUrls() != null) {
                            // Because of the transition check above, the URLs are reported once
                            // each time the target item enters view, not on every scroll change.
                            ViewMonitor.getInstance().report(getContext(), item.getViewMonitorUrls());
                        }
                    }
                }

                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This local layoutManager hides the field of the same name, so the cast is taken
                // from the RecyclerView that sent the event.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Only the view at adapter position 0 is checked, so nothing is reported once that
                // row is off screen or while its top is at or below 0.
                View childAt = layoutManager.findViewByPosition(0);
                if (childAt != null) {
                    int top = childAt.getTop();
                    if (top < 0) {
                        if (scrollListener != null) {
                            // Offsets are clamped to the shield height; with shieldHeight 120, a
                            // top of -50 is sent as -50 and a top of -300 is sent as -120.
                            if (top > -shieldHeight) {
                                scrollListener.onScroll(top, shieldHeight);
                            } else {
                                scrollListener.onScroll(-shieldHeight, shieldHeight);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initListener() {
        refreshButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while either tip is showing or when they come as a fast
                // double click; otherwise the icon spins until cancelLoading stops it 500 ms after
                // the first page arrives.
                if (refreshTipsView.getVisibility() == View.VISIBLE || tipsLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }

                XtStatisticHelper.infoClick(XtPageId.getInstance().getPageId(), "刷新按钮", "2");
                startRefreshing(XwBaseNewsFragment.this);
                refreshData();
            }
        });
        // Both retry buttons on the status view reload from page 1, each guarded by its own
        // double-click check.
        statusView.config(new StatusViewConfig.Builder()
                .setOnEmptyRetryClickListener(view -> {
                    if (TsDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    refreshData();
                })
                .setOnErrorRetryClickListener(view -> {
                    if (TsDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    refreshData();
                })
                .build());
    }

    /**
     * With a network, an empty list means the server returned nothing, so the empty view is shown;
     * without one, the error view is shown.
     */
    private void showNetworkState(boolean isConnect) {
        if (isConnect) {
            statusView.showEmptyView();
        } else {
            statusView.showErrorView();
        }
    }

    @Override
    public void insertAd(XwInfoStreamAd ad) {
        // These three ad callbacks ignore null and otherwise hand the ad to the adapter to insert
        // or remove.
        if (ad == null) {
            return;
        }
        adapter.insertAd(ad);
    }

    @Override
    public void insertHotWeatherFirstAd(XwInfoStreamAd ad) {
        if (ad == null) {
            return;
        }
        adapter.insertFirstPositionAd(ad);
    }

    @Override
    public void closeAd(XwInfoStreamAd adPosition) {
        if (adPosition == null) {
            return;
        }
        adapter.closeAd(adPosition);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // In weather-hot mode the refresh button is hidden, so the button-driven refresh path is
        // not available there.
        if (isWeatherHot) {
            refreshButtonLayout.setVisibility(View.GONE);
            refreshTipsView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Runs from onViewCreated before super; initRecyclerView creates the adapter, so any adapter
     * use has to come after this call.
     */
    public void initView() {
        if (isWeatherHot) {
            refreshTipsView.setBackgroundColor(mContext.getResources().getColor(R.color.white_20));
        }
        initRefreshLayout();

        initRecyclerView();

        initListener();

        showLoadingView();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(@NotNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Scrolls to the top before requesting, so the replaced first page is shown from its start.
     */
    public void refreshData() {
        pageIndex = 1;
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
        }
        requestData();
    }

    @Override
    public void cancelLoading(boolean hasContent) {
        if (!hasContent) {
            dataCount = 0;
        }

        if (pageIndex == 1) {
            uiHandler.removeMessages(MSG_HIDE_TIPS_LAYOUT);
            if (!refreshDisabled) {
                uiHandler.sendEmptyMessage(MSG_HIDE_TIPS_LAYOUT);
            }
        }

        HandlerHelper.postDelay(new Runnable() {
            @Override
            public void run() {
                stopRefreshing(XwBaseNewsFragment.this);
            }
        }, 500L);
    }

    /**
     * These static wrappers start and stop the refresh icon's rotation on the given fragment.
     */
    public static void startRefreshing(XwBaseNewsFragment fragment) {
        fragment.startRotateAnimation();
    }

    public static void stopRefreshing(XwBaseNewsFragment fragment) {
        fragment.stopRotateAnimation();
    }

    /**
     * 页面刷新，新增没有数据时 赋值 true/ false
     *
     * @param hasContent 是否有数据
     */
    private void updateRefreshState(boolean hasContent) {

        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                hideLoadingView();
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
            } else {
                if (statusView != null) {
                    // An empty adapter shows the empty view when the network is up and the error
                    // view when it is down.
                    final boolean isConnect = com.module.weathernews.util.XwNetworkUtil.isNetworkActive(getActivity());
                    showNetworkState(isConnect);
                }
                if (contentView != null) {
                    contentView.setVisibility(View.GONE);
                }
            }
        } else {
            if (statusView != null) {
                statusView.showErrorView();
            }
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }

        if (refreshLayout != null) {
            if (hasContent) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh(hasContent);
            } else {
                // A false result ends the refresh and marks load-more as having no more data, so
                // the footer stops offering further pages.
                refreshLayout.finishRefresh(hasContent);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (scrollListener != null) {
                scrollListener.onRefresh(hasContent);
            }
        }
    }

    @Override
    public void getNewsList(String newsFlag, List<XwInfoItemBean> newsList) {
        if (newsListListener != null && pageIndex == 1) {
            newsListListener.onResult(CollectionUtil.isEmpty(newsList));
        }
        if (pageIndex == 1) {
            cancelLoading(true);
        }
        if (pageIndex == 1 && (newsList == null || newsList.size() == 0)) {
            final boolean isConnect = com.module.weathernews.util.XwNetworkUtil.isNetworkActive(getActivity());
            if (!isConnect) {
                statusView.showErrorView();
            } else {//加载成功,但没有数据
                statusView.showEmptyView();
            }
        } else {
            if (newsList == null) {
                return;
            }
            adapter.setNewsFlag(newsFlag);
            // The first page replaces the adapter data; later pages are appended.
            appendNewsList(newsList, pageIndex == 1 ? true : false);
        }
    }

    // 加载当前页数据，默认为空实现
    public void fetchPage() {
    }

    @Override
    public void lazyFetchData() {
        //请求数据
        pageIndex = 1;
        requestData();
    }

    public void requestData() {
        // Returns without requesting when the fragment is detached; the loading view covers the
        // screen only while the adapter is still empty, so paging does not hide the existing list.
        TsLog.w(TAG, "请求第 " + pageIndex + " 页数据...");
        if (getActivity() == null) {
            return;
        }
        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                hideLoadingView();
            } else {
                showLoadingView();
            }
        }
        fetchPage();
    }

    private void resetPending() {

    }

    private void onItemsPrepared(List<XwInfoItemBean> items) {

    }

    /**
     * The Lottie view is looked up inside the status view after its loading state is shown; one
     * helper is kept and started only when it is not already running, so repeated calls do not
     * restart the animation.
     */
    private void showLoadingView() {
        statusView.showLoadingView();
        if (statusView != null) {
            lottieView = statusView.findViewById(R.id.view_lottie);
        } else {
            return;
        }
        // The animation reads its images from the "loading" assets folder and repeats without end
        // (-1).
        lottieView.setImageAssetsFolder("loading");
        lottieView.setRepeatCount(-1);
        if (lottieHelper == null) {
            lottieHelper = new LottieHelper(lottieView);
        }
        if (!lottieHelper.isAnimating()) {
            lottieHelper.start(getContext(), null, "loading.json");
        }
    }

    private void hideLoadingView() {
        if (statusView != null) {
            // Hides whichever status state is current and pauses the Lottie animation instead of
            // releasing it.
            statusView.setCurViewGone();
        }
        if (lottieHelper != null) {
            lottieHelper.pauseAnimation();
        }
    }

    /**
     * An empty list marks no more data and leaves pageIndex unchanged; a non-empty one gets ad
     * slots, is handed to the adapter, enables load-more and advances pageIndex by one.
     */
    public void appendNewsList(List<XwInfoItemBean> list, boolean isRefresh) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        if (destroyed) {
            return;
        }
        if (refreshLayout == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (dataList == null || dataList.isEmpty()) {
            updateRefreshState(false);
        } else {
            // The loop's bound grows as ads are inserted, so with 10 items the ads land at indexes
            // 1, 5 and 9 with 1, 3 and 3 news items between them (13 entries in all); 2 items give
            // one ad and 5 items give two.
            if (mContext != null && !TextUtils.equals(source, "baidu")) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 1) {
                        dataList.add(1, new CommItemADBean(getAdTag(pageIndex, 1), CommItemADBean.TYPE_AD_FIRST));
                    } else if (i == 5) {
                        dataList.add(5, new CommItemADBean(getAdTag(pageIndex, 2), CommItemADBean.TYPE_AD_FIRST));
                    } else if (i == 9) {
                        dataList.add(9, new CommItemADBean(getAdTag(pageIndex, 3), CommItemADBean.TYPE_AD_FIRST));
                    }
                }
            }
            // dataCount includes the inserted ads but not the weather-hot banner that is added
            // below.
            dataCount = dataList.size();
            int beforeCount = adapter.getItemCount();
            TsLog.w(TAG, "请求到数据大小：" + dataCount);
            //之前没数据 或者是 下拉刷新 直接重新加载数据
            if (beforeCount <= 0 || isRefresh) {
                TsLog.w(TAG, "替换数据..");
                if(isWeatherHot){
                    // The banner goes first only on replacement, which moves every other adapter
                    // index, including targetPosition's item, down by one.
                    dataList.add(0, new CommItemADBean("ly_hot_topbanner", CommItemADBean.TYPE_AD_FOURTH));
                }
                adapter.replace(dataList);
            } else {
                TsLog.w(TAG, "尾部追加数据..");
                adapter.addData(dataList);
            }
            updateRefreshState(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh(true);

            pageIndex++;
        }
    }

    /**
     * 获取广告接入位置
     */
    private String getAdTag(int duplicate, int adPosition) {
        if (duplicate == 1) {//第一页的广告位置
            if (adPosition == 1) {
                return mPresenter.getAdPositionFirst(newsFlag);
            } else if (adPosition == 2) {
                return mPresenter.getAdPositionSecond(newsFlag);
            } else if (adPosition == 3) {
                return mPresenter.getAdPositionThird(newsFlag);
            } else {
                return mPresenter.getAdPositionFirst(newsFlag);
            }
        } else if (duplicate == 2) {//第二页的广告位置
            if (adPosition == 1) {
                return mPresenter.getAdPositionFourth(newsFlag);
            } else {
                return mPresenter.getAdPositionFifth(newsFlag);
            }
        } else { //之后各页的广告位置
            return mPresenter.getAdPositionFifth(newsFlag);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // firstVisible is cleared the first time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports a show event with the current tab position and the raw channel name.
        XtStatisticHelper.showEvent("info_show", XwTabUtils.getTabPosition(), statisticChannel);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        lottieHelper = null;
        destroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The flag is reset before initView so that results arriving for the new view are applied.
        destroyed = false;
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //请求数据
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        TsLog.d("", "onLoadMore");
        if (mPresenter != null && getActivity() != null) {
            requestData();
        }
    }

    public void onError(String module, int what) {
        // showNetworkState may be overridden at once by updateRefreshState, which hides the status
        // view again when the adapter still has items; load-more stays on only when there is
        // something to page after.
        TsLog.w(TAG, "onError msg = " + module + " errorCode = " + what);
        if (destroyed) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        final boolean isConnect = com.module.weathernews.util.XwNetworkUtil.isNetworkActive(getActivity());
        showNetworkState(isConnect);
        updateRefreshState(false);
        if (refreshLayout != null) {
            if (adapter != null) {
                refreshLayout.setEnableLoadMore(adapter.getItemCount() > 0 ? true : false);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 更新刷新的提示信息
     */
    private void updateRefreshTips(List<ListItem> dataList) {
        if (refreshTipsView == null || dataList == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // 只统计有图片的非广告资讯条数
        int count = 0;
        for (ListItem item : dataList) {
            if (item instanceof XwInfoItemBean) {
                XwInfoItemBean bean = (XwInfoItemBean) item;
                if (bean != null && !TextUtils.isEmpty(bean.getCtype()) && !TextUtils.isEmpty(bean.getDtype())
                        && !TextUtils.equals(bean.getCtype(), "advertisement")
                        && !TextUtils.equals(bean.getDtype(), "nopic")) {
                    count++;
                }
            }
        }
        String tips = String.format(getActivity().getResources().getString(R.string.comm_refresh_tips), "" + count);
        // An empty list replaces the count message with the failure string.
        if (dataList.size() == 0) {
            tips = getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsView.setText(tips);
        boolean isShown;
        if (!firstShowRemind && dataList.size() > 0) {
            refreshTipsView.setVisibility(View.GONE);
            isShown = false;
        } else {
            isShown = AnimUtils.showTips(refreshTipsView, null);
        }
        if (!isShown) {
            return;
        }
        // A pending hide is dropped first, so each shown tip stays for a full TIPS_DELAY_MS.
        uiHandler.removeMessages(MSG_HIDE_REFRESH_TIPS);
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_REFRESH_TIPS, TIPS_DELAY_MS);
    }

    /**
     * Static wrapper used from uiHandler; it takes a raw List and passes it to updateRefreshTips.
     */
    private static void showRefreshTips(XwBaseNewsFragment fragment, List dataList) {
        fragment.updateRefreshTips(dataList);
    }

    //滚动监听
    public void setScrollListener(XwOnNewsScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Stores the bean under the same key that setupView reads back.
     */
    public static XwBaseNewsFragment newInstance(XwNewsJumpParamsBean newsJumpParamsBean) {
        XwBaseNewsFragment fragment = new XwBaseNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_jump_params_bean_key", newsJumpParamsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateNetwork(boolean is4GNet, boolean isUserWifi) {
    }

    public void setNewsListListener(NewsListListener newsListListener) {
        this.newsListListener = newsListListener;
    }
}
