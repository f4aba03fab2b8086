/*
 * Puts a LyBarrageBean's text into a barrage row, then sets the row's width and visibility from
 * its position. bindData reads mPosition, so setPosition must be called before each bind.
 */
package com.module.wish.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.comm.common_res.holder.TsCommItemHolder;
import com.module.wish.databinding.LyWishItemBarrageBinding;
import com.module.wish.entity.LyBarrageBean;

import java.util.List;

import unnamed.DensityUtil;

public class LyBarrageHolder extends TsCommItemHolder<LyBarrageBean> {

    /**
     * Stays 0 until setPosition is called, so an unset holder binds as the hidden full-width row.
     */
    public int mPosition;
    public LyWishItemBarrageBinding mBinding;

    public LyBarrageHolder(LyWishItemBarrageBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void bindData(LyBarrageBean itemBean, List<Object> payloads) {
        super.bindData(itemBean, payloads);
        // On a null item the row keeps its earlier text, visibility and layout params.
        if (itemBean == null) {
            return;
        }

        mBinding.content.setText(itemBean.content);

        RelativeLayout.LayoutParams params;
        // Position 0 spans the width but stays INVISIBLE, so
        // it still takes up space.
        if (mPosition == 0) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dp2px(mContext, 24.0F);
            mBinding.rootView.setVisibility(View.INVISIBLE);
        } else {
            // Other rows wrap their text, so each row is as wide as its content; both branches
            // keep the same 24dp right margin.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtil.dp2px(mContext, 24.0F);
            mBinding.rootView.setVisibility(View.VISIBLE);
        }
        // Params are built anew on each bind, so a recycled view moves cleanly between the
        // full-width and wrapped shapes.
        mBinding.rootView.setLayoutParams(params);
    }
}
