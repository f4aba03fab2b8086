/*
 * Shows living-index items with one optional ad slot. `assembleAdList` keeps an ad-free copy of
 * the content. When the ad count limit is zero, it inserts an ad item at index 1 and cuts the
 * shown list to four entries. Closing the ad swaps the full ad-free copy back in. Only view type 5
 * and the first-ad type get holders.
 */
package com.dallelor.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.ads.config.OsAdConfigService;
import com.comm.common_res.entity.TsCommItemADBean;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.dallelor.weather.databinding.LyItemLivingHolderAdBinding;
import com.dallelor.weather.databinding.LyLayoutItemLivingChildBinding;
import com.dallelor.weather.main.holder.living.LyLivingInnerItemAdHolder;
import com.dallelor.weather.main.holder.living.LyLivingInnerItemHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ServiceLocator;

public class LyLivingAdapter extends RecyclerView.Adapter<TsCommItemHolder> {

    /**
     * The list that is actually shown. It may be the caller's list, a truncated copy of it, or
     * `mTotalContentList`.
     */
    private List<TsCommItemBean> mList = new ArrayList<>();
    /**
     * Content as passed in, copied before any ad is inserted, so `showNoAdList` can restore every
     * item.
     */
    private final List<TsCommItemBean> mTotalContentList = new ArrayList<>();
    /**
     * Set through `setAdPosition` before `replace`, because `assembleAdList` reads it.
     */
    private String adPosition;
    private final OsAdConfigService mOsAdConfigService;
    private final boolean mIsNeedBackRefresh;
    private final Lifecycle mLifecycle;

    public LyLivingAdapter(boolean isNeedBackRefresh, Lifecycle lifecycle) {
        mOsAdConfigService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
        mIsNeedBackRefresh = isNeedBackRefresh;
        this.mLifecycle = lifecycle;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to its position as the view type.
        if (position < 0) {
            return 0;
        }
        if (mList != null && mList.size() > 0) {
            TsCommItemBean commItemBean = mList.get(position);
            if (commItemBean == null) {
                return position;
            }
            return commItemBean.getViewType();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public TsCommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TsCommItemHolder tsCommItemHolder = null;
        // Type 5 is the content row. The first-ad type gets a holder with the back-refresh flag
        // and a close listener.
        if (viewType == 5) {
            LyLayoutItemLivingChildBinding livingChildBinding = LyLayoutItemLivingChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            tsCommItemHolder = new LyLivingInnerItemHolder(livingChildBinding);
        } else if (viewType == TsCommItemADBean.TYPE_AD_FIRST) {
            LyItemLivingHolderAdBinding binding = LyItemLivingHolderAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            LyLivingInnerItemAdHolder adHolder = new LyLivingInnerItemAdHolder(binding, mLifecycle);
            adHolder.setNeedBackRefresh(mIsNeedBackRefresh);
            adHolder.setOnAdCloseListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Posting to the item view defers the list swap to a later main-loop pass
                    // instead of running it inside the holder's close callback.
                    adHolder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            showNoAdList();
                        }
                    });
                    return null;
                }
            });
            tsCommItemHolder = adHolder;
        }
        return tsCommItemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TsCommItemHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (mList.isEmpty()) {
            return;
        }
        holder.bindData(mList.get(position), payloads);
        // Content rows are also told their position.
        if (holder instanceof LyLivingInnerItemHolder) {
            ((LyLivingInnerItemHolder) holder).setPosition(position);
        }
    }

    public void replace(List<TsCommItemBean> list) {
        assembleAdList(list);
        notifyDataSetChanged();
    }

    /**
     * Mutates the caller's list when it inserts the ad. For example, five items with the ad open
     * become item0, ad, item1, item2 after insertion and truncation. An empty list gets no ad.
     */
    public void assembleAdList(List<TsCommItemBean> listBean) {
        mTotalContentList.clear();
        mTotalContentList.addAll(listBean);
        if (isAdOpen(adPosition)) {
            if (listBean.size() > 0) {
                listBean.add(1, new TsCommItemADBean(adPosition, TsCommItemADBean.TYPE_AD_FIRST));
            }
            if (listBean.size() > 4) {
                listBean = new ArrayList<TsCommItemBean>(listBean.subList(0, 4));
            }
        }
        mList = listBean;
    }

    /**
     * Treats a count limit of exactly zero as open. It returns false when no `OsAdConfigService`
     * is registered.
     */
    private boolean isAdOpen(String adPosition) {
        if (mOsAdConfigService == null) {
            return false;
        }
        int count = mOsAdConfigService.getAdCountLimit(adPosition);
        return count == 0;
    }

    /**
     * Reuses the stored list itself, so a later `assembleAdList` clears the same object this list
     * refers to.
     */
    public void showNoAdList() {
        mList = mTotalContentList;
        notifyDataSetChanged();
    }

    public String getAdPosition() {
        return adPosition;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TsCommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
    }
}
