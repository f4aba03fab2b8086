/*
 * Maps five data-binding layouts to their binding classes and back. getDataBinder turns an
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding
 * implementation. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads BrLookup. collectDependencies names two
 * further mappers alongside this one.
 */
package com.dallelor.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallelor.main.databinding.LyActivityAppwidgetSettingBindingImpl;
import com.dallelor.main.databinding.LyActivityFlashBindingImpl;
import com.dallelor.main.databinding.LyActivityLauncherLayoutBindingImpl;
import com.dallelor.main.databinding.LyActivityMasterBindingImpl;
import com.dallelor.main.databinding.LyActivityMasterHotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_LYACTIVITYAPPWIDGETSETTING = 1;

  private static final int LAYOUT_LYACTIVITYFLASH = 2;

  private static final int LAYOUT_LYACTIVITYLAUNCHERLAYOUT = 3;

  private static final int LAYOUT_LYACTIVITYMASTER = 4;

  private static final int LAYOUT_LYACTIVITYMASTERHOT = 5;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_* constants. It must hold the same five
   * layouts as InnerLayoutIdLookup so that both lookup directions agree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_appwidget_setting, LAYOUT_LYACTIVITYAPPWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_flash, LAYOUT_LYACTIVITYFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_launcher_layout, LAYOUT_LYACTIVITYLAUNCHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_master, LAYOUT_LYACTIVITYMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_master_hot, LAYOUT_LYACTIVITYMASTERHOT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list with two new mapper instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id yields null.
    String tmpVal = BrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: the R.layout id of ly_activity_flash maps to 2, so the view's tag must be exactly
    // "layout/ly_activity_flash_0". A different tag throws IllegalArgumentException, and an
    // untagged view throws RuntimeException before the switch is reached.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYAPPWIDGETSETTING: {
          if ("layout/ly_activity_appwidget_setting_0".equals(tag)) {
            return new LyActivityAppwidgetSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_appwidget_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYFLASH: {
          if ("layout/ly_activity_flash_0".equals(tag)) {
            return new LyActivityFlashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_flash is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLAUNCHERLAYOUT: {
          if ("layout/ly_activity_launcher_layout_0".equals(tag)) {
            return new LyActivityLauncherLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_launcher_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYMASTER: {
          if ("layout/ly_activity_master_0".equals(tag)) {
            return new LyActivityMasterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_master is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYMASTERHOT: {
          if ("layout/ly_activity_master_hot_0".equals(tag)) {
            return new LyActivityMasterHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_master_hot is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the five
    // cases either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the forward lookup uses for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null, and only views[0] supplies the tag. The switch has no cases,
    // so for any of the five layouts a tagged first view still yields null, while an untagged one
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: each tag string that getDataBinder accepts maps to its
   * R.layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ly_activity_appwidget_setting_0", com.cyberia.sky.R.layout.ly_activity_appwidget_setting);
      sKeys.put("layout/ly_activity_flash_0", com.cyberia.sky.R.layout.ly_activity_flash);
      sKeys.put("layout/ly_activity_launcher_layout_0", com.cyberia.sky.R.layout.ly_activity_launcher_layout);
      sKeys.put("layout/ly_activity_master_0", com.cyberia.sky.R.layout.ly_activity_master);
      sKeys.put("layout/ly_activity_master_hot_0", com.cyberia.sky.R.layout.ly_activity_master_hot);
    }
  }

  public static class BrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
