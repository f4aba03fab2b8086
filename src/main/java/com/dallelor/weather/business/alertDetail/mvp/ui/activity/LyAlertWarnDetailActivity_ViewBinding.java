/*
 * Connects the activity's annotated view fields to views in its layout, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws an exception
 * naming the field when no view has that id or the view has another type. unbind works only once.
 */
package com.dallelor.weather.business.alertDetail.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.common_sdk.widget.smarttablayout.TsSmartTabLayout;
import com.cyberia.sky.R;
import com.dallelor.weather.main.view.LyMarqueeTextView;

public class LyAlertWarnDetailActivity_ViewBinding
        implements Unbinder {
    public LyAlertWarnDetailActivity target;

    @UiThread
    public LyAlertWarnDetailActivity_ViewBinding(LyAlertWarnDetailActivity target) {
        // The decor view holds the whole window content, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LyAlertWarnDetailActivity_ViewBinding(LyAlertWarnDetailActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the error of a failed lookup.
        target.ivAlertWarnDetailBack = Utils.findRequiredViewAsType
                (source, R.id.iv_alert_warn_detail_back, "field 'ivAlertWarnDetailBack'",
                        ImageView.class);
        target.tvAlertWarnDetailCityName = Utils.findRequiredViewAsType
                (source, R.id.tv_alert_warn_detail_city_name, "field 'tvAlertWarnDetailCityName'",
                        LyMarqueeTextView.class);
        target.flAlertWarnDetailHeadLayout = Utils.findRequiredViewAsType
                (source, R.id.fl_alert_warn_detail_head_layout,
                        "field 'flAlertWarnDetailHeadLayout'",
                        FrameLayout.class);
        target.alertWarnDetailPager = Utils.findRequiredViewAsType
                (source, R.id.alert_warn_detail_pager,
                        "field 'alertWarnDetailPager'",
                        ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType
                (source, R.id.tab_alert, "field 'magicIndicator'", TsSmartTabLayout.class);
        target.tabMoreRl = Utils.findRequiredViewAsType
                (source, R.id.tab_more_rl, "field 'tabMoreRl'", LinearLayout.class);
        target.mLayoutTab = Utils.findRequiredViewAsType
                (source, R.id.layout_tab, "field 'mLayoutTab'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LyAlertWarnDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null and must not be used.
        target.ivAlertWarnDetailBack = null;
        target.tvAlertWarnDetailCityName = null;
        target.flAlertWarnDetailHeadLayout = null;
        target.alertWarnDetailPager = null;
        target.magicIndicator = null;
        target.tabMoreRl = null;
        target.mLayoutTab = null;
    }
}
