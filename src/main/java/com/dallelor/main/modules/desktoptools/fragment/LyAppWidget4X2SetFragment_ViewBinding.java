/*
 * Fills the 4x2 fragment's view fields from the inflated layout and routes taps on three views to
 * its onViewClicked. Optional lookups leave a field null when the layout lacks that id, while the
 * three clickable views are required and binding fails without them. Each listener debounces
 * before forwarding. The views are kept so that unbind can detach the listeners, and unbind clears
 * the fragment's fields once and throws IllegalStateException on a second call.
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

public class LyAppWidget4X2SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public LyAppWidget4X2SetFragment target;

  /**
   * Kept so unbind can remove the click listener installed in the constructor.
   */
  public View viewDealOne;

  public View viewDealTwo;

  public View viewAddWidget;

  @UiThread
  public LyAppWidget4X2SetFragment_ViewBinding(final LyAppWidget4X2SetFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: this returns null rather than failing when the id is absent from the
    // layout.
    target.ivShili01 = Utils.findOptionalViewAsType(source, R.id.iv_shili01, "field 'ivShili01'", ImageView.class);
    target.ivShili02 = Utils.findOptionalViewAsType(source, R.id.iv_shili02, "field 'ivShili02'", ImageView.class);
    target.effectRl = Utils.findOptionalViewAsType(source, R.id.effect_rl, "field 'effectRl'", RelativeLayout.class);
    target.currentProgress = Utils.findOptionalViewAsType(source, R.id.current_progress, "field 'currentProgress'", TextView.class);
    target.seekBar = Utils.findOptionalViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.contentLl = Utils.findOptionalViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // Required lookup: a missing deal_one fails binding, since a click handler must be attached to
    // it.
    view = Utils.findRequiredView(source, R.id.deal_one, "field 'dealOne' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.dealOne = Utils.castView(view, R.id.deal_one, "field 'dealOne'", RelativeLayout.class);
    viewDealOne = view;
    // All three listeners forward to the same onViewClicked, which tells them apart by view id.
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
    LyAppWidget4X2SetFragment target = this.target;
    // A second call finds target already null, because the line below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShili01 = null;
    target.ivShili02 = null;
    target.effectRl = null;
    target.currentProgress = null;
    target.seekBar = null;
    target.contentLl = null;
    target.dealOne = null;
    target.dealTwo = null;
    target.futureSwitch = null;
    target.addWidgetTv = null;

    // Removing the listeners stops a tap from reaching the fragment after unbinding.
    viewDealOne.setOnClickListener(null);
    viewDealOne = null;
    viewDealTwo.setOnClickListener(null);
    viewDealTwo = null;
    viewAddWidget.setOnClickListener(null);
    viewAddWidget = null;
  }
}
