/*
 * Base data-binding type for ly_activity_master that exposes twenty-two views as public final
 * fields, set once by the generated subclass. These are a container frame, text views for date,
 * time, lunar and weather details, three constraint groups, one image and three plain views. The
 * static inflate methods create the layout with the default binding component, and bind attaches
 * to an existing tree; both return this type.
 */
package com.dallelor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for ly_activity_master. */
public abstract class LyActivityMasterBinding extends ViewDataBinding {
  /**
   * Field order follows the constructor, whose parameters take bindings slots 1 to 22 in the
   * subclass.
   */
  @NonNull
  public final FrameLayout masterContainer;

  @NonNull
  public final TextView masterCount;

  @NonNull
  public final TextView masterDate;

  @NonNull
  public final TextView masterDay;

  @NonNull
  public final TextView masterFestival;

  @NonNull
  public final TextView masterFocus;

  @NonNull
  public final TextView masterHoliday;

  @NonNull
  public final TextView masterJiTextview;

  @NonNull
  public final TextView masterLunar;

  /**
   * masterNextClyt, masterWeatherClyt and masterYijiClyt are the three ConstraintLayout groups of
   * the layout.
   */
  @NonNull
  public final ConstraintLayout masterNextClyt;

  /**
   * masterNextImg1, masterWeatherLocation and masterWelcome are typed as plain View, so callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View masterNextImg1;

  @NonNull
  public final TextView masterNextTimer;

  @NonNull
  public final TextView masterTime;

  @NonNull
  public final TextView masterWeatherAddress;

  @NonNull
  public final ConstraintLayout masterWeatherClyt;

  @NonNull
  public final TextView masterWeatherDesc;

  @NonNull
  public final View masterWeatherLocation;

  /**
   * The only ImageView in this binding.
   */
  @NonNull
  public final ImageView masterWeatherSkycon;

  @NonNull
  public final TextView masterWeek;

  @NonNull
  public final View masterWelcome;

  @NonNull
  public final TextView masterYiTextview;

  @NonNull
  public final ConstraintLayout masterYijiClyt;

  /**
   * Twenty-two view parameters, in the exact order the subclass casts its bindings array;
   * reordering either side assigns views to the wrong fields or fails a cast.
   */
  protected LyActivityMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout masterContainer, TextView masterCount, TextView masterDate, TextView masterDay, TextView masterFestival, TextView masterFocus, TextView masterHoliday, TextView masterJiTextview, TextView masterLunar, ConstraintLayout masterNextClyt, View masterNextImg1, TextView masterNextTimer, TextView masterTime, TextView masterWeatherAddress, ConstraintLayout masterWeatherClyt, TextView masterWeatherDesc, View masterWeatherLocation, ImageView masterWeatherSkycon, TextView masterWeek, View masterWelcome, TextView masterYiTextview, ConstraintLayout masterYijiClyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.masterContainer = masterContainer;
    this.masterCount = masterCount;
    this.masterDate = masterDate;
    this.masterDay = masterDay;
    this.masterFestival = masterFestival;
    this.masterFocus = masterFocus;
    this.masterHoliday = masterHoliday;
    this.masterJiTextview = masterJiTextview;
    this.masterLunar = masterLunar;
    this.masterNextClyt = masterNextClyt;
    this.masterNextImg1 = masterNextImg1;
    this.masterNextTimer = masterNextTimer;
    this.masterTime = masterTime;
    this.masterWeatherAddress = masterWeatherAddress;
    this.masterWeatherClyt = masterWeatherClyt;
    this.masterWeatherDesc = masterWeatherDesc;
    this.masterWeatherLocation = masterWeatherLocation;
    this.masterWeatherSkycon = masterWeatherSkycon;
    this.masterWeek = masterWeek;
    this.masterWelcome = masterWelcome;
    this.masterYiTextview = masterYiTextview;
    this.masterYijiClyt = masterYijiClyt;
  }

  @NonNull
  public static LyActivityMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through inflateInternal, which creates the matching generated binding for this
    // layout.
    return ViewDataBinding.<LyActivityMasterBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_master, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and false.
    return inflate(inflater, null, false);
  }

  public static LyActivityMasterBinding bind(@NonNull View view) {
    // view must be the root of an inflated ly_activity_master layout for the cast to hold.
    return (LyActivityMasterBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_master);
  }
}
