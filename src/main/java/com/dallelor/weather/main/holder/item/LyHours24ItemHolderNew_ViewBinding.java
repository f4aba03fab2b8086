/*
 * Fills the five view fields of LyHours24ItemHolderNew from the item view by id and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyHours24ItemHolderNew_ViewBinding implements Unbinder {
    public LyHours24ItemHolderNew target;

    @UiThread
    public LyHours24ItemHolderNew_ViewBinding(LyHours24ItemHolderNew target, View source) {
        this.target = target;
        // Each lookup is required and fails with the quoted field description when the id is
        // missing from the layout, so every one of these ids must exist.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'timeView'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_icon_weather, "field 'icon'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.text_weather_status, "field 'desc'", TextView.class);
        target.temp = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'temp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyHours24ItemHolderNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        target.rootView = null;
        target.timeView = null;
        target.icon = null;
        target.desc = null;
        target.temp = null;
    }
}
