/*
 * Base RecyclerView adapter over mList that hands view creation and binding to two abstract
 * methods and forwards window attach and detach to each holder. Row types come from each
 * TsCommItemBean's getViewType(); replace() swaps the whole list and redraws every row.
 */
package com.comm.common_res.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.TsCommItemBean;
import com.comm.common_res.holder.TsCommItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of TsCommItemBean rows; the subclass creates and binds the holder of each view type.
 */
public abstract class TsCommAdapter extends RecyclerView.Adapter<TsCommItemHolder> {
    protected final List<Object> mList = new ArrayList<>();
    protected Lifecycle mLifecycle;

    public TsCommAdapter(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }

    public abstract TsCommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads);

    @NonNull
    @Override
    public TsCommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TsCommItemHolder holder, int position) {
        // Binds without payloads pass an empty list, so onBindBaseViewHolder never gets null
        // payloads.
        onBindBaseViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull TsCommItemHolder holder, int position, @NonNull List<Object> payloads) {
        onBindBaseViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mList.get(position);
        // Items that are not TsCommItemBean get view type 0, the same as a bean that keeps the
        // default getViewType().
        return item instanceof TsCommItemBean ? ((TsCommItemBean) item).getViewType() : 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TsCommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The super call runs first, then the holder's own hook; detach below does the same.
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TsCommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachFromWindow();
    }

    /** Shows the given rows in place of the current ones. */
    public void replace(List<? extends TsCommItemBean> datas) {
        mList.clear();
        // A null list leaves the adapter empty; notifyDataSetChanged then rebinds every visible
        // row, since no finer change is reported.
        if (datas != null) mList.addAll(datas);
        notifyDataSetChanged();
    }
}
