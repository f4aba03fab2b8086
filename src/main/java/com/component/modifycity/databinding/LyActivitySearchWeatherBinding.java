/*
 * Abstract data binding for ly_activity_search_weather. It holds the search text view, the result
 * list and two plain views. The subclass constructor supplies all four, and inflate or bind create
 * that subclass through the default binding component. Callers reach the views only through these
 * final fields.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.recyclerview.TsParentRecyclerView;

/** Binding for ly_activity_search_weather. */
public abstract class LyActivitySearchWeatherBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass, or
   * the cast in the subclass constructor throws.
   */
  @NonNull
  public final TextView etSearchCityContent;

  @NonNull
  public final TsParentRecyclerView recyclerView;

  @NonNull
  public final View vRoot;

  @NonNull
  public final View vSearch;

  /**
   * The fields are set only here, so they keep pointing at the views of the tree they were built
   * from.
   */
  protected LyActivitySearchWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView etSearchCityContent, TsParentRecyclerView recyclerView, View vRoot, View vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchCityContent = etSearchCityContent;
    this.recyclerView = recyclerView;
    this.vRoot = vRoot;
    this.vSearch = vSearch;
  }

  @NonNull
  public static LyActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding created for it. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<LyActivitySearchWeatherBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_search_weather, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static LyActivitySearchWeatherBinding bind(@NonNull View view) {
    // Casts the library result, so the view must be the root of this layout.
    return (LyActivitySearchWeatherBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_search_weather);
  }
}
