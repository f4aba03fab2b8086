/*
 * Binds the life index card: a three-column grid fed by LyLivingAdapter, a title, a read-more
 * button that asks LyLifeIndexHelper to refresh, and a text-link ad in flTextlineAd. bindData acts
 * only on binds without payloads. With fewer than four entries it hides the card; otherwise it
 * sets layout params and a bottom margin, passes data.adPosition and replaces the adapter's items.
 * The ad loads on the first bind with entries and again whenever data.refresh is true.
 */
package com.dallelor.weather.main.holder.item;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.dallelor.weather.helper.life.LyLifeIndexHelper;
import com.dallelor.weather.main.adapter.LyLivingAdapter;
import com.dallelor.weather.main.banner.LyLivingEntity;
import com.dallelor.weather.main.bean.item.LyLivingItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontConfig;
import unnamed.HourStatistic;
import unnamed.Logger;
import unnamed.ConfigHelper;

/**
 * 描述 生活指数卡片
 */
public class LyLivingItemHolder extends TsCommItemHolder<LyLivingItemBean> {

    @BindView(R.id.living_item_rootview)
    public ViewGroup mRootView;

    @BindView(R.id.living_item_gridview)
    public RecyclerView mGridView;

    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;

    @BindView(R.id.tv_model_title)
    public TextView tvModelTitle;

    @BindView(R.id.button_read_more)
    public TextView mTextButtonReadMore;


    private LyLivingAdapter mLivingAdapter = null;

    /**
     * 加载文字广告帮助类
     */
    private final HourStatistic textChainAdCommonHelper;

    private boolean isEveryDay;

    /**
     * Starts true in the constructor and is cleared on the first bind that reaches the ad step.
     * After that, binds load the ad only when data.refresh is true.
     */
    private boolean isFastLoad;

    /**
     * isMainWeatherSpace is only passed to the adapter. isEveryDay, together with
     * ConfigHelper.isAoeEnabled(), only chooses which bottom margin bindData applies.
     */
    public LyLivingItemHolder(@NonNull View itemView
            , Lifecycle lifecycle
            , boolean isMainWeatherSpace
            , boolean isEveryDay) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.isEveryDay = isEveryDay;

        mLivingAdapter = new LyLivingAdapter(isMainWeatherSpace, lifecycle);
        mGridView.setAdapter(mLivingAdapter);
        GridLayoutManager mLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
        mGridView.setLayoutManager(mLayoutManager);
        mTextButtonReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                LyStatisticHelper.clickEvent("lifeindex_click", "1", "点击查看更多");
                // The click only records a statistic and triggers the refresh with this holder's
                // context; the grid itself is not touched here.
                LyLifeIndexHelper.Companion.getOrCreateInstance().refresh(mContext);
            }
        });

        textChainAdCommonHelper = new HourStatistic();

        tvModelTitle.setText("生活指数推荐");

        isFastLoad = true;
        if (FontConfig.holder.getInstance().isLargeFont()) {//大字体
            tvModelTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
    }

    /**
     * 加载文字链广告
     */
    public void loadTextChainAd() {
        if (textChainAdCommonHelper != null) {
            textChainAdCommonHelper.loadAd(mContext, flTextlineAd, "ly_weather_life_txtlink");
        }
    }

    public void setRecyclerViewMargin() {
        if (mRootView == null) {
            return;
        }
        // Assumes the root's params are RecyclerView.LayoutParams. The bottom margin becomes
        // zx_common_margin_8dp and the other three sides become zero.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        int margin = (int) (mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp));
        layoutParams.setMargins(0, 0, 0, margin);
        mRootView.setLayoutParams(layoutParams);
    }

    public void setViewGone() {
        // Sets zero height, zx_common_margin_8dp on the left and right, and GONE. If the root has
        // no layout params yet, nothing changes, visibility included.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = 0;
        int margin = (int) (mContext.getResources().getDimension(R.dimen.zx_common_margin_8dp));
        params.setMargins(margin, 0, margin, 0);
        mRootView.setLayoutParams(params);
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void bindData(LyLivingItemBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null || itemView == null) {
            return;
        }
        // Sent on every non-null bind, including payload binds and binds that end up hiding the
        // card.
        LyStatisticHelper.livingShow("");
        Logger.log("dkk", "--------------- 生活指数 bindData");
        // Only binds with null or empty payloads update the card; a bind carrying any payload
        // skips everything below.
        if (payloads == null || payloads.isEmpty()) {//有变量进来，说明是异步刷新
            if (data.livingList == null || data.livingList.isEmpty()) {
                // A null or empty list uses this class's setViewGone(). Short lists further down
                // use the inherited one-argument overload instead.
                setViewGone();
                return;
            }
            mRootView.setVisibility(View.VISIBLE);

            if (isFastLoad || data.refresh) {//首次加载或刷新时加载文字链广告
                isFastLoad = false;
                loadTextChainAd();
            }
            if (mLivingAdapter != null) {
                List<LyLivingEntity> livingList = data.livingList;
                // Lists of one to three entries are hidden as well, so three entries hide the card
                // and four show it.
                if (livingList.size() < 4) {//生活指数自适应情况下控制隐藏
                    setViewGone(mRootView);
                    return;
                }
                mRootView.setLayoutParams(getNoSpaceLayoutParams(mRootView));
                if (ConfigHelper.isAoeEnabled() && isEveryDay) {
                    setNormalBottomMargin(mRootView);
                } else {
                    mRootView.setVisibility(View.VISIBLE);
                    setTabBottomMargin(mRootView);
                }
                mLivingAdapter.setAdPosition(data.adPosition);

                // Copies the entries into a new list typed for the adapter, so later changes to
                // data.livingList do not alter the list handed to replace.
                ArrayList<TsCommItemBean> resultList = new ArrayList<>(livingList);
                mLivingAdapter.replace(resultList);
                mGridView.setFocusable(false);
                // Cleared after a completed bind, so rebinding the same data does not reload the
                // ad.
                data.refresh = false;
            }
        }
    }

}
