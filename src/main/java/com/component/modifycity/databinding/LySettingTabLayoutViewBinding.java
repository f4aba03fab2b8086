/*
 * Binds ly_setting_tab_layout_view, a tree of 37 required child views under a LinearLayout root.
 * They include a swipe-menu list, mine_user and mine_vip views, ten SettingCommonItemView rows,
 * three SettingCommonItemViewTwo items, permission views and several containers. Either inflate
 * overload builds the tree and passes it to bind. bind looks up each ID in a fixed order and hands
 * the results to a private constructor. The object stores only final references, so callers reach
 * views through the fields and never search the tree again.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.comm.widget.customer.SettingCommonItemViewTwo;
import com.comm.widget.customer.SettingCommonItemView;
import com.component.modifycity.widget.LySwipeMenuRecyclerView;
import com.cyberia.sky.R;

/** Binding for ly_setting_tab_layout_view. */
public final class LySettingTabLayoutViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, but only after all 37
   * children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LySwipeMenuRecyclerView, so the view under R.id.attention_rcl must be that subclass
   * here. The my-city binding accepts any RecyclerView for the same ID.
   */
  @NonNull
  public final LySwipeMenuRecyclerView attentionRcl;

  @NonNull
  public final TextView ecEditBtn;

  @NonNull
  public final FrameLayout editCityContainer;

  /**
   * One of ten fields typed SettingCommonItemView: fontSetting and nine more* rows. Each lookup
   * casts to that class, so replacing one of these views in the layout with another widget makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SettingCommonItemView fontSetting;

  /**
   * layoutAddCity is one of seven fields typed plain View. These accept any widget, so their
   * concrete class can change without touching this binding.
   */
  @NonNull
  public final View layoutAddCity;

  @NonNull
  public final View mineUserBindWechat;

  /**
   * mineUserClyt and mineVipClyt are the two ConstraintLayout children, from the androidx
   * constraintlayout library rather than the platform widgets.
   */
  @NonNull
  public final ConstraintLayout mineUserClyt;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ImageView mineUserPicture;

  @NonNull
  public final TextView mineUserViptips;

  @NonNull
  public final View mineVipAd;

  @NonNull
  public final TextView mineVipAdOpen;

  @NonNull
  public final TextView mineVipAdOpenTips;

  @NonNull
  public final ConstraintLayout mineVipClyt;

  @NonNull
  public final TextView mineVipOpen;

  @NonNull
  public final TextView mineVipOpenTips;

  @NonNull
  public final SettingCommonItemView moreAboutUs;

  @NonNull
  public final SettingCommonItemView moreAppUpdate;

  /**
   * moreCustomer sits among the more* rows but is typed FrameLayout, so code using this field sees
   * only FrameLayout methods.
   */
  @NonNull
  public final FrameLayout moreCustomer;

  @NonNull
  public final SettingCommonItemView moreDeskPlugin;

  @NonNull
  public final SettingCommonItemView moreFeedback;

  @NonNull
  public final SettingCommonItemView moreHelperAndFeedback;

  @NonNull
  public final View morePrivateSetting;

  @NonNull
  public final SettingCommonItemView moreUserAccount;

  @NonNull
  public final View moreUserAgree;

  @NonNull
  public final SettingCommonItemView moreUserCoupon;

  @NonNull
  public final SettingCommonItemView moreUserOrder;

  @NonNull
  public final SettingCommonItemView moreWeatherNotify;

  @NonNull
  public final View noPermissionLl;

  @NonNull
  public final TextView noPushPermissionTv;

  /**
   * pushItemAlert, pushItemQuality and pushItemWeather are the only fields of the separately
   * imported SettingCommonItemViewTwo type.
   */
  @NonNull
  public final SettingCommonItemViewTwo pushItemAlert;

  @NonNull
  public final SettingCommonItemViewTwo pushItemQuality;

  @NonNull
  public final SettingCommonItemViewTwo pushItemWeather;

  /**
   * The same R.id.rlTopLocationRoot is also bound by the add-city and my-city bindings, each time
   * as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTopLocationRoot;

  @NonNull
  public final RelativeLayout rlUnLogin;

  @NonNull
  public final TextView tvLogout;

  /**
   * Shares R.id.weather_placeholder_left with the fragment search binding, where it is also a
   * plain View.
   */
  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Takes all 37 views by position, so the argument order in bind must match this parameter list.
   * Many parameters share a type, so swapping two of the same type would still compile and would
   * silently put views in the wrong fields.
   */
  private LySettingTabLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull LySwipeMenuRecyclerView attentionRcl, @NonNull TextView ecEditBtn, @NonNull FrameLayout editCityContainer, @NonNull SettingCommonItemView fontSetting, @NonNull View layoutAddCity, @NonNull View mineUserBindWechat, @NonNull ConstraintLayout mineUserClyt, @NonNull TextView mineUserName, @NonNull ImageView mineUserPicture, @NonNull TextView mineUserViptips, @NonNull View mineVipAd, @NonNull TextView mineVipAdOpen, @NonNull TextView mineVipAdOpenTips, @NonNull ConstraintLayout mineVipClyt, @NonNull TextView mineVipOpen, @NonNull TextView mineVipOpenTips, @NonNull SettingCommonItemView moreAboutUs, @NonNull SettingCommonItemView moreAppUpdate, @NonNull FrameLayout moreCustomer, @NonNull SettingCommonItemView moreDeskPlugin, @NonNull SettingCommonItemView moreFeedback, @NonNull SettingCommonItemView moreHelperAndFeedback, @NonNull View morePrivateSetting, @NonNull SettingCommonItemView moreUserAccount, @NonNull View moreUserAgree, @NonNull SettingCommonItemView moreUserCoupon, @NonNull SettingCommonItemView moreUserOrder, @NonNull SettingCommonItemView moreWeatherNotify, @NonNull View noPermissionLl, @NonNull TextView noPushPermissionTv, @NonNull SettingCommonItemViewTwo pushItemAlert, @NonNull SettingCommonItemViewTwo pushItemQuality, @NonNull SettingCommonItemViewTwo pushItemWeather, @NonNull RelativeLayout rlTopLocationRoot, @NonNull RelativeLayout rlUnLogin, @NonNull TextView tvLogout, @NonNull View weatherPlaceholderLeft) {
    this.rootView = rootView;
    this.attentionRcl = attentionRcl;
    this.ecEditBtn = ecEditBtn;
    this.editCityContainer = editCityContainer;
    this.fontSetting = fontSetting;
    this.layoutAddCity = layoutAddCity;
    this.mineUserBindWechat = mineUserBindWechat;
    this.mineUserClyt = mineUserClyt;
    this.mineUserName = mineUserName;
    this.mineUserPicture = mineUserPicture;
    this.mineUserViptips = mineUserViptips;
    this.mineVipAd = mineVipAd;
    this.mineVipAdOpen = mineVipAdOpen;
    this.mineVipAdOpenTips = mineVipAdOpenTips;
    this.mineVipClyt = mineVipClyt;
    this.mineVipOpen = mineVipOpen;
    this.mineVipOpenTips = mineVipOpenTips;
    this.moreAboutUs = moreAboutUs;
    this.moreAppUpdate = moreAppUpdate;
    this.moreCustomer = moreCustomer;
    this.moreDeskPlugin = moreDeskPlugin;
    this.moreFeedback = moreFeedback;
    this.moreHelperAndFeedback = moreHelperAndFeedback;
    this.morePrivateSetting = morePrivateSetting;
    this.moreUserAccount = moreUserAccount;
    this.moreUserAgree = moreUserAgree;
    this.moreUserCoupon = moreUserCoupon;
    this.moreUserOrder = moreUserOrder;
    this.moreWeatherNotify = moreWeatherNotify;
    this.noPermissionLl = noPermissionLl;
    this.noPushPermissionTv = noPushPermissionTv;
    this.pushItemAlert = pushItemAlert;
    this.pushItemQuality = pushItemQuality;
    this.pushItemWeather = pushItemWeather;
    this.rlTopLocationRoot = rlTopLocationRoot;
    this.rlUnLogin = rlUnLogin;
    this.tvLogout = tvLogout;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LySettingTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params. The whole tree is built and all 37 lookups
    // run before the binding is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LySettingTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. With attachToParent true, the addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_setting_tab_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LySettingTabLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, which is alphabetical by ID name, and the first null exits
    // the block. Since all 37 views are required, a layout variant missing any one of them, such
    // as no_permission_ll, cannot be bound by this class.
    missingId: {
      id = R.id.attention_rcl;
      LySwipeMenuRecyclerView attentionRcl = ViewBindings.findChildViewById(rootView, id);
      if (attentionRcl == null) {
        break missingId;
      }

      id = R.id.ecEditBtn;
      TextView ecEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_city_container;
      FrameLayout editCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCityContainer == null) {
        break missingId;
      }

      // From here, SettingCommonItemView lookups are mixed with other types. Each local's declared
      // type decides the cast applied to the view that is found.
      id = R.id.font_setting;
      SettingCommonItemView fontSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontSetting == null) {
        break missingId;
      }

      id = R.id.layout_add_city;
      View layoutAddCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCity == null) {
        break missingId;
      }

      id = R.id.mine_user_bind_wechat;
      View mineUserBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (mineUserBindWechat == null) {
        break missingId;
      }

      id = R.id.mine_user_clyt;
      ConstraintLayout mineUserClyt = ViewBindings.findChildViewById(rootView, id);
      if (mineUserClyt == null) {
        break missingId;
      }

      id = R.id.mine_user_name;
      TextView mineUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      // The only ImageView. The view under mine_user_picture must be an ImageView or a subclass.
      id = R.id.mine_user_picture;
      ImageView mineUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (mineUserPicture == null) {
        break missingId;
      }

      id = R.id.mine_user_viptips;
      TextView mineUserViptips = ViewBindings.findChildViewById(rootView, id);
      if (mineUserViptips == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad;
      View mineVipAd = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAd == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad_open;
      TextView mineVipAdOpen = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAdOpen == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad_open_tips;
      TextView mineVipAdOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAdOpenTips == null) {
        break missingId;
      }

      id = R.id.mine_vip_clyt;
      ConstraintLayout mineVipClyt = ViewBindings.findChildViewById(rootView, id);
      if (mineVipClyt == null) {
        break missingId;
      }

      id = R.id.mine_vip_open;
      TextView mineVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (mineVipOpen == null) {
        break missingId;
      }

      id = R.id.mine_vip_open_tips;
      TextView mineVipOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (mineVipOpenTips == null) {
        break missingId;
      }

      id = R.id.more_aboutUs;
      SettingCommonItemView moreAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutUs == null) {
        break missingId;
      }

      id = R.id.more_app_update;
      SettingCommonItemView moreAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (moreAppUpdate == null) {
        break missingId;
      }

      // Looked up as FrameLayout, while the more_* IDs around it resolve to SettingCommonItemView
      // or plain View.
      id = R.id.more_customer;
      FrameLayout moreCustomer = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomer == null) {
        break missingId;
      }

      id = R.id.more_desk_plugin;
      SettingCommonItemView moreDeskPlugin = ViewBindings.findChildViewById(rootView, id);
      if (moreDeskPlugin == null) {
        break missingId;
      }

      id = R.id.more_feedback;
      SettingCommonItemView moreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreFeedback == null) {
        break missingId;
      }

      id = R.id.more_helper_and_feedback;
      SettingCommonItemView moreHelperAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreHelperAndFeedback == null) {
        break missingId;
      }

      id = R.id.more_private_setting;
      View morePrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (morePrivateSetting == null) {
        break missingId;
      }

      id = R.id.more_user_account;
      SettingCommonItemView moreUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (moreUserAccount == null) {
        break missingId;
      }

      id = R.id.more_user_agree;
      View moreUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (moreUserAgree == null) {
        break missingId;
      }

      id = R.id.more_user_coupon;
      SettingCommonItemView moreUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (moreUserCoupon == null) {
        break missingId;
      }

      id = R.id.more_user_order;
      SettingCommonItemView moreUserOrder = ViewBindings.findChildViewById(rootView, id);
      if (moreUserOrder == null) {
        break missingId;
      }

      id = R.id.more_weather_notify;
      SettingCommonItemView moreWeatherNotify = ViewBindings.findChildViewById(rootView, id);
      if (moreWeatherNotify == null) {
        break missingId;
      }

      // no_permission_ll is a bare View, but no_push_permission_tv right after it must be a
      // TextView.
      id = R.id.no_permission_ll;
      View noPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLl == null) {
        break missingId;
      }

      id = R.id.no_push_permission_tv;
      TextView noPushPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (noPushPermissionTv == null) {
        break missingId;
      }

      // The three push_item_* lookups are the only places that cast to SettingCommonItemViewTwo.
      id = R.id.push_item_alert;
      SettingCommonItemViewTwo pushItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (pushItemAlert == null) {
        break missingId;
      }

      id = R.id.push_item_quality;
      SettingCommonItemViewTwo pushItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (pushItemQuality == null) {
        break missingId;
      }

      id = R.id.push_item_weather;
      SettingCommonItemViewTwo pushItemWeather = ViewBindings.findChildViewById(rootView, id);
      if (pushItemWeather == null) {
        break missingId;
      }

      id = R.id.rlTopLocationRoot;
      RelativeLayout rlTopLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLocationRoot == null) {
        break missingId;
      }

      id = R.id.rl_un_login;
      RelativeLayout rlUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlUnLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The last lookup. When it is the only missing view, all 36 earlier lookups have already
      // succeeded before the exception is thrown.
      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // Reached only when all 37 locals are non-null. The cast of rootView to LinearLayout happens
      // here, so a root of the wrong type is caught only after every child has been found.
      return new LySettingTabLayoutViewBinding((LinearLayout) rootView, attentionRcl, ecEditBtn, editCityContainer, fontSetting, layoutAddCity, mineUserBindWechat, mineUserClyt, mineUserName, mineUserPicture, mineUserViptips, mineVipAd, mineVipAdOpen, mineVipAdOpenTips, mineVipClyt, mineVipOpen, mineVipOpenTips, moreAboutUs, moreAppUpdate, moreCustomer, moreDeskPlugin, moreFeedback, moreHelperAndFeedback, morePrivateSetting, moreUserAccount, moreUserAgree, moreUserCoupon, moreUserOrder, moreWeatherNotify, noPermissionLl, noPushPermissionTv, pushItemAlert, pushItemQuality, pushItemWeather, rlTopLocationRoot, rlUnLogin, tvLogout, weatherPlaceholderLeft);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.tv_logout if every view before it
    // was found. getResourceName makes that ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
