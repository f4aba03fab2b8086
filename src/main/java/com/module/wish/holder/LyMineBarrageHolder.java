/*
 * Loads a LyMineBarrageBean's image URL into the row's image view, and hides the row at position
 * 0. Call setPosition before bindData, because the visibility check reads mPosition.
 */
package com.module.wish.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.TsCommItemHolder;
import com.module.wish.databinding.LyWishItemMineBarrageBinding;
import com.module.wish.entity.LyMineBarrageBean;

import java.util.List;

import unnamed.ImageLoader;

public class LyMineBarrageHolder extends TsCommItemHolder<LyMineBarrageBean> {

    /**
     * If it is left at 0, the row binds INVISIBLE: it keeps its space but hides the image.
     */
    public int mPosition = 0;
    public LyWishItemMineBarrageBinding mBinding;

    public LyMineBarrageHolder(@NonNull LyWishItemMineBarrageBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void bindData(LyMineBarrageBean itemBean, List<Object> payloads) {
        super.bindData(itemBean, payloads);
        if (itemBean == null) {
            return;
        }
        // Unlike LyBarrageHolder, this holder leaves the layout params alone; only visibility
        // depends on the position.
        if (mPosition == 0) {
            mBinding.rootView.setVisibility(View.INVISIBLE);
        } else {
            mBinding.rootView.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(mContext, mBinding.image, itemBean.imageUrl);
    }
}
