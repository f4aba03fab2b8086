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

    public void setViewGone(View view) {
        setHomeViewGone(view);
    }

    /** The card's usual gap below it. */
    public void setNormalBottomMargin(View view) {
        setBottomMargin(view, com.cyberia.sky.R.dimen.common_top_or_bottom_margin);
    }

    /** The last card's gap, clear of the bottom tab bar. */
    public void setTabBottomMargin(View view) {
        setBottomMargin(view, com.cyberia.sky.R.dimen.dp_140);
    }

    /** Params that show a collapsed card again: full width, its own height, no gap around it. */
    public RecyclerView.LayoutParams getNoSpaceLayoutParams(View view) {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private void setBottomMargin(View view, int dimen) {
        if (view == null || !(view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams)) return;
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) view.getResources().getDimension(dimen);
        view.setLayoutParams(params);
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
