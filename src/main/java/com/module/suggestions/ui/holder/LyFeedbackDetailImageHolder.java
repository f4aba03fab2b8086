/*
 * Binds one feedback image into a row: it loads the image from its URL, and a tap opens
 * LyImageLargeActivity with the same URL.
 */
package com.module.suggestions.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.suggestions.mvp.entity.LyImageBean;
import com.module.suggestions.ui.activity.LyImageLargeActivity;

import java.util.List;

/** An image of a feedback; a tap shows it large. */
public class LyFeedbackDetailImageHolder extends TsCommItemHolder<LyImageBean> {
    private final FragmentActivity mActivity;

    public LyFeedbackDetailImageHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    public void bindData(LyImageBean bean, List<Object> payloads) {
        ImageView image = itemView.findViewById(R.id.feedback_detail_image);
        unnamed.ImageLoader.loadImage(mActivity, image, bean.getUrl());
        // Set on each bind so a recycled row opens the URL it currently shows; the start call
        // receives the activity given to the holder.
        itemView.setOnClickListener(v -> LyImageLargeActivity.Companion.startActivity(mActivity, bean.getUrl()));
    }
}
