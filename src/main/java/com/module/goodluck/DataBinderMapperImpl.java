/*
 * Maps five layouts of this module to their binding classes for the data binding library.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local constant from 1 to 5, and
 * InnerLayoutIdLookup turns a root tag string back into a resource id. getDataBinder builds a
 * binding only when the root view's tag exactly matches the expected tag for that layout. Unknown
 * layout ids return null, and the mappers listed in collectDependencies cover layouts outside this
 * module.
 */
package com.module.goodluck;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.goodluck.databinding.LyActivityLuckyBindingImpl;
import com.module.goodluck.databinding.LyActivityLuckyFailBindingImpl;
import com.module.goodluck.databinding.LyActivityLuckyPetitionBindingImpl;
import com.module.goodluck.databinding.LyActivityLuckyPetitionDetailsBindingImpl;
import com.module.goodluck.databinding.LyActivityLuckySuccessBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  public static final int LAYOUT_LYACTIVITYLUCKY = 1;

  public static final int LAYOUT_LYACTIVITYLUCKYFAIL = 2;

  public static final int LAYOUT_LYACTIVITYLUCKYPETITION = 3;

  public static final int LAYOUT_LYACTIVITYLUCKYPETITIONDETAILS = 4;

  public static final int LAYOUT_LYACTIVITYLUCKYSUCCESS = 5;

  /**
   * Sized for exactly the five entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_lucky, LAYOUT_LYACTIVITYLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_lucky_fail, LAYOUT_LYACTIVITYLUCKYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_lucky_petition, LAYOUT_LYACTIVITYLUCKYPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_lucky_petition_details, LAYOUT_LYACTIVITYLUCKYPETITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_lucky_success, LAYOUT_LYACTIVITYLUCKYSUCCESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two dependency mappers cover layouts and binding ids outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id not in the table this yields 0, the branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout handled here must have a root tag; a missing tag throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYLUCKY: {
          // The tag must equal the exact string, for example "layout/ly_activity_lucky_0"; any
          // other value throws an error naming the layout and the tag received.
          if ("layout/ly_activity_lucky_0".equals(tag)) {
            return new LyActivityLuckyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLUCKYFAIL: {
          if ("layout/ly_activity_lucky_fail_0".equals(tag)) {
            return new LyActivityLuckyFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_lucky_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLUCKYPETITION: {
          if ("layout/ly_activity_lucky_petition_0".equals(tag)) {
            return new LyActivityLuckyPetitionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_lucky_petition is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLUCKYPETITIONDETAILS: {
          if ("layout/ly_activity_lucky_petition_details_0".equals(tag)) {
            return new LyActivityLuckyPetitionDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_lucky_petition_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLUCKYSUCCESS: {
          if ("layout/ly_activity_lucky_success_0".equals(tag)) {
            return new LyActivityLuckySuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_lucky_success is invalid. Received: " + tag);
        }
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
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of the five layouts is listed for the multi-root form, so after the tag check on the
    // first view this method returns null.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all"; any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, from tag string to resource id, and
     * is used by getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ly_activity_lucky_0", com.cyberia.sky.R.layout.ly_activity_lucky);
      sKeys.put("layout/ly_activity_lucky_fail_0", com.cyberia.sky.R.layout.ly_activity_lucky_fail);
      sKeys.put("layout/ly_activity_lucky_petition_0", com.cyberia.sky.R.layout.ly_activity_lucky_petition);
      sKeys.put("layout/ly_activity_lucky_petition_details_0", com.cyberia.sky.R.layout.ly_activity_lucky_petition_details);
      sKeys.put("layout/ly_activity_lucky_success_0", com.cyberia.sky.R.layout.ly_activity_lucky_success);
    }
  }
}
