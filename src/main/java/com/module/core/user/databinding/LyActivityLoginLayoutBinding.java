/*
 * Holds typed references to the nine id-tagged views of ly_activity_login_layout, set once by a
 * subclass through the protected constructor. Unlike the other bindings in this package, it has no
 * title layout, and loginAppBack is a plain View. Instances come from inflating the layout or from
 * binding an existing root, and both routes go through the data binding base class.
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

/** Binding for ly_activity_login_layout. */
public abstract class LyActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View loginAppBack;

  @NonNull
  public final ImageView loginAppIcon;

  @NonNull
  public final ConstraintLayout loginLoadingClyt;

  @NonNull
  public final ImageView loginLoadingIcon;

  @NonNull
  public final ImageView loginProtocalCheckbox;

  @NonNull
  public final TextView loginProtocalDesc;

  @NonNull
  public final TextView loginSloganTips;

  @NonNull
  public final TextView loginWxLoginDesc;

  @NonNull
  public final RelativeLayout loginWxLoginRlyt;

  /**
   * Nine positional arguments with repeated types: three ImageView and three TextView. Reordering
   * two of the same type compiles but binds a field to the wrong view.
   */
  protected LyActivityLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View loginAppBack, ImageView loginAppIcon, ConstraintLayout loginLoadingClyt, ImageView loginLoadingIcon, ImageView loginProtocalCheckbox, TextView loginProtocalDesc, TextView loginSloganTips, TextView loginWxLoginDesc, RelativeLayout loginWxLoginRlyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAppBack = loginAppBack;
    this.loginAppIcon = loginAppIcon;
    this.loginLoadingClyt = loginLoadingClyt;
    this.loginLoadingIcon = loginLoadingIcon;
    this.loginProtocalCheckbox = loginProtocalCheckbox;
    this.loginProtocalDesc = loginProtocalDesc;
    this.loginSloganTips = loginSloganTips;
    this.loginWxLoginDesc = loginWxLoginDesc;
    this.loginWxLoginRlyt = loginWxLoginRlyt;
  }

  @NonNull
  public static LyActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; with attachToRoot false, the caller must add the returned
    // root.
    return ViewDataBinding.<LyActivityLoginLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_login_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  public static LyActivityLoginLayoutBinding bind(@NonNull View view) {
    // The layout id lets the base mapper check that view came from ly_activity_login_layout before
    // the cast.
    return (LyActivityLoginLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_login_layout);
  }
}
