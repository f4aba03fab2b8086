/*
 * Lists feedback entries from LyFeedbackListBean items. setData replaces the contents and redraws
 * everything. Each holder is made from the feedback list item layout with the stored
 * FragmentActivity. Binding gives the holder its item, the payloads and whether it is the final
 * row.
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
import com.module.suggestions.mvp.entity.LyFeedbackListBean;
import com.module.suggestions.ui.holder.LyFeedbackListHolder;

import java.util.List;


public class LyFeedbackListAdapter extends TsCommAdapter {

    private final FragmentActivity mContext;

    public LyFeedbackListAdapter(FragmentActivity context, Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = context;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Skips binding when the list holds no items.
        if (mList.isEmpty()) return;
        holder.bindData((TsCommItemBean) mList.get(position), payloads);
        // The flag is true only when position equals size minus one; for two entries, that is
        // position 1.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_view_item_feedback_list, parent, false);
        return new LyFeedbackListHolder(mContext, view);
    }

    /**
     * Clears, then adds the given entries in order and calls notifyDataSetChanged, so the list
     * shows exactly this data afterwards.
     */
    public void setData(List<LyFeedbackListBean> feedbackListBeans) {
        mList.clear();
        mList.addAll(feedbackListBeans);
        notifyDataSetChanged();
    }
}
