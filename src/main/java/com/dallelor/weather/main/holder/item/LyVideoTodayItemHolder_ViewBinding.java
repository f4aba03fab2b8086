/*
 * Connects each annotated field of LyVideoTodayItemHolder to its view. ButterKnife.bind in the
 * holder's constructor creates this class. Its constructor looks up every id in the source view
 * and assigns the result straight to the holder's public field, and unbind later nulls those same
 * fields. A missing id makes a required lookup throw with a message naming the field, and a typed
 * lookup also throws when the view is of another class. The binding holds the holder until unbind,
 * which may run only once.
 */
package com.dallelor.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.sky.R;

public class LyVideoTodayItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  public LyVideoTodayItemHolder target;

  @UiThread
  public LyVideoTodayItemHolder_ViewBinding(LyVideoTodayItemHolder target, View source) {
    this.target = target;

    // The quoted field text appears only in the exception message when the id is missing or the
    // view has the wrong type.
    target.rootView = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.root_view, "field 'rootView'", ViewGroup.class);
    // Fields declared as plain View use findRequiredView with no cast. The rest use
    // findRequiredViewAsType with the field's declared class.
    target.top_voice = Utils.findRequiredView(source, R.id.top_voice, "field 'top_voice'");
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.top_voice_icon, "field 'playIcon'", ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.alertRoot = Utils.findRequiredView(source, com.cyberia.sky.R.id.alertRoot, "field 'alertRoot'");
    target.alertCityName = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.alertCityName, "field 'alertCityName'", TextView.class);
    target.alertRecyclerView = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.alertRecyclerView, "field 'alertRecyclerView'", RecyclerView.class);
    target.realTimeRoot = Utils.findRequiredView(source, com.cyberia.sky.R.id.realTimeRoot, "field 'realTimeRoot'");
    target.realTimeCityName = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeCityName, "field 'realTimeCityName'", TextView.class);
    target.realTimeSkyconFlyt = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeSkyconFlyt, "field 'realTimeSkyconFlyt'", FrameLayout.class);
    target.realTimeSkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeSkycon, "field 'realTimeSkycon'", ImageView.class);
    target.realTimeTemperature = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeTemperature, "field 'realTimeTemperature'", TextView.class);
    target.realTimeWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeWeather, "field 'realTimeWeather'", TextView.class);
    target.realTimeWindDirection = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeWindDirection, "field 'realTimeWindDirection'", TextView.class);
    target.realTimeAqiDesc = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.realTimeAqiDesc, "field 'realTimeAqiDesc'", TextView.class);
    target.todayRoot = Utils.findRequiredView(source, com.cyberia.sky.R.id.todayRoot, "field 'todayRoot'");
    target.todayCityName = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayCityName, "field 'todayCityName'", TextView.class);
    target.todaySkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todaySkycon, "field 'todaySkycon'", ImageView.class);
    target.todayTemperature = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayTemperature, "field 'todayTemperature'", TextView.class);
    target.todayWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayWeather, "field 'todayWeather'", TextView.class);
    target.todayNightWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayNightWeather, "field 'todayNightWeather'", TextView.class);
    target.todayNightSkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayNightSkycon, "field 'todayNightSkycon'", ImageView.class);
    target.todayDiffTemp = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.todayDiffTemp, "field 'todayDiffTemp'", TextView.class);
    target.tomorrowRoot = Utils.findRequiredView(source, com.cyberia.sky.R.id.tomorrowRoot, "field 'tomorrowRoot'");
    target.tomorrowCityName = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowCityName, "field 'tomorrowCityName'", TextView.class);
    target.tomorrowSkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowSkycon, "field 'tomorrowSkycon'", ImageView.class);
    target.tomorrowTemperature = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowTemperature, "field 'tomorrowTemperature'", TextView.class);
    target.tomorrowWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowWeather, "field 'tomorrowWeather'", TextView.class);
    target.tomorrowNightWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowNightWeather, "field 'tomorrowNightWeather'", TextView.class);
    target.tomorrowNightSkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowNightSkycon, "field 'tomorrowNightSkycon'", ImageView.class);
    target.tomorrowDiffTemp = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.tomorrowDiffTemp, "field 'tomorrowDiffTemp'", TextView.class);
    target.waterRoot = Utils.findRequiredView(source, com.cyberia.sky.R.id.waterRoot, "field 'waterRoot'");
    target.waterDay = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterDay, "field 'waterDay'", TextView.class);
    target.waterCityName = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterCityName, "field 'waterCityName'", TextView.class);
    target.waterSkyconFlyt = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterSkyconFlyt, "field 'waterSkyconFlyt'", FrameLayout.class);
    target.waterSkycon = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterSkycon, "field 'waterSkycon'", ImageView.class);
    target.waterRainTime = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterRainTime, "field 'waterRainTime'", TextView.class);
    target.waterWeather = Utils.findRequiredViewAsType(source, com.cyberia.sky.R.id.waterWeather, "field 'waterWeather'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    LyVideoTodayItemHolder target = this.target;
    // A second unbind finds the field already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, which drops the holder's references to this item's
    // views. Any holder code that touches them afterwards gets a NullPointerException.
    target.rootView = null;
    target.top_voice = null;
    target.playIcon = null;
    target.adContainer = null;
    target.alertRoot = null;
    target.alertCityName = null;
    target.alertRecyclerView = null;
    target.realTimeRoot = null;
    target.realTimeCityName = null;
    target.realTimeSkyconFlyt = null;
    target.realTimeSkycon = null;
    target.realTimeTemperature = null;
    target.realTimeWeather = null;
    target.realTimeWindDirection = null;
    target.realTimeAqiDesc = null;
    target.todayRoot = null;
    target.todayCityName = null;
    target.todaySkycon = null;
    target.todayTemperature = null;
    target.todayWeather = null;
    target.todayNightWeather = null;
    target.todayNightSkycon = null;
    target.todayDiffTemp = null;
    target.tomorrowRoot = null;
    target.tomorrowCityName = null;
    target.tomorrowSkycon = null;
    target.tomorrowTemperature = null;
    target.tomorrowWeather = null;
    target.tomorrowNightWeather = null;
    target.tomorrowNightSkycon = null;
    target.tomorrowDiffTemp = null;
    target.waterRoot = null;
    target.waterDay = null;
    target.waterCityName = null;
    target.waterSkyconFlyt = null;
    target.waterSkycon = null;
    target.waterRainTime = null;
    target.waterWeather = null;
  }
}
