/*
 * Binds the views of a big-picture news row into a LyNewsBigPicHolder and releases them on unbind.
 * The constructor finds each required view in the inflated row and writes it straight into the
 * holder's fields, so those fields must be reachable from this class. unbind clears them all
 * again.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyNewsBigPicHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks a binding that is already
     * released.
     */
    public LyNewsBigPicHolder target;

    @UiThread
    public LyNewsBigPicHolder_ViewBinding(LyNewsBigPicHolder target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, if the id is absent from the row or
        // its view has another class, so a layout mismatch fails when the holder is created.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBigImg = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'ivBigImg'", ImageView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvCreativeContent = Utils.findRequiredViewAsType(source, R.id.tv_creative_content, "field 'tvCreativeContent'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_info_stream_root, "field 'llItem'", LinearLayout.class);
        target.tvAdIdentity = Utils.findRequiredViewAsType(source, R.id.tv_ad_identity, "field 'tvAdIdentity'", TextView.class);
        target.tvGtime = Utils.findRequiredViewAsType(source, R.id.tv_gtime, "field 'tvGtime'", TextView.class);
        target.tvSeeCount = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tvSeeCount'", TextView.class);
        target.ivAdClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'ivAdClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyNewsBigPicHolder target = this.target;
        // Nulling this.target before the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBigImg = null;
        target.tvSource = null;
        target.tvCreativeContent = null;
        target.llItem = null;
        target.tvAdIdentity = null;
        target.tvGtime = null;
        target.tvSeeCount = null;
        target.ivAdClose = null;
    }
}
