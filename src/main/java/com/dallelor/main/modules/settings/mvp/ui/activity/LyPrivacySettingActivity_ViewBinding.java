/*
 * Binds the activity's annotated view fields and its click handler to the views in its layout. The
 * two-argument constructor finds each required view by id, casts it and assigns the matching
 * activity field. For each of the eight clickable rows, it also keeps the view in its own field
 * and attaches a debouncing listener that forwards to onViewClicked. The title layout and the two
 * switch rows are bound without a click listener. unbind nulls those fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.dallelor.main.modules.settings.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.widget.customer.SettingCommonItemView;
import com.comm.widget.title.CommonTitleLayout;
import com.cyberia.sky.R;

public class LyPrivacySettingActivity_ViewBinding implements Unbinder {
  public LyPrivacySettingActivity target;

  /**
   * Each xxxClick field keeps the view that received a listener, so unbind can detach it. They are
   * set only in the two-argument constructor.
   */
  public View storyClick;

  public View phoneClick;

  public View locationClick;

  public View gpsClick;

  public View privacy01Click;

  public View privacy02Click;

  public View privacy03Click;

  public View privacy04Click;

  @UiThread
  public LyPrivacySettingActivity_ViewBinding(LyPrivacySettingActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LyPrivacySettingActivity_ViewBinding(final LyPrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given field description when the id is absent from the
    // layout, instead of leaving the field null.
    target.commonTitleLayout = Utils.findRequiredViewAsType(source, R.id.commonTitleLayout, "field 'commonTitleLayout'", CommonTitleLayout.class);
    // The description names both the field and the method, because this one view fills the field
    // and also triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_privacy_story, "field 'itemPrivacyStory' and method 'onViewClicked'");
    target.itemPrivacyStory = Utils.castView(view, R.id.item_privacy_story, "field 'itemPrivacyStory'", SettingCommonItemView.class);
    storyClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not, for example, fire two permission requests. The clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_phone, "field 'itemPrivacyPhone' and method 'onViewClicked'");
    target.itemPrivacyPhone = Utils.castView(view, R.id.item_privacy_phone, "field 'itemPrivacyPhone'", SettingCommonItemView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_location, "field 'itemPrivacyLocation' and method 'onViewClicked'");
    target.itemPrivacyLocation = Utils.castView(view, R.id.item_privacy_location, "field 'itemPrivacyLocation'", SettingCommonItemView.class);
    locationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_gps, "field 'itemPrivacyGps' and method 'onViewClicked'");
    target.itemPrivacyGps = Utils.castView(view, R.id.item_privacy_gps, "field 'itemPrivacyGps'", SettingCommonItemView.class);
    gpsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These switch rows get no click listener here; their switches are wired in the activity's
    // initListener instead.
    target.itemPrivacyExtra01 = Utils.findRequiredViewAsType(source, R.id.item_privacy_extra01, "field 'itemPrivacyExtra01'", SettingCommonItemView.class);
    target.itemPrivacyExtra02 = Utils.findRequiredViewAsType(source, R.id.item_privacy_extra02, "field 'itemPrivacyExtra02'", SettingCommonItemView.class);
    view = Utils.findRequiredView(source, R.id.item_privacy01, "field 'itemPrivacy01' and method 'onViewClicked'");
    target.itemPrivacy01 = Utils.castView(view, R.id.item_privacy01, "field 'itemPrivacy01'", SettingCommonItemView.class);
    privacy01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy02, "field 'itemPrivacy02' and method 'onViewClicked'");
    target.itemPrivacy02 = Utils.castView(view, R.id.item_privacy02, "field 'itemPrivacy02'", SettingCommonItemView.class);
    privacy02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy03, "field 'itemPrivacy03' and method 'onViewClicked'");
    target.itemPrivacy03 = Utils.castView(view, R.id.item_privacy03, "field 'itemPrivacy03'", SettingCommonItemView.class);
    privacy03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy04, "field 'itemPrivacy04' and method 'onViewClicked'");
    target.itemPrivacy04 = Utils.castView(view, R.id.item_privacy04, "field 'itemPrivacy04'", SettingCommonItemView.class);
    privacy04Click = view;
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
    LyPrivacySettingActivity target = this.target;
    // A second unbind finds target already null and throws, which flags a double unbind instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call sees the binding as already released.
    this.target = null;

    // The view references are dropped from the activity, so the fields must not be used after
    // unbind.
    target.commonTitleLayout = null;
    target.itemPrivacyStory = null;
    target.itemPrivacyPhone = null;
    target.itemPrivacyLocation = null;
    target.itemPrivacyGps = null;
    target.itemPrivacyExtra01 = null;
    target.itemPrivacyExtra02 = null;
    target.itemPrivacy01 = null;
    target.itemPrivacy02 = null;
    target.itemPrivacy03 = null;
    target.itemPrivacy04 = null;

    // Removing each listener releases the anonymous listener, which captures the activity as
    // target. Clearing the view field then drops this binding's own reference.
    storyClick.setOnClickListener(null);
    storyClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    locationClick.setOnClickListener(null);
    locationClick = null;
    gpsClick.setOnClickListener(null);
    gpsClick = null;
    privacy01Click.setOnClickListener(null);
    privacy01Click = null;
    privacy02Click.setOnClickListener(null);
    privacy02Click = null;
    privacy03Click.setOnClickListener(null);
    privacy03Click = null;
    privacy04Click.setOnClickListener(null);
    privacy04Click = null;
  }
}
