/*
 * Fills a news row with a title, source, three pictures and a relative update time. setData writes
 * the texts, loads the pictures through the base class's setThreePicData and sizes all three image
 * views to one shared width. It then installs click listeners that report the click and pass the
 * item to itemClickActionTwo. The image views must sit in a LinearLayout, because setLayoutParam
 * casts their layout params to that type.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.component.statistic.LyPageId;
import com.component.statistic.helper.LyStatisticHelper;
import com.cyberia.sky.R;
import com.module.weathernews.adapter.LyInfoNewsAdapter;
import com.module.weathernews.bean.LyInfoItemBean;

import unnamed.DateTimeUtils;
import unnamed.DisplayUtils;
import unnamed.InfoTabStatistics;
import unnamed.SkinViewFactory;

public class LyNewsThreePicHolder extends LyBaseViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_source_time)
    public TextView tvSourceTime;
    @BindView(R.id.img_one)
    public ImageView imgOne;
    @BindView(R.id.img_two)
    public ImageView imgTwo;
    @BindView(R.id.img_three)
    public ImageView imgThree;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_info_stream_root)
    public LinearLayout llItem;
    private RequestOptions requestOptionsCornerLeft;
    private RequestOptions requestOptionsCornerRight;


    public LyInfoNewsAdapter adapter;

    public LyNewsThreePicHolder(@NonNull View itemView, LyInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        SkinViewFactory.bind(this, itemView);
    }

    public void setData(final LyInfoItemBean item, int position, boolean isFeedBacked) {
        // A null item returns before any view is touched, so a recycled row keeps its old content.
        if (null == item) {
            return;
        }

        tvTitle.setText(item.getTitle());
        tvSourceTime.setText(item.getSource());
        setThreePicData(item, imgOne, imgTwo, imgThree);
        tvGtime.setText(DateTimeUtils.formatTimeAgo(item.getUpdate_time()));
        // Both branches are needed because a recycled row may carry the other visibility.
        if (isFeedBacked) {
            tvGtime.setVisibility(View.GONE);
        } else {
            tvGtime.setVisibility(View.VISIBLE);
        }

        setLayoutParam(imgOne);
        setLayoutParam(imgTwo);
        setLayoutParam(imgThree);

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // 点击item打点
                String tabName = InfoTabStatistics.getTabName();
                LyStatisticHelper.infoClick(LyPageId.getInstance().getPageId(), tabName, "1");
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

    /**
     * Gives one image view a third of the screen width less 22dp, with a height in the ratio 211
     * to 324. For a 1080px screen at density 3, 22dp is 66px, so the width is (1080 - 66) / 3 =
     * 338 and the height is 338 * 211 / 324 = 220 after integer division.
     */
    public void setLayoutParam(ImageView imageView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The int cast applies to the difference, so the division by 3 is integer division and
        // drops the remainder.
        int width = (int) (DisplayUtils.getScreenWidth(itemView.getContext()) - DisplayUtils.dpToPx(itemView.getContext(), 22)) / 3;
        int height = width * 211 / 324;
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

}
