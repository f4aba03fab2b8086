package com.comm.common_res.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row holder of TsCommAdapter: binds its item and hears when it enters and leaves the window.
 */
public class TsCommItemHolder<T> extends RecyclerView.ViewHolder {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public Fragment mFragment;

    public TsCommItemHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public TsCommItemHolder(@NonNull View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }

    public Context getContext() {
        return mContext;
    }

    public void setHomeViewGone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public void setHomeViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void bindData(T bean, List<Object> payloads) {
    }

    public void setLastView(boolean isLastView) {
    }

    public void onAttachedToWindow() {
    }

    public void onDetachFromWindow() {
    }
}
