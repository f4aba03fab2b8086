/*
 * Fills the five view fields of LyLivingItemHolder by id from the item view and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyLivingItemHolder_ViewBinding implements Unbinder {
    public LyLivingItemHolder target;

    @UiThread
    public LyLivingItemHolder_ViewBinding(LyLivingItemHolder target, View source) {
        this.target = target;
        // The root only has to be a ViewGroup here, but the holder casts its layout params to
        // RecyclerView.LayoutParams, so the params must be of that type whenever those methods
        // run.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.living_item_rootview, "field 'mRootView'", ViewGroup.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.living_item_gridview, "field 'mGridView'", RecyclerView.class);
        target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
        target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
        target.mTextButtonReadMore = Utils.findRequiredViewAsType(source, R.id.button_read_more, "field 'mTextButtonReadMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyLivingItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind throw.
        this.target = null;

        target.mRootView = null;
        target.mGridView = null;
        target.flTextlineAd = null;
        target.tvModelTitle = null;
        target.mTextButtonReadMore = null;
    }
}
