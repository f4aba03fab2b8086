/*
 * Holds typed references to the seven id-tagged views of ly_activity_bind_wechat and offers two
 * ways to get them: inflate the layout fresh, or attach to a view already inflated from it. Both
 * routes go through the data binding base class. The base class builds the subclass that finds the
 * views by id, and that subclass fills these final fields once through the protected constructor,
 * so the references cannot be reassigned afterwards.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_bind_wechat. */
public abstract class LyActivityBindWechatBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ConstraintLayout loginLoadingClyt;

  @NonNull
  public final ImageView loginLoadingIcon;

  @NonNull
  public final ImageView loginProtocalCheckbox;

  @NonNull
  public final TextView loginProtocalDesc;

  @NonNull
  public final RelativeLayout loginWxLoginRlyt;

  @NonNull
  public final TextView tvText1;

  protected LyActivityBindWechatBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout, ConstraintLayout loginLoadingClyt, ImageView loginLoadingIcon, ImageView loginProtocalCheckbox, TextView loginProtocalDesc, RelativeLayout loginWxLoginRlyt, TextView tvText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.loginLoadingClyt = loginLoadingClyt;
    this.loginLoadingIcon = loginLoadingIcon;
    this.loginProtocalCheckbox = loginProtocalCheckbox;
    this.loginProtocalDesc = loginProtocalDesc;
    this.loginWxLoginRlyt = loginWxLoginRlyt;
    this.tvText1 = tvText1;
  }

  @NonNull
  public static LyActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which may be null.
    // With attachToRoot false, the caller must add the returned root to a container itself.
    return ViewDataBinding.<LyActivityBindWechatBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_bind_wechat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static LyActivityBindWechatBinding bind(@NonNull View view) {
    // The layout id lets the base mapper check that view is the root of ly_activity_bind_wechat
    // before the result is narrowed to this type.
    return (LyActivityBindWechatBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_bind_wechat);
  }
}
