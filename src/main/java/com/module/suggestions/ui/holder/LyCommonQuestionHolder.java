/*
 * Binds one common question into a list row: the title text, the icon passed by URL to
 * ImageLoader.loadImage, and a tap that opens the question's URL through
 * PageNavigator.openWebPage; setLastView hides the row's divider line on the last row.
 */
package com.module.suggestions.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.suggestions.mvp.entity.LyHelperQuestionBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PageNavigator;

/** A common question of the help-and-feedback page: its icon and title; a tap opens its page. */
public class LyCommonQuestionHolder extends TsCommItemHolder<LyHelperQuestionBean> {
    private final FragmentActivity mActivity;

    public LyCommonQuestionHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    public void bindData(LyHelperQuestionBean bean, List<Object> payloads) {
        ((TextView) itemView.findViewById(R.id.question_title)).setText(bean.getQuestionTitle());
        ImageLoader.loadImage(mActivity, (ImageView) itemView.findViewById(R.id.question_icon), bean.getIconUrl());
        // The listener is set again on each bind, so a recycled row opens the URL of the bean it
        // now shows.
        itemView.setOnClickListener(v -> PageNavigator.openWebPage(mActivity, bean.getQuestionUrl()));
    }

    @Override
    public void setLastView(boolean isLastView) {
        itemView.findViewById(R.id.question_line).setVisibility(isLastView ? View.GONE : View.VISIBLE);
    }
}
