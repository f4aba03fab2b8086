/*
 * Binds the ly_layout_item_home24 layout, exposing twenty-four child views under a LinearLayout
 * root: several plain Views, a FrameLayout, a RecyclerView, and matching text and image views for
 * a today block and a tomorrow block. inflate builds the tree unattached, optionally adds it to a
 * parent and calls bind. bind resolves every id in the order the fields are declared and either
 * returns an instance with all twenty-four set, or throws a NullPointerException naming the first
 * id it could not find. Adding or removing a view means changing the field, the constructor and
 * the lookup together.
 */
package com.dallelor.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyberia.sky.R;

/** Binding for ly_layout_item_home24. */
public final class LyLayoutItemHome24Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast, as for the other
   * View-typed fields.
   */
  @NonNull
  public final View bottomLayout;

  /**
   * The only FrameLayout here; the lookup fails with ClassCastException if the view under this id
   * has another type.
   */
  @NonNull
  public final FrameLayout home24hourAdContainer;

  @NonNull
  public final View homeHourGotoLeft;

  @NonNull
  public final View homeHourGotoRight;

  @NonNull
  public final View homeHourMoreLayout;

  /**
   * The single RecyclerView in this binding; setting an adapter or layout manager is left to
   * callers.
   */
  @NonNull
  public final RecyclerView homeHourRecyclerview;

  /**
   * The today fields come in pairs of TextView description and ImageView icon for day and night,
   * plus a temperature TextView and a View for the block itself; the tomorrow fields repeat the
   * same shape.
   */
  @NonNull
  public final TextView homeHourTodayDayDesc;

  @NonNull
  public final ImageView homeHourTodayDayIcon;

  @NonNull
  public final View homeHourTodayLayout;

  @NonNull
  public final TextView homeHourTodayNightDesc;

  @NonNull
  public final ImageView homeHourTodayNightIcon;

  @NonNull
  public final TextView homeHourTodayTemp;

  @NonNull
  public final TextView homeHourTomorrowDayDesc;

  @NonNull
  public final ImageView homeHourTomorrowDayIcon;

  @NonNull
  public final View homeHourTomorrowLayout;

  @NonNull
  public final TextView homeHourTomorrowNightDesc;

  @NonNull
  public final ImageView homeHourTomorrowNightIcon;

  @NonNull
  public final TextView homeHourTomorrowTemp;

  @NonNull
  public final View homeHourTwoTop;

  @NonNull
  public final View homeHourVoiceLayout;

  @NonNull
  public final View homeRedPacket;

  @NonNull
  public final View hoursLayout;

  /**
   * tv24hoursMore is a TextView.
   */
  @NonNull
  public final TextView tv24hoursMore;

  /**
   * Despite its tv prefix this field is an ImageView, so TextView methods do not apply to it.
   */
  @NonNull
  public final ImageView tv24hoursMoreTips;

  /**
   * Twenty-five parameters, the root followed by each child in field order. Many share the View,
   * TextView or ImageView type, so the new call in bind must keep the same order or views are
   * silently swapped.
   */
  private LyLayoutItemHome24Binding(@NonNull LinearLayout rootView, @NonNull View bottomLayout, @NonNull FrameLayout home24hourAdContainer, @NonNull View homeHourGotoLeft, @NonNull View homeHourGotoRight, @NonNull View homeHourMoreLayout, @NonNull RecyclerView homeHourRecyclerview, @NonNull TextView homeHourTodayDayDesc, @NonNull ImageView homeHourTodayDayIcon, @NonNull View homeHourTodayLayout, @NonNull TextView homeHourTodayNightDesc, @NonNull ImageView homeHourTodayNightIcon, @NonNull TextView homeHourTodayTemp, @NonNull TextView homeHourTomorrowDayDesc, @NonNull ImageView homeHourTomorrowDayIcon, @NonNull View homeHourTomorrowLayout, @NonNull TextView homeHourTomorrowNightDesc, @NonNull ImageView homeHourTomorrowNightIcon, @NonNull TextView homeHourTomorrowTemp, @NonNull View homeHourTwoTop, @NonNull View homeHourVoiceLayout, @NonNull View homeRedPacket, @NonNull View hoursLayout, @NonNull TextView tv24hoursMore, @NonNull ImageView tv24hoursMoreTips) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.home24hourAdContainer = home24hourAdContainer;
    this.homeHourGotoLeft = homeHourGotoLeft;
    this.homeHourGotoRight = homeHourGotoRight;
    this.homeHourMoreLayout = homeHourMoreLayout;
    this.homeHourRecyclerview = homeHourRecyclerview;
    this.homeHourTodayDayDesc = homeHourTodayDayDesc;
    this.homeHourTodayDayIcon = homeHourTodayDayIcon;
    this.homeHourTodayLayout = homeHourTodayLayout;
    this.homeHourTodayNightDesc = homeHourTodayNightDesc;
    this.homeHourTodayNightIcon = homeHourTodayNightIcon;
    this.homeHourTodayTemp = homeHourTodayTemp;
    this.homeHourTomorrowDayDesc = homeHourTomorrowDayDesc;
    this.homeHourTomorrowDayIcon = homeHourTomorrowDayIcon;
    this.homeHourTomorrowLayout = homeHourTomorrowLayout;
    this.homeHourTomorrowNightDesc = homeHourTomorrowNightDesc;
    this.homeHourTomorrowNightIcon = homeHourTomorrowNightIcon;
    this.homeHourTomorrowTemp = homeHourTomorrowTemp;
    this.homeHourTwoTop = homeHourTwoTop;
    this.homeHourVoiceLayout = homeHourVoiceLayout;
    this.homeRedPacket = homeRedPacket;
    this.hoursLayout = hoursLayout;
    this.tv24hoursMore = tv24hoursMore;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyLayoutItemHome24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyLayoutItemHome24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view and bind can cast it.
    View root = inflater.inflate(R.layout.ly_layout_item_home24, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyLayoutItemHome24Binding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-four lookups first sets id, so a break leaves id naming the view that was
    // missing. For example, if the first seven are found and home_hour_today_layout is not, id
    // equals R.id.home_hour_today_layout and no later id is checked.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.home24hour_ad_container;
      // findChildViewById infers its return type from the assignment, so a type mismatch throws
      // ClassCastException here instead of taking the missing-id path.
      FrameLayout home24hourAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (home24hourAdContainer == null) {
        break missingId;
      }

      id = R.id.home_hour_goto_left;
      View homeHourGotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeHourGotoLeft == null) {
        break missingId;
      }

      id = R.id.home_hour_goto_right;
      View homeHourGotoRight = ViewBindings.findChildViewById(rootView, id);
      if (homeHourGotoRight == null) {
        break missingId;
      }

      id = R.id.home_hour_more_layout;
      View homeHourMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourMoreLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_recyclerview;
      RecyclerView homeHourRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeHourRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_hour_today_day_desc;
      // The today text and image lookups alternate types; each cast must agree with the layout's
      // view class for this id.
      TextView homeHourTodayDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayDayDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_today_day_icon;
      ImageView homeHourTodayDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayDayIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_today_layout;
      View homeHourTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_today_night_desc;
      TextView homeHourTodayNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayNightDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_today_night_icon;
      ImageView homeHourTodayNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayNightIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_today_temp;
      TextView homeHourTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayTemp == null) {
        break missingId;
      }

      // The tomorrow lookups repeat the today sequence in the same order.
      id = R.id.home_hour_tomorrow_day_desc;
      TextView homeHourTomorrowDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowDayDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_day_icon;
      ImageView homeHourTomorrowDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowDayIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_layout;
      View homeHourTomorrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_night_desc;
      TextView homeHourTomorrowNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowNightDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_night_icon;
      ImageView homeHourTomorrowNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowNightIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_temp;
      TextView homeHourTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.home_hour_two_top;
      View homeHourTwoTop = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTwoTop == null) {
        break missingId;
      }

      id = R.id.home_hour_voice_layout;
      View homeHourVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourVoiceLayout == null) {
        break missingId;
      }

      id = R.id.home_red_packet;
      View homeRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (homeRedPacket == null) {
        break missingId;
      }

      id = R.id.hours_layout;
      View hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more;
      TextView tv24hoursMore = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMore == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more_tips;
      // Typed ImageView to match the field, whatever its name suggests.
      ImageView tv24hoursMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMoreTips == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups are non-null. The root cast is the last check
      // and throws ClassCastException for a non-LinearLayout root.
      return new LyLayoutItemHome24Binding((LinearLayout) rootView, bottomLayout, home24hourAdContainer, homeHourGotoLeft, homeHourGotoRight, homeHourMoreLayout, homeHourRecyclerview, homeHourTodayDayDesc, homeHourTodayDayIcon, homeHourTodayLayout, homeHourTodayNightDesc, homeHourTodayNightIcon, homeHourTodayTemp, homeHourTomorrowDayDesc, homeHourTomorrowDayIcon, homeHourTomorrowLayout, homeHourTomorrowNightDesc, homeHourTomorrowNightIcon, homeHourTomorrowTemp, homeHourTwoTop, homeHourVoiceLayout, homeRedPacket, hoursLayout, tv24hoursMore, tv24hoursMoreTips);
    }
    // Resolves the numeric id to its resource name so the message identifies the view; this runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
