package com.comm.common_res.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

    /** The card's bottom margin in the list: the common one. */
    public void setNormalBottomMargin(ViewGroup viewGroup) {
        setBottomMargin(viewGroup, mContext.getResources().getDimensionPixelSize(com.cyberia.sky.R.dimen.common_top_or_bottom_margin));
    }

    /** The bottom margin of the last card above the tab bar: the common one when ConfigHelper is on, else dp_140. */
    public void setTabBottomMargin(ViewGroup viewGroup) {
        int margin = unnamed.ConfigHelper.isEnabled() ? com.cyberia.sky.R.dimen.common_top_or_bottom_margin : com.cyberia.sky.R.dimen.dp_140;
        setBottomMargin(viewGroup, mContext.getResources().getDimensionPixelSize(margin));
    }

    private void setBottomMargin(ViewGroup viewGroup, int bottom) {
        if (viewGroup == null || !(viewGroup.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        params.setMargins(0, 0, 0, bottom);
        viewGroup.setLayoutParams(params);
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
