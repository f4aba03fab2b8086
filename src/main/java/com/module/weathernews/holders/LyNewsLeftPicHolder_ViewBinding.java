/*
 * Binds the six views of a left-picture news row into a LyNewsLeftPicHolder and clears them again
 * on unbind. Lookups go by resource id and write directly into the holder's public fields; llItem
 * takes the view with id ll_info_stream_root.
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

public class LyNewsLeftPicHolder_ViewBinding implements Unbinder {
    public LyNewsLeftPicHolder target;

    @UiThread
    public LyNewsLeftPicHolder_ViewBinding(LyNewsLeftPicHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with this field
        // description in its message when the holder is created.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSourceTime = Utils.findRequiredViewAsType(source, R.id.tv_source_time, "field 'tvSourceTime'", TextView.class);
        target.tvGtime = Utils.findRequiredViewAsType(source, R.id.tv_gtime, "field 'tvGtime'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_info_stream_root, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyNewsLeftPicHolder target = this.target;
        // Nulling the target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSourceTime = null;
        target.tvGtime = null;
        target.imgOne = null;
        target.ivDelete = null;
        target.llItem = null;
    }
}
