package com.module.suggestions.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.suggestions.mvp.entity.LyFeedbackListBean;
import com.module.suggestions.ui.activity.LyFeedbackDetailActivity;

import java.util.List;

/** One of the user's feedbacks: text, time and state (in progress, handled, closed); a tap opens its thread. */
public class LyFeedbackListHolder extends TsCommItemHolder<LyFeedbackListBean> {
    private final FragmentActivity mActivity;

    public LyFeedbackListHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        mActivity = activity;
    }

    @Override
    public void bindData(LyFeedbackListBean bean, List<Object> payloads) {
        ((TextView) itemView.findViewById(R.id.feedback_list_item_content)).setText(bean.getContent());
        ((TextView) itemView.findViewById(R.id.feedback_list_item_time)).setText(bean.getCreateTime());
        int status = bean.hasClosed() ? R.string.feedback_status_closed
                : bean.getStatus() == LyFeedbackListBean.STATUS_DONE ? R.string.feedback_status_done : R.string.feedback_status_doing;
        ((TextView) itemView.findViewById(R.id.feedback_list_item_status)).setText(status);
        // the thread is asked for by the feedback's own id (its parentId is 0 for a first message)
        itemView.setOnClickListener(v -> LyFeedbackDetailActivity.Companion.startActivity(mActivity,
                bean.getParentId() != 0 ? bean.getParentId() : bean.getId()));
    }
}
