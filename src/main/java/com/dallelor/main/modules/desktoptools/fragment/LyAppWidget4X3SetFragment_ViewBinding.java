/*
 * Fills the 4x3 fragment's view fields from the inflated layout, including the ivEffect preview
 * image, and routes taps on three views to its onViewClicked. Views found by optional lookup may
 * be null when the layout lacks them, while the three clickable views are required and binding
 * fails if any is missing. The clickable views are kept so unbind can clear their listeners.
 * unbind nulls every bound field and throws IllegalStateException if called a second time.
 */
package com.dallelor.main.modules.desktoptools.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.cyberia.sky.R;

public class LyAppWidget4X3SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  public LyAppWidget4X3SetFragment target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  public View viewDealOne;

  public View viewDealTwo;

  public View viewAddWidget;

  @UiThread
  public LyAppWidget4X3SetFragment_ViewBinding(final LyAppWidget4X3SetFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivShili01 = Utils.findOptionalViewAsType(source, R.id.iv_shili01, "field 'ivShili01'", ImageView.class);
    target.ivShili02 = Utils.findOptionalViewAsType(source, R.id.iv_shili02, "field 'ivShili02'", ImageView.class);
    // Optional lookup: ivEffect is null if the layout has no iv_effect.
    target.ivEffect = Utils.findOptionalViewAsType(source, R.id.iv_effect, "field 'ivEffect'", ImageView.class);
    target.currentProgress = Utils.findOptionalViewAsType(source, R.id.current_progress, "field 'currentProgress'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.contentLl = Utils.findOptionalViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // Required lookup: binding fails without deal_one because a click handler must be attached.
    view = Utils.findRequiredView(source, R.id.deal_one, "field 'dealOne' and method 'onViewClicked'");
    target.dealOne = Utils.castView(view, R.id.deal_one, "field 'dealOne'", RelativeLayout.class);
    viewDealOne = view;
    // Debounced taps on all three views go to the single onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_two, "field 'dealTwo' and method 'onViewClicked'");
    target.dealTwo = Utils.castView(view, R.id.deal_two, "field 'dealTwo'", RelativeLayout.class);
    viewDealTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.futureSwitch = Utils.findOptionalViewAsType(source, R.id.plugInSwitch, "field 'futureSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_add_widget, "field 'addWidgetTv' and method 'onViewClicked'");
    target.addWidgetTv = Utils.castView(view, R.id.tv_add_widget, "field 'addWidgetTv'", TextView.class);
    viewAddWidget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LyAppWidget4X3SetFragment target = this.target;
    // Rejects a repeated call, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShili01 = null;
    target.ivShili02 = null;
    target.ivEffect = null;
    target.currentProgress = null;
    target.seekBar = null;
    target.contentLl = null;
    target.dealOne = null;
    target.dealTwo = null;
    target.futureSwitch = null;
    target.addWidgetTv = null;

    // Detaching the listeners stops taps from reaching the fragment once it is unbound.
    viewDealOne.setOnClickListener(null);
    viewDealOne = null;
    viewDealTwo.setOnClickListener(null);
    viewDealTwo = null;
    viewAddWidget.setOnClickListener(null);
    viewAddWidget = null;
  }
}
