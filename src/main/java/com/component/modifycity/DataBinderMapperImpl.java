/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant, then the view's tag is
 * compared with the expected layout/<name>_0 string before the matching binding is built; layouts
 * not in the table yield null. getLayoutId and convertBrIdToString use the two nested tables for
 * the reverse lookups, from tag to layout id and from binding variable id to its name.
 * collectDependencies lists the other mappers consulted alongside this one.
 */
package com.component.modifycity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.component.modifycity.databinding.LyActivityAddCity2BindingImpl;
import com.component.modifycity.databinding.LyActivityFontSettingBindingImpl;
import com.component.modifycity.databinding.LyActivityLocationGuideBindingImpl;
import com.component.modifycity.databinding.LyActivitySearchWeatherBindingImpl;
import com.component.modifycity.databinding.LyActivitySearchWeatherSelectCityBindingImpl;
import com.component.modifycity.databinding.LyActivitySettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_LYACTIVITYADDCITY2 = 1;

  private static final int LAYOUT_LYACTIVITYFONTSETTING = 2;

  private static final int LAYOUT_LYACTIVITYLOCATIONGUIDE = 3;

  private static final int LAYOUT_LYACTIVITYSEARCHWEATHER = 4;

  private static final int LAYOUT_LYACTIVITYSEARCHWEATHERSELECTCITY = 5;

  private static final int LAYOUT_LYACTIVITYSETTING = 6;

  /**
   * Filled once in the static block below with all six layouts, matching the initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_add_city2, LAYOUT_LYACTIVITYADDCITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_font_setting, LAYOUT_LYACTIVITYFONTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_location_guide, LAYOUT_LYACTIVITYLOCATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_search_weather, LAYOUT_LYACTIVITYSEARCHWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_search_weather_select_city, LAYOUT_LYACTIVITYSEARCHWEATHERSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_setting, LAYOUT_LYACTIVITYSETTING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two dependencies: the library's base adapters mapper and the mapper of the common_sdk
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, ly_activity_setting maps to 6 and reaches the last case, while a layout from
    // another module maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to confirm which layout file the view came from, so an untagged
      // view is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYADDCITY2: {
          // Only this exact tag string is accepted; any other tag throws an
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/ly_activity_add_city2_0".equals(tag)) {
            return new LyActivityAddCity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_add_city2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYFONTSETTING: {
          if ("layout/ly_activity_font_setting_0".equals(tag)) {
            return new LyActivityFontSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_font_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLOCATIONGUIDE: {
          if ("layout/ly_activity_location_guide_0".equals(tag)) {
            return new LyActivityLocationGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_location_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYSEARCHWEATHER: {
          if ("layout/ly_activity_search_weather_0".equals(tag)) {
            return new LyActivitySearchWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_search_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYSEARCHWEATHERSELECTCITY: {
          if ("layout/ly_activity_search_weather_select_city_0".equals(tag)) {
            return new LyActivitySearchWeatherSelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_search_weather_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYSETTING: {
          if ("layout/ly_activity_setting_0".equals(tag)) {
            return new LyActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_setting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for these six layouts no binding is built here
      // even when the tag is present, so the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the table gives 0 instead of a null Integer, which would fail when
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keyed by binding variable id; for example, 2 gives viewModel and 0 gives _all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedBigFont");
      sKeys.put(2, "viewModel");
    }

    /**
     * Private constructor, as the class only holds a static table.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks and values are the real layout resource
     * ids, so a tag such as layout/ly_activity_setting_0 leads back to ly_activity_setting.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/ly_activity_add_city2_0", com.cyberia.sky.R.layout.ly_activity_add_city2);
      sKeys.put("layout/ly_activity_font_setting_0", com.cyberia.sky.R.layout.ly_activity_font_setting);
      sKeys.put("layout/ly_activity_location_guide_0", com.cyberia.sky.R.layout.ly_activity_location_guide);
      sKeys.put("layout/ly_activity_search_weather_0", com.cyberia.sky.R.layout.ly_activity_search_weather);
      sKeys.put("layout/ly_activity_search_weather_select_city_0", com.cyberia.sky.R.layout.ly_activity_search_weather_select_city);
      sKeys.put("layout/ly_activity_setting_0", com.cyberia.sky.R.layout.ly_activity_setting);
    }

    /**
     * Private constructor, as the class only holds a static table.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
