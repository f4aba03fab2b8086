/*
 * Maps the layout resource IDs and layout tags of this luck-draw module to their generated
 * data-binding classes. A static table turns each of the six known layout resource IDs into a
 * local case number from 1 to 6. getDataBinder switches on that number and checks the root view's
 * tag before constructing the matching binding implementation, while LayoutTagMap maps the other
 * way, from tag string to resource ID. Layouts missing from the table produce null or 0, and
 * collectDependencies returns two further mappers.
 */
package com.module.luckdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.luckdraw.databinding.LyActivityAnnouncementBindingImpl;
import com.module.luckdraw.databinding.LyActivityAppraiseCenterBindingImpl;
import com.module.luckdraw.databinding.LyActivityLuckdrawBindingImpl;
import com.module.luckdraw.databinding.LyActivityProductDetailBindingImpl;
import com.module.luckdraw.databinding.LyActivityRecordBindingImpl;
import com.module.luckdraw.databinding.LyFragmentLuckdrawBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_LYACTIVITYANNOUNCEMENT = 1;

  private static final int LAYOUT_LYACTIVITYAPPRAISECENTER = 2;

  private static final int LAYOUT_LYACTIVITYLUCKDRAW = 3;

  private static final int LAYOUT_LYACTIVITYPRODUCTDETAIL = 4;

  private static final int LAYOUT_LYACTIVITYRECORD = 5;

  private static final int LAYOUT_LYFRAGMENTLUCKDRAW = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_announcement, LAYOUT_LYACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_appraise_center, LAYOUT_LYACTIVITYAPPRAISECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_luckdraw, LAYOUT_LYACTIVITYLUCKDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_product_detail, LAYOUT_LYACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_record, LAYOUT_LYACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_fragment_luckdraw, LAYOUT_LYFRAGMENTLUCKDRAW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID outside the table gives 0, so the method goes straight to returning null without
    // looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a case, so this fails
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYANNOUNCEMENT: {
          // The tag must match exactly, including the _0 suffix. A view from the same resource
          // that carries a different tag is rejected with IllegalArgumentException and is not
          // bound.
          if("layout/ly_activity_announcement_0".equals(tag)) {
            return new LyActivityAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYAPPRAISECENTER: {
          if("layout/ly_activity_appraise_center_0".equals(tag)) {
            return new LyActivityAppraiseCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_appraise_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLUCKDRAW: {
          if("layout/ly_activity_luckdraw_0".equals(tag)) {
            return new LyActivityLuckdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_luckdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPRODUCTDETAIL: {
          if("layout/ly_activity_product_detail_0".equals(tag)) {
            return new LyActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYRECORD: {
          if("layout/ly_activity_record_0".equals(tag)) {
            return new LyActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LYFRAGMENTLUCKDRAW: {
          if("layout/ly_fragment_luckdraw_0".equals(tag)) {
            return new LyFragmentLuckdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_fragment_luckdraw is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload has no case that builds a binding. For a known layout it only requires
    // views[0] to carry a tag and then returns null, as it does for every other layout; a null or
    // empty array returns null earlier.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value for both a null tag and a tag absent from LayoutTagMap; the tag
    // layout/ly_activity_record_0, for example, yields R.layout.ly_activity_record.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is registered, mapping to _all; any other ID yields null from the SparseArray.
    String tmpVal = BrIdHolder.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of two mappers on each call: the library's base-adapter mapper and the
    // common_sdk one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding-variable IDs this module knows, keyed by ID.
   */
  public static class BrIdHolder {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(1);
      brNames.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: each expected root tag mapped to its layout resource
   * ID. Its six entries must stay in step with the tags checked in getDataBinder.
   */
  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(6);
      layoutIds.put("layout/ly_activity_announcement_0", com.cyberia.sky.R.layout.ly_activity_announcement);
      layoutIds.put("layout/ly_activity_appraise_center_0", com.cyberia.sky.R.layout.ly_activity_appraise_center);
      layoutIds.put("layout/ly_activity_luckdraw_0", com.cyberia.sky.R.layout.ly_activity_luckdraw);
      layoutIds.put("layout/ly_activity_product_detail_0", com.cyberia.sky.R.layout.ly_activity_product_detail);
      layoutIds.put("layout/ly_activity_record_0", com.cyberia.sky.R.layout.ly_activity_record);
      layoutIds.put("layout/ly_fragment_luckdraw_0", com.cyberia.sky.R.layout.ly_fragment_luckdraw);
    }
  }
}
