/*
 * Binds the eight views of a three-picture news row into a LyNewsThreePicHolder and releases them
 * on unbind. Each view is found by resource id in the inflated row and written straight into the
 * holder's public fields. unbind then sets those fields to null, so the holder no longer refers to
 * the row's views.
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

public class LyNewsThreePicHolder_ViewBinding implements Unbinder {
    public LyNewsThreePicHolder target;

    @UiThread
    public LyNewsThreePicHolder_ViewBinding(LyNewsThreePicHolder target, View source) {
        this.target = target;

        // Lookups throw, quoting the field description, if an id is missing or its view is not of
        // the requested class, so a layout mismatch fails when the holder is built.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSourceTime = Utils.findRequiredViewAsType(source, R.id.tv_source_time, "field 'tvSourceTime'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvGtime = Utils.findRequiredViewAsType(source, R.id.tv_gtime, "field 'tvGtime'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_info_stream_root, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyNewsThreePicHolder target = this.target;
        // Clearing target before the fields turns a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSourceTime = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.tvGtime = null;
        target.ivDelete = null;
        target.llItem = null;
    }
}
