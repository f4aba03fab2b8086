/*
 * Fills the seven view fields of LyHours24ItemHolder from the item view by id, checking the type
 * wherever a concrete class is named, and nulls them all on unbind.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyHours24ItemHolder_ViewBinding implements Unbinder {
    public LyHours24ItemHolder target;

    @UiThread
    public LyHours24ItemHolder_ViewBinding(LyHours24ItemHolder target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of the wrong type fails with the quoted
        // field name, so the layout ids and view types must match these.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_24hour, "field 'rootView'", RelativeLayout.class);
        // voiceRlyt and moreRlyt only need to be a View, as the holder only sets click listeners
        // on them.
        target.voiceRlyt = Utils.findRequiredView(source, R.id.tv_24hour_voice_rlyt, "field 'voiceRlyt'");
        target.voiceView = Utils.findRequiredViewAsType(source, R.id.tv_24hour_voice, "field 'voiceView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tv_24hours_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.moreRlyt = Utils.findRequiredView(source, R.id.tv_24hour_more_rlyt, "field 'moreRlyt'");
        target.more = Utils.findRequiredViewAsType(source, R.id.tv_24hours_more, "field 'more'", TextView.class);
        target.moreTips = Utils.findRequiredViewAsType(source, R.id.tv_24hours_more_tips, "field 'moreTips'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyHours24ItemHolder target = this.target;
        // The binding can be released only once; a second call throws because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.voiceRlyt = null;
        target.voiceView = null;
        target.recyclerView = null;
        target.moreRlyt = null;
        target.more = null;
        target.moreTips = null;
    }
}
