/*
 * Links the five view fields of LyHour24ItemView to their views by id, and unbind clears them
 * again. The one-argument constructor uses the item view itself as the root to search, which is
 * what ButterKnife.bind(this) relies on.
 */
package com.dallelor.weather.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.widget.recyclerview.TsRecyclerViewAtViewPager2;
import com.cyberia.sky.R;
import com.dallelor.weather.widget.LyFontTextView;

public class LyHour24ItemView_ViewBinding implements Unbinder {
    public LyHour24ItemView target;

    @UiThread
    public LyHour24ItemView_ViewBinding(LyHour24ItemView target) {
        // Target and source are the same view, so lookups search the item view's inflated
        // children.
        this(target, target);
    }

    @UiThread
    public LyHour24ItemView_ViewBinding(LyHour24ItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is absent or its view has
        // another type, so the inflated layout must contain all five views.
        target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_home_hour24_recyclerview, "field 'mItemRecyclerView'", TsRecyclerViewAtViewPager2.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.item_home_hour24_root, "field 'rootView'", LinearLayout.class);
        target.sunriseTv = Utils.findRequiredViewAsType(source, R.id.item_home_hour24_sunrise, "field 'sunriseTv'", LyFontTextView.class);
        target.sunsetTv = Utils.findRequiredViewAsType(source, R.id.item_home_hour24_sunset, "field 'sunsetTv'", LyFontTextView.class);
        target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LyHour24ItemView target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the item view stops referencing its views and any later
        // access sees null.
        target.mItemRecyclerView = null;
        target.rootView = null;
        target.sunriseTv = null;
        target.sunsetTv = null;
        target.flTextlineAd = null;
    }
}
