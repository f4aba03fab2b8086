/*
 * Maps the app's layout resources to their view-binding classes so the data-binding runtime can
 * attach a binding to an inflated view. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then switches on that number and checks
 * the root view's tag before building the matching binding. getLayoutId works the other way,
 * turning a root tag string back into a layout resource id through LayoutTagLookup.
 * collectDependencies names two other mappers, and convertBrIdToString resolves binding variable
 * ids through BrIdLookup. All lookup tables are static and filled once in static initializers, so
 * they are shared by every instance.
 */
package com.module.core.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.core.user.databinding.LyActivity29PayFailBindingImpl;
import com.module.core.user.databinding.LyActivity29PaySuccessBindingImpl;
import com.module.core.user.databinding.LyActivityAccountLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityBindWechatBindingImpl;
import com.module.core.user.databinding.LyActivityComplainLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityCouponBindingImpl;
import com.module.core.user.databinding.LyActivityFeedbackLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityLoginLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityOrderBindingImpl;
import com.module.core.user.databinding.LyActivityPaidCardPayFailBindingImpl;
import com.module.core.user.databinding.LyActivityPayCenterLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityPayLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityPayNineteenLayoutBindingImpl;
import com.module.core.user.databinding.LyActivityPayNineteenLayoutOldBindingImpl;
import com.module.core.user.databinding.LyActivityPayPaidCardBindingImpl;
import com.module.core.user.databinding.LyActivityTestLayoutBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponNoadLayoutBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponNoadLayoutOldBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponRightsLayoutBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponRightsLayoutOldBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponTopLayoutBindingImpl;
import com.module.core.user.databinding.LyItemPayCouponTopLayoutOldBindingImpl;
import com.module.core.user.databinding.LyLayoutPayViewBindingImpl;
import com.module.core.user.databinding.LyLayoutPhonePayPayBindingImpl;
import com.module.core.user.databinding.LyLayoutPhonePayTicketPay2BindingImpl;
import com.module.core.user.databinding.LyLayoutPhonePayTicketPayBindingImpl;
import com.module.core.user.databinding.LyLayoutSafetyVerificationFirstBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers this module's 27 layouts; for any other layout id its lookups return null or 0 instead of
 * throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 27 with no gaps or repeats. Zero is deliberately unused
   * because SparseIntArray.get reports a missing key as 0, and getDataBinder treats 0 as "not one
   * of ours". A new layout needs a new positive number here, an entry in the table below, a switch
   * case and a LayoutTagLookup entry.
   */
  private static final int LAYOUT_LYACTIVITY29PAYFAIL = 1;

  private static final int LAYOUT_LYACTIVITY29PAYSUCCESS = 2;

  private static final int LAYOUT_LYACTIVITYACCOUNTLAYOUT = 3;

  private static final int LAYOUT_LYACTIVITYBINDWECHAT = 4;

  private static final int LAYOUT_LYACTIVITYCOMPLAINLAYOUT = 5;

  private static final int LAYOUT_LYACTIVITYCOUPON = 6;

  private static final int LAYOUT_LYACTIVITYFEEDBACKLAYOUT = 7;

  private static final int LAYOUT_LYACTIVITYLOGINLAYOUT = 8;

  private static final int LAYOUT_LYACTIVITYORDER = 9;

  private static final int LAYOUT_LYACTIVITYPAIDCARDPAYFAIL = 10;

  private static final int LAYOUT_LYACTIVITYPAYCENTERLAYOUT = 11;

  private static final int LAYOUT_LYACTIVITYPAYLAYOUT = 12;

  private static final int LAYOUT_LYACTIVITYPAYNINETEENLAYOUT = 13;

  private static final int LAYOUT_LYACTIVITYPAYNINETEENLAYOUTOLD = 14;

  private static final int LAYOUT_LYACTIVITYPAYPAIDCARD = 15;

  private static final int LAYOUT_LYACTIVITYTESTLAYOUT = 16;

  private static final int LAYOUT_LYITEMPAYCOUPONNOADLAYOUT = 17;

  private static final int LAYOUT_LYITEMPAYCOUPONNOADLAYOUTOLD = 18;

  private static final int LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUT = 19;

  private static final int LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUTOLD = 20;

  private static final int LAYOUT_LYITEMPAYCOUPONTOPLAYOUT = 21;

  private static final int LAYOUT_LYITEMPAYCOUPONTOPLAYOUTOLD = 22;

  private static final int LAYOUT_LYLAYOUTPAYVIEW = 23;

  private static final int LAYOUT_LYLAYOUTPHONEPAYPAY = 24;

  private static final int LAYOUT_LYLAYOUTPHONEPAYTICKETPAY = 25;

  private static final int LAYOUT_LYLAYOUTPHONEPAYTICKETPAY2 = 26;

  private static final int LAYOUT_LYLAYOUTSAFETYVERIFICATIONFIRST = 27;

  /**
   * Keyed by the layout resource id and holding the local number from the constants above. The
   * capacity matches the 27 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each resource id must be put here exactly once. If a layout is left out, its lookup yields 0
    // and getDataBinder returns null for it instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_29_pay_fail, LAYOUT_LYACTIVITY29PAYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_29_pay_success, LAYOUT_LYACTIVITY29PAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_account_layout, LAYOUT_LYACTIVITYACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_bind_wechat, LAYOUT_LYACTIVITYBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_complain_layout, LAYOUT_LYACTIVITYCOMPLAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_coupon, LAYOUT_LYACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_feedback_layout, LAYOUT_LYACTIVITYFEEDBACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_login_layout, LAYOUT_LYACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_order, LAYOUT_LYACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_paid_card_pay_fail, LAYOUT_LYACTIVITYPAIDCARDPAYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_pay_center_layout, LAYOUT_LYACTIVITYPAYCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_pay_layout, LAYOUT_LYACTIVITYPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout, LAYOUT_LYACTIVITYPAYNINETEENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout_old, LAYOUT_LYACTIVITYPAYNINETEENLAYOUTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_pay_paid_card, LAYOUT_LYACTIVITYPAYPAIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_activity_test_layout, LAYOUT_LYACTIVITYTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_noad_layout, LAYOUT_LYITEMPAYCOUPONNOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_noad_layout_old, LAYOUT_LYITEMPAYCOUPONNOADLAYOUTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_rights_layout, LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_rights_layout_old, LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout, LAYOUT_LYITEMPAYCOUPONTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout_old, LAYOUT_LYITEMPAYCOUPONTOPLAYOUTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_pay_view, LAYOUT_LYLAYOUTPAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_phone_pay_pay, LAYOUT_LYLAYOUTPHONEPAYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay, LAYOUT_LYLAYOUTPHONEPAYTICKETPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay2, LAYOUT_LYLAYOUTPHONEPAYTICKETPAY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyberia.sky.R.layout.ly_layout_safety_verification_first, LAYOUT_LYLAYOUTSAFETYVERIFICATIONFIRST);
  }

  /**
   * Lists the mappers of the libraries this module's layouts rely on, in a new two-element list on
   * each call, so bindings for layouts outside this module can be resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding variable id through BrIdLookup; SparseArray.get returns null for any id
   * other than 0, which is the only key stored.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brNameById.get(localId);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not in this
   * module's table, throws RuntimeException when the root view has no tag, and throws
   * IllegalArgumentException when the tag does not match the expected name for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId comes back as 0 here, which the check below uses to skip every tag test
    // and fall through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout variant was inflated, so it is read only after
      // the layout is known to belong here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: the tag must equal "layout/<name>_0" exactly, compared
      // with String.equals so a non-String tag never matches. For example, the resource id of
      // ly_activity_coupon maps to 6, and a view tagged "layout/ly_activity_coupon_0" yields a new
      // LyActivityCouponBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_LYACTIVITY29PAYFAIL: {
          // The tag string here must match the key for the same layout in LayoutTagLookup, or
          // getLayoutId and getDataBinder would disagree about this layout.
          if ("layout/ly_activity_29_pay_fail_0".equals(tag)) {
            return new LyActivity29PayFailBindingImpl(bindingComponent, view);
          }
          // Throwing rather than returning null means a known layout with a wrong tag fails at
          // once instead of being passed on as unhandled; the message includes the tag that was
          // received.
          throw new IllegalArgumentException("The tag for ly_activity_29_pay_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITY29PAYSUCCESS: {
          if ("layout/ly_activity_29_pay_success_0".equals(tag)) {
            return new LyActivity29PaySuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_29_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYACCOUNTLAYOUT: {
          if ("layout/ly_activity_account_layout_0".equals(tag)) {
            return new LyActivityAccountLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYBINDWECHAT: {
          if ("layout/ly_activity_bind_wechat_0".equals(tag)) {
            return new LyActivityBindWechatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYCOMPLAINLAYOUT: {
          if ("layout/ly_activity_complain_layout_0".equals(tag)) {
            return new LyActivityComplainLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_complain_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYCOUPON: {
          if ("layout/ly_activity_coupon_0".equals(tag)) {
            return new LyActivityCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYFEEDBACKLAYOUT: {
          if ("layout/ly_activity_feedback_layout_0".equals(tag)) {
            return new LyActivityFeedbackLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_feedback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYLOGINLAYOUT: {
          if ("layout/ly_activity_login_layout_0".equals(tag)) {
            return new LyActivityLoginLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYORDER: {
          if ("layout/ly_activity_order_0".equals(tag)) {
            return new LyActivityOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPAIDCARDPAYFAIL: {
          if ("layout/ly_activity_paid_card_pay_fail_0".equals(tag)) {
            return new LyActivityPaidCardPayFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_paid_card_pay_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPAYCENTERLAYOUT: {
          if ("layout/ly_activity_pay_center_layout_0".equals(tag)) {
            return new LyActivityPayCenterLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_pay_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPAYLAYOUT: {
          if ("layout/ly_activity_pay_layout_0".equals(tag)) {
            return new LyActivityPayLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_pay_layout is invalid. Received: " + tag);
        }
        // The plain and "_old" variants of a layout are separate resources with their own local
        // numbers, tags and binding classes, so neither one falls back to the other.
        case  LAYOUT_LYACTIVITYPAYNINETEENLAYOUT: {
          if ("layout/ly_activity_pay_nineteen_layout_0".equals(tag)) {
            return new LyActivityPayNineteenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_pay_nineteen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPAYNINETEENLAYOUTOLD: {
          if ("layout/ly_activity_pay_nineteen_layout_old_0".equals(tag)) {
            return new LyActivityPayNineteenLayoutOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_pay_nineteen_layout_old is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYPAYPAIDCARD: {
          if ("layout/ly_activity_pay_paid_card_0".equals(tag)) {
            return new LyActivityPayPaidCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_pay_paid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LYACTIVITYTESTLAYOUT: {
          if ("layout/ly_activity_test_layout_0".equals(tag)) {
            return new LyActivityTestLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_activity_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONNOADLAYOUT: {
          if ("layout/ly_item_pay_coupon_noad_layout_0".equals(tag)) {
            return new LyItemPayCouponNoadLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_noad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONNOADLAYOUTOLD: {
          if ("layout/ly_item_pay_coupon_noad_layout_old_0".equals(tag)) {
            return new LyItemPayCouponNoadLayoutOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_noad_layout_old is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUT: {
          if ("layout/ly_item_pay_coupon_rights_layout_0".equals(tag)) {
            return new LyItemPayCouponRightsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_rights_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONRIGHTSLAYOUTOLD: {
          if ("layout/ly_item_pay_coupon_rights_layout_old_0".equals(tag)) {
            return new LyItemPayCouponRightsLayoutOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_rights_layout_old is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONTOPLAYOUT: {
          if ("layout/ly_item_pay_coupon_top_layout_0".equals(tag)) {
            return new LyItemPayCouponTopLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LYITEMPAYCOUPONTOPLAYOUTOLD: {
          if ("layout/ly_item_pay_coupon_top_layout_old_0".equals(tag)) {
            return new LyItemPayCouponTopLayoutOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_pay_coupon_top_layout_old is invalid. Received: " + tag);
        }
        // Cases from here on cover the remaining layouts, numbered 23 to 27, and follow the same
        // tag check as the cases above.
        case  LAYOUT_LYLAYOUTPAYVIEW: {
          if ("layout/ly_layout_pay_view_0".equals(tag)) {
            return new LyLayoutPayViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_pay_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LYLAYOUTPHONEPAYPAY: {
          if ("layout/ly_layout_phone_pay_pay_0".equals(tag)) {
            return new LyLayoutPhonePayPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_phone_pay_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LYLAYOUTPHONEPAYTICKETPAY: {
          if ("layout/ly_layout_phone_pay_ticket_pay_0".equals(tag)) {
            return new LyLayoutPhonePayTicketPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_phone_pay_ticket_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LYLAYOUTPHONEPAYTICKETPAY2: {
          if ("layout/ly_layout_phone_pay_ticket_pay2_0".equals(tag)) {
            return new LyLayoutPhonePayTicketPay2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_phone_pay_ticket_pay2 is invalid. Received: " + tag);
        }
        // Highest local number, 27; any layout added later would take 28 in the constants, the
        // table and this switch.
        case  LAYOUT_LYLAYOUTSAFETYVERIFICATIONFIRST: {
          if ("layout/ly_layout_safety_verification_first_0".equals(tag)) {
            return new LyLayoutSafetyVerificationFirstBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ly_layout_safety_verification_first is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table, because every case either
    // returns a binding or throws.
    return null;
  }

  /**
   * Turns a root-view tag back into the layout resource id, returning 0 for a null tag or for any
   * tag not in LayoutTagLookup. For example, "layout/ly_activity_order_0" yields the resource id
   * of ly_activity_order.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup so a missing tag gives 0 like any other unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // The value is boxed Integer, so a missing key comes back as null and is turned into 0 below
    // rather than unboxed.
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose bindings span several root views. A null or empty array returns null
   * at once, before views[0] could be read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout unknown here also gives 0 and
    // goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout still throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so this overload never builds a binding and returns null
    // for every input that does not throw.
    return null;
  }

  /**
   * Holds the binding variable names by id for convertBrIdToString.
   */
  public static class BrIdLookup {
    /**
     * Sized for its single entry; ids not put here read back as null.
     */
    public static final SparseArray<String> brNameById = new SparseArray<String>(1);

    static {
      // Id 0 is mapped to "_all", the only variable name this mapper can resolve.
      brNameById.put(0, "_all");
    }
  }

  /**
   * Reverse table for getLayoutId, from the root tag string to the layout resource id; it holds
   * the same 27 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class LayoutTagLookup {
    /**
     * The constructor argument is only the starting capacity, so adding more layouts is not
     * limited by it.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(27);
    static {
      // Each key here must be exactly the string getDataBinder compares for the same layout,
      // including the "layout/" prefix and "_0" suffix.
      layoutIdByTag.put("layout/ly_activity_29_pay_fail_0", com.cyberia.sky.R.layout.ly_activity_29_pay_fail);
      layoutIdByTag.put("layout/ly_activity_29_pay_success_0", com.cyberia.sky.R.layout.ly_activity_29_pay_success);
      layoutIdByTag.put("layout/ly_activity_account_layout_0", com.cyberia.sky.R.layout.ly_activity_account_layout);
      layoutIdByTag.put("layout/ly_activity_bind_wechat_0", com.cyberia.sky.R.layout.ly_activity_bind_wechat);
      layoutIdByTag.put("layout/ly_activity_complain_layout_0", com.cyberia.sky.R.layout.ly_activity_complain_layout);
      layoutIdByTag.put("layout/ly_activity_coupon_0", com.cyberia.sky.R.layout.ly_activity_coupon);
      layoutIdByTag.put("layout/ly_activity_feedback_layout_0", com.cyberia.sky.R.layout.ly_activity_feedback_layout);
      layoutIdByTag.put("layout/ly_activity_login_layout_0", com.cyberia.sky.R.layout.ly_activity_login_layout);
      layoutIdByTag.put("layout/ly_activity_order_0", com.cyberia.sky.R.layout.ly_activity_order);
      layoutIdByTag.put("layout/ly_activity_paid_card_pay_fail_0", com.cyberia.sky.R.layout.ly_activity_paid_card_pay_fail);
      layoutIdByTag.put("layout/ly_activity_pay_center_layout_0", com.cyberia.sky.R.layout.ly_activity_pay_center_layout);
      layoutIdByTag.put("layout/ly_activity_pay_layout_0", com.cyberia.sky.R.layout.ly_activity_pay_layout);
      layoutIdByTag.put("layout/ly_activity_pay_nineteen_layout_0", com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout);
      layoutIdByTag.put("layout/ly_activity_pay_nineteen_layout_old_0", com.cyberia.sky.R.layout.ly_activity_pay_nineteen_layout_old);
      layoutIdByTag.put("layout/ly_activity_pay_paid_card_0", com.cyberia.sky.R.layout.ly_activity_pay_paid_card);
      layoutIdByTag.put("layout/ly_activity_test_layout_0", com.cyberia.sky.R.layout.ly_activity_test_layout);
      layoutIdByTag.put("layout/ly_item_pay_coupon_noad_layout_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_noad_layout);
      layoutIdByTag.put("layout/ly_item_pay_coupon_noad_layout_old_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_noad_layout_old);
      layoutIdByTag.put("layout/ly_item_pay_coupon_rights_layout_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_rights_layout);
      layoutIdByTag.put("layout/ly_item_pay_coupon_rights_layout_old_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_rights_layout_old);
      layoutIdByTag.put("layout/ly_item_pay_coupon_top_layout_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout);
      layoutIdByTag.put("layout/ly_item_pay_coupon_top_layout_old_0", com.cyberia.sky.R.layout.ly_item_pay_coupon_top_layout_old);
      layoutIdByTag.put("layout/ly_layout_pay_view_0", com.cyberia.sky.R.layout.ly_layout_pay_view);
      layoutIdByTag.put("layout/ly_layout_phone_pay_pay_0", com.cyberia.sky.R.layout.ly_layout_phone_pay_pay);
      layoutIdByTag.put("layout/ly_layout_phone_pay_ticket_pay_0", com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay);
      layoutIdByTag.put("layout/ly_layout_phone_pay_ticket_pay2_0", com.cyberia.sky.R.layout.ly_layout_phone_pay_ticket_pay2);
      // Last entry, matching the final switch case in getDataBinder; a layout added above would
      // need its own line here as well.
      layoutIdByTag.put("layout/ly_layout_safety_verification_first_0", com.cyberia.sky.R.layout.ly_layout_safety_verification_first);
    }
  }
}
