/*
 * Fills a video news row with a title, source, relative update time, a cover picture and an mm:ss
 * duration label. setData rebuilds the Glide request options, resizes the cover to the screen
 * width less 20dp, loads a smaller variant of the cover URL and formats the duration. It then
 * installs click listeners that report the click and pass the item to itemClickActionTwo as a
 * video.
 */
package com.module.weathernews.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import unnamed.ScreenUtils;
import unnamed.SkinViewFactory;

public class LyNewsVideoHolder extends LyBaseViewHolder {

    private static final String TAG = "dkk";

    @BindView(R.id.info_video_rlyt)
    public ConstraintLayout videoRlyt;
    @BindView(R.id.info_video_image)
    public ImageView videoImage;
    @BindView(R.id.info_video_title)
    public TextView videoTitle;
    @BindView(R.id.info_video_btom_author)
    public TextView videoAuthor;
    @BindView(R.id.tv_gtime)
    public TextView tvGtime;
    @BindView(R.id.tv_times)
    public TextView tvTimes;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    public LyInfoNewsAdapter adapter;
    public RequestOptions requestOptions;

    public LyNewsVideoHolder(Context context, @NonNull View itemView, LyInfoNewsAdapter adapter) {
        super(itemView);

        SkinViewFactory.bind(this, itemView);
        this.adapter = adapter;
    }

    public void setData(final LyInfoItemBean item, int position, boolean isFeedBacked) {
        if (null == item) {
            return;
        }

        // Built on each bind: the cover is center-cropped and then has its corners rounded by 5dp.
        // The same default drawable stands in while loading, for a null model and on error.
        requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dipToPx(itemView.getContext(), 5)))
                .placeholder(R.drawable.ly_common_img_default_corner_5)
                .fallback(R.drawable.ly_common_img_default_corner_5)
                .error(R.drawable.ly_common_img_default_corner_5);

        videoTitle.setText(item.getTitle());
        videoAuthor.setText(item.getSource());
        tvGtime.setText(DateTimeUtils.formatTimeAgo(item.getUpdate_time()));
        // For a 1080px screen at density 3, 20dp is 60px, so the cover becomes 1020 wide and 1020
        // * 386 / 680 = 579 high.
        setOneImageLayoutParams178(videoImage, (int) DisplayUtils.dpToPx(itemView.getContext(), 20));
        // 替换为小尺寸图片
        String image_url = item.getImage_url();
        // A null or empty url loads a null model, so a recycled row shows the default drawable.
        if (image_url != null && !image_url.isEmpty()) {
            // Every occurrence of 896x504 in the URL becomes 448x252; a URL without that text
            // loads unchanged.
            if(image_url.contains("896x504")){
                image_url =  image_url.replace("896x504", "448x252");
            }
            Glide.with(itemView.getContext()).load(image_url).apply(requestOptions).into(videoImage);
        } else {
            Glide.with(itemView.getContext()).load((String) null).apply(requestOptions).into(videoImage);
        }

        // 视频时间
        int second = item.getDuration() % 60;
        // Taking the duration as seconds, 125 gives second 5 and minute (125 - 5) / 60 = 2, shown
        // as 02:05. There is no hour part, so 3725 shows as 62:05.
        int minute = (item.getDuration() - second) / 60;
        String min = minute < 10 ? "0" + minute : "" + minute;
        String sec = second < 10 ? "0" + second : "" + second;
        tvTimes.setText(min + ":" + sec);

        // Unlike the picture holders, this listener sits on the whole itemView, and the true
        // argument marks the item as a video for itemClickActionTwo.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                String tabName = InfoTabStatistics.getTabName();
                LyStatisticHelper.infoClick(LyPageId.getInstance().getPageId(), tabName, "1");

                itemClickActionTwo(item, v, true);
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
     * Sizes a view to the screen width less layoutPadding pixels, with a height of 386/680 of that
     * width. A null view is ignored, and the view's layout params must be MarginLayoutParams or
     * the cast throws.
     */
    public void setOneImageLayoutParams178(View view, int layoutPadding) {
        if (null == view) {
            return;
        }
        // 涉及原图是宽680 高386 的比例
        ViewGroup.MarginLayoutParams
                layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int layoutWidth = (int) (DisplayUtils.getScreenWidth(itemView.getContext()) - layoutPadding);
        int layoutHeight = layoutWidth * 386 / 680;

        layoutParams.width = layoutWidth;
        layoutParams.height = layoutHeight;
        view.setLayoutParams(layoutParams);
    }

}
