/*
 * Abstract data binding for ly_activity_search_weather_select_city. It holds the title bar, the
 * city list and a plain view. A subclass fills the three final fields once in its constructor. The
 * static inflate and bind methods create that subclass through the default binding component, so
 * callers never build it directly.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.recyclerview.TsParentRecyclerView;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_search_weather_select_city. */
public abstract class LyActivitySearchWeatherSelectCityBinding extends ViewDataBinding {
  /**
   * Typed as CommonTitleLayout, so the view with this id in the layout must be of that class, or
   * the subclass cast throws.
   */
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  /**
   * Typed as TsParentRecyclerView, so the layout view must be that class or a subclass.
   */
  @NonNull
  public final TsParentRecyclerView recyclerView;

  @NonNull
  public final View vRoot;

  /**
   * Each view reference is assigned here once and never changes afterwards.
   */
  protected LyActivitySearchWeatherSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout, TsParentRecyclerView recyclerView, View vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.recyclerView = recyclerView;
    this.vRoot = vRoot;
  }

  @NonNull
  public static LyActivitySearchWeatherSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the matching binding subclass. The view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LyActivitySearchWeatherSelectCityBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_search_weather_select_city, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivitySearchWeatherSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose tree has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static LyActivitySearchWeatherSelectCityBinding bind(@NonNull View view) {
    // Casts the library result, so the view must be the root of this layout.
    return (LyActivitySearchWeatherSelectCityBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_search_weather_select_city);
  }
}
