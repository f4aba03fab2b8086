/*
 * Binds one message of a feedback thread into a row whose user part is an included layout reached
 * through its view binding. The header shows the admin or user name by message type, and the
 * comma-separated image URLs feed a horizontal strip driven by one image adapter that is created
 * with the holder and reused on every bind.
 */
package com.module.suggestions.ui.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.suggestions.databinding.LyViewLayoutFeedbackDetailUserBinding;
import com.module.suggestions.mvp.entity.LyFeedbackDetailBean;
import com.module.suggestions.mvp.entity.LyImageBean;
import com.module.suggestions.ui.adapter.LyFeedbackDetailImageAdapter;

import java.util.ArrayList;
import java.util.List;

/** A message of a feedback thread (the user's or the service's): name, text, time and its images. */
public class LyFeedbackDetailHolder extends TsCommItemHolder<LyFeedbackDetailBean> {
    private final FragmentActivity mActivity;
    private final LyViewLayoutFeedbackDetailUserBinding mBinding;
    private final LyFeedbackDetailImageAdapter mImageAdapter;

    public LyFeedbackDetailHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        // Only the row's feedback_detail_user child is bound, not the whole item view.
        mBinding = LyViewLayoutFeedbackDetailUserBinding.bind(itemView.findViewById(R.id.feedback_detail_user));
        mImageAdapter = new LyFeedbackDetailImageAdapter(activity, activity.getLifecycle());
        mBinding.feedbackDetailUserImgs.setAdapter(mImageAdapter);
        mBinding.feedbackDetailUserImgs.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bindData(LyFeedbackDetailBean bean, List<Object> payloads) {
        boolean admin = bean.getType() == LyFeedbackDetailBean.TYPE_ADMIN;
        mBinding.feedbackDetailUserName.setText(admin ? R.string.feedback_name_admin : R.string.feedback_name_user);
        mBinding.feedbackDetailUserContent.setText(bean.getContent());
        mBinding.feedbackDetailUserTime.setText(bean.getCreateTime());
        List<LyImageBean> images = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            // For example "a.jpg,b.jpg" becomes two LyImageBean items; an empty or null imgUrl
            // adds none.
            for (String url : bean.getImgUrl().split(",")) images.add(new LyImageBean(url));
        }
        // With no images the strip is GONE, so it takes no space in the row.
        mBinding.feedbackDetailUserImgs.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // Called on every bind, empty list included, since the same adapter is kept across binds
        // of a recycled holder.
        mImageAdapter.setData(images);
    }
}
