/*
 * Gives typed access to nine required child views of ly_item_home45day_weather, including the
 * app's own LyFortyFiveChartView and LySwitchView, under a LinearLayout root. inflate builds the
 * tree and passes its root to bind. bind resolves the ids in order and throws, naming the first
 * missing one. A returned binding therefore holds every view, each tied to this one tree.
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
import com.dallelor.weather.main.view.LyFortyFiveChartView;
import com.dallelor.weather.widget.LySwitchView;

/** Binding for ly_item_home45day_weather. */
public final class LyItemHome45dayWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LyFortyFiveChartView, so the view with id layout_chart must be of that class.
   */
  @NonNull
  public final LyFortyFiveChartView layoutChart;

  /**
   * A plain View; bind checks only that it is present.
   */
  @NonNull
  public final View layoutWeatherList;

  @NonNull
  public final LinearLayout llHomeFifteenRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LySwitchView switchView;

  /**
   * These ids also appear in ly_item_home24hour_new. Lookups here search only under this layout's
   * root, so views from the two layouts are not confused.
   */
  @NonNull
  public final TextView tv24hourMoreRlyt;

  @NonNull
  public final TextView tv24hourVoiceRlyt;

  @NonNull
  public final ImageView tv24hoursMoreTips;

  @NonNull
  public final FrameLayout videoAdRlyt;

  /**
   * Only bind calls this, after all nine lookups returned non-null.
   */
  private LyItemHome45dayWeatherBinding(@NonNull LinearLayout rootView, @NonNull LyFortyFiveChartView layoutChart, @NonNull View layoutWeatherList, @NonNull LinearLayout llHomeFifteenRoot, @NonNull RecyclerView recyclerView, @NonNull LySwitchView switchView, @NonNull TextView tv24hourMoreRlyt, @NonNull TextView tv24hourVoiceRlyt, @NonNull ImageView tv24hoursMoreTips, @NonNull FrameLayout videoAdRlyt) {
    this.rootView = rootView;
    this.layoutChart = layoutChart;
    this.layoutWeatherList = layoutWeatherList;
    this.llHomeFifteenRoot = llHomeFifteenRoot;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.tv24hourMoreRlyt = tv24hourMoreRlyt;
    this.tv24hourVoiceRlyt = tv24hourVoiceRlyt;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
    this.videoAdRlyt = videoAdRlyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyItemHome45dayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyItemHome45dayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so the binding's root is the new view. addView follows only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_item_home45day_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyItemHome45dayWeatherBinding bind(@NonNull View rootView) {
    // Holds the current id so the message after the block can name a missing view.
    int id;
    missingId: {
      id = R.id.layout_chart;
      // Returns null when no descendant has this id, which breaks out of the block.
      LyFortyFiveChartView layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_weather_list;
      View layoutWeatherList = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherList == null) {
        break missingId;
      }

      id = R.id.ll_home_fifteen_root;
      LinearLayout llHomeFifteenRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHomeFifteenRoot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      LySwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_24hour_more_rlyt;
      TextView tv24hourMoreRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourMoreRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hour_voice_rlyt;
      TextView tv24hourVoiceRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourVoiceRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more_tips;
      ImageView tv24hoursMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMoreTips == null) {
        break missingId;
      }

      id = R.id.video_ad_rlyt;
      FrameLayout videoAdRlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoAdRlyt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs a LinearLayout root.
      return new LyItemHome45dayWeatherBinding((LinearLayout) rootView, layoutChart, layoutWeatherList, llHomeFifteenRoot, recyclerView, switchView, tv24hourMoreRlyt, tv24hourVoiceRlyt, tv24hoursMoreTips, videoAdRlyt);
    }
    // Example: if switch_view is missing, the block exits there, tv_24hour_more_rlyt and the later
    // ids are never looked up, and the message gives switch_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
