/*
 * Maps this module's four data-binding layouts to their generated binding classes, and lists
 * library-module mappers in collectDependencies for layouts defined elsewhere. getDataBinder turns
 * a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before constructing the binding. getLayoutId goes the other way, from tag to resource
 * id, and convertBrIdToString names binding variable ids.
 */
package com.dallelor.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallelor.weather.databinding.LyActivityEverydayDetailBindingImpl;
import com.dallelor.weather.databinding.LyFragmentWebviewBindingImpl;
import com.dallelor.weather.databinding.LyLayoutDialogDiffCityTipBindingImpl;
import com.dallelor.weather.databinding.LyWeatherFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_LYACTIVITYEVERYDAYDETAIL = 1;

  private static final int LAYOUT_LYFRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_LYLAYOUTDIALOGDIFFCITYTIP = 3;

  private static final int LAYOUT_LYWEATHERFRAGMENTLAYOUT = 4;

  /**
   * Resource id to local constant, sized for the four layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_everyday_detail, LAYOUT_LYACTIVITYEVERYDAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_fragment_webview, LAYOUT_LYFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_dialog_diff_city_tip, LAYOUT_LYLAYOUTDIALOGDIFFCITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_weather_fragment_layout, LAYOUT_LYWEATHERFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the libraries this module depends on; their layouts resolve through them, not
    // through this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    result.add(new com.module.jdad.DataBinderMapperImpl());
    result.add(new com.module.voicebroadcast.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id absent from InnerBrLookup, as SparseArray.get does for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0 here and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYEVERYDAYDETAIL: {
          // The tag must match the versioned name, e.g. layout/ly_fragment_webview_0 for
          // ly_fragment_webview; any other tag raises IllegalArgumentException rather than binding
          // the wrong class.
          if ("layout/ly_activity_everyday_detail_0".equals(tag)) {
            return new LyActivityEverydayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_everyday_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYFRAGMENTWEBVIEW: {
          if ("layout/ly_fragment_webview_0".equals(tag)) {
            return new LyFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LYLAYOUTDIALOGDIFFCITYTIP: {
          if ("layout/ly_layout_dialog_diff_city_tip_0".equals(tag)) {
            return new LyLayoutDialogDiffCityTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_dialog_diff_city_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LYWEATHERFRAGMENTLAYOUT: {
          if ("layout/ly_weather_fragment_layout_0".equals(tag)) {
            return new LyWeatherFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_weather_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means an unknown layout, both for a null tag and for a tag missing from
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // After checking that the first view has a tag, this returns null for every layout, since no
    // case here builds a multi-root binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tag to resource id, the reverse direction of the tag checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/ly_activity_everyday_detail_0", com.cyberia.sky.R.layout.ly_activity_everyday_detail);
      sKeys.put("layout/ly_fragment_webview_0", com.cyberia.sky.R.layout.ly_fragment_webview);
      sKeys.put("layout/ly_layout_dialog_diff_city_tip_0", com.cyberia.sky.R.layout.ly_layout_dialog_diff_city_tip);
      sKeys.put("layout/ly_weather_fragment_layout_0", com.cyberia.sky.R.layout.ly_weather_fragment_layout);
    }
  }

  public static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 9 mapped to their names; id 0, _all, stands for every property in
     * data binding.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "currentType");
      sKeys.put(3, "dataBean");
      sKeys.put(4, "isChecked");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "timeEntity");
      sKeys.put(7, "type");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "voicePlayActivity");
    }
  }
}
