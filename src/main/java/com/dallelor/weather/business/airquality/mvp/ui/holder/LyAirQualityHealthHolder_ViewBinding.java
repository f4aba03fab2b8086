/*
 * Binds the holder's seven views by resource id and wires the four health rows to onViewClicked.
 * It keeps the row views in its own fields so unbind can detach their listeners and null every
 * reference.
 */
package com.dallelor.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyAirQualityHealthHolder_ViewBinding implements Unbinder {
  public LyAirQualityHealthHolder target;

  /**
   * Kept only so unbind can remove this row's listener; the three fields below serve the same
   * purpose.
   */
  public View llHealthy0;

  public View llHealthy1;

  public View llHealthy2;

  public View llHealthy3;

  @UiThread
  public LyAirQualityHealthHolder_ViewBinding(final LyAirQualityHealthHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvKongtiao = Utils.findRequiredViewAsType(source, R.id.tv_kongtiao, "field 'tvKongtiao'", TextView.class);
    target.tvChenglian = Utils.findRequiredViewAsType(source, R.id.tv_chenglian, "field 'tvChenglian'", TextView.class);
    target.tvKongqi = Utils.findRequiredViewAsType(source, R.id.tv_kongqi, "field 'tvKongqi'", TextView.class);
    target.tvGuomin = Utils.findRequiredViewAsType(source, R.id.tv_guomin, "field 'tvGuomin'", TextView.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    // Typed here as FrameLayout, matching the holder's field.
    target.flTextlineAd = Utils.findRequiredViewAsType(source, R.id.fl_textline_ad, "field 'flTextlineAd'", FrameLayout.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    View view;
    // Each of the four rows routes its clicks through DebouncingOnClickListener to onViewClicked.
    // The holder then tells the rows apart by view id, not by this order.
    view = Utils.findRequiredView(source, R.id.ll_healthy0, "method 'onViewClicked'");
    llHealthy0 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click has
    // not yet been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_healthy1, "method 'onViewClicked'");
    llHealthy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_healthy2, "method 'onViewClicked'");
    llHealthy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_healthy3, "method 'onViewClicked'");
    llHealthy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LyAirQualityHealthHolder target = this.target;
    // Guards against a second unbind, which would otherwise meet null row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKongtiao = null;
    target.tvChenglian = null;
    target.tvKongqi = null;
    target.tvGuomin = null;
    target.llHealth = null;
    target.flTextlineAd = null;
    target.tvModelTitle = null;

    // Clearing each listener lets the rows stop holding the holder through their anonymous
    // listener.
    llHealthy0.setOnClickListener(null);
    llHealthy0 = null;

    llHealthy1.setOnClickListener(null);
    llHealthy1 = null;

    llHealthy2.setOnClickListener(null);
    llHealthy2 = null;

    llHealthy3.setOnClickListener(null);
    llHealthy3 = null;
  }
}
