/*
 * Shows surrounding entities as a vertical list that can collapse to four rows or expand to all of
 * them. Construction inflates the panel into this view and, only when the context is a
 * FragmentActivity, wires an adapter, a scroll listener for statistics and a click handler on the
 * more row. refreshData stores the entities, wraps each one as an item bean and hands the
 * collapsed or full list to the adapter, depending on showMore.
 */
package com.module.surrounding.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.TsCommItemBean;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyPeripheryStatisticHelper;
import com.cyberia.sky.R;
import com.module.surrounding.adapter.LySurroundingAdapter;
import com.module.surrounding.bean.LySurroundingItemBean;
import com.module.surrounding.databinding.LySurroundingViewBinding;
import com.service.surrounding.bean.SurroundingEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickGuard;
import unnamed.ImageLoader;
import unnamed.PageEventReporter;

public class LySurroundingView extends ConstraintLayout {

    private Context mContext;
    public List<SurroundingEntity> data;
    private LySurroundingAdapter adapter;

    /**
     * Flipped by the more row; false means collapsed.
     */
    public boolean showMore = false;

    private LySurroundingViewBinding binding;

    public LySurroundingView(@NonNull Context context, List<SurroundingEntity> data) {
        super(context);
        this.mContext = context;
        this.data = data;
        initData();
    }


    private void initData() {
        // Passing this with attach true makes the panel a child of this view.
        binding = LySurroundingViewBinding.inflate(LayoutInflater.from(mContext), this, true);
        // With any other context the adapter stays null, so refreshData only stores data and
        // nothing is shown or wired.
        if (mContext instanceof FragmentActivity) {
            adapter = new LySurroundingAdapter(((FragmentActivity) mContext).getLifecycle());

            binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            binding.recyclerview.setAdapter(adapter);
            refreshData(data);
            binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the transition to idle reports, so each finished scroll produces one
                    // event rather than one per frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Sends a fixed label to the periphery click statistic.
                        LyPeripheryStatisticHelper.peripheryClick("滑动");

                        PageEventReporter.report(LyPageId.getInstance().getPageId(), "_periphery_slide", new PageEventReporter.EventListener() {
                            @Override
                            public void onEvent(String pageId, String eventId) {
                                LyPeripheryStatisticHelper.peripherySlide(""+eventId);
                            }
                        });

                    }
                }

            });

            binding.rlytMore.setOnClickListener(view -> {
                Tracker.onClick(view);
                // Clicks that come too close after the previous one are dropped, so the state does
                // not flip twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                showMore = !showMore;
                // Re-renders from the stored data with the new showMore value.
                refreshData(data);
            });

        }
    }

    public void refreshData(List<SurroundingEntity> data) {

            this.data = data;
            // Leaves data updated even when no adapter exists, so a later call still has the
            // latest list.
            if (adapter == null) {
                return;
            }
            List<TsCommItemBean> list = new ArrayList<>();
            // data must be non-null; a null list throws here.
            for (SurroundingEntity entity : data) {
                list.add(new LySurroundingItemBean(entity));
            }

            // Collapsed state shows at most the first four items
            List<TsCommItemBean> collapsedList = new ArrayList<>();
            // With 6 entities the collapsed list gets items 0 to 3; with 3 it gets all 3.
            if (list.size() >=4 ){
                collapsedList.addAll(list.subList(0, 4));
            }else {
                collapsedList.addAll(list);
            }


            if (!showMore) {
                adapter.replace(collapsedList);
                // The more icon changes along with the list, so the state is visible on the row
                // itself.
                ImageLoader.load(mContext, binding.ivMore, R.mipmap.ly_icon_home_more);
            } else {
                adapter.replace(list);
                ImageLoader.load(mContext, binding.ivMore, R.mipmap.ly_icon_home_more1);
            }

    }

}
