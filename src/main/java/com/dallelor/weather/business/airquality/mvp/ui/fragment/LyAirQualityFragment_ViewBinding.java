/*
 * Binds the air-quality fragment's title bar, refresh layout, status view, recycler list, floating
 * ad layout and refresh header to its fields by view id. unbind() nulls the same fields so the
 * fragment no longer holds its views.
 */
package com.dallelor.weather.business.airquality.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.widget.empty.TsStatusView;
import com.comm.widget.layout.TsFloatAdLayout;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import com.cyberia.sky.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.LyClassicsHeader;

public class LyAirQualityFragment_ViewBinding implements Unbinder {
    public LyAirQualityFragment target;

    /**
     * Each lookup is required, so a missing id or wrong view type raises an error naming the
     * quoted field instead of leaving the field null.
     */
    @UiThread
    public LyAirQualityFragment_ViewBinding(LyAirQualityFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.air_quality_recycler_view, "field 'mRecyclerView'", TsParentRecyclerView.class);
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mStatusView'", TsStatusView.class);
        target.airQualityRootView = Utils.findRequiredViewAsType(source, R.id.air_quality_root_view, "field 'airQualityRootView'", LinearLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
        target.mFloatLlyt = Utils.findRequiredViewAsType(source, R.id.floating_right_llyt, "field 'mFloatLlyt'", TsFloatAdLayout.class);
        target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.air_ClassicsHeader, "field 'mClassicsHeader'", LyClassicsHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared first, so a second unbind call reaches the
        // exception below.
        LyAirQualityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same fields that the constructor set, cleared in the same order.
        target.mRecyclerView = null;
        target.relTitle = null;
        target.imageBack = null;
        target.tvTitle = null;
        target.mSmartRefreshLayout = null;
        target.mStatusView = null;
        target.airQualityRootView = null;
        target.mRootView = null;
        target.mFloatLlyt = null;
        target.mClassicsHeader = null;
    }
}
