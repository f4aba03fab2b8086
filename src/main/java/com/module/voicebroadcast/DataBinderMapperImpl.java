/*
 * Resolves data binding objects for nine voice-broadcast layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 9. getDataBinder then
 * checks the root view's tag against the single string expected for that layout before it builds
 * the matching binding class. Unknown layouts yield null, which leaves them to other mappers such
 * as those returned by collectDependencies. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns a bindable variable id into its name through
 * InnerBrLookup.
 */
package com.module.voicebroadcast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.databinding.LyActivityVoiceMainBindingImpl;
import com.module.voicebroadcast.databinding.LyActivityVoicePlayDetailBindingImpl;
import com.module.voicebroadcast.databinding.LyActivityVoiceSettingBindingImpl;
import com.module.voicebroadcast.databinding.LyLayoutViewGuideBottomBindingImpl;
import com.module.voicebroadcast.databinding.LyVoiceLayoutItemRepeatBindingImpl;
import com.module.voicebroadcast.databinding.LyVoiceNewsBigImageBindingImpl;
import com.module.voicebroadcast.databinding.LyVoiceNewsTextBindingImpl;
import com.module.voicebroadcast.databinding.LyVoiceRemindSwitchBindingImpl;
import com.module.voicebroadcast.databinding.LyVoiceSwitchTimingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_LYACTIVITYVOICEMAIN = 1;

  private static final int LAYOUT_LYACTIVITYVOICEPLAYDETAIL = 2;

  private static final int LAYOUT_LYACTIVITYVOICESETTING = 3;

  private static final int LAYOUT_LYLAYOUTVIEWGUIDEBOTTOM = 4;

  private static final int LAYOUT_LYVOICELAYOUTITEMREPEAT = 5;

  private static final int LAYOUT_LYVOICENEWSBIGIMAGE = 6;

  private static final int LAYOUT_LYVOICENEWSTEXT = 7;

  private static final int LAYOUT_LYVOICEREMINDSWITCH = 8;

  private static final int LAYOUT_LYVOICESWITCHTIMING = 9;

  /**
   * Keyed by the R layout id, with a capacity of 9 to match the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_voice_main, LAYOUT_LYACTIVITYVOICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_voice_play_detail, LAYOUT_LYACTIVITYVOICEPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_voice_setting, LAYOUT_LYACTIVITYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_view_guide_bottom, LAYOUT_LYLAYOUTVIEWGUIDEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_voice_layout_item_repeat, LAYOUT_LYVOICELAYOUTITEMREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_voice_news_big_image, LAYOUT_LYVOICENEWSBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_voice_news_text, LAYOUT_LYVOICENEWSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_voice_remind_switch, LAYOUT_LYVOICEREMINDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_voice_switch_timing, LAYOUT_LYVOICESWITCHTIMING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two dependency mappers: the library's base adapters mapper and the
    // common SDK module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, ly_voice_news_text's resource id maps to 7. An id not in the table gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag identifies which layout was inflated. A view with no tag cannot be matched,
      // so this fails with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. Any other tag under this layout id throws
      // IllegalArgumentException and names the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITYVOICEMAIN: {
          if ("layout/ly_activity_voice_main_0".equals(tag)) {
            return new LyActivityVoiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_voice_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYVOICEPLAYDETAIL: {
          if ("layout/ly_activity_voice_play_detail_0".equals(tag)) {
            return new LyActivityVoicePlayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_voice_play_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYVOICESETTING: {
          if ("layout/ly_activity_voice_setting_0".equals(tag)) {
            return new LyActivityVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_voice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LYLAYOUTVIEWGUIDEBOTTOM: {
          if ("layout/ly_layout_view_guide_bottom_0".equals(tag)) {
            return new LyLayoutViewGuideBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_view_guide_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LYVOICELAYOUTITEMREPEAT: {
          if ("layout/ly_voice_layout_item_repeat_0".equals(tag)) {
            return new LyVoiceLayoutItemRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_voice_layout_item_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_LYVOICENEWSBIGIMAGE: {
          if ("layout/ly_voice_news_big_image_0".equals(tag)) {
            return new LyVoiceNewsBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_voice_news_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LYVOICENEWSTEXT: {
          if ("layout/ly_voice_news_text_0".equals(tag)) {
            return new LyVoiceNewsTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_voice_news_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LYVOICEREMINDSWITCH: {
          if ("layout/ly_voice_remind_switch_0".equals(tag)) {
            return new LyVoiceRemindSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_voice_remind_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LYVOICESWITCHTIMING: {
          if ("layout/ly_voice_switch_timing_0".equals(tag)) {
            return new LyVoiceSwitchTimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_voice_switch_timing is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gives 0, meaning the layout id is not one of the nine handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No layout is built here, so every path ends in null or
    // in the missing-tag exception.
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
    // 0 means not found, both for a null tag and for a tag that is absent from
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/ly_voice_news_text_0" gives the ly_voice_news_text resource id. The
    // ternary avoids unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids return null, because SparseArray.get yields null when the key is absent.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps ids 0 to 9 to the names of bindable variables, with 0 mapped to "_all". The capacity of
   * 10 matches the ten entries.
   */
  public static class InnerBrLookup {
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

  /**
   * Maps the expected tag of each of the nine layouts to its resource id. This is the reverse of
   * the validation done in getDataBinder, and getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/ly_activity_voice_main_0", com.cyberia.sky.R.layout.ly_activity_voice_main);
      sKeys.put("layout/ly_activity_voice_play_detail_0", com.cyberia.sky.R.layout.ly_activity_voice_play_detail);
      sKeys.put("layout/ly_activity_voice_setting_0", com.cyberia.sky.R.layout.ly_activity_voice_setting);
      sKeys.put("layout/ly_layout_view_guide_bottom_0", com.cyberia.sky.R.layout.ly_layout_view_guide_bottom);
      sKeys.put("layout/ly_voice_layout_item_repeat_0", com.cyberia.sky.R.layout.ly_voice_layout_item_repeat);
      sKeys.put("layout/ly_voice_news_big_image_0", com.cyberia.sky.R.layout.ly_voice_news_big_image);
      sKeys.put("layout/ly_voice_news_text_0", com.cyberia.sky.R.layout.ly_voice_news_text);
      sKeys.put("layout/ly_voice_remind_switch_0", com.cyberia.sky.R.layout.ly_voice_remind_switch);
      sKeys.put("layout/ly_voice_switch_timing_0", com.cyberia.sky.R.layout.ly_voice_switch_timing);
    }
  }
}
