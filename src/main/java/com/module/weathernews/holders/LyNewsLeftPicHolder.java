/*
 * Fills a news row that shows one picture beside the title, source and relative update time.
 * setData writes the texts, picks an image URL and loads it through the base class's
 * loadImageView. It then installs click listeners that report the click and hand the item to the
 * base class's itemClickActionTwo. The views arrive through the BindView fields, which
 * LyNewsLeftPicHolder_ViewBinding fills.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.module.weathernews.adapter.LyInfoNewsAdapter;
import com.module.weathernews.bean.LyInfoItemBean;

import unnamed.CornerRadiusTransform;
import unnamed.DateTimeUtils;
import unnamed.InfoTabStatistics;
import unnamed.ListUtils;
import unnamed.ScreenUtils;
import unnamed.SkinViewFactory;

public class LyNewsLeftPicHolder extends LyBaseViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_source_time)
    public TextView tvSourceTime;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.img_one)
    public ImageView imgOne;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_info_stream_root)
    public LinearLayout llItem;

    public LyInfoNewsAdapter adapter;

    public LyNewsLeftPicHolder(@NonNull View itemView, LyInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        SkinViewFactory.bind(this, itemView);
    }

    public void setData(final LyInfoItemBean item, int position, boolean isFeedBacked) {
        // A null item leaves the recycled row showing whatever it held before.
        if (item == null) {
            return;
        }
        CornerRadiusTransform corner = new CornerRadiusTransform(itemView.getContext(), ScreenUtils.dpToPx(itemView.getContext(), 3));
        corner.setCorners(true, true, true, true);
        tvTitle.setText(item.getTitle());
        tvSourceTime.setText(item.getSource());
        tvGtime.setText(DateTimeUtils.formatTimeAgo(item.getUpdate_time()));

        // Rows marked as fed back hide the update time; the else branch is needed because a
        // recycled view may still be GONE.
        if (isFeedBacked) {
            tvGtime.setVisibility(View.GONE);
        } else {
            tvGtime.setVisibility(View.VISIBLE);
        }

        // The first entry of image_urls wins; only when that list is empty does the single
        // image_url field serve.
        if (!ListUtils.isEmpty(item.getImage_urls())) {
            String url = item.getImage_urls().get(0);
            loadImageView(imgOne, url);
        } else {
            String url = item.getImage_url();
            loadImageView(imgOne, url);
        }

        // The listener is replaced on every bind so that it captures the current item, not one
        // from an earlier position.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // 点击item打点
                InfoTabStatistics.getTabName();
                InfoTabStatistics.getTabIndex();
                LyStatisticHelper.infoClick(LyPageId.getInstance().getPageId(), InfoTabStatistics.getTabName(), "1");
                // Passes false here, where the video holder passes true.
                itemClickActionTwo(item, v, false);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
    }
}
