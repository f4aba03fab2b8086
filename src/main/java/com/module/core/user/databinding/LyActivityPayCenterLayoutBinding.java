/*
 * Holds typed references to the nineteen id-tagged views of ly_activity_pay_center_layout, the
 * largest set in this package. The fields are final and assigned once through the protected
 * constructor by a subclass. Callers get an instance by inflating the layout fresh or by binding a
 * root already inflated from it. Both paths pass through the data binding base class, which uses
 * the layout id to choose the binding class.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_pay_center_layout. */
public abstract class LyActivityPayCenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View btnCouponReceive;

  @NonNull
  public final View btnEnablePay;

  @NonNull
  public final FrameLayout paycenterBanner;

  @NonNull
  public final CommonTitleLayout paycenterCommontitle;

  @NonNull
  public final View paycenterFeedback;

  @NonNull
  public final ConstraintLayout paycenterPhoneClyt;

  @NonNull
  public final EditText paycenterPhoneEt;

  @NonNull
  public final TextView paycenterPhoneTips;

  @NonNull
  public final RecyclerView paycenterPriceRecyclerview;

  @NonNull
  public final TextView paycenterRuleTips;

  @NonNull
  public final RecyclerView paycenterTicketRecyclerview;

  @NonNull
  public final RelativeLayout rlCouponExist;

  @NonNull
  public final RelativeLayout rlCouponNothing;

  @NonNull
  public final RelativeLayout rlCouponReceive;

  @NonNull
  public final TextView tvCouponExist;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvCouponReceive;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  protected LyActivityPayCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnCouponReceive, View btnEnablePay, FrameLayout paycenterBanner, CommonTitleLayout paycenterCommontitle, View paycenterFeedback, ConstraintLayout paycenterPhoneClyt, EditText paycenterPhoneEt, TextView paycenterPhoneTips, RecyclerView paycenterPriceRecyclerview, TextView paycenterRuleTips, RecyclerView paycenterTicketRecyclerview, RelativeLayout rlCouponExist, RelativeLayout rlCouponNothing, RelativeLayout rlCouponReceive, TextView tvCouponExist, TextView tvCouponNum, TextView tvCouponReceive, TextView tvPrice, TextView tvPriceOrigin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCouponReceive = btnCouponReceive;
    this.btnEnablePay = btnEnablePay;
    this.paycenterBanner = paycenterBanner;
    this.paycenterCommontitle = paycenterCommontitle;
    this.paycenterFeedback = paycenterFeedback;
    this.paycenterPhoneClyt = paycenterPhoneClyt;
    this.paycenterPhoneEt = paycenterPhoneEt;
    this.paycenterPhoneTips = paycenterPhoneTips;
    this.paycenterPriceRecyclerview = paycenterPriceRecyclerview;
    this.paycenterRuleTips = paycenterRuleTips;
    this.paycenterTicketRecyclerview = paycenterTicketRecyclerview;
    this.rlCouponExist = rlCouponExist;
    this.rlCouponNothing = rlCouponNothing;
    this.rlCouponReceive = rlCouponReceive;
    this.tvCouponExist = tvCouponExist;
    this.tvCouponNum = tvCouponNum;
    this.tvCouponReceive = tvCouponReceive;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
  }

  @NonNull
  public static LyActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, the returned root has not been
    // added to the parent, and the caller must attach it.
    return ViewDataBinding.<LyActivityPayCenterLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_pay_center_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityPayCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityPayCenterLayoutBinding bind(@NonNull View view) {
    // The base mapper uses the layout id to check that view is a root of
    // ly_activity_pay_center_layout. Only after that check is the result cast to this type.
    return (LyActivityPayCenterLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_pay_center_layout);
  }
}
