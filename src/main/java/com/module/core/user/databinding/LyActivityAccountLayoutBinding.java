/*
 * Typed handle for ly_activity_account_layout. It exposes the avatar, exit control, nickname and
 * title bar as final fields, which the subclass fills from the views it finds. inflate creates the
 * layout through the data-binding runtime with the default component, and bind wraps a view
 * already inflated from this layout.
 */
package com.module.core.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.comm.widget.title.CommonTitleLayout;

/** Binding for ly_activity_account_layout. */
public abstract class LyActivityAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountCommonAvatar;

  /**
   * Typed as a plain View, so a view of any kind can carry the exit id.
   */
  @NonNull
  public final View accountCommonExit;

  @NonNull
  public final TextView accountCommonNickname;

  @NonNull
  public final CommonTitleLayout accountCommonTitle;

  /**
   * The views arrive already found, so each field is set once and never looked up again.
   */
  protected LyActivityAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView accountCommonAvatar, View accountCommonExit, TextView accountCommonNickname, CommonTitleLayout accountCommonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCommonAvatar = accountCommonAvatar;
    this.accountCommonExit = accountCommonExit;
    this.accountCommonNickname = accountCommonNickname;
    this.accountCommonTitle = accountCommonTitle;
  }

  @NonNull
  public static LyActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LyActivityAccountLayoutBinding>inflateInternal(inflater, com.cyberia.sky.R.layout.ly_activity_account_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not applied.
    return inflate(inflater, null, false);
  }

  public static LyActivityAccountLayoutBinding bind(@NonNull View view) {
    return (LyActivityAccountLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.cyberia.sky.R.layout.ly_activity_account_layout);
  }
}
