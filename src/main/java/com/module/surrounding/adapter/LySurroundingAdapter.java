/*
 * Feeds surrounding item beans into a RecyclerView. replace swaps the whole backing list and
 * redraws everything, each new holder wraps a freshly inflated item binding, and binding hands the
 * item plus its payloads to the holder and tells it whether it is the last row.
 */
package com.module.surrounding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.TsCommAdapter;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.module.surrounding.databinding.LySurroundingItemViewBinding;
import com.module.surrounding.holder.LySurroundItemHolder;

import java.util.List;

public class LySurroundingAdapter extends TsCommAdapter {

    public LySurroundingAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull final List<Object> payloads) {
        // Returns early on an empty list so get(position) is never reached.
        if (mList.isEmpty()) {
            return;
        }
        holder.bindData(mList.get(position), payloads);
        // Only the final position gets true; with 5 items, only position 4 is marked last.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int i) {

        LySurroundingItemViewBinding binding = LySurroundingItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LySurroundItemHolder(binding);
    }

    @Override
    public void replace(List<? extends TsCommItemBean> feedList) {
        // Clearing before adding makes this a full swap, not an append.
        mList.clear();
        mList.addAll(feedList);
        notifyDataSetChanged();
    }
}
