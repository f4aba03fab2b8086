/*
 * ButterKnife.bind in LyAirQualityPositionHolder constructs this binder. Its constructor resolves
 * each view by resource id into the holder's public fields and routes clicks on the expand layout
 * and the map-zoom view to onViewClicked; unbind undoes all of it. Each required lookup throws if
 * its id is missing from source, so the layout must contain every bound view.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyAirQualityPositionHolder_ViewBinding implements Unbinder {
  public LyAirQualityPositionHolder target;

  public View flExpandLayoutView;

  public View ivAqiMapFangdaView;

  @UiThread
  public LyAirQualityPositionHolder_ViewBinding(final LyAirQualityPositionHolder target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_air_auality_position, "field 'rootView'", FrameLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.adpositionRecyclerview = Utils.findRequiredViewAsType(source, R.id.adposition_recyclerview, "field 'adpositionRecyclerview'", RecyclerView.class);
    // The expand layout is both a bound field and a click source, so the raw view is also kept in
    // flExpandLayoutView for unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.fl_expand_layout, "field 'mFlExpandLayout' and method 'onViewClicked'");
    target.mFlExpandLayout = Utils.castView(view, R.id.fl_expand_layout, "field 'mFlExpandLayout'", FrameLayout.class);
    flExpandLayoutView = view;
    // ButterKnife's debouncing listener runs in front of the ClickGuard check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvExpandText = Utils.findRequiredViewAsType(source, R.id.tv_expand_text, "field 'mTvExpandText'", TextView.class);
    target.mFrameMapLayout = Utils.findRequiredViewAsType(source, R.id.fl_map_view_layout, "field 'mFrameMapLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_aqi_map_fangda, "method 'onViewClicked'");
    ivAqiMapFangdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LyAirQualityPositionHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.llPosition = null;
    target.adpositionRecyclerview = null;
    target.mFlExpandLayout = null;
    target.mTvExpandText = null;
    target.mFrameMapLayout = null;

    // Listeners are removed through the stored view references because the holder's fields no
    // longer point at the zoom view.
    flExpandLayoutView.setOnClickListener(null);
    flExpandLayoutView = null;
    ivAqiMapFangdaView.setOnClickListener(null);
    ivAqiMapFangdaView = null;
  }
}
