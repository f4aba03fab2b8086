/*
 * Lists the messages of one feedback thread from LyFeedbackDetailBean items. setData replaces the
 * whole list. Each holder is built on the feedback detail item layout with the stored
 * FragmentActivity, and binding passes the item and payloads to it.
 */
package com.module.suggestions.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.TsCommAdapter;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.module.suggestions.mvp.entity.LyFeedbackDetailBean;
import com.module.suggestions.ui.holder.LyFeedbackDetailHolder;

import java.util.List;


public class LyFeedbackDetailAdapter extends TsCommAdapter {

    private final FragmentActivity mContext;

    public LyFeedbackDetailAdapter(FragmentActivity context, Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = context;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty list skips binding, so mList.get is never called on it.
        if (mList.isEmpty()) return;
        holder.bindData((TsCommItemBean) mList.get(position), payloads);
        // True only for the last row; for a single-item list, position 0 is both first and last.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_view_item_feedback_detail, parent, false);
        return new LyFeedbackDetailHolder(mContext, view);
    }

    /**
     * Replaces rather than merges: old items are dropped, then the new ones are added in the given
     * order before a full redraw.
     */
    public void setData(List<LyFeedbackDetailBean> feedbackDetailBeans) {
        mList.clear();
        mList.addAll(feedbackDetailBeans);
        notifyDataSetChanged();
    }
}
