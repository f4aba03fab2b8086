/*
 * Shows hourly rows in a `TsCommAdapter`. Every position inflates the same hour item layout into
 * an `LyHourItemHolder`. `setData` replaces the whole list and refreshes, and binding casts each
 * entry to `TsCommItemBean` and hands it to the holder with its payloads.
 */
package com.dallelor.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.TsCommAdapter;
import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;
import com.cyberia.sky.R;
import com.dallelor.weather.main.bean.LyHourBean;
import com.dallelor.weather.main.holder.item.LyHourItemHolder;

import java.util.List;

public class LyHourThreeAdapter extends TsCommAdapter {

    public LyHourThreeAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @NonNull
    @Override
    public TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_view_item_hour, parent, false);
        return new LyHourItemHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty list binds nothing, so a bind request after the list is cleared does not reach
        // `get`.
        if (mList.isEmpty()) {
            return;
        }
        holder.bindData((TsCommItemBean) mList.get(position), payloads);
    }

    /**
     * Clears and refills the inherited list, then redraws everything. A null `hourList` would make
     * `addAll` throw.
     */
    public void setData(List<LyHourBean> hourList) {
        mList.clear();
        mList.addAll(hourList);
        notifyDataSetChanged();
    }

}
