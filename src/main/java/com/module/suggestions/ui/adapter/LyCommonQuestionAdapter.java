/*
 * Lists common questions. setData swaps in a new LyHelperQuestionBean list and redraws. Every
 * holder inflates the common question row and receives the FragmentActivity given at construction,
 * while the lifecycle goes to the base adapter.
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
import com.module.suggestions.mvp.entity.LyHelperQuestionBean;
import com.module.suggestions.ui.holder.LyCommonQuestionHolder;

import java.util.List;


public class LyCommonQuestionAdapter extends TsCommAdapter {

    private final FragmentActivity mContext;

    public LyCommonQuestionAdapter(FragmentActivity context, Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = context;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Returns before the get below when there are no items.
        if (mList.isEmpty()) return;
        holder.bindData((TsCommItemBean) mList.get(position), payloads);
        // Only the final position is marked last; with three items, position 2 gets true and
        // positions 0 and 1 get false.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_view_item_common_question, parent, false);
        return new LyCommonQuestionHolder(mContext, view);
    }

    /**
     * Clearing first makes the new list replace the old items instead of appending, and
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<LyHelperQuestionBean> questionBeans) {
        mList.clear();
        mList.addAll(questionBeans);
        notifyDataSetChanged();
    }
}
