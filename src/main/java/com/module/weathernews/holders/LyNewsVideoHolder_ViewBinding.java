/*
 * Binds the seven views of a video news row into a LyNewsVideoHolder and clears them again on
 * unbind. The constructor writes each looked-up view straight into the holder's public fields.
 * unbind nulls target first, so calling it twice throws, and then drops each view reference.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyNewsVideoHolder_ViewBinding implements Unbinder {
    public LyNewsVideoHolder target;

    @UiThread
    public LyNewsVideoHolder_ViewBinding(LyNewsVideoHolder target, View source) {
        this.target = target;

        // videoRlyt must be a ConstraintLayout in the row layout. Like the others, this lookup
        // throws with the field description if the id is missing or the class differs.
        target.videoRlyt = Utils.findRequiredViewAsType(source, R.id.info_video_rlyt, "field 'videoRlyt'", ConstraintLayout.class);
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.info_video_image, "field 'videoImage'", ImageView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.info_video_title, "field 'videoTitle'", TextView.class);
        target.videoAuthor = Utils.findRequiredViewAsType(source, R.id.info_video_btom_author, "field 'videoAuthor'", TextView.class);
        target.tvGtime = Utils.findRequiredViewAsType(source, R.id.tv_gtime, "field 'tvGtime'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyNewsVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoRlyt = null;
        target.videoImage = null;
        target.videoTitle = null;
        target.videoAuthor = null;
        target.tvGtime = null;
        target.tvTimes = null;
        target.ivDelete = null;
    }
}
